/*
 * Creates the blank Rectangle objects that back the multi-touch listener's event pool; create()
 * simply delegates to createEvent().
 */
package com.mivator.a.touch;

import com.mivator.engine.ObjectFactory;
import com.mivator.engine.Rectangle;

class MultiTouchEventFactory implements ObjectFactory {
	final MultiTouchListener owner;

	MultiTouchEventFactory(MultiTouchListener owner) 
	{
		this.owner = owner;
	}
	@Override
	public Object create() 
	{
		return createEvent();
	}
	
	public Rectangle createEvent()
	{
		return new Rectangle();
	}
}
