/*
 * Plays a looping sequence of images. addFrame appends a frame with its duration, advance moves
 * time forward and selects the frame to show, and currentFrame returns that frame's image, or null
 * when there are no frames.
 */
package com.mivator.x2Game;

import com.mivator.engine.Pixmap;

import java.util.ArrayList;

public class Timeline {
	private ArrayList<TimelineEntry> frames;
	private long elapsed;
	private long totalDuration;
	private int frameIndex;

	public Timeline() {
		this.frames = new ArrayList<TimelineEntry>();
		this.totalDuration = 0;
		synchronized (this) {
			this.elapsed = 0;
			this.frameIndex = 0;
		}
	}

	private TimelineEntry frameAt(int index) {
		return frames.get(index); 
	}
	
	public synchronized Pixmap currentFrame() {
		return( this.frames.size()==0 ? null : frameAt(frameIndex).image );
	}
	
	public synchronized void advance(long delta) {
		if (this.frames.size() <= 1) {
			return;
		}
		
		this.elapsed += delta;
		
	    // Wraps past the end and restarts at frame 0; with end times 100 and 300, elapsed 320
	    // becomes 20.
	    if (this.elapsed >= this.totalDuration) {
	    	this.elapsed %= this.totalDuration; 
	    	this.frameIndex = 0;
	    }
	    
	    // Steps forward while elapsed exceeds the current frame's end time, so elapsed 250 lands
	    // on frame 1 and exactly 100 stays on frame 0.
	    while (this.elapsed > frameAt(this.frameIndex).endTime) {
	    	this.frameIndex++;
	    }
	}
	
	public synchronized void addFrame(Pixmap frame, long duration) {
		this.totalDuration += duration;
		this.frames.add(new TimelineEntry(this, frame, this.totalDuration));
	}
	
	public int getElapsed() {
		return (int)elapsed;
	}
	
	public int getTotalDuration() { 
		return (int)totalDuration; 
	}
}
