/*
 * Small tests of the helpers: time formatting, resource lookup by name, Rect containment and
 * emptiness along with UI orientation checks, and the PageIndicator's measured size.
 */
package com.draralin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.draralin.math.CGPoint;
import com.draralin.math.Rect;
import com.draralin.memoryfun.R;
import com.draralin.ui.PageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

	static CGPoint point(float x, float y) {
		CGPoint point = new CGPoint();
		point.x = x;
		point.y = y;
		return point;
	}

	@Test
	public void timeTextShowsHoursOnlyWhenThereAreAny() {
		// 3725999 ms is 1 h 2 min 5.999 s and reads 01:02:05: the leftover milliseconds are
		// dropped, and the hours field appears only when it is not zero.
		assertEquals("01:02:05", StringUtil.getTimeInSeconds(3725999));
		assertEquals("01:05", StringUtil.getTimeInSeconds(65000));
		assertEquals("00:00", StringUtil.getTimeInSeconds(0));
	}

	@Test
	public void resourcesAreFoundByName() {
		assertEquals(R.drawable.fruit_20, ResourceHelper.getDrawable("fruit_20"));
		assertEquals(R.raw.action_menu_slide_in, ResourceHelper.getRaw("action_menu_slide_in"));
		// A name with no matching resource gives 0.
		assertEquals(0, ResourceHelper.getDrawable("fruit_21"));
	}

	@Test
	public void rectContainsItsEdges() {
		Rect rect = new Rect(0, 0, 10, 10);
		// Containment includes the edges: (10,10) lies inside the 10x10 rect at the origin, points
		// half a unit outside do not, and a null point gives false.
		assertTrue(rect.contains(point(10, 10)));
		assertTrue(rect.contains(point(0, 5)));
		assertFalse(rect.contains(point(10.5f, 5)));
		assertFalse(rect.contains(point(5, -0.5f)));
		assertFalse(rect.contains(null));
		// A zero width makes the rect empty.
		assertTrue(new Rect(0, 0, 0, 10).isEmpty());
		assertTrue(UI.UIInterfaceOrientationIsPortrait(UI.UIInterfaceOrientationPortrait));
		assertFalse(UI.UIInterfaceOrientationIsPortrait(UI.UIInterfaceOrientationPortraitUpsideDown));
	}

	@Test
	public void pageIndicatorMeasuresItsDots() {
		PageIndicator indicator = new PageIndicator(RuntimeEnvironment.getApplication());
		indicator.setNumberOfPages(3);
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// With no limits, three dots measure 51 by 8; an AT_MOST limit of 40 caps the width at 40.
		indicator.measure(unspecified, unspecified);
		assertEquals(51, indicator.getMeasuredWidth());
		assertEquals(8, indicator.getMeasuredHeight());
		indicator.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.AT_MOST), unspecified);
		assertEquals(40, indicator.getMeasuredWidth());
	}
}
