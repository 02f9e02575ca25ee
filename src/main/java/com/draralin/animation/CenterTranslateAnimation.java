/*
 * Subclass of the platform Animation that declares no members of its own.
 */
package com.draralin.animation;

import android.view.animation.Animation;

public class CenterTranslateAnimation extends Animation {

}
