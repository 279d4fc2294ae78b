package com.quatavio.hyehome.push;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
	final PushReceiver receiver;

	MediaCompletionListener(PushReceiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * Clears the shared flag so the next push can start the alert sound again.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		PushReceiver.soundPlaying = false;
	}
}
