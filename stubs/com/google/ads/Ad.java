package com.google.ads;

/**
 * Stand-in for the ad service's ad type, which cannot be had here.
 */
public interface Ad {
}
