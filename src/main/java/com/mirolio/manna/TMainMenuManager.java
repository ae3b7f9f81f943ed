/*
 * Runs the game's main menu screen. It builds a scrolling background, cloud effects and a
 * fixed-order list of buttons in m_Ui, then turns touches into button tags. A press records the
 * tag of the first button hit. The release then acts on that tag: it slides groups of buttons in
 * or out by setting target_x and m_move, toggles the owner's music, sound and language flags and
 * saves them, or picks a stage. Picking a stage sets nextstagego, and Process then times a short
 * transition in which Draw shows only the logo and loading images before the owner is asked to
 * load that stage.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class TMainMenuManager extends TStageManager {
	
	public TMyShape StartButton;
	/**
	 * Tag of the button hit on ACTION_DOWN. The ACTION_UP switch reads it and resets it to 0, so a
	 * release after a press that hit nothing does nothing.
	 */
	private int action = 0;
	/**
	 * Stage number handed to the owner's nextStage once the transition ends; the new, continue and
	 * stage-select tags set it.
	 */
	private int m_stage = 0;
	/**
	 * Holds the tag handled by the most recent release.
	 */
	private int prev_action = 0;
	/**
	 * Starts the timed transition in Process; nothing here clears it, so the countdown runs until
	 * nextStage.
	 */
	private boolean nextstagego = false;
	/**
	 * Item returned by ButtonCheck on the last press.
	 */
	private TMyBackGround m_prev_button;
	/**
	 * Set by the new, continue and first-stage tags so a second release on them does not redo the
	 * choice.
	 */
	private boolean m_click;
	/**
	 * Logo image drawn together with itm in place of the menu once the transition passes 0.5 s.
	 */
	private TMyShape itmLogo;
	
	
	public TMainMenuManager() {
	}
	
	/**
	 * m_owner must be assigned before SetStage runs, because MakeBt and SetStage read the owner's
	 * screen width and its music, sound and language flags.
	 */
	public TMainMenuManager(GL10 m_g, Context m_c, TCollision m_collision, TRender render, TTotalManager m_t) {
		m_ShapeList = new TShapeList(100);
		m_Ui = new TShapeList(4);

		m_gl = m_g;
		m_context = m_c;

		touch = false;
		Render = render;

		collision = m_collision;

		m_camera_x = 0;
		m_camera_y = 0;
		
		m_owner = m_t;
	
		// Seeds the clock Process uses for its first delta; SetStage seeds it again after
		// building.
		m_nowtime = SystemClock.uptimeMillis();
		m_prev_button = null;
		m_click = false;
		
		stage_clear = false;

		// The two effects built below are drawn only while gomenuflag is true.
		itmLogo = new TMyEffect();
		itmLogo.SetBox (m_owner.screen_width - 80, 160-10, 160, 160, 1, 1);
		itmLogo.m_nowFrame = 0;
		itmLogo.m_animate_elaspe_time = 0.1f;
		itmLogo.m_animate = true;
		itmLogo.maketexture(m_gl, m_context,  R.drawable.bg_13);
		itmLogo.m_Fix = true;
		itmLogo.Manager = this;
		itmLogo.m_Angle = 0;
		itmLogo.m_tok = 0;
		itmLogo.m_turnway = 1;
		itmLogo.image_flag = true;
		itmLogo.m_shape = shape_kind.a_effect;
		itmLogo.m_rotate = 0;
		itmLogo.m_Life = true;
		
		// itm is inherited; here it holds the loading_word image drawn beside the logo.
		itm = new TMyEffect();
		itm.SetBox (m_owner.screen_width - 32, 160-70, 64, 18, 1, 1);
		itm.m_nowFrame = 0;
		itm.m_animate_elaspe_time = 0.1f;
		itm.m_animate = true;
		itm.maketexture(m_gl, m_context,  R.drawable.loading_word);
		itm.m_Fix = true;
		itm.Manager = this;
		itm.m_Angle = 0;
		itm.m_tok = 0;
		itm.m_turnway = 1;
		itm.image_flag = true;
		itm.m_shape = shape_kind.a_effect;
		itm.m_rotate = 0;
		itm.m_Life = true;

		// gomenuflag is cleared after building so that Draw shows the menu, not the logo and
		// loading pair, on the first frames.
		SetStage();

		gomenuflag = false;
	}

	/**
	 * Scans m_Ui in index order and stops at the first item whose rect contains the point. The
	 * GetCount()-1 bound leaves out the last item, the tag-0 panel at index 29. A hit on a still
	 * button sets action to its tag and its frame to 1, except the info panels at 27 and 28, which
	 * keep frame 0. A hit on a moving button still ends the scan but sets nothing. With no hit,
	 * the method returns the last item scanned, not null.
	 */
	private TMyBackGround ButtonCheck(float x, float y) {
		TMyBackGround bt = null;
		Log.i("button_check","bt");
		for (int i=0; i < m_Ui.GetCount()-1; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);

			
			if (collision.CollisionPointVsRect(x, y, bt)) {
				if (bt.m_move == false) {
					if (i==27 || i ==28) {
						bt.m_nowFrame = 0;
					}
					else {
						bt.m_nowFrame = 1;
					}
					action = bt.tag;
				}
				break;
			}
		}	
		
		return bt;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		Log.i("touch","touch = 5");
		// Once nextStage has set stage_clear, touches are ignored, so no new tag can change
		// m_stage while the stage loads.
		if (stage_clear == true)
			return;

		float x = event.getX();
		float y = event.getY();
		// Flips touch Y from the top-left origin of MotionEvent to the bottom-up layout used by
		// SetBox.
		y = m_owner.screen_height - y;

		// A press only records which button was hit and the action runs on release; other event
		// actions fall through the switch unhandled.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				m_prev_button = ButtonCheck(x, y);
				break;
			case MotionEvent.ACTION_UP:
				{
					TMyBackGround bt= null;

					// Tags come from MakeBt; the index and tag map is given there.
					switch (action) 
					{
					case 1:
						startmenu();
						break;
					case 2:
						// New game always picks stage 1.
						if (m_click == false) {
							m_stage = 1;
							m_click = true;
							nextstagego = true;
						}
						break;
					case 3:
						if (m_click == false) {
							// Continue takes the stage from loadconfigdata(3); a value of 0 falls
							// back to stage 1.
							m_stage = m_owner.loadconfigdata(3); 
							if (m_stage == 0)
								m_stage = 1;
							m_click = true;
							nextstagego = true;
						}
						break;
					case 4:
						backmenu();
						break;
					case 5:
						optionmenu();
						break;
					// Turning music on restarts the player from position 0 only if music was off.
					// The on button at 7 gets frame 1 and the off button at 11 gets frame 0, so
					// each pair's frames mark the current choice; game_info[2] stores the music
					// setting.
					case 6: // music on
						bt = (TMyBackGround) m_Ui.GetItem(7);
						bt.m_nowFrame = 1;
						if (m_owner.m_music_on == false) {
							m_owner.game_info[2] = 1;
							m_owner.saveconfigdata(m_owner.game_info);

							m_owner.mMediaPlayer.seekTo(0);
							m_owner. mMediaPlayer.start();
						}
						m_owner.m_music_on = true;

						bt = (TMyBackGround) m_Ui.GetItem(11);
						bt.m_nowFrame = 0;
						break;
					// Sound and language toggles save every time, even when the flag already had
					// that value; game_info[0] holds sound and game_info[1] holds language.
					case 7: // sound on
						bt = (TMyBackGround) m_Ui.GetItem(8);
						bt.m_nowFrame = 1;
						m_owner.m_sound_on = true;
						m_owner.game_info[0] = 1;
						m_owner.saveconfigdata(m_owner.game_info);

						bt = (TMyBackGround) m_Ui.GetItem(12);
						bt.m_nowFrame = 0;
						break;
					case 8: // lan
						bt = (TMyBackGround) m_Ui.GetItem(9);
						bt.m_nowFrame = 1;
						m_owner.m_lan_korea = true;
						m_owner.game_info[1] = 1;
						m_owner.saveconfigdata(m_owner.game_info);

						bt = (TMyBackGround) m_Ui.GetItem(13);
						bt.m_nowFrame = 0;
						break;
					case 9:
						optionbackmenu();
						break;
					case 10:
						// Music off saves and pauses the player only if music was on, but always
						// pauses sound_manager slot 4 and flips the frames of items 11 and 7.
						if (m_owner.m_music_on == true) {
							m_owner.game_info[2] = 0;
							m_owner.saveconfigdata(m_owner.game_info);

							m_owner.mMediaPlayer.pause();
						}
						bt = (TMyBackGround) m_Ui.GetItem(11);
						bt.m_nowFrame = 1;
						m_owner.sound_manager.pause(4);
						m_owner.m_music_on = false;

						bt = (TMyBackGround) m_Ui.GetItem(7);
						bt.m_nowFrame = 0;
						break;
					case 11:
						bt = (TMyBackGround) m_Ui.GetItem(12);
						bt.m_nowFrame = 1;
						m_owner.m_sound_on = false;
						m_owner.game_info[0] = 0;
						m_owner.saveconfigdata(m_owner.game_info);

						bt = (TMyBackGround) m_Ui.GetItem(8);
						bt.m_nowFrame = 0;
						break;
					case 12:
						bt = (TMyBackGround) m_Ui.GetItem(13);
						bt.m_nowFrame = 1;
						m_owner.m_lan_korea = false;
						m_owner.game_info[1] = 0;
						m_owner.saveconfigdata(m_owner.game_info);

						bt = (TMyBackGround) m_Ui.GetItem(9);
						bt.m_nowFrame = 0;
						break;
					case 13:
						selectmenu();
						break;
					// Tag 14 gives stage 1 and tags 15 and 16 give stages 2 and 3. Tags 17 through
					// 25 give stages 5 through 13, so tag 20, for example, gives stage 8. Of tags
					// 14 to 25, only tag 14 checks m_click.
					case 14:
						if (m_click == false) {
							m_stage = 1;
							m_click = true;
							nextstagego = true;
						}
						break;
					case 15:
						m_stage = 2;
						nextstagego = true;
						break;
					case 16:
						m_stage =3;
						nextstagego = true;
						break;
					case 17:
						m_stage =5;
						nextstagego = true;
						break;
					case 18:
						m_stage =6;
						nextstagego = true;
						break;
					case 19:
						m_stage =7;
						nextstagego = true;
						break;
					case 20:
						m_stage =8;
						nextstagego = true;
						break;
					case 21:
						m_stage =9;
						nextstagego = true;
						break;
					case 22:
						m_stage =10;
						nextstagego = true;
						break;
					case 23:
						m_stage =11;
						nextstagego = true;
						break;
					case 24:
						m_stage =12;
						nextstagego = true;
						break;
					case 25:
						m_stage =13;
						nextstagego = true;
						break;
					case 26:
						selectbackmenu();
						break;
					// Both info panels, tags 31 and 32, close the info view when released on.
					case 30:
						infomenu();
						break;
					case 31:
						infobackmenu();
						break;
					case 32:
						infobackmenu();
						break;
					}

					// Resetting action means the next release does nothing unless a new press hits
					// a button.
					prev_action = action;
					action = 0;

				}
				break;
		}
	}

	/**
	 * Computes its own delta from uptime and ignores the delta argument. During the transition
	 * m_elasped_time grows by each frame's delta. With 16 ms frames from zero, it passes 0.5 s
	 * after about 32 frames, which switches Draw to the logo pair. It passes 1.2 s after about 75
	 * frames, when nextStage hands m_stage to the owner.
	 */
	@Override
	public void Process(float delta) {

		m_prevtime = m_nowtime;
		m_nowtime = SystemClock.uptimeMillis();
		// Milliseconds to seconds; for example, 1016 − 1000 ms gives 0.016.
		m_delta = (m_nowtime - m_prevtime)/ 1000.0f;

		// Both lists keep processing during the transition, even after Draw stops showing them at
		// 0.5 s.
		m_ShapeList.Process();
		m_Ui.Process();

		if (nextstagego == true) {
			m_elasped_time += m_delta;
			if (m_elasped_time > 0.5f) {
				gomenuflag = true;
			}

			if (m_elasped_time > 1.2f)
			nextStage();
		}
	}

	@Override
	public void Draw(GL10 g) {
		// While gomenuflag is set, only the logo and loading images are drawn, and they replace
		// the whole menu.
		if (gomenuflag == true) {
			itmLogo.Draw(g);

			itm.Draw(g);
		}
		else {
			m_ShapeList.Draw(g);
			m_Ui.Draw(g);
		}
	}

	/**
	 * Slides the four main buttons to -150 and brings in the stage buttons in three groups:
	 * indices 14–17 (stage 9–12 images) to 130, 18–21 (stages 5–8) to 190 and 22–25 (stages 1–4)
	 * to 250. The back button at 26 goes to screen_width - 80 with frame 0, and the last-index
	 * panel goes to 60.
	 */
	private void selectmenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = - 150;
			bt.m_move = true;
		}

		for (int i=14; i <= 17; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 130;
			bt.m_move = true;
		}

		for (int i=18; i <= 21; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 190;
			bt.m_move = true;
		}

		for (int i=22; i <= 25; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 250;
			bt.m_move = true;
		}

		bt = (TMyBackGround) m_Ui.GetItem(26);
		bt.target_x = m_owner.screen_width - 80;
		bt.m_nowFrame = 0;
		bt.m_move = true;

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 60;
		bt.m_move = true;
	}

	/**
	 * Undoes selectmenu. The main buttons return to 230 with frame 0, all twelve stage buttons go
	 * to 500, back button 26 goes to -150 and the panel to 120; these are the same main-view
	 * values that backmenu, optionbackmenu and infobackmenu use.
	 */
	private void selectbackmenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 230;
			bt.m_move = true;
			bt.m_nowFrame = 0;
		}

		for (int i=14; i <= 25; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 500;
			bt.m_move = true;
		}

		bt = (TMyBackGround) m_Ui.GetItem(26);
		bt.target_x = -150;
		bt.m_move = true;

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 120;
		bt.m_move = true;
	}

	/**
	 * Restores the main view, sending option items 7–10 to -150 and the off buttons 11–13 to
	 * screen_width + 500, a target unlike the screen_width + 200 that optionmenu gives them.
	 */
	private void optionbackmenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 230;
			bt.m_move = true;
			bt.m_nowFrame = 0;
		}

		for (int i=7; i <= 10; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = - 150;
			bt.m_move = true;
		}

		for (int i=11; i <= 13; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = m_owner.screen_width + 500;
			bt.m_move = true;
		}

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 120;
		bt.m_move = true;
	}

	/**
	 * Brings items 7–10 to 180 and sends the off buttons 11–13 to screen_width + 200. Only the
	 * back button at 10 gets its frame reset, because the frames of 7–9 and 11–13 show the saved
	 * settings.
	 */
	private void optionmenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = -150;
			bt.m_move = true;
		}
		
		for (int i=7; i <= 10; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);

			bt.target_x = 180;
			bt.m_move = true;

			if (i == 10)
				bt.m_nowFrame = 0;
		}

		for (int i=11; i <= 13; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = m_owner.screen_width + 200;
			bt.m_move = true;
		}

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 60;
		bt.m_move = true;
	}

	/**
	 * Swaps the main buttons for new, continue and back (indices 4–6), which go to 230 with frame
	 * 0, and moves the panel to 80.
	 */
	private void startmenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = -150;
			bt.m_move = true;
		}	

		for (int i=4; i < 7; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);

			bt.target_x = 230;
			bt.m_move = true;

			bt.m_nowFrame = 0;
		}	

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 80;
		bt.m_move = true;
	}

	/**
	 * Undoes startmenu: items 4–6 return to -150 and the main buttons come back to 230 with frame
	 * 0.
	 */
	private void backmenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 230;
			bt.m_move = true;

			bt.m_nowFrame = 0;
		}	

		for (int i=4; i < 7; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);

			bt.target_x = -150;
			bt.m_move = true;
		}	

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 120;
		bt.m_move = true;
	}

	/**
	 * Moves away only the panel that matches the current language flag. The flag must therefore
	 * equal its value when infomenu ran, or the other panel would be moved instead.
	 */
	private void infobackmenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = 230;
			bt.m_move = true;

			bt.m_nowFrame = 0;
		}	

		if (m_owner.m_lan_korea == true) {
			bt = (TMyBackGround) m_Ui.GetItem(27);
			bt.target_x = m_owner.screen_width + 500;
			bt.m_move = true;
		}
		else {
			bt = (TMyBackGround) m_Ui.GetItem(28);
			bt.target_x = m_owner.screen_width + 500;
			bt.m_move = true;
		}

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 120;
		bt.m_move = true;
	}

	/**
	 * Shows the info_kor panel (27) when m_lan_korea is true and the info_eng panel (28)
	 * otherwise, at 310, with the menu panel at 50.
	 */
	private void infomenu() {
		TMyBackGround bt;

		for (int i=0; i < 4; i++) {
			bt = (TMyBackGround) m_Ui.GetItem(i);
			bt.target_x = -150;
			bt.m_move = true;
		}	

		if (m_owner.m_lan_korea == true) {
			bt = (TMyBackGround) m_Ui.GetItem(27);
			bt.target_x = 310;
			bt.m_move = true;
		}
		else {
			bt = (TMyBackGround) m_Ui.GetItem(28);
			bt.target_x = 310;
			bt.m_move = true;
		}

		bt = (TMyBackGround) m_Ui.GetItem(m_Ui.GetCount()-1);
		bt.target_x = 50;
		bt.m_move = true;
	}

	/**
	 * Sets stage_clear first, so onTouchEvent ignores input from then on, then passes m_stage to
	 * the owner.
	 */
	@Override
	public void nextStage() {
		stage_clear = true;

		m_owner.nextStage(m_stage);
	}
	
	public void MakeEffect() {
		m_owner.MakeEffect();
	}
					
	@Override
	public void MakeBackGround() {
		// Background is twice the screen width wide and 320 high.
		MakeDetailBackGround (0,0, m_owner.screen_width*2, 320, 1, 1, R.drawable.main_menu_bg, false, 0.01f, 0.0f, 0, 0, shape_kind.a_effect);
	}
	
	@Override
	public void MakeBgEffect() {
		// The clouds share a texture and the a_cloud_rotate kind; they differ in position, size
		// and the float argument of 8, 10 or 15.
		MakeEffect (340,200, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud_rotate, 0.1f, 8.0f, true);
		MakeEffect (420,160, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud_rotate, 0.1f, 10.0f, true);
		MakeEffect (440,220, 100, 52, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud_rotate, 0.1f, 15.0f, true);
		MakeEffect (600,120, 64, 32, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud_rotate, 0.1f, 10.0f, true);
		MakeEffect (580,160, 80, 42, 1, 1, R.drawable.cloud, false, effect_kind.a_cloud_rotate, 0.1f, 8.0f, true);
	}
	
	
	/**
	 * Add order fixes the m_Ui indices that every other method uses. 0–3 are main (tags 1, 5, 13,
	 * 30); 4–6 are new, continue, back (2, 3, 4); 7–10 are music on, sound on, Korean, back (6–9);
	 * 11–13 are music off, sound off, English (10–12). 14–25 are stage buttons (tags 22–25, 18–21,
	 * 14–17), 26 is back (26), 27–28 are info panels (31, 32), and 29 is the tag-0 panel, which
	 * must stay last. Reordering or inserting a call shifts these indices.
	 */
	public void MakeBt() {
		MakeDetailButton (m_owner.screen_width - 266, 233, 256, 47, 1, 2,  R.drawable.start_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 1, 230, 0, false, false);
		MakeDetailButton (m_owner.screen_width - 266, 170, 256, 47, 1, 2,  R.drawable.option_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 5, 230, 0, false, false);
		MakeDetailButton (m_owner.screen_width - 266, 104, 256, 47, 1, 2,  R.drawable.select_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 13, 230, 0, false, false);
		MakeDetailButton (m_owner.screen_width - 266, 38, 256, 47, 1, 2,  R.drawable.info_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 30, 230, 0, false, false);
		
		MakeDetailButton (m_owner.screen_width - 566, 200, 256, 47, 1, 2,  R.drawable.new_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 2, -200, 0, false, false);
		MakeDetailButton (m_owner.screen_width - 566, 134, 256, 47, 1, 2,  R.drawable.continue_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 3, -200, 0, false, false);
		MakeDetailButton (m_owner.screen_width - 566, 68, 256, 47, 1, 2,  R.drawable.back_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 4, -200, 0, false, false);

		// Each toggle pair's starting frame reflects the saved flag: the on button gets 1 when the
		// flag is set, and the off button gets 1 when it is clear.
		if (m_owner.m_music_on == true) {
			MakeDetailButton (m_owner.screen_width - 566, 233, 256, 47, 1, 2,  R.drawable.music_on_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 6, -200, 1, false, false);
		}
		else {
			MakeDetailButton (m_owner.screen_width - 566, 233, 256, 47, 1, 2,  R.drawable.music_on_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 6, -200, 0, false, false);
		}

		if (m_owner.m_sound_on == true) {
			MakeDetailButton (m_owner.screen_width - 566, 170, 256, 47, 1, 2,  R.drawable.sound_on_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 7, -200, 1, false, false);
		}
		else {
			MakeDetailButton (m_owner.screen_width - 566, 170, 256, 47, 1, 2,  R.drawable.sound_on_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 7, -200, 0, false, false);
		}

		if (m_owner.m_lan_korea== true) {
			MakeDetailButton (m_owner.screen_width - 566, 104, 256, 47, 1, 2,  R.drawable.language_korea_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 8, -200, 1, false, false);
		}
		else {
			MakeDetailButton (m_owner.screen_width - 566, 104, 256, 47, 1, 2,  R.drawable.language_korea_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 8, -200, 0, false, false);
		}

		MakeDetailButton (m_owner.screen_width - 566, 38, 256, 47, 1, 2,  R.drawable.back_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 9, -200, 0, false, false);

		if (m_owner.m_music_on == true) {
			MakeDetailButton (m_owner.screen_width + 400, 233, 256, 47, 1, 2,  R.drawable.music_off_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 10, m_owner.screen_width + 550, 0, false, true);
		}
		else {
			MakeDetailButton (m_owner.screen_width + 400, 233, 256, 47, 1, 2,  R.drawable.music_off_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 10, m_owner.screen_width + 550, 1, false, true);
		}

		if (m_owner.m_sound_on == true) {
			MakeDetailButton (m_owner.screen_width + 400, 170, 256, 47, 1, 2,  R.drawable.sound_off_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 11, m_owner.screen_width + 550, 0, false, true);
		}
		else {
			MakeDetailButton (m_owner.screen_width + 400, 170, 256, 47, 1, 2,  R.drawable.sound_off_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 11, m_owner.screen_width + 550, 1, false, true);
		}

		if (m_owner.m_lan_korea == true) {
		MakeDetailButton (m_owner.screen_width + 400, 104, 256, 47, 1, 2,  R.drawable.language_english_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 12, m_owner.screen_width + 550, 0, false, true);
		}
		else {
			MakeDetailButton (m_owner.screen_width + 400, 104, 256, 47, 1, 2,  R.drawable.language_english_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 12, m_owner.screen_width + 550, 1, false, true);
		}

		// Each stage group uses x positions screen_width, +50, +100 and +150 at y 484. The groups
		// are added as stages 9–12, 5–8, then 1–4, and the index ranges in selectmenu rely on that
		// order.
		MakeDetailButton (m_owner.screen_width, 484, 40, 40, 1, 2,  R.drawable.stage_9_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 22, 500, 0, true, true);
		MakeDetailButton (m_owner.screen_width+50, 484, 40, 40, 1, 2,  R.drawable.stage_10_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 23, 500, 0, true, true);

		MakeDetailButton (m_owner.screen_width+100, 484, 40, 40, 1, 2,  R.drawable.stage_11_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 24, 500, 0, true, true);
		MakeDetailButton (m_owner.screen_width+150, 484, 40, 40, 1, 2,  R.drawable.stage_12_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 25, 500, 0, true, true);

		MakeDetailButton (m_owner.screen_width, 484, 40, 40, 1, 2,  R.drawable.stage_5_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 18, 500, 0, true, true);
		MakeDetailButton (m_owner.screen_width+50, 484, 40, 40, 1, 2,  R.drawable.stage_6_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 19, 500, 0, true, true);

		MakeDetailButton (m_owner.screen_width+100, 484, 40, 40, 1, 2,  R.drawable.stage_7_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 20, 500, 0, true, true);
		MakeDetailButton (m_owner.screen_width+150, 484, 40, 40, 1, 2,  R.drawable.stage_8_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 21, 500, 0, true, true);

		MakeDetailButton (m_owner.screen_width, 484, 40, 40, 1, 2,  R.drawable.stage_1_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 14, 500, 0, true, true);
		MakeDetailButton (m_owner.screen_width+50, 484, 40, 40, 1, 2,  R.drawable.stage_2_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 15, 500, 0, true, true);

		MakeDetailButton (m_owner.screen_width+100, 484, 40, 40, 1, 2,  R.drawable.stage_3_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 16, 500, 0, true, true);
		MakeDetailButton (m_owner.screen_width+150, 484, 40, 40, 1, 2,  R.drawable.stage_4_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 17, 500, 0, true, true);
		
		MakeDetailButton (m_owner.screen_width - 566, 38, 256, 47, 1, 2,  R.drawable.back_bt, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 26, -200, 0, false, false);

		MakeDetailButton (m_owner.screen_width+450, 38, 256, 256, 1, 1,  R.drawable.info_kor, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 31, m_owner.screen_width+450, 0, false, true);
		MakeDetailButton (m_owner.screen_width+450, 38, 256, 256, 1, 1,  R.drawable.info_eng, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 32, m_owner.screen_width+450, 0, false, true);


		// Tag 0 matches no case in onTouchEvent, and ButtonCheck never tests this last item.
		MakeDetailButton (m_owner.screen_width - 300, 0, 252, 320, 1, 1,  R.drawable.main_menu_bg_2, false, 0.01f, 0.0f, 0, 0, shape_kind.a_move_shape, 0, 120, 0, false, false);
		
	}


	/**
	 * Builds one TMyBackGround, loads its texture, copies in the tag, starting frame, target_x and
	 * the m_movedown and m_tounch_reverse flags, and appends it to m_Ui, so call order sets its
	 * index. m_rotate is set from the given angle, which every call in this file passes as 0.
	 */
	public void MakeDetailButton (float x, float y, float w, float h, int garo, int sero, int texture_id,boolean animate_flag, float elasped_time, float ang, int tok, int t_way, shape_kind s_k, int tag, float target_x, int m_nf, boolean move_down, boolean rev_touch) {
		TMyBackGround rect_obj = new TMyBackGround ();
		
		rect_obj.m_Angle = ang;
		rect_obj.SetBox(x, y, w, h, garo, sero);
		rect_obj.maketexture(m_gl, m_context, texture_id);
		rect_obj.m_shape = s_k;
		rect_obj.m_nowFrame = m_nf;
		
		rect_obj.m_animate = animate_flag;
		rect_obj.m_animate_elaspe_time = elasped_time;
		
		rect_obj.image_flag = true;
		rect_obj.m_Fix = true;
		rect_obj.Manager = this;
		rect_obj.m_tok = tok;
		rect_obj.m_turnway = t_way;
		rect_obj.m_rotate = rect_obj.m_Angle;
		rect_obj.tag = tag;
		rect_obj.m_movedown = move_down;
		rect_obj.m_tounch_reverse = rev_touch;
		rect_obj.target_x = target_x;
		m_Ui.Add(rect_obj);
	}

	@Override
	public void SetStage() {
		// Builds the background first, then the clouds, then the buttons.
		MakeBackGround();
		MakeBgEffect();
			
		MakeBt();

		// Resets the clock after the textures load so the first Process delta leaves out build
		// time, then clears the owner's loading flag.
		m_nowtime = SystemClock.uptimeMillis();
		m_owner.loading_flag = false;

		// When the saved music setting is on, the menu music restarts from position 0.
		if (m_owner.m_music_on == true) {
		m_owner.mMediaPlayer.seekTo(0);
		m_owner.mMediaPlayer.start();
		}
	}
}
