/*
 * Drives the lesson screen into the full view and back with VideoMenuActivityTest's helpers. It
 * checks that back resumes the playing side at the full view's position, and that after the full
 * video ends the next tap starts that side at 0. The shadow VideoView only records seeks and
 * state, so the tests set positions with seekTo and fire the prepared and completion listeners by
 * hand.
 */
package com.zalnorix;

import static com.zalnorix.VideoMenuActivityTest.assertPlaying;
import static com.zalnorix.VideoMenuActivityTest.openLesson;
import static com.zalnorix.VideoMenuActivityTest.tapAndPrepare;
import static com.zalnorix.VideoMenuActivityTest.text;
import static com.zalnorix.VideoMenuActivityTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FullActivityTest {

	/** Touches the lesson's video, leaves the lesson screen, and opens the full view it asked for. */
	private static FullActivity touchForFullView(ActivityController<VideoMenuActivity> lesson) {
		long now = SystemClock.uptimeMillis();
		// The test expects a touch down on the video to make the lesson screen start FullActivity;
		// the pause that follows runs the lesson's leave path, which fills Globals before the full
		// view reads Globals.pos.
		video(lesson.get()).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent full = shadowOf(lesson.get()).getNextStartedActivity();
		assertEquals(FullActivity.class.getName(), full.getComponent().getClassName());
		lesson.pause();
		return Robolectric.buildActivity(FullActivity.class, full).setup().get();
	}

	/** The lesson screen that the full view opened on leaving. */
	private static VideoMenuActivity reopenedLesson(FullActivity full) {
		// Both exits of the full view call finish, so it must already be finishing when the lesson
		// intent it started is taken.
		assertTrue(full.isFinishing());
		return Robolectric.buildActivity(VideoMenuActivity.class,
				shadowOf(full).getNextStartedActivity()).setup().get();
	}

	@Test
	public void backFromFullViewResumesPlayingSideAtFullViewPosition() {
		ActivityController<VideoMenuActivity> lesson = openLesson(0);
		tapAndPrepare(lesson.get(), R.id.leftvdo);
		video(lesson.get()).seekTo(1500);

		FullActivity full = touchForFullView(lesson);
		assertEquals(Uri.parse("android.resource://com.zalnorix/" + R.raw.leftfirst),
				full.getIntent().getParcelableExtra("VideoUrl"));
		assertPlaying(full, R.raw.leftfirst, 1500);
		video(full).seekTo(2200);
		full.onBackPressed();

		VideoMenuActivity back = reopenedLesson(full);
		assertEquals("Lesson 1", text(back, R.id.title_text));
		// The reopened screen is expected to seek and play only once its video is prepared, so the
		// listener is fired before the 2200 check.
		shadowOf(video(back)).getOnPreparedListener().onPrepared(null);
		assertPlaying(back, R.raw.leftfirst, 2200);
	}

	@Test
	public void afterFullViewEndsNextTapPlaysThatSideFromStart() {
		ActivityController<VideoMenuActivity> lesson = openLesson(0);
		tapAndPrepare(lesson.get(), R.id.leftvdo);
		video(lesson.get()).seekTo(1500);
		// This third tap pauses left, so the full view opens with playcheck false, as asserted
		// below.
		lesson.get().findViewById(R.id.leftvdo).performClick();

		FullActivity full = touchForFullView(lesson);
		assertFalse(Globals.playcheck);
		shadowOf(video(full)).getOnCompletionListener().onCompletion(null);
		assertTrue(Globals.fullvideo_finish);

		VideoMenuActivity back = reopenedLesson(full);
		assertFalse(video(back).isPlaying());
		tapAndPrepare(back, R.id.leftvdo);
		assertPlaying(back, R.raw.leftfirst, 0);
	}
}
