// Stand-in for AndEngine's Camera: scene coordinates are the surface's own pixels here.
package org.andengine.engine.camera;

public class Camera {
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
