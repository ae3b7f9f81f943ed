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

	/** From the start through the logo to the main menu, with its buttons in place. */
	Play toMenu() {
		host.frames(3500);
		return this;
	}
}
