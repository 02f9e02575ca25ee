/*
 * Adapts a card list to an AdapterView by building one CardView per card up front and handing out
 * those same views, ignoring convertView. setData rebinds the existing views to new cards.
 * showAllCardsOnStart shows all fronts, then flips them back after 5000 ms using a Timer thread
 * that posts the flip to the main looper.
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

public class ImageAdapter extends BaseAdapter {
	List<CardView> cardViews = new ArrayList<CardView>();
	
	public ImageAdapter(Context context, List<Card> cardList) {
		cardViews.clear();
		
        for (Card c : cardList) {
        	CardView cardView = new CardView(context);
        	cardView.setupCard(c);
        	cardViews.add(cardView);
        }
    }
	
	public void setData(List<Card> data) {
		// Loops over the views, so data needs at least getCount() entries; extra entries are
		// ignored.
		for (int i = 0; i < getCount(); i++) {
			cardViews.get(i).setupCard(data.get(i));
		}
	}
	
	public View getView(int position) {
		return cardViews.get(position);
	}
	
	public void setData(int position, Card card) {
		cardViews.get(position).setupCard(card);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return cardViews.get(position);
	}

	@Override
	public int getCount() {
		return cardViews.size();
	}

	@Override
	public Object getItem(int position) {
		return cardViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void showAllCardsOnStart () {
		for (CardView card:cardViews) {
			card.showFrontView();
		}
		
		Timer myTimer = new Timer();
		TimerTask task = new TimerTask()
		{
		    public void run() {
		        // The timer runs once, and cancelling it ends its background thread.
		        myTimer.cancel();
		        // Flip the cards back on the UI thread
		        new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						for (CardView card:cardViews) {
							card.showBackView();
						}
					}
		        });
		    }
		};
		myTimer.schedule(task, 5000);
	}


}
