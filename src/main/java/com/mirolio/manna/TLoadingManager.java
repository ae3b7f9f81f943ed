/*
 * Shows a loading screen with three items that the constructor builds: the loading text, an item
 * sprite created with four frames and animation on, and a background. Process advances its own
 * clock and the shape list, while touches and nextStage do nothing.
 */
package com.mirolio.manna;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class TLoadingManager extends TStageManager {

	public TLoadingManager() {

	}

	public TLoadingManager(GL10 m_g, Context m_c, TCollision m_collision,
			TRender r, TTotalManager m_t) {
		m_ShapeList = new TShapeList(100);

		m_gl = m_g;
		m_context = m_c;

		touch = false;
		Render = r;
		m_camera_x = 0f;
		m_camera_y = 0f;
		m_owner = m_t;
		// SetStage resets this again after loading its textures, so the first delta does not
		// include that time.
		m_nowtime = SystemClock.uptimeMillis();

		SetStage();

	}

	public void onTouchEvent(MotionEvent event) {

	}

	public void Process(float delta) {

		m_prevtime = m_nowtime;
		m_nowtime = SystemClock.uptimeMillis();
		// The frame time is measured here in seconds, 16 ms giving 0.016; the delta parameter is
		// ignored.
		m_delta = (m_nowtime - m_prevtime) / 1000f;

		m_ShapeList.Process();

	}

	public void Draw(GL10 g) {

		m_ShapeList.Draw(g);

	}

	public void nextStage() {

	}

	public void SetStage() {

		makeitemdetail(m_owner.screen_width - 54.0f, 38f, 64f, 18f, 1, 1,
				R.drawable.loading_word, false, item_kind.a_item);

		makeitemdetail(m_owner.screen_width + 10f, 34f, 25f, 25f, 4, 1,
				R.drawable.item_5, true, item_kind.a_item);

		this.makeitemdetail(m_owner.screen_width - 256f / 2.0f, 64, 256f, 64f,
				1, 1, R.drawable.bg_1_0, false, item_kind.a_item);

		m_nowtime = SystemClock.uptimeMillis();
	}

}
