// Stand-in for AndEngine's VertexBufferObjectManager (GLES2 API): no vertex buffers are made here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager
{
}
