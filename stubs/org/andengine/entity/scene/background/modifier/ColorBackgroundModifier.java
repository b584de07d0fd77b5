// Stand-in for AndEngine's ColorBackgroundModifier: the background colour is not drawn here.
package org.andengine.entity.scene.background.modifier;

import org.andengine.util.color.Color;

public class ColorBackgroundModifier {
	public ColorBackgroundModifier(final float pDuration, final Color pFromColor, final Color pToColor) {
	}
}
