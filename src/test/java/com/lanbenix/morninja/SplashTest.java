/*
 * Checks the splash screen: back skips its wait and opens the main screen once, and its timer
 * thread writes the built-in ad unit ids into the reklam row. Ids that are already stored are
 * kept. Each test starts offline.
 */
package com.lanbenix.morninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.KeyEvent;

import com.app.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash screen and the ad ids it stores. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void goOffline() {
        Screens.offline();
    }

    @Test
    public void backSkipsTheWaitOnceAndTheTimerStoresTheBuiltInAdIds() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Back opens the main screen at once, before the timer ends.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(AnaAk.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Finds Splash's timer threads by their class being nested in Splash and waits up to five
        // seconds for each one to end.
        for (Thread timer : Thread.getAllStackTraces().keySet()) {
            if (timer.getClass().getEnclosingClass() == Splash.class) {
                timer.join(5000);
            }
        }
        // The first check already took back's intent off the queue, so any intent found here would
        // come from the timer.
        assertNull("the timer opened the main screen again", shadowOf(splash).getNextStartedActivity());
        Cursor ids = new DatabaseHelper(splash).getAdIds();
        ids.moveToFirst();
        // The reklam columns are _id, banner, kare, gecis.
        assertEquals(splash.getString(R.string.banner_ad_unit_id), ids.getString(1));
        assertEquals(splash.getString(R.string.kare_ad_unit_id), ids.getString(2));
        assertEquals(splash.getString(R.string.interstitial_unit_id), ids.getString(3));
    }

    @Test
    public void aStoredBannerIdIsKept() throws Exception {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.createDatabase();
        // The ids are written before the splash starts, so its timer finds them in place.
        database.updateAdIds("stored-banner", "stored-kare", "stored-gecis");

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // awaitStart polls because the main screen is started from the timer thread.
        assertEquals(AnaAk.class.getName(), Screens.awaitStart(splash).getComponent().getClassName());
        Cursor ids = database.getAdIds();
        ids.moveToFirst();
        assertEquals("stored-banner", ids.getString(1));
        assertEquals("stored-gecis", ids.getString(3));
    }
}
