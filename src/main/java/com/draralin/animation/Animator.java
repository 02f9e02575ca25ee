/*
 * Fluent builder that records target values and timing, then plays them on a view. Value calls
 * such as fade or scaleX store one float per AnimationKey in a map that later calls overwrite and
 * nothing clears. Timing calls store duration, delay, easing and fill. applyTo and animateOn each
 * copy the builder into a new Animator and start that copy on the view; the copy's AnimationGroup
 * superclass builds child animations from the view's current state and the map. An end delegate
 * set by then() is called when a copy built after that call finishes.
 */
package com.draralin.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Animator
 */
public class Animator extends AnimationGroup implements
		AnimatorEndDelegate, Animation.AnimationListener {
	
	/**
	 * Only Remove changes anything, by turning fillAfter off; Keep and Apply both keep the end
	 * state.
	 */
	public static int Remove = 1, Keep=2, Apply=3;
	
	enum AnimationKey {
		Fade,
		Scale, ScaleX, ScaleY, ScaleZ,
		Translate, TranslateX, TranslateY, 
		RotateX, RotateY, RotateZ
	}
	
	/**
	 * applyTo does not clear this map, so start values set before applyTo stay in it for animateOn
	 * unless a later call replaces them.
	 */
	private Map<AnimationKey, Float> animationMap;
	private AnimatorEndDelegate animatorEndDelegate = null;
	
	private EasingFunction easingFunc = EasingFunction.linear();
	/**
	 * In seconds; setConfigs turns both values into milliseconds.
	 */
	private float duration = 1;
	private float delay = 0;
	private int fillMode = Apply;
	private View animatedView;
	
	public Animator( float time_ ) {
		super();
		duration = time_;
		animationMap = new HashMap<AnimationKey, Float>();
	}
	
	private Animator( Animator animator ) {
		// The superclass builds the children from the source's view and map before any field here
		// is assigned; setConfigs then applies timing to this copy.
		super( animator.animatedView, animator.animationMap );
		this.animatedView = animator.animatedView;
		this.fillMode = animator.fillMode;
		this.duration = animator.duration;
		this.delay = animator.delay;
		this.animatorEndDelegate = animator.animatorEndDelegate;
		this.animationMap = new HashMap<AnimationKey, Float>( animator.animationMap );
		this.easingFunc = animator.easingFunc;
		setConfigs();
	}
	
	public static Animator animator ( ) {
		return new Animator( );
	}
	
	public Animator( ){
		this( 1 );
	}
	
	/*
	 * Animator Properties
	 */
	
	public Animator durate( float duration_ ) {
		this.duration = duration_;
		return this;
	}
	
	public Animator ease( EasingFunction func_ ) {
		// A null easing is ignored, keeping the previous one (linear by default).
		if( func_ != null ) {
			this.easingFunc = func_;
		}
		return this;
	}
	
	public Animator reverse( boolean reverse_ ) {
		return this;
	}
	
	public Animator repeat( float repeat_ ) {
		return this;
	}

	public Animator delay( float delay_ ) {
		this.delay = delay_;
		return this;
	}
	
	public Animator fill( int fill_ ) {
		this.fillMode = fill_;
		return this;
	}
	
	/*
	 * Animator Values
	 */
	public void animateForKey( AnimationKey animationKey, Float to ) {
		this.animationMap.put(animationKey, to);
	}
	
	/*
	 * Animator Operators
	 */

	public Animator fade( float to_ ) {
		animateForKey( AnimationKey.Fade, to_ );
		return this;
	}
	
	/*
	 * Direct to scale
	 */
	public Animator scale( float to_ ) {
		// Writes the ScaleX and ScaleY keys, not the Scale key.
		scaleX( to_ );
		scaleY( to_ );
		return this;
	}	
	/*
	 * X
	 */
	public Animator scaleX( float to_ ) {
		animateForKey( AnimationKey.ScaleX, to_ );
		return this;
	}
	public Animator scaleY( float to_ ) {
		animateForKey( AnimationKey.ScaleY, to_ );
		return this;
	}
	public Animator scaleZ( float to_ ) {
		animateForKey( AnimationKey.ScaleZ, to_ );
		return this;
	}
	
	public Animator translate( float to_ ) {
		translateX( to_ );
		translateY( to_ );
		return this;
	}
	
	public Animator translateX( float to_ ) {
		animateForKey( AnimationKey.TranslateX, to_ );
		return this;
	}
	public Animator translateY( float to_ ) {
		animateForKey( AnimationKey.TranslateY, to_ );
		return this;
	}
	
	public Animator rotateX( float to_ ) {
		animateForKey( AnimationKey.RotateX, to_ );
		return this;
	}
	public Animator rotateY( float to_ ) {
		animateForKey( AnimationKey.RotateY, to_ );
		return this;
	}
	public Animator rotateZ( float to_ ) {
		animateForKey( AnimationKey.RotateZ, to_ );
		return this;
	}
	
	/*
	 * Animator Apply
	 */
	public Animator applyTo( View view_ ) {
		if( view_ != null ) {
			this.animatedView = view_;
			// The copy uses the current map and zero duration, so values jump at once; if nothing
			// differs from the view's state, no animation starts. Fill, delay and delegate are
			// whatever was set before this call, which is why then() and fill() come after it.
			Animator group = new Animator( Animator.this );
			if( group.getAnimations().size() > 0 ) {
				group.setDuration( 0 );
				view_.startAnimation( group );
			}
		}
		return this;
	}
	
	/*
	 * Apply methods
	 */
	public Animator animateOn( View view_ ) {
		if( view_ != null ) {
			this.animatedView = view_;
			Animator group = new Animator( Animator.this );
			if( group.getAnimations().size() > 0 ) {
				Animation runningAnimation = view_.getAnimation();
				Animation groupToBeAnimated = group;
				// combine with the view's running animation
				if( runningAnimation != null && !runningAnimation.hasEnded() ) {
					// Combined case: if the running animation began 150 ms ago with no offset, its
					// offset becomes -150, so inside the new set it continues 150 ms in.
					groupToBeAnimated = new AnimationSet( false );
					// Fill is copied from the group so that Remove still applies to the combined
					// set.
					groupToBeAnimated.setFillAfter( group.getFillAfter() );
					// the running animation goes on from where it is, not from its beginning
					runningAnimation.setStartOffset( runningAnimation.getStartOffset() - ( AnimationUtils.currentAnimationTimeMillis() - runningAnimation.getStartTime() ) );
					((AnimationSet)groupToBeAnimated).addAnimation( runningAnimation );
					((AnimationSet)groupToBeAnimated).addAnimation( group );
				}
				view_.startAnimation( groupToBeAnimated );
			}			
		}
		return this;
	}

	public Animator then( AnimatorEndDelegate animatorEndDelegate_ ) {
		// Only copies made after this call carry the delegate.
		this.animatorEndDelegate = animatorEndDelegate_;
		return this;
	}
	
	//================================================================
	// Implementaions for AnimatorEndDelegate
	//----------------------------------------------------------------

	@Override
	public void animatorEnd(Animator animator) {
		// Lets one Animator act as another's end delegate: when that group ends, this builder's
		// current settings play on the ended group's view.
		animateOn( animator.animatedView );
	}
	//================================================================	
	
	private void setConfigs(){
		// durate(0.2f) gives 200 ms, and fractions below a millisecond are truncated. The listener
		// is set only when a delegate exists, since onAnimationEnd calls the delegate without a
		// null check.
		setFillAfter( this.fillMode != Remove );
		setDuration( (long)(duration * 1000) );
		setStartOffset( (long)(delay * 1000) );
		setInterpolator( easingFunc );
		if( animatorEndDelegate != null ) {
			setAnimationListener( this );
		}
	}
	
	//================================================================
	// Implementations for AnimationListener
	//----------------------------------------------------------------

	@Override
	public void onAnimationEnd(Animation animation) {
		// The listener is cleared first so that a second end callback cannot call the delegate
		// again; the delegate receives this copy, not the builder.
		animation.setAnimationListener(null);
		animatorEndDelegate.animatorEnd( this );
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	//================================================================
	
}
