package com.pribera.android.games.lib.misc;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short sound effects from raw resources through a SoundPool, loading each one once. Music
 * is not played here, so stopMusic silences the effects still sounding.
 */
public class SoundPlayer
{
	public static final int MAX_STREAMS = 8;
	
	Context mContext;
	SoundPool soundPool;
	SparseIntArray sampleIds; // raw resource id to its loaded SoundPool sample id
	
	public SoundPlayer(Context context)
	{
		mContext = context;
		sampleIds = new SparseIntArray();
		
		soundPool = new SoundPool.Builder()
				.setMaxStreams(MAX_STREAMS)
				.setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_GAME)
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
						.build())
				.build();
		
		// A sample loads in the background, so an effect's first play starts once it has loaded.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status)
			{
				if (status == 0)
					pool.play(sampleId, 1f, 1f, 1, 0, 1f);
			}
		});
	}
	
	/**
	 * Plays rawId once; the first call for an id loads it and plays it when loaded.
	 */
	public void playEffect(int rawId)
	{
		int sampleId = sampleIds.get(rawId);
		
		if (sampleId == 0)
			sampleIds.put(rawId, soundPool.load(mContext, rawId, 1));
		else
			soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
	}
	
	public void stopMusic()
	{
		soundPool.autoPause();
	}
	
	public void onDestroy()
	{
		soundPool.release();
	}
}
