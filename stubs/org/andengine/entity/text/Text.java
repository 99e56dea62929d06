// Stand-in for AndEngine's Text (GLES2 API): a string in a font; its width comes from the text's
// length and the font's size. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity
{
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, 0, pFont.getSize());
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText()
	{
		return mText;
	}

	public void setText(final CharSequence pText)
	{
		mText = pText;
		mWidth = pText.length() * mFont.getSize() / 2;
	}
}
