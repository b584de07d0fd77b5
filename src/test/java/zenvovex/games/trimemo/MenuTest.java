package zenvovex.games.trimemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void launcherIntentStartsTheMenu() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("zenvovex.games.trimemo");
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(type, launch).setup().get();

		Scene scene = Screen.get(menu, "escena");
		List<Entity> shown = Screen.get(scene, "mChildren");
		for (String name : new String[] {"fondo", "boton_classic", "boton_tri", "boton_c4", "boton_c6", "boton_t3", "boton_t6", "config"}) {
			assertTrue(name, shown.contains(Screen.get(menu, name)));
		}
	}
}
