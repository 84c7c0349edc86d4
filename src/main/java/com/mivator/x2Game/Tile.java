/*
 * Holds one board tile's position, level, size, weight and pixmap. x, y, size and weight are fixed
 * at construction, while level and image can be replaced.
 */
package com.mivator.x2Game;

import com.mivator.engine.Pixmap;

public class Tile  {
	private int x;
	private int y;
	private int level;
	private Pixmap image;
	private int size;
	private int weight;		
	
	public Tile(int x1,int y1,int level1,int size1,int weight1,Pixmap image1){
		
		x=x1;
		y=y1;
		level=level1;		
		size=size1;
		weight=weight1;
		image=image1;
	
	}

	public int getSize(){
		
		return size;	
		
	}
	
	/**
	 * Nothing here updates the image to match, so callers must also call setImage.
	 */
	public void setLevel(int level1){
		
		level=level1;
		
	}
	
	public void setImage(Pixmap image1){
		
		image=image1;
		
	}
	
	public int getWeight(){
		
		return weight;
		
	}
		
	public int getLevel(){
		
		return level;
		
	} 
	
	public int getX(){
		
		return x;
		
	}
	
	public int getY(){
		
		return y;
		
	}

	
	public Pixmap getImage(){
		
		return image;
		
	} 
}
