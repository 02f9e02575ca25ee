/*
 * An end-of-level dialog showing the current and best scores, a star rating, and buttons to
 * replay, go to the next level or exit to the main menu. After building it, the caller fills it
 * with setCurrentScore, setHighScore and setStars; setStars decides between the pass and fail
 * look. Each button dismisses the dialog first and then calls the matching GameActivity method,
 * and the back key also leads to the main menu.
 */
package com.draralin.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.draralin.memoryfun.R;
import com.draralin.util.ScreenMetrics;
import com.draralin.util.StringUtil;

public class FinishDialogView extends Dialog {

	Button replayButton;
	Button nextButton;
	Button exitButton;
	
	TextView currentScore;
	TextView highScore;
	
	RatingBar ratingbarLarge;
	
	TextView title;
	
	public FinishDialogView(Context context) {
		// Theme 0 leaves the dialog on the platform's default dialog theme.
		this(context, 0);
	}
	
	public FinishDialogView(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	protected void init() {
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = layoutInflater.inflate(R.layout.finish_dialog_view, null, false);
		this.setContentView(content);
		ScreenMetrics.adjustViewGroup(content);
		
		title = (TextView)findViewById(R.id.title_text);
		// This title is a placeholder; setStars always replaces it with a pass or fail message.
		title.setText("Congratulations!");
		
		replayButton = (Button)findViewById(R.id.replay_button);
		replayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				replay();
			}
		});
		
		nextButton = (Button)findViewById(R.id.next_button);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextButtonPressed();
			}
		});
		
		exitButton = (Button)findViewById(R.id.exit_button);
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exit();
			}
		});
		
		currentScore = (TextView)findViewById(R.id.current_score);
		highScore = (TextView)findViewById(R.id.high_score);
		
		ratingbarLarge = (RatingBar)findViewById(R.id.ratingbar_large);
		
		// Outside taps are ignored, so the player has to choose one of the buttons or press back.
		this.setCanceledOnTouchOutside(false);
	}
	
	protected void replay() {
		// The dialog is dismissed before GameActivity rebuilds the level, so it is not left over
		// the new game.
		dismiss();
		
		GameActivity.instance().replay();
	}
	
	protected void exit() {
		dismiss();
		
		GameActivity.instance().goToMainMenu();
	}
	
	public void setCurrentScore(long s) {
		// The raw value goes through StringUtil.getTimeInSeconds, so callers pass it unconverted.
		currentScore.setText(String.valueOf(StringUtil.getTimeInSeconds(s)));
	}
	
	public void setHighScore(long s) {
		highScore.setText(String.valueOf(StringUtil.getTimeInSeconds(s)));
	}
	
	public void setStars(int stars) {
		// The rating bar shows the star count directly, e.g. 2 stars fills two stars.
		ratingbarLarge.setRating(stars);
		//if the stars isn't 0, enable it.
		if (stars > 0) {
			// Any count above zero counts as a pass; zero or less hides the next button with GONE,
			// so the layout closes the gap, and turns the title red.
			nextButton.setEnabled(true);
			title.setText("You Passed. Congratulations!");
		}
		else {
			title.setText("You Failed. Try again!");
			title.setTextColor(Color.RED);
			nextButton.setVisibility(View.GONE);
		}
	}
	
	protected void nextButtonPressed() {
		dismiss();
		
		// Dismissing first keeps the dialog from staying over the next level.
		GameActivity.instance().goToNextLevel();
		
	}
	
	@Override
	public void onBackPressed()
	{
		// The default back handling closes the dialog before the game goes to the main menu.
		super.onBackPressed();
		
		GameActivity.instance().goToMainMenu();
	}
	
}
