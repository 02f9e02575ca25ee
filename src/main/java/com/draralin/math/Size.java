/*
 * A mutable width and height pair used by Rect, with setters and constructors taking floats or
 * ints.
 */
package com.draralin.math;

/**
 * Size object class used in Rect class.
 *
 */
public class Size {
	public float width;
	public float height;
	
	/**
	 * Passing null leaves the current values unchanged.
	 */
	public void set(Size other) {
		if(other != null) {
			width = other.width;
			height = other.height;
		}
	}
	
	public void set(float w_, float h_) {
		width = w_;
		height = h_;
	}
	
	public Size() {
		width = height = 0;
	}
	
	public Size(float w, float h) {
		width = w;
		height = h;
	}
	
	public Size(int w, int h) {
		width = w;
		height = h;
	}
}
