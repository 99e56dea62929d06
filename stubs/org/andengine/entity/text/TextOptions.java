// Stand-in for AndEngine's TextOptions (GLES2 API).
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions
{
	public TextOptions(final HorizontalAlign pHorizontalAlign)
	{
	}
}
