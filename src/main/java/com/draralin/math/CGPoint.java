package com.draralin.math;

/**
 * A point used as the origin of Rect.
 */
public class CGPoint {
	public float x;
	public float y;
}
