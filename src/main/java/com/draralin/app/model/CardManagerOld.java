/*
 * Deals like CardManager but without the cap on kinds. updateCards here takes the tapped view,
 * ignores cards that are not hidden and finds views through GameActivity by pos. allCardsRemoved
 * checks card states instead of view visibility.
 */
package com.draralin.app.model;

import com.draralin.app.view.CardFlipperView;
import com.draralin.app.view.GameActivity;

import java.util.ArrayList;
import java.util.List;

public class CardManagerOld {
	List<Card> cards = new ArrayList<Card>();

	private static CardManagerOld instance;

	public static CardManagerOld instance() {
		if (instance == null) {
			instance = new CardManagerOld();
		}
		return instance;
	}

	public void generatePairsWithNumberOfDifferentKinds(int totalCards, int numberOfKinds) {
		cards.clear();
		for (int k = 0; k < totalCards / 2; k++) {
			int v = (int) (Math.random() * numberOfKinds);
			cards.add(new Card(v));
			cards.add(new Card(v));
		}
		// shuffle cards
		for (int i = cards.size() - 1; i > 0; i--) {
			int j = (int) (Math.random()*(i + 1));
			Card tmp = cards.get(j); 
			cards.set(j, cards.get(i));
			cards.set(i, tmp);
		}
		
		int index = 0;
		for (Card card : cards) {
			card.pos = index++;
		}
	}
	
	public List<Card> getCurrentCards() {
		return cards;
	}
	
	public Card getCardAtIndex(int index) {
		return cards.get(index);
	}
	
	public void updateCards(CardFlipperView cardView) {
		// update model
		Card card = cardView.getCard();
		// Taps on cards that are flipping, shown or removed are ignored.
		if (card.state != Card.hiddenState) {
			return ;
		}
		// The front shows at once. If a partner is found below, this state is replaced by removing
		// or hiding.
		card.state = Card.showingState;
		cardView.showFrontView();
		Card otherCard = null;
		
		for (Card c : cards) {
			if (c != card && (c.state == Card.shownState || c.state == Card.showingState)) {
				otherCard = c;
			}
		}
		if (otherCard != null) {
			if (otherCard.value == card.value) {
				card.state = Card.removingState;
				otherCard.state = Card.removingState;
			} else {
				card.state = Card.hidingState;
				otherCard.state = Card.hidingState;
			}
			// Views are looked up by the card's pos, so the GameActivity grid must follow deal
			// order.
			CardFlipperView otherCardView = (CardFlipperView)GameActivity.instance().getCardView(otherCard.pos);
			otherCardView.setupCard(otherCard);
		}	
		CardFlipperView gridCardView = (CardFlipperView)GameActivity.instance().getCardView(card.pos);
		gridCardView.setupCard(card);
	}
	
	/**
	 * Returns true only once every card has reached removedState, and an empty deal also returns
	 * true.
	 */
	public boolean allCardsRemoved() {
		for (Card card : cards) {
			if (card.state != Card.removedState) {
				return false;
			}
		}
			
		return true;
	}
}
