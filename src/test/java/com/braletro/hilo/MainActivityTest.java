/*
 * Robolectric tests that play the game through MainActivity's buttons, dialogs and menu, then
 * check both the on-screen texts and the bank, bet and turn kept in the shared GlobalApplication.
 * setUp builds a fresh, resumed activity for each test. The click helpers idle the main looper
 * after each click so posted work, such as dialogs and listeners, has run before anything is
 * asserted. Several tests reach straight into activity fields such as deck, logic, soundPool and
 * mediaPlayer to set up or inspect state.
 */
package com.braletro.hilo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braletro.hilo.model.Scores;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The game, played through MainActivity as the manifest starts it with its GlobalApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;
	GlobalApplication app;

	@Before
	public void setUp() {
		// A device decodes the music itself; Robolectric must be told of it first.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.braletro.hilo/" + R.raw.bgmusic),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() drives the activity through create, start and resume, so the views are populated
		// before any test reads them.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		app = (GlobalApplication) activity.getApplication();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String result() {
		// Every message check in these tests reads tsResult's next view.
		return ((TextView) activity.tsResult.getNextView()).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Without idling, work the click posts to the main looper would not yet have run when the
		// assertions follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void clickDialog(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void clickAlert(int which) {
		// which is one of the AlertDialog.BUTTON_ constants; the dialog clicked is always the most
		// recently shown one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startOpensTheTable() {
		assertEquals("52 cards left", text(R.id.tvCardsLeftVal));
		assertEquals("1", text(R.id.tvTurnVal));
		assertEquals("$500", text(R.id.tvBankVal));
		assertEquals("$0", text(R.id.tvCurrentBetVal));
		assertEquals("0 (0%)", text(R.id.tvTotalGuessVal));
		assertEquals("Place your bet", result());
		// One of the three shuffle sounds is loaded at random; it plays once loaded.
		int loaded = 0;
		// A sound that was never loaded makes notifyResourceLoaded throw, which is skipped. Each
		// loaded one must also have been played, and exactly one of the three may load.
		for (int id : new int[] { R.raw.shuffle1, R.raw.shuffle2, R.raw.shuffle3 }) {
			try {
				shadowOf(activity.soundPool).notifyResourceLoaded(id, true);
			} catch (IllegalArgumentException notLoaded) {
				continue;
			}
			loaded++;
			assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(id));
		}
		assertEquals(1, loaded);
	}

	@Test
	public void musicToggleStartsAndPausesTheLoop() {
		MediaPlayer player = activity.mediaPlayer;
		activity.toggleMusic.setChecked(true);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		assertTrue(player.isLooping());
		activity.toggleMusic.setChecked(false);
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
	}

	@Test
	public void betPicksFromFiftyToTheBank() {
		click(R.id.btnBet);
		Dialog dialog = ShadowDialog.getLatestDialog();
		NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
		String[] choices = picker.getDisplayedValues();
		// With a $500 bank the choices run in steps of 50, 500 / 50 = 10 entries, from "50" to
		// "500".
		assertEquals(10, choices.length);
		assertEquals("50", choices[0]);
		assertEquals("500", choices[9]);
		// Index 1 is the second choice, "100", which becomes the $100 bet.
		picker.setValue(1);
		clickDialog(dialog, R.id.btnPlace);
		assertEquals("$100", text(R.id.tvCurrentBetVal));
		assertEquals("HIGH or LOW?", result());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bigBetTakesTypedMultiplesOfFiftyWithinTheBank() {
		app.setBankBalance(new BigDecimal(600000));
		// Each row is the typed text, the expected message and the expected current bet. 1260 is
		// not a multiple of 50, 0 and the empty string are rejected, and 600050 is a multiple of
		// 50 but above the 600000 bank. Only 1250 is placed, shown with a grouping comma.
		String[][] tries = { { "1260", "Invalid bet amount", "$0" }, { "0", "Invalid bet amount", "$0" },
				{ "", "Invalid bet amount", "$0" },
				{ "600050", "Insufficient funds", "$0" }, { "1250", "HIGH or LOW?", "$1,250" } };
		for (String[] bet : tries) {
			click(R.id.btnBet);
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.etBetBig)).setText(bet[0]);
			clickDialog(dialog, R.id.btnPlaceBig);
			// The typed text is passed as the failure message so a failing row can be identified.
			assertEquals(bet[0], bet[1], result());
			assertEquals(bet[0], bet[2], text(R.id.tvCurrentBetVal));
			assertFalse(dialog.isShowing());
		}
		click(R.id.btnBet);
		Dialog dialog = ShadowDialog.getLatestDialog();
		clickDialog(dialog, R.id.btnCancelBig);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void allInBetsTheWholeBank() {
		click(R.id.btnAllIn);
		assertEquals(new BigDecimal(500), app.getBet());
		assertEquals("$500", text(R.id.tvCurrentBetVal));
	}

	@Test
	public void highOrLowDealsAndSettlesTheBet() {
		click(R.id.btnHigh);
		assertEquals("Place a valid bet first", result());
		// With no bet placed the guess is refused before any card leaves the deck.
		assertEquals(52, activity.deck.getTotalCards());

		app.setBet(new BigDecimal(100));
		// Clicked without idling the looper so the fade-in animation is still attached when
		// checked.
		activity.btnHigh.performClick();
		// the card fades in
		assertNotNull(activity.ivCard.getAnimation());
		assertEquals("51 cards left", text(R.id.tvCardsLeftVal));
		String card = activity.getResources().getResourceEntryName(
				shadowOf(activity.ivCard.getDrawable()).getCreatedFromResId());
		// A HIGH guess wins on 8 to K and on an ace; "c" and the rank lead the drawable's name
		boolean win = !card.matches("c[2-7].");
		// With a bet of 100 on a $500 bank, a win makes it 600 and a loss makes it 400. The
		// streak, guess count and turn move with it.
		assertEquals(new BigDecimal(win ? 600 : 400), app.getBankBalance());
		assertEquals(win ? "$600" : "$400", text(R.id.tvBankVal));
		assertEquals(win ? "1" : "0", text(R.id.tvStreakVal));
		assertEquals(win ? "1 (100%)" : "0 (0%)", text(R.id.tvTotalGuessVal));
		assertEquals(2, app.getTurnNo());
	}

	@Test
	public void lastCardBringsANewDeck() {
		// Drains the deck down to one card so the next guess deals the last card. The $5000 bank
		// keeps a lost $50 bet from ending the game.
		while (activity.deck.getTotalCards() > 1) {
			activity.deck.deal();
		}
		app.setBankBalance(new BigDecimal(5000));
		app.setBet(new BigDecimal(50));
		click(R.id.btnLow);
		assertEquals("New deck!", result());
		assertEquals("52 cards left", text(R.id.tvCardsLeftVal));
	}

	@Test
	public void losingTheBankEndsTheGameAndYesStartsAgain() {
		// Each pass bets the whole bank on LOW, so a single loss empties it. The 200-turn cap
		// keeps the loop finite if the losses never come.
		for (int turn = 0; turn < 200 && app.getBankBalance().signum() > 0; turn++) {
			click(R.id.btnAllIn);
			click(R.id.btnLow);
		}
		assertEquals("Bad luck! You're out", result());
		AlertDialog gameOver = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game Over", shadowOf(gameOver).getTitle());
		// Confirming the game-over dialog must restore the $500 bank, clear the bet and bring a
		// full deck.
		clickAlert(AlertDialog.BUTTON_POSITIVE);
		assertEquals(new BigDecimal(500), app.getBankBalance());
		assertEquals("$500", text(R.id.tvBankVal));
		assertEquals("$0", text(R.id.tvCurrentBetVal));
		assertEquals("52 cards left", text(R.id.tvCardsLeftVal));
	}

	@Test
	public void giveUpSavesTheScoreAndStartsAgain() {
		activity.updateDetails(true);
		app.setBankBalance(new BigDecimal(750));
		app.setTurnNo(4);
		click(R.id.btnGiveUp);
		assertEquals("Save to Top 15 High Scores?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		clickAlert(AlertDialog.BUTTON_POSITIVE);

		// The intent the activity started is fed to a real HighScores so the rendered text of the
		// actual extra can be checked.
		Intent shown = shadowOf(activity).getNextStartedActivity();
		HighScores highScores = Robolectric.buildActivity(HighScores.class, shown).setup().get();
		String list = highScores.tvHighscores.getText().toString();
		assertTrue(list, list.startsWith("1. ") && list.contains("4 turns\u00a0\u00a0$750"));
		activity.logic.openDB();
		// Exactly one row is saved. The table is opened only around the query, as the other tests
		// do.
		assertEquals(1, activity.logic.getScoreCount());
		activity.logic.closeDB();
		assertEquals("$500", text(R.id.tvBankVal));
		assertEquals("1", text(R.id.tvTurnVal));
		assertEquals("0", text(R.id.tvStreakVal));
	}

	@Test
	public void highScoresMenuListsBestFirstAndBackReturns() {
		activity.logic.openDB();
		// The inserts are in neither date nor bank order, so the list's order must come from
		// sorting by bank: 2400, then 900, then 650.
		activity.logic.insertScore(new Scores(null, "01-12-2026", 3, 650));
		activity.logic.insertScore(new Scores(null, "02-12-2026", 9, 2400));
		activity.logic.insertScore(new Scores(null, "03-12-2026", 5, 900));
		activity.logic.closeDB();
		shadowOf(activity).clickMenuItem(R.id.action_highscores);

		Intent shown = shadowOf(activity).getNextStartedActivity();
		// The best entry, dated 02-12-2026 with $2400, leads the extra as entry 1, bold and
		// coloured.
		assertTrue(shown.getStringExtra("scores").startsWith("<font color='#fdca00'><b>1. 02-12-2026"));
		HighScores highScores = Robolectric.buildActivity(HighScores.class, shown).setup().get();
		String list = highScores.tvHighscores.getText().toString();
		assertTrue(list, list.indexOf("$2400") < list.indexOf("$900") && list.indexOf("$900") < list.indexOf("$650"));
		highScores.btnBack.performClick();
		assertTrue(highScores.isFinishing());
	}

	@Test
	public void howToPlayMenuShowsTheRules() {
		shadowOf(activity).clickMenuItem(R.id.action_help);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("How To Play", shadowOf(help).getTitle());
		assertTrue(shadowOf(help).getMessage().toString().contains("Aces ALWAYS win"));
		clickAlert(AlertDialog.BUTTON_POSITIVE);
		assertFalse(help.isShowing());
	}
}
