/*
 * Holds a mutable two-dimensional float point as public x and y fields.
 */
package com.mirolio.manna;

public class TMyVector {

	public float x;
	public float y;
	
}
