/*
 * Shows the logo. SetStage builds three effects: a background kept in the shape list, a mark drawn
 * separately every frame, and the loading text. The elapsed time, in seconds, picks what is drawn:
 * the shape list for the first 2 s, then the loading text. After 2.5 s Process asks the owner for
 * step 0.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class TLogoManager extends TStageManager {
	private TMyEffect itm;
	private TMyEffect itm_obj2;
	/**
	 * Is true only while the constructor runs, so the Process check passes for the whole life of
	 * this manager.
	 */
	public boolean logoflag;
	/**
	 * Adds up m_delta from each Process call.
	 */
	protected float  m_elasped_time=0.0f;

	public TLogoManager() {

	}

	public TLogoManager(GL10 m_g, Context m_c, TCollision m_collision,
			TRender r, TTotalManager m_t) {
		m_ShapeList = new TShapeList(100);
		logoflag = true;
		m_gl = m_g;
		m_context = m_c;

		touch = false;
		Render = r;
		m_camera_x = 0f;
		m_camera_y = 0f;
		m_owner = m_t;
		m_nowtime = SystemClock.uptimeMillis();

		SetStage();

		logoflag = false;

	}

	public void onTouchEvent(MotionEvent event) {

	}

	public void Process(float delta) {

		m_prevtime = m_nowtime;
		m_nowtime = SystemClock.uptimeMillis();
		m_delta = (m_nowtime - m_prevtime) / 1000f;

		m_ShapeList.Process();

		this.m_elasped_time += this.m_delta;

		// This calls nextStage on every Process after 2.5 s, until the owner stops calling this
		// manager.
		if (logoflag != true && m_elasped_time>2.5f)
		{

			// The loading text gets one Process call before the switch.
			itm.Process();

			nextStage();
		}

	}

	public void Draw(GL10 g) {


		// Between 2.0 and 2.5 s only the loading text and the mark are visible.
		if (m_elasped_time>2.0f) {
			itm.Draw(g);	
		}
		
		else {
			m_ShapeList.Draw(g);	
		}
		
		itm_obj2.Draw(g);
		

	}

	public void nextStage() {

		m_owner.nextStage(0);

	}

	/**
	 * Forwards the effect request to the owning manager.
	 */
	public void MakeEffect() {
		m_owner.MakeEffect();
	}

	public void SetStage() {

		TMyEffect itm_obj = new TMyEffect();
		itm_obj.SetBox(this.m_owner.screen_width - 128f / 2f, 160 - 42f, 128f,
				64f, 1, 1);
		itm_obj.m_nowFrame = 0;
		itm_obj.m_animate_elaspe_time = 0.1f;
		itm_obj.m_animate = true;
		itm_obj.maketexture(m_gl, m_context, R.drawable.stage_1_bg_0);
		itm_obj.m_Fix = true;
		itm_obj.Manager = this;
		itm_obj.m_Angle = 0.0f;
		itm_obj.m_tok = 0;
		itm_obj.m_turnway = 1;
		itm_obj.image_flag = true;

		itm_obj.m_shape = shape_kind.a_effect;
		itm_obj.m_rotate = itm_obj.m_Angle;
		itm_obj.m_Life = true;
		m_ShapeList.Add(itm_obj);

		// drawn separately in Draw, not added to the shape list
		itm_obj2 = new TMyEffect();
		itm_obj2.SetBox(m_owner.screen_width*2.0f- 128f, 160 - 128f, 64f, 64f, 1,
				1);
		itm_obj2.m_nowFrame = 0;
		itm_obj2.m_animate_elaspe_time = 0.1f;
		itm_obj2.m_animate = true;
		itm_obj2.maketexture(m_gl, m_context, R.drawable.gmark);
		itm_obj2.m_Fix = true;
		itm_obj2.Manager = this;
		itm_obj2.m_Angle = 0.0f;
		itm_obj2.m_tok = 0;
		itm_obj2.m_turnway = 1;
		itm_obj2.image_flag = true;

		
		itm_obj2.m_shape = shape_kind.a_effect;
		itm_obj2.m_rotate =itm_obj2.m_Angle;
		itm_obj2.m_Life = true;

		itm = new TMyEffect();
		itm.SetBox(this.m_owner.screen_width - 64f / 2f, 160 - 18f / 2f, 64f,
				18f, 1, 1);
		itm.m_nowFrame = 0;
		itm.m_animate_elaspe_time = 0.1f;
		itm.m_animate = true;
		itm.maketexture(m_gl, m_context, R.drawable.loading_word);
		itm.m_Fix = true;
		itm.Manager = this;
		itm.m_Angle = 0.0f;
		itm.m_tok = 0;
		itm.m_turnway = 1;
		itm.image_flag = true;

		itm.m_shape = shape_kind.a_effect;
		// Takes itm_obj's angle, which is also 0, so the value matches itm's own.
		itm.m_rotate = itm_obj.m_Angle;
		itm.m_Life = true;
	}

}
