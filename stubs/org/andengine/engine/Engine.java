// Stand-in for AndEngine's Engine (no OpenGL, no game thread): while started it updates its timer
// handlers and its scene about 60 times a second on the main looper, and hands touches to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long FRAME_MILLIS = 16;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTick;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * The options are ignored here; AndEngine's engine takes its camera and other settings from
	 * them.
	 */
	public Engine(final EngineOptions pEngineOptions) {
	}

	public void start() {
		mHandler.removeCallbacks(mTick);
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, FRAME_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	private void onUpdate(final float pSecondsElapsed) {
		for (final TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** The surface takes every touch, so that the rest of a gesture reaches the scene too. */
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (mScene != null) {
			// Surface pixels reach the scene unchanged here, whereas AndEngine maps them through
			// the camera into scene coordinates.
			mScene.onSceneTouchEvent(new TouchEvent(pEvent.getX(), pEvent.getY(), pEvent.getActionMasked()));
		}
		return true;
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
