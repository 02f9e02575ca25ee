/*
 * Ready-made view animations built on the Animator builder. Each method follows the same order: it
 * sets start values, then calls applyTo so they take effect at once as a zero-length animation. It
 * then sets duration, delay, easing, fill and end values, and calls animateOn to play the change.
 * Durations and delays are in seconds, rotations in radians, and translations in pixels offset
 * from the view's laid-out position. The shorter-argument variants pass default values into the
 * fuller ones.
 */
package com.draralin.animation;

import android.view.View;

import com.draralin.util.ScreenMetrics;

/**
 * AnimUtils
 */
public class AnimUtils {
	
	/**
	 * scale(1) equals an untransformed view's scale, so applyTo starts nothing there. The scale-up
	 * to 1.25 takes one second with in-out easing, and fill(Remove) lets the view return to its
	 * laid-out size at the end.
	 */
	public static void pulse( View view ) {
		Animator.animator()
		.scale( 1 )
			.applyTo( view )
		.durate( 1 )
			.reverse( true )
			.repeat( Float.POSITIVE_INFINITY )
			.fill( Animator.Remove )
			.ease( EasingFunction.inOutSine() )
			.scale( 1.25f )
		.animateOn( view );
	}
	
	/**
	 * Defaults the glow to half a second.
	 */
	public static void glow( View view ) {
		glowDuration( view, 0.5f );
	}
	
	public static void glowDuration( View view, float duration ) {
		glowDurationDelay( view, duration, 0 );
	}
	
	/**
	 * Jumps to alpha 0, then fades to 1 over duration seconds after delay seconds; with Remove
	 * fill the view shows its normal alpha once the run ends.
	 */
	public static void glowDurationDelay( View view, float duration, float delay ) {
		Animator.animator()
		.fade( 0 )
			.applyTo( view )
		.durate( duration )
			.delay( delay )
			.reverse( true )
			.repeat( Float.POSITIVE_INFINITY )
			.fill( Animator.Remove )
			.ease( EasingFunction.inOutSine() )
			.fade( 1 )
		.animateOn( view );
	}
	
	/**
	 * 2π radians becomes 360 degrees in AnimationGroup, turned about the view's centre over 10
	 * seconds with the default linear easing.
	 */
	public static void spin( View view ) {
		Animator.animator()
		.rotateZ( 0 )
			.applyTo( view )
		.durate( 10 )
			.repeat( Float.POSITIVE_INFINITY )
			.fill( Animator.Remove )
			.rotateZ( (float)Math.PI * 2 )
		.animateOn( view );
	}

	public static void fadeIn( View view ) {
		fadeInDelay( view, 0 );
	}
	
	/**
	 * Fades from fully transparent to opaque in 200 ms after delay seconds; the default fill keeps
	 * the end alpha.
	 */
	public static void fadeInDelay( View view, float delay ) {
		Animator.animator()
		.fade( 0 )
			.applyTo( view )
		.delay( delay )
			.durate( 0.2f )
			.fade( 1 )
		.animateOn( view );
	}
	
	/**
	 * Same path as fadeInDelay with caller-chosen alphas, so a fromValue of 0.3 and a toValue of
	 * 0.8 leave the view at 0.8.
	 */
	public static void fadeInFromToDurationDelay( View view, float fromValue, float toValue, float duration, float delay  ) {
		Animator.animator()
		.fade( fromValue )
			.applyTo( view )
		.delay( delay )
			.durate( duration )
			.fade( toValue )
		.animateOn( view );
	}

	/**
	 * No durate call here, so the grow from quarter size to full size takes the builder's default
	 * of one second.
	 */
	public static void scaleIn( View view ) {
		Animator.animator()
		.scale( 0.25f )
			.applyTo( view )
			.ease( EasingFunction.inSine() )
			.scale( 1 )
		.animateOn( view );
	}
	
	public static void bounceIn( View view ) {
		bounceInDelay( view, 0 );
	}
	
	/**
	 * delay is narrowed to float seconds; the view grows from zero size about its centre in 200
	 * ms.
	 */
	public static void bounceInDelay( View view, double delay ) {
		Animator.animator()
		.scale( 0 )	
			.applyTo( view )
		.delay( (float)delay )
			.durate( 0.2f )
			.ease( EasingFunction.outBack() )
			.scale( 1 )
		.animateOn( view );
	}
	
