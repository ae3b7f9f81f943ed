package com.mirolio.manna;

/**
 * Reordering these constants changes their ordinal() and compareTo() results.
 */
enum shape_kind {

    a_fix_wall,     // 정적 벽돌
    a_move_wall,     // 동적 벽돌
    a_fix_shape,    // 정적 도형
    a_move_shape,    // 동적 도형
    a_item,          // 아이템
    a_barrier,      // 지원발판, 방지턱
    a_effect,
    a_star,          // Star
    a_ui,             // UI
    a_up_move,
    a_down_move,
    a_right_move;

}
