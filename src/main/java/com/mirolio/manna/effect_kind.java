/*
 * Effect kinds that stage builders pass to MakeEffect.
 */
package com.mirolio.manna;

enum effect_kind
{
	a_none,
	a_rotate10,
	a_fix,
	a_rev_rotate,
	a_cloud,
	a_cloud_rotate
}