	/**
	 * Rotation and scale sit in the same map, so animateOn runs them together: a full turn while
	 * growing from nothing, in 200 ms.
	 */
	public static void spinIn( View view ) {
		Animator.animator()
		.rotateZ( 0 )
			.scale( 0 )
			.applyTo( view )
		.durate( 0.2f )
			.rotateZ( (float)Math.PI * 2f )
			.scale( 1 )
		.animateOn( view );
	}
	
	/**
	 * Half a turn: π radians, which is 180 degrees.
	 */
	public static void spinInHalf ( View view ) {
		Animator.animator()
		.rotateZ( 0 )
			.applyTo( view )
		.durate( 0.2f )
			.rotateZ( (float)Math.PI )
		.animateOn( view );
	}

	public static void slideIn( View view ) {
		slideInDelay( view, 0 );
	}
	
	/**
	 * Starts one view-width off to the left and ends at an X offset equal to getLeft(). For a 300
	 * px wide view at left 20, translation runs from -300 to 20. Both values are read now, so a
	 * view not yet laid out gives 0 for each and nothing moves.
	 */
	public static void slideInDelay( View view, double delay ) {		
		float translateFrom = -view.getWidth();
		float translateTo = view.getLeft();
		
		Animator.animator()
		.translateX( translateFrom )
			.applyTo( view )
		.delay( (float)delay )
			.durate( 0.2f )
			.ease( EasingFunction.outSine() )
			.translateX( translateTo )
		.animateOn( view );
	}
	
	/**
	 * Vertical counterpart using height and getTop(). The delegate is attached after applyTo, so
	 * only the real slide reports its end to it; a null delegate sets no listener.
	 */
	public static void slideInVerticalDelayDurationDelegate( View view, double delay, double duration, AnimationDelegate delegate ) {
		float translateFrom = -view.getHeight();
		float translateTo = view.getTop();
		
		Animator.animator()
		.translateY( translateFrom )
			.applyTo( view )
		.delay( (float)delay )
			.durate( (float)duration )
			.ease( EasingFunction.outSine() )
			.then( delegate )
			.translateY( translateTo )
		.animateOn( view );
	}

	
	/**
	 * Same as slideInDelay, but with a caller-chosen duration and an end delegate attached after
	 * applyTo.
	 */
	public static void slideInHorizontalDelayDurationDelegate( View view, double delay, double duration, AnimationDelegate delegate ) {
		float translateFrom = -view.getWidth();
		float translateTo = view.getLeft();
		
		Animator.animator()
		.translateX( translateFrom )
			.applyTo( view )
		.delay( (float)delay )
			.durate( (float)duration )
			.ease( EasingFunction.outSine() )
			.then( delegate )
			.translateX( translateTo )
		.animateOn( view );
	}
	
	public static void slideInFromLeft( View view ) {
		slideInFromLeftDelay( view, 0 );
	}
	
	public static void slideInFromLeftDelay( View view, double delay ) {
		
		float translateFrom = -view.getWidth();
		float translateTo = view.getLeft();
		
		Animator.animator()
		.translateX( translateFrom )
			.applyTo( view )
		.delay( (float)delay )
			.durate( 0.2f )
			.ease( EasingFunction.outSine() )
			.translateX( translateTo )
		.animateOn( view );
	}
	
	public static void slideInFromRight( View view ) {
		slideInFromRightDelay( view, 0 );
	}
	
	/**
	 * Starts at an X offset equal to the width ScreenMetrics.width() returns, so the view enters
	 * from the right edge.
	 */
	public static void slideInFromRightDelay( View view, double delay ) {
		
		float translateFrom = ScreenMetrics.width();
		float translateTo = view.getLeft();
		
		Animator.animator()
		.translateX( translateFrom )
			.applyTo( view )
		.delay( (float)delay )
			.durate( 0.2f )
			.ease( EasingFunction.outSine() )
			.translateX( translateTo )
		.animateOn( view );
	}
	
	public static void slideOutToRight( View view ) {
		slideOutToRightDelay( view, 0 );
	}
	
	/**
	 * Mirror of slideInFromRightDelay: goes from getLeft() to the screen width, and the default
	 * fill keeps the view there afterwards.
	 */
	public static void slideOutToRightDelay( View view, double delay ) {
		
		float translateFrom = view.getLeft();
		float translateTo = ScreenMetrics.width();
		
		Animator.animator()
		.translateX( translateFrom )
			.applyTo( view )
		.delay( (float)delay )
			.durate( 0.2f )
			.ease( EasingFunction.outSine() )
			.translateX( translateTo )
		.animateOn( view );
	}

	public static void slideOutToLeft( View view ) {
		slideOutToLeftDelay( view, 0 );
	}
	
