/*
 * Checks that the splash screen starts AscPrimerActivity and finishes itself after its delay, and
 * that destroying it before the delay starts nothing. Both tests wait with Thread.sleep in real
 * time rather than advancing Robolectric's clock.
 */
package com.zalnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void startsPrimerScreenAfterOneSecondAndFinishes() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertNull(shadowOf(splash).peekNextStartedActivity());

		Intent next = null;
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(AscPrimerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingDuringTheSplashStartsNothing() throws Exception {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		controller.pause().stop().destroy();
		// 1500 ms is past the one-second delay, so a start still pending would show up here.
		Thread.sleep(1500);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
