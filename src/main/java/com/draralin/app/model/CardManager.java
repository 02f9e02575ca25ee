/*
 * Singleton holding the current deal. generatePairsWithNumberOfDifferentKinds fills and shuffles
 * the list, updateCards applies a tap's match rules and refreshes the views, and allCardsRemoved
 * reports the end of a game.
 */
package com.draralin.app.model;

import com.draralin.app.view.CardFlipperView;

import java.util.ArrayList;
import java.util.List;

public class CardManager {
	List<Card> cards = new ArrayList<Card>();

	private static CardManager instance;

	public static CardManager instance() {
		if (instance == null) {
			instance = new CardManager();
		}
		return instance;
	}

	public void generatePairsWithNumberOfDifferentKinds(int totalCards, int numberOfKinds) {
		// Kinds are capped at 20 and drawn at random for each pair, so several pairs can share a
		// kind. An odd totalCards drops one card; for example, 5 gives 4.
		numberOfKinds = Math.min(numberOfKinds, 20);
		cards.clear();
		for (int k = 0; k < totalCards / 2; k++) {
			int v = (int) (Math.random() * numberOfKinds);
			cards.add(new Card(v));
			cards.add(new Card(v));
		}
		// shuffle cards
		for (int i = cards.size() - 1; i > 0; i--) {
			// Fisher–Yates shuffle: position i swaps with a random j in [0, i].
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
	
	public void updateCards(Card card) {
		card.state = Card.shownState;
		Card otherCard = null;
		
		// If more than one other card is shown or showing, the last one in list order becomes the
		// partner.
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
			// Each card must already have a CardFlipperView attached through setAssociatedView.
			CardFlipperView otherCardView = (CardFlipperView)otherCard.associatedView();
			otherCardView.setupCard(otherCard);
		}	
		CardFlipperView cardView = (CardFlipperView)card.associatedView();
		cardView.setupCard(card);
	}
	
	/**
	 * Judges by view visibility, not by card state.
	 */
	public boolean allCardsRemoved() {
		for (Card card : cards) {
			if (card.associatedView().isShown()) {
				return false;
			}
		}
			
		return true;
	}
}
