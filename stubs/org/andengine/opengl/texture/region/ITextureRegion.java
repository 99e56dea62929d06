// Stand-in for AndEngine's ITextureRegion (GLES2 API): a picture's place in an atlas; here, its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion
{
	float getWidth();

	float getHeight();
}
