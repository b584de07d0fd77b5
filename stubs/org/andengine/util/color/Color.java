// Stand-in for AndEngine's Color: nothing draws with it here.
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color();
	public static final Color BLACK = new Color();
}
