/*
 * Builds one fixed level by filling in the stage hooks of TStageManager with hard-coded
 * coordinates for background layers, decorative effects, walls, items, barriers and an exit. The
 * constructor sets the level size and the box spawn point, and SetStage then calls each Make
 * method in a fixed order and takes a start timestamp. SetCamera reads the box position on each
 * call and keeps the view inside the level size stored by the constructor. Objects are created
 * through inherited helpers, except the exit, which is assembled field by field here and added to
 * m_ShapeList.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_3 extends TStageManager{
	
	public TStageManager_3() { } //디폴트 생성자 이다. ( 생성자 인자에 아무것도 넣지 않은 형태 )
	/**
	 * The stage-specific values below overwrite fields after the super call, so they must follow
	 * it: the level is 2800 by 800 and the box spawns at (50, 150).
	 */
	public TStageManager_3(GL10 m_g, Context m_c, TCollision m_collision,TRender r, TTotalManager m_t) {
		//슈퍼 클래스의 생성자를 호출한다
		super(m_g, m_c, m_collision,r,m_t);
		// 각 레벨의 사이즈와 박스 시작 위치를 초기화합니다

		nextstagenumber = 5;
		level_width=2800.0f; // 맵의 가로 사이즈 입니다
		level_height=800.0f; // 맵의 세로 사이즈입니다
		m_box_start_x = 50.0f; // 박스 생성 위치의 x 좌표
		m_box_start_y = 150.0f; // 박스의 생성위치의 y좌표 입니다.
	}

	public void MakeBackGround(){

		// 언어 설정에 따라 다른 안내 이미지를 사용합니다
		if(m_owner.m_lan_korea == false)
		{
			// Both branches draw at the same spot and size, 128 in from the screen's right edge;
			// only the image changes with the language flag.
			MakeDetailBackGround(
					(m_owner.screen_width - 128.0f),64,
					256.0f,256.0f, 
					1,1,
					R.drawable.q_e_1_4, 
					false, 0.01f, 0.0f, 0, 0
					,shape_kind.a_effect);
		}else
		{
			MakeDetailBackGround(
					(m_owner.screen_width - 128.0f),64,
					256.0f,256.0f, 
					1,1,
					R.drawable.q_1_4, 
					false, 0.01f, 0.0f, 0, 0
					,shape_kind.a_effect);	
		}
		
		// This layer starts at the origin and spans twice the screen width and 320 units of
		// height.
		MakeDetailBackGround(
				0,0,
				m_owner.screen_width * 2,320.0f, 
				1,1,
				R.drawable.bx_3_3, 
				false, 
				0.01f, 
				0.0f, 0, 0 ,shape_kind.a_effect);
		
	}
	
	public void nextStage()
	{
		// Delegates entirely to the base class and adds no step of its own.
		super.nextStage();
	}
	
	
	public void SetCamera()
	{
		// Subtracting 240 and 300 (half of 480 and 600) places the box in the middle of a 480 by
		// 600 view, before clamping.
		m_camera_x = m_Box.m_center_position.x  - 480/2;
		m_camera_y = m_Box.m_center_position.y  - 600/2;
		
		// Example: a box at x 100 gives 100 - 240 = -140, which is clamped to 0, so the view never
		// goes left of the level.
		if(m_camera_x < 0)
			m_camera_x = 0;
		
		if(m_camera_y < 0 )
			m_camera_y = 0;
		
		// The upper limit is 2800 - 240 = 2560; a box at x 2900 gives 2660 and is pulled back to
		// 2560.
		if(m_camera_x >  (level_width  - 240))
			m_camera_x =  (level_width  - 240);
		
		// The vertical limit is 800 - 300 = 500; a box at its start height of 150 gives -150, so
		// the lower clamp sets 0.
		if(m_camera_y >  (level_height  - 300))
			m_camera_y =  (level_height  - 300);
		
	}
	public void MakeWall(){

		//지형지물을 만듭니다.
		int bg_id = R.drawable.bg;
		// Every wall shares the bg texture, and the call at x 2350 is the only one created as
		// a_move_wall; the rest are a_fix_wall.
		makewalldetail(-90, 0, 90, 580, 1, 1, bg_id, false, 0.01f, 0, 0, 0, shape_kind.a_fix_wall);
		makewalldetail( 0, 0, 200, 100, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(250, -20, 100, 120, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(400, 0, 150, 170, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(650,   0, 200, 170, 1, 1, bg_id, false, 0.01f, 20,-1,0, shape_kind.a_fix_wall);
		makewalldetail(700,   0, 300, 100, 1, 1, bg_id, false, 0.01f, 20,-1,0, shape_kind.a_fix_wall);
		makewalldetail(1100,  0, 400, 100, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(1400, 30, 100, 120, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(1500,  0, 100, 210, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(1700, -30, 100, 350, 1, 1, bg_id, false, 0.01f, 70,0,0, shape_kind.a_fix_wall);
		makewalldetail(1880,  0,  400, 100, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(2350,  0,  100, 100, 1, 1, bg_id, false, 0.01f, 0,20,1, shape_kind.a_move_wall);
		makewalldetail(2500,  50,  200, 70, 1, 1, bg_id, false, 0.01f, 0,0,1, shape_kind.a_fix_wall);
		makewalldetail(2570,  0,  60, 100, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(2800,  0,  240, 120, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
		makewalldetail(3040, 0, 100, 1000, 1, 1, bg_id, false, 0.01f, 0,0,0, shape_kind.a_fix_wall);
	}
	public void MakeBgEffect(){
		//배경 효과(구름, 울타리, 꽃, 나무 등)를 만듭니다.
		MakeEffect(800, 220, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 20, true);
		MakeEffect(600, 180, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 10, true);
		MakeEffect(700, 200, 100, 52, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 30, true);
		MakeEffect(1500, 220, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 20, true);
		MakeEffect(1600, 180, 80, 46, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 12, true);
		MakeEffect(1650, 160, 100, 52, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 8, true);
		MakeEffect(2200, 220, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 20, true);
		MakeEffect(2100, 180, 80, 46, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 12, true);
		MakeEffect(3200, 220, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 20, true);
		MakeEffect(3000, 180, 80, 46, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud, 0.1f, 15, true);
		
		MakeEffect(0, 98, 128, 16, 1, 1, R.drawable.e_fense, false, effect_kind.a_fix, 0.1f, 3, false);
		MakeEffect(80, 98, 128, 16, 1, 1, R.drawable.e_fense, false, effect_kind.a_fix, 0.1f, 3, false);
		
		MakeEffect(270, 98, 32, 32, 1, 1, R.drawable.e_sunflower, false, effect_kind.a_fix, 0.1f, 3, false);
		MakeEffect(290, 98, 32, 32, 1, 1, R.drawable.e_sunflower, false, effect_kind.a_fix, 0.1f, 3, true);
		MakeEffect(420, 168, 64, 30, 1, 1, R.drawable.e_flower, false, effect_kind.a_fix, 0.1f, 3, false);

		MakeEffect(592, 128, 128, 128, 1, 1, R.drawable.e_objtree, false, effect_kind.a_rotate10, 0.1f, 3, false);		
		
		MakeEffect(1270, 98, 128, 80, 1, 1, R.drawable.e_objtree3, false, effect_kind.a_rev_rotate, 0.1f, 3, true);	
		MakeEffect(2070, 98, 126, 126, 1, 1, R.drawable.e_objtree2, false, effect_kind.a_rotate10, 0.1f, 3, false);
		// The only effect here with true in the eighth argument; it sits at x 100, overlapping the
		// fence pieces placed at 0 and 80.
		MakeEffect(100, 98, 128, 128, 1, 1, R.drawable.e_objtree, true, effect_kind.a_rotate10, 0.1f, 3, false);
		
		MakeEffect(2820, 114, 64, 52, 1, 1, R.drawable.e_5, false, effect_kind.a_fix, 0.1f, 3, true);
		MakeEffect(2880, 112, 126, 126, 1, 1, R.drawable.e_objtree2, false, effect_kind.a_rotate10, 0.1f, 3, false);
	}
	//item 신에 있는 모든 아이템을 생성합니다.
	public void MakeItem(){
		// One 32 by 32 size is shared by all ordinary and timer items; only the life item and the
		// key use 40 by 40.
		float item_s_w = 32;
		float item_s_h = 32;
		makeitemdetail(320, 100, item_s_w, item_s_h, 1, 1, 
				R.drawable.item, false,item_kind.a_item);
		makeitemdetail(284, 100, item_s_w, item_s_h, 1, 1, 
				R.drawable.item2, false,item_kind.a_item);
		
		makeitemdetail(460, 180, item_s_w, item_s_h, 1, 1, 
				R.drawable.item, false,item_kind.a_item);
		makeitemdetail(492, 180, item_s_w, item_s_h, 1, 1, 
				R.drawable.item2, false,item_kind.a_item);
		
		makeitemdetail(644, 162, item_s_w, item_s_h, 1, 1, 
				R.drawable.item3, false,item_kind.a_item);
		
		// The single timer pickup uses item_kind.a_time instead of a_item.
		makeitemdetail(700, 202, item_s_w, item_s_h, 1, 1, 
				R.drawable.timer, false,item_kind.a_time);
		makeitemdetail(754, 212, item_s_w, item_s_h, 1, 1, 
				R.drawable.item2, false,item_kind.a_item);
		
		makeitemdetail(856, 148, item_s_w, item_s_h, 1, 1, 
				R.drawable.item, false,item_kind.a_item);
		
		makeitemdetail(898, 160, item_s_w, item_s_h, 1, 1, 
				R.drawable.item3, false,item_kind.a_item);
	
		makeitemdetail(1250, 110, item_s_w, item_s_h, 1, 1, 
				R.drawable.item, false,item_kind.a_item);
		makeitemdetail(1300, 110, item_s_w, item_s_h, 1, 1, 
				R.drawable.item2, false,item_kind.a_item);
		makeitemdetail(1338, 110, item_s_w, item_s_h, 1, 1, 
				R.drawable.item3, false,item_kind.a_item);
		
		makeitemdetail(1450, 158, item_s_w, item_s_h, 1, 1, 
				R.drawable.item2, false,item_kind.a_item);
		makeitemdetail(1420, 158, item_s_w, item_s_h, 1, 1, 
				R.drawable.item2, false,item_kind.a_item);
		
		
		makeitemdetail(1530, 250, item_s_w, item_s_h, 1, 1, 
				R.drawable.item, false,item_kind.a_item);
		
		makeitemdetail(1760, 200, item_s_w, item_s_h, 1, 1, 
				R.drawable.item2, false,item_kind.a_item);		
		makeitemdetail(1800, 190, item_s_w, item_s_h, 1, 1, 
				R.drawable.item, false,item_kind.a_item);		
		makeitemdetail(1840, 180, item_s_w, item_s_h, 1, 1, 
				R.drawable.item3, false,item_kind.a_item);
		
		makeitemdetail(2030, 110, item_s_w, item_s_h, 1, 1, 
				R.drawable.item, false,item_kind.a_item);
		
		// The life item passes a 6 by 2 grid with true, like the falling stars, which pass 6 by 1
		// with true.
		makeitemdetail(2070, 110, 40, 40, 6, 2, 
				R.drawable.item_4, true,item_kind.a_life);
		
		// The key is the only item made through makeLovedetail rather than makeitemdetail.
		makeLovedetail(2200, 110, 40, 40, 1, 1, 
				R.drawable.key, false,item_kind.a_key);
		
	}
	public void MakeExit(){
		
		
		// The exit is set up field by field here instead of through a helper.
		TMyExit itm_obj = new TMyExit();
		itm_obj.SetBox(2950, 120, 64, 64,1,3);
		
		itm_obj.m_nowFrame 			 = 0;
		itm_obj.m_animate_elaspe_time= 0.1f;
		itm_obj.m_animate 			 = false;
		itm_obj.maketexture(m_gl,m_context,R.drawable.gate);
		
		itm_obj.m_Fix 				 = true;
		itm_obj.Manager 			 = this;
		itm_obj.m_Angle 			 = 0; // 꺾어지는 각도
		itm_obj.m_tok 				 = 0;
		itm_obj.m_turnway 			 = 1; // 회전 방향
		itm_obj.image_flag           = true;
		itm_obj.m_shape = shape_kind.a_item;
		// m_rotate copies m_Angle, so m_Angle has to be assigned first for the copy to get 0.
		itm_obj.m_rotate = itm_obj.m_Angle;
		
		// The same object is added to the shared shape list and kept in m_Exit.
		m_ShapeList.Add(itm_obj);
		
		m_Exit = itm_obj;
		
		// The label uses the gate's x of 2950 and a y of 184, which is the gate's y of 120 plus
		// its 64 height.
		MakeEffect(2950, 184, 64, 16, 1, 1, R.drawable.exittex, false, effect_kind.a_fix, 0.1f, 3, false);

	}
	//장애물을 만듭니다.
	public void MakeBarrier()
	{
		// Two bushes sit at x 1180 and 1920, while three falling stars start high, at y 500 to
		// 700, between x 1800 and 2200.
		makebarrierdetail(1180, 100, 64, 16, 1, 1, 
				R.drawable.bush, false,barrier_kind.a_bush,0.03f,5);	
		
		makebarrierdetail(2000, 600, 40, 60, 6, 1, 
		R.drawable.fallingstar_2, true,barrier_kind.a_fall_down,0.1f,30);	
		
		makebarrierdetail(2200, 700, 40, 60, 6, 1, 
		R.drawable.fallingstar_2, true,barrier_kind.a_fall_down,0.1f,30);
		
		makebarrierdetail(1800, 500, 40, 60, 6, 1, 
		R.drawable.fallingstar_2, true,barrier_kind.a_fall_down,0.1f,30);
		
		makebarrierdetail(1920, 100, 64, 16, 1, 1, 
				R.drawable.bush, false,barrier_kind.a_bush,0.03f,5);
		
	}
	
	public void SetStage()
	{
		// A 60-second limit; m_max_sec is reset from m_static_max_sec each time the stage is set
		// up.
		m_static_max_sec = 60;
		m_max_sec = m_static_max_sec;
		//스테이지 구성 요소를 차례로 생성합니다.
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
		
		// The timestamp is taken only after all objects are built, so building time comes before
		// it.
		m_nowtime = SystemClock.uptimeMillis();
		// loading_flag is cleared last, once the stage and its timestamp are in place.
		m_owner.loading_flag = false;
	}

}
