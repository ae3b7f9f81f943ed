/*
 * Builds the fourth stage as a fixed layout inside a 2800 by 600 world by overriding the build
 * hooks of TStageManager, each of which places objects at hard-coded coordinates. SetStage sets a
 * 60-second limit, runs the hooks in a set order, records the start time and then clears the
 * owner's loading flag. SetCamera follows m_Box and keeps the view inside the level bounds.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_4 extends TStageManager {

	/**
	 * Builds nothing itself, so every field keeps whatever the no-argument TStageManager
	 * constructor leaves in it.
	 */
	public TStageManager_4(){
		
	}
	
	public TStageManager_4(GL10 gl,Context context, TCollision collision, TRender render,
			TTotalManager total) {
		super(gl, context, collision, render, total);
		// SetCamera uses these two bounds to clamp the view.
		level_width = 2800;
		level_height = 600;
		m_box_start_x = 50;
		m_box_start_y = 150;
		// The stage that follows this one is number 5.
		nextstagenumber = 5;
	}


	public void MakeBackGround() {
		// Only the texture depends on the owner's Korean-language flag; both branches draw the
		// same 256 by 256 panel at screen_width - 128, 64.
		if(!m_owner.m_lan_korea)
			MakeDetailBackGround(m_owner.screen_width - 128f, 64, 256f, 256f, 1, 1, R.drawable.q_e_1_4, false, 0.01f, 0.0f, 0, 0, shape_kind.a_effect);
		else
			MakeDetailBackGround(m_owner.screen_width - 128f, 64, 256f, 256f, 1, 1, R.drawable.q_1_4, false, 0.01f, 0.0f, 0, 0, shape_kind.a_effect);
		// This layer is twice the screen width wide, so it is wider than a single view.
		MakeDetailBackGround(0, 0, 2*m_owner.screen_width, 320, 1, 1, R.drawable.bx_3_3, false, 0.01f, 0.0f, 0, 0, shape_kind.a_effect);
	}

	/**
	 * Adds nothing to the superclass step.
	 */
	public void nextStage() {
		super.nextStage();
	}
	
	public void SetCamera()
	{
		// The view origin is set 240 left of and 300 below the box centre. It is then clamped to 0
		// and to level_width - 240 and level_height - 300. For example, a centre x of 100 gives
		// -140, which clamps to 0. A centre x of 2900 gives 2660, which clamps to 2560.
		m_camera_x =m_Box.m_center_position.x-240f;
		m_camera_y =m_Box.m_center_position.y-300f;

		if(m_camera_x<0f)
			m_camera_x=0f;
		if(m_camera_y<0f)
			m_camera_y=0f;

		if(m_camera_x>level_width-240f)
			m_camera_x=level_width-240f;
		if(m_camera_y>level_height-300f)
			m_camera_y=level_height-300f;
	}

	public void MakeBarrier(){
		// Four a_fall_down barriers using the fallingstar_2 texture are placed between x 2500 and
		// 2900, near the exit end.
		makebarrierdetail(2500, 500, 40f, 60f, 6, 1,
				R.drawable.fallingstar_2, true,barrier_kind.a_fall_down,0.1f,30);
		makebarrierdetail(2550, 400 , 40f, 60f, 6, 1,
				R.drawable.fallingstar_2, true,barrier_kind.a_fall_down,0.1f,30);

		makebarrierdetail(2700, 600, 40f, 60f, 6, 1,
				R.drawable.fallingstar_2, true,barrier_kind.a_fall_down,0.1f,30);
		makebarrierdetail(2900, 700 , 40f, 60f, 6, 1,
				R.drawable.fallingstar_2, true,barrier_kind.a_fall_down,0.1f,30);


		// Two a_rotate_knife barriers at x 700 and 1240 use the circleknife texture.
		makebarrierdetail(700,220,64f,64f, 1, 1,
				R.drawable.circleknife, false,barrier_kind.a_rotate_knife,0.1f,30);

		makebarrierdetail(1240,100,64f,64f, 1, 1,
				R.drawable.circleknife, false,barrier_kind.a_rotate_knife,0.1f,30);
	}

	public void MakeWall(){
		// Every wall in this stage shares the single bg texture.
		int wall_tex = R.drawable.bg;
		makewalldetail(-90,0,90f,580f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 0, shape_kind.a_fix_wall);

		makewalldetail(0,0,200f,100f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(150,78,400f,100f, 1, 1, wall_tex, false, 0.01f, 30f, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(494,170,100f,100f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(568,116,300f,100f, 1, 1, wall_tex, false, 0.01f, -20f, 0, 0, shape_kind.a_fix_wall);

		// Walls of kind a_move_wall receive nonzero values in the two integer arguments, here 10
		// and 1.
		makewalldetail(960,120,100f,100f, 1, 1, wall_tex, false, 0.01f, 0f, 10, 1, shape_kind.a_move_wall);

		makewalldetail(1170,0,80f,150f, 1, 1, wall_tex, false, 0.01f, 20f, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(1170,0,280f,100f, 1, 1, wall_tex, false, 0.01f, 20f, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(1570,0,100f,100f, 1, 1, wall_tex, false, 0.01f, 0f, 10, 1, shape_kind.a_fix_wall);

		makewalldetail(1770,0,100f,100f, 1, 1, wall_tex, false, 0.01f, 0f, 20, 1, shape_kind.a_move_wall);
		makewalldetail(1970,0,400f,100f, 1, 1, wall_tex, false, 0.01f, 10f, 0, 1, shape_kind.a_fix_wall);
		makewalldetail(2170,0,300f,160f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 1, shape_kind.a_fix_wall);

		makewalldetail(2470,-30,500f,40f, 1, 1, wall_tex, false, 0.01f, 5f, 0, 0, shape_kind.a_fix_wall);

		// These small 50 by 20 blocks have kinds fixed, up, down and up in that order, spaced 100
		// apart.
		makewalldetail(2550,100,50f,20f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 1, shape_kind.a_fix_wall);
		makewalldetail(2650,140,50f,20f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 1, shape_kind.a_up_move);
		makewalldetail(2750,190,50f,20f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 1, shape_kind.a_down_move);
		makewalldetail(2850,100,50f,20f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 1, shape_kind.a_up_move);

		makewalldetail(2950,0,300f,170f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 1, shape_kind.a_fix_wall);
		makewalldetail(3040,0,50f,700f, 1, 1, wall_tex, false, 0.01f, 0f, 0, 1, shape_kind.a_fix_wall);
	}


	public void MakeItem() {
		// Ordinary pickups share this 32 by 32 size. Life items below add 8 to each side, giving
		// 40 by 40.
		float item_w = 32f;
		float item_h = 32f;
		int item_tex = R.drawable.item;
		int item_tex_2 = R.drawable.item2;
		int item_tex_3 = R.drawable.item3;

		makeitemdetail(214, 156, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		makeitemdetail(270, 162, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		makeitemdetail(314, 210, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		makeitemdetail(392, 230, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		// This is a timer pickup of kind a_time rather than a scored item.
		makeitemdetail(640, 240, item_w, item_h, 1, 1, R.drawable.timer,
				false, item_kind.a_time);

		makeitemdetail(800, 210, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		makeitemdetail(856, 180, item_w, item_h, 1, 1, item_tex, false,
				item_kind.a_item);

		makeitemdetail(898, 200, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		makeitemdetail(1160, 170, item_w, item_h, 1, 1, item_tex, false,
				item_kind.a_item);

		makeitemdetail(1300, 130, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		makeitemdetail(1348, 160, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		makeitemdetail(1440, 200, item_w, item_h, 1, 1, item_tex, false,
				item_kind.a_item);

		makeitemdetail(1486, 210, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		makeitemdetail(1538, 164, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		makeitemdetail(1800, 140, item_w, item_h, 1, 1, item_tex, false,
				item_kind.a_item);

		makeitemdetail(1840, 150, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		// This life item uses a 6 by 2 texture layout with the animation flag set to true.
		makeitemdetail(2018, 100, item_w+8f, item_h+8f, 6, 2, R.drawable.item_4, true, item_kind.a_life);

		makeitemdetail(2070, 110, item_w, item_h, 1, 1, item_tex, false,
				item_kind.a_item);

		makeitemdetail(2254, 180, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		makeitemdetail(2308, 200, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		makeitemdetail(2346, 180, item_w, item_h, 1, 1, item_tex_2, false,
				item_kind.a_item);

		makeitemdetail(2400, 200, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		makeitemdetail(2560, 136, item_w, item_h, 1, 1, item_tex_3, false,
				item_kind.a_item);

		makeitemdetail(2720, 20, item_w + 8f, item_h + 8f, 6, 2, R.drawable.item_4,
				true, item_kind.a_life);

		makeitemdetail(2880, 40, item_w, item_h, 1, 1, R.drawable.timer, false,
				item_kind.a_time);
		
		// The key goes through makeLovedetail instead of makeitemdetail.
		makeLovedetail(2658, 240, 40f,
				40f, 1, 1, R.drawable.key, false,item_kind.a_key);
	}


	public void MakeExit() {
		// The exit is built by hand rather than through a helper. The same object is added to
		// m_ShapeList and kept in m_Exit.
		TMyExit itm_obj = new TMyExit();
		itm_obj.SetBox(2960, 168f, 64f, 64f, 1, 3);
		
		itm_obj.m_nowFrame=0;
		
		itm_obj.m_animate_elaspe_time=0.1f;
		itm_obj.m_animate=false;
		itm_obj.maketexture(m_gl, m_context, R.drawable.gate);
		itm_obj.m_Fix=true;
		itm_obj.Manager=this;
		itm_obj.m_Angle=0;
		itm_obj.m_tok=0;
		itm_obj.m_turnway=1f;
		itm_obj.image_flag=true;
		
		itm_obj.m_shape=shape_kind.a_item;
		
		// m_rotate copies m_Angle, so m_Angle must be set before this line.
		itm_obj.m_rotate=itm_obj.m_Angle;
		m_ShapeList.Add(itm_obj);
		m_Exit = itm_obj;

		// The label effect sits at y 232, which is 168 plus the gate's height of 64.
		MakeEffect(2960f,232f,64f,16f,1,1,R.drawable.exittex,false,effect_kind.a_fix,0.1f,3f,false);
	}
	
	public void SetStage()
	{
		// m_max_sec starts from the static limit.
		m_static_max_sec=60;
		m_max_sec=m_static_max_sec;
		MakeBackGround();
		MakeExit();
		MakeBarrier();
		MakeRect();
		MakeWall();
		MakeItem();
		MakeTime();
		MakeUI();
		MakeScore();
		MakeFade();

		// The start time is read only after every object is built, so the time spent building is
		// not counted from it.
		m_nowtime=SystemClock.uptimeMillis();
		// The loading flag is cleared last, once the stage is fully built.
		m_owner.loading_flag=false;
	}
}
