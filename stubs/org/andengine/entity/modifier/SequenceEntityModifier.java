// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;

	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		// AndEngine sums the children's durations and rejects an empty list, but this stub passes
		// 0 and checks nothing.
		super(0);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		for (final EntityModifier modifier : mEntityModifiers) {
			used += modifier.onUpdate(pSecondsElapsed - used, pEntity);
			if (!modifier.isFinished()) {
				break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mEntityModifiers[mEntityModifiers.length - 1].isFinished();
	}

	@Override
	public void reset() {
		for (final EntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}
}
