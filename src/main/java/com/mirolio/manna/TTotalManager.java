/*
 * Owns the single active screen or stage manager, switches it by index, and feeds it touch events
 * plus a Process-then-Draw call each frame. The constructor loads four config bytes from
 * gameconfigsave.dat, turns them into sound, language and music flags, and sets up the looping
 * MediaPlayer and the SoundManager. init_class must follow once the view width is known: it halves
 * that width, builds the shared effect list and starts on TLogoManager. nextStage replaces the
 * manager and writes the stage reached back to the same file through saveconfigdata.
 */
package com.mirolio.manna;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import javax.microedition.khronos.opengles.GL10;

public class TTotalManager
{
	
	public MakeManger mk;
	public TLoadingManager m_LoadingManager;
	public TLogoManager  m_LogoManager;
	public TMainMenuManager m_MenuManager;
	public TStageManager      m_StageManager;
	public TStageManager_3      m_StageManager_3;
	
	public long m_nowtime;  
	
	public boolean m_music_on = false  ;
	public boolean m_sound_on = false ; 
	/**
	 * The constructor replaces this default with config byte 1.
	 */
	public boolean m_lan_korea = true;
	public SoundManager sound_manager ; 
	
	/**
	 * Order is sound, language, music, then current stage; the constructor overwrites it and
	 * nextStage saves it whole.
	 */
	public byte game_info[] = {1,0,0,0};
	
	public GL10 m_g;
	public Context m_context;
	public TShapeList m_EffectList;
	public TCollision m_Collision = new TCollision();
	