	/**
	 * Ends one view-width to the left, where the default fill keeps it.
	 */
	public static void slideOutToLeftDelay( View view, double delay ) {
		
		float translateFrom = view.getLeft();
		float translateTo = -view.getWidth();
		
		Animator.animator()
		.translateX( translateFrom )
			.applyTo( view )
		.delay( (float)delay )
			.durate( 0.2f )
			.ease( EasingFunction.outSine() )
			.translateX( translateTo )
		.animateOn( view );
	}

	/**
	 * argument is cast to View, so any other non-null type throws ClassCastException before
	 * anything animates. When the fade ends, the method named selector is looked up on target by
	 * reflection and called with that view.
	 */
	public static void fadeOutTargetSelectorArgument( View view, Object target, String selector, Object argument ) {
		AnimationDelegate delegate = AnimationDelegate.delegateWithTargetSelectorArgument(target, selector, (View)argument);
		Animator.animator()
		.fade( 1 )
			.applyTo( view )
			.durate( 0.2f )
			.then( delegate )
			.fade( 0 )
		.animateOn( view );
	}
	
	public static void fadeOutDuration( View view,  double duration ) {
		Animator.animator()
		.fade( 1 )
			.applyTo( view )
			.durate( (float)duration )
			.fade( 0 )
		.animateOn( view );	
	}
	
	public static void fadeOutDelayDuration( View view,  double delay, double duration ) {
		// Passes a null delegate, which leaves no end listener set.
		fadeOutDelayDurationDelegate( view, delay, duration, null );
	}

	/**
	 * Fades from opaque to clear and keeps the end alpha, so the view stays invisible while still
	 * in the layout.
	 */
	public static void fadeOutDelayDurationDelegate( View view,  double delay, double duration, AnimationDelegate delegate ) {
		Animator.animator()
		.fade( 1 )
			.applyTo( view )
			.durate( (float)duration )
			.delay( (float)delay )
			.then( delegate )
			.fade( 0 )
		.animateOn( view );	
	}
	
	/**
	 * Calling delay before or after durate makes no difference, since both only store a value; the
	 * result matches scalePopInDurationDelay.
	 */
	public static void scalePopInForwardDurationDelay( View view, float duration, float delay ) {
		Animator.animator()
		.scale( 0 )
			.applyTo( view )
		.durate( duration )
			.delay( delay )
			.ease( EasingFunction.outBack() )
			.scale( 1 )
		.animateOn( view );
	}
	
	public static void scalePopInDurationDelay( View view, float duration, float delay ) {
		Animator.animator()
		.scale( 0 )
			.applyTo( view )
		.delay( delay )	
			.durate( duration )
			.ease( EasingFunction.outBack() )
			.scale( 1 )
		.animateOn( view );
	}

	/**
	 * Shrinks from full size to nothing about the centre, and keeps the zero scale afterwards.
	 */
	public static void scalePopOutDurationDelay( View view, float duration, float delay ) {
		Animator.animator()
		.scale( 1 )
			.applyTo( view )
		.durate( duration )
			.delay( delay )
			.ease( EasingFunction.inBack() )
			.scale( 0 )
		.animateOn( view );
	}
	
	/**
	 * Moves the view up by height pixels (negative Y is upward) and drops the offset when the run
	 * ends.
	 */
	public static void jumpWithHeightWithDuration( View view, float height, float duration ) {
		Animator.animator()
		.translateY( 0 )
			.applyTo( view )
		.durate( duration )
			.fill( Animator.Remove )
			.reverse( true )
			.translateY( -height )
		.animateOn( view );
	}
	
	/**
	 * Grows to 1.2 times its size after delay seconds; the enlarged scale is removed at the end.
	 */
	public static void scalePopWithDurationDelay( View view, float duration, float delay ) {
		Animator.animator()
		.scale( 1 )
			.applyTo( view )
		.durate( duration )
			.delay( delay )
			.fill( Animator.Remove )
			.reverse( true )
			.scale( 1.2f )
		.animateOn( view );	
	}
	
	//================================================================
	// LifeCycle
	//----------------------------------------------------------------
	private boolean _AnimUtils_init = false;
	/**
	 * Every other method is static. The constructor only runs init, which sets _AnimUtils_init
	 * once and returns this so calls can be chained.
	 */
	public AnimUtils() {
		init();
	}
	/**
	 * Automatically called by constructors.<br/>
	 * When overrided, calling super.init() will be a good idea.
	 */
	public AnimUtils init() {
		if( !_AnimUtils_init ) {
			_AnimUtils_init = true;
		}
		return this;
	}
	//================================================================
	
}
