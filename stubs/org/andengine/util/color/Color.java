// Stand-in for AndEngine's Color (GLES2 API).
package org.andengine.util.color;

public class Color
{
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	/**
	 * Keeps no alpha, while AndEngine sets it to one here.
	 */
	public Color(final float pRed, final float pGreen, final float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
