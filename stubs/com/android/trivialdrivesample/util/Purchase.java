package com.android.trivialdrivesample.util;

/**
 * Stand-in for a billing purchase; IabDelegate only names the type.
 */
public class Purchase {
}
