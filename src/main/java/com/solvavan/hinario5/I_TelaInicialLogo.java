package com.solvavan.hinario5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen. It shows the interstitial if it loads within secondsDelayed seconds, otherwise it
 * moves on to HinarioCCB when the timer fires.
 */
public class I_TelaInicialLogo extends Activity {

	Timer waitTimer;

	private ImageButton fbImgBtn;
	private ImageButton googlePlayBtn;
	private ImageButton twImgBtn;

	// The AdMob interstitial ad.
	private InterstitialAd interstitial;

	// The number of seconds to wait for the request to return an ad.
	private int secondsDelayed = 4;

	// Indicates whether the interstitial has been canceled.
	private boolean interstitialCanceled = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.i_telainiciallogo);

		// Create the InterstitialAd and set the adUnitId (interstitial ad unit
		// ID).

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admobG));

		// Set an AdListener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Once the timer has fired, a late ad is not shown. Cancelling the timer keeps it
				// from starting the next screen a second time.
				if (!interstitialCanceled) {
					waitTimer.cancel();
					interstitial.show();
				}
			}

			@Override
			public void onAdClosed() {
				startActivity();
			}
		});

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("MyDeviceID").build();
		interstitial.loadAd(adRequest);

		// Pause for a while before dismissing the splash and starting the main
		// activity.
		waitTimer = new Timer();
		// 4 seconds gives a 4000 ms delay.
		waitTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				// Set before navigating so that an ad loading afterwards is ignored. The timer
				// runs off the UI thread, hence runOnUiThread.
				interstitialCanceled = true;
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						startActivity();
					}
				});
			}
		}, secondsDelayed * 1000);

	}

	/**
	 * Both the ad close and the timer end here. finish drops the splash from the back stack.
	 */
	public void startActivity() {
		Intent intent = new Intent(this, HinarioCCB.class);
		startActivity(intent);
		finish();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left before the timer fires opens nothing.
		waitTimer.cancel();
	}

}
