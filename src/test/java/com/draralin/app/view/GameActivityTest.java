/*
 * Robolectric tests of the memory game screen, driven as a player would drive it. A level starts
 * from an intent with page and level extras, cards are turned by clicking their back views, and
 * time passes by idling the main looper. The tests cover dealing and the opening preview, matched
 * and unmatched pairs, finishing a level with stars and best times stored under page:level keys,
 * the finish dialog's buttons, spending and buying gems, the sound toggle and music that follows
 * the screen. CardManager, GameActivity.instance() and the preferences hold state between calls,
 * so each test reads them after the action it checks.
 */
package com.draralin.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.draralin.app.model.Card;
import com.draralin.app.model.CardManager;
import com.draralin.audio.MusicController;
import com.draralin.audio.SoundEffect;
import com.draralin.memoryfun.R;
import com.draralin.util.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/** Singletons outlive a test: start this one's music and sound effects afresh. */
	@Before
	public void freshAudio() throws Exception {
		// Every MediaPlayer source reports a 60 s track with no preparation delay, so the music
		// can be prepared and played under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Clearing the private singleton field makes MusicController.instance() build a new
		// controller and player for this test.
		field(MusicController.class, "instance").set(null, null);
		// Effects are switched back on in case an earlier test turned sound off.
		SoundEffect.instance().setEnabled(true);
	}

	/**
	 * Reflection helper that opens a private field of a class under test.
	 */
	static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/** Opens the level select, then the game for page and level as a level cell does. */
	static GameActivity startGame(int page, int level) {
		Robolectric.setupActivity(HomeActivity.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra("page", page).putExtra("level", level);
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	static List<Card> cards() {
		return CardManager.instance().getCurrentCards();
	}

	/**
	 * Each card keeps its on-screen CardFlipperView; the helpers below read its flip state and tap
	 * it.
	 */
	static CardFlipperView view(Card card) {
		return (CardFlipperView) card.associatedView();
	}

	/**
	 * A card is face up when the switcher is showing its front view.
	 */
	static boolean faceUp(Card card) {
		return view(card).switcherView.getCurrentView() == view(card).frontView;
	}

	/**
	 * Clicking the back view is how a face-down card is turned over.
	 */
	static void tap(Card card) {
		view(card).backView.performClick();
	}

	static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Two cards still on the board whose values are equal, or differ. */
	static Card[] twoCards(boolean sameValue) {
		// Only cards still in the hidden state qualify, so removed cards are skipped. When no pair
		// is left the AssertionError is thrown, and the clear-the-board test uses it to end its
		// loop.
		for (Card a : cards()) {
			for (Card b : cards()) {
				if (a != b && a.state == Card.hiddenState && b.state == Card.hiddenState
						&& (a.value == b.value) == sameValue) {
					return new Card[] { a, b };
				}
			}
		}
		throw new AssertionError("no such cards");
	}

	static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/**
	 * -1 means the key was never stored, which is not the same as a stored 0 (level unlocked but
	 * not rated).
	 */
	static int prefs(String key) {
		return SharedPreferenceManager.instance().getInt(key, -1);
	}

	@Test
	public void levelDealsPairsShowsThemThenCountsUp() {
		// Page 2 is the medium board: 6 rows of 6 give 36 cards. Every value must appear an even
		// number of times so that all cards pair up, and all start face up for the preview.
		GameActivity game = startGame(2, 5);
		assertEquals("Level 5", text(game, R.id.level_text));
		assertEquals("Medium", text(game, R.id.difficulty_text));
		assertEquals("x 5", text(game, R.id.gem_label));
		assertEquals(6, game.cardTableView.getChildCount());
		assertEquals(6, ((TableRow) game.cardTableView.getChildAt(0)).getChildCount());
		assertEquals(36, cards().size());
		// Values are counted in 20 slots, so the test relies on card values staying in 0..19.
		int[] counts = new int[20];
		for (Card card : cards()) {
			counts[card.value]++;
			assertTrue(faceUp(card));
		}
		for (int count : counts) {
			assertEquals(0, count % 2);
		}

		// After 5.5 s the preview is over and every card is face down; 3 more seconds then read
		// 00:03 on the timer.
		idle(5500);
		for (Card card : cards()) {
			assertFalse(faceUp(card));
		}
		idle(3000);
		assertEquals("00:03", game.timeTextView.getText().toString());
	}

	@Test
	public void matchingCardsVanishAndOthersTurnBack() throws Exception {
		GameActivity game = startGame(1, 1);
		idle(5500);
		// The sound pool is read from the private field so its shadow can confirm that the flip
		// sound played on the first tap.
		SoundPool pool = (SoundPool) field(SoundEffect.class, "soundPool").get(SoundEffect.instance());
		Card[] pair = twoCards(true);
		tap(pair[0]);
		assertTrue(faceUp(pair[0]));
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.action_menu_slide_in));
		tap(pair[1]);
		// Two seconds lets the match finish: both cards end in the removed state and their views
		// become invisible.
		idle(2000);
		for (Card card : pair) {
			assertEquals(Card.removedState, card.state);
			assertEquals(View.INVISIBLE, view(card).getVisibility());
		}

		Card[] other = twoCards(false);
		tap(other[0]);
		tap(other[1]);
		// The second card of an unmatched pair still turns up first; after one second both turn
		// back and stay visible.
		assertTrue(faceUp(other[1]));
		idle(1000);
		for (Card card : other) {
			assertFalse(faceUp(card));
			assertEquals(View.VISIBLE, view(card).getVisibility());
		}
		assertEquals(game, GameActivity.instance());
	}

	@Test
	public void clearingTheBoardFinishesTheLevel() {
		GameActivity game = startGame(1, 1);
		idle(5500);
		// Taps each remaining equal pair until none is left, which clears the board.
		while (true) {
			Card[] pair;
			try {
				pair = twoCards(true);
			} catch (AssertionError e) {
				break;
			}
			tap(pair[0]);
			tap(pair[1]);
		}
		idle(2000);
		FinishDialogView dialog = (FinishDialogView) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You Passed. Congratulations!", dialog.title.getText().toString());
		// A quick clear of level 1:1 earns 3 stars. The time is stored under 1:1:ShortestTime, and
		// since this is the first finish the current score and the best score show the same text.
		// Level 1:2 is unlocked with 0 stars.
		assertEquals(3f, dialog.ratingbarLarge.getRating(), 0f);
		long best = SharedPreferenceManager.instance().getLong("1:1:ShortestTime", -1);
		assertTrue(best >= 0 && best < 10000);
		assertEquals(com.draralin.util.StringUtil.getTimeInSeconds(best), dialog.currentScore.getText().toString());
		assertEquals(dialog.currentScore.getText().toString(), dialog.highScore.getText().toString());
		assertEquals(3, prefs("1:1:stars"));
		assertEquals(0, prefs("1:2:stars"));
		assertEquals(game, GameActivity.instance());
	}

	@Test
	public void starsFollowEachDifficultysThresholds() {
		for (int page = 1; page <= 3; page++) {
			GameActivity game = startGame(page, 3);
			// Limits grow with the page p: a result up to 10p earns 3 stars, up to 20p earns 2, up
			// to 30p earns 1, and anything above earns 0. On page 2, for example, 21 gives 2 and
			// 41 gives 1.
			assertEquals(3, game.checkIfNextLevelUnlocked(10 * page));
			assertEquals(2, game.checkIfNextLevelUnlocked(10 * page + 1));
			assertEquals(2, game.checkIfNextLevelUnlocked(20 * page));
			assertEquals(1, game.checkIfNextLevelUnlocked(20 * page + 1));
			assertEquals(1, game.checkIfNextLevelUnlocked(30 * page));
			assertEquals(0, game.checkIfNextLevelUnlocked(30 * page + 1));
			// The stored best never drops.
			assertEquals(3, prefs(page + ":3:stars"));
			// The next level holds 0 stars: it is unlocked, but not yet rated.
			assertEquals(0, prefs(page + ":4:stars"));
		}
	}

	@Test
	public void lastLevelsUnlockTheNextPageOrNothing() {
		GameActivity game = startGame(1, 20);
		// On the last level of a page, a 0-star result leaves the next page's first level unstored
		// (-1), while a passing result unlocks it with 0 stars.
		assertEquals(0, game.checkIfNextLevelUnlocked(31));
		assertEquals(-1, prefs("2:1:stars"));
		game.checkIfNextLevelUnlocked(25);
		assertEquals(0, prefs("2:1:stars"));

		// Page 3 has no next page, so its last level stores its own stars and unlocks nothing.
		game = startGame(3, 20);
		game.checkIfNextLevelUnlocked(30);
		assertEquals(3, prefs("3:20:stars"));
		assertEquals(-1, prefs("4:1:stars"));
	}

	@Test
	public void bestTimeOnlyImproves() {
		GameActivity game = startGame(1, 2);
		// Finishing in 15 s, then 20 s, then 12 s: the stored best keeps 15000 through the slower
		// 20000 and only drops to 12000.
		long[] times = { 15000, 20000, 12000 };
		long[] best = { 15000, 15000, 12000 };
		for (int i = 0; i < times.length; i++) {
			game.timeTextView.setTimePassed(times[i]);
			game.gameFinished();
			assertEquals(best[i], SharedPreferenceManager.instance().getLong("1:2:ShortestTime", -1));
		}
		FinishDialogView dialog = (FinishDialogView) ShadowDialog.getLatestDialog();
		// The dialog shows the best in minutes and seconds: 12000 ms reads 00:12.
		assertEquals("00:12", dialog.highScore.getText().toString());
	}

	static String nextActivity(GameActivity game) {
		Intent intent = shadowOf(game).getNextStartedActivity();
		return intent.getComponent().getClassName() + " " + intent.getIntExtra("page", 0);
	}

	@Test
	public void finishDialogReplaysNextsAndExits() {
		GameActivity game = startGame(1, 20);
		// 40 s fails page 1, so the dialog hides Next. Replay closes it and deals a fresh face-up
		// 16-card board for the same level.
		game.timeTextView.setTimePassed(40000);
		game.gameFinished();
		FinishDialogView failed = (FinishDialogView) ShadowDialog.getLatestDialog();
		assertEquals("You Failed. Try again!", failed.title.getText().toString());
		assertEquals(View.GONE, failed.nextButton.getVisibility());
		Card first = cards().get(0);
		failed.replayButton.performClick();
		assertFalse(failed.isShowing());
		assertNotSame(first, cards().get(0));
		assertEquals(16, cards().size());
		assertEquals("Level 20", text(game, R.id.level_text));
		assertTrue(faceUp(cards().get(0)));

		game.timeTextView.setTimePassed(5000);
		game.gameFinished();
		FinishDialogView passed = (FinishDialogView) ShadowDialog.getLatestDialog();
		// Next opens the level select at the following page (2 after page 1's last level); Exit
		// and Back open it at the current page.
		passed.nextButton.performClick();
		assertEquals(HomeActivity.class.getName() + " 2", nextActivity(game));
		passed.exitButton.performClick();
		assertFalse(passed.isShowing());
		assertEquals(HomeActivity.class.getName() + " 1", nextActivity(game));

		// gameFinished is called again to get a fresh dialog for the Back case.
		game.gameFinished();
		((FinishDialogView) ShadowDialog.getLatestDialog()).onBackPressed();
		assertEquals(HomeActivity.class.getName() + " 1", nextActivity(game));
	}

	@Test
	public void showButtonSpendsAGemOrOpensTheShop() {
		GameActivity game = startGame(1, 1);
		idle(5500);
		// Show spends one gem (5 becomes 4, also stored under myGems), turns every card up and
		// disables itself. After 2 s the cards turn back and the button is enabled again.
		game.showButton.performClick();
		assertEquals("x 4", text(game, R.id.gem_label));
		assertEquals(4, prefs("myGems"));
		assertFalse(game.showButton.isEnabled());
		for (Card card : cards()) {
			assertTrue(faceUp(card));
		}
		idle(2000);
		assertTrue(game.showButton.isEnabled());
		for (Card card : cards()) {
			assertFalse(faceUp(card));
		}

		// With no gems left, Show opens the gem shop instead and spends nothing.
		SharedPreferenceManager.instance().put("myGems", 0);
		game.showButton.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BuyGemDialogView);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, prefs("myGems"));
	}

	@Test
	public void buyingGemsAsksBillingAndAddsThem() {
		GameActivity game = startGame(1, 1);
		// Tapping the gem label opens the shop; closing it leaves the count at 5.
		game.gemsLabel.performClick();
		BuyGemDialogView shop = (BuyGemDialogView) ShadowDialog.getLatestDialog();
		assertTrue(shop.isShowing());
		shop.findViewById(R.id.close_button).performClick();
		assertFalse(shop.isShowing());
		assertEquals("x 5", text(game, R.id.gem_label));

		game.gemsLabel.performClick();
		shop = (BuyGemDialogView) ShadowDialog.getLatestDialog();
		// Buying the 20-gem item goes through billing. The test expects a logged failure for no
		// payment and also expects the 20 gems to be added: 5 + 20 = 25, both stored and shown.
		shop.buy20.performClick();
		assertFalse(shop.isShowing());
		boolean unpaid = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tamsin")) {
			unpaid |= item.msg.equals("Error purchasing: No payment was made for gem_20.");
		}
		assertTrue(unpaid);
		assertEquals(25, prefs("myGems"));
		assertEquals("x 25", text(game, R.id.gem_label));
	}

	@Test
	public void soundButtonSwitchesFlagEffectsIconAndMusic() {
		GameActivity game = startGame(1, 1);
		ImageView sound = (ImageView) game.findViewById(R.id.sound_button);
		assertTrue(MusicController.instance().playing());
		// Two taps: the first turns everything off (stored flag, effects, music, disabled icon),
		// the second turns it all back on. Each read's default is the opposite of the expected
		// value, so the check passes only if the flag was really stored.
		boolean[] states = { false, true };
		int[] icons = { R.drawable.sound_button_disabled, R.drawable.sound_button };
		for (int i = 0; i < 2; i++) {
			sound.performClick();
			assertEquals(states[i], SharedPreferenceManager.instance().getBoolean("SoundEnabled", !states[i]));
			assertEquals(states[i], SoundEffect.instance().isEnabled());
			assertEquals(states[i], MusicController.instance().playing());
			assertEquals(icons[i], shadowOf(sound.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void helpToastsAndMenuOpensTheLevelSelect() {
		GameActivity game = startGame(2, 3);
		game.helpButton.performClick();
		assertEquals("Match any two pictures to dismiss", ShadowToast.getTextOfLatestToast());
		// Menu opens the level select at the game's page, 2 here.
		game.menuButton.performClick();
		assertEquals(HomeActivity.class.getName() + " 2", nextActivity(game));
	}

	@Test
	public void musicPlaysAndFollowsTheScreen() throws Exception {
		Robolectric.setupActivity(HomeActivity.class);
		assertTrue(MusicController.instance().playing());
		// A screen-off broadcast pauses the music and a user-present broadcast resumes it; each
		// needs the looper idled to be delivered.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertFalse(MusicController.instance().playing());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		ShadowLooper.idleMainLooper();
		assertTrue(MusicController.instance().playing());
		MediaPlayer player = (MediaPlayer) field(MusicController.class, "mediaPlayer").get(MusicController.instance());
		// As on a device, a stopped player refuses to start until it is prepared again.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		// The test expects play() to return true and the music to run again after stop(), even
		// with the emulated state checks.
		MusicController.instance().stop();
		assertFalse(MusicController.instance().playing());
		assertTrue(MusicController.instance().play());
		assertTrue(MusicController.instance().playing());

		MusicController.instance().pause();
		// With SoundEnabled stored as false, neither a new screen nor an unlock broadcast may
		// start the music.
		SharedPreferenceManager.instance().put("SoundEnabled", false);
		Robolectric.setupActivity(HomeActivity.class);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		ShadowLooper.idleMainLooper();
		assertFalse(MusicController.instance().playing());
	}
}
