/*
 * Tests of the game-loop timer. A one-shot timer runs only once its delay has passed and then
 * becomes invalid. A repeating timer moves its fireTime on by its interval and stays valid. A UI
 * timer fired from another thread is posted to the main looper. The shared task records the thread
 * of each run, so the list's size counts runs and its entries show where they ran.
 */
package com.draralin.app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameLoopTimerSelectorTest {
	final List<Thread> runs = new ArrayList<Thread>();
	final Runnable task = new Runnable() {
		public void run() {
			runs.add(Thread.currentThread());
		}
	};

	@Test
	public void oneShotFiresOnceWhenDue() {
		// The delay is in seconds: 60 means not yet due here, and the repeat test expects fireTime
		// to move at least 60000 ms ahead.
		GameLoopTimerSelector later = GameLoopTimerSelector.timerSelectorWithNoParams("later", task, 60, false);
		later.fireIfReady();
		assertTrue(runs.isEmpty());
		assertTrue(later.isValid);

		// A null name is replaced by a generated name with a fixed prefix.
		GameLoopTimerSelector now = GameLoopTimerSelector.timerSelectorWithNoParams(null, task, 0, false);
		now.fireIfReady();
		assertEquals(1, runs.size());
		assertFalse(now.isValid);
		assertTrue(now.name.startsWith("FishUnnamedTimer_"));
	}

	@Test
	public void repeatingFiresAgainAfterItsInterval() {
		GameLoopTimerSelector repeating = GameLoopTimerSelector.timerSelector("repeat", task, 0, 60, false);
		long before = System.currentTimeMillis();
		repeating.fireIfReady();
		assertTrue(repeating.isValid);
		assertTrue(repeating.fireTime >= before + 60000);
		repeating.fireIfReady();
		assertEquals(1, runs.size());
		// Setting fireTime to now makes the repeating timer due again without waiting a minute.
		repeating.fireTime = System.currentTimeMillis();
		repeating.fireIfReady();
		assertEquals(2, runs.size());
	}

	@Test
	public void uiTasksFromOtherThreadsRunOnTheMainThread() throws Exception {
		final GameLoopTimerSelector ui = GameLoopTimerSelector.timerSelectorWithNoParams("ui", task, 0, true);
		Thread worker = new Thread(new Runnable() {
			public void run() {
				ui.fire();
			}
		});
		worker.start();
		worker.join();
		// A fire() from the worker only posts the task: nothing runs until the main looper is
		// idled, and then it runs on the main thread. A fire() already on the main thread runs at
		// once.
		assertTrue(runs.isEmpty());
		ShadowLooper.idleMainLooper();
		assertEquals(Looper.getMainLooper().getThread(), runs.get(0));

		ui.fire();
		assertEquals(2, runs.size());
	}
}
