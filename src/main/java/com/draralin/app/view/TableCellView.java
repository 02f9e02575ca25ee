/*
 * Inflates a level cell for a page and level and shows the level number. It reads the stored star
 * count for that page and level to decide whether the cell is locked or shows its rating. A
 * negative or missing value counts as locked. For page 1, level 1, HomeActivity is given a
 * zero-star value before the lock check runs. Tapping the number opens GameActivity with the page
 * and level.
 */
package com.draralin.app.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draralin.memoryfun.R;
import com.draralin.util.ScreenMetrics;
import com.draralin.util.SharedPreferenceManager;

/**
 * A level cell showing the level number, its lock state and its star rating.
 */
public class TableCellView extends RelativeLayout {

	static public final int CELL_HEIGHT = 60;
	static public final int CELL_WIDTH = 60;

	View cardViewContainer;
	ImageView lockView;
	RatingBar ratingbarSmall;
	TextView levelButton;
	
	int page;
	int level;

	public TableCellView(Context context, int page_, int level_) {
		super(context);
		
		page = page_;
		level = level_;

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true puts the layout's children inside this cell, so the later findViewById
		// calls find them.
		inflater.inflate(R.layout.table_cell_view, this, true);
		
		final View containerView = findViewById(R.id.card_view_container);
	    ScreenMetrics.adjustViewGroup(containerView);
		
		// init must follow inflation, because its lookups need the inflated children; level is
		// already set, so the label shows the right number.
		init();
		
		if(page==1 && level==1) {
			HomeActivity.instance().updateStarsForPageLevel(page, level, 0);
		}
		
		checkIfLocked();
	}

	public TableCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected void init(){
		levelButton = (TextView) findViewById(R.id.level_button);
		levelButton.setText(String.valueOf(level));
		levelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goToGame();
			}
		});

		ratingbarSmall = (RatingBar) findViewById(R.id.ratingbar_small);
 
		lockView = (ImageView) findViewById(R.id.lock_view);
		
		cardViewContainer = findViewById(R.id.card_view_container);
	}
	
	/**
	 * @return The key for the value(star number) of the current level in SharedPreferences
	 */
	public String starsForCurrentLevel() {
		// Example: page 2, level 3 gives the key "2:3:stars".
		return String.format("%d:%d:%s",page, level, "stars");
	}

	protected void checkIfLocked(){
		int stars = SharedPreferenceManager.instance().getInt(starsForCurrentLevel(), -1);  // -1 mean this level is locked
		if(stars<0) {  // this cell is locked
			setEnabled(false);
			setClickable(false);
			cardViewContainer.setEnabled(false);
			levelButton.setEnabled(false);
			lockView.setVisibility(View.VISIBLE);
			ratingbarSmall.setVisibility(View.INVISIBLE);
		}else { // this cell is unlocked
			setEnabled(true);
			setClickable(true);
			cardViewContainer.setEnabled(true);
			levelButton.setEnabled(true);
			lockView.setVisibility(View.INVISIBLE);
			ratingbarSmall.setVisibility(View.VISIBLE);
			// The stored int is used directly as the rating, so 2 shows two stars and 0 shows an
			// unlocked level with none.
			ratingbarSmall.setRating(stars);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

    /**
     * Starts the game activity for this cell's page and level.
     */
	public void goToGame(){
		Intent intent = new Intent(getContext(), GameActivity.class);
		// FLAG_ACTIVITY_SINGLE_TOP reuses a GameActivity that is already on top instead of
		// stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Bundle b = new Bundle();

		b.putInt("page", page);
		b.putInt("level", level);
		intent.putExtras(b);
		getContext().startActivity(intent);
	}
	
	/**
	 * Call after star counts change so the lock state and rating match the stored values.
	 */
	public void refresh() {
		checkIfLocked();
	}
}
