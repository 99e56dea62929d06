// Stand-in for the AndEngine pixel-perfect collision extension's PixelPerfectTiledTextureRegion.
package com.makersf.andengine.extension.collisions.opengl.texture.region;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Tiles without the extension's pixel masks.
 */
public class PixelPerfectTiledTextureRegion extends TiledTextureRegion
{
	public PixelPerfectTiledTextureRegion(final ITextureRegion... pTiles)
	{
		super(pTiles);
	}
}
