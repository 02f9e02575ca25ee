/*
 * Runs one round of the card-matching game for the level and page passed in the launching intent.
 * setupGameData sets the grid size and star time limits by page, createTable fills a TableLayout
 * with CardFlipperView cells from CardManager's current cards, and showAllCards previews the
 * fronts before starting the play clock on the TimerView. gameFinished stops that clock, keeps the
 * shortest time and best star count in SharedPreferenceManager under 'page:level' keys, and
 * unlocks the next level through HomeActivity. Gems stored under 'myGems' pay for extra previews,
 * and an interstitial ad is shown when one loads after replay.
 */
package com.draralin.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.trivialdrivesample.util.PurchaseActivity;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.draralin.app.model.Card;
import com.draralin.app.model.CardManager;
import com.draralin.audio.MusicController;
import com.draralin.audio.SoundEffect;
import com.draralin.memoryfun.R;
import com.draralin.util.ScreenMetrics;
import com.draralin.util.SharedPreferenceManager;
import com.draralin.util.TimerView;

import java.util.List;

public class GameActivity extends PurchaseActivity implements AdListener {
	/**
	 * Set to the most recently created screen in onCreate, so instance() returns null before the
	 * first one.
	 */
	private static GameActivity instance;
	TableLayout cardTableView; 
	TimerView timeTextView;
	TextView levelTextView, difficultyTextView, gemsLabel;
	View showButton, soundButton, helpButton, menuButton;
	/**
	 * Both are read from the intent extras in setupGameData and form the preference keys built by
	 * starsForCurrentLevel and keyForCurrentLevelHighScore.
	 */
	int level, page;
	/**
	 * Star limits in seconds; checkIfNextLevelUnlocked compares them with whole seconds of play.
	 */
	long oneStarTime, twoStarTime, threeStarTime;
	
	/**
	 * Grid size used by every row and column loop here; setupGameData changes it per page before
	 * the table is built.
	 */
	int row = 4, col = 4;
	
	private InterstitialAd interstitial;
	/**
	 * Set once the level after the last level of page 3 would be unlocked.
	 */
	private boolean allGamesFinished = false;
	
	public static GameActivity instance () {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_activity);
		View container = findViewById(R.id.page_view);
		ScreenMetrics.adjustViewGroup(container);
		
		instance = this;

