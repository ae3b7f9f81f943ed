/*
 * Checks the start: the logo lasts past two seconds, then the main menu shows its 30 buttons, each
 * with a bitmap, a GL texture name and an RGBA buffer. A touch reaches the current screen, and
 * back is consumed without finishing the activity.
 */
package com.mirolio.manna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void logoThenMainMenuWithItsButtons() {
		Play play = new Play();
		assertEquals(TLogoManager.class, play.screen().getClass());
		play.host.frames(2000);
		assertEquals(TLogoManager.class, play.screen().getClass());
		play.host.frames(700);
		TStageManager menu = play.screen();
		assertEquals(TMainMenuManager.class, menu.getClass());
		assertEquals(30, menu.m_Ui.GetCount());
		for (int i = 0; i < 30; i++) {
			TMyShape button = menu.m_Ui.GetItem(i);
			assertNotNull(button.m_Bitmap);
			// Texture names are handed out from 1, so a name above 0 shows maketexture got one.
			assertTrue(button.mTextureID > 0);
			// Four bytes per pixel, for example 64 × 64 × 4 = 16384.
			assertEquals(button.img_width * button.img_height * 4, button.imgstyle.capacity());
		}
	}

	@Test
	public void touchReachesTheCurrentScreen() {
		Play play = new Play().toMenu();
		TMyShape start = play.screen().m_Ui.GetItem(0);
		play.touch(MotionEvent.ACTION_DOWN, 300, 256);
		assertEquals(1, start.m_nowFrame);
	}

	@Test
	public void keysReachTheRendererAndAreConsumed() {
		Play play = new Play();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(play.host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(false, play.host.activity.isFinishing());
	}
}
