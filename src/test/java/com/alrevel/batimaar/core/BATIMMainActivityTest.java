/*
 * Robolectric tests for the two buttons of the alert that BATIMMainActivity.showAlert builds. The
 * positive button must open the given link and finish the activity, and the negative one must only
 * finish it.
 */
package com.alrevel.batimaar.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BATIMMainActivityTest {

    private static final String STORE_URL = "market://details?id=com.alrevel.batimaar";

    /**
     * Shows the alert with STORE_URL as its link, clicks the button given by which, and idles the
     * main looper so work posted by the click runs before the checks.
     */
    private BATIMMainActivity clickAlertButton(int which) {
        BATIMMainActivity activity = Robolectric.setupActivity(BATIMMainActivity.class);
        activity.showAlert("Update", "A new version is out", "Store", "Later", STORE_URL);
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void positiveButtonOpensStoreAndFinishes() {
        BATIMMainActivity activity = clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE_URL, started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void negativeButtonFinishesWithoutOpeningStore() {
        BATIMMainActivity activity = clickAlertButton(DialogInterface.BUTTON_NEGATIVE);
        // No started intent means the store link was not opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
