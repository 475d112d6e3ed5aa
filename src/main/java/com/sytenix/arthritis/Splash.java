/*
 * Shows a splash screen with its text in the bundled font for 2.5 seconds. It then starts
 * main_activity and finishes itself, so back does not return here.
 */
package com.sytenix.arthritis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

public class Splash extends Activity {

	public static boolean GAS_AND_PHONE_CLICKED_FLAG, ADS_GAS_AND_PHONE_CLICKED_FLAG;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		Typeface urdu = Typeface.createFromAsset(getAssets(),
				"font/nastaleeq.ttf");

		TextView textView = findViewById(R.id.textView1);
		textView.setTypeface(urdu);

		int SPLASH_TIME_OUT = 2500;
		// The per-second ticks are ignored; only onFinish matters, and it fires once 2500 ms have
		// passed.
		new CountDownTimer(SPLASH_TIME_OUT, 1000) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				Intent in = new Intent(Splash.this, main_activity.class);
				startActivity(in);
				finish();

			}
		}.start();
	}

}
