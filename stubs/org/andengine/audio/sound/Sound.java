// Stand-in for AndEngine's Sound: there is no audio device, so playing only counts the plays.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}
}
