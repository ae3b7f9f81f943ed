/*
 * Swaps in the stage manager for one step, as a timer task. On run it drops the current stage
 * manager held by the shared TTotalManager and builds a new one, chosen by game_step: 0 gives the
 * main menu and 1 to 13 give a stage class each. It then writes the step into slot 3 of game_info,
 * saves that array, resets the music volume and cancels the owner's time object.
 */
package com.mirolio.manna;

import java.util.TimerTask;

class MakeManger extends TimerTask {
	/**
	 * Only 0 to 13 build a manager; any other value leaves m_StageManager null, and a non-negative
	 * one is still saved.
	 */
	public int game_step;
	public TTotalManager tm;

	public MakeManger() {

	}

	public MakeManger(TTotalManager _tm) {

		game_step = 0;
		this.tm = _tm;

	}

	public void run() {
		// The old manager is unhooked before the new one is built, so tm no longer holds it when
		// collection is requested.
		tm.m_StageManager = null;
		System.gc();
		// game_step is 0 from the constructor unless the caller set it before scheduling.
		switch (game_step) {

		case 0:
			tm.m_StageManager = new TMainMenuManager(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 1:
			tm.m_StageManager = new TStageManager(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 2:
			tm.m_StageManager = new TStageTwoManager(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 3:
			tm.m_StageManager = new TStageManager_3(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;

		case 4:
			tm.m_StageManager = new TStageManager_4(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 5:
			tm.m_StageManager = new TStageManager_5(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 6:
			tm.m_StageManager = new TStageManager_6(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;

		case 7:
			tm.m_StageManager = new TStageManager_7(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 8:
			tm.m_StageManager = new TStageManager_8(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;

		case 9:
			tm.m_StageManager = new TStageManager_9(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 10:
			tm.m_StageManager = new TStageManager_10(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 11:
			tm.m_StageManager = new TStageManager_11(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 12:
			tm.m_StageManager = new TStageManager_12(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;
		case 13:
			tm.m_StageManager = new TStageManager_13(tm.m_g, tm.m_context,
					tm.m_Collision, tm.m_Render, tm);
			break;

		}

		// Negative steps skip saving; step 5, for example, is stored as byte 5 in game_info[3],
		// which OpenGLRenderer reads back through loadconfigdata(3).
		if (game_step >= 0) {

			tm.game_info[3] = (byte) game_step;
			tm.saveconfigdata(tm.game_info);
		}
		tm.mMediaPlayer.setVolume(1f, 1f);
		// Cancelling comes last, after the new stage exists and has been saved.
		tm.time.cancel();

	}

}
