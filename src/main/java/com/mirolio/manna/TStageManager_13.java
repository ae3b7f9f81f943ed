/*
 * Builds a small stage by giving layout numbers to builder methods inherited from TStageManager.
 * The constructor sets a level only 464 wide and sets the next stage number to 0. SetStage builds
 * background, effects, exit, items and walls in that order, then timer, UI, score and fade. It
 * then records the start time and clears the loading flag. Most items use the a_falldown kind, and
 * the key uses a_fallkey.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_13 extends TStageManager{
	public TStageManager_13(){
		
	}
	public TStageManager_13(GL10 g,Context c,TCollision collision,TRender r,TTotalManager total_manager){
		super(g,c,collision,r,total_manager);
		nextstagenumber=0;
		// With a width of 464, SetCamera can move the view only from x 0 to x 224.
		level_width=464;	
		level_height=600;
		m_box_start_x=50;
		m_box_start_y=150;
	
	}
	public void MakeBackGround(){

		if(m_owner.m_lan_korea==false){
			MakeDetailBackGround(m_owner.screen_width-128, 64, 256, 256, 1, 1,  R.drawable.q_e_1_13, false, 0.01f,0, 0, 0, shape_kind.a_effect);
		}else{
			MakeDetailBackGround(m_owner.screen_width-128, 64, 256, 256, 1, 1,  R.drawable.q_1_13, false, 0.01f,0, 0, 0, shape_kind.a_effect);
			
		}
		MakeDetailBackGround(0, 0, m_owner.screen_width*2, 320, 1, 1,  R.drawable.bx_7_7, false, 0.01f,0, 0, 0, shape_kind.a_effect);
		
	}
	public void nextStage(){
		super.nextStage();
	}
	public void SetCamera(){
		// The clamp works as in the other stages. Centre x 450 gives 210, which is kept. Centre x
		// 600 gives 360, which is cut to 224. Centre y 150 gives -150, which is raised to 0.
		m_camera_x=m_Box.m_center_position.x-240;
		m_camera_y=m_Box.m_center_position.y-300;	
		
		if(m_camera_x<0){m_camera_x=0;}
		if(m_camera_y<0){m_camera_y=0;}
		if(m_camera_x>level_width-240){
			m_camera_x=level_width-240;
		}
		if(m_camera_y>level_height-300){m_camera_y=level_height-300;}
	}
	public void MakeWall(){
		makewalldetail(-90, 0, 90, 580, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		// A single 1740 by 100 floor carries the whole stage, so its top is at y 100. The wall at
		// x 700 bounds the right side.
		makewalldetail(0, 0, 1740, 100, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(700, 0, 100, 580, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);


	}
	public  void MakeItem(){
		// The falling items start from y 360 to y 699, above the floor top at y 100.
		makeitemdetail(160, 380, 32, 32, 1, 1, R.drawable.item3, false, item_kind.a_falldown);
		makeitemdetail(208, 500, 32, 32, 1, 1, R.drawable.item2, false, item_kind.a_falldown);
		makeitemdetail(306, 430, 32, 32, 1, 1, R.drawable.item3, false, item_kind.a_falldown);
		makeitemdetail(220, 480, 32, 32, 1, 1, R.drawable.item2, false, item_kind.a_falldown);
		makeitemdetail(268, 699, 32, 32, 1, 1, R.drawable.item3, false, item_kind.a_falldown);
		
		// The only a_time item, a timer placed at y 98 near the floor top.
		makeitemdetail(362, 98, 32, 32, 1, 1, R.drawable.timer, false, item_kind.a_time);
		
		makeitemdetail(388, 400, 32, 32, 1, 1, R.drawable.item2, false, item_kind.a_falldown);
		makeitemdetail(400, 360, 32, 32, 1, 1, R.drawable.item3, false, item_kind.a_falldown);
		makeitemdetail(450, 600, 32, 32, 1, 1, R.drawable.item, false, item_kind.a_falldown);
		
		makeitemdetail(480, 410, 32, 32, 1, 1, R.drawable.item2, false, item_kind.a_falldown);
		makeitemdetail(490, 370, 32, 32, 1, 1, R.drawable.item2, false, item_kind.a_falldown);

		makeitemdetail(520, 420, 32, 32, 1, 1, R.drawable.item3, false, item_kind.a_falldown);
		makeitemdetail(530, 420, 32, 32, 1, 1, R.drawable.item, false, item_kind.a_falldown);
		makeitemdetail(540, 480, 32, 32, 1, 1, R.drawable.item3, false, item_kind.a_falldown);
		makeitemdetail(560, 600, 32, 32, 1, 1, R.drawable.item, false, item_kind.a_falldown);
		makeitemdetail(580, 450, 32, 32, 1, 1, R.drawable.item2, false, item_kind.a_falldown);
		
		
		// The key has the highest start of any object, y 950.
		makeLovedetail(750, 950, 40,40, 1, 1,  R.drawable.key, false, item_kind.a_fallkey);
	}
	public void MakeExit(){
		TMyExit itm_obj=new TMyExit();
		// The exit sits at y 100, on the floor top. Its marker is at 100 + 64 = 164.
		itm_obj.SetBox(450, 100, 64, 64, 1, 3);
		itm_obj.m_nowFrame=0;
		itm_obj.m_animate_elaspe_time=0.1f;
		itm_obj.m_animate=false;
		itm_obj.maketexture(m_gl, m_context, R.drawable.gate);
		itm_obj.m_Fix=true;
		itm_obj.Manager=this;
		itm_obj.m_Angle=0;
		itm_obj.m_tok=0;
		itm_obj.m_turnway=1;
		itm_obj.image_flag=true;
		itm_obj.m_shape=shape_kind.a_item;
		itm_obj.m_rotate=itm_obj.m_Angle;
		m_ShapeList.Add(itm_obj);
		m_Exit=itm_obj;
		MakeEffect(450, 164, 64, 16, 1, 1,   R.drawable.heaven, false, effect_kind.a_fix,0.1f, 3, false);
			
	}
	public void MakeBgEffect(){
		MakeEffect(400, 220, 64, 32, 1, 1,   R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 10, true);
		MakeEffect(600, 180, 64, 32, 1, 1,   R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 14, true);
		MakeEffect(500, 200, 100, 52, 1, 1,   R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 8, true);
	}
	public  void SetStage(){
		// The time limit is 60 seconds again.
		m_static_max_sec=60;
		m_max_sec=m_static_max_sec;
		MakeBackGround();
		MakeBgEffect();
		MakeExit();
		// Unlike stage 12, no barriers are made, and items are built before walls.
		MakeRect();
		MakeItem();
		MakeWall();
		MakeTime();
		MakeUI();
		MakeScore();
		MakeFade();
		// The start time is recorded after construction, then loading_flag is cleared.
		m_nowtime = SystemClock.uptimeMillis();	
		m_owner.loading_flag=false;
	}
}
