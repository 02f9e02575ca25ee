package com.draralin.math;

/**
 * A range given by a location and a length.
 */
public class Range {
	public int location;
	public int length;

	protected Range(int _location, int _length) {
		location = _location;
		length = _length;
	}
	
	public static Range make(int _location, int _length) {
		return new Range(_location, _length);
	}

	//check if equals
	public boolean equals(Range range) {
		return length == range.length && location == range.location; 
	}
}
