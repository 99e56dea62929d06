// Stand-in for AndEngine's Font (GLES2 API): a font of a size; nothing is uploaded.
package org.andengine.opengl.font;

public class Font
{
	private final float mSize;
	private boolean mLoaded;

	public Font(final float pSize)
	{
		mSize = pSize;
	}

	public float getSize()
	{
		return mSize;
	}

	public void load()
	{
		mLoaded = true;
	}
}
