/*
 * AnimationSet that turns a map of target values into platform alpha, scale, translate and
 * Z-rotation child animations, each starting from where the view currently is. The constructor
 * snapshots the transformation of the view's running animation at the current time and reads its
 * matrix values. initAnimations then fills from/to arrays with the snapshot and overwrites the
 * to-values from the map. A child is added only where from and to differ, and the matching part of
 * the snapshot is reset so it is not applied twice.
 */
package com.draralin.animation;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import java.util.Map;

/**
 * AnimationGroup
 */
public class AnimationGroup extends AnimationSet {
	
	/**
	 * Indexes into the from/to arrays: translate and scale use the first four slots, rotation all
	 * six.
	 */
	private static final int FROM_X = 0;
	private static final int TO_X = 1;
	private static final int FROM_Y = 2;
	private static final int TO_Y = 3;
	private static final int FROM_Z = 4;
	private static final int TO_Z = 5;
	
	private static final float PI = (float)Math.PI;
	
	/**
	 * A fresh Transformation is identity with alpha 1, which is what a view with no running
	 * animation keeps.
	 */
	private Transformation mTrans = new Transformation();
	private Matrix mMatrix;
	private float[] mValues = new float[9];

	/**
	 * Group with no shared interpolator, used by Animator's builder constructors, which add no
	 * children.
	 */
	public AnimationGroup() {
		super(false);
	}

	public AnimationGroup( View view, Map<Animator.AnimationKey, Float> animationMap ) {
		// Children share this set's interpolator, which Animator later sets to its easing.
		super(true);
        final Animation running = view.getAnimation();
        if (running != null) {
            running.getTransformation(AnimationUtils.currentAnimationTimeMillis(), mTrans);
        }
        // getMatrix returns the Transformation's own matrix, so setTranslate and setScale calls on
        // mMatrix also edit mTrans.
        mMatrix = mTrans.getMatrix();
        mMatrix.getValues( mValues );
        initAnimations( animationMap );
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// Logs each call under tag IDER, then installs the snapshot as the base before the set
		// applies its children.
		Log.d( "IDER", transformation.toString() );
        transformation.set(mTrans);
		super.applyTransformation(interpolatedTime, transformation);
	}
	
	private void initAnimations( Map<Animator.AnimationKey, Float> animationMap ) {
		// Rotation always starts from 0 degrees rather than from the snapshot, because
		// getRotateValues fills zeros.
		float[] rotateValues = getRotateValues();
		float[] scaleValues = getScaleValues();
		float[] translateValues = getTranslateValues();
		float fadeValue = mTrans.getAlpha();
		for( Animator.AnimationKey animationKey : animationMap.keySet() ) {
			Float toValue = animationMap.get( animationKey );
			// Rotations are radians turned into degrees, so a RotateZ of π/2 gives 90. Scale and
			// Translate set both axes, and ScaleZ has no case, so it is ignored.
			switch( animationKey ) {
				case Fade: {
					fadeValue = toValue;
					break;
				}
				case RotateX: {
					rotateValues[TO_X] = toValue / PI * 180.0f;
					break;
				}
				case RotateY: {
					rotateValues[TO_Y] = toValue / PI * 180.0f;
					break;
				}
				case RotateZ: {
					rotateValues[TO_Z] = toValue / PI * 180.0f;
					break;
				}
				case Scale: {
					scaleValues[TO_X] = toValue;
					scaleValues[TO_Y] = toValue;
					break;
				}
				case ScaleX: {
					scaleValues[TO_X] = toValue;
					break;
				}
				case ScaleY: {
					scaleValues[TO_Y] = toValue;
					break;
				}
				case Translate: {
					translateValues[TO_X] = toValue;
					translateValues[TO_Y] = toValue;
					break;
				}
				case TranslateX: {
					translateValues[TO_X] = toValue;
					break;
				}
				case TranslateY: {
					translateValues[TO_Y] = toValue;
					break;
				}
			}
		}
		
		// setScale and setTranslate each replace the whole matrix, so resetting one also drops the
		// other part of the snapshot.
		animationForFade( fadeValue );
		animationForScale( scaleValues );
		animationForTranslate( translateValues );
		animationForRotate( rotateValues );
	}
	
