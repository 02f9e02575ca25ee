/*
 * Holds one lazily created MediaPlayer that loops a bundled raw track and is prepared once at
 * construction. play starts it only when the SoundEnabled preference is not false. stop records
 * the position, stops, prepares again and seeks back, so a later play resumes there. pause also
 * records the position. After release the player is null, and the player methods do nothing or
 * return false or 0.
 */
package com.draralin.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.draralin.app.App;
import com.draralin.memoryfun.R;
import com.draralin.util.SharedPreferenceManager;

/**
 * Plays the looping background music of the game.
 *
 */
public class MusicController {
	private static MusicController instance;

	/**
	 * Not synchronized; the first caller creates the instance and loads the track.
	 */
	public static MusicController instance() {
		if (instance == null) {
			instance = new MusicController();
		}
		return instance;
	}

	// whether any music is currently active on the device
	public static boolean otherAudioPlaying() {
		AudioManager audioManager = (AudioManager) App.instance().getSystemService(Context.AUDIO_SERVICE);
		return audioManager.isMusicActive();
	}

	private MediaPlayer mediaPlayer;
	private int resumePosition;

	protected MusicController() {
		mediaPlayer = new MediaPlayer();

		int resId = R.raw.love_of_life;
		AssetFileDescriptor afd = App.instance().getResources().openRawResourceFd(resId);
		try {
			// The offset and declared length select just this resource's bytes within the file the
			// descriptor points into.
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
			mediaPlayer.setLooping(true);
			mediaPlayer.prepare();
		} catch (Exception e) {
			Log.d("Wilson", "S8AudioPlayer.setDataSource: loading resource failed.", e);
		} finally {
			try {
				// Closing the descriptor is allowed once setDataSource has returned, because the
				// player keeps its own reference.
				afd.close();
			} catch (Exception ignorable) {

			}
		}
	}

	public boolean play() {
		boolean playInProgress = false;

		// Returns false when there is no player, when music is disabled, or when start throws.
		if (mediaPlayer != null && musicEnabled()) {
			try {
				mediaPlayer.start();
				playInProgress = true;
			} catch (Exception e) {
				Log.d("Wilson", "S8AudioPlayer.start: starting failed", e);
			}
		}
		return playInProgress;
	}

	public void stop() {
		if (mediaPlayer != null) {
			try {
				// The position is read before stop, because the stopped and re-prepared player
				// would otherwise start again from zero.
				resumePosition = mediaPlayer.getCurrentPosition();
				mediaPlayer.stop();
				// A stopped player must be prepared again before a later play() can start it.
				mediaPlayer.prepare();
				mediaPlayer.seekTo(resumePosition);
			} catch (Exception ignorable) {

			}
		}
	}

	public void pause() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.pause();
				resumePosition = mediaPlayer.getCurrentPosition();
			} catch (Exception ignorable) {

			}
		}
	}

	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
    
	public boolean playing() {
		return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
	}

	public int currentPosition() {
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}
	
	public boolean musicEnabled(){
		// A missing key counts as enabled.
		return SharedPreferenceManager.instance().getBoolean("SoundEnabled", true);
	}
}
