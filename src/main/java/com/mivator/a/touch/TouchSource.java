package com.mivator.a.touch;

import android.view.View;

import com.mivator.engine.Rectangle;

import java.util.List;

// Touch events are pooled Rectangles: left = type (0 down, 1 up, 2 dragged),
// top = x, width = y, height = pointer id.
public interface TouchSource extends View.OnTouchListener {
	/**
	 * Events since the last call. The list is reused and recycled by the next call.
	 */
	public List<Rectangle> drainEvents();
}
