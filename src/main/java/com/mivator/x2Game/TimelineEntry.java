/*
 * One frame of a Timeline: its image and the cumulative time at which it ends.
 */
package com.mivator.x2Game;

import com.mivator.engine.Pixmap;

class TimelineEntry {
	final Timeline owner;
	Pixmap image;
	long endTime;
	
	public TimelineEntry(Timeline owner, Pixmap image, long endTime) {
		this.owner = owner;
		this.image = image;
		this.endTime = endTime;
	}
}
