/*
 * Keeps the music, sound and vibration switches and the city and forest high scores in memory,
 * mirrored in a private SharedPreferences file. init must run with a Context before any setter,
 * since it creates the editor they use; getters before init return false and 0. Every method is
 * synchronized on the single instance.
 */
package com.fenvetix.pandemic;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {
	
	String TAG = "com.fenvetix.pandemic";
	
	private static UserData INSTANCE;
	
	private static final String PREFS_NAME = "GAME_USERDATA";
	
	private static final String SCORE_CITY_KEY = "scoreCityKey";
	private static final String SCORE_FOREST_KEY = "scoreForestKey";
	private static final String MUSIC_KEY = "musickey";
	private static final String SOUND_KEY = "soundkey";
	private static final String VIBRATE_KEY = "vibratekey";
	
	private SharedPreferences mSettings;
	private SharedPreferences.Editor mEditor;
	
	private boolean mMusicEnabled;
	private boolean mSoundEnabled;	
	private boolean mVibrateEnabled;	
	private int mScoreCity;
	private int mScoreForest;
	
	public static synchronized UserData getInstance()
	{	
		if(INSTANCE == null)
			INSTANCE = new UserData();
		return INSTANCE;
	}
	
	/**
	 * Only the first call reads the file; later calls keep the loaded values. Missing keys give
	 * true for the three switches and 0 for both scores.
	 */
	public synchronized void init(final Context pContext)
	{
		if(this.mSettings == null)
		{	
			this.mSettings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			this.mEditor = this.mSettings.edit();
			
			this.mMusicEnabled = this.mSettings.getBoolean(MUSIC_KEY, true);
			
			this.mSoundEnabled = this.mSettings.getBoolean(SOUND_KEY, true);
		
			this.mVibrateEnabled = this.mSettings.getBoolean(VIBRATE_KEY, true);
			
			this.mScoreCity = this.mSettings.getInt(SCORE_CITY_KEY, 0);
			
			this.mScoreForest = this.mSettings.getInt(SCORE_FOREST_KEY, 0);
		}
	}

	public synchronized boolean isMusic()
	{
		return this.mMusicEnabled;
	}
	
	public synchronized boolean isSound()
	{
		return mSoundEnabled;
	}
	
	public synchronized boolean isVibrate()
	{
		return mVibrateEnabled;
	}
	public synchronized int getScoreCity()
	{
		return mScoreCity;
	}
	
	public synchronized int getScoreForest()
	{
		return mScoreForest;
	}
	
	/**
	 * Each setter updates the cached field, then commits it synchronously, so the value is stored
	 * before the call returns; commit's result is not checked.
	 */
	public synchronized void setMusic(final boolean pEnableMusic)
	{
		this.mMusicEnabled = pEnableMusic;
		this.mEditor.putBoolean(MUSIC_KEY, this.mMusicEnabled);
		this.mEditor.commit();
	}
	
	public synchronized void setSound(final boolean pEnableSound)
	{
		this.mSoundEnabled = pEnableSound;
		this.mEditor.putBoolean(SOUND_KEY, this.mSoundEnabled);
		this.mEditor.commit();
	}
	
	public synchronized void setVibrate(final boolean pEnableVibrate)
	{
		this.mVibrateEnabled = pEnableVibrate;
		this.mEditor.putBoolean(VIBRATE_KEY, this.mVibrateEnabled);
		this.mEditor.commit();
	}
	
	public synchronized void setScoreCity(final int pScore)
	{
		this.mScoreCity = pScore;
		this.mEditor.putInt(SCORE_CITY_KEY, this.mScoreCity);
		this.mEditor.commit();
	}
	public synchronized void setScoreForest(final int pScore)
	{
		this.mScoreForest = pScore;
		this.mEditor.putInt(SCORE_FOREST_KEY, this.mScoreForest);
		this.mEditor.commit();
	}
}
