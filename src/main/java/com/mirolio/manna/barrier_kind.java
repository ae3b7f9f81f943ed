/*
 * Barrier kinds that stage builders pass to makebarrierdetail.
 */
package com.mirolio.manna;

enum barrier_kind
{
a_none,
a_bush,
a_fire,
a_fall_down,
a_thunder,
a_spare,
a_arrow,
a_arrow_long,
a_soldire,
a_rev_spare,
a_rev_rev_spare,
a_rotate_knife,
a_rotate_move_knife,
a_rotate_updown_knife
}
