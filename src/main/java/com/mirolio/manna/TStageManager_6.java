/*
 * Builds one fixed game level: the constructor sets its size (2800 by 600), its start point and
 * the number of the stage that follows. SetStage then fills the level by calling the Make* methods
 * in a set order, records a start time and clears the owner's loading flag. Every wall, item,
 * barrier, effect and the exit come from hard-coded coordinates, with no randomness. SetCamera
 * keeps a view anchored to m_Box's center and clamps it to the level bounds.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_6 extends TStageManager {
	/**
	 * Does no setup of its own, so the level size, start point and next stage number are not
	 * assigned by this constructor.
	 */
	public TStageManager_6(){
		
	}
	/**
	 * Hands the GL, context, collision, render and owner objects to the base class first, then
	 * overrides the level constants.
	 */
	public TStageManager_6(GL10 gl,Context context,TCollision obj,TRender render,TTotalManager owner) {
		super(gl,context,obj,render,owner);
		
		nextstagenumber=7;
		// level_width and level_height are the bounds SetCamera clamps against, giving a largest
		// camera position of 2560 by 300.
		level_width=2800;
		level_height=600;
		
		m_box_start_x=50;
		m_box_start_y=150;
		
	}
	@Override
	public void MakeBackGround()
	{	
		// Picks the top image by language: q_e_1_6 when m_lan_korea is false, q_1_6 otherwise,
		// both at the same spot, e.g. x 352 on a 480-wide screen.
		if(m_owner.m_lan_korea==false)
		{
			MakeDetailBackGround(m_owner.screen_width-128,64, 256, 256, 1, 1,  R.drawable.q_e_1_6, false, 0.01f,0.0f,0,0,shape_kind.a_effect);
			
		}else
			MakeDetailBackGround(m_owner.screen_width-128, 64, 256, 256, 1, 1,  R.drawable.q_1_6, false, 0.01f,0.0f,0,0,shape_kind.a_effect);
		 		
		// This second background is twice the screen width and 320 high, and it is made after the
		// language-specific one.
		MakeDetailBackGround(0, 0, m_owner.screen_width*2, 320, 1, 1,  R.drawable.bx_7_7, false, 0.01f,0.0f,0,0,shape_kind.a_effect);
		
	}
	@Override
	public void nextStage(){
		
		// Adds nothing to the base behaviour and only delegates.
		super.nextStage();	
	}
	@Override
	public void SetCamera() {

		// Subtracts fixed offsets of 240 and 300 from the box center. For example, a box at x 100
		// gives -140, which the next check raises to 0, and a box at x 2900 gives 2660, which is
		// lowered to 2560.
		m_camera_x = m_Box.m_center_position.x - 240;
		m_camera_y = m_Box.m_center_position.y - 300;
		
		if (m_camera_x < 0)
			m_camera_x = 0;
		if (m_camera_y < 0)
			m_camera_y = 0;
		// The upper limits are checked after the lower ones, so if a level were narrower than 240
		// or lower than 300, the result would be negative.
		if (m_camera_x > level_width - 240)
			m_camera_x = level_width - 240;
		if (m_camera_y > level_height - 300 )
			m_camera_y = level_height - 300;
	}
	@Override
	public void MakeWall() {				
		// Every wall shares the bg texture; apart from geometry, the walls differ only in the
		// tenth argument (0, plus or minus 10, 20 or 45).
		int blockimage = R.drawable.bg;	
		// Sits at negative x, outside the 0 to level_width range the camera is clamped to.
		makewalldetail(-90, 0, 90, 580, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(0, 0, 250, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(250, -76, 100, 250, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(300, 124, 100, 100, 1, 1, blockimage, false, 0.01f,45.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(350, 74, 250, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(550, 44, 100, 100, 1, 1, blockimage, false, 0.01f,45.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(600, 10, 500, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1050, 54, 100, 100, 1, 1, blockimage, false, 0.01f,45.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1098, 74, 250, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		// Four repeated pairs, each a short slab with a tilt of -10 or 10 and a tall 50-wide post,
		// spaced 140 to 150 apart along x.
		makewalldetail(1404, 146, 100, 40, 1, 1, blockimage, false, 0.01f,-10.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1430, -40, 50, 220, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1544, 146, 100, 40, 1, 1, blockimage, false, 0.01f,10.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1570, -40, 50, 220, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1684, 146, 100, 40, 1, 1, blockimage, false, 0.01f,-10.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1710, -40, 50, 220, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1834, 146, 100, 40, 1, 1, blockimage, false, 0.01f,10.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1860, -40, 50, 220, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(2040, 0, 250, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(2288, 64, 160, 40, 1, 1, blockimage, false, 0.01f,20.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(2388, -20, 50, 110, 1, 1, blockimage, false, 0.01f,20.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(2550, 124, 100, 40, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(2574, -40, 50, 200, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(2270, 290, 500, 40, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(2750, 0, 400, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(484, 262, 250, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(655, 212, 100, 100, 1, 1, blockimage, false, 0.01f,45.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(704, 192, 300, 70, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		
		makewalldetail(2040, 320, 250, 100, 1, 1, blockimage, false, 0.01f,0.0f,0,0,shape_kind.a_fix_wall);
		
		// Starts at x 3040, beyond level_width, and is the only wall whose second-to-last int
		// argument is 1.
		makewalldetail(3040, 0, 50, 700, 1, 1, blockimage, false, 0.01f,0.0f,0,1,shape_kind.a_fix_wall);
		
	}
	@Override
	public void MakeItem() {
		
		// Plain pickups share this 32 by 32 size.
		float image_w=32 ;
		float image_h= 32;
		makeitemdetail(108, 114, image_w, image_h, 1, 1, R.drawable.item3, false,item_kind.a_item); //아이템
		makeitemdetail(156, 114, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_item); //아이템
		
		makeitemdetail(250, 192, image_w, image_h, 1, 1, R.drawable.item3, false,item_kind.a_item); //아이템
		makeitemdetail(404, 228, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_item); //아이템
		makeitemdetail(528, 192, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_item); //아이템
		
		makeitemdetail(600, 192, image_w, image_h, 1, 1, R.drawable.item, false,item_kind.a_item); //아이템
		makeitemdetail(646, 148, image_w, image_h, 1, 1, R.drawable.item3, false,item_kind.a_item); //아이템
		makeitemdetail(714, 120, image_w, image_h, 1, 1, R.drawable.item, false,item_kind.a_item); //아이템
		makeitemdetail(770, 120, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_item); //아이템
		makeitemdetail(830, 120, image_w, image_h, 1, 1, R.drawable.item3, false,item_kind.a_item); //아이템
		makeitemdetail(884, 120, image_w, image_h, 1, 1, R.drawable.item, false,item_kind.a_item); //아이템
		makeitemdetail(1000, 128, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_item); //아이템
		
		makeitemdetail(1124, 192, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_item); //아이템
		makeitemdetail(1180, 192, image_w, image_h, 1, 1, R.drawable.item, false,item_kind.a_item); //아이템
		// Life pickups are larger (40 by 40), use a 6 by 2 frame layout and pass true, unlike the
		// plain items.
		makeitemdetail(1260, 192, 40, 40, 6, 2, R.drawable.item_4, true,item_kind.a_life); //라이프
		makeitemdetail(1014, 248, 40, 40, 6, 2, R.drawable.item_4, true,item_kind.a_life); //라이프
		

		// The two a_upanddown pickups sit at x 1440 and 1722, near the slab-and-post pairs.
		makeitemdetail(1440, 240, image_w, image_h, 1, 1, R.drawable.item, false,item_kind.a_upanddown); //업다운
		makeitemdetail(1722, 240, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_upanddown); //업다운
		
		makeitemdetail(2008, 144, image_w, image_h, 1, 1, R.drawable.timer, false,item_kind.a_time); //타임
		
		
		makeitemdetail(2094, 128, image_w, image_h, 1, 1, R.drawable.item3, false,item_kind.a_item); //아이템
		makeitemdetail(2184, 128, image_w, image_h, 1, 1, R.drawable.item, false,item_kind.a_item); //아이템
		makeitemdetail(2236, 128, image_w, image_h, 1, 1, R.drawable.item2, false,item_kind.a_item); //아이템
		
		// The key is created through makeLovedetail rather than makeitemdetail, at x 2820, just
		// before the exit at 2900.
		makeLovedetail(2820, 110, 40, 40, 1, 1, R.drawable.key, false,item_kind.a_key); //키
		
		
	}

	@Override
	public void MakeBarrier() {
		
		// The last two arguments (0.1f, 20 here) change with the barrier kind.
		makebarrierdetail(520, 220, 64, 64, 1, 1, R.drawable.circleknife, false, barrier_kind.a_rotate_move_knife, 0.1f, 20); //움직이는 칼

		// This barrier and the next share position, size and image and differ only in kind
		// (a_soldire and a_bush), so they overlap exactly.
		makebarrierdetail(800, 110, 64, 16, 1, 1, R.drawable.bush, false, barrier_kind.a_soldire, 0.03f, 5); //풀더미
		makebarrierdetail(800, 110, 64, 16, 1, 1, R.drawable.bush, false, barrier_kind.a_bush, 0.03f, 5); //풀더미
		
		makebarrierdetail(920, 260, 64, 64, 1, 1, R.drawable.circleknife, false, barrier_kind.a_rotate_knife, 0.1f, 20); //가만히 있는 칼
		
		// Four identical falling barriers; their start heights run from 500 to 800, and three of
		// them are at or above level_height.
		makebarrierdetail(1340, 600, 40, 60, 6, 1, R.drawable.fallingstar_2, true, barrier_kind.a_fall_down, 0.1f, 30); //낙사
		makebarrierdetail(1594, 700, 40, 60, 6, 1, R.drawable.fallingstar_2, true, barrier_kind.a_fall_down, 0.1f, 30); //낙사
		makebarrierdetail(1738, 500, 40, 60, 6, 1, R.drawable.fallingstar_2, true, barrier_kind.a_fall_down, 0.1f, 30); //낙사
		makebarrierdetail(1850, 800, 40, 60, 6, 1, R.drawable.fallingstar_2, true, barrier_kind.a_fall_down, 0.1f, 30); //낙사
		
		
	}
	
	
	@Override
	public void MakeExit() {
		// The exit is built by hand, with every field set before it is added to m_ShapeList.
		TMyExit itm_obj = new TMyExit();
		itm_obj.SetBox(2900, 100, 64, 64 , 1, 3);
		itm_obj.m_nowFrame = 0;
		itm_obj.m_animate_elaspe_time = 0.1f;
		itm_obj.m_animate = false;
		itm_obj.maketexture(m_gl, m_context, R.drawable.gate);
		itm_obj.m_Fix = true;
		itm_obj.Manager = this;
		itm_obj.m_Angle = 0.0f;
		itm_obj.m_tok = 0;
		itm_obj.m_turnway = 1.0f;
		itm_obj.image_flag = true;
		itm_obj.m_shape = shape_kind.a_item;
		// m_rotate copies m_Angle, so both are 0.
		itm_obj.m_rotate = itm_obj.m_Angle; 
		m_ShapeList.Add(itm_obj);	
		// m_Exit refers to the same object that was just added to m_ShapeList.
		m_Exit = itm_obj;
		
		// The exit label sits 64 above the exit's y, at 164, matching the exit's 64 height.
		MakeEffect(2900, 164,64,16,1,1,R.drawable.exittex,false,effect_kind.a_fix,0.1f,3.0f,false); // 엑싯 텍스쳐 
	
	}
	@Override
	public void MakeBgEffect() {
		
		// The clouds all use a_cloud with a true final flag; their tenth value ranges from 8 to
		// 16.
		MakeEffect(800, 220,64,32,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,10.0f,true);
		
		MakeEffect(600, 180,64,32,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,14.0f,true);
		
		MakeEffect(700, 200,100,52,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,8.0f,true);
		
		MakeEffect(1600, 220,64,32,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,16.0f,true);
		
		MakeEffect(1700, 180,100,52,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,12.0f,true);
		
		MakeEffect(1800, 160,128,64,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,8.0f,true);
		
		MakeEffect(2200, 220,64,32,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,10.0f,true);
		
		MakeEffect(2400, 180,100,52,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,14.0f,true);
		
		MakeEffect(2800, 160,80,46,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,8.0f,true);
		
		// Trees, sunflowers and mushrooms are scenery; some pass true as the eighth argument.
		MakeEffect(140,98,128,128,1,1,R.drawable.e_objtree,false,effect_kind.a_rotate10,0.1f,3.0f,false);
		
		MakeEffect(420,172,32,32,1,1,R.drawable.e_sunflower,false,effect_kind.a_fix,0.1f,3.0f,false);
		
		MakeEffect(1106,172,30,64,1,1,R.drawable.e_mushurum,false,effect_kind.a_rotate10,0.1f,8.0f,true);
		MakeEffect(1166,172,32,32,1,1,R.drawable.e_sunflower,true,effect_kind.a_fix,0.1f,3.0f,false);
		
		MakeEffect(1246,172,126,126,1,1,R.drawable.e_objtree2,false,effect_kind.a_rotate10,0.1f,3.0f,false);
		
		MakeEffect(2140,98,30,64,1,1,R.drawable.e_mushurum,false,effect_kind.a_rotate10,0.1f,8.0f,true);
		
		MakeEffect(2200,98,128,128,1,1,R.drawable.e_objtree,true,effect_kind.a_rotate10,0.1f,3.0f,false);
		
		MakeEffect(2240,98,32,32,1,1,R.drawable.e_sunflower,false,effect_kind.a_fix,0.1f,3.0f,true);
		
		MakeEffect(2764,90,64,96,1,1,R.drawable.e_3,true,effect_kind.a_fix,0.1f,3.0f,false);
		
		
	}
		
	@Override
	public void SetStage() {	

		// Sets a 60-second limit; m_max_sec starts as a copy of m_static_max_sec.
		m_static_max_sec = 60;
		m_max_sec = m_static_max_sec;
		

		// Builds the background first and the UI, score and fade last; MakeRect and MakeTime come
		// from the base class.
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
		
		// Takes the timestamp only after every object is built, so building the stage happens
		// before this reference point.
		m_nowtime = SystemClock.uptimeMillis();
		// Cleared last, once the whole stage has been built.
		m_owner.loading_flag = false;
		
	}

}
