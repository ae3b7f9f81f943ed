/*
 * Builds stage 7 of a side-scrolling game by filling in the TStageManager layout hooks with fixed
 * coordinates. The constructor sets the level size to 2800 by 600, the next stage number to 8 and
 * the box start point. SetStage sets a 60-second limit, then runs the builders in one fixed order:
 * background, background effects, exit, barriers, MakeRect, walls, items, MakeTime, UI, score and
 * fade. Last, it records the start time and clears the owner's loading flag. The builders and
 * SetCamera share base-class state such as m_owner, m_ShapeList, m_Exit, m_Box and the camera
 * fields.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_7 extends TStageManager {
	/**
	 * Only calls super, so none of the stage-7 fields below are set on this path.
	 */
	public TStageManager_7() {
		super();
	}

	/**
	 * Sets the fields this stage's other methods read: level_width and level_height bound
	 * SetCamera, and m_box_start_x/y give the box's starting point.
	 */
	public TStageManager_7(GL10 gl, Context c, TCollision col, TRender r,
			TTotalManager t) {
		super(gl, c, col, r, t);
		nextstagenumber = 8;
		level_width = 2800.0F;
		level_height = 600.0F;
		m_box_start_x = 50.0F;
		m_box_start_y = 150.0F;
	}

	/**
	 * Builds two background layers: a 256 by 256 title image whose centre lies 128 units left of
	 * the right screen edge, and a backdrop.
	 */
	@Override
	public void MakeBackGround() {
		// stage title image depends on the language setting
		if (!m_owner.m_lan_korea)
			MakeDetailBackGround(m_owner.screen_width - 128.0f, 64, 256.0f,
					256.0f, 1, 1, R.drawable.q_e_1_7, false, 0.01f, 0.0f, 0, 0,
					shape_kind.a_effect);
		else
			MakeDetailBackGround(m_owner.screen_width - 128.0f, 64, 256.0f,
					256.0f, 1, 1, R.drawable.q_1_7, false, 0.01f, 0.0f, 0, 0,
					shape_kind.a_effect);

		// The backdrop starts at the origin and is twice the screen width wide and 320 high.
		MakeDetailBackGround(0.0f, 0.0f, m_owner.screen_width * 2.0f, 320.0f,
				1, 1, R.drawable.bx_2_2, false, 0.01f, 0.0f, 0, 0,
				shape_kind.a_effect);
	}

	/**
	 * Adds nothing to the base behaviour; the base class advances to the stage set in
	 * nextstagenumber.
	 */
	@Override
	public void nextStage() {
		super.nextStage();
	}

	/**
	 * Places the camera 240 units left of and 300 units below the box centre, then clamps it into
	 * the level. With the box at x 100 the camera gets -140, clamped to 0. With the box at x 2900
	 * it gets 2660, clamped to 2800 - 240 = 2560.
	 */
	@Override
	public void SetCamera() {
		m_camera_x = m_Box.m_center_position.x - 240.0F;
		m_camera_y = m_Box.m_center_position.y - 300.0F;

		// The lower clamps run before the upper ones, so if a level were narrower than 240 or
		// shorter than 300, the upper clamp would win and leave a negative camera value.
		if (m_camera_x < 0.0F)
			m_camera_x = 0.0F;
		if (m_camera_y < 0.0F)
			m_camera_y = 0.0F;

		if (m_camera_x > level_width - 240.0F) {
			m_camera_x = level_width - 240.0F;
		}

		// With level_height 600, camera y can never exceed 300. A box at y 150 gives -150, which
		// clamps to 0.
		if (m_camera_y > level_height - 300.0F) {
			m_camera_y = level_height - 300.0F;
		}
	}

	/**
	 * Every wall uses the bg texture, one frame, no animation and a detail time of 0.01. Only the
	 * moving walls and the final wall vary the two int arguments before the shape kind.
	 */
	@Override
	public void MakeWall() {
		float detailtime = 0.01F;
		int no_turn=0;
		int textureid = R.drawable.bg;
		int col = 1;
		int row = 1;
		boolean animate = false;

		// Left border wall, 90 wide by 580 tall, lying entirely at negative x.
		makewalldetail(-90.0F, 0.0F, 90.0F, 580.0F, col, row, textureid, animate,
				detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);

		makewalldetail(-10.0F, 0.0F, 250.0F, 100.0F, col, row, textureid, animate,
				detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		// These pillars at y -72 are each 100 wide, spaced 168 to 180 apart. The one at x 1028 is
		// 200 tall instead of 250.
		makewalldetail(330.0F, -72.0F, 100.0F, 250.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		makewalldetail(500.0F, -72.0F, 100.0F, 250.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		makewalldetail(680.0F, -72.0F, 100.0F, 250.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		makewalldetail(848.0F, -72.0F, 100.0F, 250.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		makewalldetail(1028.0F, -72.0F, 100.0F, 200.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);

		makewalldetail(1028.0F, 78.0F, 350.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		// The only wall that passes 45 instead of 0 in the tenth argument.
		makewalldetail(1329.0F, 47.0F, 100.0F, 100.0F, col, row, textureid,
				animate, detailtime, 45.0F, 0, no_turn, shape_kind.a_fix_wall);

		makewalldetail(1329.0F, 9.0F, 250.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		makewalldetail(1680.0F, -72.0F, 100.0F, 250.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);

		makewalldetail(1874.0F, 78.0F, 250.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		makewalldetail(1944.0F, -34.0F, 100.0F, 250.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);

		makewalldetail(2230.0F, 280.0F, 250.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		makewalldetail(2230.0F, 82.0F, 250.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		// The two moving walls pass 20 and 1 where the fixed walls pass 0 and no_turn.
		makewalldetail(2588.0F, 30.0F, 100.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 20, 1, shape_kind.a_move_wall);
		makewalldetail(2668.0F, 30.0F, 100.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 20, 1, shape_kind.a_move_wall);
		makewalldetail(2800.0F, 0.0F, 728.0F, 100.0F, col, row, textureid,
				animate, detailtime, 0.0F, 0, no_turn, shape_kind.a_fix_wall);
		// The 50 by 700 wall at x 3040 passes no_turn and 1 in the two int arguments, where the
		// other fixed walls pass 0 and no_turn.
		makewalldetail(3040.0F, 0.0F, 50.0F, 700.0F, col, row, textureid, animate,
				detailtime, 0.0F, no_turn, 1, shape_kind.a_fix_wall);
	}

	/**
	 * Most pickups are 32 by 32 single-frame sprites. The item kind decides their behaviour:
	 * a_item, a_upanddown, a_life, a_time or a_key.
	 */
	@Override
	public void MakeItem() {
		float item_w = 32.0F;
		float item_h = 32.0F;
		int col = 1;
		int row = 1;
		float x, y;
		boolean animate = false;

		x = 148.0F;
		y = 114.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item3, animate,
				item_kind.a_item);

		x = 206.0F;
		y = 114.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_item);

		x = 342.0F;
		y = 230.0F;
		// The a_upanddown items come in pairs about 44 to 46 apart at y 230.
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item3, animate,
				item_kind.a_upanddown);

		x = 388.0F;
		y = 230.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_upanddown);

		x = 692.0F;
		y = 230.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item3, animate,
				item_kind.a_upanddown);

		x = 736.0F;
		y = 230.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_upanddown);

		x = 1074.0F;
		y = 198.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_item);

		x = 1120.0F;
		y = 198.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item, animate,
				item_kind.a_item);

		x = 1158.0F;
		y = 238.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item3, animate,
				item_kind.a_item);

		x = 1202.0F;
		y = 238.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item, animate,
				item_kind.a_item);

		x = 1246.0F;
		y = 198.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_item);

		x = 1290.0F;
		y = 198.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item3, animate,
				item_kind.a_item);

		x = 1490.0F;
		y = 126.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item, animate,
				item_kind.a_item);

		x = 1540.0F;
		y = 140.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_item);

		x = 1590.0F;
		y = 168.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_item);

		x = 1978.0F;
		y = 245.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item, animate,
				 item_kind.a_upanddown);
		// The life item sits 92 units left of the item above it. It uses a 40 by 40 box, a 6 by 2
		// frame sheet and animate set to true, unlike the 32 by 32 single-frame items.
		x = 1978.0F -92.0f;
		y = 192.0F;
		makeitemdetail(x, y, 40.0f, 40.0f, 6, 2, R.drawable.item_4, true,
				item_kind.a_life);
		x = 2076.0F;
		// Gives y 192, the same height as the life item.
		y = 200.0F-8.0f;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item, animate,
				item_kind.a_item);
		x = 2130.0F;
		y = 238.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_item);
		x = 2190.0F;
		// Gives y 228. This timer is the stage's only a_time pickup.
		y = 236.0F-8.0f;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.timer, animate,
				item_kind.a_time);
		x = 2257.0F;
		y = 200.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item3, animate,
				item_kind.a_item);

		x = 2426.0F;
		y = 200.0F;
		// The key is the only pickup built through makeLovedetail rather than makeitemdetail, and
		// it uses a 40 by 40 box.
		makeLovedetail(x, y, 40.0f, 40.0f, col, row, R.drawable.key, animate,
				item_kind.a_key);

		x = 2844.0F;
		y = 114.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item, animate,
				item_kind.a_item);

		x = 2894.0F;
		y = 114.0F;
		makeitemdetail(x, y, item_w, item_h, col, row, R.drawable.item2, animate,
				item_kind.a_item);
	}

	/**
	 * Each barrier takes a position, a size, a frame grid, a texture, an animate flag, a kind, 0.1
	 * and an int. Knives pass 20, arrows and fire pass 10, falling stars pass 30.
	 */
	@Override
	public void MakeBarrier() {
		makebarrierdetail(606.0F, 114.0F, 64.0F, 64.0F, 1, 1,
				R.drawable.circleknife, false, barrier_kind.a_rotate_knife,
				0.1F, 20);

		makebarrierdetail(1414.0F, 250.0F, 64.0F, 16.0F, 1, 1,
				R.drawable.arrow, true, barrier_kind.a_arrow, 0.1F, 10);

		// Same position, size and texture as the previous arrow; only the kind differs
		// (a_arrow_long).
		makebarrierdetail(1414.0F, 250.0F, 64.0F, 16.0F, 1, 1,
				R.drawable.arrow, true, barrier_kind.a_arrow_long, 0.1F, 10);

		// The a_fire barrier uses the bird texture.
		makebarrierdetail(1434.0F, 230.0F, 64.0F, 64.0F, 1, 1, R.drawable.bird,
				true, barrier_kind.a_fire, 0.1F, 10);

		makebarrierdetail(1594.0F, 62.0F, 64.0F, 64.0F, 1, 1,
				R.drawable.circleknife, false, barrier_kind.a_rotate_knife,
				0.1F, 20);

		// The two falling stars start at y 600 and 700, each with a six-frame animated sheet.
		makebarrierdetail(2562.0F, 600.0F, 40.0F, 60.0F, 6, 1,
				R.drawable.fallingstar_2, true, barrier_kind.a_fall_down, 0.1F,
				30);

		makebarrierdetail(2671.0F, 700.0F, 40.0F, 60.0F, 6, 1,
				R.drawable.fallingstar_2, true, barrier_kind.a_fall_down, 0.1F,
				30);
	}

	@Override
	public void MakeExit() {
		// The exit is built field by field rather than through a helper. It is added to
		// m_ShapeList so it is handled with the other shapes, and is kept in m_Exit.
		TMyExit i_obj = new TMyExit();

		// y is 164 - 64 = 100, so the 64-high box ends at 164.
		i_obj.SetBox(2950.0F, 164.0f - 64.0f, 64.0F, 64.0F, 1, 3);
		i_obj.m_nowFrame = 0;
		i_obj.m_animate_elaspe_time = 0.1F;
		// The gate sheet has a 1 by 3 frame grid, but the exit stays on frame 0 because animation
		// is off.
		i_obj.m_animate = false;
		i_obj.maketexture(m_gl, m_context, R.drawable.gate);
		i_obj.m_Fix = true;
		i_obj.Manager = this;
		i_obj.m_Angle = 0.0F;
		i_obj.m_tok = 0;
		i_obj.m_turnway = 1.0F;
		i_obj.image_flag = true;
		i_obj.m_shape = shape_kind.a_item;
		// Copies m_Angle, so it must come after m_Angle is set on the line above.
		i_obj.m_rotate = i_obj.m_Angle;

		this.m_ShapeList.Add(i_obj);
		m_Exit = i_obj;

		// A fixed 64 by 16 strip at y 164, the same height as the gate box's upper edge.
		MakeEffect(2950.0F, 164.0f, 64.0F, 16.0f, 1, 1, R.drawable.exittex,
				false, effect_kind.a_fix, 0.1F, 3.0f, false);
	}

	@Override
	public void MakeBgEffect() {
		// Clouds are placed in clusters near x 600 to 800, 1500 to 1650, 2100 to 2200 and 3000 to
		// 3200, each with its own value in the eleventh argument (8, 10 or 15).
		MakeEffect(800.0F, 240.0F, 64.0F, 32.0F, 1, 1, R.drawable.cloud, false,
				effect_kind.a_cloud, 0.1F, 8.0f, true);
		MakeEffect(600.0F, 200.0F, 64.0F, 32.0F, 1, 1, R.drawable.cloud, false,
				effect_kind.a_cloud, 0.1F, 10.0f, true);
		MakeEffect(700.0F, 220.0F, 100.0F, 52.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 15.0f, true);

		MakeEffect(1500.0F, 260.0F, 64.0F, 32.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 15.0f, true);
		MakeEffect(1600.0F, 240.0F, 80.0F, 46.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 10.0f, true);
		MakeEffect(1650.0F, 200.0F, 100.0F, 52.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 8.0f, true);

		MakeEffect(2200.0F, 220.0F, 64.0F, 32.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 10.0f, true);
		MakeEffect(2100.0F, 240.0F, 80.0F, 46.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 8.0f, true);

		MakeEffect(3200.0F, 220.0F, 64.0F, 32.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 10.0f, true);
		MakeEffect(3000.0F, 240.0F, 80.0F, 46.0F, 1, 1, R.drawable.cloud,
				false, effect_kind.a_cloud, 0.1F, 15.0f, true);

		MakeEffect(0.0F, 98.0F, 128.0F, 16.0F, 1, 1, R.drawable.e_fense, false,
				effect_kind.a_fix, 0.1F, 3.0F,false);
		// Fence and tree pairs share a y value: 98 here and 174 at x 1100 and 1210.
		MakeEffect(154.0F, 98.0F, 128.0F, 128.0F, 1, 1, R.drawable.e_objtree,
				true, effect_kind.a_rotate10, 0.1F, 3.0F,false);

		MakeEffect(1100.0F, 174.0F, 128.0F, 16.0F, 1, 1, R.drawable.e_fense,
				false, effect_kind.a_fix, 0.1F, 3.0F,false);
		MakeEffect(1210.0F, 174.0F, 128.0F, 128.0F, 1, 1,
				R.drawable.e_objtree, true, effect_kind.a_rotate10, 0.1F, 3.0F,false);

		MakeEffect(1464.0F, 104.0F, 128.0F, 80.0F, 1, 1, R.drawable.e_objtree3,
				true, effect_kind.a_rev_rotate, 0.1F, 3.0F, true);

		MakeEffect(1870.0F, 176.0F, 32.0f, 32.0F, 1, 1, R.drawable.e_sunflower,
				false, effect_kind.a_fix, 0.1F, 3.0F, true);
		// Same as the previous sunflower except that animate is true.
		MakeEffect(2060.0F, 176.0F, 32.0f, 32.0F, 1, 1, R.drawable.e_sunflower,
				true, effect_kind.a_fix, 0.1F, 3.0F, true);
		MakeEffect(2230.0F, 180.0F, 30.0f, 64.0F, 1, 1,
				R.drawable.e_mushurum, false, effect_kind.a_rotate10, 0.1F, 8.0F, true);

		MakeEffect(2800.0F, 96.0F, 126.0f, 64.0F, 1, 1, R.drawable.e_6, false,
				effect_kind.a_rotate10, 0.1F, 3.0F,false);
	}

	@Override
	public void SetStage() {
		// m_max_sec is reset from m_static_max_sec, so each call to SetStage restarts the limit at
		// 60.
		m_static_max_sec = 60;
		m_max_sec = m_static_max_sec;

		MakeBackGround();

		MakeBgEffect();

		MakeExit();

		MakeBarrier();

		MakeRect();

		MakeWall();

		MakeItem();

		MakeTime();

		MakeUI();

		MakeScore();

		MakeFade();

		// The start time is taken only after every builder has run, so it marks when the stage is
		// fully built.
		m_nowtime = SystemClock.uptimeMillis();
		// Cleared last, after the whole stage has been built.
		m_owner.loading_flag = false;
	}
}
