/*
 * Creates the blank Rectangle objects that back the single-touch listener's event pool; create()
 * simply delegates to createEvent().
 */
package com.mivator.a.touch;

import com.mivator.engine.ObjectFactory;
import com.mivator.engine.Rectangle;

class SingleTouchEventFactory implements ObjectFactory {
	final SingleTouchListener owner;

	SingleTouchEventFactory(SingleTouchListener owner) 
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
