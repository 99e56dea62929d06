// Stand-in for the AndEngine pixel-perfect collision extension's PixelPerfectTextureRegion: a region
// whose picture is solid placeholder art, so its opaque pixels fill its bounds.
package com.makersf.andengine.extension.collisions.opengl.texture.region;

import org.andengine.opengl.texture.region.TextureRegion;

public class PixelPerfectTextureRegion extends TextureRegion
{
	public PixelPerfectTextureRegion(final float pWidth, final float pHeight)
	{
		super(pWidth, pHeight);
	}
}
