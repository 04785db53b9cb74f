/*
 * Finds the launcher intent through the package manager and builds that activity. It then polls
 * for the activity that one starts, builds it too, and prints its class, title and list rows.
 */
package com.zalnorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the launcher activity that the manifest names, then
 * the screen that its splash opens, which it prints. No test: it asserts nothing, and its name
 * keeps it out of the test run (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zalnorix");
		Activity splash = open(launch);
		System.out.println("Launcher: " + splash.getClass().getSimpleName());
		Intent next = null;
		// Waits in real time, up to 50 rounds of 100 ms; if nothing is started by then, next stays
		// null and open(next) fails on getComponent.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		Activity screen = open(next);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		System.out.println("Title: " + screen.getTitle());
		ListView list = screen.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("  " + (i + 1) + ". " + list.getItemAtPosition(i));
		}
	}

	/**
	 * Loads the class that the intent names and runs it through create, start and resume with that
	 * intent, so its extras reach onCreate.
	 */
	private static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
