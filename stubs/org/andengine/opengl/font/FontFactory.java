// Stand-in for AndEngine's FontFactory (GLES2 API): opens the font asset, so that a missing file
// fails as on a device, and returns a Font of the size asked for.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor)
	{
		try
		{
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		}
		catch (final IOException e)
		{
			throw new IllegalArgumentException("No font in the assets at " + sAssetBasePath + pAssetPath, e);
		}
		return new Font(pSize);
	}
}
