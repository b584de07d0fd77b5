// Stand-in for AndEngine's PathModifier: moves its entity through the path's points, each leg in an
// equal share of the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class PathModifier extends EntityModifier {
	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		super(pDuration);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
		// AndEngine's PathModifier gives each leg a share of the duration in proportion to its
		// length, but this stub gives every leg the same time.
		final float legs = pPercentageDone * (mPath.mCount - 1);
		final int leg = Math.min((int) legs, mPath.mCount - 2);
		final float done = legs - leg;
		pEntity.setPosition(mPath.mX[leg] + (mPath.mX[leg + 1] - mPath.mX[leg]) * done,
				mPath.mY[leg] + (mPath.mY[leg + 1] - mPath.mY[leg]) * done);
	}

	public static class Path {
		private final float[] mX;
		private final float[] mY;
		private int mCount;

		public Path(final int pLength) {
			mX = new float[pLength];
			mY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mX[mCount] = pX;
			mY[mCount] = pY;
			mCount++;
			return this;
		}
	}
}
