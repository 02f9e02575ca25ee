/*
 * Shows a card screen on a GridView backed by ImageFlipperAdapter, with a five-second opening
 * preview counted down on a ProgressBar. initGridView builds the cards and adapter, then a
 * background thread recomputes the remaining percentage from elapsed time and posts each value to
 * the main thread through mHandler, which hides the bar at the end. refresh pushes CardManager's
 * current cards into the adapter, and restart runs the setup again.
 */
package com.draralin.app.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.draralin.app.model.Card;
import com.draralin.app.model.CardManager;
import com.draralin.memoryfun.R;

import java.util.List;

public class GameActivityOld extends Activity {
	GridView gridView;
	private static GameActivityOld instance;
	
	private ProgressBar progressBar;
    /**
     * Percentage of preview time left, written by the countdown thread and read by the posted
     * updates.
     */
    private int mProgressStatus = 100;
    private Handler mHandler = new Handler();
    /**
     * Updates per second; the thread sleeps 1000/200 = 5 ms between them.
     */
    private int refreshRate = 200;

	/**
	 * The screen that Android created last; null before the first one.
	 */
	public static GameActivityOld instance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.home_view_table);
		gridView = (GridView) findViewById(R.id.grid_view);
		
		Button backButton = (Button)findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
                jumpToActivity(HomeActivity.class);
            }
		});
		
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		
		initGridView();
	}
	
	protected void initGridView() {
		CardManager.instance().generatePairsWithNumberOfDifferentKinds(16, 16);
		List<Card> cards = CardManager.instance().getCurrentCards();
		gridView.setAdapter(new ImageFlipperAdapter(this, cards));
		
		// Progress is derived from this start time rather than counted per tick, so late wake-ups
		// do not skew the bar.
		final double beginTime = System.currentTimeMillis();
		
		getAdapter().showAllCardsOnStart(5000);
		progressBar.setVisibility(View.VISIBLE);
        mProgressStatus = 100;
        // Count the progress bar down in a background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (mProgressStatus > 0) {
                    // Update the progress bar
                    try {
                    	Thread.sleep(1000/refreshRate);
                    } catch (Exception e) {
                    }
                    
        			double timePassed = System.currentTimeMillis() - beginTime;
                    // At 2500 ms elapsed this gives 100 - 50 = 50, and at 5000 ms it reaches 0 and
                    // the loop ends.
                    mProgressStatus = 100 - (int)(100.0*timePassed/5000);
                    // Views may only change on the main thread, where mHandler was created along
                    // with the activity.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(mProgressStatus);
                        }
                    });
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    	progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }).start();
	}
	
	public void jumpToActivity(Class<?> className) {
		Intent myIntent = new Intent(this, className);
		startActivity(myIntent);
	}
	
	public ImageFlipperAdapter getAdapter() {
		return (ImageFlipperAdapter)gridView.getAdapter();
	}
	
	public void refresh () {
		getAdapter().setData(CardManager.instance().getCurrentCards());
	}
	
	public void restart () {
		initGridView();
		
	}
	
	public void gameFinished() {
		FinishDialogView dialog = new FinishDialogView(this, R.style.FinishDialogAnimation);
		dialog.show();
	}
}
