// Stand-in for AndEngine's MusicFactory (GLES2 API): opens the track's asset, so that a missing file
// fails as on a device, and returns its Music.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException
	{
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
