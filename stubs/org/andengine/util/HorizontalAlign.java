// Stand-in for AndEngine's HorizontalAlign (GLES2 API).
package org.andengine.util;

public enum HorizontalAlign
{
	LEFT
}
