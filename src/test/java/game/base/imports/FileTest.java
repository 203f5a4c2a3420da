/*
 * Checks the File helper under Robolectric: writing, appending, reading and deleting in storage,
 * and that Get prefers an asset over a stored file of the same name.
 */
package game.base.imports;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileTest {

	@Before
	public void setActivity() {
		// The static activity is set before every test, so File's static calls have a context.
		File.activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void writesAddsReadsAndDeletesInExternalStorage() {
		// The written text holds a NUL character, which must survive the round trip.
		File file = File.Open("save.txt").Write("level 3\0").Add(", gold 20");
		assertEquals("level 3\0, gold 20", File.Get("save.txt", "UTF-8"));

		assertTrue(file.Delete());
		assertNull(File.Get("save.txt", "UTF-8"));
		assertNull(File.LoadFromAssets("save.txt"));
		assertNull(File.LoadFromStorage("save.txt"));
	}

	@Test
	public void getReadsTheAssetBeforeStorage() {
		File.Open("ini.txt").Write("2");
		assertEquals("1", File.Get("ini.txt", "UTF-8"));
		assertEquals("file:///android_asset/ini.txt", File.ParseAssetsUri("ini.txt").toString());
	}
}
