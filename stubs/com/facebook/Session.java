// Stand-in for the Facebook SDK's Session (no sign-in service): opening makes an opened session the
// active one at once and reports it to the callback.
package com.facebook;

import android.app.Activity;

public class Session {
	private static Session sActiveSession;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static Session getActiveSession() {
		return sActiveSession;
	}

	public static Session openActiveSession(final Activity pActivity, final boolean pAllowLoginUI,
			final StatusCallback pCallback) {
		sActiveSession = new Session();
		pCallback.call(sActiveSession, SessionState.OPENED, null);
		return sActiveSession;
	}

	/**
	 * Always true; the SDK's checks the state.
	 */
	public boolean isOpened() {
		return true;
	}
}
