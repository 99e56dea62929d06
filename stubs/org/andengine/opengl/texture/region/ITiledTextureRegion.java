// Stand-in for AndEngine's ITiledTextureRegion (GLES2 API): a region split into tiles; its width
// and height are one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion
{
	int getTileCount();
}
