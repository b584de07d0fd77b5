// Stand-in for AndEngine's GLState: there is no OpenGL context here.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
