/*
 * Drives the game from a GLSurfaceView. Surface creation sets fixed GL state, and each surface
 * change sets a pixel-sized 2D projection. Every frame clears the screen and hands drawing to a
 * TTotalManager, and touches are passed to the same manager. The first surface change creates that
 * manager. Each later change replaces it with a fresh one that reloads the saved step from config
 * slot 3 and jumps to that stage.
 */
package com.mirolio.manna;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer {
	public GLSurfaceView views;
	public TTotalManager manager = null;
	private Context myContext;
	
	OpenGLRenderer(Context context) {
		this.myContext = context;

	}
	
	/**
	 * Touches that arrive before the first onSurfaceChanged are dropped, since manager is still
	 * null.
	 */
	public void onTouchEvent(MotionEvent event) {
		if (manager != null) {

			manager.onTouchEvent(event);
		}

	}

	/**
	 * Reports every key as handled without acting on it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}



	public void onDrawFrame(GL10 gl) {

		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		if (manager != null)
			manager.Draw(gl);

	}



	public int m_width;

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

        // Sets the origin at bottom-left in pixel units, so a 480x320 surface maps x to 0..480 and
        // y to 0..320.
        GLU.gluOrtho2D(gl, 0.0f, width, 0.0f, height);

		// 2D
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		if (manager == null) {

			manager = new TTotalManager(gl, myContext);

			manager.init_class(width);
		} else {

			// The new manager resumes from the step MakeManger saved, not from the first screen.
			manager = null;
			System.gc();

			manager = new TTotalManager(gl, myContext);
			manager.game_step = manager.loadconfigdata(3);
			manager.init_class(width);
			manager.nextStage(manager.game_step);

		}
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);

		gl.glShadeModel(GL10.GL_SMOOTH);

		gl.glClearDepthf(1.0f);

		gl.glEnable(GL10.GL_BLEND);

		gl.glDepthFunc(GL10.GL_LEQUAL);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glEnable(GL10.GL_TEXTURE_2D);

	}

}
