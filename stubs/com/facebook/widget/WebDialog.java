// Stand-in for the Facebook SDK's WebDialog (no network): the feed dialog shows the post's name,
// caption and description, and closing it reaches the listener as a cancel.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private WebDialog(final Context pContext, final Bundle pParameters, final OnCompleteListener pListener) {
		super(pContext);
		final TextView post = new TextView(pContext);
		post.setText(pParameters.getString("name") + "\n" + pParameters.getString("caption") + "\n"
				+ pParameters.getString("description"));
		setContentView(post);
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(final DialogInterface pDialog) {
				if (pListener != null) {
					pListener.onComplete(null, new FacebookOperationCanceledException());
				}
			}
		});
	}

	public static class FeedDialogBuilder {
		private final Context mContext;
		private final Bundle mParameters;
		private OnCompleteListener mListener;

		/**
		 * The session is ignored here, while the SDK's builder takes the access token and app id
		 * for the feed dialog from it.
		 */
		public FeedDialogBuilder(final Context pContext, final Session pSession, final Bundle pParameters) {
			mContext = pContext;
			mParameters = pParameters;
		}

		public FeedDialogBuilder setOnCompleteListener(final OnCompleteListener pListener) {
			mListener = pListener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(mContext, mParameters, mListener);
		}
	}
}
