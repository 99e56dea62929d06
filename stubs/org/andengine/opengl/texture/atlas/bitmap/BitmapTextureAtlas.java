// Stand-in for AndEngine's BitmapTextureAtlas (GLES2 API): its loaded state; nothing is uploaded.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture
{
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions)
	{
	}

	/**
	 * Marks the atlas loaded at once, whereas AndEngine only queues it for upload by its texture
	 * manager.
	 */
	@Override
	public void load()
	{
		mLoadedToHardware = true;
	}

	@Override
	public void unload()
	{
		mLoadedToHardware = false;
	}
}
