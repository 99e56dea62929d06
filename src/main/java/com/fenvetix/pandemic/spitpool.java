/*
 * Lazily created singleton pool of 10 by 15 green rectangles, built on the collision library's
 * GenericPool. Recycling clears modifiers and handlers, hides and detaches each one before reuse.
 */
package com.fenvetix.pandemic;

import com.makersf.frameworks.shared.collisioncore.utils.GenericPool;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class spitpool extends GenericPool<Rectangle>{

	public static spitpool instance;

	@Override
	protected Rectangle onAllocatePoolItem() {
		Rectangle r = new Rectangle(0, 0, 10, 15, ResourcesManager.getInstance().vbom);
		r.setColor(Color.GREEN);
		return r;
	}
	
	public static spitpool getInstance()
	{
		if(instance == null)
			instance = new spitpool();
		return instance;		
	}
	
	@Override
	public void onHandleRecycleItem(Rectangle r){
		r.clearEntityModifiers();
		r.clearUpdateHandlers();
		r.setVisible(false);
		r.detachSelf();
	}
}
