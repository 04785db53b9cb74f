/*
 * Fills its image and text from Globals.popup_image and Globals.Text in onCreate, so both must be
 * set before the dialog is first shown.
 */
package com.zalnorix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The lesson's continue popup: its image (Globals.popup_image) and text (Globals.Text).
 */
public class CustomizeDialog extends Dialog {

	public CustomizeDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup);
		((ImageView) findViewById(R.id.image)).setImageResource(Globals.popup_image);
		((TextView) findViewById(R.id.tex)).setText(Globals.Text);
	}
}
