/*
 * A scheduled task that a game loop polls. fireIfReady runs it once its absolute fire time has
 * passed, either directly or on the UI thread, and a positive repeat interval reschedules it after
 * each run.
 */
package com.draralin.app.controller;

import com.draralin.app.App;

public class GameLoopTimerSelector {
	public String name;
	public boolean isValid;
	public Runnable task; // the function to call
	public double fireTime; // the time the function needs to be called next time or the first time
	public double repeatInterval; // in seconds
	
	public boolean runInUiThread;

	public static GameLoopTimerSelector timerSelectorWithNoParams(String name, Runnable task, double fire, boolean runUiThread) {
		return timerSelector(name, task, fire, 0, runUiThread);
	}

	public static GameLoopTimerSelector timerSelector(String name, Runnable task, double fire, double repeat, boolean runUiThread) {
		return new GameLoopTimerSelector(name, task, fire, repeat, runUiThread);
	}

	public GameLoopTimerSelector(String name, Runnable task, double fire, double repeat, boolean runInUiThread) {
		super();
		this.name = (null == name) ? ("FishUnnamedTimer_" + String.valueOf(hashCode())) : name;
		this.task = task;
		this.isValid = true;
		// fire is in seconds, but fireTime is stored as epoch milliseconds; for example, fire =
		// 1.5 puts it 1500 ms from now.
		this.fireTime = System.currentTimeMillis() + fire*1000;
		this.repeatInterval = repeat;
		this.runInUiThread = runInUiThread;
	}

	public void fire() {
		if(runInUiThread){
			if(App.isCurrentUIThread()) {
				task.run();
			}else{
				App.runOnUiThread(task);
			}
		} else {
			task.run();
		}
		// A task run inline can clear isValid to stop repeating. A task posted to the UI thread
		// runs after this check, so it cannot.
		if (isValid && isRepeating()) {
			repeatSelector();
		} else {
			isValid = false;
		}
	}

	public void fireIfReady() {
		double diff = fireTime - System.currentTimeMillis();
		if (diff <= 0)
			fire();
	}

	public boolean isRepeating() {
		return repeatInterval > 0;
	}

	public void repeatSelector() {
		if (isRepeating()) {
			isValid = true;
			fireTime = System.currentTimeMillis() + repeatInterval*1000;
		}
	}
}
