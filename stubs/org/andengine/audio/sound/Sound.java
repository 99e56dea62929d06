// Stand-in for AndEngine's Sound (GLES2 API): a sound effect; no sound comes out.
package org.andengine.audio.sound;

public class Sound
{
	public void play()
	{
	}
}
