/*
 * Tests of ScreenMetrics, which scales layouts drawn for a 320x480 design to the real display. One
 * test checks that a screen passes in its display size and density, then that adjustViewGroup
 * scales child sizes, margins and text. The others check the size ratio on long and wide screens
 * and shrinking text to fit a width. ScreenMetrics keeps static state, so restoreDesignScreen runs
 * after each test and sets portrait, 320x480 and density 1 again.
 */
package com.draralin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralin.app.view.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ScreenMetricsTest {

	@After
	public void restoreDesignScreen() {
		ScreenMetrics.setOrientation(ScreenMetrics.OrientationPortrait);
		ScreenMetrics.setNativeDimensions(320, 480);
		ScreenMetrics.density = 1.0f;
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void screensGiveTheirMetricsAndLayoutsScale() {
		// The qualifiers give a 360x640 dp screen at xhdpi, density 2, which the activity passes
		// to ScreenMetrics when it is created.
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		DisplayMetrics dm = home.getResources().getDisplayMetrics();
		assertEquals(dm.widthPixels, ScreenMetrics.orientedWidth());
		assertEquals(dm.heightPixels, ScreenMetrics.orientedHeight());
		assertEquals(2.0f, ScreenMetrics.density, 0f);

		// 640x960 at density 2 is twice the 320x480 design: 1.0 per dp.
		ScreenMetrics.setNativeDimensions(1280, 1920);
		LinearLayout group = new LinearLayout(RuntimeEnvironment.getApplication());
		TextView text = new TextView(RuntimeEnvironment.getApplication());
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 50);
		params.leftMargin = 10;
		group.addView(text, params);
		ScreenMetrics.adjustViewGroup(group);
		// At 2 px for every design px, 100x50 becomes 200x100, the 10 px margin becomes 20, and 24
		// px text becomes 48.
		assertEquals(200, text.getLayoutParams().width);
		assertEquals(100, text.getLayoutParams().height);
		assertEquals(20, ((LinearLayout.LayoutParams) text.getLayoutParams()).leftMargin);
		assertEquals(48f, text.getTextSize(), 0.01f);

		// Landscape measures against 480x320.
		ScreenMetrics.setOrientation(ScreenMetrics.OrientationLandscapeRight);
		// These landscape dimensions keep the same scale, so the width again comes out at 200.
		ScreenMetrics.setNativeDimensions(960, 1280);
		ScreenMetrics.adjustViewGroup(group);
		assertEquals(200, text.getLayoutParams().width);
	}

	@Test
	public void sizeRatioUsesTheShortSideOnLongScreens() {
		// 720x1280 is longer than the 320x480 design, so the short side sets the ratio: 720 / 320
		// = 2.25, where 1280 / 480 would give about 2.67.
		ScreenMetrics.setNativeDimensions(720, 1280);
		assertEquals(2.25f, ScreenMetrics.screenSizeRatio(), 0.001f);
		ScreenMetrics.setNativeDimensions(1024, 768);
		// For 1024x768 the expected ratio is 1024 / 480, about 2.13, the aspect is 768 / 1024 =
		// 0.75, and the dimensions string joins width and height with an underscore.
		assertEquals(1024 / 480f, ScreenMetrics.screenSizeRatio(), 0.001f);
		assertEquals(0.75f, ScreenMetrics.landscapeAspect(), 0.001f);
		assertEquals("1024_768", ScreenMetrics.screenDimensionsString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void textShrinksToFitItsBounds() {
		// Native graphics mode gives real text measurement, so the fitted width can be checked
		// with measureText.
		TextView text = new TextView(RuntimeEnvironment.getApplication());
		// Starting at 40 px, the size goes down until 'Intermediate' measures at most 60 px; with
		// a 1 px width it stops at a floor of 4 px.
		ScreenMetrics.adjustTextSizeToFitString(text, 60, "Intermediate", 40);
		float fitted = text.getTextSize();
		assertTrue(fitted < 40 && fitted > 4);
		assertTrue(text.getPaint().measureText("Intermediate") <= 60);
		ScreenMetrics.adjustTextSizeToFitString(text, 1, "Intermediate", 40);
		assertEquals(4f, text.getTextSize(), 0f);
	}
}
