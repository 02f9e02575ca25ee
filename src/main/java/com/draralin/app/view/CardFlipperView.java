/*
 * A card cell that flips between a back image and a front fruit image with a ViewSwitcher, and
 * acts on the state of the Card it is bound to. The constructor loads the flip animations, builds
 * the layout, then binds the card, which registers this view with the card and draws it. A tap on
 * the back plays a sound, turns a hidden card face up and passes the card to
 * CardManager.updateCards. refresh then acts on the card's state: a hiding card flips back after
 * one second, a removing card spins away after half a second, and a removed card is hidden.
 */
package com.draralin.app.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.draralin.animation.Animator;
import com.draralin.animation.AnimatorEndDelegate;
import com.draralin.app.model.Card;
import com.draralin.app.model.CardManager;
import com.draralin.audio.SoundEffect;
import com.draralin.memoryfun.R;
import com.draralin.util.ResourceHelper;
import com.draralin.util.ScreenMetrics;

public class CardFlipperView extends RelativeLayout{
    /**
     * Holds the back and front images as its two children; showNext toggles between them.
     */
    ViewSwitcher switcherView;
	ImageView backView;
	ImageView frontView;

	Animation disappearAnim;
	Animation appearAnim;
	
	Card card;
	
	public Card getCard() { return card; }
	
	public CardFlipperView(Context context, Card card_) 
	{ 
		super(context);
		// The animations are loaded before init because init hands them to the switcher; in the
		// other order the switcher would get null animations.
		disappearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_disappear);
		appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.card_appear);
		init(); 
		// setupCard must come after init, since refresh writes into frontView.
		setupCard(card_);
	}
	
	public void init()
	{
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attach set to true makes the layout's views children of this
		// RelativeLayout.
		View containerView = inflater.inflate(R.layout.card_flipper_view, this, true);
		
		ScreenMetrics.adjustViewGroup(this.findViewById(R.id.card_view_container));
		
		switcherView = (ViewSwitcher)containerView.findViewById(R.id.card_view_switcher);
        switcherView.setInAnimation(appearAnim);
        switcherView.setOutAnimation(disappearAnim);
        // The first child is shown without its appear animation, so a new card starts face down
        // with no animation.
        switcherView.setAnimateFirstView(false);
		
		backView = (ImageView)findViewById(R.id.card_view_back_image);
		// mutate gives this back image its own drawable state, so changes to it do not spread to
		// other cards that load the same drawable.
		backView.getDrawable().mutate();
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundEffect.instance().playSound("action_menu_slide_in");
				
				// a hidden card is facing back
				if (card.state == Card.hiddenState)
				{
					showFrontView();
				}
				
				// updateCards is called on every back tap, whatever the card's state.
				CardManager.instance().updateCards(card);
			}
		});
		
		frontView = (ImageView)findViewById(R.id.card_view_front_button);
	}
	
	public void showBackView()
	{
		// A matched card (removing or removed) is never turned back over, even when a delayed
		// flip-back arrives after the match.
		if (switcherView.getCurrentView() == frontView && card.state != Card.removingState && card.state != Card.removedState) 
		{
            switcherView.showNext();
            // The card is marked hidden only when a flip actually happens.
            card.state = Card.hiddenState;
		}
	}
	
	public void showFrontView() 
	{
		// Turning face up leaves card.state unchanged; the state is managed elsewhere.
		if (switcherView.getCurrentView() == backView)
		{
            switcherView.showNext();
		}
	}
	
	public void setupCard(Card c)
	{
		card = c;
		// Registering the view lets the card reach this view when it needs redrawing.
		card.setAssociatedView(this);
		refresh();
	}
	
	public void refresh()
	{
		// Fruit images are numbered from 1, so card value 0 shows "fruit_1".
		frontView.setImageResource(ResourceHelper.getDrawable("fruit_" + (card.value + 1)));
		// A hidden card is already face down, so it needs no work.
		if (card.state != Card.hiddenState)
		{
			if (card.state == Card.hidingState)
			{
				// the user is trying to match this card so we have to wait
				// and decide whether we should flip this card
				
	        	Handler handler = new Handler(); 
	        	// The one-second delay keeps the unmatched front visible before showBackView turns
	        	// it over; the flip is then posted to the activity's UI thread.
	        	handler.postDelayed(new Runnable() {
	        	     public void run() { 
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
				// A showing card settles into the plain shown state, with no animation.
				card.state = Card.shownState;
			}
			else if (card.state == Card.removingState)
			{
				// match found: remove the card after a short delay
	        	Handler handler = new Handler(); 
	        	// The half-second pause lets the match be seen before the removal animation
	        	// starts.
	        	handler.postDelayed(new Runnable() {
		        	   public void run() { 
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
				CardFlipperView.this.setVisibility(INVISIBLE);
			}
		}
	}
	
	public void removeCard()
	{
		AnimatorEndDelegate animEndDelegate = new AnimatorEndDelegate() {
			@Override
			public void animatorEnd(Animator animator)
			{
				// The card becomes removed only when the animation ends, so allCardsRemoved can be
				// true only after the last card has fully finished its animation.
				card.state = Card.removedState;
				CardFlipperView.this.setVisibility(INVISIBLE);
				if (CardManager.instance().allCardsRemoved())
					GameActivity.instance().gameFinished();
			}
		};
		
		// spin one full turn while shrinking to nothing
		Animator removeAnim = Animator.animator().rotateZ(0).scale(1).applyTo(this).durate(0.8f).rotateZ(6.2831855f).scale(0).then(animEndDelegate);
		
		removeAnim.animateOn(this);
	}
}
