/*
 * Robolectric tests of the game activity, started with the extras the menu sends: "dificultad"
 * sets the board's side and "modo" the tiles per group. The helpers read private fields through
 * Screen's reflection and tap tiles at their centres. Screen.idle then moves the engine's looper
 * time forward, so the half-second match and miss delays can be checked. The tests cover dealing,
 * picking, matching, missing, winning, the stored best time and sharing.
 */
package zenvovex.games.trimemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Starts the game as the menu does. */
	private static game start(int dif, int modo) {
		// The extra names must match the ones the menu sends; the MenuTest checks the same names.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), game.class)
				.putExtra("dificultad", dif).putExtra("modo", modo);
		// setup() runs create, start and resume, so the engine is already ticking when the test
		// gets the activity.
		return Robolectric.buildActivity(game.class, intent).setup().get();
	}

	/** The tiles of each group, by group number. */
	private static List<List<pieza>> groups(game g) {
		Map<Integer, List<pieza>> groups = new TreeMap<Integer, List<pieza>>();
		// Slots in piezas may be null and are skipped. The TreeMap orders groups by their number,
		// so groups(g).get(0) is the same group every time it is called.
		for (pieza tile : Screen.<pieza[]>get(g, "piezas")) {
			if (tile != null) {
				groups.computeIfAbsent(tile.getAsignado(), k -> new ArrayList<pieza>()).add(tile);
			}
		}
		return new ArrayList<List<pieza>>(groups.values());
	}

	private static void tap(game g, pieza tile) {
		Screen.tap(g, Screen.<Entity>get(tile, "rec"));
	}

	private static float face(pieza tile) {
		return Screen.<Sprite>get(tile, "grafico").getAlpha();
	}

	private static String text(game g, String name) {
		return Screen.<Text>get(g, name).getText().toString();
	}

	/**
	 * After each group the test idles 0.6 s, past the half-second in which taps are ignored after
	 * a match; without it the next group's taps would be lost.
	 */
	private static void win(game g) {
		for (List<pieza> group : groups(g)) {
			for (pieza tile : group) {
				tap(g, tile);
			}
			Screen.idle(0.6);
		}
	}

	@Test
	public void boardDealsHiddenGroupsOfOneImageEachAndTheClockCounts() throws Exception {
		// Each pair is {dificultad, modo}. For example {4, 2} gives 16 tiles in 8 pairs, {3, 3}
		// gives 9 tiles in 3 triples, and {6, 3} gives 36 tiles in 12 triples.
		for (int[] board : new int[][] {{4, 2}, {6, 2}, {3, 3}, {6, 3}}) {
			game g = start(board[0], board[1]);
			List<List<pieza>> groups = groups(g);
			assertEquals(board[0] * board[0] / board[1], groups.size());
			HashSet<Object> images = new HashSet<Object>();
			for (List<pieza> group : groups) {
				assertEquals(board[1], group.size());
				// Images are compared by their texture region: the same region throughout a group,
				// and no region shared by two groups.
				Object image = Screen.get(Screen.get(group.get(0), "grafico"), "mTextureRegion");
				assertTrue("an image in two groups", images.add(image));
				for (pieza tile : group) {
					assertEquals(image, Screen.get(Screen.get(tile, "grafico"), "mTextureRegion"));
					assertEquals(0, face(tile), 0);
				}
			}
			assertEquals("Errores: 0", text(g, "error"));
		}
		game g = start(4, 2);
		Thread.sleep(200);
		String before = text(g, "timeTexto");
		// The clock text has fixed-width digits, so a plain string compareTo orders later times
		// after earlier ones.
		assertTrue(before, before.matches("Time: \\d\\d:\\d\\d"));
		Thread.sleep(1100);
		assertTrue(text(g, "timeTexto").compareTo(before) > 0);
	}

	@Test
	public void pickShowsTheFaceOnceATurn() {
		game g = start(4, 2);
		pieza tile = groups(g).get(0).get(0);
		tap(g, tile);
		// A second tap on an open tile must not add it to tomados again.
		tap(g, tile);
		assertEquals(1, face(tile), 0);
		assertEquals(1, Screen.<List<?>>get(g, "tomados").size());
	}

	@Test
	public void matchedGroupFadesOutHalfASecondLaterAndTakesNoMoreTouches() {
		for (int[] board : new int[][] {{4, 2}, {3, 3}}) {
			game g = start(board[0], board[1]);
			List<List<pieza>> groups = groups(g);
			// Tapping every tile of one group, 2 or 3 taps, completes a match.
			for (pieza tile : groups.get(0)) {
				tap(g, tile);
			}
			pieza other = groups.get(1).get(0);
			tap(g, other);
			// This tap falls inside the half second after the match, so the other tile stays face
			// down.
			assertEquals("a tap in the half second", 0, face(other), 0);

			// 1.1 s covers the half-second delay plus the fade, after which the tile face and its
			// cover are both transparent.
			Screen.idle(1.1);
			for (pieza tile : groups.get(0)) {
				assertEquals(0, face(tile), 0);
				assertEquals(0, Screen.<Sprite>get(tile, "tapa").getAlpha(), 0);
				tap(g, tile);
				assertTrue(Screen.<List<?>>get(g, "tomados").isEmpty());
			}
			assertEquals("Errores: 0", text(g, "error"));
		}
	}

	@Test
	public void missCountsAnErrorAndHidesTheFacesHalfASecondLater() {
		for (int[] board : new int[][] {{4, 2}, {3, 3}}) {
			game g = start(board[0], board[1]);
			List<List<pieza>> groups = groups(g);
			// The test takes all but one tile of group 0 plus one tile of group 1, so the last tap
			// is the miss: 1+1 tiles for pairs and 2+1 for triples.
			List<pieza> picked = new ArrayList<pieza>(groups.get(0).subList(0, board[1] - 1));
			picked.add(groups.get(1).get(0));
			for (pieza tile : picked) {
				tap(g, tile);
			}
			assertEquals("Errores: 1", text(g, "error"));
			assertEquals(1, face(picked.get(0)), 0);

			// 0.6 s is just past the half-second delay, after which every picked face is hidden
			// again.
			Screen.idle(0.6);
			for (pieza tile : picked) {
				assertEquals(0, face(tile), 0);
			}
			// A hidden tile can be turned again, so the miss released it.
			tap(g, picked.get(0));
			assertEquals(1, face(picked.get(0)), 0);
		}
	}

	@Test
	public void winStopsTheClockShowsThePanelAndKeepsOnlyABetterTime() throws Exception {
		game g = start(4, 2);
		win(g);
		Sprite panel = Screen.get(g, "gane");
		// The win panel at 0,0 marks it as shown.
		assertEquals(0, panel.getX(), 0);
		assertEquals(0, panel.getY(), 0);
		String time = text(g, "timeTexto");
		assertEquals(time, text(g, "ganetiempo"));
		assertTrue(Screen.<Text>get(g, "ganetexto").isVisible());
		// After a 4,2 game the best time is stored under key "24" of the "config" preferences,
		// equal to the stopped clock.
		assertEquals(time, g.getSharedPreferences("config", 0).getString("24", null));
		Thread.sleep(1100);
		assertEquals(time, text(g, "timeTexto"));

		// A stored record of "Time: 00:00" cannot be beaten. The panel still shows, but ganetexto
		// stays hidden and the record is kept.
		g.getSharedPreferences("config", 0).edit().putString("33", "Time: 00:00").commit();
		game slower = start(3, 3);
		win(slower);
		assertEquals(0, Screen.<Sprite>get(slower, "gane").getX(), 0);
		assertFalse(Screen.<Text>get(slower, "ganetexto").isVisible());
		assertEquals("Time: 00:00", g.getSharedPreferences("config", 0).getString("33", null));
	}

	@Test
	public void tapOnTheWinPanelClosesTheGame() {
		game g = start(3, 3);
		win(g);
		assertFalse(g.isFinishing());
		Screen.tap(g, Screen.<Sprite>get(g, "gane"));
		assertTrue(g.isFinishing());
	}

	@Test
	public void shareButtonSignsInAndShowsTheRecordPostAtOnce() {
		game g = start(4, 2);
		win(g);
		Sprite share = Screen.get(g, "botonface");

		Screen.tap(g, share);
		// The stub session opens at once, so the feed dialog follows in the same tap.
		assertTrue(Session.getActiveSession().isOpened());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof WebDialog);
		assertTrue(dialog.isShowing());
		TextView post = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// The stub user's first name is the system property user.name. The post's first line is
		// name, game mode, board and time.
		String name = System.getProperty("user.name") + " has a new record in Trimemox! - Classic 4X4 \u00a1\u00a1 "
				+ Screen.<clock>get(g, "time").getTime() + " !!";
		assertEquals(name, post.getText().toString().split("\n")[0]);
		assertFalse(g.isFinishing());

		// A second tap opens another dialog instead of reusing the first, so two have been shown.
		Screen.tap(g, share);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
