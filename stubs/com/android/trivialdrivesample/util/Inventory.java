package com.android.trivialdrivesample.util;

/**
 * Stand-in for the billing inventory; IabDelegate only names the type.
 */
public class Inventory {
}
