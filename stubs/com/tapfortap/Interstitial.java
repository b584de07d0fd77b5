// Stand-in for the TapForTap ad library's Interstitial: there is no ad service, so showing a
// prepared interstitial only counts the shows.
package com.tapfortap;

import android.content.Context;

public class Interstitial {
	private static boolean sPrepared;
	private static int sShown;

	public static void prepare(final Context pContext) {
		sPrepared = true;
	}

	public static void show(final Context pContext) {
		if (sPrepared) {
			sShown++;
		}
	}
}