		timeTextView = (TimerView) findViewById(R.id.time_used_text);
		levelTextView = (TextView) findViewById(R.id.level_text);
		difficultyTextView = (TextView) findViewById(R.id.difficulty_text);
		gemsLabel = (TextView) findViewById(R.id.gem_label);
		// A missing "myGems" key counts as 5 gems, as in refreshGemsView and quickShowAllCards.
		gemsLabel.setText("x " + SharedPreferenceManager.instance().getInt("myGems", 5));
		gemsLabel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showBuyGemDialogView();
			}
		});
		showButton = findViewById(R.id.show_button);
		showButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A tap reveals the cards for 2000 ms and costs one gem.
				quickShowAllCards(2000);
			}
		});
		soundButton = findViewById(R.id.sound_button);
		soundButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundButtonPressed();
			}
		});
		menuButton = findViewById(R.id.menu_button);
		menuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goToMainMenu();
			}
		});
		helpButton = findViewById(R.id.help_button);
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showHelpToast();
			}
		});
		
		cardTableView = (TableLayout) findViewById(R.id.card_table_view);
	
		// Create the interstitial.
	    interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
	    
	    // Register as ad listener
	    interstitial.setAdListener(this);
		
		// Must come after the views are found, because it writes the labels and fills
		// cardTableView.
		setupGameData();
	}
	
	/**
	 * Requires the intent to carry extras, and 'level' and 'page' read as 0 when absent from them.
	 * replay also calls this, which rebuilds the table for the same level.
	 */
	private void setupGameData() {
		Bundle b = getIntent().getExtras();
		level = b.getInt("level");
		page = b.getInt("page");
		levelTextView.setText("Level " + level);

		String difficultyText = "Beginner";
		switch (page) {
		case 1:
			difficultyText = "Beginner";
			row = 4;
			col = 4;
			oneStarTime = 30; //seconds
			twoStarTime = 20;
			threeStarTime = 10;
			break;
		case 2:
			difficultyText = "Medium";
			row = 6;
			col = 6;
			oneStarTime = 60; //seconds
			twoStarTime = 40;
			threeStarTime = 20;
			break;
		case 3:
			difficultyText = "Hard";
			row = 8;
			col = 8;
			oneStarTime = 90; //seconds
			twoStarTime = 60;
			threeStarTime = 30;
			break;
		// Any other page keeps the current grid size and star limits, which on a fresh screen are
		// 4x4 and zero.
		default:
			break;
		}
		
		difficultyTextView.setText(difficultyText);
		createTable(row, col);
		
		showAllCards(5000); // 5 seconds show time at beginning
	}
	
	List<Card> generateCards() {
		int totalCards = row*col;
		// Integer math: a 4x4 grid at level 10 gives 10*16/20 = 8 kinds, level 1 gives 0 and is
		// raised to 6, and an 8x8 grid at level 20 gives 64.
		int differentCards = Math.max(6, level*totalCards/20); // at least 6 kinds, more with higher levels
		
		CardManager.instance().generatePairsWithNumberOfDifferentKinds(totalCards, differentCards);
		return CardManager.instance().getCurrentCards();
	}
	
	/**
	 * Reads the row and col fields rather than its parameters, so the fields must already hold the
	 * grid size, and the card list needs at least row*col entries.
	 */
	protected void createTable(int row, int col) {
		List<Card> cards = generateCards();
		
		// Clear the table first
		cardTableView.removeAllViews();
		
		ViewGroup.LayoutParams params = cardTableView.getLayoutParams();
		int tableViewWidth = params.width;
		int tableViewHeight = params.height;
		// Cell size is the table's layout-param size split evenly; a width of 480 over 4 columns
		// gives 120, and any remainder is dropped.
		int cellWidth = tableViewWidth/this.col;
		int cellHeight = tableViewHeight/this.row;
		for (int i = 0; i < this.row; i++) {
			TableRow tableRow = new TableRow(this);
			for (int j = 0; j < this.col; j++) {
				// Row-major index: in a 4-column grid, row 1 column 2 uses card 6, the same order
				// refresh and getCardView rely on.
				CardFlipperView cellView = new CardFlipperView(this, cards.get(this.col*i + j));
				tableRow.addView(cellView, cellWidth, cellHeight);
			}
			cardTableView.addView(tableRow, android.widget.TableRow.LayoutParams.WRAP_CONTENT, 
					android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		}
	}

	/**
	 * Called after the gem count changes, such as the deduction in quickShowAllCards.
	 */
	public void refreshGemsView() {
		int gemsLeft = SharedPreferenceManager.instance().getInt("myGems", 5);
		gemsLabel.setText(String.format("x %d", gemsLeft));
	}
	
	/**
	 * Spends one gem to show every card front for showTime ms; with no gems left it opens the
	 * purchase dialog and reveals nothing.
	 */
	public void quickShowAllCards(long showTime) {
		int gemsLeft = SharedPreferenceManager.instance().getInt("myGems", 5);
		if (gemsLeft > 0) {
			SharedPreferenceManager.instance().put("myGems", gemsLeft-1);
			refreshGemsView();
			// Stays disabled until the delayed flip-back runs, so a second reveal cannot overlap
			// the first.
			showButton.setEnabled(false);
			
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					CardFlipperView card = (CardFlipperView)((TableRow)cardTableView.getChildAt(i)).getChildAt(j); 
					card.showFrontView();
				}
			}
			// The Handler is bound to the main thread here, so the flip-back runs on the UI thread
			// after showTime ms.
			Handler handler = new Handler(); 
			handler.postDelayed(new Runnable() { 
				public void run() { 
					for (int i = 0; i < row; i++) {
						for (int j = 0; j < col; j++) {
							CardFlipperView card = (CardFlipperView)((TableRow)cardTableView.getChildAt(i)).getChildAt(j); 
							card.showBackView();
						}
					}
					showButton.setEnabled(true);
				}
			}, showTime);
		} else {
			showBuyGemDialogView();
		}
	}
	
	/**
	 * Opening preview: when the timer reaches its end, the callback turns all cards face down and
	 * restarts the TimerView as the level's play clock.
	 */
	public void showAllCards(long showTime) {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				CardFlipperView card = (CardFlipperView)((TableRow)cardTableView.getChildAt(i)).getChildAt(j); 
				card.showFrontView();
			}
		}
		timeTextView.setupTimer(showTime, 0, 1000, new TimerView.TimerEndsEvents() {
			@Override
			public void performTimerEndsEvents() {
				for (int i = 0; i < row; i++) {
					for (int j = 0; j < col; j++) {
						CardFlipperView card = (CardFlipperView)((TableRow)cardTableView.getChildAt(i)).getChildAt(j); 
						card.showBackView();
					}
				}
				// Reset for play with arguments 0, -1 and 1000; gameFinished later reads the
				// elapsed time from this second run.
				timeTextView.setupTimer(0, -1, 1000);
				timeTextView.startTimer();
			}
		});
		timeTextView.startTimer();
	}
	
	public void replay() {
		// The ad loads asynchronously, and onReceiveAd shows it once it arrives.
		interstitial.loadAd(new AdRequest());
		setupGameData();
	}
	
	public void goToMainMenu() {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// HomeActivity reads 'page' in onResume to open that difficulty page.
		intent.putExtra("page", page);
		intent.putExtra("level", level);
		startActivity(intent);
	}
	
	public void goToNextLevel() {
		int nextLevel = level + 1;
		int nextPage = page;
		
		// Levels run from 1 to 20 per page, so level 20 of page 1 leads to level 1 of page 2; a
		// page above 3 is passed on as is, and HomeActivity's onResume ignores it.
		if (nextLevel > 20) {
			nextPage = page + 1; 
			nextLevel = 1;
		}
		
		Intent intent = new Intent(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("page", nextPage);
		intent.putExtra("level", nextLevel);
		startActivity(intent);
	}
	
	public void showSettingDialog() {
		
	}
	
	public void refresh() {
		List<Card> cards = CardManager.instance().getCurrentCards();
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				CardFlipperView card = (CardFlipperView)((TableRow)cardTableView.getChildAt(i)).getChildAt(j); 
				card.setupCard(cards.get(this.col*i + j));
			}
		}
		
	}
	
	/**
	 * Uses the same format as HomeActivity.starsForPageLevel, such as '2:7:stars', so both read
	 * and write one preference entry.
	 */
	public String starsForCurrentLevel () {
		return String.format("%d:%d:%s", page, level, "stars");
	}
	
	/**
	 * Key for the best time in ms, such as '2:7:ShortestTime'.
	 */
	public String keyForCurrentLevelHighScore () {
		return String.format("%d:%d:%s", page, level, "ShortestTime");
	}
	
	public void gameFinished() {
		timeTextView.stopTimer();
		long timeUsed = timeTextView.getTimePassed(); // in ms
		SharedPreferenceManager sharedPref = SharedPreferenceManager.instance();
        // A stored -1 means no time has been saved yet, so the first finish always becomes the
        // record.
        long shortestTime = sharedPref.getLong(keyForCurrentLevelHighScore(), -1);
        if (shortestTime < 0 || timeUsed < shortestTime) {
        	shortestTime = timeUsed;
            sharedPref.put(keyForCurrentLevelHighScore(), timeUsed);
        }
        
        // Milliseconds are truncated to whole seconds, so 20999 ms becomes 20 and still meets a
        // 20-second limit.
        int stars = checkIfNextLevelUnlocked(timeUsed/1000);
        FinishDialogView dialog = new FinishDialogView(this, R.style.FinishDialog);
        dialog.setCurrentScore(timeUsed);
        dialog.setHighScore(shortestTime);
        // The dialog gets this run's stars, not the best stored count.
        dialog.setStars(stars);
		dialog.show();
	}
	
	/**
	 * On page 1 (limits of 10, 20 and 30 s), 15 s earns 2 stars and 31 s earns 0. The best count
	 * is stored only when beaten, and the next level unlocks whenever the stored or new best is
	 * above 0, so a slow replay of a cleared level still unlocks it.
	 */
	protected int checkIfNextLevelUnlocked(long timeUsed) {
		int stars = 0;
		
		if (timeUsed <= threeStarTime) {
			stars = 3;
		} else if (timeUsed <= twoStarTime) {
			stars = 2;
		} else if (timeUsed <= oneStarTime) {
			stars = 1;
		}
		
		int bestStars = SharedPreferenceManager.instance().getInt(starsForCurrentLevel(), 0);
		if (stars > bestStars) {
			bestStars = stars;
			SharedPreferenceManager.instance().put(starsForCurrentLevel(), bestStars);
		}
		if (bestStars > 0) {
			unlockNextLevel();
		}
    	
    	return stars;
	}
	
	/**
	 * Follows the same wrap rule as goToNextLevel. Storing 0 stars marks the next level unlocked
	 * because updateStarsForPageLevel treats a missing entry as -1. HomeActivity.instance() must
	 * already be set.
	 */
	protected void unlockNextLevel() {
		int nextLevel = level + 1;
		int nextPage = page;
		
		if (nextLevel > 20) {
			nextPage = page + 1; 
			nextLevel = 1;
		}
		
		if (nextPage > 3) {
			// All games finished
			allGamesFinished = true;
		} else {
			// Mark the next level as unlocked
			HomeActivity.instance().updateStarsForPageLevel(nextPage, nextLevel, 0);
		}
	}
	
	/**
	 * Inverts the row-major layout: in a 4-column grid, pos 6 is row 6/4 = 1, column 6%4 = 2.
	 */
	public View getCardView(int pos) {
		return ((TableRow)cardTableView.getChildAt(pos/col)).getChildAt(pos%col);
	}
	
	public void soundButtonPressed () {
		// Sound counts as on when never set; the toggled state is saved, applied to sound effects,
		// and mirrored in the button image and the music.
		boolean currentSoundState = SharedPreferenceManager.instance().getBoolean("SoundEnabled", true);
		boolean newSoundState = !currentSoundState;
		SharedPreferenceManager.instance().put("SoundEnabled", newSoundState);
		SoundEffect.instance().setEnabled(newSoundState);
		
		if (!newSoundState) {
			((ImageView)soundButton).setImageResource(R.drawable.sound_button_disabled);
			MusicController.instance().pause();
		} else {
			((ImageView)soundButton).setImageResource(R.drawable.sound_button);
			MusicController.instance().play();
		}
	}
	
	public void showHelpToast() {
		Toast.makeText(getApplicationContext(), "Match any two pictures to dismiss", Toast.LENGTH_SHORT).show();
	}
	
	public void showBuyGemDialogView() {
		BuyGemDialogView gemView = new BuyGemDialogView(this);
		gemView.show();
	}
	
	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	/**
	 * Shows the interstitial as soon as it has loaded; the other ad events do nothing.
	 */
	@Override
	public void onReceiveAd(Ad ad) {
		if (ad == interstitial) {
			interstitial.show();
	    }
	}
}
