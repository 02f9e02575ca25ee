/*
 * A card cell that flips between a back image and a front button showing the card's number, using
 * a ViewSwitcher with appear and disappear animations. It can be built in code or from XML; either
 * way setupCard must bind a Card before the card is tapped or refreshed, since both read it. A tap
 * on the back only passes the card to CardManager.updateCards and does not flip the view itself.
 * refresh acts on the card's state, using one-shot Timers: a hiding card flips back after one
 * second, a removing card plays the match_removal animation after half a second, and a removed
 * card is hidden.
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
import android.widget.ViewSwitcher;

import com.draralin.app.model.Card;
import com.draralin.app.model.CardManager;
import com.draralin.memoryfun.R;

import java.util.Timer;
import java.util.TimerTask;

public class CardFlipperViewOld extends RelativeLayout{
    ViewSwitcher switcherView;
	ImageView backView;
	Button frontView;
	RelativeLayout containerView;
	
	Animation disappearAnim;
	Animation appearAnim;
	
	Card card;
	
	public Card getCard() { return card; }
	
	public CardFlipperViewOld(Context context) 
	{ 
		super(context);
		// The animations must be loaded before init, which gives them to the switcher.
		disappearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_disappear);
		appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_appear);
		init(); 
	}
	public CardFlipperViewOld(Context context, AttributeSet attrs) 
	{ 
		// This constructor serves layout inflation from XML; the card still has to be bound
		// afterwards through setupCard.
		super(context, attrs); 
		disappearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_disappear);
		appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_appear);
		init(); 
	}
	
	public void init()
	{
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View myView = inflater.inflate(R.layout.card_flipper_view, this, true);
		containerView = (RelativeLayout)myView.findViewById(R.id.card_view_container);
		
		switcherView = (ViewSwitcher)myView.findViewById(R.id.card_view_switcher);
        switcherView.setInAnimation(appearAnim);
        switcherView.setOutAnimation(disappearAnim);
        switcherView.setAnimateFirstView(false);
		
		backView = (ImageView)findViewById(R.id.card_view_back_image);
		// mutate gives this back image its own drawable state, so changes to it do not reach other
		// cards sharing the drawable.
		backView.getDrawable().mutate();
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Taps are passed on only while the back is showing, so tapping an already
				// revealed card does nothing.
				if (switcherView.getCurrentView() == backView)
				{
					CardManager.instance().updateCards(card);
				}
			}
		});
		
		frontView = (Button)findViewById(R.id.card_view_front_button);
	}
	
	public void showBackView()
	{
		// This flips whenever the front is showing, whatever the card's state, and only a real
		// flip sets the card to hidden.
		if (switcherView.getCurrentView() == frontView)
		{
            switcherView.showNext();
            card.state = Card.hiddenState;
		}
	}
	
	public void showFrontView() 
	{
		if (switcherView.getCurrentView() == backView)
		{
            switcherView.showNext();
		}
	}
	
	public void setupCard(Card c)
	{
		card = c;
		refresh();
	}
	
	public void refresh()
	{
		// The front is a plain button labelled with the card's numeric value.
		frontView.setText(String.valueOf(card.value));
		if (card.state != Card.hiddenState)
		{
			if (card.state == Card.hidingState)
			{
				// the user is trying to match this card so we have to wait
				// and decide whether we should flip this card
				Timer myTimer = new Timer();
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
		        	 				showBackView();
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
				// The half-second wait lets the matched pair be seen before the removal animation
				// starts.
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
				CardFlipperViewOld.this.setVisibility(INVISIBLE);
			}
		}
	}
	
	public void removeCard()
	{
		// A new animation is loaded on each call, so this card's listener is attached to its own
		// instance.
		Animation removeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.match_removal);
		removeAnim.reset();
		removeAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// The state becomes removed only when the animation finishes, so allCardsRemoved
				// can be true only once the last animation has ended.
				card.state = Card.removedState;
				CardFlipperViewOld.this.setVisibility(INVISIBLE);
				if (CardManager.instance().allCardsRemoved())
					GameActivity.instance().gameFinished();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {}
		});
		
		// Any running animation is cleared first, so removal always starts from a clean state.
		clearAnimation();
		startAnimation(removeAnim);
	}
}
