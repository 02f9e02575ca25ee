/*
 * Keeps a single SoundPool that plays up to three streams at once, plus a map from sound names to
 * pool ids. loadSound resolves a name to a raw resource by reflection and loads it. playSound
 * looks up the name and plays it at full volume unless effects are disabled. Names that were never
 * loaded or failed to load are skipped silently.
 */
package com.draralin.audio;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.draralin.app.App;
import com.draralin.memoryfun.R;

import java.util.HashMap;
import java.util.Map;

/**
 * This class plays the sound effects in the game.
 *
 */
public class SoundEffect {

	private static SoundEffect instance;
	
	public static SoundEffect instance() {
		if(instance==null)
			instance = new SoundEffect();
		
		return instance;
	}
	
	protected Map<String, Integer> loadedSounds = new HashMap<String, Integer>();
	protected SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

	protected boolean enabled = true;
	
	private SoundEffect() {
	}
	
	public void loadSound(String name) {
		int id = 0;
		// A name with no matching raw resource throws here and is skipped without adding a map
		// entry.
		try {
			// look up the raw resource id by its field name
			id = R.raw.class.getField(name).getInt(null);
			int soundId = soundPool.load(App.instance().getApplicationContext(), id, 1);
			loadedSounds.put(name, soundId);
			Log.d("Wilson", "loaded sound " + name);
		} catch (Exception ignorable) {

		}
	}
	
	public void playSound(String name) {
		if(!enabled)
			return;
  
		Integer soundId = loadedSounds.get(name);
		if(soundId != null) {
		    playSound(soundId);
		    Log.d("Wilson", "play sound " + name);
		}
	}
	
	public void playSound(int soundId) {
		float volume = 1.0F;
		// Priority 0, loop 0 and rate 1.0 play the sound once at normal speed; this overload does
		// not check enabled.
		soundPool.play(soundId, volume, volume, 0, 0, 1.0F);
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enableSound) {
		this.enabled = enableSound;
	}
}
