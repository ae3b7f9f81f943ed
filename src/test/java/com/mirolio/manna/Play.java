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

	/** Two fingers at x0, y and x1, y; action names the one that goes down or up. */
	void fingers(int action, float x0, float x1, float y) {
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		for (int i = 0; i < 2; i++) {
			ids[i].id = i;
			at[i].x = i == 0 ? x0 : x1;
			at[i].y = 320 - y;
		}
		host.activity.onTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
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
