/*
 * Exercises the lesson screen, opened through the primer list so that Globals is reset and the
 * extras are the real ones, and supplies the helpers that FullActivityTest imports. A single
 * VideoView serves the left, right and center buttons. The tests move its position with seekTo and
 * fire its prepared listener by hand, since the shadow view never prepares media itself. The
 * checks cover layout for one- and two-video lessons, each side's resume position, the missing
 * right video, leaving, and the continue popup.
 */
package com.zalnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoMenuActivityTest {

	/** Opens a lesson as a person does: a tap on the primer screen's list. */
	static ActivityController<VideoMenuActivity> openLesson(int position) {
		AscPrimerActivity primer = Robolectric.buildActivity(AscPrimerActivity.class).setup().get();
		((ListView) primer.findViewById(R.id.list)).performItemClick(null, position, position);
		// setup runs the lesson screen through resume; callers that pause it later keep the
		// controller, and the others call get.
		return Robolectric.buildActivity(VideoMenuActivity.class,
				shadowOf(primer).getNextStartedActivity()).setup();
	}

	static VideoView video(android.app.Activity activity) {
		return activity.findViewById(R.id.video);
	}

	/** Taps a button, then lets the video it loaded get prepared, as the player does. */
	static void tapAndPrepare(android.app.Activity activity, int button) {
		activity.findViewById(button).performClick();
		shadowOf(video(activity)).getOnPreparedListener().onPrepared(null);
	}

	/**
	 * Two taps on one button: the first pauses the side that is loaded, the second plays it again
	 * after preparing.
	 */
	static void pauseAndPlayAgain(android.app.Activity activity, int button) {
		activity.findViewById(button).performClick();
		tapAndPrepare(activity, button);
	}

	/**
	 * Checks the loaded Uri in its android.resource form, the current position in milliseconds and
	 * the playing flag together.
	 */
	static void assertPlaying(android.app.Activity activity, int raw, int position) {
		VideoView vdo = video(activity);
		assertEquals("android.resource://com.zalnorix/" + raw, shadowOf(vdo).getVideoURIString());
		assertEquals(position, vdo.getCurrentPosition());
		assertTrue(vdo.isPlaying());
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensTwoVideoLesson() {
		VideoMenuActivity lesson = openLesson(0).get();
		assertEquals("Lesson 1", text(lesson, R.id.title_text));
		assertEquals("Text of lesson 1.", text(lesson, R.id.scroll_text));
		assertEquals("Left video", text(lesson, R.id.left_text));
		assertEquals("Right video", text(lesson, R.id.right_text));
		assertEquals(View.VISIBLE, lesson.findViewById(R.id.leftvdo).getVisibility());
		assertEquals(View.VISIBLE, lesson.findViewById(R.id.rightvdo).getVisibility());
		// In a two-video lesson the center button stays INVISIBLE, still taking its space, and
		// cont is VISIBLE because lesson 1 has continue text.
		assertEquals(View.INVISIBLE, lesson.findViewById(R.id.cetervdo).getVisibility());
		assertEquals(View.VISIBLE, lesson.findViewById(R.id.cont).getVisibility());
	}

	@Test
	public void opensOneVideoLesson() {
		VideoMenuActivity lesson = openLesson(1).get();
		assertEquals("Lesson 2", text(lesson, R.id.title_text));
		assertEquals("Video", text(lesson, R.id.ceter_text));
		assertEquals(View.VISIBLE, lesson.findViewById(R.id.cetervdo).getVisibility());
		assertEquals(View.INVISIBLE, lesson.findViewById(R.id.leftvdo).getVisibility());
		assertEquals(View.INVISIBLE, lesson.findViewById(R.id.rightvdo).getVisibility());
		// isShown is used instead of a visibility value, so cont passes whether it is hidden
		// itself or through a parent.
		assertFalse(lesson.findViewById(R.id.cont).isShown());
	}

	@Test
	public void leftAndRightEachResumeWhereTheyWereLeft() {
		VideoMenuActivity lesson = openLesson(0).get();
		VideoView vdo = video(lesson);
		tapAndPrepare(lesson, R.id.leftvdo);
		assertPlaying(lesson, R.raw.leftfirst, 0);
		vdo.seekTo(1500);

		// Right starts at 0 even though the view was at 1500; left's 1500 is expected back later.
		tapAndPrepare(lesson, R.id.rightvdo);
		assertPlaying(lesson, R.raw.rightfast, 0);
		vdo.seekTo(800);

		// Both sides have played: the first tap on left pauses, the next plays it.
		lesson.findViewById(R.id.leftvdo).performClick();
		assertFalse(vdo.isPlaying());
		tapAndPrepare(lesson, R.id.leftvdo);
		assertPlaying(lesson, R.raw.leftfirst, 1500);

		vdo.seekTo(2000);
		// Right's 800 outlasts left being moved to 2000, so each side keeps its own position.
		pauseAndPlayAgain(lesson, R.id.rightvdo);
		assertPlaying(lesson, R.raw.rightfast, 800);
	}

	@Test
	public void pausingAndReplayingOneSideKeepsTheOtherSidesPlace() {
		VideoMenuActivity lesson = openLesson(0).get();
		VideoView vdo = video(lesson);
		tapAndPrepare(lesson, R.id.rightvdo);
		vdo.seekTo(800);
		tapAndPrepare(lesson, R.id.leftvdo);
		vdo.seekTo(1500);

		// Left is paused and played again while it stays loaded; right is not moved by that.
		pauseAndPlayAgain(lesson, R.id.leftvdo);
		pauseAndPlayAgain(lesson, R.id.rightvdo);
		assertPlaying(lesson, R.raw.rightfast, 800);

		// The same on the right side leaves left's place alone.
		vdo.seekTo(900);
		pauseAndPlayAgain(lesson, R.id.rightvdo);
		pauseAndPlayAgain(lesson, R.id.leftvdo);
		assertPlaying(lesson, R.raw.leftfirst, 1500);
	}

	@Test
	public void rightButtonIgnoresLessonWithoutSecondVideo() {
		VideoMenuActivity lesson = openLesson(1).get();
		lesson.findViewById(R.id.rightvdo).performClick();
		// Lesson 2's right video is 0, so the tap loads nothing and the right toggle stays in its
		// tap-to-play state.
		assertNull(shadowOf(video(lesson)).getVideoURIString());
		assertTrue(Globals.sec_check);
	}

	@Test
	public void centerButtonPlaysPausesAndResumes() {
		VideoMenuActivity lesson = openLesson(1).get();
		VideoView vdo = video(lesson);
		tapAndPrepare(lesson, R.id.cetervdo);
		assertPlaying(lesson, R.raw.leftsecond, 0);
		vdo.seekTo(1200);

		// The second tap on the center button pauses; the third plays from the stored 1200 after
		// preparing.
		lesson.findViewById(R.id.cetervdo).performClick();
		assertFalse(vdo.isPlaying());

		tapAndPrepare(lesson, R.id.cetervdo);
		assertPlaying(lesson, R.raw.leftsecond, 1200);
	}

	@Test
	public void leavingKeepsPlayStateStopsAndFinishes() {
		ActivityController<VideoMenuActivity> controller = openLesson(0);
		tapAndPrepare(controller.get(), R.id.leftvdo);
		// A pause alone is expected to stop the video, keep playcheck true and finish the screen,
		// which is why the state it needs to come back lives in Globals.
		controller.pause();
		assertTrue(Globals.playcheck);
		assertFalse(video(controller.get()).isPlaying());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void continueShowsLessonImageAndText() {
		VideoMenuActivity lesson = openLesson(0).get();
		lesson.findViewById(R.id.cont).performClick();

		// getLatestDialog returns the dialog that the continue click showed; its image id and text
		// come through Globals from lesson 1's btmp and continue extras.
		CustomizeDialog dialog = (CustomizeDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ImageView image = dialog.findViewById(R.id.image);
		assertEquals(R.drawable.phy_fst_img, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("More on lesson 1.", ((TextView) dialog.findViewById(R.id.tex)).getText().toString());
	}
}
