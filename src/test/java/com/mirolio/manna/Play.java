package com.mirolio.manna;

import android.view.MotionEvent;

/**
 * A player at the device: taps and holds in the game's own coordinates (y up from the bottom of
 * the 320-high surface), given to GameActivity as touch events, with frames in between.
 */
final class Play {
	final StubHost host = new StubHost();

	TTotalManager game() {
		return host.game();
	}

	TStageManager screen() {
		return game().m_StageManager;
	}

	void touch(int action, float x, float y) {
		host.activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 320 - y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		host.frames(50);
		touch(MotionEvent.ACTION_UP, x, y);
		host.frames(1000);
	}

	/** Presses (down) or lets go of (up) the button at x, y and plays 48 ms. */
	void press(int action, float x, float y) {
		touch(action, x, y);
		host.frames(48);
	}

	/** From the start through the menu to stage n, as nextStage does it, with a second to settle. */
	Play toStage(int n) {
		toMenu();
		game().nextStage(n);
		host.frames(1000);
		return this;
	}

	/** Places the box, at rest, where a job starts. */
	void put(float x, float y) {
		TMyRect box = screen().m_Box;
		box.m_center_position.x = x;
		box.m_center_position.y = y;
		box.m_Speed.x = 0;
		box.m_Speed.y = 0;
	}

	static Object field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass();; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Field f = type.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null)
					throw e;
			}
		}
	}

	/** From the start through the logo to the main menu, with its buttons in place. */
	Play toMenu() {
		host.frames(3500);
		return this;
	}
}