	private void animationForFade( float toValue ) {
		// Comparing against the snapshot alpha means fade(1) on an opaque view adds nothing. Once
		// an alpha child exists, the base alpha is reset to 1 so the two do not multiply.
		if( toValue != mTrans.getAlpha() ) {
			AlphaAnimation anim = new AlphaAnimation( mTrans.getAlpha(), toValue );
	        super.addAnimation(anim);
			mTrans.setAlpha( 1.0f );
		}
	}
	
	private void animationForTranslate( float[] translateValues ) {
		if( translateValues[FROM_X] != translateValues[TO_X] 
		 || translateValues[FROM_Y] != translateValues[TO_Y] ) {
			TranslateAnimation anim = new TranslateAnimation(
		             translateValues[FROM_X], translateValues[TO_X],
		             translateValues[FROM_Y], translateValues[TO_Y] );
	        super.addAnimation(anim);
			mMatrix.setTranslate( 0, 0 );
		}
	}
	
	private void animationForScale( float[] scaleValues ) {
		if( scaleValues[FROM_X] != scaleValues[TO_X] 
		 || scaleValues[FROM_Y] != scaleValues[TO_Y] ) {
			// Pivots at half the view's own width and height, so scaling happens about the centre.
			ScaleAnimation anim = new ScaleAnimation( 
					scaleValues[FROM_X], scaleValues[TO_X],
					scaleValues[FROM_Y], scaleValues[TO_Y],
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			super.addAnimation(anim);
			mMatrix.setScale( 1, 1 ); 
		}
	}

	private void animationForRotate( float[] rotateValues ) {
		// Only Z rotation maps to a platform animation; it turns about the view's centre.
		if( rotateValues[FROM_Z] != rotateValues[TO_Z] ) {
			RotateAnimation anim = new RotateAnimation(
					rotateValues[FROM_Z], rotateValues[TO_Z],
					RotateAnimation.RELATIVE_TO_SELF, 0.5f, 
					RotateAnimation.RELATIVE_TO_SELF, 0.5f );
			super.addAnimation( anim );
		}
		
		// Not supported yet
		if( rotateValues[FROM_X] != rotateValues[TO_X] ) {
			// A changed X or Y angle throws after any Z child has been added, so a non-zero
			// rotateX or rotateY fails inside Animator's copy constructor.
			throw new UnsupportedOperationException( "Did not support 3D rotation about X." );
		}
		if( rotateValues[FROM_Y] != rotateValues[TO_Y] ) {
			throw new UnsupportedOperationException( "Did not support 3D rotation about Y." );
		}
	}

	private float[] getTranslateValues() {
		float[] translateValues = new float[4];
		// From and to both start at the snapshot's translation, so an axis the map does not touch
		// stays still.
		translateValues[FROM_X] = mValues[Matrix.MTRANS_X];
		translateValues[TO_X] = mValues[Matrix.MTRANS_X];

		translateValues[FROM_Y] = mValues[Matrix.MTRANS_Y];
		translateValues[TO_Y] = mValues[Matrix.MTRANS_Y];
		
		return translateValues;
	} 
	
	private float[] getScaleValues() {
		float[] scaleValues = new float[4];
		scaleValues[FROM_X] = mValues[Matrix.MSCALE_X];
		scaleValues[TO_X] = mValues[Matrix.MSCALE_X];

		scaleValues[FROM_Y] = mValues[Matrix.MSCALE_Y];
		scaleValues[TO_Y] = mValues[Matrix.MSCALE_Y];

		return scaleValues;
	}
	
	private float[] getRotateValues() {
		float[] rotateValues = new float[6];
		rotateValues[FROM_X] = 0;
		rotateValues[TO_X] = 0;

		rotateValues[FROM_Y] = 0;
		rotateValues[TO_Y] = 0;
		
		rotateValues[FROM_Z] = 0;
		rotateValues[TO_Z] = 0;
		
		return rotateValues;
	}
}
