package zenvovex.games.trimemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;

/** Test helpers: a tap on the screen, the engine's time, and the private state the jobs leave. */
final class Screen {
	private Screen() {
	}

	/** Touches down and up at the centre of the entity, on the activity's window. */
	static void tap(Activity activity, Entity entity) {
		tap(activity, entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2);
	}

	static void tap(Activity activity, float x, float y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Window coordinates reach the scene unchanged through the stubbed engine and camera.
			MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}
		// idle(0) runs what the touch posted without moving time.
		idle(0);
	}

	/** Runs the engine for the given seconds of its time. */
	static void idle(double seconds) {
		// Moves SystemClock and runs due tasks, so 0.6 s is about 37 engine ticks of 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A field's value; owner is an object, or a class for a static field. */
	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) {
		// getDeclaredField sees only a class's own fields, so superclasses are searched too.
		for (Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + owner.getClass());
	}
}