	public MediaPlayer mMediaPlayer;
	public Timer time;		//타이머 객체
	public float m_stimulatetime;
	public long m_prevtime;
	public float screen_width;
	/**
	 * Fixed value, while screen_width is computed in init_class.
	 */
	public final int screen_height = 320;
	public float m_delta;
	public TMyEffect m_Jeffect;
	public int game_step;
	/**
	 * While true, Draw and onTouchEvent route to m_MenuManager.
	 */
	public boolean loading_flag = false;
	public TRender m_Render = new TRender();
	public TTotalManager(GL10 g,Context c )
	{
		m_nowtime = SystemClock.uptimeMillis(); // the time now
		m_g = g;
		m_context = c;
		
	
		loading_flag = false;
		
		
		// Each call reopens and rereads the file to return one byte.
		game_info[0] = loadconfigdata(0);// 효과음
		game_info[1] = loadconfigdata(1);// 한국어.	
		game_info[2] = loadconfigdata(2);// 음악.
		game_info[3] = loadconfigdata(3);// 현재 스테이지


		// Any byte above 0 counts as on; zero and negative bytes count as off.
		if(game_info[0] > 0)
		m_sound_on = true;
		else
		m_sound_on = false;
		
		if(game_info[1] > 0)
		m_lan_korea = true;
		else
		m_lan_korea = false;

		if(game_info[2] > 0)
		m_music_on = true;
		else
		m_music_on = false;

			
		// 저장된 값과 상관없이 음악은 끈다.
		m_music_on = false;
			
		
		mMediaPlayer = MediaPlayer.create(m_context,R.raw.bgsound);
    	mMediaPlayer.setLooping(true);
    	// Full volume here; nextStage mutes it only while it switches managers.
    	mMediaPlayer.setVolume(1.0f, 1.0f);
    	
    	sound_manager = new SoundManager();
    	// Initialised with 5, while only slots 0 to 2 are filled below.
    	sound_manager.initSounds(m_context,5);
    	sound_manager.addSound(0, R.raw.bell2);
    	sound_manager.addSound(1, R.raw.explosion);
    	sound_manager.addSound(2, R.raw.clear);
    	
    
    	m_LoadingManager = null;
    	m_StageManager = null;
    	m_EffectList = null;
    	
    	// Stays zero until init_class supplies the real width.
    	screen_width = 0;
		
		
		
	}
	public void init_class(int _width)
	{
		// Half the passed width, rounded: 800 gives 400, and 801 gives 400.5, which rounds to 401.
		screen_width = _width;
		screen_width /= 2.0f;
		screen_width = Math.round(screen_width);
		
		// The list is created only once, but every call still runs MakeEffect and adds 11 more
		// effects.
		if(m_EffectList == null)
		m_EffectList = new TShapeList(20);
		
		
		MakeEffect();	

		// The first manager is the logo screen; later switches go through nextStage.
		if(m_StageManager == null)
			m_StageManager = new TLogoManager(m_g,m_context,m_Collision,m_Render,this);
		
			loading_flag = false;
		
		
		
	}
	 public void onTouchEvent(MotionEvent event) 
	    {
		// The stage gets every event, and the menu manager also gets it while loading_flag is
		// true.
		if(m_StageManager != null)
	    	this.m_StageManager.onTouchEvent(event);
		if(loading_flag == true)
		{
		m_MenuManager.onTouchEvent(event);
		}
	    }
	
	
	public void Process()
	{
	}
	public void nextStage(int gamestage)
	{
		//전에 스테이지 없애고

		mMediaPlayer.setVolume(0.0f, 0.0f);

		game_step = gamestage;
		
		// Dropping the old manager and asking the collector to run lets its objects be reclaimed
		// before the next stage loads its textures.
		m_StageManager = null;
		System.gc();
		
		// Indexes 0 to 13 each pick one manager class; any other value leaves m_StageManager null,
		// and Draw then skips it.
		switch(game_step)
		{
		case 0: //Main Menu
			loading_flag = false;
			m_StageManager = new TMainMenuManager(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 1: //ingame
			loading_flag = false;
			m_StageManager = new TStageManager(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 2: //ingame
			loading_flag = false;
			m_StageManager = new TStageTwoManager(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 3: //ingame
			loading_flag = false;
			m_StageManager = new TStageManager_3(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 4: //ingame
			loading_flag = false;
			m_StageManager = new TStageManager_4(m_g,m_context,m_Collision,m_Render,this);
			break;
			
		case 5: //ingame
			loading_flag = false;
			m_StageManager = new TStageManager_5(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 6://ingame
			loading_flag = false;
			m_StageManager = new TStageManager_6(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 7:
			loading_flag = false;
			m_StageManager = new TStageManager_7(m_g,m_context,m_Collision,m_Render,this);
			break;
			
		case 8:
			loading_flag = false;
			m_StageManager = new TStageManager_8(m_g,m_context,m_Collision,m_Render,this);
			break;
			
		case 9:
			loading_flag = false;
			m_StageManager = new TStageManager_9(m_g,m_context,m_Collision,m_Render,this);
			break;
			
		case 10:
			loading_flag = false;
			m_StageManager = new TStageManager_10(m_g,m_context,m_Collision,m_Render,this);
			break;

		case 11:
			loading_flag = false;
			m_StageManager = new TStageManager_11(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 12:
			loading_flag = false;
			m_StageManager = new TStageManager_12(m_g,m_context,m_Collision,m_Render,this);
			break;
		case 13:
			loading_flag = false;
			m_StageManager = new TStageManager_13(m_g,m_context,m_Collision,m_Render,this);
			break;
		}
	
		
		// The main menu (0) is not saved, so returning to it keeps the last stage reached;
		// nextStage(4), for example, stores 4 in game_info[3].
		if(game_step > 0)
		{
		game_info[3] = (byte)game_step;
		saveconfigdata(game_info);
		}
		
		mMediaPlayer.setVolume(1.0f, 1.0f);
		
		
	
	}

	public void Draw(GL10 gl)
	{
		
			// loading_flag picks one path per frame, either the menu manager or the stage manager.
			if(loading_flag == true)
			{
				if(m_MenuManager != null)
				{
					m_MenuManager.Process(0);
					m_MenuManager.Draw(gl);
					
				}
			}
			else
			{
		
				// Process runs before Draw, both with 0, so the drawn frame reflects this update;
				// null is checked before each call.
				if(m_StageManager != null)
				m_StageManager.Process(0);
			
				if(m_StageManager != null)
				m_StageManager.Draw(gl);
			}
	
	
	}
	
	
	
	
	

	
	/**
	 * Builds 11 effects in this order: two item_5, then the jump effect, then four effect_1, then
	 * four effect_2. All of them start with m_Life false. m_EffectList must already exist, which
	 * init_class makes sure of.
	 */
	public void MakeEffect()
	{
		// 이펙트 2개 만들어 준다.
		
				for(int i = 0; i <= 1; i++)
		     	 {
		    	 TMyEffect itm_obj = new TMyEffect();
		    	 itm_obj.SetBox(0, 0, 25.0f, 25.0f,4,1);
		    	 
		    	 itm_obj.m_nowFrame = 0;
		    	 itm_obj.m_animate_elaspe_time  = 0.1f;
		    	 itm_obj.m_animate = true;
		    	 itm_obj.maketexture(m_g,m_context,R.drawable.item_5);
		    	 
		    	 
		    	 itm_obj.m_Fix = true;
		    	 itm_obj.m_Angle = 0.0f;
		    	 itm_obj.m_tok = 0;
		    	 itm_obj.m_turnway = 1.0f;
		    	 itm_obj.image_flag = true;
		    	 itm_obj.m_shape = shape_kind.a_effect;
		    	 itm_obj.m_rotate = itm_obj.m_Angle;
		    	 itm_obj.m_Life = false;
		    	
		    	 this.m_EffectList.Add(itm_obj);
		    	 }
		
				TMyEffect itm_obj = new TMyEffect();
		    	 itm_obj.SetBox(150, 100, 80, 64,3,1);
		    	 
		    	 itm_obj.m_nowFrame = 0;
		    	 itm_obj.m_animate_elaspe_time  = 0.1f;
		    	 // Only the jump effect sets m_ani_infinite, and only it is kept in m_Jeffect.
		    	 itm_obj.m_ani_infinite = true;
		    	 itm_obj.m_animate = true;
		    	 itm_obj.maketexture(m_g,m_context,R.drawable.jump_effect_2);
		    	 
		    	 
		    	 itm_obj.m_Fix = true;
		    	 itm_obj.m_Angle = 0.0f;
		    	 itm_obj.m_tok = 0;
		    	 itm_obj.m_turnway = 1.0f;
		    	 itm_obj.image_flag = true;
		    	 itm_obj.m_shape = shape_kind.a_effect;
		    	 itm_obj.m_rotate = itm_obj.m_Angle;
		    	 itm_obj.m_Life = false;
		    	
		    	 this.m_EffectList.Add(itm_obj);
		    	 
		    	 m_Jeffect = itm_obj;
			 
		for(int i = 0; i < 4; i++)
		     {
	    	 TMyEffect itm_obj1 = new TMyEffect();
	    	 itm_obj1.SetBox(0, 0, 32.0f, 32.0f,4,4);
	    	 
	    	 itm_obj1.m_nowFrame = 0;
	    	 // The effect_1 and effect_2 sheets animate at 0.08 rather than the 0.1 used above.
	    	 itm_obj1.m_animate_elaspe_time  = 0.08f;
	    	 itm_obj1.m_animate = true;
	    	 itm_obj1.maketexture(m_g,m_context,R.drawable.effect_1);
	    	 
	    	 
	    	 itm_obj1.m_Fix = true;
	    	 itm_obj1.m_Angle = 0.0f;
	    	 itm_obj1.m_tok = 0;
	    	 itm_obj1.m_turnway = 1.0f;
	    	 itm_obj1.image_flag = true;
	    	 itm_obj1.m_shape = shape_kind.a_effect;
	    	 itm_obj1.m_rotate = itm_obj1.m_Angle;
	    	 itm_obj1.m_Life = false;
	    	
	    	 this.m_EffectList.Add(itm_obj1);
		     }
			 
		for(int i = 0; i < 4; i++)
		     {
	    	 TMyEffect itm_obj1 = new TMyEffect();
	    	 itm_obj1.SetBox(0, 0, 32.0f, 32.0f,4,4);
	    	 
	    	 itm_obj1.m_nowFrame = 0;
	    	 itm_obj1.m_animate_elaspe_time  = 0.08f;
	    	 itm_obj1.m_animate = true;
	    	 itm_obj1.maketexture(m_g,m_context,R.drawable.effect_2);
	    	 
	    	 
	    	 itm_obj1.m_Fix = true;
	    	 itm_obj1.m_Angle = 0.0f;
	    	 itm_obj1.m_tok = 0;
	    	 itm_obj1.m_turnway = 1.0f;
	    	 itm_obj1.image_flag = true;
	    	 itm_obj1.m_shape = shape_kind.a_effect;
	    	 itm_obj1.m_rotate = itm_obj1.m_Angle;
	    	 itm_obj1.m_Life = false;
	    	
	    	 this.m_EffectList.Add(itm_obj1);
		     }
	}
	public byte loadconfigdata(int _index) 
	{ 
		// The defaults {1,0,1,0} remain for any byte the file does not supply, so a missing file
		// gives sound on, language off, music on and stage 0.
		byte[] val = new byte[4];
		val[0] = 1;
		val[2] = 1;
	        try 
	        { 
	        	
	            FileInputStream fis = m_context.openFileInput("gameconfigsave.dat"); 
	            BufferedInputStream bis = new BufferedInputStream(fis); 
	            DataInputStream dis = new DataInputStream(bis); 
	              
	            // read fills from index 0 and may stop early; a 2-byte file changes only val[0]
	            // and val[1].
	            dis.read(val); 
	            fis.close(); 
	            bis.close(); 
	            dis.close(); 
	        } 
	        catch(FileNotFoundException e) 
	        { 
	        } 
	        catch(IOException e) 
	        { 
	        } 
	    
	        // _index must be 0 to 3, or the array access throws.
	        return val[_index];
	    } 
	  
	      
	     /**
	      * Writes the whole array to the file in private mode; IO errors are dropped silently.
	      */
	     public void saveconfigdata(byte _val[]) 
	      { 
	         try 
	          { 
	             FileOutputStream fos = m_context.openFileOutput("gameconfigsave.dat", Context.MODE_PRIVATE); 
	             BufferedOutputStream bos = new BufferedOutputStream(fos); 
	             DataOutputStream dos = new DataOutputStream(bos); 
	              
	             dos.write(_val); 
	              
	             // The flush must come before fos.close(), since the underlying stream is closed
	             // first and buffered bytes would otherwise never reach it.
	             dos.flush(); 
	             fos.close(); 
	             bos.close(); 
	             dos.close(); 
	            } 
	         catch(IOException e) 
	          { 
	          } 
	     } 

}
