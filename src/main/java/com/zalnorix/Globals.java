/*
 * Holds only static fields, so each value lasts for the whole process and is seen by every
 * activity instance. The static block runs reset once when the class loads, and AscPrimerActivity
 * runs it again before each lesson opens.
 */
package com.zalnorix;

/**
 * State shared by the screens. VideoMenuActivity finishes whenever it is paused, so what it needs
 * to come back (lesson, positions, toggle states) lives here.
 */
public class Globals {

	/** True on a fresh launch from the primer screen, false when coming back from FullActivity. */
	public static boolean vdo_check;
	/** True while the left, right and center buttons are in their "tap to play" state. */
	public static boolean check, sec_check, thrdcheck;
	public static boolean left_tap, left_side, fullvideo_finish, playcheck;

	public static int vdoid, secvdo, popup_image, autoplay, conflict;
	public static int left, right, center, pos, other_pos;
	public static int exist_url_left, exist_url_right, exist_url_center, ctrcenter, fstView;

	public static String scrlText, lftTxt, rgtTxt, tlt, Text;

	static {
		reset();
	}

	/** Puts the play state back to its starting values, as for a fresh launch of a lesson. */
	public static void reset() {
		vdo_check = true;
		check = true;
		sec_check = true;
		thrdcheck = true;
		left_tap = false;
		left_side = false;
		fullvideo_finish = false;
		playcheck = false;
		// vdoid, secvdo and the String fields are not touched here, so they keep an earlier
		// lesson's values until something overwrites them.
		popup_image = 0;
		autoplay = 0;
		conflict = 0;
		left = 0;
		right = 0;
		center = 0;
		pos = 0;
		other_pos = 0;
		exist_url_left = 0;
		exist_url_right = 0;
		exist_url_center = 0;
		ctrcenter = 0;
		fstView = 0;
	}
}
