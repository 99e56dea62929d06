// Stand-in for AndEngine's Music (GLES2 API): the playing state of a track; no sound comes out.
package org.andengine.audio.music;

public class Music
{
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public void play()
	{
		mPlaying = true;
	}

	public void pause()
	{
		mPlaying = false;
	}

	public void stop()
	{
		mPlaying = false;
	}

	public boolean isPlaying()
	{
		return mPlaying;
	}

	public void setVolume(final float pVolume)
	{
		mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping)
	{
		mLooping = pLooping;
	}
}
