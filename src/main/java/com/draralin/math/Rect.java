/*
 * A mutable rectangle built from an origin point and a size, with copying setters, an emptiness
 * test and a point-containment test.
 */
package com.draralin.math;

/**
 * A rectangle given by an origin and a size.
 *
 */
public class Rect {
	
	public Size size;
	public CGPoint origin;
	
	public Rect() {
		size = new Size();
		origin = new CGPoint();
	}
	
	public Rect(float x, float y, float w, float h) {
		origin = new CGPoint();
		size = new Size();
		
		origin.x = x;
		origin.y = y;
		size.width = w;
		size.height = h;
	}
	
	public Rect(int x, int y, int w, int h) {
		origin = new CGPoint();
		size = new Size();
		
		origin.x = x;
		origin.y = y;
		size.width = w;
		size.height = h;
	}
	
	public void set(Rect other) {
		if(other!=null) {
			origin.x = other.origin.x;
			origin.y = other.origin.y;
			size.width = other.size.width;
			size.height = other.size.height;
		}
	}
	
	public void set(float x_, float y_, float w_, float h_) {
		origin.x = x_;
		origin.y = y_;
		size.width = w_;
		size.height = h_;
	}
	
	/**
	 * Copying from null leaves every field at zero, since set ignores null.
	 */
	public Rect(Rect other) {
		this();
		set(other);
	}
	
	/**
	 * A zero width or height counts as empty even when the other side is not; negative sizes do
	 * not.
	 */
	public boolean isEmpty() {
		return (size.width == 0 || size.height == 0);
		
	}
	
	/**
	 * Edges are inclusive: with origin (0,0) and size 10x10, the point (10,10) is inside.
	 */
	public boolean contains(CGPoint point) {
		return (point != null) && 
				(point.x >= origin.x && point.x <= (origin.x+size.width) &&
				point.y >= origin.y  && point.y <= (origin.y + size.height));
	}
}
