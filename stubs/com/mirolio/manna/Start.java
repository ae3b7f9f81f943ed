package com.mirolio.manna;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the game from GameActivity on StubHost for a few seconds
 * and prints each screen that it shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		StubHost host = new StubHost();
		Object shown = null;
		for (int t = 0; t <= 4000; t += 100) {
			Object screen = host.game().m_StageManager;
			if (screen != shown)
				System.out.println("screen: " + screen.getClass().getSimpleName());
			shown = screen;
			host.frames(100);
		}
	}
}
