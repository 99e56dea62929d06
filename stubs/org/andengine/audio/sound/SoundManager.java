// Stand-in for AndEngine's SoundManager (GLES2 API): the engine hands it out once sound is enabled.
package org.andengine.audio.sound;

public class SoundManager
{
}
