/*
 * Lists the lesson titles and, on a tap, resets the shared play state and starts VideoMenuActivity
 * with that lesson's title, text, video resource ids, side labels, continue text and image id as
 * extras. The arrays are parallel and indexed by list position, so each one must be at least as
 * long as TITLES and kept in the same order.
 */
package com.zalnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Primer screen: the list of lessons. Tapping one opens it in VideoMenuActivity.
 */
public class AscPrimerActivity extends Activity {

	// One entry a lesson. A right video of 0 means a single video; a btmp of 0 means no
	// continue button.
	static final String[] TITLES = { "Lesson 1", "Lesson 2" };
	static final String[] TEXTS = { "Text of lesson 1.", "Text of lesson 2." };
	static final int[] LEFT_VIDEOS = { R.raw.leftfirst, R.raw.leftsecond };
	static final int[] RIGHT_VIDEOS = { R.raw.rightfast, 0 };
	static final String[] LEFT_TEXTS = { "Left video", "Video" };
	static final String[] RIGHT_TEXTS = { "Right video", null };
	static final String[] CONTINUE_TEXTS = { "More on lesson 1.", null };
	static final int[] IMAGES = { R.drawable.phy_fst_img, 0 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primer);
		ListView list = findViewById(R.id.list);
		// The adapter shows TITLES, so the position handed to onItemClick indexes TITLES and, by
		// the shared order, every other array; a shorter array would throw
		// ArrayIndexOutOfBoundsException.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, TITLES));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A fresh launch: no play state of an earlier lesson is carried over.
				Globals.reset();
				Intent intent = new Intent(AscPrimerActivity.this, VideoMenuActivity.class);
				intent.putExtra("title", TITLES[position]);
				intent.putExtra("text", TEXTS[position]);
				intent.putExtra("left_video", LEFT_VIDEOS[position]);
				intent.putExtra("right_video", RIGHT_VIDEOS[position]);
				intent.putExtra("lefttext", LEFT_TEXTS[position]);
				intent.putExtra("righttext", RIGHT_TEXTS[position]);
				intent.putExtra("continue", CONTINUE_TEXTS[position]);
				intent.putExtra("btmp", IMAGES[position]);
				startActivity(intent);
			}
		});
	}
}
