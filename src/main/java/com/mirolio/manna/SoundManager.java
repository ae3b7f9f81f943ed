/*
 * Plays short sounds through a SoundPool, keyed by indices the caller chooses. initSounds must run
 * before addSound, and an index must be added before it is played.
 */
package com.mirolio.manna;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;

	private Context mContext;

	public SoundManager() {

	}

	public void initSounds(Context theContext, int _size) {
		mContext = theContext;
		mSoundPool = new SoundPool(_size, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();

	}

	public void addSound(int Index, int SoundID) {

		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));

	}

	public void playSound(int index) {

		// An index that was never added makes get return null, and unboxing it throws
		// NullPointerException.
		mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 1, 0, 1f);

	}

	public void playLoopedSound(int index) {

		// A loop count of -1 repeats the sound until stopped, at priority 0.
		mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 0, -1, 1f);

	}

	public void pause(int index) {

		// The index goes straight to SoundPool.pause, which takes a stream ID; it is not looked up
		// in the map.
		mSoundPool.pause(index);
	}
}
