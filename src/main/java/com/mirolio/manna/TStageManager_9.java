/*
 * Builds one stage of a side-scrolling level on top of TStageManager. The constructor fixes the
 * level size, the start position and the stage number to follow, and SetStage then fills the stage
 * by calling the Make* builders in a fixed order. Each builder only supplies positions, sizes,
 * textures and kinds to inherited helpers such as makewalldetail, makeitemdetail and MakeEffect.
 * SetCamera keeps the view on m_Box each time it is called, clamped to the level bounds set in the
 * constructor. SetStage finishes by storing the start time and clearing the owner's loading flag.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_9 extends TStageManager {
	/**
	 * The no-argument constructor sets none of the stage fields, so level size, start box and next
	 * stage number keep whatever values the superclass gives them.
	 */
	public TStageManager_9(){
		
	}
	public TStageManager_9( GL10 m_g, Context m_c ,
			TCollision m_collision, TRender render, TTotalManager m_t){
		super(m_g, m_c, m_collision, render, m_t);
		nextstagenumber =10;
		// SetCamera clamps against these bounds, so changing them changes how far the view can
		// scroll.
		level_width = 2800.0f;
		level_height = 600.0f;
		m_box_start_x = 50.0f;
		m_box_start_y = 150.0f;
	}
   
	public void MakeBackGround(){
    	// The caption texture depends on the owner's language flag: q_1_9 when m_lan_korea is
    	// true, q_e_1_9 otherwise. Both use the same placement, 128 left of the screen's right
    	// edge at height 64.
    	if (!m_owner.m_lan_korea)
    		  MakeDetailBackGround(m_owner.screen_width-128.f,32+32,256.f,256.f,1,1,
   	             R.drawable.q_e_1_9,
   	             false,0.01f, 
   	             0,0,0, shape_kind.a_effect);
    	else
	    	  MakeDetailBackGround(m_owner.screen_width-128.f,32+32,256.f,256.f,1,1,
	             R.drawable.q_1_9,
	             false,0.01f, 
	             0,0,0, shape_kind.a_effect);
 		     // This second background layer is twice the screen width and 320 high.
 		     MakeDetailBackGround(0,0,m_owner.screen_width*2,320.f,1,1,
 		             R.drawable.bx_5_5,
 		             false,0.01f, 
 		             0,0,0, shape_kind.a_effect);
    }
    public void nextStage(){
    	// Only delegates, so the stage change itself is handled by the superclass, using the
    	// nextstagenumber set in the constructor.
    	super.nextStage();
    }
    public void SetCamera(){
  	       // The camera trails the box by 240 horizontally and 300 vertically and is then clamped
  	       // to 0..level_width-240 and 0..level_height-300. For example, a box at x=100 gives
  	       // -140, clamped to 0. A box at x=2900 gives 2660, clamped to 2800-240=2560.
  	       m_camera_x = m_Box.m_center_position.x - 240.f;
  	       m_camera_y = m_Box.m_center_position.y - 300.f;
  		   if ( m_camera_x < 0 ) m_camera_x = 0;
  		   if ( m_camera_y < 0 ) m_camera_y = 0;
  		   if ( m_camera_x > level_width-240.f ) m_camera_x = level_width-240.f;
  		   if ( m_camera_y > level_height-300.f ) m_camera_y = level_height-300.f;
    }
    public void MakeBarrier(){
    	 // The four a_fall_down barriers share size, texture, frame settings and the last two
    	 // values (0.1f, 30) and differ only in position. All four sit at x 2500 or beyond.
    	 makebarrierdetail(2500.f, 500.f, 40, 60, 6, 1, R.drawable.fallingstar_2,
    			 true, barrier_kind.a_fall_down, 0.1f, 30);
    	 makebarrierdetail(2550.f, 400.f, 40, 60, 6, 1, R.drawable.fallingstar_2,
    			 true, barrier_kind.a_fall_down, 0.1f, 30);
    	 makebarrierdetail(2700.f, 600.f, 40, 60, 6, 1, R.drawable.fallingstar_2,
    			 true, barrier_kind.a_fall_down, 0.1f, 30);
    	 makebarrierdetail(2900.f, 700.f, 40, 60, 6, 1, R.drawable.fallingstar_2,
    			 true, barrier_kind.a_fall_down, 0.1f, 30);
    	 
    	 
    	 // Two barriers are created at the same point with the same bush texture and size, one of
    	 // kind a_soldire and one of kind a_bush, so they overlap exactly.
    	 makebarrierdetail(2470.f, 0.f, 64, 16, 1, 1, R.drawable.bush, 
	    		   false, 
	    		   barrier_kind.a_soldire, 
	    		   0.03f,5); 
    	 makebarrierdetail(2470.f, 0.f, 64, 16, 1, 1, R.drawable.bush, 
	    			   false, 
	    			   barrier_kind.a_bush, 
	    			   0.03f,5); 
    }
    /**
     * Every wall uses the same bg texture. Rows of kind a_move_wall pass 10 or 20 as the eleventh
     * argument and 1 as the twelfth. The a_fix_wall rows pass 0 as the eleventh argument, and some
     * pass a nonzero tenth value such as 30, -20, 20, 10 or 5.
     */
    public void MakeWall() {
    	int texture_wall = R.drawable.bg;
    	  // Placed at negative x with width 90, outside the 0..level_width range that SetCamera
    	  // allows.
    	  makewalldetail(-90, 0, 90, 580, 1, 1, texture_wall, 
	    		   false, 0.01f, 0, 0, 0, shape_kind.a_fix_wall);
    	  
    	  makewalldetail(0, 0, 600, 100, 1, 1, texture_wall, 
	    			   false, 0.01f, 0, 0, 0, shape_kind.a_fix_wall);
    	  makewalldetail(150, 78, 400, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, 30, 0, 0, shape_kind.a_fix_wall);
    	  
    	  makewalldetail(700, 90, 340, 60, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 0, shape_kind.a_fix_wall);
    	  // First moving wall, placed between the fixed walls of the first section.
    	  makewalldetail(494, 170, 100, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 10, 1, shape_kind.a_move_wall);
    	  
    	  makewalldetail(520, 0, 50, 200, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 0, shape_kind.a_fix_wall);
    	  makewalldetail(568, 96, 300, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, -20, 0, 0, shape_kind.a_fix_wall);
    	  
    	  
    	  makewalldetail(960, 120, 100, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 10, 1, shape_kind.a_move_wall);
    	  makewalldetail(1170, 0, 80, 150, 1, 1, texture_wall, 
		    			   false, 0.01f, 20, 0, 0, shape_kind.a_fix_wall);
    	  makewalldetail(1170, 0, 280, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, 20, 0, 0, shape_kind.a_fix_wall);
    	  
    	  makewalldetail(1570, 0, 100, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 10, 1, shape_kind.a_move_wall);
    	  makewalldetail(1620, 20, 200, 50, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 0, shape_kind.a_fix_wall);
    	  
    	  makewalldetail(1770, 0, 100, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 20, 1, shape_kind.a_move_wall);
    	  makewalldetail(1970, 0, 400, 100, 1, 1, texture_wall, 
		    			   false, 0.01f, 10, 0, 1, shape_kind.a_fix_wall);
    	  
    	  
    	  makewalldetail(2170, 0, 300, 160, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 1, shape_kind.a_fix_wall);
    	  // Thin wall at negative y, spanning the x range where the bush barriers sit at 2470.
    	  makewalldetail(2470, -30, 500, 40, 1, 1, texture_wall, 
		    			   false, 0.01f, 5, 0, 0, shape_kind.a_fix_wall);
    	  
    	  makewalldetail(2550, 100, 50, 20, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 1, shape_kind.a_fix_wall);
    	  makewalldetail(2650, 140, 50, 20, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 1, shape_kind.a_fix_wall);
    	  makewalldetail(2750, 190, 50, 20, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 1, shape_kind.a_fix_wall);
    	  makewalldetail(2850, 100, 50, 20, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 1, shape_kind.a_fix_wall);
    	  makewalldetail(2950, 0, 300, 170, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 1, shape_kind.a_fix_wall);
    	  
    	  // The last wall is 700 high and starts at x 3040, which is beyond level_width 2800 and
    	  // taller than level_height 600.
    	  makewalldetail(3040, 0, 50, 700, 1, 1, texture_wall, 
		    			   false, 0.01f, 0, 0, 1, shape_kind.a_fix_wall);



    }
    public void MakeItem(){
		// Plain, time and key items are 32x32. The two a_life items are instead 40x40 with a 6 by
		// 2 frame grid and the animate flag set.
		final float image_w = 32.f,image_h=32.f;
    	// Coordinates are written as offsets from a base. For example, 214+100+78 = 392 and 156+74
    	// = 230 place the fourth item at (392, 230).
    	makeitemdetail(214,156, image_w, image_h,
    			   1, 1, R.drawable.item3, false,
    			   item_kind.a_item);
    	makeitemdetail(214+56,156+6, image_w, image_h,
	    			   1, 1, R.drawable.item2, false,
	    			   item_kind.a_item);
    	makeitemdetail(214+100,156+54, image_w, image_h,
		    			   1, 1, R.drawable.item3, false,
		    			   item_kind.a_item);
    	makeitemdetail(214+100+78,156+74, image_w, image_h,
		    			   1, 1, R.drawable.item2, false,
		    			   item_kind.a_item);
    	
    	// A timer item of kind a_time at (640, 240).
    	makeitemdetail(424+216,84+156, image_w, image_h,
		    			   1, 1, R.drawable.timer, false,
		    			   item_kind.a_time);
       	makeitemdetail(580+220,54+156, image_w, image_h,
		    			   1, 1, R.drawable.item2, false,
		    			   item_kind.a_item);
       	makeitemdetail(636+220,24+156, image_w, image_h,
		    			   1, 1, R.drawable.item, false,
		    			   item_kind.a_item);
       	makeitemdetail(678+220,44+156, image_w, image_h,
		    			   1, 1, R.drawable.item3, false,
		    			   item_kind.a_item);
       	
       	makeitemdetail(940+220,14+156, image_w, image_h,
		    			   1, 1, R.drawable.item, false,
		    			   item_kind.a_item);
       	makeitemdetail(1080+220,-26+156, image_w, image_h,
		    			   1, 1, R.drawable.item2, false,
		    			   item_kind.a_item);
       	makeitemdetail(1128+220,4+156, image_w, image_h,
		    			   1, 1, R.drawable.item3, false,
		    			   item_kind.a_item);
    	
       	makeitemdetail(1220+220,44+156, image_w, image_h,
		    			   1, 1, R.drawable.item, false,
		    			   item_kind.a_item);
       	makeitemdetail(1266+220,54+156, image_w, image_h,
		    			   1, 1, R.drawable.item2, false,
		    			   item_kind.a_item);
       	makeitemdetail(1318+220,8+156, image_w, image_h,
		    			   1, 1, R.drawable.item2, false,
		    			   item_kind.a_item);
       	makeitemdetail(1580+220,-16+156, image_w, image_h,
		    			   1, 1, R.drawable.item, false,
		    			   item_kind.a_item);
       	makeitemdetail(1620+220,-6+156, image_w, image_h,
		    			   1, 1, R.drawable.item3, false,
		    			   item_kind.a_item);
       
       	makeitemdetail(1798+220,-56+156, 40, 40,
		    			   6, 2, R.drawable.item_4, true,
		    			   item_kind.a_life);
       	
       	// From here on the y values are written as absolute numbers instead of offsets from 156.
       	makeitemdetail(1850+220,110, image_w, image_h,
		    			   1, 1, R.drawable.item, false,
		    			   item_kind.a_item);
       	makeitemdetail(2034+220,180, image_w, image_h,
		    			   1, 1, R.drawable.item2, false,
		    			   item_kind.a_item);
       	makeitemdetail(2088+220,200, image_w, image_h,
		    			   1, 1, R.drawable.item3, false,
		    			   item_kind.a_item);
      	makeitemdetail(2126+220,180, image_w, image_h,
		    			   1, 1, R.drawable.item2, false,
		    			   item_kind.a_item);
      	makeitemdetail(2180+220,200, image_w, image_h,
		    			   1, 1, R.drawable.item3, false,
		    			   item_kind.a_item);
     	makeitemdetail(2340+220,136, image_w, image_h,
		    			   1, 1, R.drawable.item3, false,
		    			   item_kind.a_item);
     	
     	makeitemdetail(2500+220,20, 40, 40,
 		    			   6, 2, R.drawable.item_4, true,
 		    			   item_kind.a_life);
     	
     	makeitemdetail(2660+220,40, image_w, image_h,
 		    			   1, 1, R.drawable.timer, false,
 		    			   item_kind.a_time);

		// The key goes through makeLovedetail rather than makeitemdetail and lands at (2658, 240).
		makeLovedetail(2658,48.f+192,40.f,40.f,1,1, R.drawable.key,false,item_kind.a_key);
    }
    public void MakeExit() {
    	// The exit is built by hand rather than through a helper. It is added to m_ShapeList and
    	// also kept in m_Exit, so it can be reached both with the other shapes and on its own.
    	TMyExit itm_obj = new TMyExit();
    	// The gate is 64 by 64 at (2960, 168), with a 1 by 3 frame grid and m_animate set to
    	// false.
    	itm_obj.SetBox(2960, 48+120, 64, 64,1,3);
        itm_obj.m_nowFrame = 0;
        itm_obj.m_animate_elaspe_time = 0.1f;
        itm_obj.m_animate = false;
        itm_obj.maketexture(m_gl, m_context, R.drawable.gate);
        itm_obj.m_Fix = true;
        itm_obj.Manager = this;
        itm_obj.m_Angle = 0;
        itm_obj.m_tok = 0;
        itm_obj.m_turnway = 1.0f;
        itm_obj.image_flag = true;
        itm_obj.m_shape = shape_kind.a_item;
		// m_rotate is copied from m_Angle only after m_Angle is set to 0, so this line must stay
		// below that assignment.
		itm_obj.m_rotate = itm_obj.m_Angle;
        m_ShapeList.Add(itm_obj);
        m_Exit = itm_obj;
        // The exittex marker is placed at y 48+184 = 232, which is 64 above the gate's y of 168.
        // This matches the gate's height of 64.
        MakeEffect(2960,48+184,64,16,1,1,
         		R.drawable.exittex,
         		false,
         		effect_kind.a_fix,0.1f,3.0f,false);
     }
    public void MakeBgEffect(){
    	// The six clouds use effect_kind.a_cloud with the last flag true. They differ only in
    	// position, size and the second float value (8, 10 or 15).
    	MakeEffect(800,240,64,32,1,1,
           		R.drawable.cloud,
           		false,
           		effect_kind.a_cloud,0.1f,8.0f,true);
    	MakeEffect(600,200,64,32,1,1,
           		R.drawable.cloud,
           		false,
           		effect_kind.a_cloud,0.1f,10.0f,true);
      	MakeEffect(700,220,100,52,1,1,
           		R.drawable.cloud,
           		false,
           		effect_kind.a_cloud,0.1f,15.0f,true);
  
      	MakeEffect(1500,260,64,32,1,1,
           		R.drawable.cloud,
           		false,
           		effect_kind.a_cloud,0.1f,15.0f,true);
    	MakeEffect(1600,240,80,46,1,1,
           		R.drawable.cloud,
           		false,
           		effect_kind.a_cloud,0.1f,10.0f,true);
      	MakeEffect(1650,200,100,52,1,1,
           		R.drawable.cloud,
           		false,
           		effect_kind.a_cloud,0.1f,8.0f,true);
      	
    	// The tree, sunflower and sign effects mix fixed, rotating and reverse-rotating kinds. All
    	// of them use 0.1f and 3.0f, and they vary in the two boolean flags.
    	MakeEffect(124,98,128,80,1,1,
           		R.drawable.e_objtree3,
           		true,
           		effect_kind.a_rev_rotate,0.1f,
           		3.0f
           		,true);
    	MakeEffect(1148,140,32,32,1,1,
          		R.drawable.e_sunflower,
          		false,
          		effect_kind.a_fix,0.1f,
          		3.0f
          		,true);
    	MakeEffect(1250,90,128,128,1,1,
          		R.drawable.e_objtree,
          		true,
          		effect_kind.a_rotate10,0.1f,
          		3.0f,
          		false);
    	
    	MakeEffect(2190,154,32,32,1,1,
          		R.drawable.e_sunflower,
          		true,
          		effect_kind.a_fix,0.1f,
          		3.0f,
          		true);
    	MakeEffect(2230,154,128,80,1,1,
          		R.drawable.e_objtree3,
          		true,
          		effect_kind.a_rev_rotate,0.1f,
          		3.0f
          		,true);
    	MakeEffect(2420,156,32,40,1,1,
          		R.drawable.e_8,
          		true,
          		effect_kind.a_fix,0.1f,3.0f,false);
    	MakeEffect(2800,20,126,126,1,1,
          		R.drawable.e_objtree2,
          		false,
          		effect_kind.a_rotate10,0.1f,3.0f,false);
    }
    public void SetStage(){
    	// The time limit is stored in m_static_max_sec and copied into m_max_sec.
    	m_static_max_sec = 60;
    	m_max_sec = m_static_max_sec;
        // The builders run in a fixed order: background, effects, exit, barriers, then the
        // inherited MakeRect, walls, items, then the inherited time, UI, score and fade setup.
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
		// The start time is read only after every object has been built. loading_flag is then
		// cleared as the last step.
		m_nowtime = SystemClock.uptimeMillis();
		m_owner.loading_flag = false;
    }
}
