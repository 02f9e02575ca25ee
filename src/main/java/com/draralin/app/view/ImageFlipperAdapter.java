/*
 * Builds one CardFlipperView per card when the adapter is created and keeps them in a list, so
 * every lookup returns the same prebuilt view instead of recycling convertView. setData rebinds
 * cards onto those existing views. showAllCardsOnStart turns every view to its front, then after a
 * delay turns them all to their back on the main thread.
 */
package com.draralin.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draralin.app.model.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter that supplies one CardFlipperView per card.
 */
public class ImageFlipperAdapter extends BaseAdapter{
	
	List<CardFlipperView> cardFlipperViews = new ArrayList<CardFlipperView>();

	public ImageFlipperAdapter(Context context, List<Card> cardList){
		cardFlipperViews.clear();
		
		// build the views
		CardFlipperView cardView;
		for(Card card: cardList) {
			cardView = new CardFlipperView(context, card);
			cardView.setupCard(card);
			cardFlipperViews.add(cardView);
		}
	}
	
	public void setData(List<Card> data){
		// Loops over the view count, so data must hold at least getCount() cards; any extra cards
		// are ignored.
		for(int i = 0; i < getCount(); i++)
			cardFlipperViews.get(i).setupCard(data.get(i));
	}
	
	public View getView(int position) {
		return cardFlipperViews.get(position);
	}
	
	public void setData(int position, Card data){
		cardFlipperViews.get(position).setupCard(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return cardFlipperViews.get(position);
	}

	@Override
	public int getCount() {
		return cardFlipperViews.size();
	}

	@Override
	public Object getItem(int position) {
		return cardFlipperViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Shows the front of all cards and schedules a timer task after the given delay.
	 * @param showTime - delay in milliseconds before the timer task runs
	 */
	public void showAllCardsOnStart(long showTime) {
		for(CardFlipperView card:cardFlipperViews) 
			card.showFrontView();
		
		Timer myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The task runs only once, so cancelling here ends the timer's background thread.
				myTimer.cancel();
				final Runnable myRunnable = new Runnable() {
					@Override
					public void run() {		
						for(CardFlipperView card:cardFlipperViews) 
							card.showBackView();
					}
				};
				// TimerTask runs on the timer's own thread, so the view changes are posted to the
				// main looper.
				new Handler(Looper.getMainLooper()).post(myRunnable);
			}
		}, showTime);
	}
}
