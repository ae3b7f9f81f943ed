/*
 * Builds a GLSurfaceView driven by an OpenGLRenderer and passes the activity's pause and resume on
 * to the view. Every touch and key event goes to the renderer, which decides what it does.
 */
package com.mirolio.manna;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The start: shows the game's GLSurfaceView and hands touches and keys to its renderer.
 */
public class GameActivity extends Activity {
	GLSurfaceView view;
	OpenGLRenderer renderer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new GLSurfaceView(this);
		renderer = new OpenGLRenderer(this);
		// The renderer gets its view before setRenderer starts the GL thread.
		renderer.views = view;
		view.setRenderer(renderer);
		setContentView(view);
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		renderer.onTouchEvent(event);
		// Touches are reported as consumed, whatever the renderer does with them.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return renderer.onKeyDown(keyCode, event);
	}
}
