// Stand-in for AndEngine's TextureManager (GLES2 API): the engine's, handed to the atlases.
package org.andengine.opengl.texture;

public class TextureManager
{
}
