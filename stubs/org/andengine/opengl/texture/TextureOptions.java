// Stand-in for AndEngine's TextureOptions: filtering is the renderer's, and there is none here.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
