// Stand-in for AndEngine's Entity (GLES2 API): the scene graph node. It holds a position (top-left,
// y down), a size, a scale about its centre, visibility, z-order, colour and children, and each frame
// runs its update handlers, its modifiers, then its children. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Entity implements IEntity, ITouchArea
{
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private boolean mVisible = true;
	private boolean mDisposed;
	private int mZIndex;
	private Color mColor = new Color(1, 1, 1);
	private float mAlpha = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

	public void setX(final float pX)
	{
		mX = pX;
	}

	public void setY(final float pY)
	{
		mY = pY;
	}

	public void setPosition(final float pX, final float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public void setScale(final float pScale)
	{
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(final boolean pVisible)
	{
		mVisible = pVisible;
	}

	public int getZIndex()
	{
		return mZIndex;
	}

	public void setZIndex(final int pZIndex)
	{
		mZIndex = pZIndex;
	}

	public void setColor(final Color pColor)
	{
		mColor = pColor;
	}

	public float getAlpha()
	{
		return mAlpha;
	}

	public void setAlpha(final float pAlpha)
	{
		mAlpha = pAlpha;
	}

	public void dispose()
	{
		mDisposed = true;
	}

	// ---------------- children ----------------

	public boolean hasParent()
	{
		return mParent != null;
	}

	public void attachChild(final Entity pEntity)
	{
		if (pEntity.mParent != null)
		{
			throw new IllegalStateException("An entity can hang under one parent only; detach it first");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity)
	{
		if (pEntity.mParent != this)
		{
			return false;
		}
		mChildren.remove(pEntity);
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf()
	{
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren()
	{
		for (final Entity child : mChildren)
		{
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex)
	{
		return mChildren.get(pIndex);
	}

	public void sortChildren()
	{
		Collections.sort(mChildren, new Comparator<Entity>()
		{
			@Override
			public int compare(final Entity pA, final Entity pB)
			{
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	// ---------------- updates ----------------

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier)
	{
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers()
	{
		mEntityModifiers.clear();
	}

	public void onUpdate(final float pSecondsElapsed)
	{
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Works on copies, so that what runs may attach, detach, register and unregister; what was
	 * removed earlier in the same frame is skipped.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			if (mUpdateHandlers.contains(handler))
			{
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers))
		{
			if (mEntityModifiers.contains(modifier))
			{
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished())
				{
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren))
		{
			if (child.mParent == this)
			{
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	// ---------------- touch and bounds ----------------

	private float getScaledLeft()
	{
		return mX + mWidth * (1 - mScaleX) / 2;
	}

	private float getScaledTop()
	{
		return mY + mHeight * (1 - mScaleY) / 2;
	}

	@Override
	public boolean contains(final float pX, final float pY)
	{
		// In AndEngine a child's position is relative to its parent; here the entity's own x and y
		// serve as scene coordinates, so no parent offset is added for touches, local coordinates
		// or collisions.
		final float left = getScaledLeft();
		final float top = getScaledTop();
		return pX >= left && pX <= left + mWidth * mScaleX && pY >= top && pY <= top + mHeight * mScaleY;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY)
	{
		return new float[] { (pX - getScaledLeft()) / mScaleX, (pY - getScaledTop()) / mScaleY };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return false;
	}

	/**
	 * True where the scaled bounds of the two entities overlap.
	 */
	public boolean collidesWith(final Entity pOther)
	{
		return getScaledLeft() < pOther.getScaledLeft() + pOther.mWidth * pOther.mScaleX
				&& pOther.getScaledLeft() < getScaledLeft() + mWidth * mScaleX
				&& getScaledTop() < pOther.getScaledTop() + pOther.mHeight * pOther.mScaleY
				&& pOther.getScaledTop() < getScaledTop() + mHeight * mScaleY;
	}
}
