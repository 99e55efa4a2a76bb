/*
 * Runs a high-low card betting game on one screen: the player sets a bet and guesses whether the
 * next card dealt from the Deck is high or low, and the bet is then added to or taken from the
 * bank. Money and counters live in the GlobalApplication object reached through getApplication(),
 * so every handler reads and writes that shared state rather than fields here. A guess flows from
 * the High or Low button through dealCard, placeBet and updateDetails, and checkBalance then runs
 * after each press to refill an empty deck and end the game at a zero bank. setInitialDetails must
 * run in onCreate before any handler reads the bank, because it sets the starting bank of 500.
 * Scores go to the database through DBLogic, and the score methods open and close it around their
 * own calls.
 */
package com.braletro.hilo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.braletro.hilo.database.DBLogic;
import com.braletro.hilo.model.Card;
import com.braletro.hilo.model.Deck;
import com.braletro.hilo.model.Scores;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends Activity {

	// Declare misc values and objects
	ToggleButton toggleMusic;
	DecimalFormat formatter = (DecimalFormat) NumberFormat
			.getInstance(Locale.US);
	DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
	/**
	 * One deck lasts for the whole activity; checkBalance and the restart paths call newDeck on it
	 * instead of replacing it.
	 */
	final Deck deck = new Deck();
	DBLogic logic;

	// Declare widgets
	ImageButton btnHigh, btnLow;
	Button btnBet, btnGiveUp, btnAllIn;
	ImageView ivCard;
	TextView tvCardsLeftVal, tvTurnVal, tvTotalGuessVal, tvStreakVal,
			tvBankVal, tvCurrentBetVal;
	TextSwitcher tsResult;

	// Declare animations
	Animation animFadein;

	// Declare music + sound variables
	MediaPlayer mediaPlayer;
	SoundPool soundPool;
	/**
	 * Playback volume is fixed once in onCreate as the music stream's current level over its
	 * maximum, and every sound effect plays at that ratio.
	 */
	Float actualVolume, maxVolume, volume;
	Integer soundID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);

		// Assign widgets to java objects
		btnHigh = (ImageButton) findViewById(R.id.btnHigh);
		btnLow = (ImageButton) findViewById(R.id.btnLow);
		btnBet = (Button) findViewById(R.id.btnBet);
		btnAllIn = (Button) findViewById(R.id.btnAllIn);
		btnGiveUp = (Button) findViewById(R.id.btnGiveUp);
		ivCard = (ImageView) findViewById(R.id.ivCard);
		tvCardsLeftVal = (TextView) findViewById(R.id.tvCardsLeftVal);
		tvTurnVal = (TextView) findViewById(R.id.tvTurnVal);
		tvTotalGuessVal = (TextView) findViewById(R.id.tvTotalGuessVal);
		tvStreakVal = (TextView) findViewById(R.id.tvStreakVal);
		tvBankVal = (TextView) findViewById(R.id.tvBankVal);
		tvCurrentBetVal = (TextView) findViewById(R.id.tvCurrentBetVal);

		// ---------------------------------------------------------------------------
		// DATABASE
		logic = new DBLogic(this);

		// ---------------------------------------------------------------------------
		// MUSIC + SOUND INITIALISATION
		// Control the music volume
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Getting the user sound settings
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// For example, a stream at level 5 of 15 gives a volume of about 0.33; a later change to
		// the system volume does not update this value.
		volume = actualVolume / maxVolume;

		// 10 simultaneous sound streams, TYPE_MUSIC audio,
		// no quality modifier (default 0)
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		// The looping background track is only created here; it starts when the music toggle is
		// checked and pauses when the toggle is unchecked.
		mediaPlayer = MediaPlayer.create(this, R.raw.bgmusic);
		mediaPlayer.setLooping(true);

		// Text switcher used to show results
		tsResult = (TextSwitcher) findViewById(R.id.tsResult);
		// The factory builds each view the switcher alternates between, so every result message
		// gets the same yellow, size 24, top-centred style.
		tsResult.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView myText = new TextView(MainActivity.this);
				myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				myText.setTextSize(24);
				myText.setTextColor(Color.YELLOW);
				return myText;
			}
		});

		Animation in = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		Animation out = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		tsResult.setInAnimation(in);
		tsResult.setOutAnimation(out);
		// The starting bank is set here because GlobalApplication gives the bank no starting
		// value, and the bet, all-in and guess handlers all compare against it.
		setInitialDetails();

		// ---------------------------------------------------------------------------
		// ON CLICK LISTENERS FOR BUTTONS
		toggleMusic = (ToggleButton) findViewById(R.id.toggleMusic);
		toggleMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (toggleMusic.isChecked()) {
					mediaPlayer.start();

				} else {
					mediaPlayer.pause();
				}
			}
		});

		btnBet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If bank is more than 500k, use different dialog
				if (((GlobalApplication) getApplication()).getBankBalance()
						.compareTo(new BigDecimal(500000)) > 0) {
					// The picker dialog adds one entry per $50 of bank, so above $500,000 (10,000
					// entries) a typed amount is taken instead.
					showBigBetDialog();
				} else {
					showBetDialog();
				}
			}

		});

		// All In makes the bet equal to the whole bank, so a loss takes the bank to zero and
		// checkBalance ends the game.
		btnAllIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((GlobalApplication) getApplication())
						.setBet(((GlobalApplication) getApplication())
								.getBankBalance());
				tvCurrentBetVal
						.setText("$"
								+ getCurrencyString(((GlobalApplication) getApplication())
										.getBankBalance()));

			}
		});

		btnGiveUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// checkHighScore returns true when it has shown the save dialog, whose buttons
				// then choose between restarting and exiting; only a score that does not qualify
				// exits straight away.
				if (!checkHighScore()) {
					System.exit(0);
					finish();
				}
			}
		});

		btnHigh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bet stays set between turns, so a guess is played only while that bet is
				// positive and not above the bank; a loss can leave the bank below the standing
				// bet.
				if (((GlobalApplication) getApplication()).betPlaced()
						&& sufficientFunds()) {
					dealCard("high");
				} else {
					tsResult.setText("Place a valid bet first");
				}
				// Runs after every press, even a rejected one, so an empty deck is replaced and a
				// zero bank ends the game right after the card that caused it.
				checkBalance();
			}
		});

		btnLow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same checks as the High button, with the bet played as low.
				if (((GlobalApplication) getApplication()).betPlaced()
						&& sufficientFunds()) {
					dealCard("low");
				} else {
					tsResult.setText("Place a valid bet first");
				}
				checkBalance();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Releases both audio objects and clears the fields so their native resources are freed
		// with the activity.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_activity_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean handled;

		// Help and high scores are handled here; any other item falls to the default handling,
		// whose result is returned.
		switch (item.getItemId()) {
		case R.id.action_help:
			showHelpDialog();
			handled = true;
			break;

		case R.id.action_highscores:
			showHighscores();
			handled = true;
			break;

		default:
			handled = super.onOptionsItemSelected(item);

			break;
		}

		return handled;
	}

	public void showHelpDialog() {
		// Show the How To Play dialog on top of the main activity
		String helpText = "<b>High Low</b> is a game which professional blackjack players play to improve their card counting skills. <br><br>"
				+ "<b>Rules:</b><br>"
				+ "1. One card is placed with its face upside down.<br>"
				+ "2. There are only two choices: whether next card is HIGH or LOW<br>"
				+ "3. Cards from 2, 3, 4, 5, 6, 7 are LOW cards and 8, 9, 10, J, Q, K are HIGH cards<br>"
				+ "4. <b>Aces ALWAYS win</b>";

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				MainActivity.this);

		// Setting message and other parameters
		alertDialogBuilder.setTitle("How To Play");
		// Html.fromHtml turns the bold and line break tags into styled text, and since the dialog
		// is not cancelable it can only be closed with OK.
		alertDialogBuilder.setMessage(Html.fromHtml(helpText)).setCancelable(
				false);

		// Positive Button click event
		alertDialogBuilder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// Create alert dialog box with above settings
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Puts the game in its starting state: turn 1, a $500 bank and the current bet shown, which is
	 * zero at launch and after resetAll. This method does not clear the stored streak or guess
	 * count, so callers that restart call deck.newDeck and resetAll first, as the game over and
	 * high score dialogs do.
	 */
	public void setInitialDetails() {
		playSound("shuffle");
		((GlobalApplication) getApplication()).setTurnNo(1);
		((GlobalApplication) getApplication())
				.setBankBalance(new BigDecimal(500));
		symbols.setGroupingSeparator(' ');

		tvCardsLeftVal.setText(Integer.toString(deck.getTotalCards())
				+ " cards left");
		tvTurnVal.setText(Integer.toString(((GlobalApplication) getApplication())
				.getTurnNo()));
		tvBankVal
				.setText("$"
						+ getCurrencyString(((GlobalApplication) getApplication())
								.getBankBalance()));
		tvCurrentBetVal
				.setText("$"
						+ getCurrencyString(((GlobalApplication) getApplication())
								.getBet()));
		tvStreakVal.setText("0");
		tvTotalGuessVal.setText("0 (0%)");
		tsResult.setText("Place your bet");
	}

	/**
	 * Picks a format by size: below 1000 the plain digits, so 750 gives 750; below 10,000 grouped
	 * whole units, so 2500 gives 2,500; from 10,000 the amount in thousands with one decimal and a
	 * k, so 12500 becomes 12.5 and shows as 12.5k, and 1,234,567 shows as 1,234.6k.
	 */
	public String getCurrencyString(BigDecimal cost) {
		String currency;

		if ((cost.compareTo(new BigDecimal(1000)) == -1)) {
			currency = cost.toPlainString();
		} else if ((cost.compareTo(new BigDecimal(10000)) == -1)) {
			NumberFormat formatter = new DecimalFormat("#,###");
			currency = formatter.format(cost);
		} else {
			NumberFormat formatter = new DecimalFormat("#,###.#k");
			// Dividing by 1000 always gives a terminating decimal, so the exact divide without a
			// scale cannot throw.
			BigDecimal d = cost.divide(new BigDecimal(1000));
			currency = formatter.format(d);
		}

		return currency;
	}

	/**
	 * Picks one message at random from the win list or the loss list, so repeated results read
	 * differently.
	 */
	public String getBetResultText(boolean win) {
		String text;

		// If this returns true, correct guess
		if (win) {
			String[] arr = { "YES! Well done", "Too easy!", "Correct!",
					"You're on the ball!", "You got it!", "Winning!" };

			// initialize random object
			Random random = new Random();

			// get random index value
			int select = random.nextInt(arr.length);
			text = arr[select];

		} else {
			String[] arr = { "Sorry, not this time", "No dice", "Bad luck",
					"Nope", "Sorry", "Unlucky", "Ouch!", "No Sir", "Negative" };

			// initialize random object
			Random random = new Random();

			// get random index value
			int select = random.nextInt(arr.length);
			text = arr[select];

		}
		return text;
	}

	/**
	 * Called once per played guess, after placeBet has already changed the bank, so the bank
	 * written here includes this turn's result.
	 */
	public void updateDetails(boolean win) {
		if (win) {
			((GlobalApplication) getApplication()).increaseTotalGuess();
			((GlobalApplication) getApplication()).increaseStreak();
		} else {
			((GlobalApplication) getApplication()).resetStreak();
		}

		int totalGuess = ((GlobalApplication) getApplication()).getTotalGuess();
		int turnNo = ((GlobalApplication) getApplication()).getTurnNo();

		tvTurnVal.setText(Integer.toString(((GlobalApplication) getApplication())
				.getTurnNo()));
		tvCardsLeftVal.setText(Integer.toString(deck.getTotalCards())
				+ " cards left");
		tvStreakVal.setText(Integer.toString(((GlobalApplication) getApplication())
				.getStreak()));
		// turnNo counts the turns played including this one, since it starts at 1 and is only
		// advanced after every label is written. For example, 3 correct guesses on turn 4 give
		// 75%, with any fraction dropped by the int cast.
		tvTotalGuessVal.setText(Integer.toString(totalGuess)
				+ " ("
				+ Integer
						.toString((int) (((double) totalGuess / turnNo) * 100))
				+ "%)");

		tvBankVal
				.setText("$"
						+ getCurrencyString(((GlobalApplication) getApplication())
								.getBankBalance()));
		((GlobalApplication) getApplication()).increaseTurnNo();
	}

	/**
	 * Compares the standing bet with the current bank; equal values pass, so an all-in bet is
	 * allowed.
	 */
	public boolean sufficientFunds() {
		// returns true if bet does not exceed bankroll
		return (((GlobalApplication) getApplication()).getBet()
				.compareTo(((GlobalApplication) getApplication())
						.getBankBalance()) <= 0);
	}

	/**
	 * Reads every stored score and closes the database before building the text, then hands the
	 * result to the HighScores screen as an HTML string under the extra key scores.
	 */
	public void showHighscores() {
		logic.openDB();
		ArrayList<Scores> scoresList = logic.getAllScores();
		logic.closeDB();
		StringBuilder scoreBuild = new StringBuilder("");
		int scoreCount = 0;
		for (Scores score : scoresList) {
			scoreCount++;

			// The first score in the list is drawn in bold gold; the rest are plain lines with the
			// same date, turns and bank fields.
			if (scoreCount == 1) {
				scoreBuild
						.append("<font color='#fdca00'><b>" + scoreCount + ". "
								+ score.getDate() + "&nbsp;&nbsp;"
								+ score.getTurns() + " turns&nbsp;&nbsp;$"
								+ score.getBank() + "</b></font><br>");
			} else
				scoreBuild.append(Integer.toString(scoreCount)
						+ ". "
						+ score.getDate()
						+ "&nbsp;&nbsp;"
						+ score.getTurns()
						+ " turns"
						+ "&nbsp;&nbsp;$"
						+ score.getBank()
						+ "<br>"

				);

		}

		Intent highIntent = new Intent(getApplicationContext(),
				HighScores.class);
		highIntent.putExtra("scores", scoreBuild.toString());
		startActivity(highIntent);
	}

	/**
	 * Stores the current game as a score and then shows the list. intValue cuts the bank to a
	 * whole number, so 1234.5 is saved as 1234, and the date is written as day, month and year.
	 */
	public void saveHighscore() {
		int scoreBank;
		int scoreTurns;
		String scoreDate;

		scoreBank = ((GlobalApplication) getApplication()).getBankBalance()
				.intValue();
		scoreTurns = ((GlobalApplication) getApplication()).getTurnNo();

		// Get system date and time
		Date today = Calendar.getInstance().getTime();
		// Format date and time inside a string
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		scoreDate = formatter.format(today);

		logic.openDB();
		Scores score = new Scores(null, scoreDate, scoreTurns, scoreBank);
		logic.insertScore(score);
		logic.closeDB();
		showHighscores();
	}

	/**
	 * A bank qualifies when the database reports it as a high score or when fewer than 15 scores
	 * are stored. The dialog does not block, so this method closes the database and returns true
	 * before the player answers; the Yes path then reopens it through saveHighscore.
	 */
	public boolean checkHighScore() {
		int scoreBank;
		boolean highScore;
		scoreBank = ((GlobalApplication) getApplication()).getBankBalance()
				.intValue();

		logic.openDB();
		if (logic.isHighScore(scoreBank) || logic.getScoreCount() < 15) {
			highScore = true;

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					MainActivity.this);

			// Setting message and other parameters
			alertDialogBuilder.setTitle("High Score");
			alertDialogBuilder.setMessage("Save to Top 15 High Scores?")
					.setCancelable(false);

			// Positive Button click event
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Saves and lists the score, then starts a fresh game with a new deck
							// and cleared counters, in the order setInitialDetails needs.
							saveHighscore();

							deck.newDeck();
							((GlobalApplication) getApplication()).resetAll();
							setInitialDetails();
						}
					});

			// Negative Button click event
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							logic.closeDB();
							System.exit(0);
							finish();
						}
					});

			// Create alert dialog box with above settings
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

			logic.closeDB();
		} else {
			highScore = false;
			logic.closeDB();
		}
		return highScore;

	}

	/**
	 * Both checks run on every High or Low press. An empty deck is replaced at once, so the next
	 * deal always has a card, and a bank at zero or below opens a game over dialog that only its
	 * Yes or No button can close.
	 */
	public void checkBalance() {

		// Check if cards ran out (if less than 1 card left)
		if (deck.getTotalCards() == 0) {
			deck.newDeck();
			tsResult.setText("New deck!");
			playSound("shuffle");
			tvCardsLeftVal.setText(Integer.toString(deck.getTotalCards())
					+ " cards left");
		}

		// Check if balance is zero or lower
		if (((GlobalApplication) getApplication()).getBankBalance().compareTo(
				BigDecimal.ZERO) <= 0) {
			tsResult.setText("Bad luck! You're out");
			playSound("gameover");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					MainActivity.this);

			// Setting message and other parameters
			alertDialogBuilder.setTitle("Game Over");
			alertDialogBuilder.setMessage("Play again?").setCancelable(false);

			// Positive Button click event
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Restarts with a new deck and cleared counters before
							// setInitialDetails restores the $500 bank.
							deck.newDeck();
							tsResult.setText("New deck!");
							((GlobalApplication) getApplication()).resetAll();
							setInitialDetails();

						}
					});

			// Negative Button click event
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							System.exit(0);
							finish();
						}
					});

			// Create alert dialog box with above settings
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}

	// BANK LOGIC
	public void placeBet(boolean win, BigDecimal amount) {
		// Pays even money: a win adds the stake to the bank and a loss subtracts the same amount,
		// so a $100 bet on a $500 bank leaves $600 or $400.
		if (win) {
			((GlobalApplication) getApplication()).updateBankBalance(amount);
		} else {
			((GlobalApplication) getApplication()).updateBankBalance(amount
					.negate());
		}
	}

	/**
	 * Takes a typed amount when the bank is large. A bet is stored only if the text parses, is a
	 * multiple of 50, does not exceed the bank and is above zero; each rejection shows its reason
	 * and closes the dialog, leaving the previous bet in place.
	 */
	public void showBigBetDialog() {
		final Dialog b = new Dialog(MainActivity.this);
		b.setTitle("Place your Bet");
		b.setContentView(R.layout.dialog_bet_big);
		Button btnPlaceBig = (Button) b.findViewById(R.id.btnPlaceBig);

		btnPlaceBig.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText etBetBig = (EditText) b.findViewById(R.id.etBetBig);

				String chosenValue = etBetBig.getText().toString();
				// A multiple of 50 divides to a whole number, for example 1250/50 = 25.0 passes.
				// Anything else leaves a fraction, for example 1260 gives 25.2 and 1251 rounds up
				// to 25.1. Empty or non-numeric text is an invalid bet amount.
				BigDecimal isDivisible;
				try {
					// With one decimal place the quotient always prints with exactly one digit
					// after the point, so the pattern below matches only when that digit is 0.
					isDivisible = new BigDecimal(chosenValue).divide(
							new BigDecimal(50), 1, RoundingMode.CEILING);
				} catch (NumberFormatException e) {
					tsResult.setText("Invalid bet amount");
					b.dismiss();
					return;
				}

				// Value must be a multiple of $50
				if (!isDivisible.toPlainString().matches(
						"-?+\\d+(\\.0*)?")) {
					tsResult.setText("Invalid bet amount");
					b.dismiss();
				}

				// If user tries to bet more than available funds, reject
				// the bet.
				else if (new BigDecimal(chosenValue)
						.compareTo(((GlobalApplication) getApplication())
								.getBankBalance()) > 0) {
					tsResult.setText("Insufficient funds");
					b.dismiss();
				} else if (new BigDecimal(chosenValue).compareTo(BigDecimal.ZERO) <= 0) {
					tsResult.setText("Invalid bet amount");
					b.dismiss();
				} else {
					((GlobalApplication) getApplication()).setBet(new BigDecimal(
							chosenValue));

					tvCurrentBetVal
							.setText("$"
									+ getCurrencyString(((GlobalApplication) getApplication())
											.getBet()));
					tsResult.setText("HIGH or LOW?");
					b.dismiss();

				}

			}
		});
		Button btnCancelBig = (Button) b.findViewById(R.id.btnCancelBig);

		btnCancelBig.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				b.dismiss();
			}
		});
		b.show();
	}

	/**
	 * Offers bets in $50 steps from $50 up to the largest multiple of 50 within the bank. For
	 * example, a $730 bank gives 730 / 50 = 14.6, cut to 14 entries from $50 to $700; the exact
	 * divide cannot throw because any value divided by 50 terminates.
	 */
	public void showBetDialog() {
		final String[] displayedValues;
		final Dialog b = new Dialog(MainActivity.this);
		b.setTitle("Place Your Bet (Min. $50)");
		b.setContentView(R.layout.dialog_bet);
		final NumberPicker np = (NumberPicker) b.findViewById(R.id.numberPicker1);
		BigDecimal balance = ((GlobalApplication) getApplication())
				.getBankBalance();

		// The Range is 50 since the minimum value can only be $50
		final int PICKER_RANGE = 50;

		final int NUMBER_OF_VALUES = balance.divide(
				new BigDecimal(PICKER_RANGE)).intValue();

		displayedValues = new String[NUMBER_OF_VALUES];
		for (int i = 0; i < displayedValues.length; i++) {
			// Picker index i shows (i + 1) times 50, so index 0 is the $50 minimum.
			displayedValues[i] = String.valueOf((i + 1) * PICKER_RANGE);
		}

		np.setMinValue(0);
		np.setMaxValue(displayedValues.length - 1);
		np.setDisplayedValues(displayedValues);
		Button btnPlace = (Button) b.findViewById(R.id.btnPlace);

		btnPlace.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bet is read from the label at the chosen index, so it is never above the
				// bank as it stood when the dialog opened.
				String chosenValue = displayedValues[np.getValue()];

				((GlobalApplication) getApplication()).setBet(new BigDecimal(
						chosenValue));

				tvCurrentBetVal
						.setText("$"
								+ getCurrencyString(((GlobalApplication) getApplication())
										.getBet()));
				tsResult.setText("HIGH or LOW?");
				b.dismiss();

			}
		});
		Button btnCancel = (Button) b.findViewById(R.id.btnCancel);

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				b.dismiss();
			}
		});
		b.show();
	}

	/**
	 * Plays one guess: the deck is shuffled before each deal, the dealt card is shown, and the bet
	 * is settled. An ace wins both a high and a low guess; otherwise a guess wins only when the
	 * card's isHigh or isLow matches it.
	 */
	public void dealCard(String betType) {
		deck.shuffle();
		playSound("cardslide");
		Card C = deck.deal();
		showCard(C.getImageName());

		if (betType == "high") {
			if (!C.isHigh() && !C.isAce()) {
				placeBet(false, ((GlobalApplication) getApplication()).getBet());
				updateDetails(false);
				tsResult.setText(getBetResultText(false));
			} else {
				placeBet(true, ((GlobalApplication) getApplication()).getBet());
				updateDetails(true);
				tsResult.setText(getBetResultText(true));
			}
		} else {
			if (!C.isLow() && !C.isAce()) {
				placeBet(false, ((GlobalApplication) getApplication()).getBet());
				tsResult.setText(getBetResultText(false));
				updateDetails(false);
			} else {
				placeBet(true, ((GlobalApplication) getApplication()).getBet());
				tsResult.setText(getBetResultText(true));
				updateDetails(true);
			}

		}
	}

	/**
	 * Finds the card image by its drawable resource name and replays the card animation on each
	 * deal.
	 */
	public void showCard(String imageName) {
		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animatecard);
		int resID = getResources().getIdentifier(imageName, "drawable",
				getPackageName());
		ivCard.setImageDrawable(getResources().getDrawable(resID));

		ivCard.startAnimation(animFadein);
	}

	/**
	 * Shuffle and card slide sounds get a random suffix, 1 to 3 and 1 to 9, so shuffle becomes
	 * shuffle1, shuffle2 or shuffle3; any other name, such as gameover, is used as given.
	 */
	public void playSound(String soundName) {
		Random rand = new Random();

		if (soundName.equals("shuffle")) {
			int randomNum = rand.nextInt((3 - 1) + 1) + 1;
			soundName = soundName + Integer.toString(randomNum);
		} else if (soundName.equals("cardslide")) {
			int randomNum = rand.nextInt((9 - 1) + 1) + 1;
			soundName = soundName + Integer.toString(randomNum);
		}

		int soundResID = getResources().getIdentifier(soundName, "raw",
				getPackageName());

		// when loaded start playing
		soundID = soundPool.load(this, soundResID, 1);

		// Each call loads the sample again and replaces the listener, which plays a sample only
		// once its load has finished, because SoundPool cannot play a sample before it is loaded.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				// This plays the sample that finished loading. Volume is the value taken in
				// onCreate.
				soundPool.play(sampleId, volume, volume, 1, 0, 1f);

			}
		});
	}
}
