/*
 * Drives the main menu through Play taps given in game coordinates and checks each button by where
 * its centre lies. A panel in view sits at x 230, and one put away sits at -150 or further off.
 * The tests cover start, new, continue, options saved to gameconfigsave.dat and read back by a
 * fresh Play, stage select, info, and a tap that hits nothing.
 */
package com.mirolio.manna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Buttons slide along x, so a centre x shows which panel is showing.
	 */
	static float x(TMyShape button) {
		return button.m_center_position.x;
	}

	@Test
	public void startShowsNewContinueBackAndBackReturns() {
		Play play = new Play().toMenu();
		TShapeList ui = play.screen().m_Ui;
		// Start moves item 0 out to -150 and brings items 4 to 6 in to 230. The tap at y 90 swaps
		// them back.
		play.tap(300, 256);
		assertEquals(230, x(ui.GetItem(4)), 1);
		assertEquals(230, x(ui.GetItem(5)), 1);
		assertEquals(230, x(ui.GetItem(6)), 1);
		assertEquals(-150, x(ui.GetItem(0)), 1);
		play.tap(300, 90);
		assertEquals(230, x(ui.GetItem(0)), 1);
		assertEquals(-150, x(ui.GetItem(4)), 1);
	}

	@Test
	public void newStartsStageOneAndSavesIt() throws Exception {
		Play play = new Play().toMenu();
		play.tap(300, 256);
		// New sets gomenuflag at once, but stage one appears only after the menu's transition.
		play.tap(300, 223);
		assertTrue(play.screen().gomenuflag);
		play.host.frames(500);
		assertEquals(TStageManager.class, play.screen().getClass());
		// Byte 3 of the save file holds the stage that was started.
		assertEquals(1, saved(play)[3]);
	}

	static byte[] saved(Play play) throws Exception {
		byte[] saved = new byte[4];
		// Reads the first four bytes of the game's private file. If the read is short, the rest
		// stay zero.
		try (FileInputStream in = play.host.activity.openFileInput("gameconfigsave.dat")) {
			in.read(saved);
		}
		return saved;
	}

	@Test
	public void continueStartsTheSavedStageOrStageOne() throws Exception {
		Play play = new Play().toMenu();
		play.tap(300, 256);
		play.tap(300, 157);
		play.host.frames(500);
		assertEquals(TStageManager.class, play.screen().getClass());

		// nextStage(0) goes back to the menu, where the taps below happen. The save then makes
		// continue pick stage 5.
		play.game().nextStage(0);
		play.game().saveconfigdata(new byte[] {1, 0, 0, 5});
		play.host.frames(1000);
		play.tap(300, 256);
		play.tap(300, 157);
		play.host.frames(500);
		assertEquals(TStageManager_5.class, play.screen().getClass());
	}

	@Test
	public void optionsSwitchMusicSoundAndLanguageAndSaveThem() throws Exception {
		Play play = new Play().toMenu();
		TShapeList ui = play.screen().m_Ui;
		play.tap(300, 193);
		// Frames 1 and 0 of items 7 and 11 show which of the two music choices is lit.
		play.tap(250, 256);
		assertTrue(play.game().mMediaPlayer.isPlaying());
		assertEquals(1, ui.GetItem(7).m_nowFrame);
		assertEquals(0, ui.GetItem(11).m_nowFrame);
		play.tap(400, 256);
		assertFalse(play.game().mMediaPlayer.isPlaying());
		assertEquals(0, ui.GetItem(7).m_nowFrame);
		assertEquals(1, ui.GetItem(11).m_nowFrame);

		play.tap(400, 193);
		play.tap(250, 127);
		assertFalse(play.game().m_sound_on);
		assertTrue(play.game().m_lan_korea);
		// After these two taps, sound is off and Korean is chosen, and the file holds both at
		// once.
		assertArrayEquals(new byte[] {0, 1, 0, 0}, saved(play));
		assertEquals(1, ui.GetItem(12).m_nowFrame);
		assertEquals(1, ui.GetItem(9).m_nowFrame);

		play.tap(250, 61);
		assertEquals(230, x(ui.GetItem(0)), 1);

		// A fresh Play reads the same file, so these settings come back from the save.
		Play next = new Play().toMenu();
		assertFalse(next.game().m_sound_on);
		assertTrue(next.game().m_lan_korea);
		assertEquals(1, next.screen().m_Ui.GetItem(12).m_nowFrame);
		assertEquals(1, next.screen().m_Ui.GetItem(9).m_nowFrame);

		next.tap(300, 256);
		next.tap(300, 223);
		next.host.frames(500);
		BitmapFactory.Options asIs = new BitmapFactory.Options();
		asIs.inScaled = false;
		Bitmap korean = BitmapFactory.decodeResource(next.host.activity.getResources(), R.drawable.q_1_1, asIs);
		// With Korean chosen, the first shape of stage one shows q_1_1, decoded at its own size as
		// maketexture does it.
		assertTrue(korean.sameAs(next.screen().m_ShapeList.GetItem(0).m_Bitmap));
		next.put(322, 214);
		next.host.frames(1000);
		assertEquals(1, next.screen().m_score);
		// Sound is off, so taking the item plays no bell.
		assertEquals(0, PlayTest.played(next));
	}

	@Test
	public void stageSelectStartsEachStage() {
		Class<?>[] stages = {TStageManager.class, TStageTwoManager.class, TStageManager_3.class,
				TStageManager_5.class, TStageManager_6.class, TStageManager_7.class, TStageManager_8.class,
				TStageManager_9.class, TStageManager_10.class, TStageManager_11.class,
				TStageManager_12.class, TStageManager_13.class};
		Play play = new Play().toMenu();
		for (int i = 0; i < 12; i++) {
			play.tap(300, 127);
			// Stage buttons lie in rows of four, 50 apart in x and 60 lower per row from y 250.
			// For i = 5 that is 310, 190.
			play.tap(260 + 50 * (i % 4), 250 - 60 * (i / 4));
			play.host.frames(500);
			assertEquals(stages[i], play.screen().getClass());
			play.game().nextStage(0);
			play.host.frames(1000);
		}
		play.tap(300, 127);
		play.tap(200, 61);
		assertEquals(230, x(play.screen().m_Ui.GetItem(0)), 1);
		// The stage panel's item 26 ends wholly off the left edge, and item 14 is back at y 500.
		assertTrue(x(play.screen().m_Ui.GetItem(26)) + 128 <= 0);
		assertEquals(500, play.screen().m_Ui.GetItem(14).m_center_position.y, 1);
	}

	@Test
	public void theStageTimerBuildsTheStepItIsGivenAndSavesIt() {
		Play play = new Play().toMenu();
		MakeManger make = new MakeManger(play.game());
		play.game().time = new Timer();
		make.game_step = 3;
		// run() is called directly on this thread, with game_step naming the stage to build.
		make.run();
		assertEquals(TStageManager_3.class, play.screen().getClass());
		assertEquals(3, play.game().loadconfigdata(3));
	}

	@Test
	public void infoShowsThePanelOfTheLanguageAndATouchReturns() {
		Play play = new Play().toMenu();
		TShapeList ui = play.screen().m_Ui;
		play.tap(300, 61);
		// Info slides item 28 in to 310 while item 27 stays at 690. A touch on the panel sends
		// item 28 out to 740 and brings the first panel back.
		assertEquals(310, x(ui.GetItem(28)), 1);
		assertEquals(690, x(ui.GetItem(27)), 1);
		play.tap(310, 150);
		assertEquals(740, x(ui.GetItem(28)), 1);
		assertEquals(230, x(ui.GetItem(0)), 1);
	}

	@Test
	public void aTapOnNoButtonChangesNothing() {
		Play play = new Play().toMenu();
		TShapeList ui = play.screen().m_Ui;
		float[] before = new float[ui.GetCount()];
		for (int i = 0; i < before.length; i++)
			before[i] = x(ui.GetItem(i)) + ui.GetItem(i).m_center_position.y + ui.GetItem(i).m_nowFrame;
		// The point 60, 300 lies on no menu button. The 1.5 s let any transition it might start
		// finish.
		play.tap(60, 300);
		play.host.frames(1500);
		assertEquals(TMainMenuManager.class, play.screen().getClass());
		for (int i = 0; i < before.length; i++)
			assertEquals(before[i], x(ui.GetItem(i)) + ui.GetItem(i).m_center_position.y + ui.GetItem(i).m_nowFrame, 1);
	}
}
