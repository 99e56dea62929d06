// Stand-in for AndEngine's FontManager (GLES2 API): the engine's, handed to the fonts.
package org.andengine.opengl.font;

public class FontManager
{
}
