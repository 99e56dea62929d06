// Stand-in for AndEngine's TiledTextureRegion (GLES2 API): its tiles; width and height are the first tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion
{
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(final ITextureRegion... pTiles)
	{
		mTiles = pTiles;
	}

	/**
	 * Splits a picture of the given size into pTileColumns x pTileRows equal tiles.
	 */
	public static ITextureRegion[] split(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows)
	{
		final ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < tiles.length; i++)
		{
			tiles[i] = new TextureRegion(pWidth / pTileColumns, pHeight / pTileRows);
		}
		return tiles;
	}

	@Override
	public int getTileCount()
	{
		return mTiles.length;
	}

	@Override
	public float getWidth()
	{
		return mTiles[0].getWidth();
	}

	@Override
	public float getHeight()
	{
		return mTiles[0].getHeight();
	}
}
