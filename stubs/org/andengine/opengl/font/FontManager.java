// Stand-in for AndEngine's FontManager: there are no fonts on a GPU to manage.
package org.andengine.opengl.font;

public class FontManager {
}
