/*
 * Checks that NativeToast.makeText shows the text of a string resource as a toast, and that it
 * throws Resources.NotFoundException for an id with no resource.
 */
package ru.galbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;

import com.alrevel.batimaar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeToastTest {

    @Test
    public void showsStringResourceAndRejectsUnknownId() {
        Context context = RuntimeEnvironment.getApplication();
        NativeToast.makeText(context, R.string.app_name);
        // ShadowToast reads the text of the last toast shown, so this compares it with the
        // resolved string.
        assertEquals(context.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertThrows(Resources.NotFoundException.class, () -> NativeToast.makeText(context, 0x7f03ffff));
    }
}
