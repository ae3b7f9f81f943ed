/*
 * Pickup kinds that stage builders pass to makeitemdetail and makeLovedetail.
 */
package com.mirolio.manna;

enum item_kind
{
	a_item,
	a_time,
	a_life,
	a_key,
	a_upanddown,
	a_falldown,
	a_fallkey,

}
