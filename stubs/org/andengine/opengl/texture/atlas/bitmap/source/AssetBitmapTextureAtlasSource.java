// Stand-in for AndEngine's AssetBitmapTextureAtlasSource (GLES2 API): reads the size of a picture in
// the assets; a missing file fails as on a device.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps only the picture's width and height from a bounds-only decode; AndEngine's class also
 * keeps the asset path and loads the pixels.
 */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource
{
	private final int mWidth;
	private final int mHeight;

	private AssetBitmapTextureAtlasSource(final int pWidth, final int pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		catch (final IOException e)
		{
			throw new IllegalArgumentException("No picture in the assets at " + pAssetPath, e);
		}
		return new AssetBitmapTextureAtlasSource(options.outWidth, options.outHeight);
	}

	@Override
	public int getTextureWidth()
	{
		return mWidth;
	}

	@Override
	public int getTextureHeight()
	{
		return mHeight;
	}
}
