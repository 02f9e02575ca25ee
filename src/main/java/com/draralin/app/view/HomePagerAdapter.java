/*
 * Feeds HomeActivity's ViewPager with three HomePageView pages, one per difficulty. Pages exist
 * only while the pager keeps them attached, and the sparse array tracks them so that
 * notifyDataSetChanged can refresh each live page before the pager updates.
 */
package com.draralin.app.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

class HomePagerAdapter extends PagerAdapter {
	// Sparse array to keep track of the page views in memory
	SparseArray<HomePageView> pages = new SparseArray<HomePageView>();
	
	@Override
	public int getCount() {
		// One page per difficulty
		return 3;
	}
	
	public Object instantiateItem(View collection, int position) {
		// Pager positions start at 0 and page numbers at 1.
		HomePageView view = new HomePageView(collection.getContext(), position+1);
		
		((ViewPager)collection).addView(view,0);
        pages.put(position, view);
        
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
		pages.remove(position);
	}
 
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is the match.
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
	
	public void notifyDataSetChanged() {
		for(int i = 0; i < pages.size(); i++) {
            int key = pages.keyAt(i);
            HomePageView view = pages.get(key);
            view.refresh();
        }
		
        super.notifyDataSetChanged();
    }

}
