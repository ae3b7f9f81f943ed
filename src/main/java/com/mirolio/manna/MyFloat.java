/*
 * Empty public class with no fields or methods.
 */
package com.mirolio.manna;

public class MyFloat {
}
