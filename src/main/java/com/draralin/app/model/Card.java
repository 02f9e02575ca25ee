/*
 * Holds one card's kind (value), its place in the deal (pos), one of six states from hidden to
 * removed, and the view that shows it.
 */
package com.draralin.app.model;

import android.view.View;

public class Card {
	public int value = -1;
	public int state = hiddenState;
	public int pos = -1;
	
	public static final int hiddenState = 0, hidingState = 1, shownState = 2, showingState = 3, removedState = 4, removingState = 5;
	
	public Card(int value, int state) {
		this.value = value;
		this.state = state;
	}
	
	@Override
	public String toString() {
		return "Card [value=" + value + ", state=" + state + ", pos=" + pos + "], Card=" + super.toString();
	}
	
	/**
	 * The no-argument form gives a hidden card of kind 0.
	 */
	public Card() {
		this(0, hiddenState);
	}

	public Card(int value) {
		this(value, hiddenState);
	}
	
	private View associatedView;
	public void setAssociatedView(View view) {
		associatedView = view;
	}
	
	public View associatedView() {
		return associatedView;
	}
}
