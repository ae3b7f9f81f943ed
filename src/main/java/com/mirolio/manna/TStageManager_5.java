/*
 * Builds and runs one fixed stage layout: the constructor sets the level size, spawn point and
 * following stage number, and SetStage then builds the stage's objects through a fixed sequence of
 * Make calls before starting the clock. Each Make method passes hard-coded coordinates and sizes
 * to helpers inherited from TStageManager, and these add to shared lists such as m_ShapeList.
 * SetCamera keeps the view near the player box and inside the level bounds.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_5 extends TStageManager{

	/**
	 * Sets none of the stage fields, so the level values stay at whatever the superclass sets.
	 */
	public TStageManager_5() {
		super();
	}

	public TStageManager_5(GL10 _gl,Context _c,TCollision col,TRender r,TTotalManager t)
	{
		super(_gl, _c,col, r,t);
		// These assignments run after super(), so they replace any values the base constructor
		// set.
		nextstagenumber = 6;
		level_width = 2800f;
		level_height = 600f;
		m_box_start_x = 50;
		m_box_start_y = 150;
	}
	@Override
	public void MakeBackGround() {
		// Only the top-corner image changes with the language flag; q_e_1_5 is used when
		// m_lan_korea is false. Both images share the same position and size.
		if(!m_owner.m_lan_korea){
			MakeDetailBackGround(m_owner.screen_width-128,64, 256, 256, 1, 1, R.drawable.q_e_1_5, 
					false, 0.01f, 0f,0,0,shape_kind.a_effect);
		}else{
			MakeDetailBackGround(m_owner.screen_width-128,64, 256, 256, 1, 1, R.drawable.q_1_5, 
					false, 0.01f, 0f,0,0,shape_kind.a_effect);
		}

		// The strip is twice the screen width, so it covers more than one screen.
		MakeDetailBackGround(0,0, m_owner.screen_width*2, 320, 1, 1, R.drawable.bx_5_5, 
				false, 0.01f, 0f,0,0,shape_kind.a_effect);
	}
	@Override
	public void nextStage()
	{
		super.nextStage();
	}
	@Override
	public void SetCamera() {
		// The camera is placed 240 to the left of and 300 below the box centre, then clamped on
		// each axis to the range 0 to level size minus that offset. With a centre x of 100 the raw
		// value is -140 and becomes 0. With a centre x of 2900 the raw value is 2660 and is capped
		// at 2800-240 = 2560. The y value is capped at 600-300 = 300.
		m_camera_x = m_Box.m_center_position.x - 240;
		m_camera_y = m_Box.m_center_position.y - 300;
		if(m_camera_x < 0){
			m_camera_x = 0;
		}
		if(m_camera_y < 0){
			m_camera_y = 0;
		}
		if(m_camera_x > level_width-240){
			m_camera_x = level_width-240;
		}
		if(m_camera_y > level_height-300){
			m_camera_y = level_height-300;
		}
	}
	@Override
	public void MakeBarrier() {
		makebarrierdetail(1970, 120, 64, 64, 1, 1, R.drawable.circleknife, 
				false, barrier_kind.a_rotate_knife,0.1f,20);
		
		// Both arrows share one position and differ only in barrier kind (a_arrow and
		// a_arrow_long).
		makebarrierdetail(2174, 200+50, 64, 16, 1, 1, R.drawable.arrow, 
				true, barrier_kind.a_arrow,0.1f,10);
		
		makebarrierdetail(2174, 200+50, 64, 16, 1, 1, R.drawable.arrow, 
				true, barrier_kind.a_arrow_long,0.1f,10);
		
		makebarrierdetail(2194, 200+30, 64, 64, 1, 1, R.drawable.bird, 
				true, barrier_kind.a_fire,0.1f,10);
		
		makebarrierdetail(2318, 200, 64, 128, 1, 1, R.drawable.wall_reverse, 
				true, barrier_kind.a_rev_spare,0,30);

	}
	@Override
	public void MakeWall() {
		// This wall sits at negative x, just left of the level's 0 edge.
		makewalldetail(-90, 0, 90, 580, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);
		
		makewalldetail(0	, 00, 200, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);
		
		makewalldetail(00, 220, 200, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);

		makewalldetail(280, 00, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);

		makewalldetail(280, 220, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);

		// The last two numbers are nonzero only in a_move_wall entries. The fixed walls leave them
		// at 0, and some fixed walls set a nonzero value only in the slot before them.
		makewalldetail(580, 102, 100, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,20,1, shape_kind.a_move_wall);

		makewalldetail(600, 110, 250, 50, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);

		makewalldetail(756, 54, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,-30,0,0, shape_kind.a_fix_wall);
		
		makewalldetail(960, 0, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);

		
		makewalldetail(1108, 70, 50, 250, 1, 1, R.drawable.bg,
				false,0.01f,0,20,1, shape_kind.a_move_wall);

		makewalldetail(1308, 0, 160, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);

		makewalldetail(1506, 102, 250, 80, 1, 1, R.drawable.bg,
				false,0.01f,0,10,1, shape_kind.a_move_wall);

		
		makewalldetail(1580, 32, 80, 250, 1, 1, R.drawable.bg,
				false,0.01f,0,10,1, shape_kind.a_move_wall);
		
		makewalldetail(1850, 102, 100, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);


		makewalldetail(2050, 48, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);

		makewalldetail(2228, 00, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);
		
		makewalldetail(2400, 54, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,30,0,0, shape_kind.a_fix_wall);
		
		makewalldetail(2300, 232, 100, 250, 1, 1, R.drawable.bg,
				false,0.01f,0,0,0, shape_kind.a_fix_wall);
		
		makewalldetail(2500, 284, 250, 100, 1, 1, R.drawable.bg,
				false,0.01f,0,20,1, shape_kind.a_move_wall);
		
		makewalldetail(2700, -60, 350, 100, 1, 1, R.drawable.bg,
				false,0.01f,10,0,0, shape_kind.a_fix_wall);		
	}
	@Override
	public void MakeItem() {
		float image_w = 32,image_h = 32;

		// Positions are written as sums. For example 32+32+74 places this item at x 138.
		makeitemdetail(32+32+74	, 96+24, image_w, image_h,1,1, R.drawable.item3, false, item_kind.a_item);

		makeitemdetail(300	, 96+24, image_w, image_h,1,1, R.drawable.item2, false, item_kind.a_item);

		makeitemdetail(374, 112+30, image_w, image_h,1,1, R.drawable.item3, false, item_kind.a_item);

		makeitemdetail(446	, 92+24, image_w, image_h,1,1, R.drawable.item2, false, item_kind.a_item);
		//timer//
		makeitemdetail(630+160+32+28, 200, image_w, image_h,1,1, R.drawable.timer, false, item_kind.a_time);

		makeitemdetail(908, 170, image_w, image_h,1,1, R.drawable.item2, false, item_kind.a_item);

		makeitemdetail(956, 142, image_w, image_h,1,1, R.drawable.item, false, item_kind.a_item);

		makeitemdetail(1338, 92+24, image_w, image_h,1,1, R.drawable.item3, false, item_kind.a_item);

		makeitemdetail(1830+24+24+2, 120+100, image_w, image_h,1,1, R.drawable.item, false, item_kind.a_item);

		makeitemdetail(2054, 146+24, image_w, image_h,1,1, R.drawable.item2, false, item_kind.a_item);
		
		makeitemdetail(2120-6, 160+50, image_w, image_h,1,1, R.drawable.item3, false, item_kind.a_item);
		makeitemdetail(2176, 120+54, image_w, image_h,1,1, R.drawable.item, false, item_kind.a_item);
		makeitemdetail(2250, 150+24, image_w, image_h,1,1, R.drawable.item2, false, item_kind.a_item);
		makeitemdetail(2324, 92+24, image_w, image_h,1,1, R.drawable.item2, false, item_kind.a_item);
		makeitemdetail(2440, 142, image_w, image_h,1,1, R.drawable.item, false, item_kind.a_item);
		makeitemdetail(2496, 154+24, image_w, image_h,1,1, R.drawable.item3, false, item_kind.a_item);

		//key//
		makeitemdetail(2720+8+20, 60+4, image_w, image_h,1,1, R.drawable.item, false, item_kind.a_item);
		makeitemdetail(2760+8+20, 66+4, image_w, image_h,1,1, R.drawable.item2, false, item_kind.a_item);
		// The key uses makeLovedetail instead of makeitemdetail and is larger than the 32 by 32
		// items. It sits at x 2828, past the level_width of 2800.
		makeLovedetail(2800+20+8,	80, 40, 40, 1, 1, R.drawable.key, false, item_kind.a_key);
	}
	@Override
	public void MakeExit() {
		// The exit is built by hand instead of through a helper. It is both added to m_ShapeList
		// and kept in m_Exit, so the base class can reach it directly.
		TMyExit itm_obj = new TMyExit();
		// Like the key, the gate at x 2920 lies beyond level_width.
		itm_obj.SetBox(2920, 50, 64, 64,1,3);
		itm_obj.m_nowFrame = 0;
		itm_obj.m_animate_elaspe_time = 0.1f;
		itm_obj.m_animate = false;
		itm_obj.maketexture(m_gl, m_context, R.drawable.gate);
		itm_obj.m_Fix = true;
		itm_obj.Manager = this;
		itm_obj.m_Angle = 0;
		itm_obj.m_tok = 0;
		itm_obj.m_turnway = 1;
		itm_obj.image_flag = true;
		itm_obj.m_shape = shape_kind.a_item;
		itm_obj.m_rotate = itm_obj.m_Angle;

		m_ShapeList.Add(itm_obj);
		m_Exit = itm_obj;
		
		// The y value of 114 is the gate's y of 50 plus its height of 64, so the label starts at
		// the gate's top edge.
		MakeEffect(2920, 114, 64, 16, 1, 1, R.drawable.exittex, 
				false, effect_kind.a_fix,0.1f,3,false);
		
	}
	@Override
	public void MakeBgEffect() {
		MakeEffect(92, 98, 32, 32, 1, 1, R.drawable.e_sunflower,false, effect_kind.a_fix, 0.1f, 3f,false);
		MakeEffect(120, 98, 30, 64, 1, 1, R.drawable.e_mushurum,false, effect_kind.a_rotate10, 0.1f, 5f,true);
		MakeEffect(154, 98, 32, 32, 1, 1, R.drawable.e_sunflower,false, effect_kind.a_fix, 0.1f, 3f,true);

		MakeEffect(340, 98, 30, 64, 1, 1, R.drawable.e_mushurum,false, effect_kind.a_rotate10, 0.1f, 5f,true);
		MakeEffect(384, 98, 32, 32, 1, 1, R.drawable.e_sunflower,false, effect_kind.a_fix, 0.1f, 3f,true);

		MakeEffect(880, 128, 128, 128, 1, 1, R.drawable.e_objtree,false, effect_kind.a_rotate10, 0.1f, 3f,false);
		MakeEffect(1358, 98, 64, 30, 1, 1, R.drawable.e_flower,false, effect_kind.a_fix, 0.1f, 3f,false);
		
		MakeEffect(1900, 200, 64, 30, 1, 1, R.drawable.e_flower,false, effect_kind.a_fix, 0.1f, 3f,false);

		MakeEffect(2400, 120, 128, 128, 1, 1, R.drawable.e_objtree,false, effect_kind.a_rotate10, 0.1f, 3f,true);

		MakeEffect(2098, 146, 128, 80, 1, 1, R.drawable.e_objtree3,false, effect_kind.a_rev_rotate, 0.1f, 3f,true);
		MakeEffect(2120, 146, 32, 32, 1, 1, R.drawable.e_sunflower,false, effect_kind.a_fix, 0.1f, 3f,true);

		MakeEffect(2590, -4, 128, 96, 1, 1, R.drawable.e_4,false, effect_kind.a_fix, 0.1f, 3f,false);

	}
	@Override
	public void SetStage() {
		// The 60-second limit is stored twice. m_static_max_sec keeps the original value while
		// m_max_sec is the working copy.
		m_static_max_sec = 60;
		m_max_sec = m_static_max_sec;
		
		// Background and effects are created first, and walls, items and the UI after them.
		// Changing this order changes the order in which objects reach the shared lists.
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
		
		// The start time is taken only after every object is built, so building time is not
		// counted against the stage timer. Clearing loading_flag afterwards marks the stage as
		// ready.
		m_nowtime = SystemClock.uptimeMillis();
		m_owner.loading_flag = false;
	}

}
