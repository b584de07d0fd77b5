// Stand-in for AndEngine's LoopBackgroundModifier: the background colour is not drawn here.
package org.andengine.entity.scene.background.modifier;

public class LoopBackgroundModifier {
	public LoopBackgroundModifier(final SequenceBackgroundModifier pBackgroundModifier) {
	}
}
