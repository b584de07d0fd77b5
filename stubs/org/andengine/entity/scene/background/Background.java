// Stand-in for AndEngine's Background: nothing draws it, so its colour and modifiers are only kept.
package org.andengine.entity.scene.background;

import org.andengine.entity.scene.background.modifier.LoopBackgroundModifier;
import org.andengine.util.color.Color;

public class Background {
	public Background(final Color pColor) {
	}

	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	public void registerBackgroundModifier(final LoopBackgroundModifier pBackgroundModifier) {
	}
}
