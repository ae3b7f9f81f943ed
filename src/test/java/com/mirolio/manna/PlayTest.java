/*
 * Plays stages through Play: it presses the on-screen left, right and jump buttons, places the box
 * with put and advances frames. It then checks the box's motion, the camera, items, lives, the
 * countdown, the gate, the menu button and the order of stages. One test works TCollision directly
 * on hand-built rectangles. Button points are the constants below, all at height LOW.
 */
package com.mirolio.manna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * These are the actions Play.press and Play.touch pass on.
	 */
	static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP;
	// Buttons on the 480x320 surface, from MakeUI.
	static final float LEFT = 70, RIGHT = 160, JUMP = 390, LOW = 30;

	@Test
	public void boxRollsStepsUpJumpsThreeTimesAndStandsOnTheFloor() {
		Play play = new Play().toStage(1);
		TMyRect box = play.screen().m_Box;
		// Stage one starts the box with its centre at y 116.
		assertEquals(116, box.m_center_position.y, 1);
		play.put(1250, 116);
		play.host.frames(500);

		float[] speeds = new float[3];
		for (int i = 0; i < 3; i++) {
			play.press(DOWN, RIGHT, LOW);
			speeds[i] = box.m_Speed.x;
			play.press(UP, RIGHT, LOW);
		}
		// Each 48 ms press adds speed, so three presses in a row raise it each time. A negative
		// angle means clockwise turning under DrawTexture's rotation.
		assertTrue(0 < speeds[0] && speeds[0] < speeds[1] && speeds[1] < speeds[2]);
		assertTrue(box.m_center_position.x > 1250);
		assertTrue(box.m_Angle < 0);

		// The first push the other way only turns the box; the next moves it.
		for (int i = 0; i < 2; i++) {
			play.press(DOWN, LEFT, LOW);
			play.press(UP, LEFT, LOW);
		}
		float x = box.m_center_position.x;
		play.host.frames(500);
		assertTrue(box.m_center_position.x < x);

		// Three taps left from x 40 push the box into the left wall.
		play.put(40, 116);
		for (int i = 0; i < 3; i++)
			play.tap(LEFT, LOW);
		// Against the left wall, on the floor: a rolling box's centre lies 16 to 23 above it.
		assertTrue(box.m_center_position.x >= 15);
		assertEquals(119.5, box.m_center_position.y, 3.5);

		float y = box.m_center_position.y;
		for (int i = 0; i < 3; i++) {
			// Each of the three jump presses lifts the box within its 48 ms above where the last
			// one left it.
			play.press(DOWN, JUMP, LOW);
			assertTrue(box.m_center_position.y > y);
			y = box.m_center_position.y;
			play.press(UP, JUMP, LOW);
		}
		play.press(DOWN, JUMP, LOW);
		// A fourth press while the box is still up sets no jump.
		assertFalse(box.m_Jump);
		play.press(UP, JUMP, LOW);
		// A press that reaches the frame after the third jump is dropped, not saved for later.
		box.m_Jump = true;
		play.host.frames(48);
		assertFalse(box.m_Jump);
		assertEquals(3, box.jump_num);
		// After three seconds back on the ground, a jump lifts the box again, by more than 3 in 48
		// ms.
		play.host.frames(3000);
		y = box.m_center_position.y;
		play.press(DOWN, JUMP, LOW);
		assertTrue(box.m_center_position.y > y + 3);
	}

	@Test
	public void cameraFollowsTheBoxWithinTheLevel() {
		Play play = new Play().toStage(1);
		TStageManager stage = play.screen();
		play.put(700, 300);
		play.host.frames(16);
		// Camera x keeps the box at the middle of the 480-wide surface: 700 - 240 = 460, within 2.
		assertEquals(700 - 240, stage.m_camera_x, 2);
		play.put(1700, 116);
		play.host.frames(16);
		// A box at 1700 leaves the camera at 1260, the same as a box at 1500 would.
		assertEquals(1500 - 240, stage.m_camera_x, 0);
		play.put(20, 116);
		play.host.frames(16);
		// Near the start the camera stops at 0 rather than going to 20 - 240 = -220.
		assertEquals(0, stage.m_camera_x, 0);
	}

	@Test
	public void aSecondFingerPressesASecondButton() {
		Play play = new Play().toStage(1);
		TStageManager stage = play.screen();
		play.put(1300, 116);
		play.host.frames(500);
		play.press(DOWN, RIGHT, LOW);
		// Pointer index 1 sits in the action's index bits (shift 8), so this reports the second
		// finger, at JUMP, going down while the first holds RIGHT.
		play.fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), RIGHT, JUMP, LOW);
		play.host.frames(48);
		// Both buttons show frame 1 while held, and the box rises and rolls right together.
		assertEquals(1, stage.m_Ui.GetItem(1).m_nowFrame);
		assertEquals(1, stage.m_Ui.GetItem(2).m_nowFrame);
		assertTrue(stage.m_Box.m_center_position.y > 120);
		assertTrue(stage.m_Box.m_Speed.x > 0);

		// The first finger lifts, then the second: its button is let go too.
		play.fingers(MotionEvent.ACTION_POINTER_UP, RIGHT, JUMP, LOW);
		play.press(UP, JUMP, LOW);
		assertEquals(0, stage.m_Ui.GetItem(1).m_nowFrame);
		assertEquals(0, stage.m_Ui.GetItem(2).m_nowFrame);
		play.host.frames(3000);
		float y = stage.m_Box.m_center_position.y;
		play.press(DOWN, JUMP, LOW);
		assertTrue(stage.m_Box.m_center_position.y > y + 3);
	}

	/**
	 * The angle is set before SetBox runs, and the box gets a single sprite frame.
	 */
	static TMyRect rect(float x, float y, float w, float h, float angle, boolean fix) {
		TMyRect rect = new TMyRect();
		rect.m_Angle = angle;
		rect.SetBox(x, y, w, h, 1, 1);
		rect.m_Fix = fix;
		return rect;
	}

	@Test
	public void aBoxThatOnlyTouchesAWallIsNotMovedWhateverCameBefore() {
		TCollision collision = new TCollision();
		TMyRect box = rect(100, 90, 32, 32, 20, false), floor = rect(0, 0, 400, 100, 0, true);
		// The box is tilted 20° and its bottom at 90 lies inside the fixed floor, which ends at
		// 100. It is moved up from its starting centre of 106 (90 + 32 / 2).
		collision.CollisionProces(box, floor);
		assertTrue(box.m_center_position.y > 106);

		TMyRect touching = rect(18, 30, 32, 32, 0, false), wall = rect(50, 50, 100, 40, 0, true);
		// touching spans x 18 to 50 and y 30 to 62, and the wall starts at x 50. They meet only
		// along x = 50, yet both overlap tests report a hit.
		assertTrue(collision.CollisionOBBvsOBB(touching, wall) && collision.CollisionOBBvsOBB(wall, touching));
		collision.CollisionProces(touching, wall);
		// Resolving still leaves the centre exactly at 18 + 16 and 30 + 16.
		assertEquals(34, touching.m_center_position.x, 0);
		assertEquals(46, touching.m_center_position.y, 0);
	}

	static int played(Play play) throws Exception {
		// Reads the sound manager's private mSoundPool by reflection and counts the bell2
		// playbacks that Robolectric's shadow recorded.
		SoundPool pool = (SoundPool) Play.field(play.game().sound_manager, "mSoundPool");
		return shadowOf(pool).getResourcePlaybacks(R.raw.bell2).size();
	}

	@Test
	public void itemsAddScoreTimeLifeAndTheKeyOpensTheGate() throws Exception {
		Play play = new Play().toStage(1);
		TStageManager stage = play.screen();
		// The box at 322, 214 takes an item worth one point. The units digit shows 1 and the bell
		// plays once.
		play.put(322, 214);
		play.host.frames(1000);
		assertEquals(1, stage.m_score);
		assertEquals(1, ((TMyScore) Play.field(stage, "m_digit_1")).m_nowFrame);
		assertEquals(1, played(play));

		int seconds = stage.m_max_sec;
		play.put(378, 214);
		play.host.frames(500);
		// The item at 378, 214 adds ten seconds. The tens digit shows m_max_sec / 10, for example
		// 40 gives 4.
		assertEquals(seconds + 10, stage.m_max_sec, 1);
		assertEquals(stage.m_max_sec / 10, stage.m_sec_10.m_nowFrame);

		play.put(582, 140);
		play.host.frames(500);
		// The item at 582, 140 raises lives to 4, and the life digit shows it.
		assertEquals(4, stage.m_box_life);
		assertEquals(4, stage.m_box_life_digit_1.m_nowFrame);

		play.put(1632, 132);
		play.host.frames(500);
		assertTrue(stage.m_Box.m_Life);
		// Reaching the gate before the key leaves it shut and the box alive.
		assertFalse(stage.m_Exit.m_open);

		play.put(1520, 140);
		play.host.frames(500);
		// The key at 1520, 140 takes the score from 1 to 6 and opens the gate, which shows frame
		// 1.
		assertEquals(6, stage.m_score);
		assertTrue(stage.m_Exit.m_open);
		assertEquals(1, stage.m_Exit.m_nowFrame);
	}

	@Test
	public void fallingItemsFallAndComeBack() {
		Play play = new Play().toStage(13);
		TShapeList shapes = play.screen().m_ShapeList;
		TMyShape coin = null;
		for (int i = 0; i < shapes.GetCount(); i++)
			if (shapes.GetItem(i) instanceof TMyItem && ((TMyItem) shapes.GetItem(i)).ik == item_kind.a_falldown)
				coin = shapes.GetItem(i);
		// Takes the last a_falldown item and starts from its initial centre height.
		float top = coin.m_init_center_y;
		float low = top;
		for (int i = 0; i < 300; i++) {
			play.host.frames(16);
			// Over 300 frames of 16 ms, about 4.8 s, the item never rises above its start, falls
			// below 10 and is back above 100 at the end.
			assertTrue(coin.m_center_position.y <= top);
			low = Math.min(low, coin.m_center_position.y);
		}
		assertTrue(low < 10);
		assertTrue(coin.m_center_position.y > 100);
	}

	@Test
	public void barriersCostALifeAndNoLivesRestartTheStage() {
		Play play = new Play().toStage(2);
		TStageManager stage = play.screen();
		TMyRect box = stage.m_Box;
		play.put(322, 214);
		play.host.frames(1000);
		assertEquals(1, stage.m_score);

		// The box at 1132, 116 meets a barrier. Within 200 ms a life goes (3 to 2) and the box
		// shows frame 1, and the life digit catches up later.
		play.put(1132, 116);
		play.host.frames(200);
		assertEquals(2, stage.m_box_life);
		assertEquals(1, box.m_nowFrame);
		play.host.frames(1000);
		assertEquals(2, stage.m_box_life);
		assertEquals(2, stage.m_box_life_digit_1.m_nowFrame);

		// Left on the barrier, the box loses its remaining lives.
		play.host.frames(500);
		assertEquals(1, stage.m_box_life);
		int frames = 0;
		// Each wait is capped at 150 frames of 16 ms, so a state that never comes fails the
		// assertion instead of hanging.
		while (box.m_Life && frames++ < 150)
			play.host.frames(16);
		assertEquals(0, stage.m_box_life);
		frames = 0;
		while (!box.m_Life && frames++ < 150)
			play.host.frames(16);
		// The box stays gone about a second (1000 ± 50 ms). Then the stage restarts with 3 lives
		// and score 0.
		assertEquals(1000, frames * 16, 50);
		assertEquals(3, stage.m_box_life);
		assertEquals(0, stage.m_score);
		// Every shape is back where it started, one frame's move at most.
		for (int i = 0; i < stage.m_ShapeList.GetCount(); i++) {
			TMyShape shape = stage.m_ShapeList.GetItem(i);
			if (shape instanceof TMyScore || shape instanceof TGameFadeout)
				continue;
			assertTrue(shape.m_Life);
			assertEquals(shape.m_init_center_x, shape.m_center_position.x, 5);
			assertEquals(shape.m_init_center_y, shape.m_center_position.y, 5);
		}
	}

	@Test
	public void fallingOffTheLevelRestartsTheStage() {
		Play play = new Play().toStage(1);
		TMyRect box = play.screen().m_Box;
		// Below the floor, within half a second the box is gone or not above y 0. A second later
		// it is alive at stage one's start x of 66.
		play.put(600, -30);
		play.host.frames(500);
		assertFalse(box.m_Life && box.m_center_position.y > 0);
		play.host.frames(1000);
		assertTrue(box.m_Life);
		assertEquals(66, box.m_center_position.x, 0);
	}

	@Test
	public void theCountdownStartsOnTheGroundAndRunningOutRestarts() throws Exception {
		Play play = new Play().toMenu();
		play.game().nextStage(1);
		TStageManager stage = play.screen();
		// Stage one starts with 30 seconds and the countdown off. After three seconds, which
		// include the box landing, it reads 28 ± 1.
		assertEquals(30, stage.m_max_sec);
		assertFalse(stage.m_time_limit);
		play.host.frames(3000);
		assertTrue(stage.m_time_limit);
		assertEquals(28, stage.m_max_sec, 1);

		play.game().nextStage(2);
		stage = play.screen();
		assertEquals(60, stage.m_max_sec);
		play.host.frames(1000);
		// With one second forced, time runs out within two seconds: the box dies and the time-over
		// sign shows. 1.1 s later the stage restarts with its full 60.
		stage.m_max_sec = 1;
		play.host.frames(2000);
		assertFalse(stage.m_Box.m_Life);
		assertTrue(((TMyScore) Play.field(stage, "m_timeover")).m_Life);
		play.host.frames(1100);
		assertTrue(stage.m_Box.m_Life);
		assertEquals(60, stage.m_max_sec);
	}

	@Test
	public void theGateWithTheKeyClearsTheStageAndStartsTheNext() throws Exception {
		Play play = new Play().toStage(1);
		TStageManager stage = play.screen();
		play.put(1520, 140);
		play.host.frames(500);
		play.put(1632, 132);
		// Two frames at the gate, key taken, clear the stage and remove the box.
		play.host.frames(32);
		assertFalse(stage.m_Box.m_Life);
		assertTrue(stage.stage_clear);
		// The clear total is seconds left + score + lives, shown by a units digit and a tens
		// digit. For example 47 shows 7 and 4.
		int total = stage.m_max_sec + stage.m_score + stage.m_box_life;
		play.host.frames(2000);
		assertEquals(total, Play.field(stage, "m_total_score"));
		assertEquals(total % 10, ((TMyScore) Play.field(stage, "m_total_digit_1")).m_nowFrame);
		assertEquals(total / 10, ((TMyScore) Play.field(stage, "m_total_digit_10")).m_nowFrame);
		play.host.frames(3000);
		// After five more seconds a fade is running (alpha below 250) and the stage is still
		// current. About two seconds later stage two comes and 2 is saved as the stage.
		assertTrue(stage.m_fade.m_Life);
		assertTrue(stage.m_fade._alp < 250);
		assertSame(stage, play.screen());
		play.host.frames(2100);
		assertEquals(TStageTwoManager.class, play.screen().getClass());
		assertEquals(2, play.game().loadconfigdata(3));

		// Stage 13 is the last, and clearing it leads back to the main menu.
		play.game().nextStage(13);
		stage = play.screen();
		stage.m_Exit.m_open = true;
		play.put(482, 132);
		play.host.frames(7100);
		assertEquals(TMainMenuManager.class, play.screen().getClass());
	}

	@Test
	public void theMenuButtonPausesBackResumesAndGoReturnsToTheMenu() {
		Play play = new Play().toStage(1);
		TStageManager stage = play.screen();
		TMyShape go = stage.m_Ui.GetItem(4), back = stage.m_Ui.GetItem(5);
		play.put(100, 200);
		// The menu button at 422, 292 shows go and back and freezes play. The box put in the air
		// at y 200 keeps its height for half a second.
		play.tap(422, 292);
		assertTrue(go.m_Life && back.m_Life);
		float y = stage.m_Box.m_center_position.y;
		play.host.frames(500);
		assertEquals(y, stage.m_Box.m_center_position.y, 0);
		// Back at 336, 166 hides both and play resumes, so the box falls.
		play.tap(336, 166);
		assertFalse(go.m_Life || back.m_Life);
		assertTrue(stage.m_Box.m_center_position.y < y);

		play.tap(422, 292);
		// Go at 154, 166 only sets gomenuflag, and the main menu arrives a second later.
		play.press(DOWN, 154, 166);
		play.press(UP, 154, 166);
		assertSame(stage, play.screen());
		assertTrue(stage.gomenuflag);
		play.host.frames(1000);
		assertEquals(TMainMenuManager.class, play.screen().getClass());
	}

	@Test
	public void aNewSurfaceResumesTheSavedStage() {
		Play play = new Play().toStage(6);
		// After a surface change, stage six comes back with a live box.
		play.host.activity.renderer.onSurfaceChanged(play.host.gl, 480, 320);
		play.host.frames(1000);
		assertEquals(TStageManager_6.class, play.screen().getClass());
		assertTrue(play.screen().m_Box.m_Life);
	}

	@Test
	public void everyStageRunsAndItsBoxLands() {
		// Holds the nextstagenumber each stage must name. Stages 3 and 4 both lead to 5, and stage
		// 13 leads to 0.
		int[] next = {2, 3, 5, 5, 6, 7, 8, 9, 10, 11, 12, 13, 0};
		Play play = new Play().toMenu();
		for (int n = 1; n <= 13; n++) {
			play.game().nextStage(n);
			TStageManager stage = play.screen();
			// Ten seconds let each box fall and settle: it is alive, above y 50 and its vertical
			// speed is within 0.2 of zero.
			play.host.frames(10000);
			assertTrue(stage.m_Box.m_Life);
			assertTrue(stage.m_Box.m_center_position.y > 50);
			assertEquals(0, stage.m_Box.m_Speed.y, 0.2);
			assertEquals(next[n - 1], stage.nextstagenumber);
			assertSame(stage, play.screen());
		}
	}
}
