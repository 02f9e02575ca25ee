/*
 * Maps an animation's elapsed fraction to progress along a cubic Bézier curve from (0,0) to (1,1)
 * shaped by two control points. The constructor turns the points into polynomial coefficients, and
 * each getInterpolation call solves x(t) = input for t by Newton's method and returns y(t).
 */
package com.draralin.animation;

import android.util.Log;
import android.view.animation.Interpolator;

import java.security.InvalidParameterException;

public class EasingFunction implements Interpolator {
	
	public static EasingFunction functionWithControlPoints(float x1, float y1, float x2, float y2) {
		return new EasingFunction(x1, y1, x2, y2);
	}
	
	public static EasingFunction linear() {
		return functionWithControlPoints(.1f, .1f, .9f, .9f);
	}
	
	public static EasingFunction inSine() {
		return functionWithControlPoints(.47f, .0f, .745f, .715f);
	}
	
	public static EasingFunction outSine() {
		return functionWithControlPoints(.39f, .575f, .565f, 1.0f);
	}
	
	public static EasingFunction inOutSine() {
		return functionWithControlPoints(.445f, .05f, .55f, .95f);
	}
	
	public static EasingFunction inBack() {
		return functionWithControlPoints(.25f, -.2f, .5f, .2f);
	}
	
	public static EasingFunction outBack() {
		return functionWithControlPoints(.5f, .8f, .75f, 1.2f);
	}
	
	/**
	 * Coefficients such that x(t) = ax·t³ + bx·t² + cx·t, and likewise for y.
	 */
	float ax;
	float bx;
	float cx;
	float ay;
	float by;
	float cy;
	
	public static final float epsilon = 1e-7f;
	public static final int maxTries = 7;

	/**
	 * Only the x values are checked, so y may leave [0, 1], which is what makes inBack and outBack
	 * overshoot.
	 */
	public EasingFunction(float cx1, float cy1, float cx2, float cy2) {
		if (cx1 < 0 || cx1 > 1)
			throw new InvalidParameterException("Abscissa value of control pointer one is out of range: [0, 1].");
		if (cx2 < 0 || cx2 > 1)
			throw new InvalidParameterException("Abscissa value of control pointer two is out of range: [0, 1].");
		initCoefficients(cx1, cy1, cx2, cy2);
	}

	@Override
	public float getInterpolation(float interpolatedTime) {
		float t = tForX(interpolatedTime);
		return fy(t);
	}

	/**
	 * For linear (.1, .1, .9, .9): cx = 0.3, bx = 2.4 − 0.3 = 2.1 and ax = 1 − 0.3 − 2.1 = −1.4,
	 * so x(1) = 1. The y coefficients are the same, so the output equals the input.
	 */
	private void initCoefficients(float cx1, float cy1, float cx2, float cy2) {
		cx = 3.0f * cx1;
		bx = 3.0f * (cx2 - cx1) - cx;
		ax = 1.0f - cx - bx;
		
		cy = 3.0f * cy1;
		by = 3.0f * (cy2 - cy1) - cy;
		ay = 1.0f - cy - by;
	}
	
	// Newton's method: finds the curve parameter t whose x value matches x
	private float tForX(float x) {
		int tries = maxTries;
		// The input x is the first guess. For linear, fx(0.5) = 0.5, so x = 0.5 returns at once.
		float t = x;
		for (; tries > 0; tries--) {
			float distance = fx(t) - x;
			if (Math.abs(distance) <= epsilon) {
				return t;
			}
			float deviation = distance/dfx(t);
			t -= deviation;
		}
		String warning = String.format("The result of t: %f for x: %f is not very approximate", t, x);
		Log.w("IDER", warning);
		return t;
	}
	
	private float fx(float t) {
		return t * (cx + t * (bx + t * ax));
	}
	
	private float dfx(float t) {
		return t * (2 * bx + 3 * ax * t) + cx;
	}
	
	private float fy(float t) {
		return t * (cy + t * (by + t * ay));
	}
}
