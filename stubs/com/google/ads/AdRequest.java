package com.google.ads;

/**
 * Stand-in for the ad service's request.
 */
public class AdRequest {
	public enum ErrorCode {
	}
}
