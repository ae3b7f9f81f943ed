/*
 * Builds and runs the second stage on top of TStageManager. The constructor sets the level size,
 * the box start position and the time limit, and names stage 3 as the next one; SetStage then
 * creates every layer of the level in one pass. Background, decorative effects, exit gate,
 * barriers, walls and items are each placed at fixed level coordinates by their own builder.
 * SetCamera keeps the view inside the level bounds as the box moves. SetStage ends by clearing the
 * owner's loading_flag, which lets TTotalManager.Draw switch from the menu path to this stage.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageTwoManager extends TStageManager
{

	
	/**
	 * Sets none of this stage's values; only the superclass's no-argument constructor runs.
	 */
	public TStageTwoManager()
    {
    	
    	
    }
	public TStageTwoManager(GL10 m_g, Context m_c,TCollision m_collision, TRender render,TTotalManager m_t)
   	{
	   
		super(m_g,m_c,m_collision,render,m_t);	
		
		
		// Matches case 3 in TTotalManager.nextStage, which builds TStageManager_3.
		nextstagenumber = 3;
		
		 // Level size that SetCamera clamps against: 1700 wide, 600 high.
		 level_width = 1700;
		 level_height = 600;
		  
		  
		  // Start position for the box; SetStage sets m_max_sec to 60 again.
		  m_box_start_x = 50.0f;
		  m_box_start_y = 150.0f;
		  m_max_sec = 60;
		 
	   	}
    public void MakeBackGround()
    {
  	
  	// 가장 뒤 배경
  	
  	if(m_owner.m_lan_korea == false)
  		this.MakeDetailBackGround(m_owner.screen_width-128.0f,64,256.0f,256.0f,1,1,R.drawable.q_e_1_2,false,0.01f,0.0f,0,0,shape_kind.a_effect);
  		else
  		this.MakeDetailBackGround(m_owner.screen_width-128.0f,64,256.0f,256.0f,1,1,R.drawable.q_1_2,false,0.01f,0.0f,0,0,shape_kind.a_effect);
  	
  	// 중간 배경
  	this.MakeDetailBackGround(0,0,m_owner.screen_width*2,320,1,1,R.drawable.bx_2_2,false,0.01f,0.0f,0,0,shape_kind.a_effect);
    	 
    }
    public void nextStage ()
    {
    
	  // Adds nothing, so the superclass handles the transition.
	  super.nextStage();
    }
    
    public void SetCamera()
    {
   	 // Before clamping, the camera origin trails the box centre by 240 horizontally and 300
   	 // vertically.
   	 m_camera_x = m_Box.m_center_position.x  - 240;
   	 m_camera_y = m_Box.m_center_position.y -300;

   	 // The lower clamps run before the upper ones. A box at x 1800 gives 1560, which is capped to
   	 // 1700-240 = 1460. A box at y 150 gives -150, which is raised to 0. With level_height 600 the
   	 // vertical range is 0 to 300.
   	 if(m_camera_x < 0)
   	 	m_camera_x = 0;
   	 if(m_camera_y < 0)
   		 m_camera_y = 0;
   	 
   if(m_camera_x > level_width - 240)
   	 	m_camera_x = level_width - 240;
   	 if(m_camera_y > level_height -300)
   		 m_camera_y = level_height - 300;

   	 
    }
    public void MakeWall()
    {
   	 // Every wall below shares type 0, the bg image and shape a_fix_wall. The calls differ only in
   	 // their position and size numbers and in the tenth argument.
   	 int m_type = 0;
   	 int image_id;
   	 image_id = R.drawable.bg;
   	 
     // This wall and the one at 1900 lie outside the 0 to 1700 span of level_width, one on each
     // side.
     makewalldetail(-90,0,90,580,1,1,image_id,false,0.01f,0.0f,0,m_type,shape_kind.a_fix_wall);
   	 makewalldetail(0,0,300,100,1,1,image_id,false,0.01f,0.0f,0,m_type,shape_kind.a_fix_wall);
   	 // This wall and the ones at 1200 and 1900 pass a non-zero tenth argument (10, 5 and -5);
   	 // every other wall passes 0.
   	 makewalldetail(250,0,400,100,1,1,image_id,false,0.01f,10.0f,0,m_type,shape_kind.a_fix_wall);
   	 makewalldetail(500,0,600,50,1,1,image_id,false,0.01f,0.0f,0,m_type,shape_kind.a_fix_wall);
   	 
   	 makewalldetail(1024,0,200,100,1,1,image_id,false,0.01f,0.0f,0,m_type,shape_kind.a_fix_wall);
   	 makewalldetail(1200,10,300,100,1,1,image_id,false,0.01f,5.0f,0,m_type,shape_kind.a_fix_wall);
   	 makewalldetail(1400,0,500,100,1,1,image_id,false,0.01f,0.0f,0,m_type,shape_kind.a_fix_wall);
   	 
   	 makewalldetail(1900,0,100,580,1,1,image_id,false,0.01f,-5.0f,0,m_type,shape_kind.a_fix_wall);
   	 
    }

  	  public void MakeBgEffect()
  	  {
  		 // Clouds use effect_kind.a_cloud and pass true as the last argument. The ground
  		 // decorations below pass false, except the a_rev_rotate tree at 1270.
  		 MakeEffect(800,220,64,32,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,20.0f,true);
  		 MakeEffect(600,180,64,32,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,10.0f,true);

  		 MakeEffect(700,200,100,52,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,30.0f,true);
  		 
  		 MakeEffect(1500,220,64,32,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,20.0f,true);
  		 MakeEffect(1600,180,100,52,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,10.0f,true);

  		 MakeEffect(1650,160,128,64,1,1,R.drawable.cloud,false,effect_kind.a_cloud,0.1f,8.0f,true);
  		 
  		 MakeEffect(170,98,128,80,1,1,R.drawable.e_objtree3,false,effect_kind.a_rotate10,0.1f,3.0f,false);
  		 MakeEffect(350,80,64,30,1,1,R.drawable.e_flower,false,effect_kind.a_fix,0.1f,3.0f,false);
  		
  		 MakeEffect(576,128,128,128,1,1,R.drawable.e_objtree,false,effect_kind.a_rotate10,0.1f,3.0f,false);
  		 MakeEffect(600,48,128,16,1,1,R.drawable.e_fense,false,effect_kind.a_fix,0.1f,3.0f,false);
  		 MakeEffect(700,48,128,16,1,1,R.drawable.e_fense,false,effect_kind.a_fix,0.1f,3.0f,false);
  		 MakeEffect(904,48,32,32,1,1,R.drawable.e_sunflower,false,effect_kind.a_fix,0.1f,3.0f,false);
  		 MakeEffect(1006,48,64,38,1,1,R.drawable.e_stone,false,effect_kind.a_fix,0.1f,3.0f,false);
  		 MakeEffect(1200,96,32,32,1,1,R.drawable.e_sunflower,false,effect_kind.a_fix,0.1f,3.0f,false);
  		 
  		 MakeEffect(1270,105,128,80,1,1,R.drawable.e_objtree3,false,effect_kind.a_rev_rotate,0.1f,3.0f,true);
  		 MakeEffect(1410,120,126,126,1,1,R.drawable.e_objtree2,false,effect_kind.a_rotate10,0.1f,3.0f,false);
  		 MakeEffect(1600,98,32,96,1,1,R.drawable.e_baby,false,effect_kind.a_fix,0.1f,3.0f,false);
  		 MakeEffect(1632,98,128,32,1,1,R.drawable.e_12,false,effect_kind.a_fix,0.1f,3.0f,false);
  		
  	  }
    public void MakeBarrier()
    {
   	 // Bushes pass 1 and 1 and false, while the three falling stars pass 6 and 1 and true in the
   	 // same positions.
   	 makebarrierdetail(1100,100,64,16,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5);
   	makebarrierdetail(1300,500,40,60,6,1,R.drawable.fallingstar_2,true,barrier_kind.a_fall_down,0.1f,30);
  		makebarrierdetail(1500,400,40,60,6,1,R.drawable.fallingstar_2,true,barrier_kind.a_fall_down,0.1f,30);
  		makebarrierdetail(1550,450,40,60,6,1,R.drawable.fallingstar_2,true,barrier_kind.a_fall_down,0.1f,6030);

   
   	makebarrierdetail(1500,100,64,16,1,1,R.drawable.bush,false,barrier_kind.a_bush,0.03f,5);


    }
    
    
    public void MakeItem()
    {
    
    	float image_w =32.0f, image_h = 32.0f;
  		// Only this first item passes true as the eighth argument; the rest pass false.
  		makeitemdetail(310,100,image_w,image_h,1,1,R.drawable.item,true,item_kind.a_item); 
   		makeitemdetail(368,105,image_w,image_h,1,1,R.drawable.item2,false,item_kind.a_item); 
    	makeitemdetail(428,110,image_w,image_h,1,1,R.drawable.item3,false,item_kind.a_item); 
   		
    	makeitemdetail(676,60,image_w,image_h,1,1,R.drawable.item2,false,item_kind.a_item); 
    	// item_kind sets each pickup's role: one a_time here, one a_life at 1204 and one a_key at
    	// 1500; all the others are a_item.
    	makeitemdetail(734,60,image_w,image_h,1,1,R.drawable.timer,false,item_kind.a_time); 
    	makeitemdetail(794,60,image_w,image_h,1,1,R.drawable.item2,false,item_kind.a_item); 
    	makeitemdetail(870,60,image_w,image_h,1,1,R.drawable.item3,false,item_kind.a_item); 

    	makeitemdetail(1098,160,image_w,image_h,1,1,R.drawable.item,false,item_kind.a_item); 
    	makeitemdetail(1156,170,image_w,image_h,1,1,R.drawable.item2,false,item_kind.a_item); 
    	makeitemdetail(1204,160,image_w,image_h,1,1,R.drawable.item3,false,item_kind.a_life); 
    	
    	makeitemdetail(1250,150,image_w,image_h,1,1,R.drawable.item,false,item_kind.a_item); 
    	makeitemdetail(1300,150,image_w,image_h,1,1,R.drawable.item2,false,item_kind.a_item); 
    	makeitemdetail(1350,180,image_w,image_h,1,1,R.drawable.item3,false,item_kind.a_item); 
    	makeitemdetail(1400,150,image_w,image_h,1,1,R.drawable.item,false,item_kind.a_item); 
    	makeitemdetail(1450,180,image_w,image_h,1,1,R.drawable.item2,false,item_kind.a_item); 
    	 // The key goes through makeLovedetail instead of makeitemdetail and is larger, at 40 by
    	 // 40.
    	 makeLovedetail(1500,150,40,40,1,1,R.drawable.key,false,item_kind.a_key);
    	makeitemdetail(1650,150,image_w,image_h,1,1,R.drawable.item2,false,item_kind.a_item); 

    }
    public void MakeExit()
    {
   	 
   	 
   	 // Built by hand here so that the same object can be stored in m_Exit as well as in the shape
   	 // list.
   	 TMyExit itm_obj = new TMyExit();
   	 
   	 
   	 itm_obj.SetBox(1800, 100, 64, 64,1,3);
   	 
   	 itm_obj.m_nowFrame = 0;
   	 itm_obj.m_animate_elaspe_time  = 0.1f;
   	 // With animation off, the gate stays on frame 0.
   	 itm_obj.m_animate = false;
   	 itm_obj.maketexture(m_gl,m_context,R.drawable.gate);
   	 
   	 itm_obj.m_Fix = true;
   	 itm_obj.Manager = this;
   	 itm_obj.m_Angle = 0.0f;
   	 itm_obj.m_tok = 0;
   	 itm_obj.m_turnway = 1.0f;
   	 itm_obj.image_flag = true;
   	 itm_obj.m_shape = shape_kind.a_item;
   	 itm_obj.m_rotate = itm_obj.m_Angle;
   	 m_ShapeList.Add(itm_obj);
   	 m_Exit = itm_obj;
   	 
   	 // The label sits at y 164, which is the gate's y of 100 plus its 64 box size.
   	 MakeEffect(1800,164,64,16,1,1,R.drawable.exittex,false,effect_kind.a_fix,0.1f,3.0f,false);
   	 
    }
    public void SetStage()
    {
    
    
   	 m_static_max_sec = 60;// 제한시간 
   	 // Resets the constructor's m_max_sec, so the limit comes from m_static_max_sec.
   	 m_max_sec = m_static_max_sec;
   	 
   	 // The builders run in this order. MakeRect, MakeTime, MakeUI, MakeScore and MakeFade are not
   	 // defined in this class, so they are inherited.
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
			
					
				
		// Stamped after every object exists, so the time base starts once building is done.
		m_nowtime = SystemClock.uptimeMillis(); // the time now
		
		
		// Clearing the owner's flag makes TTotalManager.Draw and onTouchEvent stop using the menu
		// path.
		m_owner.loading_flag = false;
				

	   	 
    }
    
    
}
