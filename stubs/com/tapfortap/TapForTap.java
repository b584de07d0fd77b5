// Stand-in for the TapForTap ad library: there is no ad service here.
package com.tapfortap;

import android.content.Context;

public class TapForTap {
	public static void initialize(final Context pContext, final String pApiKey) {
	}
}
