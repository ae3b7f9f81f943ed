/*
 * Runs one stage of a 2D game on OpenGL ES. It builds the level, HUD and touch buttons, then
 * advances and draws them each frame and turns touches into commands for the player box. The
 * constructor builds everything through SetStage. After that the caller drives Process and Draw
 * each frame and forwards touches to onTouchEvent. Process measures real time itself and runs the
 * countdown. When m_Box dies it either respawns the stage through restart or, once stage_clear is
 * set, plays the timed tally in nextStage and then asks m_owner for the next stage. Menu buttons
 * set onpause and gomenuflag, which make Draw show only the loading image and then ask m_owner for
 * stage 0.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class TStageManager {
	public int now_bell;
	public GL10 m_gl;
	public Context m_context;
	public TShapeList m_ShapeList;
	public TShapeList m_Ui;
	protected TMyShape LeftButton;
	protected TMyShape RightButton;
	protected TMyShape JumpButton;
	protected TMyShape MenuButton;
	protected TMyShape MenuGoButton;
	protected TMyShape MenuBackButton;	
	protected TMyShape PrevButton;
	protected TMyShape PrevButton2;
	/**
	 * Uptime stamps in milliseconds from SystemClock. Process moves m_nowtime into m_prevtime each
	 * frame, and their difference gives m_delta.
	 */
	public	long m_nowtime;
	public long m_prevtime;
	/**
	 * Lower-left corner of the view in level coordinates. SetCamera keeps it within
	 * 0..level_width-240 and 0..level_height-300, and Draw zeroes it while leaving for the menu.
	 */
	public float m_camera_x;
	public float m_camera_y;
	/**
	 * Points of the current attempt. restart sets it back to 0, and nextStage adds it into
	 * m_total_score.
	 */
	public int m_score;
	/**
	 * Tally built by nextStage: seconds left plus m_score, then m_box_life. It starts at 0 in the
	 * constructor, and restart leaves it as it is.
	 */
	private int m_total_score;
    /**
     * Spawn point of m_Box, used by MakeRect to build the box and by restart to respawn it.
     */
    public float m_box_start_x = 50;
    public float m_box_start_y = 150;
	public TMyRect m_Box;
	public TCollision collision;
	/**
	 * The constructor overwrites these initializers and sets level_width to 1500, which is the
	 * value SetCamera clamps against.
	 */
	public float level_width = 932;
	public float level_height = 600;
	/**
	 * Set on release of MenuGoButton. From then on Process advances m_elasped_time, and Draw shows
	 * only itm and calls nextgoMenu after one second.
	 */
	protected boolean gomenuflag = false;
	/**
	 * Seconds counter shared by three timed sequences: the respawn delay in restart, the clear
	 * tally in nextStage, and the menu-exit delay in Draw. restart and nextStage reset it to 0
	 * when they finish.
	 */
	protected float m_elasped_time = 0;
	protected TTotalManager m_owner;
	/**
	 * Latch set when a press starts a jump and cleared when the jump button is released, so
	 * holding the button gives one jump rather than one per event.
	 */
	private boolean m_jump_push = false;
	public boolean touch;
	public	TRender Render;
	/**
	 * Full-screen fade shape. nextStage shows it from the 4-second step, and restart hides it
	 * again.
	 */
	protected TGameFadeout m_fade;
	public TShapeList m_EffectList;
	/**
	 * Kept so that restart can return the exit to closed at frame 0.
	 */
	public TMyExit m_Exit;
	/**
	 * Loading image built by the constructor and drawn only by Draw's gomenuflag branch; it is not
	 * in any shape list.
	 */
	public TMyShape itm;
	/**
	 * Effect taken from m_owner and moved next to m_Box on each left, right or jump press, with
	 * its animation restarted at frame 0.
	 */
	protected TMyEffect m_Jeffect;
	/**
	 * While true, Process counts m_max_sec down once per second. restart and nextStage clear it,
	 * and nothing in this class sets it to true.
	 */
	public boolean m_time_limit;
	public	TMyScore m_score_image;
	public	TMyScore m_sec_10;
	public	TMyScore m_sec_1;
	/**
	 * Seconds left on the countdown, shown through m_sec_10 and m_sec_1. It can fall to -1, which
	 * is what triggers time over in Process.
	 */
	public int m_max_sec;
	private TMyScore m_digit_1;
	private TMyScore m_digit_10;
	private TMyScore m_total_score_image;
	private TMyScore m_total_digit_1;
	private TMyScore m_total_digit_10;	
	/**
	 * Once true, onTouchEvent ignores every touch, and a dead m_Box leads to nextStage instead of
	 * restart. Releasing MenuGoButton also sets it.
	 */
	protected 	boolean  stage_clear = false;
	/**
	 * Seconds between the two latest Process calls, measured from SystemClock uptime.
	 */
	public float m_delta;
	public	TMyScore m_timer_image;
	/**
	 * Fraction of a second that the countdown in Process carries from frame to frame.
	 */
	private 	float m_stimulate_sec;
	private TMyScore m_timeover;
	private TMyScore m_clear_image;
	public TMyScore m_box_life_image;
	public TMyScore m_box_life_digit_1;
	public	TMyScore m_txt_life_image;	
	public TMyScore m_txt_item_image;	
	public TMyScore m_txt_time_image;		
	/**
	 * Lives count shown by m_box_life_digit_1. It starts at 3, restart sets it back to 3, and
	 * nextStage adds it to the total as a bonus.
	 */
	protected 	int m_box_life;
	/**
	 * While true, Process skips the countdown and the Process of both shape lists, but still runs
	 * the menu-exit timer and the camera.
	 */
	private 	boolean onpause = false;
	/**
	 * Starting seconds of the stage, 30 in SetStage, copied back into m_max_sec by restart.
	 */
	protected 	int m_static_max_sec;
	/**
	 * Number passed to m_owner.nextStage when the clear sequence ends; the constructor sets it to
	 * 2.
	 */
	protected int nextstagenumber;	
    /**
     * Builds no lists or shapes and leaves every field at its initializer or Java default.
     */
    public TStageManager(){
    	
    }
	/**
	 * Stores the GL handle, context, collision helper, renderer and owner, and resets all state
	 * flags. It then builds the loading image and the whole stage. m_owner must already hold
	 * m_EffectList and m_Jeffect, because both are read here before SetStage runs.
	 */
	public TStageManager (GL10 m_g,Context m_c,TCollision m_collision,TRender r,TTotalManager m_t){
		m_ShapeList = new TShapeList(100); 
		m_Ui= new TShapeList(3);
		m_box_life = 3;
		nextstagenumber=2;
		m_total_score = 0;
		stage_clear = false;
		m_time_limit = false;
		gomenuflag = false;
		onpause = false;
		m_elasped_time = 0;
        m_gl = m_g;
        level_width=1500;
        level_height = 600;
        m_box_start_x = 50;
        m_box_start_y = 150;
        m_context = m_c;
        m_jump_push = false;
        touch = false;
        now_bell = 0;
        Render = r;
        m_owner = m_t;
        m_score = 0;
        // These are the owner's own objects, not new ones, and Process and Draw also work through
        // m_owner.m_EffectList.
        m_EffectList = m_owner.m_EffectList; 
        PrevButton = null ;
        PrevButton2 = null ;
        m_camera_x = 0;
        m_camera_y = 0;
        collision = m_collision;
        m_delta = 0;
        m_Jeffect = m_owner.m_Jeffect;
	     
       // Points the Manager field of every effect in the shared list at this instance, so they
       // refer to the stage now being built.
       for(int i = 0 ; i < m_EffectList.GetCount() ; i++)
       {
       	TMyShape rect_obj = m_EffectList.GetItem(i);
  	     rect_obj.Manager = this;
       }        	         
       
        // The loading image sits at x screen_width-32, y 151 (160 minus 9), 64 by 18, and animates
        // at 0.1 s per frame.
        itm = new TMyEffect();
        itm.SetBox(m_owner.screen_width-32, 160-9,64, 18, 1,1);
        itm.m_nowFrame = 0;
        itm.m_animate_elaspe_time = 0.1f;
        itm.m_animate = true;
        itm.maketexture(m_gl, m_context, R.drawable.loading_word);
        itm.m_Fix = true;
        itm.Manager = this;
        itm.m_Angle = 0.f; 
        itm.m_tok = 0;
        itm.m_turnway = 1.f;
        itm.image_flag = true;
        itm.m_shape =  shape_kind.a_effect;
        itm.m_rotate = itm.m_Angle;
        itm.m_Life = true;
       
       // SetStage runs last because it needs m_gl, m_context, m_owner and the defaults set above.
       // It finishes by clearing m_owner.loading_flag.
       SetStage();
	}
	public int GetMaxSec() {
		return m_max_sec;
	}     		
	/**
	 * Process calls this on every frame while m_Box is dead and stage_clear is false. Each call
	 * holds the box on frame 0. Once more than one second has built up in m_elasped_time, it
	 * respawns the box at its start point, revives and repositions every shape in m_ShapeList, and
	 * puts the score, countdown, lives and HUD back to their starting state.
	 */
	public void restart(){
		m_elasped_time = m_elasped_time+m_delta;	
	    m_Box.m_nowFrame = 0;
        // Example: with frames 0.016 s apart, the 63rd call brings m_elasped_time to 1.008, so the
        // reset runs and sets the counter back to 0.
        if(m_elasped_time > 1) {
     	   m_Box.m_center_position.x = m_box_start_x;
     	   m_Box.m_center_position.y = m_box_start_y;     	   
     	   m_Box.m_Speed.x = 0;    	   
     	   m_Box.m_Speed.y = 3;           	   
     	   m_Box.m_Angle = 0;
     	   m_Box.m_tok = 0;
     	   m_Box.RotateBox(0);
     	   m_Box.Entershow();
     	   
     	   m_Box.m_Life = true;     	   
     	   m_elasped_time = 0;  
     	   m_score = 0;
     	   // Returns the exit to closed at frame 0, as MakeExit left it.
     	   m_Exit.m_open=false;
     	   m_Exit.m_nowFrame=0;
     	   ScoreSetting(m_score);     	   
     	   
           // Revives every shape in the list, including HUD images, the fade and any whose m_Life
           // was cleared during play, and moves each back to m_init_center_x and m_init_center_y.
           // The lines after this loop must follow it, since they hide the HUD parts the loop just
           // switched on.
           for(int i = 0 ; i <	m_ShapeList.GetCount() ; i++){
        	   TMyShape obj = m_ShapeList.GetItem(i);   
        	   obj.m_Life = true;
        	   obj.m_crush_check = false;
        	   obj.m_center_position.x = obj.m_init_center_x;
        	   obj.m_center_position.y = obj.m_init_center_y;
        	   obj.m_down = false; 
           }     		
           
        	   m_timer_image.m_Life = false; // image flag 
               m_timeover.m_Life = false;           	   
               m_time_limit = false;
        	   m_max_sec = m_static_max_sec;
        	   m_sec_10.m_Life = false;
        	   m_sec_1.m_Life = false;     	   
               m_clear_image.m_Life=false;
               m_total_score_image.m_Life=false;
               m_total_digit_1.m_Life=false;
               m_total_digit_10.m_Life=false;
               m_box_life=3;
               m_box_life_setting(m_box_life);
               // Parks the countdown display 30 above the respawned box, with the digits 32 and 48
               // to the right, and resets it to m_max_sec. All three stay hidden.
               m_timer_image.showScore(m_Box.m_center_position.x,m_Box.m_center_position.y+30);   
               m_sec_10.showScore(m_Box.m_center_position.x+32,m_Box.m_center_position.y+30);     	   
               m_sec_1.showScore(m_Box.m_center_position.x+48,m_Box.m_center_position.y+30);         
               TimeSetting(GetMaxSec());
  			
               m_time_limit = false;  
               m_txt_life_image.m_Life=false;
               m_txt_item_image.m_Life=false;
               m_txt_time_image.m_Life=false;  	              
               m_fade.m_Life = false;
        	   
        }		
	}	
	/**
	 * Asks m_owner for stage 0. Draw calls this once gomenuflag has been set for more than one
	 * second.
	 */
	public void nextgoMenu(){
		m_owner.nextStage(0);	
	}
	
	/**
	 * Process calls this on every frame while a cleared stage's box is dead. It acts as a timeline
	 * keyed on m_elasped_time. At once the clear image shows and the score moves to the middle. At
	 * 0.5 s the seconds left and the score enter m_total_score, and at 1 s the lives bonus is
	 * added. At 1.5 s the total is shown, from 4 s the scene is hidden under the fade, and after 7
	 * s m_owner is asked for stage nextstagenumber.
	 */
	public void nextStage(){
		m_elasped_time = m_elasped_time + m_delta;
		stage_clear = true;
		m_time_limit = false; // stop time;
	    MenuButton.m_Life = false; //Menu button 
         // This block runs while m_clear_image is hidden, and it makes the image visible, so the
         // following frames skip it.
         if(!m_clear_image.m_Life)  {
    	   m_score_image.m_center_x = 240;
    	   m_score_image.m_center_y = 180;     	   
    	   m_score_image.m_move=true;
    	   m_digit_10.m_center_x = 280;
    	   m_digit_10.m_center_y = 180;     	   
    	   m_digit_10.m_move=true;
    	   m_digit_1.m_center_x = 295;
    	   m_digit_1.m_center_y = 180;  
    	   m_digit_1.m_move=true;       	   
        	m_clear_image.m_Life=true;
         }
         // The m_total_score==0 test makes this sum count once. Example: 12 seconds left and a
         // score of 7 give a total of 19, and the countdown digits move to y 150.
         if(m_elasped_time > 0.5f && m_total_score==0)
         { 
        	 m_timer_image.m_center_x = 250;
        	 m_timer_image.m_center_y = 150;          	 
        	 m_timer_image.m_move=true;
        	 m_sec_10.m_center_x = 280;
        	 m_sec_10.m_center_y = 150;          	 
        	 m_sec_10.m_move=true;
        	 m_sec_1.m_center_x = 295;
        	 m_sec_1.m_center_y = 150;          	 
        	 m_sec_1.m_move=true;
        	 m_total_score+= m_max_sec+m_score;
         }
         // This matches only while the total still equals the 0.5-second sum, so the lives bonus
         // counts once. Continuing the example, 3 lives raise 19 to 22.
         if(m_elasped_time > 1f &&  m_total_score==m_max_sec+m_score)
         {
        	 // box life bonus
        	 m_box_life_image.m_center_x = 250;
        	 m_box_life_image.m_center_y = 120;          	 
        	 m_box_life_image.m_move=true;
        	 m_box_life_digit_1.m_center_x = 295;
        	 m_box_life_digit_1.m_center_y = 120;          	 
        	 m_box_life_digit_1.m_move=true;
        	 m_total_score+= m_box_life;
         }         
         // Fills the total digits before showing them at y 90. With a total of 22, both the tens
         // and the ones digit show frame 2.
         if(m_elasped_time > 1.5f && !m_total_score_image.m_Life)
         {
        	  TotalScoreSetting(m_total_score);
       	  m_total_score_image.m_center_x = 230;
       	  m_total_score_image.m_center_y = 90;         	  
    	     m_total_score_image.m_move=true; 
    	     m_total_score_image.m_Life = true; 
         	m_total_digit_10.m_center_x = 280;
         	m_total_digit_10.m_center_y = 90;        	         	
         	m_total_digit_10.m_move=true;
         	m_total_digit_10.m_Life = true;
         	m_total_digit_1.m_center_x = 295;
         	m_total_digit_1.m_center_y = 90;         	         	
         	m_total_digit_1.m_move=true;       
         	m_total_digit_1.m_Life = true;       
         }
         
         // The loop starts at index 1, so the first shape in m_ShapeList stays visible: the
         // language-dependent image that MakeBackGround adds first in SetStage. The loop also
         // hides m_fade, which is why the fade is switched on only after both loops.
         if(m_elasped_time > 4f && m_total_score_image.m_Life)
         {
        	 int i = 1;
        	 for(; i<m_ShapeList.GetCount() ; i++){
        	 TMyShape obj = m_ShapeList.GetItem(i);   
        	 obj.m_Life = false;
        	 
        	 }
        	       i = 0; 	 
              for(; i<m_Ui.GetCount() ; i++){
             	 TMyShape obj = m_Ui.GetItem(i);   
            	 obj.m_Life = false;
             }        	   
        	 m_fade.m_Life = true; 
         }         
         
         // Seven seconds into the sequence, m_elasped_time is reset so the next timed sequence
         // starts from 0, and m_owner moves to the next stage.
         if(m_elasped_time > 7f )
         {
        	//fadeout시간
                 m_elasped_time = 0;
	             m_owner.nextStage(nextstagenumber);
         }
	}
	/**
	 * Places the view so m_Box sits 240 right of and 300 above its corner, then clamps it to the
	 * level. Example: a box at x 100 gives -140, clamped to 0, and a box at x 1700 gives 1460,
	 * clamped to 1500-240 = 1260. With level_height 600, the y corner stays between 0 and 300.
	 */
	public void SetCamera(){
	     m_camera_x = m_Box.m_center_position.x - 240;
	     m_camera_y = m_Box.m_center_position.y - 300;
	     
	     if(m_camera_x < 0) m_camera_x = 0;
	     if(m_camera_y < 0) m_camera_y = 0;	     
	     if(m_camera_x > (level_width - 240)) m_camera_x = (level_width - 240);
	     if(m_camera_y > (level_height - 300)) m_camera_y = (level_height - 300);	     		
	}
	/**
	 * Returns the first live UI shape whose box contains the point, or null if there is none. The
	 * search follows m_Ui order: left, right, jump, menu, menu-go, menu-back. check_sum is needed
	 * because obj still holds the last item visited when nothing matches, and an empty m_Ui
	 * returns null directly. Hidden buttons, such as MenuGoButton before the menu opens, fail the
	 * m_Life test and are skipped.
	 */
	protected TMyShape ButtonReignCheck(float x,float y){
		TMyShape obj = null;
		boolean check_sum = false;
		for(int i = 0 ; i < m_Ui.GetCount() ; i++){
	      	   obj = m_Ui.GetItem(i);
	
				 if(collision.CollisionPointVsRect(x,y,obj) && obj.m_Life){
					   check_sum = true;
					   break;}
	    }
		if(!check_sum)
			obj = null;
		return obj;
	}	
	/**
	 * Turns touches from up to two pointers into button presses. A press shows the button on frame
	 * 1, stores it in PrevButton (pointer 0) or PrevButton2 (pointer 1), and sets m_turnway,
	 * m_turn or m_Jump on m_Box. A release puts the button back to frame 0 and applies any menu
	 * action.
	 */
	public void onTouchEvent(MotionEvent event){
		 if(!stage_clear){
			
			 float x=0;
	         float y=0; 
	         if(event.getPointerCount() > 1)
	         {
	         // getAction() is not masked here, so the pointer index stays in bits 8 and up and the
	         // POINTER_1 and POINTER_2 actions tell index 0 from index 1. Events for a third
	         // pointer, and moves while two pointers are down, match no case and are dropped.
	         switch(event.getAction())
	         {
	            case MotionEvent.ACTION_POINTER_1_DOWN: // first pointer down while another is held
	                 x = event.getX(0);
	                 // Flips y so it is measured from the bottom of the screen, which is how the
	                 // button boxes are placed (left and right sit at y 0).
	                 y = m_owner.screen_height-event.getY(0);
	                 TMyShape pt0 = ButtonReignCheck(x,y);
	                 if(pt0!=null){
	                	 pt0.m_nowFrame = 1;
	                 	PrevButton = pt0;}  
	                
	                 if(PrevButton == LeftButton)
	            	 {
	            		// A left press sets m_turnway to -1 and restarts the jump effect 20 to the
	            		// right of the box, on the side opposite the new direction.
	            		m_Box.m_turnway = -1.0f;
	            		m_Box.m_turn = true;		   
	            		m_Jeffect.m_Life = true;
	            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x+20;
	            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
	            		m_Jeffect.m_nowFrame = 0;
	            	 }
	                 else if(PrevButton== RightButton)
	                 {
	            		// A right press mirrors the left case, with m_turnway 1 and the effect 20
	            		// to the left of the box.
	            		m_Box.m_turnway = 1.0f;
	            		m_Box.m_turn = true;
	            		m_Jeffect.m_Life = true;
	            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x-20;
	            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
	            		m_Jeffect.m_nowFrame = 0;	                     
	                 }
	            	 else if(PrevButton== JumpButton) 
	             	{
	                     // A jump starts only while m_Box.jump_num is at most 2 and no earlier
	                     // press still holds the latch.
	                     if(m_Box.jump_num <=2 && !m_jump_push){
	                    	 m_jump_push = true;
	                    	 m_Box.m_Jump = true;	
		            		m_Jeffect.m_Life = true;
		            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x;
		            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y-20;	            		  
		            		m_Jeffect.m_nowFrame = 0;	                     
	                    }
	             	}                    
	                 else if(PrevButton== MenuButton) 
	             	{
	                	 MenuButton.m_nowFrame = 1;
	             	}  
	                 else if(PrevButton== MenuGoButton) 
	             	{
	                	 MenuGoButton.m_nowFrame = 1;
	             	}  
	                 else if(PrevButton== MenuBackButton) 
	             	{
	                	 MenuBackButton.m_nowFrame = 1;
	             	}                	 
	                 break; 
	            case MotionEvent.ACTION_POINTER_1_UP: // first pointer up while another is held
	                if(PrevButton!=null){
	                // Releasing the menu button pauses play and shows the two menu choices.
	                // Releasing MenuGoButton clears the stage and sets gomenuflag, which leads to
	                // stage 0. Releasing MenuBackButton unpauses and hides the choices again.
	                if(PrevButton == MenuButton)
	                {
	                	onpause=true;
	             	    MenuGoButton.m_Life = true; //Menu go button 
	             	    MenuBackButton.m_Life = true; //Menu back button        	     
	             	    PrevButton.m_nowFrame = 0;
	                }
	                if(PrevButton == MenuGoButton)
	                {
	                	stage_clear = true;
	                	onpause=true;
	                	gomenuflag=true;
	                	PrevButton.m_nowFrame = 0;
	                }
	                if(PrevButton == MenuBackButton)
	                {
	                	onpause=false;
	             	    MenuGoButton.m_Life = false; //Menu go button 
	             	    MenuBackButton.m_Life = false; //Menu back button        	     
	             	    PrevButton.m_nowFrame = 0;
	                }	                
	                // Releasing jump opens the latch, so the next press can start another jump.
	                if(PrevButton== JumpButton){
	                	m_jump_push = false;
	                	PrevButton.m_nowFrame = 0;
	                }
	                if(PrevButton == LeftButton)
	                	PrevButton.m_nowFrame = 0;
	                if(PrevButton == RightButton)
	                	PrevButton.m_nowFrame = 0;
	                }
	                // Lifting either pointer clears m_turn and m_Jump, even if the other pointer
	                // still holds a direction or jump button. The pointer left down becomes index
	                // 0, so PrevButton takes over its button.
	                PrevButton = PrevButton2;
	                PrevButton2 = null;
	                m_Box.m_turn = false;	          		
	                m_Box.m_Jump = false;
	                break;
	            // Same button logic as the pointer-0 press, but the coordinates come from pointer
	            // index 1 and the button is stored in PrevButton2.
	            case MotionEvent.ACTION_POINTER_2_DOWN: // second pointer down
	                 x = event.getX(1);
	                 y = m_owner.screen_height-event.getY(1);    		              
	                 TMyShape pt3 = ButtonReignCheck(x,y);
					 if(pt3!=null)
					 {
						 pt3.m_nowFrame = 1;
					 	PrevButton2 = pt3;
					 }

	                 if(PrevButton2 == LeftButton)
	            	 {
	            		m_Box.m_turnway = -1.0f;
	            		m_Box.m_turn = true;		 
	            		m_Jeffect.m_Life = true;  
	            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x+20;
	            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
	            		m_Jeffect.m_nowFrame = 0;
	            	 }
	                 else if(PrevButton2== RightButton)
	                 {
	            		m_Box.m_turnway = 1.0f;
	            		m_Box.m_turn = true;
	            		m_Jeffect.m_Life = true;              		 		 
	            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x-20;
	            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
	            		m_Jeffect.m_nowFrame = 0;		            		 
	                 }
	            	 else if(PrevButton2== JumpButton) 
	             	{
	                     if(m_Box.jump_num <=2 && !m_jump_push){
	                    	 m_jump_push = true;
	                    	 m_Box.m_Jump = true;	
	                    	 m_Jeffect.m_Life = true;		            		 
	                    	 m_Jeffect.m_center_position.x = m_Box.m_center_position.x;
	                    	 m_Jeffect.m_center_position.y = m_Box.m_center_position.y-20;	            		  
	                    	 m_Jeffect.m_nowFrame = 0;	                     		            		  
	                    }
	             	}                    
	                 else if(PrevButton2== MenuButton) 
	             	{
	                	 MenuButton.m_nowFrame = 1;
	             	}  
	                 else if(PrevButton2== MenuGoButton) 
	             	{
	                	 MenuGoButton.m_nowFrame = 1;
	             	}  
	                 else if(PrevButton2== MenuBackButton) 
	             	{
	                	 MenuBackButton.m_nowFrame = 1;
	             	}
	                 break;	                 
	            case MotionEvent.ACTION_POINTER_2_UP: // second pointer up
	                // The release actions for the button under pointer 1 match those for pointer
	                // 0, and PrevButton is left as it was.
	                if(PrevButton2!=null){
		                 if(PrevButton2== JumpButton){
		                	 m_jump_push = false;	
		                	 PrevButton2.m_nowFrame = 0;
		                 }	     
		                 if(PrevButton2 == LeftButton)
		                     PrevButton2.m_nowFrame = 0;
					     else if(PrevButton2== RightButton)
					    	 PrevButton2.m_nowFrame = 0;
					     if(PrevButton2 == MenuButton)
		                 {
		                	onpause=true;
		             	    MenuGoButton.m_Life = true; //Menu go button 
		             	    MenuBackButton.m_Life = true; //Menu back button 
		             	    PrevButton2.m_nowFrame = 0;
		                 }
		                 if(PrevButton2 == MenuGoButton)
		                 {
		                	stage_clear = true;
		                	onpause=true;
		                	gomenuflag=true;
		                	PrevButton2.m_nowFrame = 0;
		                 }
		                 if(PrevButton2 == MenuBackButton)
		                 {
		                	onpause=false;
		             	    MenuGoButton.m_Life = false; //Menu go button 
		             	    MenuBackButton.m_Life = false; //Menu back button 
		             	    PrevButton2.m_nowFrame = 0;
		                 }				                 
		                
	                }        		
	                PrevButton2= null;   	 
	                m_Box.m_turn = false;
	                m_Box.m_Jump = false;	                 
	                break;	                 
	         }
	         }
	         else
	         {
	         // With a single pointer, the plain DOWN, MOVE and UP actions are handled; a press
	         // here behaves like the pointer-0 press above.
	         switch(event.getAction())
	         {
	     		
	             case MotionEvent.ACTION_DOWN:
	                 x = event.getX();
	                 y = m_owner.screen_height-event.getY();
	                 TMyShape pt = ButtonReignCheck(x,y);
	                 if(pt!=null){
	                	 pt.m_nowFrame = 1;
	                 	PrevButton = pt;}  
	                
	                 if(PrevButton == LeftButton)
	            	 {
	            		m_Box.m_turnway = -1.0f;
	            		m_Box.m_turn = true;		   
	            		m_Jeffect.m_Life = true;
	            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x+20;
	            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
	            		m_Jeffect.m_nowFrame = 0;
	            	 }
	                 else if(PrevButton== RightButton)
	                 {
	            		m_Box.m_turnway = 1.0f;
	            		m_Box.m_turn = true;
	            		m_Jeffect.m_Life = true;
	            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x-20;
	            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
	            		m_Jeffect.m_nowFrame = 0;	                     
	                 }
	            	 else if(PrevButton== JumpButton) 
	             	{
	                     if(m_Box.jump_num <=2 && !m_jump_push){
	                    	 m_jump_push = true;
	                    	 m_Box.m_Jump = true;	
		            		m_Jeffect.m_Life = true;
		            		m_Jeffect.m_center_position.x = m_Box.m_center_position.x;
		            		m_Jeffect.m_center_position.y = m_Box.m_center_position.y-20;	            		  
		            		m_Jeffect.m_nowFrame = 0;	                     
	                    }
	             	}                    
	 
	                 else if(PrevButton== MenuButton) 
	             	{
	                	 MenuButton.m_nowFrame = 1;
	             	}  
	                 else if(PrevButton== MenuGoButton) 
	             	{
	                	 MenuGoButton.m_nowFrame = 1;
	             	}  
	                 else if(PrevButton== MenuBackButton) 
	             	{
	                	 MenuBackButton.m_nowFrame = 1;
	             	}                	 
	                 break; 
	         
	             // Sliding a finger from one button to another moves the highlight and makes the
	             // new button current in PrevButton. Left and right apply their turn at once.
	             case MotionEvent.ACTION_MOVE:
	                 x = event.getX();
	                 y = m_owner.screen_height-event.getY();	            	 
					 TMyShape pt1 = ButtonReignCheck(x,y);
					 if(pt1!=null){
						 pt1.m_nowFrame = 1;
						 
						if(PrevButton!=null && PrevButton!=pt1)
							PrevButton.m_nowFrame = 0; 
						// from keeps the button held before this move, so the effect restarts only
						// when the finger arrives from a different button, not on every move
						// inside the same one.
						TMyShape from = PrevButton;
						PrevButton = pt1;  
						
			            if(PrevButton == LeftButton)
			            	 {
			            		m_Box.m_turnway = -1.0f;
			            		m_Box.m_turn = true;
			            		m_Jeffect.m_Life = true;
			            		if(from!=LeftButton){
			            		   m_Jeffect.m_Life = true;
			            		   m_Jeffect.m_center_position.x = m_Box.m_center_position.x+20;
			            		   m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
			            		   m_Jeffect.m_nowFrame = 0;}
			            	 }
			                 else if(PrevButton== RightButton)
			                 {
			            		m_Box.m_turnway = 1.0f;
			            		m_Box.m_turn = true;
			            		if(from!=RightButton){
			            		    m_Jeffect.m_Life = true;
			            		    m_Jeffect.m_center_position.x = m_Box.m_center_position.x-20;
			            		    m_Jeffect.m_center_position.y = m_Box.m_center_position.y;	            		  
			            		    m_Jeffect.m_nowFrame = 0;}	                     
			                 }
			                 else if(PrevButton== JumpButton) 
			                 {
			               	     // A slide onto jump can set m_Jump under the same limits, but it
			               	     // does not set m_jump_push.
			               	     if(m_Box.jump_num <=2 && !m_jump_push){
			                     m_Box.m_Jump = true;}
			                 }                    
					 }
					 else
					 {
						 // Sliding off every button only clears the highlight. PrevButton and
						 // m_turn stay set, so the box keeps its last command until the finger
						 // lifts.
						 if(PrevButton!=null)
						   PrevButton.m_nowFrame = 0;
					 }
	                 break;      

	            // The final lift applies the menu action of the held button, then clears
	            // PrevButton and both the turn and jump flags of m_Box.
	            case MotionEvent.ACTION_UP:
	                if(PrevButton!=null){
		                 if(PrevButton== JumpButton) m_jump_push = false;	  
	                	                	 
	                if(PrevButton == MenuButton)
	                {
	                	onpause=true;
	             	    MenuGoButton.m_Life = true; //Menu go button 
	             	    MenuBackButton.m_Life = true; //Menu back button        	     
	                }
	                if(PrevButton == MenuGoButton)
	                {
	                	stage_clear = true;
	                	onpause=true;
	                	gomenuflag=true;
	                }
	                if(PrevButton == MenuBackButton)
	                {
	                	onpause=false;
	             	    MenuGoButton.m_Life = false; //Menu go button 
	             	    MenuBackButton.m_Life = false; //Menu back button        	     
	                }	                
	                PrevButton.m_nowFrame = 0;	                 	 

	                }	        		 			     
	                PrevButton = null;  	 
	                m_Box.m_turn = false;	          		
	                m_Box.m_Jump = false;
	                break;
	        }   
	         }
		 }

		}	
	/**
	 * Advances the stage one frame. First it handles a dead box through restart or nextStage.
	 * Unless paused, it then runs the countdown and the Process of m_ShapeList and the owner's
	 * effect list. Last come the menu-exit timer and the camera.
	 */
	public void Process(float delta){
		 m_prevtime = m_nowtime;
		 m_nowtime= SystemClock.uptimeMillis();
         // Example: stamps of 1000 and 1016 ms give an m_delta of 0.016 s.
         m_delta = (m_nowtime - m_prevtime)/1000.0f;
        
        if(m_Box !=null)
        {
            // While the box is dead, one of these runs on every frame, and each keeps its own
            // progress in m_elasped_time.
            if(m_Box.m_Life==false && !stage_clear) restart();
            if(m_Box.m_Life==false && stage_clear )  nextStage();                    
        }
        if(!onpause){
        if(m_time_limit){   
      	  m_stimulate_sec += m_delta;
      	  // Example: with m_max_sec at 30 and frames 0.016 s apart, the 63rd frame brings
      	  // m_stimulate_sec to 1.008. Taking off 1 keeps 0.008, and m_max_sec becomes 29, shown as
      	  // frames 2 and 9.
      	  if(m_stimulate_sec >= 1){
      		 m_stimulate_sec -=1; 
      		 m_max_sec--;
      		// Falling below 0 shows the time-over image and kills a living box. The digits are not
      		// updated on this path, so they keep their last value.
      		if(m_max_sec<0){
      	         m_timeover.m_Life = true;            	   
      	         if(m_Box.m_Life){
      	             m_Box.m_Life = false;    
      	             m_Box.DisapperShow();	 
      	         }
      		}
      		else{
      	   	    TimeSetting(m_max_sec);      			
      		}
      	  }
        } 
        
        m_ShapeList.Process();

         // Effect Process
        m_owner.m_EffectList.Process(); 
        }
       // Counts toward Draw's one-second delay before leaving for the menu. It runs even while
       // onpause is set, which is always the case after MenuGoButton is released.
       if(gomenuflag)  m_elasped_time = m_elasped_time + m_delta;
	   // Camera Process 
       SetCamera();		
	}
	/**
	 * While gomenuflag is set, draws only the loading image with the camera at the origin.
	 * Otherwise it draws the stage shapes, then the owner's effects, then the UI buttons last.
	 */
	public void Draw(GL10 g){
		if(gomenuflag) {
			 m_camera_x = 0;
		     m_camera_y = 0;	
			 itm.Draw(g);
			    if(m_elasped_time > 1f )
			    {
		              nextgoMenu();
			    }			
		} 
		else{
		m_ShapeList.Draw(g); 
		m_owner.m_EffectList.Draw(g);
	  	m_Ui.Draw(g);}  
	}
	/**
	 * Adds a fixed TMyBarrier of kind _bk, with the given margin, frame timing and texture, to
	 * m_ShapeList; garo and sero go straight to SetBox.
	 */
	public void makebarrierdetail(float x,float y,float w,float h,int garo, int sero, int texture_id, boolean animate_flag,
			                      barrier_kind _bk,float _elasped_time, int margin )
	{
		   TMyBarrier itm_obj = new TMyBarrier();
		   itm_obj.SetBox(x,y,w,h,garo,sero);
		   itm_obj.m_nowFrame = 0;
		   itm_obj.m_animate_elaspe_time = _elasped_time;
		   itm_obj.m_animate = animate_flag;
		   itm_obj.maketexture(m_gl, m_context, texture_id);
		   itm_obj.m_Fix = true;
		   itm_obj.Manager = this;
		   itm_obj.m_Angle = 0.f; 
		   itm_obj.m_tok = 0;
		   itm_obj.m_turnway = 1.f;
		   itm_obj.image_flag = true;
		   itm_obj.m_shape = shape_kind.a_barrier;
		   itm_obj.m_rotate = itm_obj.m_Angle;
		   itm_obj.bk = _bk;
		   itm_obj.SetMargin(margin);
           m_ShapeList.Add(itm_obj);		   
	}	
	public void MakeBarrier(){
		
	}
	/**
	 * Adds a fixed TMyEffect of kind _ek with rotate_val and image_reverse copied onto it. Unlike
	 * the other builders, it gives m_turnway the value 0.
	 */
	public void MakeEffect(float x,float y,float w,float h,int garo,int sero,int texture_id, boolean animate_flag, 
			effect_kind _ek, float _elasped_time, float rotate_val,boolean image_reverse ){
        TMyEffect rect_obj = new TMyEffect();
        rect_obj.ek = _ek;
        rect_obj.SetBox(x,y,w,h,garo,sero);
        rect_obj.m_shape = shape_kind.a_effect;
        rect_obj.m_nowFrame = 0;
        rect_obj.m_image_reverse = image_reverse;
        rect_obj.maketexture(m_gl, m_context, texture_id);
        rect_obj.m_Fix = true;
        rect_obj.Manager = this;
        rect_obj.m_Angle = 0.f; 
        rect_obj.m_tok = 0;
        rect_obj.m_turnway = 0.f;
        rect_obj.image_flag = true;
        rect_obj.rotate_val= rotate_val;        
        rect_obj.m_rotate = rect_obj.m_Angle;
        m_ShapeList.Add(rect_obj);		
		
	}
    /**
     * Builds the exit at x 1600, y 100, keeps it in m_Exit for restart, and adds a label effect 64
     * above it at y 164.
     */
    public void MakeExit(){
        TMyExit itm_obj = new TMyExit();
        itm_obj.SetBox(1600 ,100,64, 64, 1,3 );
        itm_obj.m_nowFrame = 0;
        itm_obj.m_animate_elaspe_time = 0.1f;
        itm_obj.m_animate = false;
        itm_obj.maketexture(m_gl, m_context, R.drawable.gate);
        itm_obj.m_Fix = true;
        itm_obj.Manager = this;
        itm_obj.m_Angle = 0.f; 
        itm_obj.m_tok = 0;
        itm_obj.m_turnway = 1.f;
        itm_obj.image_flag = true;
        itm_obj.m_shape =  shape_kind.a_item;
        itm_obj.m_rotate = itm_obj.m_Angle;
        m_ShapeList.Add(itm_obj);	
        m_Exit = itm_obj;  
        MakeEffect(1600,164,64,16,1,1,R.drawable.exittex,false, effect_kind.a_fix,0.1f, 3f,false);     
    }
    
    /**
     * Places the pickups at fixed points. There are fourteen a_item pickups, one a_time pickup at
     * x 362, and one a_life pickup at x 562 that animates over a 6-by-2 sheet. A last a_key at x
     * 1500 is built by makeLovedetail.
     */
    public void MakeItem(){
    	float image_w = 32f;
    	float image_h = 32f;
        makeitemdetail(208 ,168, image_w, image_h, 1,1,R.drawable.item2, false,item_kind.a_item); 
        
        makeitemdetail(306 ,198, image_w, image_h, 1,1,R.drawable.item, false,item_kind.a_item);
        makeitemdetail(362 ,198, image_w, image_h, 1,1,R.drawable.timer, false,item_kind.a_time);	
        makeitemdetail(414 ,198, image_w, image_h, 1,1,R.drawable.item3, false,item_kind.a_item);
        makeitemdetail(516,168, image_w, image_h, 1,1,R.drawable.item, false,item_kind.a_item);
        makeitemdetail(562,120, 40, 40, 6,2,R.drawable.item_4, true,item_kind.a_life);
        makeitemdetail(924,250, image_w, image_h, 1,1,R.drawable.item3, false,item_kind.a_item);
        
        makeitemdetail(1030 ,200, image_w, image_h, 1,1,R.drawable.item, false,item_kind.a_item); 
        makeitemdetail(1078 ,160, image_w, image_h, 1,1,R.drawable.item2, false,item_kind.a_item); 
        makeitemdetail(1156 ,120, image_w, image_h, 1,1,R.drawable.item3, false,item_kind.a_item);
        makeitemdetail(1204 ,120, image_w, image_h, 1,1,R.drawable.item2, false,item_kind.a_item);
        makeitemdetail(1250 ,120, image_w, image_h, 1,1,R.drawable.item, false,item_kind.a_item);
        makeitemdetail(1300  ,120, image_w, image_h, 1,1,R.drawable.item2, false,item_kind.a_item);
        makeitemdetail(1350 ,120,  image_w, image_h, 1,1,R.drawable.item, false,item_kind.a_item);
        makeitemdetail(1400 ,120,  image_w, image_h, 1,1,R.drawable.item, false,item_kind.a_item);
        makeitemdetail(1450 ,120,  image_w, image_h, 1,1,R.drawable.item2, false,item_kind.a_item);
        
        makeLovedetail(1500 ,120, 40, 40, 1,1,R.drawable.key, false,item_kind.a_key);
    }    
    /**
     * Adds a fixed TMyItem of kind i_k. It animates at 0.03 s per frame only when animate_flag is
     * set.
     */
    public void makeitemdetail(float x,float y,float w,float h,int garo, int sero, int texture_id, boolean animate_flag,
	                  item_kind i_k )
	{
	   TMyItem itm_obj = new TMyItem();
	   itm_obj.SetBox(x,y,w,h,garo,sero);
	   itm_obj.SetItemKind(i_k);
	   itm_obj.m_nowFrame = 0;
	   itm_obj.m_animate_elaspe_time = 0.03f;
	   itm_obj.m_animate = animate_flag;
	   itm_obj.maketexture(m_gl, m_context, texture_id);
	   itm_obj.m_Fix = true;
	   itm_obj.Manager = this;
	   itm_obj.m_Angle = 0.f; 
	   itm_obj.m_tok = 0;
	   itm_obj.m_turnway = 1.f;
	   itm_obj.image_flag = true;
	   itm_obj.m_shape =  shape_kind.a_item;
	   itm_obj.m_rotate = itm_obj.m_Angle;
       m_ShapeList.Add(itm_obj);		   
	}
    /**
     * Same as makeitemdetail, except the object is a TMyLove; the assignment to a TMyItem variable
     * shows that TMyLove is a TMyItem subtype.
     */
    public void makeLovedetail(float x,float y,float w,float h,int garo, int sero, int texture_id, boolean animate_flag,
            item_kind i_k )
    {
       TMyItem itm_obj = new TMyLove();
       itm_obj.SetBox(x,y,w,h,garo,sero);
       itm_obj.SetItemKind(i_k);
       itm_obj.m_nowFrame = 0;
       itm_obj.m_animate_elaspe_time = 0.03f;
       itm_obj.m_animate = animate_flag;
       itm_obj.maketexture(m_gl, m_context, texture_id);
       itm_obj.m_Fix = true;
       itm_obj.Manager = this;
       itm_obj.m_Angle = 0.f; 
       itm_obj.m_tok = 0;
       itm_obj.m_turnway = 1.f;
       itm_obj.image_flag = true;
       itm_obj.m_shape =  shape_kind.a_item;
       itm_obj.m_rotate = itm_obj.m_Angle;
       m_ShapeList.Add(itm_obj);           
    }    
    /**
     * Adds a fixed TMyRect of shape kind s_k. The angle is set before SetBox, and tok and t_way go
     * into m_tok and m_turnway.
     */
    public void makewalldetail(float x,float y,float w,float h,int garo, int sero, int texture_id, boolean animate_flag,
    		                   float elasped_time, float ang, int tok, int t_way, shape_kind s_k)
	{
	  TMyRect rect_obj = new TMyRect();
	  rect_obj.m_Angle = ang;
	  rect_obj.SetBox(x,y,w,h,garo,sero);
	  rect_obj.maketexture(m_gl, m_context, texture_id);
      rect_obj.m_shape = s_k;
      rect_obj.m_animate_elaspe_time = elasped_time;
      rect_obj.image_flag = true;
      rect_obj.m_Fix = true;
      rect_obj.Manager = this;
      rect_obj.m_tok = tok;
      rect_obj.m_turnway = t_way;
      rect_obj.m_rotate = rect_obj.m_Angle;
      m_ShapeList.Add(rect_obj);	   
	}
	/**
	 * Lays out the fixed walls: an 1800-wide floor strip at y 0, side walls at x -90 and x 1740,
	 * and tilted pieces at angles 45, 30 and -30. All of them use the bg texture.
	 */
	public void MakeWall(){
		
		  int bg_id =R.drawable.bg;
		  makewalldetail(-90,0,90,580,1,1,bg_id,false, 0.01f,0f,0,0, shape_kind.a_fix_wall);
		  makewalldetail(0,0,1800,100,1,1,bg_id,false, 0.01f,0f,0,0, shape_kind.a_fix_wall);
		  makewalldetail(202,38,100,100,1,1,bg_id,false, 0.01f,45f,0,0, shape_kind.a_fix_wall);
		  makewalldetail(251,90,250,100,1,1,bg_id,false, 0.01f,0f,0,0, shape_kind.a_fix_wall);
		  makewalldetail(451,38,100,100,1,1,bg_id,false, 0.01f,45f,0,0, shape_kind.a_fix_wall);
		  
		  makewalldetail(718,50,250,100,1,1,bg_id,false, 0.01f,30f,0,0, shape_kind.a_fix_wall);
		  makewalldetail(922,50,250,100,1,1,bg_id,false, 0.01f,-30f,0,0, shape_kind.a_fix_wall);
		  makewalldetail(894,-20,100,250,1,1,bg_id,false, 0.01f,0f,0,0, shape_kind.a_fix_wall);

		  makewalldetail(1740,0,100,600,1,1,bg_id,false, 0.01f,0f,0,0, shape_kind.a_fix_wall);

	}
	/**
	 * Scenery effects. The three trees use effect_kind.a_rotate10, and the fences, mushroom,
	 * sunflower and camel use a_fix.
	 */
	public void MakeBgEffect(){
		  MakeEffect(130,98,126,126,1,1,R.drawable.e_objtree2,false, effect_kind.a_rotate10,0.1f, 3f,false);
		  MakeEffect(530,98,128,128,1,1,R.drawable.e_objtree,false, effect_kind.a_rotate10,0.1f, 3f,false);
		  
		  MakeEffect(280,188,128,16,1,1,R.drawable.e_fense,false, effect_kind.a_fix,0.1f, 3f,false);
		  MakeEffect(350,188,128,16,1,1,R.drawable.e_fense,false, effect_kind.a_fix,0.1f, 3f,false);
		  
		  MakeEffect(690,98,128,30,1,1,R.drawable.e_mushurum2,false, effect_kind.a_fix,0.1f, 3f,false);
		  MakeEffect(904,230,32,32,1,1,R.drawable.e_sunflower,false, effect_kind.a_fix,0.1f, 3f,false);
		  MakeEffect(1200,98,128,64,1,1,R.drawable.e_camel,false, effect_kind.a_fix,0.1f, 3f,false);
		  MakeEffect(1380,98,126,126,1,1,R.drawable.e_objtree2,false, effect_kind.a_rotate10,0.1f, 3f,false);
	}
	/**
	 * Builds the player box m_Box at the start point, 32 by 32, the only shape built in this class
	 * with m_Fix false. It must exist before MakeTime, which places the countdown from its
	 * position.
	 */
	public void MakeRect(){
        TMyRect rect_obj = new TMyRect();
        rect_obj.SetBox(m_box_start_x,m_box_start_y,32,32,1,2);
        rect_obj.m_shape = shape_kind.a_star;
        rect_obj.maketexture(m_gl, m_context, R.drawable.cornerstone);
        rect_obj.m_Fix = false;
        rect_obj.Manager = this;
        rect_obj.m_turnway = 1.f;
        rect_obj.prev_m_turnway = 1.f;
        rect_obj.m_Angle = 0.f; 
        rect_obj.m_tok = 0;
        m_ShapeList.Add(rect_obj);
        m_Box = rect_obj;		
	}
	/**
	 * Adds a fixed TMyBackGround with the given angle, shape kind, frame timing and animation
	 * flag.
	 */
	public void MakeDetailBackGround(float x,float y,float w,float h,int garo,int sero,int texture_id,boolean animate_flag, 
			float elasped_time,float ang,int tok,int t_way, shape_kind s_k){
  	  
      TMyBackGround rect_obj = new TMyBackGround();
      rect_obj.m_Angle = ang;
      rect_obj.SetBox(x,y,w,h,garo,sero);
      rect_obj.maketexture(m_gl, m_context, texture_id);
      rect_obj.m_shape = s_k;
      rect_obj.m_animate = animate_flag;
      rect_obj.m_animate_elaspe_time =  elasped_time ;
      rect_obj.image_flag = true;
      rect_obj.m_Fix = true;
      rect_obj.Manager = this;
      rect_obj.m_tok = tok;
      rect_obj.m_turnway = t_way;
      rect_obj.m_rotate = rect_obj.m_Angle;
      m_ShapeList.Add(rect_obj);		
	}
    /**
     * Chooses between two textures for the first image by m_owner.m_lan_korea, then adds a band
     * screen_width*2 wide and 320 high at the origin. Because it is added first, the first image
     * is index 0 in m_ShapeList, which nextStage's hide loop skips.
     */
    public void MakeBackGround(){
    	if(!m_owner.m_lan_korea)  MakeDetailBackGround(m_owner.screen_width-128,64,256,256,1,1,R.drawable.q_e_1_1,false,0.01f,0f,0,0,shape_kind.a_effect);	
    	else MakeDetailBackGround(m_owner.screen_width-128,64,256,256,1,1,R.drawable.q_1_1,false,0.01f,0f,0,0,shape_kind.a_effect);
    	MakeDetailBackGround(0,0,m_owner.screen_width*2,320,1,1,R.drawable.bx_1_1,false,0.01f,0f,0,0,shape_kind.a_effect);	      
    }  
    /**
     * Builds the countdown (m_timer_image, m_sec_10, m_sec_1), the time-over, clear and life displays,
     * and three hidden text images. m_Box must already exist, since the time is placed 30 above
     * it.
     */
    public void MakeTime()
    {
 	    m_timer_image = new TMyScore();
 	   m_timer_image.m_Angle = 0.f;
 	   m_timer_image.m_Life = false; // image flag
       m_timer_image.SetBox(130,276,32,32,1,1);
       m_timer_image.maketexture(m_gl, m_context, R.drawable.timer);
       m_timer_image.m_shape = shape_kind.a_effect;
       m_timer_image.m_animate = false;
       m_timer_image.m_animate_elaspe_time =  0.2f ;
       m_timer_image.image_flag = true;
       m_timer_image.m_Fix = true;
       m_timer_image.Manager = this;
       m_timer_image.m_tok = 0;
       m_timer_image.m_turnway = 0;
       m_timer_image.m_rotate = m_timer_image.m_Angle;
       m_ShapeList.Add(m_timer_image);
       m_sec_10 = new TMyScore();
       m_sec_10.m_Life = false;
       m_sec_10.m_Angle = 0.f;
       m_sec_10.SetBox(160,280,20,22,10,1);
       m_sec_10.maketexture(m_gl, m_context, R.drawable.text_yellow);
       m_sec_10.m_shape = shape_kind.a_effect;
       m_sec_10.m_animate = false;
       m_sec_10.m_animate_elaspe_time =  0.2f ;
       m_sec_10.image_flag = true;
       m_sec_10.m_Fix = true;
       m_sec_10.Manager = this;
       m_sec_10.m_tok = 0;
       m_sec_10.m_turnway = 0;
       m_sec_10.m_rotate = m_sec_10.m_Angle;
       m_ShapeList.Add(m_sec_10);
       m_sec_1 = new TMyScore();
       m_sec_1.m_Life = false;
       m_sec_1.m_Angle = 0.f;
       m_sec_1.SetBox(178,280,20,22,10,1);
       m_sec_1.maketexture(m_gl, m_context, R.drawable.text_yellow);
       m_sec_1.m_shape = shape_kind.a_effect;
       m_sec_1.m_animate = false;
       m_sec_1.m_animate_elaspe_time =  0.2f ;
       m_sec_1.image_flag = true;
       m_sec_1.m_Fix = true;
       m_sec_1.Manager = this;
       m_sec_1.m_tok = 0;
       m_sec_1.m_turnway = 0;
       m_sec_1.m_rotate = m_sec_1.m_Angle;
       m_ShapeList.Add(m_sec_1);	
   	  m_timer_image.showScore(m_Box.m_center_position.x,m_Box.m_center_position.y+30);   
	  m_sec_10.showScore(m_Box.m_center_position.x+32,m_Box.m_center_position.y+30);     	   
	  m_sec_1.showScore(m_Box.m_center_position.x+48,m_Box.m_center_position.y+30);   	
       // Relies on m_sec_10 and m_sec_1 built just above. With m_max_sec at 30, it sets the tens
       // to frame 3 and the ones to frame 0.
       TimeSetting(GetMaxSec());
       m_timeover = new TMyScore();
       m_timeover.m_Angle = 0.f;
       m_timeover.m_Life = false;
       m_timeover.SetBox(140,144,200,38,1,1);
       m_timeover.maketexture(m_gl, m_context, R.drawable.timeover);
       m_timeover.m_shape = shape_kind.a_effect;
       m_timeover.m_animate = false;
       m_timeover.m_animate_elaspe_time =  0.2f ;
       m_timeover.image_flag = true;
       m_timeover.m_Fix = true;
       m_timeover.Manager = this;
       m_timeover.m_tok = 0;
       m_timeover.m_turnway = 0;
       m_timeover.m_rotate = m_timeover.m_Angle;
       m_ShapeList.Add(m_timeover);  
       
       m_clear_image = new TMyScore();
       m_clear_image.m_Angle = 0.f;
       m_clear_image.m_Life = false;
       m_clear_image.SetBox(190,220,128,38,1,1);
       m_clear_image.maketexture(m_gl, m_context, R.drawable.clear);
       m_clear_image.m_shape = shape_kind.a_effect;
       m_clear_image.m_animate = false;
       m_clear_image.m_animate_elaspe_time =  0.2f ;
       m_clear_image.image_flag = true;
       m_clear_image.m_Fix = true;
       m_clear_image.Manager = this;
       m_clear_image.m_tok = 0;
       m_clear_image.m_turnway = 0;
       m_clear_image.m_rotate = m_clear_image.m_Angle;
       m_ShapeList.Add(m_clear_image);            
       
       // The lives icon is built visible at x screen_width*2-180. Its digit, 26 to the right,
       // starts on frame m_box_life, which is 3.
       m_box_life_image = new TMyScore();
       m_box_life_image.m_Angle = 0.f;
       m_box_life_image.m_Life = true;
       m_box_life_image.SetBox(m_owner.screen_width*2-180,280,28,28,1,1);
       m_box_life_image.maketexture(m_gl, m_context, R.drawable.life);
       m_box_life_image.m_shape = shape_kind.a_effect;
       m_box_life_image.m_animate = false;
       m_box_life_image.m_animate_elaspe_time =  0.2f ;
       m_box_life_image.image_flag = true;
       m_box_life_image.m_Fix = true;
       m_box_life_image.Manager = this;
       m_box_life_image.m_tok = 0;
       m_box_life_image.m_turnway = 0;
       m_box_life_image.m_rotate = m_box_life_image.m_Angle;
       m_ShapeList.Add(m_box_life_image);          
       
       m_box_life_digit_1 = new TMyScore();
       m_box_life_digit_1.m_Angle = 0.f;
       m_box_life_digit_1.m_nowFrame = m_box_life;
       m_box_life_digit_1.SetBox(m_owner.screen_width*2-180+26,280,20,22,10,1);
       m_box_life_digit_1.maketexture(m_gl, m_context, R.drawable.text_yellow);
       m_box_life_digit_1.m_shape = shape_kind.a_effect;
       m_box_life_digit_1.m_animate = false;
       m_box_life_digit_1.m_animate_elaspe_time =  0.2f ;
       m_box_life_digit_1.image_flag = true;
       m_box_life_digit_1.m_Fix = true;
       m_box_life_digit_1.Manager = this;
       m_box_life_digit_1.m_tok = 0;
       m_box_life_digit_1.m_turnway = 0;
       m_box_life_digit_1.m_rotate = m_box_life_digit_1.m_Angle;
       m_ShapeList.Add(m_box_life_digit_1);     
       
       // Three text labels, all built hidden; restart hides them again.
       m_txt_life_image = new TMyScore();
       m_txt_life_image.m_Life = false;     
       m_txt_life_image.m_Angle = 0.f;
       m_txt_life_image.SetBox(0,280,64,22,1,1);
       m_txt_life_image.maketexture(m_gl, m_context, R.drawable.txt_life);
       m_txt_life_image.m_shape = shape_kind.a_effect;
       m_txt_life_image.m_animate = false;
       m_txt_life_image.m_animate_elaspe_time =  0.2f ;
       m_txt_life_image.image_flag = true;
       m_txt_life_image.m_Fix = true;
       m_txt_life_image.Manager = this;
       m_txt_life_image.m_tok = 0;
       m_txt_life_image.m_turnway = 0;
       m_txt_life_image.m_rotate = m_txt_life_image.m_Angle;
       m_ShapeList.Add(m_txt_life_image);             
       
       m_txt_item_image = new TMyScore();
       m_txt_item_image.m_Angle = 0.f;
       m_txt_item_image.m_Life = false;
       m_txt_item_image.SetBox(0,180,80,22,1,1);
       m_txt_item_image.maketexture(m_gl, m_context, R.drawable.txt_item);
       m_txt_item_image.m_shape = shape_kind.a_effect;
       m_txt_item_image.m_animate = false;
       m_txt_item_image.m_animate_elaspe_time =  0.2f ;
       m_txt_item_image.image_flag = true;
       m_txt_item_image.m_Fix = true;
       m_txt_item_image.Manager = this;
       m_txt_item_image.m_tok = 0;
       m_txt_item_image.m_turnway = 0;
       m_txt_item_image.m_rotate = m_txt_life_image.m_Angle;
       m_ShapeList.Add(m_txt_item_image);             
       
       m_txt_time_image = new TMyScore();
       m_txt_time_image.m_Angle = 0.f;
       m_txt_time_image.m_Life = false;
       m_txt_time_image.SetBox(0,80,90,22,1,1);
       m_txt_time_image.maketexture(m_gl, m_context, R.drawable.txt_time);
       m_txt_time_image.m_shape = shape_kind.a_effect;
       m_txt_time_image.m_animate = false;
       m_txt_time_image.m_animate_elaspe_time =  0.2f ;
       m_txt_time_image.image_flag = true;
       m_txt_time_image.m_Fix = true;
       m_txt_time_image.Manager = this;
       m_txt_time_image.m_tok = 0;
       m_txt_time_image.m_turnway = 0;
       m_txt_time_image.m_rotate = m_txt_time_image.m_Angle;
       m_ShapeList.Add(m_txt_time_image);                   
    }
    /**
     * Builds the visible score label with its tens and ones digits, then the hidden total-score
     * label and digits, which use the white digit sheet instead of the yellow one.
     */
    public void MakeScore(){
   	  m_score_image = new TMyScore();
   	  m_score_image.m_Angle = 0.f;
      m_score_image.SetBox(16,280,40,22,1,1);
      m_score_image.maketexture(m_gl, m_context, R.drawable.score);
      m_score_image.m_shape = shape_kind.a_effect;
      m_score_image.m_animate = false;
      m_score_image.m_animate_elaspe_time =  0.2f ;
      m_score_image.image_flag = true;
      m_score_image.m_Fix = true;
      m_score_image.Manager = this;
      m_score_image.m_tok = 0;
      m_score_image.m_turnway = 0;
      m_score_image.m_rotate = m_score_image.m_Angle;
      m_ShapeList.Add(m_score_image);
      
      m_digit_10 = new TMyScore();
      m_digit_10.m_Angle = 0.f;
      m_digit_10.SetBox(56,280,20,22,10,1);
      m_digit_10.maketexture(m_gl, m_context, R.drawable.text_yellow);
      m_digit_10.m_shape = shape_kind.a_effect;
      m_digit_10.m_animate = false;
      m_digit_10.m_animate_elaspe_time =  0.2f ;
      m_digit_10.image_flag = true;
      m_digit_10.m_Fix = true;
      m_digit_10.Manager = this;
      m_digit_10.m_tok = 0;
      m_digit_10.m_turnway = 0;
      m_digit_10.m_rotate = m_digit_10.m_Angle;
      m_ShapeList.Add(m_digit_10);      
  	    
      m_digit_1 = new TMyScore();
      m_digit_1.m_Angle = 0.f;
      m_digit_1.SetBox(56+16,280,20,22,10,1);  
      m_digit_1.maketexture(m_gl, m_context, R.drawable.text_yellow);
      m_digit_1.m_shape = shape_kind.a_effect;
      m_digit_1.m_animate = false;
      m_digit_1.m_animate_elaspe_time =  0.2f ;
      m_digit_1.image_flag = true;
      m_digit_1.m_Fix = true;
      m_digit_1.Manager = this;
      m_digit_1.m_tok = 0;
      m_digit_1.m_turnway = 0;
      m_digit_1.m_rotate = m_digit_1.m_Angle;
      m_ShapeList.Add(m_digit_1);    
      
      // The total label and its two digits all start at 72, 280, on top of one another and hidden;
      // nextStage moves them to y 90 before showing them.
      m_total_score_image = new TMyScore();
      m_total_score_image.m_Angle = 0.f;
      m_total_score_image.m_Life = false; // image flag
      m_total_score_image.SetBox(56+16,280,66,22,1,1);
      m_total_score_image.maketexture(m_gl, m_context, R.drawable.total_score);
      m_total_score_image.m_shape = shape_kind.a_effect;
      m_total_score_image.m_animate = false;
      m_total_score_image.m_animate_elaspe_time =  0.2f ;
      m_total_score_image.image_flag = true;
      m_total_score_image.m_Fix = true;
      m_total_score_image.Manager = this;
      m_total_score_image.m_tok = 0;
      m_total_score_image.m_turnway = 0;
      m_total_score_image.m_rotate = m_total_score_image.m_Angle;
      m_ShapeList.Add(m_total_score_image);      
        
      m_total_digit_10 = new TMyScore();
      m_total_digit_10.m_Angle = 0.f;
      m_total_digit_10.m_Life = false;
      m_total_digit_10.SetBox(56+16,280,20,22,10,1);
      m_total_digit_10.maketexture(m_gl, m_context, R.drawable.text_white);
      m_total_digit_10.m_shape = shape_kind.a_effect;
      m_total_digit_10.m_animate = false;
      m_total_digit_10.m_animate_elaspe_time =  0.2f ;
      m_total_digit_10.image_flag = true;
      m_total_digit_10.m_Fix = true;
      m_total_digit_10.Manager = this;
      m_total_digit_10.m_tok = 0;
      m_total_digit_10.m_turnway = 0;
      m_total_digit_10.m_rotate = m_total_digit_10.m_Angle;
      m_ShapeList.Add(m_total_digit_10);      
        
      m_total_digit_1 = new TMyScore();
      m_total_digit_1.m_Angle = 0.f;
      m_total_digit_1.m_Life = false;
      m_total_digit_1.SetBox(56+16,280,20,22,10,1);  
      m_total_digit_1.maketexture(m_gl, m_context, R.drawable.text_white);
      m_total_digit_1.m_shape = shape_kind.a_effect;
      m_total_digit_1.m_animate = false;
      m_total_digit_1.m_animate_elaspe_time =  0.2f ;
      m_total_digit_1.image_flag = true;
      m_total_digit_1.m_Fix = true;
      m_total_digit_1.Manager = this;
      m_total_digit_1.m_tok = 0;
      m_total_digit_1.m_turnway = 0;
      m_total_digit_1.m_rotate = m_total_digit_1.m_Angle;
      m_ShapeList.Add(m_total_digit_1);           
    }
    /**
     * Builds the six buttons in m_Ui, and this order decides which one ButtonReignCheck finds
     * first. Left and right sit at the bottom left (x 40 and 130), jump at x screen_width*2-120,
     * and menu at the top right. The menu-go and menu-back choices start hidden, side by side
     * around screen_width at y 150.
     */
    public void MakeUI(){
  	
	      TMyShape rect_obj = new TMyShape();
	      rect_obj.SetBox(40,0,60,60,1,2);
	      rect_obj.m_shape = shape_kind.a_ui;
	      rect_obj.m_image_reverse =true;
	      rect_obj.m_nowFrame = 0;
	      rect_obj.maketexture(m_gl, m_context, R.drawable.button);
	      rect_obj.m_Fix = true;
	      rect_obj.Manager = this;
	      rect_obj.m_Angle = 0.f; 
	      rect_obj.m_tok = 0;
	      rect_obj.m_turnway = 1.f;
	      rect_obj.image_flag = true;
	      rect_obj.m_rotate = rect_obj.m_Angle;
	      m_Ui.Add(rect_obj);
	      LeftButton = rect_obj;  	
	      rect_obj = new TMyShape();
	      rect_obj.SetBox(130,0,60,60,1,2);
	      rect_obj.m_shape = shape_kind.a_ui;
	      rect_obj.m_nowFrame = 0;
	      rect_obj.maketexture(m_gl, m_context, R.drawable.button);
	      rect_obj.m_Fix = true;
	      rect_obj.Manager = this;
	      rect_obj.m_Angle = 0.f; 
	      rect_obj.m_tok = 0;
	      rect_obj.m_turnway = 1.f;
	      rect_obj.image_flag = true;
	      rect_obj.m_rotate = rect_obj.m_Angle;
	      m_Ui.Add(rect_obj);	      
	      RightButton = rect_obj;  
	      rect_obj = new TMyShape();
	      rect_obj.SetBox(m_owner.screen_width*2-120,0,60,60,2,1);
	      rect_obj.m_shape = shape_kind.a_ui;
	      rect_obj.m_nowFrame = 0;
	      rect_obj.m_image_reverse = false;
	      rect_obj.maketexture(m_gl, m_context, R.drawable.button_jump);
	      rect_obj.m_Fix = true;
	      rect_obj.Manager = this;
	      rect_obj.m_Angle = 0.f; 
	      rect_obj.m_tok = 0;
	      rect_obj.m_turnway = 1.f;
	      rect_obj.image_flag = true;
	      rect_obj.m_rotate = rect_obj.m_Angle;
	      m_Ui.Add(rect_obj);	   
	      JumpButton = rect_obj; 
	      
	      rect_obj = new TMyShape();
	      rect_obj.SetBox(m_owner.screen_width*2-80,270,44,44,1,2);	      
	      rect_obj.m_shape = shape_kind.a_ui;
	      rect_obj.m_nowFrame = 0;
	      rect_obj.m_image_reverse = false;
	      rect_obj.maketexture(m_gl, m_context, R.drawable.menu_bt_new);
	      rect_obj.m_Fix = true;
	      rect_obj.Manager = this;
	      rect_obj.m_Angle = 0.f; 
	      rect_obj.m_tok = 0;
	      rect_obj.m_turnway = 1.f;
	      rect_obj.image_flag = true;
	      rect_obj.m_rotate = rect_obj.m_Angle;
	      m_Ui.Add(rect_obj);	   
	      MenuButton = rect_obj;           

	      rect_obj = new TMyShape();
	      rect_obj.SetBox(m_owner.screen_width-150,150,128,32,1,2);	      
	      rect_obj.m_shape = shape_kind.a_ui;
	      rect_obj.m_nowFrame = 0;
	      rect_obj.m_image_reverse = false;
	      rect_obj.maketexture(m_gl, m_context, R.drawable.menu_on_bt);
	      rect_obj.m_Fix = true;
	      rect_obj.Manager = this;
	      rect_obj.m_Angle = 0.f; 
	      rect_obj.m_tok = 0;
	      rect_obj.m_turnway = 1.f;
	      rect_obj.image_flag = true;
	      rect_obj.m_rotate = rect_obj.m_Angle;
	      rect_obj.m_Life = false;
	      m_Ui.Add(rect_obj);	   
	      MenuGoButton = rect_obj;    
	      rect_obj = new TMyShape();
	      rect_obj.SetBox(m_owner.screen_width+32,150,128,32,1,2);	      
	      rect_obj.m_shape = shape_kind.a_ui;
	      rect_obj.m_nowFrame = 0;
	      rect_obj.m_image_reverse = false;
	      rect_obj.maketexture(m_gl, m_context, R.drawable.menu_off_bt);
	      rect_obj.m_Fix = true;
	      rect_obj.Manager = this;
	      rect_obj.m_Angle = 0.f; 
	      rect_obj.m_tok = 0;
	      rect_obj.m_turnway = 1.f;
	      rect_obj.image_flag = true;
	      rect_obj.m_Life = false; 
	      rect_obj.m_rotate = rect_obj.m_Angle;
	      m_Ui.Add(rect_obj);	   
	      MenuBackButton = rect_obj;             
		}
    /**
     * Sets the 30-second limit, then builds every part in an order that later steps rely on.
     * MakeBackGround comes first so its image is index 0. MakeRect comes before MakeTime, which
     * reads m_Box. MakeScore, MakeTime and MakeFade create the shapes that restart and nextStage
     * use.
     */
    public void SetStage(){
    	m_static_max_sec = 30;
    	m_max_sec =m_static_max_sec;
        MakeBackGround();
        MakeBgEffect();
        MakeExit();        
        MakeRect();	
        MakeWall();
        MakeItem();
        MakeScore();
        MakeTime();
    	MakeFade();
        MakeUI();
        
        // Stamping the time here makes the first m_delta in Process measure from the end of setup
        // rather than from an m_nowtime of 0.
        m_nowtime= SystemClock.uptimeMillis();
        
    	// Clears the owner's loading_flag only after every part has been built.
    	m_owner.loading_flag=false;
    }
    /**
     * Builds the animated 534-by-320 fade, hidden and added last to m_ShapeList; nextStage shows
     * it and restart hides it.
     */
    public void MakeFade(){
     	   m_fade = new TGameFadeout();
    	   m_fade.SetBox( 0,0,534,320,1,1);
    	   m_fade.m_nowFrame = 0;
    	   m_fade.m_animate_elaspe_time = 0.1f;
    	   m_fade.m_animate = true;
    	   m_fade.maketexture(m_gl, m_context, R.drawable.fade_);
    	   m_fade.m_Fix = true;
    	   m_fade.Manager = this;
    	   m_fade.m_Angle = 0.f; 
    	   m_fade.m_tok = 0;
    	   m_fade.m_turnway = 1.f;
    	   m_fade.image_flag = true;
    	   m_fade.m_shape =  shape_kind.a_effect;
    	   m_fade.m_rotate = m_fade.m_Angle;
    	   m_fade.m_Life = false;
    	   m_ShapeList.Add(m_fade);       
     }
	/**
	 * Splits the score into digit frames and starts the zoom on the digits it sets. Example: 47
	 * gives ones frame 7 and tens frame 4, while 5 gives ones 5 and tens 0 without zooming the
	 * tens. The tens frame is set only for scores from 10 to 99; any other score leaves it at 0.
	 */
	public void ScoreSetting(int score){
		int last_digit_score = score%10;
       int score_10_digit = 0 ;			
		if(score >= 10 && score < 100)
		{
			score_10_digit = score / 10;
			m_digit_10.zoom_process=true;
			m_digit_10.direct_flag=true;
			
		}
		m_digit_1.m_nowFrame=last_digit_score;
		m_digit_1.zoom_process=true;
		m_digit_1.direct_flag=true;
		m_digit_10.m_nowFrame=score_10_digit;
	}
	/**
	 * Same split for the total-score digits; a total of 22 gives tens frame 2 and ones frame 2.
	 */
	public void TotalScoreSetting(int score){
		int last_digit_score = score%10;
      int score_10_digit = 0 ;			
		if(score >= 10 && score < 100)
		{
			score_10_digit = score / 10;
			m_total_digit_10.zoom_process=true;
			m_total_digit_10.direct_flag=true;
		}
		m_total_digit_1.m_nowFrame=last_digit_score;
		m_total_digit_1.zoom_process=true;
		m_total_digit_1.direct_flag=true;
		m_total_digit_10.m_nowFrame=score_10_digit;
	}	
	/**
	 * Same split for the countdown digits. 30 gives tens 3 and ones 0, and 9 gives tens 0 and ones
	 * 9.
	 */
	public void TimeSetting(int sec){
		int last_digit_sec = sec%10;
       int sec_10_digit = 0 ;			
		if(sec >= 10 && sec < 100)
		{
			sec_10_digit = sec / 10;
			m_sec_10.zoom_process=true;
			m_sec_10.direct_flag=true;
		}
		m_sec_1.m_nowFrame=last_digit_sec;
		m_sec_1.zoom_process=true;
		m_sec_1.direct_flag=true;
		m_sec_10.m_nowFrame=sec_10_digit;
	}
	/**
	 * Shows the lives count as a single digit frame and clamps negative values to 0, so the digit
	 * never goes below frame 0.
	 */
	public void m_box_life_setting(int life){
		
		if(life <=0) life = 0;
		m_box_life_digit_1.m_nowFrame = life;
		m_box_life_digit_1.zoom_process = true;
		m_box_life_digit_1.direct_flag=true;
	}
	 
}
