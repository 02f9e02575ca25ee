/*
 * Integer orientation constants numbered like those in ScreenMetrics, plus a single interface
 * idiom value. UI_USER_INTERFACE_IDIOM always returns the pad idiom. The portrait check is true
 * only for 1, not for upside-down.
 */
package com.draralin.util;

@SuppressWarnings("unused")
public class UI
{
    static public final int UIInterfaceOrientationPortrait = 1;
    static public final int UIInterfaceOrientationPortraitUpsideDown = 2;
    static public final int UIInterfaceOrientationLandscapeRight = 3;
    static public final int UIInterfaceOrientationLandscapeLeft= 4;
    
    static public final int UIUserInterfaceIdiomPad = 0;

    static public int UI_USER_INTERFACE_IDIOM() {
    	return(UI.UIUserInterfaceIdiomPad);
    }
    
    static public boolean UIInterfaceOrientationIsPortrait(int orientation) {
    	return(orientation == UI.UIInterfaceOrientationPortrait);
    }
}
