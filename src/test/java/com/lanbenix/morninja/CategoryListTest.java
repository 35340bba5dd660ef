/*
 * Drives the main category list and the general search results, checking the intent each tap
 * starts, the dialogs and toasts shown, and the share and banner setup that the list screens have
 * in common. Screens opens each screen with string extras and follows the intents it starts.
 * dialogText reads from whichever dialog was shown last, and EntryListTest uses it too.
 */
package com.lanbenix.morninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.database.DatabaseHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, search all, share, exit and the banners. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    @Test
    public void aTappedCategoryOpensItsFirstPage() {
        // Three rows, one for each category in the shipped data.
        AnaAk main = Screens.open(AnaAk.class);
        assertEquals("Morninja", ((TextView) main.findViewById(R.id.header_text)).getText().toString());
        assertEquals(3, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());

        // The first row is category 1. Its 22 entries at 20 to a page give the two pages expected
        // in sonsayfa, and the list opens at page 1.
        Screens.tapRow(main, 0);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(AltAk.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("itemid"));
        assertEquals("Morning Routines", list.getStringExtra("itemisim"));
        assertEquals("22", list.getStringExtra("adet"));
        assertEquals("1", list.getStringExtra("sayfano"));
        assertEquals("2", list.getStringExtra("sonsayfa"));
    }

    @Test
    public void searchAllListsMatchesFromEveryCategoryAndOpensOne() {
        // With no active network, tapping a result is expected to open WebSayfa directly. Without
        // Screens.offline, EntryScreenTest sees the Ads screen in between.
        Screens.offline();
        AnaAk main = Screens.open(AnaAk.class);
        Screens.tap(main, R.id.butone);
        assertEquals(main.getString(R.string.yazi5), dialogText(androidx.appcompat.R.id.alertTitle));
        // An empty keyword only raises a toast, and the dialog can be opened again.
        Screens.answer("");
        assertEquals("You did not enter a keyword!", ShadowToast.getTextOfLatestToast());

        Screens.tap(main, R.id.butone);
        Screens.answer("water");
        Activity results = Screens.follow(main);
        ListView list = results.findViewById(R.id.listView);
        // Four rows, as many as DatabaseHelper.search returns for the same word across all
        // categories.
        assertEquals(4, list.getAdapter().getCount());
        View last = list.getAdapter().getView(3, null, list);
        // The last row shows 3 in degera, the category of the last match in katid order.
        assertEquals("3", ((TextView) last.findViewById(R.id.degera)).getText().toString());
        assertEquals("4", ((TextView) last.findViewById(R.id.degerb)).getText().toString());

        // Row 1 opens entry 9 of category 1. An entry reached from search shows yazi4 as its
        // header and hides the three buttons that step and jump between entries.
        Screens.tapRow(results, 1);
        Activity entry = Screens.follow(results);
        assertEquals("Morning Routines : 1 | 9", ((TextView) entry.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(entry.getString(R.string.yazi4), ((TextView) entry.findViewById(R.id.header_text)).getText().toString());
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.butonc).getVisibility());
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.butond).getVisibility());
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.butone).getVisibility());

        // Back from the results starts the main screen.
        results.onBackPressed();
        assertEquals(AnaAk.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndOpensTheMainScreen() {
        // A search with no match toasts yazi7 and starts the main screen on its own.
        Activity results = Screens.open(AraGenel.class, "ara", "no such words");
        assertEquals(results.getString(R.string.yazi7), ShadowToast.getTextOfLatestToast());
        assertEquals(AnaAk.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyListScreenSharesTheStoreAddress() {
        // Each of these four list screens sends the store address as shared text from butonb.
        Activity[] screens = {
                Screens.open(AnaAk.class),
                Screens.open(AltAk.class, "itemid", "2", "itemisim", "Breakfast Ideas", "adet", "4", "sayfano", "1", "sonsayfa", "1"),
                Screens.open(AraGenel.class, "ara", "water"),
                Screens.open(AraSure.class, "katid", "1", "adet", "22", "ara", "water") };
        for (Activity screen : screens) {
            Screens.tap(screen, R.id.butonb);
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.lanbenix.morninja",
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void backAsksBeforeExitingAndNoStays() {
        AnaAk main = Screens.open(AnaAk.class);
        // Back on the main screen asks first; idling the looper lets the dialog show before its
        // text is read.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.yazi1), dialogText(android.R.id.message));
        assertEquals(main.getString(R.string.yazi2), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // The negative button closes the dialog and leaves the main screen running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void everyScreenShowsTheStoredBannerAtTheBannersHeight() throws Exception {
        // Distinct ids are stored first, so the AdView's unit id can only have come from the
        // reklam row.
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.createDatabase();
        database.updateAdIds("stored-banner", "stored-kare", "stored-gecis");
        Activity[] screens = {
                Screens.open(AnaAk.class),
                Screens.open(AltAk.class, "itemid", "2", "itemisim", "Breakfast Ideas", "adet", "4", "sayfano", "1", "sonsayfa", "1"),
                Screens.open(AraGenel.class, "ara", "water"),
                Screens.open(AraSure.class, "katid", "1", "adet", "22", "ara", "water"),
                Screens.open(WebSayfa.class, "katid", "2", "adet", "4", "sirano", "1", "gorev", "direktiklama") };
        for (Activity screen : screens) {
            RelativeLayout adMobView = screen.findViewById(R.id.adMobView);
            // The banner container takes the standard banner height at this screen's density, and
            // its first child is the AdView.
            assertEquals(AdSize.BANNER.getHeightInPixels(screen), adMobView.getLayoutParams().height);
            assertTrue(adMobView.getChildAt(0) instanceof AdView);
            assertEquals("stored-banner", ((AdView) adMobView.getChildAt(0)).getAdUnitId());
        }
    }

    /**
     * Reads a text view by id from the dialog shown last.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
