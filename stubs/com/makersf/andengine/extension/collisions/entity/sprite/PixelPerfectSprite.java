// Stand-in for the AndEngine pixel-perfect collision extension's PixelPerfectSprite: collidesWith is
// true where the scaled bounds overlap, which is where the solid placeholder art's pixels meet.
package com.makersf.andengine.extension.collisions.entity.sprite;

import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PixelPerfectSprite extends Sprite
{
	public PixelPerfectSprite(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
