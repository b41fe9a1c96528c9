/*
 * Robolectric tests for ExistsInArray and for the first-start unpacking in MainActivity, which
 * they drive by creating BATIMMainActivity. Each test first resets MainActivity's private counter,
 * because unZipIt only extracts while that counter is exactly 1.
 */
package ru.galbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.alrevel.batimaar.core.BATIMMainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void newProcess() throws Exception {
        // Sets the static counter back to 0 by reflection, as a fresh process would have it.
        Field initCount = MainActivity.class.getDeclaredField("initCount");
        initCount.setAccessible(true);
        initCount.setInt(null, 0);
    }

    @Test
    public void firstStartUnpacksBundledDataKeepingFolders() throws Exception {
        // Gives the shadow environment an external storage folder, which the pdata archive is
        // written under.
        ShadowEnvironment.addExternalDir("sdcard");
        BATIMMainActivity activity = Robolectric.buildActivity(BATIMMainActivity.class).create().get();

        assertEquals("obb data", Files.readString(new File(activity.getObbDir(), "main.obb").toPath()));
        assertEquals("level one", Files.readString(new File(activity.getObbDir(), "levels/one.dat").toPath()));
        File pdata = new File(Environment.getExternalStorageDirectory(), "Android/data/com.alrevel.batimaar");
        assertEquals("save data", Files.readString(new File(pdata, "save.dat").toPath()));
        assertEquals("slot one", Files.readString(new File(pdata, "slots/slot1.dat").toPath()));
        assertTrue(activity.getSharedPreferences("galbevik", Context.MODE_PRIVATE).getBoolean("notfirst", false));
    }

    @Test
    public void failedFirstStartIsRetriedOnNextStart() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // A plain file named levels in the OBB folder stops the levels folder from being made, so
        // writing levels/one.dat fails and the flag stays false.
        File blocker = new File(RuntimeEnvironment.getApplication().getObbDir(), "levels");
        blocker.createNewFile();
        Robolectric.buildActivity(BATIMMainActivity.class).create();
        blocker.delete();
        // Without this reset the counter would reach 2 and the retry would throw in unZipIt.
        newProcess();
        Robolectric.buildActivity(BATIMMainActivity.class).create();
        assertEquals("level one", Files.readString(new File(blocker, "one.dat").toPath()));
    }

    @Test
    public void existsInArrayMatchesBySubstring() {
        assertTrue(MainActivity.ExistsInArray(new String[] {"images", "main.obb"}, "obb"));
        // No element contains "sdata", so the search gives false even though other names are
        // present.
        assertFalse(MainActivity.ExistsInArray(new String[] {"images", "obb"}, "sdata"));
    }
}
