// Stand-in for the Google banner ad library's AdView: a view of the banner's size that shows no ad
// and asks no ad service.
package com.google.ads;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

public class AdView extends View {
	private final AdSize mAdSize;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		mAdSize = pAdSize;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		setMeasuredDimension(dp(mAdSize.mWidth), dp(mAdSize.mHeight));
	}

	private int dp(final int pDp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pDp, getResources().getDisplayMetrics());
	}
}
