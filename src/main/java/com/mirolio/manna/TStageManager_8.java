/*
 * Builds one game stage on top of TStageManager by placing every wall, item, barrier, effect and
 * the exit at fixed coordinates through inherited helper methods. The constructor sets the level
 * size and the box start point. SetStage then calls the Make* methods in a fixed order, takes the
 * start time and clears the owner's loading flag. SetCamera keeps the view tied to the box and
 * uses the level size from the constructor to keep the view inside the level.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_8 extends TStageManager
{

	
	/**
	 * Only calls the parent's no-argument constructor, so none of the level size, start point or
	 * next stage values below are set.
	 */
	public TStageManager_8() 
	{
		super();
	}
	
	
	public TStageManager_8(GL10 m_g, Context m_c, TCollision m_collision, TRender render, TTotalManager m_t) 
	{
		super(m_g, m_c, m_collision, render,  m_t);
		
		// SetCamera reads level_width and level_height to clamp the camera, and m_box_start_x and
		// m_box_start_y give the box's starting point.
		nextstagenumber = 9;
	
		level_width = 2800;
		level_height = 600;
		
		m_box_start_x = 50;
		m_box_start_y = 150;
	}
	

	
	
	@Override
	public void MakeBackGround()
	{
	
		// Both branches place the image at the same spot and size. Only the drawable differs,
		// chosen by the owner's Korean-language flag.
		if(m_owner.m_lan_korea == true)
		{
			//언어에 따른 리소스 부분
			MakeDetailBackGround(m_owner.screen_width - 128, 64, 256, 256, 1, 1, R.drawable.q_1_8,
					false, 0.01f, 0.00f, 0, 0,shape_kind.a_effect);
		}
		else
		{
			//언어에 따른 리소스 부분
			MakeDetailBackGround(m_owner.screen_width - 128, 64, 256, 256, 1, 1, R.drawable.q_e_1_8,
					false, 0.01f, 0.00f, 0, 0 ,shape_kind.a_effect);
		}
		
		
		// The strip is twice the screen width and 320 high and starts at the origin.
		MakeDetailBackGround(0, 0, m_owner.screen_width * 2, 320, 1, 1, R.drawable.bx_5_5,
				false, 0.01f, 0.00f, 0, 0,shape_kind.a_effect);
	
		
			
		
		
	}
	@Override
	public void nextStage()
	{
	
		super.nextStage();
	}
	
	@Override
	public void SetCamera()
	{
		
		 // The view sits 240 left of and 300 below the box centre. For example, a box centre x of
		 // 100 gives -140, which is clamped to 0. A centre x of 3000 gives 2760, which is capped
		 // at 2800 - 240 = 2560.
		 m_camera_x = m_Box.m_center_position.x - 240;
         m_camera_y = m_Box.m_center_position.y - 300;
 
         if(m_camera_x < 0)
                 m_camera_x = 0;
         if(m_camera_y < 0)
                 m_camera_y = 0;
 
         //카메라 오른쪽 경계를 벗어날때
         if(m_camera_x > level_width - 240)
                 m_camera_x = level_width - 240;
         // With level_height 600 the camera y can go no higher than 300.
         if(m_camera_y > level_height - 300)
                 m_camera_y = level_height - 300;
 
		
	}
	@Override
	public void MakeWall() 
	{
		int m_tex;
		
		
		
		//시작
		m_tex = R.drawable.bg;
		// This wall sits just left of x = 0 and is 580 high, closing the left edge of the level.
		makewalldetail(-90,0,90,580,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
	
		//좌우 이동 모듈
		makewalldetail(0,0,250,100,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
		// Moving walls differ from fixed ones here by passing 20 and 1 where fixed walls pass 0
		// and 0, along with the a_move_wall kind.
		makewalldetail(284,50,100,100,1,1,m_tex,false,0.01f,0,20,1,
				shape_kind.a_move_wall);
		makewalldetail(412,0,250,100,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
		makewalldetail(412,214,250,100,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
		makewalldetail(716,50,100,100,1,1,m_tex,false,0.01f,0,20,1,
				shape_kind.a_move_wall);
		makewalldetail(874,0,250,100,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
		makewalldetail(874,214,250,100,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
		
		
		//좌우 이동 모듈
		makewalldetail(1200,-75,100,250,1,1,m_tex,false,0.01f,0,20,1,
				shape_kind.a_move_wall);
		makewalldetail(1124,0,250,100,1,1,m_tex,false,0.01f,0,20,1,
				shape_kind.a_move_wall);
		makewalldetail(1376,0,250,100,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
		
		// Passes 45 in the argument that is 0 for every other wall in this method.
		makewalldetail(1576,48,100,100,1,1,m_tex,false,0.01f,45,0,0,
				shape_kind.a_fix_wall);
		makewalldetail(1626,70,250,100,1,1,m_tex,false,0.01f,0,0,0,
				shape_kind.a_fix_wall);
		makewalldetail(1878,70,250,100,1,1,m_tex,false,0.01f,0,20,1
				,shape_kind.a_move_wall);
		makewalldetail(1952,0,100,250,1,1,m_tex,false,0.01f,0,20,1,
				shape_kind.a_move_wall);
		makewalldetail(2128,70,250,100,1,1,m_tex,false,0.01f,0,0,1,
				shape_kind.a_fix_wall);
		makewalldetail(2420,120,150,70,1,1,m_tex,false,0.01f,0,0,1,
				shape_kind.a_fix_wall);

		makewalldetail(2470,-80,50,250,1,1,m_tex,false,0.01f,0,0,1,
				shape_kind.a_fix_wall);


		makewalldetail(2630,0,410,100,1,1,m_tex,false,0.01f,0,0,0,
		 		shape_kind.a_fix_wall);

		
		// Placed at x 3040, past both the level_width of 2800 and the exit at 2950, so it closes
		// the far right side.
		makewalldetail(3040,0,50,700,1,1,m_tex,false,0.01f,0,0,1,
		 		shape_kind.a_fix_wall);
		
	}
	
	
	@Override
	public void MakeItem()
	{
	
		//아이템 시작
		float i_width = 32;
		float i_height = 32;
		
		// Regular items share the 32 by 32 size and single-frame settings and differ only in
		// position and texture.
		makeitemdetail(164,114,i_width,i_height,1,1,R.drawable.item,false,item_kind.a_item);
		makeitemdetail(318,178,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(440,114,i_width,i_height,1,1,R.drawable.item3,false,item_kind.a_item);
		makeitemdetail(492,114,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(630,114,i_width,i_height,1,1,R.drawable.item3,false,item_kind.a_item);
		makeitemdetail(652,168,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(700,178,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(810,178,i_width,i_height,1,1,R.drawable.item,false,item_kind.a_item);
		makeitemdetail(872,114,i_width,i_height,1,1,R.drawable.item3,false,item_kind.a_item);
		makeitemdetail(1082,114,i_width,i_height,1,1,R.drawable.item,false,item_kind.a_item);
		makeitemdetail(1374,114,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_item);
		
		makeitemdetail(1504,114,i_width,i_height,1,1,R.drawable.item3,false,item_kind.a_item);
		
		
		makeitemdetail(1664,194,i_width,i_height,1,1,R.drawable.item,false,item_kind.a_item);
		
        makeitemdetail(1710,194,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(1816,194,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_item);
		
	
		makeitemdetail(1978,262,i_width,i_height,1,1,R.drawable.item,false,item_kind.a_item);
		
		
		//생명 아이템
		makeitemdetail(2134,194,40,40,6,2,R.drawable.item_4,true,item_kind.a_life);

	
		makeitemdetail(2338,194,i_width,i_height,1,1,R.drawable.item,false,item_kind.a_item);
		
		// These two items use the a_upanddown kind instead of a_item.
		makeitemdetail(2500,220,i_width,i_height,1,1,R.drawable.item2,false,item_kind.a_upanddown);
		makeitemdetail(2468,220,i_width,i_height,1,1,R.drawable.item,false,item_kind.a_upanddown);

					
		
		
		
		//열쇠
		
		makeLovedetail(2720,114,40,40,1,1,R.drawable.key,false,item_kind.a_key);

		
		
		
	}
	
	@Override 
	public void MakeBgEffect()
	{
		//이펙트
		//구름

		MakeEffect(1500, 240, 64, 32, 1, 1, R.drawable.cloud,false, effect_kind.a_cloud, 0.1f, 8.0f,true);
		// The last two numbers grow from cloud to cloud (8, 10, 15), and the third cloud is also
		// larger.
		MakeEffect(1600, 200, 64, 32, 1, 1, R.drawable.cloud,false, effect_kind.a_cloud, 0.1f, 10.0f,true);
		MakeEffect(1700, 220, 100, 52, 1, 1, R.drawable.cloud,false, effect_kind.a_cloud, 0.1f, 15.0f,true);

		//관목
		
		MakeEffect(140, 98, 126, 126, 1, 1, R.drawable.e_objtree2,false, effect_kind.a_rotate10, 0.1f, 3.0f,false);


		//레버옆의 관목
			
		MakeEffect(2642, 98, 128, 128, 1, 1, R.drawable.e_objtree,true, effect_kind.a_rotate10, 0.1f, 3.0f,false);		

	
		//마지막 열쇠 옆의 스퍼봄
		
		MakeEffect(2800, 98, 128, 64, 1, 1, R.drawable.e_last_super,true, effect_kind.a_fix, 0.1f, 3.0f,false);
		
	}
	@Override
	public void MakeBarrier()
	{
		//장애물 시작
			
		   makebarrierdetail(510,98,64,16,1,1,R.drawable.bush,false,barrier_kind.a_soldire,0.03f,5);
		   // Two barriers, one a_soldire and one a_bush, are created at the same position and
		   // size. The same pairing repeats at x 1434 and, with the two arrow kinds, at x 2676.
		   makebarrierdetail(510,98,64,16,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5);
		   makebarrierdetail(966,78,64,16,1,1,R.drawable.bush,false,barrier_kind.a_soldire,0.1f,20);

		  
		   makebarrierdetail(1434,98,64,16,1,1,R.drawable.bush,false,barrier_kind.a_soldire,0.03f,5);
		   makebarrierdetail(1434,98,64,16,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5);
		    

		   makebarrierdetail(2676,250,64,16,1,1,R.drawable.arrow,true,barrier_kind.a_arrow,0.1f,10);
		   makebarrierdetail(2676,250,64,16,1,1,R.drawable.arrow,true,barrier_kind.a_arrow_long,0.1f,10);
 
		   
			makebarrierdetail(2636,250,64,16,1,1,R.drawable.arrow,true,barrier_kind.a_arrow,0.1f,10);
			// The a_fire barrier uses the bird texture at 64 by 64, unlike the 64 by 16 barriers
			// above it.
			makebarrierdetail(2696,230,64,64,1,1,R.drawable.bird,true,barrier_kind.a_fire,0.1f,10);


			
	}
	
	@Override
	public void MakeExit()
	{
		// Builds the exit by hand instead of through a helper. It is fixed in place and has
		// animation turned off, so m_nowFrame stays 0.
		TMyExit itm_obj = new TMyExit();
		itm_obj.SetBox(2950, 100,64, 64,  1, 3);
	
		itm_obj.m_nowFrame = 0;
		itm_obj.m_animate_elaspe_time = 0.1f;
		itm_obj.m_animate = false; //애니메이트 배열값을 무시한다.
		itm_obj.maketexture(m_gl, m_context, R.drawable.gate);
		itm_obj.m_Fix = true;
	
		itm_obj.Manager = this;
				
		itm_obj.m_Angle = 0;
		itm_obj.m_tok = 0;
		itm_obj.m_turnway = 1;
	
		itm_obj.image_flag = true;
		itm_obj.m_shape = shape_kind.a_item;
		// m_rotate is copied from m_Angle, which was just set to 0.
		itm_obj.m_rotate = itm_obj.m_Angle;
		
		// The same object goes into the shared shape list and is kept in m_Exit.
		m_ShapeList.Add(itm_obj);	
		
		m_Exit = itm_obj;
		
		//이펙트
		MakeEffect(2950, 164, 64,16 , 1, 1, R.drawable.exittex,false, effect_kind.a_fix, 0.1f, 3.0f,false);
		
		
	}
	@Override
	public void SetStage()
	{
	
		// The limit is kept in m_static_max_sec and copied into m_max_sec, so the starting value
		// of 60 stays available after m_max_sec changes.
		m_static_max_sec = 60; //최대 진행시간
		m_max_sec = m_static_max_sec;
		
		
		// The builders run in this fixed order: background and effects first, then the exit,
		// barriers and walls, then items, time, UI and score, and the fade last.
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
	
		// The start time is taken only after every object is built, and loading_flag is cleared
		// last.
		m_nowtime = SystemClock.uptimeMillis();
		m_owner.loading_flag = false;
	}
	
	
}
