// Stand-in for AndEngine's Font: no glyphs are drawn here.
package org.andengine.opengl.font;

public class Font {
	/** There is no GPU to upload glyphs to. */
	public void load() {
	}
}
