// Stand-in for AndEngine's MusicManager (GLES2 API): the engine hands it out once music is enabled.
package org.andengine.audio.music;

public class MusicManager
{
}
