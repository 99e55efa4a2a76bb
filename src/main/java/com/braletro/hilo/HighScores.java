/*
 * Shows a high-score list that arrives as an HTML string in the "scores" extra of the starting
 * intent and renders it with Html.fromHtml into one text view. Back finishes only this screen;
 * Exit ends the whole process.
 */
package com.braletro.hilo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HighScores extends Activity {

	// Declare widgets
	TextView tvHighscores;
	Button btnBack, btnExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views to
		// cast.
		setContentView(R.layout.highscores_layout);

		// Assign widgets to java objects
		tvHighscores = (TextView) findViewById(R.id.tvHighscores);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnExit = (Button) findViewById(R.id.btnExit);

		// The "scores" extra is the HTML list built by MainActivity.showHighscores
		tvHighscores.setText(Html.fromHtml(getIntent().getStringExtra(
				"scores")));

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back to the game
				finish();
			}
		});

		btnExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.exit(0);
				finish();
			}
		});
	}
}
