/*
 * Shows the title screen layout and, once onCreate has wired the start button, opens HomeActivity
 * when it is tapped.
 */
package com.draralin.app.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.draralin.memoryfun.R;

/**
 * The title screen activity.
 *
 */
public class LoginActivity extends Activity {

	Button startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_screen_view);
		
		linkOutlets();
	}
	
	/**
	 * setup on click listeners
	 */
	private void linkOutlets() {
		// Must run after setContentView, since findViewById searches the inflated layout.
		startButton = (Button) findViewById(R.id.start_button);
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpToActivity(HomeActivity.class);
			}
		});
	}

	/**
	 * Starts the given activity class by explicit intent; this activity is not finished, so it
	 * stays on the back stack.
	 */
	public void jumpToActivity(Class<?> className) {
		Intent myIntent = new Intent(this, className);
		startActivity(myIntent);
	}

}
