/*
 * Checks that tapping the second lesson starts VideoMenuActivity with that lesson's extras and
 * clears leftover play state. Globals is static and lives across tests in one process, so the test
 * first sets it as a lesson returning from its full view would.
 */
package com.zalnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AscPrimerActivityTest {

	@Test
	public void tappingLessonStartsLessonScreenWithItsExtrasAndFreshGlobals() {
		// Play state as an earlier lesson, back from its full view, leaves it.
		Globals.vdo_check = false;
		Globals.check = false;
		Globals.playcheck = true;
		Globals.conflict = 1;
		Globals.fstView = 1;
		Globals.left = 1500;
		Globals.popup_image = R.drawable.phy_fst_img;

		AscPrimerActivity primer = Robolectric.buildActivity(AscPrimerActivity.class).setup().get();
		ListView list = primer.findViewById(R.id.list);
		assertEquals(2, list.getCount());
		// Position 1 is Lesson 2, whose right video and image are 0, so those extras must read 0
		// and not the -1 default.
		list.performItemClick(null, 1, 1);

		Intent intent = shadowOf(primer).getNextStartedActivity();
		assertEquals(VideoMenuActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Lesson 2", intent.getStringExtra("title"));
		assertEquals(R.raw.leftsecond, intent.getIntExtra("left_video", -1));
		assertEquals(0, intent.getIntExtra("right_video", -1));
		assertEquals(0, intent.getIntExtra("btmp", -1));
		assertEquals("Video", intent.getStringExtra("lefttext"));
		assertEquals("Text of lesson 2.", intent.getStringExtra("text"));

		assertTrue(Globals.vdo_check);
		assertTrue(Globals.check && Globals.sec_check && Globals.thrdcheck);
		assertFalse(Globals.playcheck);
		// Each of these four is zero or positive before the tap, so a sum of 0 passes only if
		// reset cleared every one.
		assertEquals(0, Globals.conflict + Globals.fstView + Globals.left + Globals.popup_image);
	}
}
