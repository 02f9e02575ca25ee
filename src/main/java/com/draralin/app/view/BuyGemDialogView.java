/*
 * A modal shop dialog with buy buttons for 5, 20 and 100 gems and a close button. Each buy button
 * calls buy, which asks GameActivity to buy the item "gem_" plus the count, adds that count to the
 * "myGems" preference and then dismisses. Because dismiss is overridden, each dismissal through
 * it, including the close button, ends by telling GameActivity to refresh its gem display, so the
 * new stored count shows at once.
 */
package com.draralin.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.draralin.memoryfun.R;
import com.draralin.util.ScreenMetrics;
import com.draralin.util.SharedPreferenceManager;

public class BuyGemDialogView extends Dialog {
	Button buy5;
	Button buy20;
	Button buy100;
	
	public BuyGemDialogView(Context context) {
		// When no theme is given, the dialog reuses the FinishDialog style.
		this(context, R.style.FinishDialog);
	}
	
	public BuyGemDialogView(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	protected void init() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = layoutInflater.inflate(R.layout.buy_gem_dialog_view, null, false);
		this.setContentView(content);
		ScreenMetrics.adjustViewGroup(content);
		
		buy5 = (Button)findViewById(R.id.buy_5);
		buy5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buy(5);
			}
		});
		
		buy20 = (Button)findViewById(R.id.buy_20);
		buy20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buy(20);
			}
		});
		
		buy100 = (Button)findViewById(R.id.buy_100);
		buy100.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buy(100);
			}
		});
		
		Button closeButton = (Button)findViewById(R.id.close_button);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// Taps outside the dialog do not close it, so the player leaves through the buy or close
		// buttons.
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		
		// This runs after super.dismiss and after buy has saved the new total, so the refreshed
		// gem view reads the updated count.
		GameActivity.instance().refreshGemsView();
	}
	
	private void buy(int howMuch) {
        GameActivity.instance().buyItem("gem_" + howMuch);
        // add the bought gems to the stored count
        int myGems = SharedPreferenceManager.instance().getInt("myGems", 5);
        SharedPreferenceManager.instance().put("myGems", myGems + howMuch);
        dismiss();
    }
}
