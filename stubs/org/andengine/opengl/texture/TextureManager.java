// Stand-in for AndEngine's TextureManager: there are no textures on a GPU to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
