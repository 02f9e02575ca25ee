/*
 * A card cell that stacks a back image over a front button and swaps them through visibility and
 * view animations rather than a ViewSwitcher. It starts face down. flipToFront, flipToBack and
 * flip each play a disappear animation on one face and start the appear animation on the other
 * from the first animation's end callback, so the two halves run one after the other. Tapping the
 * back only disables it; this view does not call into the game. refresh acts on the bound card's
 * state with one-shot Timers: a hiding card runs flipToBack after one second, and a removing card
 * plays the removal animation after half a second.
 */
package com.draralin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draralin.app.model.Card;
import com.draralin.app.model.CardManager;
import com.draralin.memoryfun.R;

import java.util.Timer;
import java.util.TimerTask;

public class CardView extends RelativeLayout{

	ImageView backView;
	Button frontView;
	RelativeLayout containerView;
	
	Card card;
	
	public Card getCard() { return card; }
	
	/**
	 * The card is null until setupCard binds one, and refresh reads it.
	 */
	public CardView(Context context, AttributeSet attrs) 
	{ 
		super(context, attrs); 
		init(); 
	}
	
	public CardView(Context context) 
	{ 
		super(context);
		init(); 
	}
	
	public void init()
	{
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View myView = inflater.inflate(R.layout.card_view, this, true);
		containerView = (RelativeLayout)myView.findViewById(R.id.card_view_container);
		
		backView = (ImageView)findViewById(R.id.card_view_back_image);
		backView.getDrawable().mutate();
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling the back stops repeated taps; it is enabled again by showBackView or
				// when flipToBack finishes.
				backView.setEnabled(false);
			}
		});
		
		frontView = (Button)findViewById(R.id.card_view_front_button);
		// A new cell always starts face down.
		showBackView();
	}
	
	public void showBackView()
	{
		backView.setVisibility(View.VISIBLE);
		frontView.setVisibility(View.INVISIBLE);
		// The front button is disabled in both showBackView and showFrontView, so it never takes
		// taps through either.
		frontView.setEnabled(false);
		backView.setEnabled(true);
	}
	
	public void showFrontView() 
	{
		backView.setVisibility(View.INVISIBLE);
		frontView.setVisibility(View.VISIBLE);
		frontView.setEnabled(false);
		// With both faces disabled, a face-up card ignores all taps.
		backView.setEnabled(false);
	}
	
	public void flipToFront()
	{
		// The animations are loaded on each call, so every flip has its own instances and
		// listeners.
		Animation disappearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_disappear);
		final Animation appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_appear);
		// The back does not keep the disappeared pose; it is hidden by visibility in the end
		// callback.
		disappearAnim.setFillAfter(false);
		disappearAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				backView.setVisibility(View.INVISIBLE);
				appearAnim.reset();
				// fillAfter keeps the front in the appear animation's final pose after it ends.
				appearAnim.setFillAfter(true);
				frontView.clearAnimation();
				frontView.startAnimation(appearAnim);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {	
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}}); 
		
		backView.clearAnimation();
		backView.startAnimation(disappearAnim);
	}
	
	/**
	 * The same two-step flip for any pair of views: firstView is hidden when its animation ends,
	 * and secondView is animated but its visibility is left as it is.
	 */
	public void flip(final View firstView, final View secondView)
	{
		Animation disappearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_disappear);
		final Animation appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_appear);
		disappearAnim.setFillAfter(false);
		disappearAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				firstView.setVisibility(View.INVISIBLE);
				appearAnim.reset();
				appearAnim.setFillAfter(true);
				secondView.clearAnimation();
				secondView.startAnimation(appearAnim);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {	
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}}); 
		
		firstView.clearAnimation();
		firstView.startAnimation(disappearAnim);
	}
	
	public void flipToBack()
	{
		final Animation disappearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_disappear);
		final Animation appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_appear);
		// reset rewinds the fresh animation before its listener and start are set.
		disappearAnim.reset();
		disappearAnim.setFillAfter(false);
		disappearAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				frontView.setVisibility(View.INVISIBLE);
				appearAnim.reset();
				appearAnim.setFillAfter(true);
				// A second listener is needed so that work waits until the back has fully
				// reappeared.
				appearAnim.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation)
					{
						// Only once the back has fully reappeared does it become tappable and the
						// card count as hidden.
						backView.setEnabled(true);
						card.state = Card.hiddenState;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {	
						
					}

					@Override
					public void onAnimationStart(Animation animation) {
						
					}
				});
				backView.clearAnimation();
				backView.startAnimation(appearAnim);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {	
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		}); 
		
		frontView.clearAnimation();
		frontView.startAnimation(disappearAnim);
	}
	
	public void setupCard(Card c)
	{
		card = c;
		refresh();
	}
	
	public void refresh()
	{
		// The front button is labelled with the card's raw numeric value.
		frontView.setText(String.valueOf(card.value));
		if (card.state != Card.hiddenState)
		{
			if (card.state == Card.hidingState)
			{
				// the user is trying to match this card so we have to wait
				// and decide whether we should flip this card
				Timer myTimer = new Timer();
			   	 // The task runs on the Timer's own thread, so the flip itself is posted to the UI
			   	 // thread.
			   	 myTimer.schedule(new TimerTask() { 
		        	   @Override 
		        	   public void run() { 
		        		   // Cancelling inside the task ends the Timer thread after its single
		        		   // run.
		        		   myTimer.cancel();
		        		   Runnable r = new Runnable()
		        		   {
		        	 			public void run()
		        	 			{
		        	 				flipToBack();
		        	 			}
		        		   };
		        			
						   GameActivity.instance().runOnUiThread(r);
		        	 } 
		        }, 1000); 
			}
			else if (card.state == Card.shownState || card.state == Card.showingState)
			{
				// Showing settles into shown, with no animation.
				card.state = Card.shownState;
			}
			else if (card.state == Card.removingState)
			{
				Timer myTimer = new Timer();
				// Half a second lets the matched pair be seen before removal.
				myTimer.schedule(new TimerTask() { 
		        	   @Override 
		        	   public void run() { 
		        		   myTimer.cancel();
		        		   Runnable r = new Runnable()
		        		   {
		        	 			public void run()
		        	 			{
		        	 				removeCard();
		        	 			}
		        		   };
		        			
						   GameActivity.instance().runOnUiThread(r);
		        	 } 
		        }, 500); 
			}
			else if (card.state == Card.removedState)
			{
				// the card is already removed, set to invisible
				CardView.this.setVisibility(INVISIBLE);
			}
		}
	}
	
	public void removeCard()
	{
		Animation removeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.match_removal);
		removeAnim.reset();
		removeAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// The state becomes removed only when the animation ends, so allCardsRemoved can
				// be true only once the last card's animation has finished.
				card.state = Card.removedState;
				CardView.this.setVisibility(INVISIBLE);
				if (CardManager.instance().allCardsRemoved())
					GameActivity.instance().gameFinished();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {}
		});
		
		// Any running flip animation is cleared before the removal animation starts.
		clearAnimation();
		startAnimation(removeAnim);
	}
}
