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
	public static boolean point, sis, fullvideo_finish, playcheck;

	public static int vdoid, secvdo, bbm, autoplay, conflict;
	public static int left, right, center, pos, Poss;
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
		point = false;
		sis = false;
		fullvideo_finish = false;
		playcheck = false;
		bbm = 0;
		autoplay = 0;
		conflict = 0;
		left = 0;
		right = 0;
		center = 0;
		pos = 0;
		Poss = 0;
		exist_url_left = 0;
		exist_url_right = 0;
		exist_url_center = 0;
		ctrcenter = 0;
		fstView = 0;
	}
}
