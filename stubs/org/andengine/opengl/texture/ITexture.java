// Stand-in for AndEngine's ITexture (GLES2 API): a texture that is loaded and unloaded; nothing is uploaded.
package org.andengine.opengl.texture;

public interface ITexture
{
	void load();

	void unload();
}
