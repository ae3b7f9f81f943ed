package com.mirolio.manna;

import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device that runs the game, under Robolectric: it knows the media that the
 * game's MediaPlayer asks for, starts GameActivity, and plays the part of Android's GL thread,
 * which Robolectric does not: onSurfaceCreated, onSurfaceChanged(480, 320), then onDrawFrame for
 * each 16 ms of the clock, drawn by StubGL.
 */
final class StubHost {
	final GL10 gl = StubGL.create();
	final GameActivity activity;

	StubHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		activity.renderer.onSurfaceCreated(gl, null);
		activity.renderer.onSurfaceChanged(gl, 480, 320);
	}

	void frames(int ms) {
		for (int t = 0; t < ms; t += 16) {
			SystemClock.sleep(16);
			activity.renderer.onDrawFrame(gl);
		}
	}

	TTotalManager game() {
		return activity.renderer.manager;
	}
}
