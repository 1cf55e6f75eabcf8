/*
 * Hands out one shared SoundManager, created on the first getInstance call; playClick builds a
 * half-volume tone generator on the music stream the first time and reuses it for every later
 * beep.
 */
package com.obbevel.common.media;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Lazy singleton for the game's short interface sounds.
 */
public class SoundManager {

	private static SoundManager instance;
	private ToneGenerator toneGenerator;

	public static SoundManager getInstance() {
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}

	public final void playClick() {
		if (toneGenerator == null)
			toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
		// A 50 ms beep needs no sound resource.
		toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 50);
	}
}
