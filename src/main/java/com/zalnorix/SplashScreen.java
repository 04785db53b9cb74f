package com.zalnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {
	private static final int SPLASH_TIMEOUT = 1000;
	/**
	 * <p>
	 * Shows the splash layout and schedules the switch to the primer screen
	 * </p>
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(null);
		mHandler = new Handler();

		setContentView(R.layout.main);
		timer = new Timer();

		SplashTimer splashTimer = new SplashTimer(SplashScreen.this);
		// Fires once, 1000 ms after onCreate.
		timer.schedule(splashTimer, SPLASH_TIMEOUT);
	}

	/**
	 * <p>
	 * Method invoked when super on resume
	 * </p>
	 */
	@Override
	protected void onResume() {

		super.onResume();

	}

	/**
	 * <p>
	 * Method invoked when super on stop
	 * </p>
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop keeps the splash out of the back stack once another screen covers it.
		finish();
	}

	/**
	 * <p>
	 * Method invoked when super on destroy
	 * </p>
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving during the splash cancels the pending switch to the primer screen.
		timer.cancel();
		Log.e("Destroying zalnorix Activity", "Destroying the Actvitiy");

	}

	/**
	 * <p>
	 * Method invoked when super on pause
	 * </p>
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	private Handler mHandler;
	private Timer timer;

	private class SplashTimer extends TimerTask {

		public SplashTimer(Activity activity) {
			parentActivity = activity;
		}

		@Override
		public void run() {

			Intent mainIntent = new Intent(parentActivity,AscPrimerActivity.class);
			// Runs on the Timer's own thread, not the UI thread. The splash finishes right after
			// starting the primer screen, so Back does not return to it.
			parentActivity.startActivityForResult(mainIntent, 0);
			SplashScreen.this.finish();

		}

		Activity parentActivity;
	};
}
