// Stand-in for AndEngine's IEntity (GLES2 API): the type that modifier listeners receive.
package org.andengine.entity;

public interface IEntity
{
}
