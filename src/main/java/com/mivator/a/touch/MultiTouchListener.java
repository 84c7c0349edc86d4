/*
 * Turns Android touch callbacks into pooled Rectangle events for up to ten pointers at a time.
 * onTouch fills these events under the object lock and queues them in pendingEvents. drainEvents
 * hands the queued events to the consumer, and on its next call returns that batch's Rectangles to
 * the pool. Coordinates are multiplied by scaleX and scaleY and truncated to int.
 */
package com.mivator.a.touch;

import android.view.MotionEvent;
import android.view.View;

import com.mivator.engine.ObjectFactory;
import com.mivator.engine.ObjectPool;
import com.mivator.engine.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class MultiTouchListener implements TouchSource {
	/**
	 * Per-slot state indexed by pointer index, not pointer id; slots at or beyond the event's
	 * pointer count are reset on every event, and -1 in pointerIds marks an empty slot.
	 */
	private boolean[] pressed = new boolean[10];
	private int[] lastX = new int[10];
	private int[] lastY = new int[10];
	private int[] pointerIds = new int[10];
	/**
	 * events is the batch last handed out by drainEvents; pendingEvents collects what onTouch has
	 * produced since then.
	 */
	private List<Rectangle> events = new ArrayList<Rectangle>();
	private List<Rectangle> pendingEvents = new ArrayList<Rectangle>();
	private ObjectPool<Rectangle> eventPool;
	private float scaleX, scaleY;
	
	@SuppressWarnings("unchecked")
	public MultiTouchListener (View view, float scaleX, float scaleY) {
		ObjectFactory eventFactory = new MultiTouchEventFactory(this);
		eventPool = new ObjectPool(eventFactory, 100);
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	@Override
	public List<Rectangle> drainEvents() {
		// The previous batch's Rectangles go back to the pool before the list is refilled, so a
		// caller must finish with one batch before draining again; the same list object is
		// returned on every call.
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
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			// If the pointer at index 1 goes down while index 0 is held, the action is
			// ACTION_POINTER_DOWN and pointerIndex is 1, so only slot 1 produces an event.
			int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			int pointerCount = event.getPointerCount();
			Rectangle touchEvent = null;
			
			// Only the first ten pointer indices are tracked; any further pointers produce no
			// events.
			for (int i = 0; i < 10; i++) {
				if (i >= pointerCount) {
					pressed[i] = false;
					pointerIds[i] = -1;
					continue;
				}
				int pointerId = event.getPointerId(i);
				// Uses the unmasked action: a move or a cancel reports every pointer, and any other
				// action reports only the slot at that index.
				if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_CANCEL && i != pointerIndex) continue;

				switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					touchEvent = eventPool.obtain(); 
					// Scaled and truncated: getX of 100.6 with scaleX 0.5 gives (int)50.3 = 50.
					touchEvent.top = (int)(event.getX(i) * scaleX);
					touchEvent.width = (int)(event.getY(i) * scaleY);
					touchEvent.left = 0; // down
					touchEvent.height = pointerId;
					lastX[i] = touchEvent.top;
					lastY[i] = touchEvent.width;
					pressed[i] = true;
					pointerIds[i] = pointerId;
					pendingEvents.add(touchEvent);
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					touchEvent = eventPool.obtain();
					touchEvent.top = (int)(event.getX(i) * scaleX);
					touchEvent.width = (int)(event.getY(i) * scaleY);
					touchEvent.left = 1; // up
					touchEvent.height = pointerId;
					lastX[i] = touchEvent.top;
					lastY[i] = touchEvent.width;
					pressed[i] = false;
					pointerIds[i] = -1;
					pendingEvents.add(touchEvent);
					break;

				// A cancel is reported as an up event for each pointer.
				case MotionEvent.ACTION_CANCEL:
					touchEvent = eventPool.obtain();
					touchEvent.top = (int)(event.getX(i) * scaleX);
					touchEvent.width = (int)(event.getY(i) * scaleY);
					touchEvent.left = 1; // up
					touchEvent.height = pointerId;
					lastX[i] = touchEvent.top;
					lastY[i] = touchEvent.width;
					pressed[i] = false;
					pointerIds[i] = -1;
					pendingEvents.add(touchEvent);
					break;

				case MotionEvent.ACTION_MOVE:
					touchEvent = eventPool.obtain();
					touchEvent.top = (int)(event.getX(i) * scaleX);
					touchEvent.width = (int)(event.getY(i) * scaleY);
					touchEvent.left = 2; // dragged
					touchEvent.height = pointerId;
					lastX[i] = touchEvent.top;
					lastY[i] = touchEvent.width;
					pressed[i] = true;
					pointerIds[i] = pointerId;
					pendingEvents.add(touchEvent);
					break;
				}
			}
			
			return true;
		}
	}
}
