// Stand-in for the Facebook SDK's Request (no network): the me-request answers later on the main
// thread with the local user (the system property user.name) as the signed-in user.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public static void executeMeRequestAsync(final Session pSession, final GraphUserCallback pCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pCallback.onCompleted(new GraphUser() {
					@Override
					public String getFirstName() {
						return System.getProperty("user.name");
					}
				}, new Response());
			}
		});
	}
}
