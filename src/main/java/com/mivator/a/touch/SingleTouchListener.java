/*
 * Single-pointer counterpart of the multi-touch listener. Each touch callback obtains one pooled
 * Rectangle, sets its type from the action and its scaled x and y, and queues it in pendingEvents.
 * drainEvents frees the previous batch to the pool and returns the newly pending events, both
 * under the object lock.
 */
package com.mivator.a.touch;

import android.view.MotionEvent;
import android.view.View;

import com.mivator.engine.ObjectFactory;
import com.mivator.engine.ObjectPool;
import com.mivator.engine.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class SingleTouchListener implements TouchSource {
	private boolean pressed;
	private int lastX;
	private int lastY;
	private List<Rectangle> events = new ArrayList<Rectangle>();
	private List<Rectangle> pendingEvents = new ArrayList<Rectangle>();
	private ObjectPool<Rectangle> eventPool;
	private float scaleX, scaleY;
	
	@SuppressWarnings("unchecked")
	public SingleTouchListener (View view, float scaleX, float scaleY) {
		ObjectFactory eventFactory = new SingleTouchEventFactory(this);
		eventPool = new ObjectPool(eventFactory, 100);
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public List<Rectangle> drainEvents () {
		synchronized (this) {
			int len = events.size();
			for( int i=0; i<len; i++ )
			{
				eventPool.free(events.get(i));
			}
			events.clear();
			events.addAll(pendingEvents);
			pendingEvents.clear();
			return events;
		}
	}

	@Override
	public boolean onTouch (View v, MotionEvent event) {
		synchronized (this) {
			Rectangle touchEvent = eventPool.obtain();
			// Compares the raw action, so an action that matches no case still queues an event,
			// and its left field is not written here; a cancel is reported as up.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchEvent.left = 0; // down
				pressed = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touchEvent.left = 1; // up
				pressed = false;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.left = 2; // dragged
				pressed = true;
				break;
			}

			// Coordinates of the primary pointer, scaled and truncated to int.
			touchEvent.top = (int)(event.getX() * scaleX);
			touchEvent.width = (int)(event.getY() * scaleY);
			lastX = touchEvent.top;
			lastY = touchEvent.width;
			pendingEvents.add(touchEvent);

			return true;
		}
	}
}
