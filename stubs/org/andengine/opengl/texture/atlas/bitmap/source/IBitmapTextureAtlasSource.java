// Stand-in for AndEngine's IBitmapTextureAtlasSource (GLES2 API): a picture that goes into an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource
{
	int getTextureWidth();

	int getTextureHeight();
}
