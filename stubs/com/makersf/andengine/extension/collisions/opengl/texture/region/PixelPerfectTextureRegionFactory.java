// Stand-in for the AndEngine pixel-perfect collision extension's PixelPerfectTextureRegionFactory:
// regions the size of the pictures under the asset base path last set; tiled ones split evenly.
package com.makersf.andengine.extension.collisions.opengl.texture.region;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * The atlas, texture position and alpha threshold are ignored; the extension loads the picture
	 * into the atlas and builds its collision mask from the threshold.
	 */
	public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY, final int pAlphaThreshold)
	{
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, sAssetBasePath + pAssetPath);
		return new PixelPerfectTextureRegion(source.getTextureWidth(), source.getTextureHeight());
	}

	public static PixelPerfectTiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows, final int pAlphaThreshold)
	{
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, sAssetBasePath + pAssetPath);
		return new PixelPerfectTiledTextureRegion(TiledTextureRegion.split(source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows));
	}
}
