/*
 * Shows a running clock as text by posting a Runnable to a Handler. setupTimer stores the start,
 * end and step, and startTimer posts the first tick. Each tick renders the current value, steps it
 * and reposts itself after |interval| ms until end is reached. At that point it shows end and
 * calls the optional callback. stopTimer removes pending ticks, and setupTimer must run before
 * startTimer.
 */
package com.draralin.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.draralin.ui.MagicTextView;

public class TimerView extends MagicTextView {
	long timePassed;
	
	long start;
	long timeStartValue;
	long end;
	long interval;
	Handler handler;
	boolean increasing;
	TimerEndsEvents timerEndsEvents;
	
	/**
	 * A Handler created this way runs its posts on the constructing thread's Looper.
	 */
	private Handler tickHandler = new Handler();
	
	public TimerView(Context context) {
		super(context);
		increasing = true;
	}
	
	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		increasing = true;
	}

	public void setupTimer(long start, long end, long interval) {
		this.setupTimer (start, end, interval, null);
	}
	
	// Counts up when start < end, otherwise down; an end of -1 never stops.
	public void setupTimer(long start, long end, long interval, TimerEndsEvents timerEndsEvents) {
		this.start = start;
		this.timeStartValue = start;
		this.end = end;
		this.interval = interval;
		increasing = (start<end);
		this.timerEndsEvents = timerEndsEvents;
	}
		
	public void startTimer() {
		// Removing first keeps a single tick chain even if startTimer is called twice.
		tickHandler.removeCallbacks(updateTimer);
		tickHandler.post(updateTimer);
	}
	
	public void stopTimer() {
		tickHandler.removeCallbacks(updateTimer);
	}
	
	public void setTimePassed(long time) {
		timePassed = time;
	}
	
	public long getTimePassed() {
		return timePassed;
	}
	
	public interface TimerEndsEvents {
		public void performTimerEndsEvents();
	}
	
	private Runnable updateTimer = new Runnable() {
		public void run() {
			// Example: start 0, end 3000, interval 1000 shows 00:00, 00:01 and 00:02. The fourth
			// tick then shows 00:03 and fires the callback. When end is -1, the branch below
			// always adds the interval, so the clock counts up forever.
			if (end == -1 || (increasing && start < end) || (!increasing && start > end)) {
				// Distance from the initial value, so it grows for a countdown too.
				setTimePassed(Math.abs(start-timeStartValue));
				setText(StringUtil.getTimeInSeconds(start));
				
				if (end != -1 && !increasing) {
					start -= interval;
				}
				else {
					start += interval;
				}
				
				tickHandler.postDelayed(this,Math.abs(interval));
			} else {
				setText(StringUtil.getTimeInSeconds(end));
				if (timerEndsEvents != null) {
					timerEndsEvents.performTimerEndsEvents();
				}
			}
		}
	};
}
