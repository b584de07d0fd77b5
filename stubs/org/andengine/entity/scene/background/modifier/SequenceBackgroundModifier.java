// Stand-in for AndEngine's SequenceBackgroundModifier: the background colour is not drawn here.
package org.andengine.entity.scene.background.modifier;

public class SequenceBackgroundModifier {
	public SequenceBackgroundModifier(final ColorBackgroundModifier... pBackgroundModifiers) {
	}
}
