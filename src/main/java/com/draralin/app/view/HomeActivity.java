/*
 * Shows the level-selection pages: a ViewPager filled by HomePagerAdapter with one HomePageView
 * per difficulty, and a PageIndicator kept in step through onPageSelected. The static instance
 * lets GameActivity record unlocks through updateStarsForPageLevel. onResume redraws the pages
 * already built and, when the intent carries a 'page' extra, opens that page.
 */
package com.draralin.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.draralin.memoryfun.R;
import com.draralin.ui.PageIndicator;
import com.draralin.util.ScreenMetrics;
import com.draralin.util.SharedPreferenceManager;
import com.draralin.view.ActivityBase;

/**
 * 
 * Home activity shows the level selection pages
 *
 */

public class HomeActivity extends ActivityBase implements ViewPager.OnPageChangeListener {
	private static HomeActivity instance;

	ViewPager homeViewPager;
	PageIndicator pageIndicator; 
	
	public static HomeActivity instance() {
		return instance;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.home_activity);
	    
	    instance = this;
		
		HomePagerAdapter adapter = new HomePagerAdapter();
		homeViewPager = (ViewPager)findViewById(R.id.home_view_pager);
		homeViewPager.setOnPageChangeListener(this);
		homeViewPager.setAdapter(adapter);
		homeViewPager.setCurrentItem(0);
		
		pageIndicator = (PageIndicator)findViewById(R.id.page_indicator);
    	pageIndicator.setNumberOfPages(3); // Beginner, medium and high level
    	pageIndicator.setCurrentPage(0);
    	
    	View containerView = findViewById(R.id.container_view); 
		ScreenMetrics.adjustViewGroup(containerView);
	}

	public void jumpToActivity(Class<?> className) {
		Intent myIntent = new Intent(this, className);
		startActivity(myIntent);
	}
	
	public String starsForPageLevel (int page, int level) {
		return String.format("%d:%d:%s", page, level, "stars");
	}
	
	/**
	 * Only raises the stored count. A missing entry reads as -1, so storing 0 marks a level as
	 * reached, while a stored 2 with stars 0 stays 2.
	 */
	public void updateStarsForPageLevel (int page, int level, int stars) {
		int storedStars = SharedPreferenceManager.instance().getInt(starsForPageLevel(page, level), -1);
		if (storedStars < stars) {
			SharedPreferenceManager.instance().put(starsForPageLevel(page, level), stars);
		}
	}

	public void onPageScrollStateChanged(int state) {
		
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	public void onPageSelected(int position) {
		pageIndicator.setCurrentPage(position);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Refresh the pages that are already created
		homeViewPager.getAdapter().notifyDataSetChanged();
		
		// Jump to the page passed in the intent, if any
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// A missing 'page' means page 1; a value above 3, as sent after the last level, leaves
			// the current page showing.
			int page = b.getInt("page", 1);
			if (page <= 3) {
				// Pages are numbered from 1, pager items from 0
				homeViewPager.setCurrentItem(page - 1);
			}
		}
	}
}
