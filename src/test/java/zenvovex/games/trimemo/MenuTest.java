/*
 * Robolectric tests of the menu activity. The tests tap its sprites, idle the main looper for the
 * slide animations, and read private fields, stub counters and the "config" preferences. The two
 * mode buttons slide their own two size buttons to 60% of the screen width and push the others to
 * the right edge. The size buttons start the game activity with the board side and group size. The
 * sound icon switches sound and music and persists that choice, and back shows an interstitial
 * before closing.
 */
package zenvovex.games.trimemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.tapfortap.Interstitial;

import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static TriMemoActivity start() {
		return Robolectric.buildActivity(TriMemoActivity.class).setup().get();
	}

	private static int width() {
		// wid is a static field, so it is read from the class rather than from an instance.
		return Screen.get(TriMemoActivity.class, "wid");
	}

	@Test
	public void launcherIntentStartsTheMenu() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("zenvovex.games.trimemo");
		// The launcher activity is loaded by the class name in the manifest's intent, so the test
		// fails if the launcher is not the menu with these sprites attached to escena.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(type, launch).setup().get();

		Scene scene = Screen.get(menu, "escena");
		List<Entity> shown = Screen.get(scene, "mChildren");
		for (String name : new String[] {"fondo", "boton_classic", "boton_tri", "boton_c4", "boton_c6", "boton_t3", "boton_t6", "config"}) {
			assertTrue(name, shown.contains(Screen.get(menu, name)));
		}
	}

	@Test
	public void modeButtonsBringInTheirOwnSizeButtons() {
		TriMemoActivity menu = start();
		// 1.1 s lets the opening animations end before the taps.
		Screen.idle(1.1);
		// Index 1 of the jukebox's sounds is the one counted here; the stub Sound only counts its
		// plays.
		Sound slide = ((Sound[]) Screen.get(Screen.get(menu, "sonidos"), "sonido"))[1];
		Sprite c4 = Screen.get(menu, "boton_c4"), c6 = Screen.get(menu, "boton_c6");
		Sprite t3 = Screen.get(menu, "boton_t3"), t6 = Screen.get(menu, "boton_t6");

		Screen.tap(menu, Screen.<Sprite>get(menu, "boton_classic"));
		Screen.idle(0.6);
		// Shown size buttons rest at 60% of the width. Hidden ones sit at the full width, just off
		// the right edge.
		assertEquals(width() * 0.6f, c4.getX(), 0.01);
		assertEquals(width() * 0.6f, c6.getX(), 0.01);
		assertEquals(width(), t3.getX(), 0.01);
		assertEquals(width(), t6.getX(), 0.01);
		assertEquals(1, (int) Screen.get(slide, "mPlayCount"));

		// Tapping the mode that is already open moves nothing and plays no slide sound, so the
		// count stays 1.
		Screen.tap(menu, Screen.<Sprite>get(menu, "boton_classic"));
		Screen.idle(0.6);
		assertEquals(width() * 0.6f, c4.getX(), 0.01);
		assertEquals(1, (int) Screen.get(slide, "mPlayCount"));

		// Switching modes swaps both pairs of size buttons and plays the slide sound once more,
		// bringing the count to 2.
		Screen.tap(menu, Screen.<Sprite>get(menu, "boton_tri"));
		Screen.idle(0.6);
		assertEquals(width() * 0.6f, t3.getX(), 0.01);
		assertEquals(width() * 0.6f, t6.getX(), 0.01);
		assertEquals(width(), c4.getX(), 0.01);
		assertEquals(width(), c6.getX(), 0.01);
		assertEquals(2, (int) Screen.get(slide, "mPlayCount"));
	}

	@Test
	public void sizeButtonsStartTheGameWithSizeAndMode() {
		TriMemoActivity menu = start();
		String[] buttons = {"boton_c4", "boton_c6", "boton_t3", "boton_t6"};
		int[][] extras = {{4, 2}, {6, 2}, {3, 3}, {6, 3}};
		for (int i = 0; i < buttons.length; i++) {
			Screen.tap(menu, Screen.<Sprite>get(menu, buttons[i]));
			// getNextStartedActivity takes one intent off the queue, so each pass sees the intent
			// from its own tap.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(game.class.getName(), started.getComponent().getClassName());
			assertEquals(buttons[i], extras[i][0], started.getIntExtra("dificultad", 0));
			assertEquals(buttons[i], extras[i][1], started.getIntExtra("modo", 0));
		}
	}

	@Test
	public void soundIconSwitchesSoundAndMusicAndIsRemembered() {
		TriMemoActivity menu = start();
		Music music = Screen.get(Screen.get(menu, "sonidos"), "musica");
		assertTrue((boolean) Screen.get(music, "mPlaying"));

		Screen.tap(menu, Screen.<Sprite>get(menu, "config"));
		// Frame 1 of the icon marks sound off, and both preference flags turn false with it.
		assertEquals(1, (int) Screen.get(Screen.get(menu, "config"), "mCurrentTileIndex"));
		assertFalse((boolean) Screen.get(music, "mPlaying"));
		SharedPreferences config = menu.getSharedPreferences("config", 0);
		assertFalse(config.getBoolean("sonido", true));
		assertFalse(config.getBoolean("musica", true));

		// A fresh menu reads the saved flags, showing frame 1 with the music paused.
		TriMemoActivity again = start();
		Music musicAgain = Screen.get(Screen.get(again, "sonidos"), "musica");
		assertEquals(1, (int) Screen.get(Screen.get(again, "config"), "mCurrentTileIndex"));
		assertFalse((boolean) Screen.get(musicAgain, "mPlaying"));

		Screen.tap(again, Screen.<Sprite>get(again, "config"));
		assertEquals(0, (int) Screen.get(Screen.get(again, "config"), "mCurrentTileIndex"));
		assertTrue((boolean) Screen.get(musicAgain, "mPlaying"));
		assertTrue(config.getBoolean("sonido", false));
		assertTrue(config.getBoolean("musica", false));

		// onoffmusica(false) pauses the music directly.
		Screen.<jukebox>get(again, "sonidos").onoffmusica(false);
		assertFalse((boolean) Screen.get(musicAgain, "mPlaying"));
	}

	@Test
	public void backShowsTheInterstitialAndClosesTheMenu() {
		TriMemoActivity menu = start();
		// sShown is static and lasts across tests, so only its increase is checked. The stub
		// counts only after prepare, so the menu must prepare the interstitial first.
		int shown = Screen.get(Interstitial.class, "sShown");

		// Both the down and the up event are sent, since back is handled as a full key press.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertEquals(shown + 1, (int) Screen.get(Interstitial.class, "sShown"));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void menuBotonSlidesInToSixtyPercentAndOutToTheEdge() {
		TriMemoActivity menu = start();
		Sprite sprite = new Sprite(0, 100, Screen.get(menu, "boton_c4_region"), menu.getVertexBufferObjectManager());
		// With 300 as the edge, the slide-in stops at 0.6 × 300 = 180. Leaving goes back to 300 in
		// under 0.3 s, and y stays at 100 throughout.
		MenuBoton boton = new MenuBoton(sprite, 300, 400);
		boton.attach(Screen.<Scene>get(menu, "escena"));

		Screen.idle(0.6);
		assertEquals(180, sprite.getX(), 0.01);
		assertEquals(100, sprite.getY(), 0.01);
		boton.salir();
		Screen.idle(0.3);
		assertEquals(300, sprite.getX(), 0.01);
		assertEquals(100, sprite.getY(), 0.01);
		boton.entrar();
		Screen.idle(0.6);
		assertEquals(180, sprite.getX(), 0.01);
	}
}
