/*
 * Robolectric tests of the level select: a ViewPager of three difficulty pages, each a grid of
 * level cells, with a page indicator that follows the pager. A cell's lock and rating come from
 * the page:level:stars preferences and are read again on resume. The intent's page extra picks the
 * page shown, and tapping an unlocked cell starts GameActivity with that page and level.
 */
package com.draralin.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.draralin.memoryfun.R;
import com.draralin.ui.PageIndicator;
import com.draralin.util.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Pages are counted from 1 here, while the adapter's list counts from 0.
	 */
	static HomePageView page(HomeActivity home, int page) {
		return ((HomePagerAdapter) home.homeViewPager.getAdapter()).pages.get(page - 1);
	}

	static TableCellView cell(HomeActivity home, int page, int level) {
		// Cells sit four to a row: level 6 is in row (6 - 1) / 4 = 1, column (6 - 1) % 4 = 1.
		return (TableCellView) ((android.view.ViewGroup) ((android.view.ViewGroup) page(home, page)
				.findViewById(R.id.page_table_view)).getChildAt((level - 1) / 4)).getChildAt((level - 1) % 4);
	}

	@Test
	public void levelSelectShowsPagesLocksAndStars() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		ViewPager pager = (ViewPager) home.findViewById(R.id.home_view_pager);
		PageIndicator indicator = (PageIndicator) home.findViewById(R.id.page_indicator);
		assertEquals(3, indicator.getNumberOfPages());

		TableCellView first = cell(home, 1, 1);
		TableCellView second = cell(home, 1, 2);
		assertEquals("1", first.levelButton.getText().toString());
		assertTrue(first.levelButton.isEnabled());
		// With nothing stored, level 1 is open with no stars, and level 2 is locked.
		assertEquals(View.INVISIBLE, first.lockView.getVisibility());
		assertEquals(0f, first.ratingbarSmall.getRating(), 0f);
		assertFalse(second.levelButton.isEnabled());
		assertEquals(View.VISIBLE, second.lockView.getVisibility());

		// Storing 2 stars for 1:2 and then pausing and resuming is enough for the same cell views
		// to unlock and show the rating.
		SharedPreferenceManager.instance().put("1:2:stars", 2);
		controller.pause().resume();
		assertTrue(second.levelButton.isEnabled());
		assertEquals(View.INVISIBLE, second.lockView.getVisibility());
		assertEquals(2f, ((RatingBar) second.findViewById(R.id.ratingbar_small)).getRating(), 0f);

		// Selecting index 2 (the third page) moves the indicator once the looper runs.
		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		assertEquals(2, indicator.getCurrentPage());
		String[] titles = { "Beginner 4x4", "Intermediate 6x6", "Hard 8x8" };
		for (int i = 1; i <= 3; i++) {
			assertEquals(titles[i - 1], ((TextView) page(home, i).findViewById(R.id.page_title)).getText().toString());
		}
	}

	@Test
	public void intentPageIsShownOnResume() {
		Intent intent = new Intent().putExtra("page", 2);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		// The page extra 2 becomes pager index 1.
		assertEquals(1, home.homeViewPager.getCurrentItem());
		assertEquals(1, home.pageIndicator.getCurrentPage());
	}

	@Test
	public void tappingAnUnlockedCellStartsItsGame() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		cell(home, 1, 1).levelButton.performClick();
		Intent game = shadowOf(home).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("page", 0));
		assertEquals(1, game.getIntExtra("level", 0));
	}
}
