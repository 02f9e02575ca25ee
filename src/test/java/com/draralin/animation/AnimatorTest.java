/*
 * Robolectric tests of the animation helpers, run on the login screen's start button. They cover a
 * fluently built Animator chain and its end delegate, how a second animation started mid-flight
 * carries on from the first, calling a method by name after a fade-out, and the end points of the
 * easing curves. Time moves only when the test idles the main looper or sets SystemClock, so each
 * sampled value is fixed.
 */
package com.draralin.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.draralin.app.view.LoginActivity;
import com.draralin.memoryfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnimatorTest {

	/**
	 * Receiver for the by-name callback: keeps the last argument and a call count, so the test can
	 * prove exactly one call with the right view.
	 */
	public static class Target {
		public View argument;
		public int calls;

		public void faded(View view) {
			argument = view;
			calls++;
		}
	}

	@Test
	public void chainEndsAndCallsItsDelegate() {
		View view = Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.start_button);
		final Animator[] ended = new Animator[1];
		// The chain starts at scale 1, then a 0.3 s step scales to 0. The end delegate captures
		// the animator, so after 600 ms of looper time its duration (0.3 s, 300 ms) and its single
		// step can be checked.
		Animator.animator().scale(1).applyTo(view).durate(0.3f).scale(0).then(new AnimatorEndDelegate() {
			@Override
			public void animatorEnd(Animator animator) {
				ended[0] = animator;
			}
		}).animateOn(view);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(300, ended[0].getDuration());
		assertEquals(1, ended[0].getAnimations().size());
	}

	/**
	 * Reads an animation's alpha at a given animation-clock time; the first such call also fixes
	 * the start time of an animation that starts on its first frame.
	 */
	static float alphaAt(Animation animation, long time) {
		Transformation transformation = new Transformation();
		animation.getTransformation(time, transformation);
		return transformation.getAlpha();
	}

	@Test
	public void aNewAnimationTakesOverFromWhereTheRunningOneIs() {
		View view = Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.start_button);
		new Animator(1).fade(0).animateOn(view);
		Animation fadeOut = view.getAnimation();
		// Each set is initialized and sampled here as the view's first frame would do it.
		fadeOut.initialize(1, 1, 1, 1);
		alphaAt(fadeOut, AnimationUtils.currentAnimationTimeMillis());
		// Moves the clock 500 ms into the 1 s fade-out, so its alpha is 1 - 0.5 = 0.5 when the new
		// fade-in begins.
		SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 500);
		new Animator(0.2f).fade(1).animateOn(view);
		AnimationSet both = (AnimationSet) view.getAnimation();
		both.initialize(1, 1, 1, 1);
		long now = AnimationUtils.currentAnimationTimeMillis();
		// The test expects the new animation to be joined with the running one in a set that fills
		// after, and the 0.2 s (200 ms) fade-in to start from the current 0.5 alpha rather than
		// from 0.
		assertTrue(both.getFillAfter());
		assertEquals(0.5f, alphaAt(fadeOut, now), 0.01f);
		Animation fadeIn = both.getAnimations().get(1);
		assertEquals(200, fadeIn.getDuration());
		assertEquals(0.5f, alphaAt(fadeIn, now), 0.01f);
	}

	@Test
	public void fadeOutCallsTheNamedMethodOnce() {
		View view = Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.start_button);
		Target target = new Target();
		// Fades the view, then calls target.faded(view) by name; one second of looper time lets
		// the fade finish.
		AnimUtils.fadeOutTargetSelectorArgument(view, target, "faded", view);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertSame(view, target.argument);
		assertEquals(1, target.calls);
		// A method the target does not have gives null rather than an exception.
		assertNull(AnimationDelegate.performSelectorWithObject(target, "missing", view));
	}

	@Test
	public void easingCurvesRunFromZeroToOne() {
		EasingFunction linear = EasingFunction.linear();
		// linear maps each quarter step to itself: 0, 0.25, 0.5, 0.75, 1.
		for (float x = 0; x <= 1; x += 0.25f) {
			assertEquals(x, linear.getInterpolation(x), 0.0001f);
		}
		EasingFunction[] curves = { EasingFunction.inSine(), EasingFunction.outSine(), EasingFunction.inOutSine(),
				EasingFunction.inBack(), EasingFunction.outBack() };
		for (EasingFunction curve : curves) {
			assertEquals(0f, curve.getInterpolation(0), 0.0001f);
			assertEquals(1f, curve.getInterpolation(1), 0.0001f);
		}
		// outBack overshoots past 1 before it settles, so its value at 0.8 is above 1.
		assertEquals(true, EasingFunction.outBack().getInterpolation(0.8f) > 1);
	}
}
