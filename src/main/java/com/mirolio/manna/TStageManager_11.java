/*
 * Builds a stage with the same SetStage sequence and camera clamping as the other stage managers,
 * but with its own layout. The floor covers only x 0 to 850. Beyond it lie moving blocks, tilted
 * slabs and a raised end platform. Post-and-crossbar walls give landings for the a_upanddown
 * items. Clouds and rotating effects fill the background. The constructor links this stage to
 * stage 12 and widens the level to 1700.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_11 extends TStageManager{
	/**
	 * The no-argument constructor sets none of the stage fields that the other constructor
	 * assigns.
	 */
	public TStageManager_11() 
    {
    }
	public TStageManager_11(GL10 m_g,Context m_c,TCollision m_collision,TRender render,TTotalManager m_t)
	{
		super(m_g,m_c,m_collision,render,m_t);
		// This stage moves on to stage 12, and its 1700-wide level gives a largest camera x of
		// 1700 - 240 = 1460.
		nextstagenumber = 12;

		level_width = 1700.0f;
		level_height = 600.0f;
		
		m_box_start_x = 50.0f ;
		m_box_start_y = 150.0f ;
	}
	@Override
	public void MakeBackGround() 
	{
		// The quest image depends on the language flag, exactly as in the other stages, using the
		// _11 drawables.
		if(m_owner.m_lan_korea == false)
		{
			MakeDetailBackGround(m_owner.screen_width - 128.0f, 64,256.0f,256.0f,1,1,R.drawable.q_e_1_11
			,false,0.01f,0.0f,0,0,shape_kind.a_effect) ;
		}
		else
		{
			MakeDetailBackGround(m_owner.screen_width - 128.0f, 64,256.0f,256.0f,1,1,R.drawable.q_1_11
			,false,0.01f,0.0f,0,0,shape_kind.a_effect) ;
		}
		
		
		
    	// This stage uses the bx_2_2 background at twice the screen width, so it still covers the
    	// view while the camera scrolls.
    	MakeDetailBackGround(0,0,m_owner.screen_width * 2.0f, 320.0f,1,1,R.drawable.bx_2_2
    			,false,0.01f,0.0f,0,0,shape_kind.a_effect) ;
	}

	@Override
	public void nextStage() {
		super.nextStage();
	}
	@Override
	public void SetCamera() 
	{
		// The camera's corner sits 240 left of and 300 below the box centre. A box centre x of
		// 1800 gives 1560, which the check below clamps to 1460.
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
		if(m_camera_x > level_width - 240.0f)
		{
    		m_camera_x = level_width - 240.0f;
    	}
    	// With level_height 600, a box centre y of 700 gives 400, which is clamped to 300.
    	if(m_camera_y > level_height - 300.0f)
    	{
    		m_camera_y = level_height - 300.0f ;
    	}
	}
	@Override
	public void MakeWall() 
	{
		int bg = R.drawable.bg ;
		makewalldetail(-90.0f, 0.0f, 90.0f, 580.0f,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		// The floor ends at x 850, unlike the 1800-wide floor of stage 10, so the area past it has
		// only the walls below to stand on.
		makewalldetail( 0.0f,  0.0f, 850.0f,70.0f,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		
		// Each post-and-crossbar pair sets the crossbar x 26 left of the post, and its y overlaps
		// the post top. For example, the post at 20..152 meets a crossbar starting at y 120.
		makewalldetail(156.0f,20.0f, 50.0f, 132.0f,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(130.0f,120.0f, 100.0f,50.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(320.0f,30.0f, 50.0f, 132.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(294.0f,130.0f, 100.0f,50.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		
		
		// This taller pair reaches about 250 high, which lifts the items at x 460 and 500, y 300,
		// above it.
		makewalldetail(468.0f,0.0f, 50.0f, 232.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(442.0f,200.0f, 100.0f,50.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(800.0f,30.0f, 50.0f, 132.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(774.0f,130.0f, 100.0f,50.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
		
		// Moving blocks alternate between 1 and -1 in their last int slot: the blocks at 930 and
		// 1366 use 1, and the one at 1170 uses -1.
		makewalldetail(930.0f,10.0f, 100.0f,100.0f ,1,1,bg,false , 0.01f, 0.0f,20,1,shape_kind.a_move_wall);
		// The two slabs pass 30 and -30 in the slot that flat walls set to 0, which makes them a
		// mirrored pair.
		makewalldetail(988.0f,100.0f, 236.0f,40.0f ,1,1,bg,false , 0.01f, 30.0f,0,0,shape_kind.a_fix_wall);
		makewalldetail(1170.0f,120.0f, 100.0f,100.0f ,1,1,bg,false , 0.01f, 0.0f,20,-1,shape_kind.a_move_wall);
		makewalldetail(1202.0f,100.0f, 236.0f,40.0f ,1,1,bg,false , 0.01f,-30.0f,0,0,shape_kind.a_fix_wall);
		
		makewalldetail(1366.0f,26.0f, 100.0f,100.0f ,1,1,bg,false , 0.01f, 0.0f,20,1,shape_kind.a_move_wall);
		// The 400-wide end platform runs from x 1560 past level_width, under the exit at x 1800.
		makewalldetail(1560.0f,0.0f, 400.0f,100.0f ,1,1,bg,false , 0.01f, 0.0f,0,0,shape_kind.a_fix_wall);
	}
	@Override
	public void MakeItem() 
	{
		float width = 32.0f ; 
		float height = 32.0f ;
		
		// The first four items use item_kind.a_upanddown, and each one is placed above a crossbar
		// wall.
		makeitemdetail(144.0f, 210.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_upanddown);
		makeitemdetail(182.0f, 210.0f, width, height, 1, 1, R.drawable.item2,false,item_kind.a_upanddown);
		makeitemdetail(460.0f,300.0f,width,height,1,1,R.drawable.item3,false,item_kind.a_upanddown);
		makeitemdetail(500.0f,300.0f,width,height,1,1,R.drawable.item,false,item_kind.a_upanddown);
		
		// The life item and the item under it share x 580 and are stacked 46 apart.
		makeitemdetail(580.0f,196.0f,40.0f,40.0f,6,2,R.drawable.item_4,true,item_kind.a_life);
		makeitemdetail(580.0f,150.0f, width, height, 1, 1, R.drawable.item3,false,item_kind.a_item);
		makeitemdetail(618.0f, 100.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_item);
		makeitemdetail(678.0f, 100.0f, width, height, 1, 1, R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(718.0f, 150.0f, width, height, 1, 1, R.drawable.item3,false,item_kind.a_item);
		
		makeitemdetail(1030.0f, 138.0f, width, height, 1, 1, R.drawable.timer,false,item_kind.a_time);
		makeitemdetail(1070.0f, 168.0f, width, height, 1, 1, R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(1116.0f, 196.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_item);
		makeitemdetail(1198.0f, 248.0f, width, height, 1, 1, R.drawable.item,false,item_kind.a_item);
		makeitemdetail(1304.0f, 212.0f, width, height, 1, 1, R.drawable.item2,false,item_kind.a_item);

		// The key is built with makeLovedetail and sits between the moving block at 1366 and the
		// end platform.
		makeLovedetail(1346.0f,150.0f,40.0f,40.0f,1,1,R.drawable.key,false,item_kind.a_key);
		
		makeitemdetail(1570.0f, 110.0f, width, height, 1, 1, R.drawable.item2,false,item_kind.a_item);
		makeitemdetail(1630.0f, 110.0f, width, height, 1, 1, R.drawable.item3,false,item_kind.a_item);
		makeitemdetail(1694.0f, 110.0f, width, height, 1, 1, R.drawable.item2,false,item_kind.a_item);
	}
	@Override
	public void MakeBarrier() 
	{
		// Each spot holds a soldier barrier and a bush barrier with the same position and size,
		// always created soldier first.
		makebarrierdetail(236.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_soldire,0.03f,5) ;
		makebarrierdetail(236.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5) ;
		
		makebarrierdetail(394.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_soldire,0.03f,5) ;
		makebarrierdetail(394.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5) ;
		
		makebarrierdetail(538.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_soldire,0.03f,5) ;
		makebarrierdetail(538.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5) ;
		
		makebarrierdetail(732.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_soldire,0.03f,5) ;
		makebarrierdetail(732.0f, 68.0f,64.0f,16.0f,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5) ;

		// The rotating-knife barrier stands just past the floor's end at x 850.
		makebarrierdetail(856.0f, 62.0f,64.0f,64.0f,1,1,R.drawable.circleknife,false,barrier_kind.a_rotate_knife,0.1f,20) ;
	}
	
	@Override
	public void MakeExit() 
	{
		TMyExit itm_obj = new TMyExit() ;

		// The gate sits on the end platform at y 100, and its text effect is placed at 100 + 64 =
		// 164.
		itm_obj.SetBox(1800.0f,100.0f,64.0f,64.0f,1,3) ;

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
		// The gate is added to m_ShapeList and also kept in m_Exit.
		m_ShapeList.Add(itm_obj) ;

		m_Exit = itm_obj ;
		MakeEffect(1800.0f,100.0f+64.0f,64.0f,16.0f,1,1,R.drawable.exittex,false,effect_kind.a_fix,0.1f,3.0f,false);
	}
	
	@Override
	public void MakeBgEffect() 
	{
		// Cloud effects pass true in the last argument, and the values in the float slot before it
		// vary from 8 to 16.
		MakeEffect(400.0f, 220.0f,64.0f, 32.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,10.0f,true);
		MakeEffect(600.0f, 180.0f,64.0f, 32.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,14.0f,true);
		MakeEffect(500.0f, 200.0f,100.0f, 52.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,8.0f,true);

		MakeEffect(1200.0f, 220.0f,64.0f, 32.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,16.0f,true);
		MakeEffect(1000.0f, 180.0f,100.0f, 52.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,12.0f,true);
		MakeEffect(1050.0f, 160.0f,128.0f, 64.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,8.0f,true);
		MakeEffect(1700.0f, 220.0f,64.0f, 32.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,10.0f,true);
		MakeEffect(1760.0f, 160.0f,80.0f, 46.0f, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud,0.1f,8.0f,true);
		
		// These effects cluster around the exit. Two small e_11_1 pieces use opposite rotation
		// kinds, and e_11 sits at the same height as the exit text.
		MakeEffect(1600.0f, 98.0f,126.0f, 126.0f, 1, 1, R.drawable.e_objtree2, false, effect_kind.a_rotate10,0.1f,3.0f,false);
		MakeEffect(1719.0f,98.0f,32.0f,30.0f,1,1,R.drawable.e_11_1,false,effect_kind.a_rotate10,0.08f,8.0f,false) ;
		MakeEffect(1740.0f,98.0f,32.0f,30.0f,1,1,R.drawable.e_11_1,false,effect_kind.a_rev_rotate,0.08f,8.0f,false) ;
		MakeEffect(1780.0f,100.0f+64.0f,96.0f,44.0f,1,1,R.drawable.e_11,false,effect_kind.a_rotate10,0.1f,8.0f,true) ;
		
	}

	@Override
	public void SetStage()
	{
		// The same 60 goes into both the static limit and the running limit.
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

		// The start time is taken only once every Make call has returned.
		m_nowtime = SystemClock.uptimeMillis() ;

		// Clearing the owner's loading flag comes last, after the stage and clock are set.
		m_owner.loading_flag = false ;
	}
}
