/*
 * Builds and lays out one game stage on top of the shared TStageManager behaviour, with fixed
 * coordinates for each piece. The constructor sets the level size, the next stage number and the
 * box start position. SetStage then calls the Make* builders in a fixed order, fills in the stage
 * objects, starts the clock and clears the owner's loading flag. SetCamera runs separately and
 * keeps the view centred on m_Box inside the level bounds.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_10 extends TStageManager{
	/**
	 * The no-argument constructor sets none of the stage fields that the other constructor
	 * assigns.
	 */
	public TStageManager_10() 
    {
    }
	public TStageManager_10(GL10 m_g,Context m_c,TCollision m_collision,TRender render,TTotalManager m_t)
	{
		// The stage fields are assigned after super(...) returns, so these values are the ones
		// present once construction ends.
		super(m_g,m_c,m_collision,render,m_t);
		nextstagenumber = 11;

		// SetCamera uses these bounds to limit how far the camera can scroll, so any change here
		// moves the right and top camera limits.
		level_width = 1400.0f;
		level_height = 600.0f;
		
		m_box_start_x = 50.0f ;
		m_box_start_y = 150.0f ;
	}
	@Override
	public void MakeBackGround() 
	{
		// The quest image depends on m_lan_korea: q_e_1_10 is used when the flag is false and
		// q_1_10 when it is true. Both are placed 128 left of the right screen edge, which centres
		// a 256-wide image on that edge.
		if(m_owner.m_lan_korea == false)
		{
			MakeDetailBackGround(m_owner.screen_width - 128.0f, 64,256.0f,256.0f,1,1,R.drawable.q_e_1_10
			,false,0.01f,0.0f,0,0,shape_kind.a_effect) ;
		}
		else
		{
			MakeDetailBackGround(m_owner.screen_width - 128.0f, 64,256.0f,256.0f,1,1,R.drawable.q_1_10
					,false,0.01f,0.0f,0,0,shape_kind.a_effect) ;
		}
	
    	// The background strip is twice the screen width, so it still covers the view as the
    	// camera scrolls.
    	MakeDetailBackGround(0,0,m_owner.screen_width * 2.0f, 320.0f,1,1,R.drawable.bx_6_6
    			,false,0.01f,0.0f,0,0,shape_kind.a_effect) ;
	}

	@Override
	public void nextStage() {
		super.nextStage();
	}
	@Override
	public void SetCamera() 
	{
		// The camera's lower-left corner sits 240 left of and 300 below the box centre. For
		// example, a box centre x of 100 gives 100 - 240 = -140, which the next check clamps to 0.
		m_camera_x = m_Box.m_center_position.x - 240.0f;
		m_camera_y = m_Box.m_center_position.y - 300.0f ;
		
		if(m_camera_x < 0.0f)
		{
			m_camera_x = 0.0f ;
		}
		if(m_camera_y < 0.0f)
		{
			m_camera_y = 0.0f ;
		}
		// The upper clamps are applied after the lower ones. With level_width 1400 the largest
		// camera x is 1160, so a box centre at 1500 gives 1260, which is cut back to 1160.
		if(m_camera_x > level_width - 240.0f)
		{
    		m_camera_x = level_width - 240.0f;
    	}
    	if(m_camera_y > level_height - 300.0f)
    	{
    		m_camera_y = level_height - 300.0f ;
    	}
	}
	@Override
	public void MakeWall() 
	{
		int bg = R.drawable.bg ;
		// The first wall is a 90-wide wall to the left of x 0. The second is a 1800-wide floor
		// that is 70 high, which is why barriers and the exit are placed at y 68.
		makewalldetail(-90.0f, 0.0f, 90.0f, 580.0f,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail( 0.0f,  0.0f, 1800.0f,70.0f,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		// These posts pass 10 and -10 in a slot that every other wall sets to 0.
		makewalldetail(720.0f,  0.0f,  50.0f,250.0f,1,1,bg,false , 0.01f,10.0f,0,0,shape_kind.a_fix_wall);
		// Moving walls use shape_kind.a_move_wall with 20,1 in the two int slots, where fixed
		// walls pass 0,0.
		makewalldetail(640.0f,144.0f, 200.0f, 50.0f,1,1,bg,false , 0.01f, 0.0f,20,1,shape_kind.a_move_wall);
		
		makewalldetail(944.0f, 38.0f,  50.0f,250.0f,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(882.0f,176.0f, 170.0f, 50.0f,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(1162.0f, 0.0f, 50.0f,250.0f,1,1,bg,false , 0.01f,-10.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1110.0f,144.0f,170.0f, 50.0f,1,1,bg,false , 0.01f, 0.0f,20,1,shape_kind.a_move_wall);
		
		makewalldetail(1700.0f, 0.0f, 100.0f,600.0f,1,1,bg,false , 0.01f,-10.0f,0,0,shape_kind.a_fix_wall);
	}
	@Override
	public void MakeItem() 
	{
		float width = 32.0f ; 
		float height = 32.0f ;
		
		// The life items pass 6,2 frames with animation on, while the plain 32x32 items use a
		// single frame.
		makeitemdetail(160.0f, 90.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_item);
		makeitemdetail(208.0f, 90.0f, 40.0f, 40.0f, 6, 2, R.drawable.item_4, true ,item_kind.a_life) ;
		
		
		makeitemdetail(362.0f, 138.0f, width, height, 1, 1, R.drawable.timer,false,item_kind.a_time);
		makeitemdetail(306.0f, 136.0f, 40.0f, 40.0f, 6, 2, R.drawable.item_4, true ,item_kind.a_life) ;
		makeitemdetail(414.0f, 138.0f, width, height, 1, 1, R.drawable.item3,false,item_kind.a_item);
		makeitemdetail(516.0f, 118.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_item);
		makeitemdetail(562.0f, 110.0f, 40.0f, 40.0f, 6, 2, R.drawable.item_4, true ,item_kind.a_life) ;
		makeitemdetail(1250.0f, 90.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_item);
		makeitemdetail(1300.0f, 90.0f, width, height, 1, 1, R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(1350.0f, 90.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_item);
		
		makeitemdetail(1400.0f, 90.0f, 40.0f, 40.0f, 6, 2, R.drawable.item_4, true ,item_kind.a_life) ;

		// The key is built through makeLovedetail rather than makeitemdetail.
		makeLovedetail(1450.0f,90.0f,40.0f,40.0f,1,1,R.drawable.key,false,item_kind.a_key);
	}
	@Override
	public void MakeExit() 
	{
		TMyExit itm_obj = new TMyExit() ;

		// The gate uses 1,3 frames, but m_animate is false just below.
		itm_obj.SetBox(1500.0f,68.0f,64.0f,64.0f,1,3) ;

		itm_obj.m_nowFrame = 0 ;
		itm_obj.m_animate_elaspe_time = 0.1f ;
		itm_obj.m_animate = false ;
		itm_obj.maketexture(m_gl, m_context,R.drawable.gate) ;

		itm_obj.m_Fix = true ;
		itm_obj.Manager = this ;
		itm_obj.m_Angle = 0.0f ;
		itm_obj.m_tok = 0 ;
		itm_obj.m_turnway = 1.0f ;

		itm_obj.image_flag = true ;
		itm_obj.m_shape = shape_kind.a_item ;
		itm_obj.m_rotate =itm_obj.m_Angle ;
		// The gate is added to m_ShapeList and also kept in m_Exit, so the base class can reach it
		// directly.
		m_ShapeList.Add(itm_obj) ;
		
		m_Exit = itm_obj ;
		// The exit text effect sits at y 68 + 64 = 132, right on top of the 64-high gate.
		MakeEffect(1500.0f,68.0f + 64.0f,64.0f,16.0f,1,1,R.drawable.exittex,false,effect_kind.a_fix,0.1f,3.0f,false);
	}
	@Override
	public void MakeBarrier() 
	{
		// The soldier barriers differ only in x and in the float argument, which ranges from 0.5
		// to 1.0.
		makebarrierdetail(300.0f, 68.0f,64.0f,64.0f,1,2,R.drawable.sol2,true,
				barrier_kind.a_none,
				0.5f,30) ;
		makebarrierdetail(440.0f, 68.0f,64.0f,64.0f,1,2,R.drawable.sol2,true,
				barrier_kind.a_none,
				1.0f,30) ;
		
		makebarrierdetail(480.0f, 68.0f,64.0f,64.0f,1,2,R.drawable.sol2,true,
				barrier_kind.a_none,
				0.8f,30) ;
		
		
		makebarrierdetail(610.0f, 68.0f,64.0f,64.0f,1,2,R.drawable.sol2,true,
				barrier_kind.a_none,
				0.6f,30) ;
		makebarrierdetail(630.0f, 68.0f,64.0f,64.0f,1,2,R.drawable.sol2,true,
				barrier_kind.a_none,
				1.0f,30) ;
		makebarrierdetail(650.0f, 68.0f,64.0f,64.0f,1,2,R.drawable.sol2,true,
				barrier_kind.a_none,
				1.0f,30) ;

		// A bush barrier and a soldier barrier share the same position and size here and at x
		// 1038; their creation order is reversed between the two spots.
		makebarrierdetail(800.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,
				barrier_kind.a_bush,
				0.03f,5) ;
		makebarrierdetail(800.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,
				barrier_kind.a_soldire,
				0.03f,5) ;
		
		makebarrierdetail(1038.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,
				barrier_kind.a_soldire,
				0.03f,5) ;
		makebarrierdetail(1038.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,
				barrier_kind.a_bush,
				0.03f,5) ;
		
		makebarrierdetail(1194.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,
				barrier_kind.a_bush,
				0.03f,5) ;

		// The falling barriers start at heights of 600 to 900, which is at or above level_height.
		makebarrierdetail(650.0f, 600.0f,40.0f,60.0f,6,1,R.drawable.fallingstar_2,true,
				barrier_kind.a_fall_down,
				0.1f,30) ;
		makebarrierdetail(750.0f, 650.0f,40.0f,60.0f,6,1,R.drawable.fallingstar_2,true,
				barrier_kind.a_fall_down,
				0.1f,30) ;
		makebarrierdetail(1050.0f, 900.0f,40.0f,60.0f,6,1,R.drawable.fallingstar_2,true,
				barrier_kind.a_fall_down,
				0.1f,30) ;
		makebarrierdetail(1212.0f, 800.0f,40.0f,60.0f,6,1,R.drawable.fallingstar_2,true,
				barrier_kind.a_fall_down,
				0.1f,30) ;
		makebarrierdetail(1020.0f, 700.0f,40.0f,60.0f,6,1,R.drawable.fallingstar_2,true,
				barrier_kind.a_fall_down,
				0.1f,30) ;
		makebarrierdetail(1200.0f, 750.0f,40.0f,60.0f,6,1,R.drawable.fallingstar_2,true,
				barrier_kind.a_fall_down,
				0.1f,30) ;
	}
	@Override
	public void MakeBgEffect() 
	{
		float x = 170.0f ;
		// The cross effect is placed at y 68, the same base height as the barriers on the floor.
		float y = 66.0f+2.0f;
		float width = 88.0f ;
		float height = 64.0f ;
		
		MakeEffect(x,y,width,height,1,1,R.drawable.cross,false,effect_kind.a_fix
				,0.1f,3.0f,false);
	}

	@Override
	public void SetStage()
	{
		// The same 60 goes into both the static limit and the running limit, so the countdown
		// starts full.
		m_static_max_sec = 60 ;
		m_max_sec = m_static_max_sec ;

		MakeBackGround() ;
		MakeBgEffect() ;

		MakeExit() ;
		MakeBarrier() ;
		MakeRect() ;
		MakeWall() ;
		MakeItem() ;
		MakeTime() ;
		MakeUI() ;
		MakeScore() ;
		MakeFade() ;

		// The start time is taken only after every Make call has returned, so it marks the moment
		// the stage is fully built.
		m_nowtime = SystemClock.uptimeMillis() ;

		// Clearing the owner's flag is the last step, after the stage and clock are ready.
		m_owner.loading_flag = false ;
	}
}
