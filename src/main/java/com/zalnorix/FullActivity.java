/*
 * Plays the video whose Uri arrives in the VideoUrl extra, starting at Globals.pos. Both exits go
 * through backToLesson: back stores the current position, while completion stores 0 and sets
 * fullvideo_finish, so the reopened lesson screen can resume that side or start it over.
 */
package com.zalnorix;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Full view of the lesson's video, from Globals.pos. Back or the video's end leaves in Globals
 * what VideoMenuActivity restores, and opens it again.
 */
public class FullActivity extends Activity {

	VideoView vdo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_video);
		vdo = findViewById(R.id.video);
		vdo.setVideoURI(getIntent().getParcelableExtra("VideoUrl"));
		vdo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				Globals.pos = 0;
				Globals.fullvideo_finish = true;
				backToLesson();
			}
		});
		vdo.seekTo(Globals.pos);
		vdo.start();
	}

	@Override
	public void onBackPressed() {
		// The position is read here, before backToLesson calls stopPlayback and releases the
		// player.
		Globals.pos = vdo.getCurrentPosition();
		backToLesson();
	}

	private void backToLesson() {
		Globals.conflict = 1;
		Globals.vdo_check = false;
		vdo.stopPlayback();
		// The lesson screen finished when it paused, so it is started again.
		startActivity(new Intent(this, VideoMenuActivity.class));
		finish();
	}
}
