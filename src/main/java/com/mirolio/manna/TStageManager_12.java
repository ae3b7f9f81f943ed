/*
 * Builds one stage by feeding fixed layout numbers to builder methods inherited from
 * TStageManager. The constructor sets the level size, the box start point and the next stage
 * number. SetStage then calls the Make methods in a set order: background, effects, exit,
 * barriers, walls and items, then timer, UI, score and fade. After that it records the start time
 * and clears the owner's loading flag. SetCamera keeps the view on m_Box and holds it inside the
 * level_width by level_height area.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager_12 extends TStageManager{
	public TStageManager_12(){
		
	}
	public TStageManager_12(GL10 g,Context c,TCollision collision,TRender r,TTotalManager total_manager){
		super(g,c,collision,r,total_manager);
		// Number of the stage that follows this one. level_width and level_height below set the
		// limits that SetCamera clamps against.
		nextstagenumber=13;
		level_width=1240;
		level_height=600;
		m_box_start_x=50;
		m_box_start_y=150;	
	}
	public void MakeBackGround(){
		// m_owner.m_lan_korea picks either the Korean or the other version of the same 256 by 256
		// image. Position and every other argument are the same in both branches.
		if(m_owner.m_lan_korea==false){
			MakeDetailBackGround(m_owner.screen_width-128, 64, 256, 256, 1, 1,  R.drawable.q_e_1_12, false, 0.01f,0, 0, 0, shape_kind.a_effect);
		}else{
			MakeDetailBackGround(m_owner.screen_width-128, 64, 256, 256, 1, 1,  R.drawable.q_1_12, false, 0.01f,0, 0, 0, shape_kind.a_effect);
		}
		
		// The background strip starts at the origin, is twice the screen width wide and is 320
		// high.
		MakeDetailBackGround(0, 0, m_owner.screen_width*2, 320, 1, 1,  R.drawable.bx_1_1, false, 0.01f,0, 0, 0, shape_kind.a_effect);
		
	}
	public void nextStage(){
		super.nextStage();
	}
	public void SetCamera(){
		// The box centre is offset by 240 and 300, then clamped to 0 through level_width-240 and 0
		// through level_height-300. For example, centre x 1300 gives 1060, which is cut to 1000.
		// Centre y 150 gives -150, which is raised to 0.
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
		makewalldetail(0, 0, 250, 70, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		
		makewalldetail(294, 0, 50, 230, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(230, 112,178, 50, 1, 1,  R.drawable.bg, false, 0.01f,0, 20, 1, shape_kind.a_move_wall);
		
		makewalldetail(420, 0, 234, 70, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		
		makewalldetail(585, 0, 70,132, 1, 1,  R.drawable.bg, false, 0.01f,-45, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(632, 62, 70,132, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
	
		makewalldetail(750, 0, 40, 250, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(700, 154, 136, 40, 1, 1,  R.drawable.bg, false, 0.01f,0, 10, 1, shape_kind.a_move_wall);
		
		makewalldetail(620, 0, 234, 70, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);

		makewalldetail(832, 62,70,132, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(868, 0, 70,132, 1, 1,  R.drawable.bg, false, 0.01f,45, 0, 0, shape_kind.a_fix_wall);

		makewalldetail(832, 0, 300, 70, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(1075, 34, 232,70, 1, 1,  R.drawable.bg, false, 0.01f,30, 0, 0, shape_kind.a_fix_wall);
		makewalldetail(1276, 78, 232,70, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);
		
		// The 700-high block at x 1460 bounds the right side, and the block at x -90 ends at x 0
		// on the left.
		makewalldetail(1460, 0, 100,700, 1, 1,  R.drawable.bg, false, 0.01f,0, 0, 0, shape_kind.a_fix_wall);		
	}
	public  void MakeItem(){
		makeitemdetail(136, 94,32, 32, 1, 1, R.drawable.item, false, item_kind.a_item);
		makeitemdetail(180, 138,32, 32, 1, 1, R.drawable.item2, false, item_kind.a_item);
		makeitemdetail(302, 240, 32,32, 1, 1, R.drawable.item, false, item_kind.a_item);
		makeitemdetail(426, 138, 32,32, 1, 1, R.drawable.item2, false, item_kind.a_item);
		makeitemdetail(460, 94, 32,32, 1, 1, R.drawable.item3, false, item_kind.a_item);
		makeitemdetail(514, 122, 32,32, 1, 1, R.drawable.item, false, item_kind.a_item);
		
		// This is the only item with a 6 by 2 frame grid, the true flag and the a_life kind. Every
		// other item uses 1 by 1 and false.
		makeitemdetail(578, 158, 40,40, 6, 2,  R.drawable.item_4, true, item_kind.a_life);
		
		makeitemdetail(750, 264, 32,32, 1, 1, R.drawable.item3, false, item_kind.a_item);
		makeitemdetail(920, 122, 32,32, 1, 1, R.drawable.item, false, item_kind.a_item);
		makeitemdetail(998, 94, 32,32, 1, 1, R.drawable.item2, false, item_kind.a_item);
		makeitemdetail(1052, 94, 32,32, 1, 1, R.drawable.item2, false, item_kind.a_item);
		makeitemdetail(1152, 122, 32,32, 1, 1, R.drawable.item2, false, item_kind.a_item);
		// The key is made through makeLovedetail, not makeitemdetail. It sits at x 1300, just
		// before the exit at x 1400.
		makeLovedetail(1300, 158, 40,40, 1, 1, R.drawable.key, false, item_kind.a_key);
	}
	public void MakeExit(){
		TMyExit itm_obj=new TMyExit();
		// The exit is built by hand: 64 by 64 with a 1 by 3 frame layout. Its texture uses the
		// m_gl and m_context set by the base constructor. It is then added to m_ShapeList and also
		// kept in m_Exit.
		itm_obj.SetBox(1400, 146, 64, 64, 1, 3);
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
		// m_rotate is copied after m_Angle has been set to 0, so it also starts at 0.
		itm_obj.m_rotate=itm_obj.m_Angle;
		m_ShapeList.Add(itm_obj);
		m_Exit=itm_obj;
		
		// The exit marker is placed one exit height above the exit: 146 + 64 = 210.
		MakeEffect(1400, 210, 64, 16, 1, 1,   R.drawable.exittex, false, effect_kind.a_fix,0.1f, 3, false);
	}
	public void  MakeBarrier(){
		// Both barriers have identical position and settings, one a_soldire and one a_bush, so
		// they overlap exactly.
		makebarrierdetail(966, 68, 64, 16, 1, 1,  R.drawable.bush, false, barrier_kind.a_soldire,0.03f, 5);	
		makebarrierdetail(966, 68, 64, 16, 1, 1,  R.drawable.bush, false, barrier_kind.a_bush,0.03f, 5);	
	}
	public void MakeBgEffect(){
		MakeEffect(400, 220, 64, 32, 1, 1,   R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 10, true);
		MakeEffect(600, 180, 64, 32, 1, 1,   R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 14, true);
		MakeEffect(500, 200, 100, 52, 1, 1,   R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 8, true);
		
		MakeEffect(1200, 220, 64, 32, 1, 1,   R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 16, true);
		MakeEffect(1000, 180, 100, 52, 1, 1,  R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 12, true);
		MakeEffect(1050, 160, 128, 64, 1, 1,  R.drawable.cloud, false, effect_kind.a_cloud,0.1f, 8, true);
		
		// These decorations sit at y 68, level with the top of the 70-high floor walls. The one at
		// y 142 rests on the raised ledge near x 1276.
		MakeEffect(100, 68, 126, 126, 1, 1,  R.drawable.e_objtree2, false, effect_kind.a_rotate10,0.1f, 3, false);
		MakeEffect(450, 68, 32,32, 1, 1,   R.drawable.e_sunflower, false, effect_kind.a_fix,0.1f, 3, false);
		MakeEffect(500, 68, 30,64, 1, 1,   R.drawable.e_mushurum, false, effect_kind.a_rotate10,0.1f, 8, true);
		MakeEffect(1080, 68, 128,128, 1, 1,   R.drawable.e_objtree, false, effect_kind.a_rotate10,0.1f, 3, false);
		MakeEffect(1270, 142, 128,32, 1, 1,   R.drawable.e_12, false, effect_kind.a_fix,0.1f, 3, false);
		
		MakeEffect(1320, 138, 64,96, 1, 1,  R.drawable.e_3, true, effect_kind.a_fix,0.1f, 3, true);
	}
	public  void SetStage(){
		// The limit starts at 60, and m_max_sec takes the same value.
		m_static_max_sec=60;
		m_max_sec=m_static_max_sec;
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
		// The timestamp is taken only after every Make call, and loading_flag is cleared last.
		m_nowtime = SystemClock.uptimeMillis();	
		m_owner.loading_flag=false;		
	}
}
