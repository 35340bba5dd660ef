/*
 * Opens WebSayfa for entries of category 1 and checks its title, body, position header, steps to
 * neighbouring entries and copy button. The last test leaves the network on and follows the path
 * through Ads. The entry helper passes gorev direktiklama together with the string extras a list
 * tap would give.
 */
package com.lanbenix.morninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The entry screen, copy and the ad screen on the way to an entry. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreenTest {

    private static Activity entry(String sirano) {
        // adet 22 sets the upper end of the position header and the point at which the next button
        // hides.
        return Screens.open(WebSayfa.class, "katid", "1", "adet", "22", "sirano", sirano, "gorev", "direktiklama");
    }

    @Test
    public void anEntryShowsItsTitleBodyAndPlaceAndStepsToItsNeighbours() {
        // Offline, next and previous open the neighbouring entry directly.
        Screens.offline();
        Activity first = entry("1");
        assertEquals("Morning Routines : 1 | 1", ((TextView) first.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Wake at one time. The same hour every day sets your body clock.",
                ((TextView) first.findViewById(R.id.detay)).getText().toString().trim());
        assertEquals("( 1 / 22 )", EntryListTest.header(first));
        // The first entry hides butond (previous); the last one hides butonc (next).
        assertEquals(View.INVISIBLE, first.findViewById(R.id.butond).getVisibility());

        Screens.tap(first, R.id.butonc);
        Activity second = Screens.follow(first);
        assertEquals("( 2 / 22 )", EntryListTest.header(second));
        Screens.tap(second, R.id.butond);
        assertEquals("( 1 / 22 )", EntryListTest.header(Screens.follow(second)));

        Activity last = entry("22");
        assertEquals(View.INVISIBLE, last.findViewById(R.id.butonc).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.butond).getVisibility());
        // Both butona and back close the entry screen.
        Screens.tap(last, R.id.butona);
        assertTrue(last.isFinishing());
        Activity other = entry("5");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void copyPutsTheShownTextOnTheClipboard() {
        Activity shown = entry("3");
        // butonf copies the body exactly as shown, and a toast confirms it.
        Screens.tap(shown, R.id.butonf);
        ClipboardManager clipboard = (ClipboardManager) shown.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((TextView) shown.findViewById(R.id.detay)).getText().toString(), clipboard.getText().toString());
        assertTrue(clipboard.getText().toString().contains("Open the curtains."));
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsThroughTheAdScreenEndOnTheEntryAskedFor() {
        // Without Screens.offline, stepping on from entry 15 goes through Ads, which passes its
        // extras on, so the entry that follows is 16.
        Activity fifteenth = entry("15");
        Screens.tap(fifteenth, R.id.butonc);
        Activity ad = Screens.follow(fifteenth);
        assertEquals(Ads.class, ad.getClass());
        Activity sixteenth = Screens.follow(ad);
        assertEquals("Morning Routines : 1 | 16", ((TextView) sixteenth.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("( 16 / 22 )", EntryListTest.header(sixteenth));

        // The first match for Wake is entry 1 of category 1. After Ads it still shows yazi4, the
        // header for entries reached from search.
        Activity results = Screens.open(AraGenel.class, "ara", "Wake");
        Screens.tapRow(results, 0);
        Activity searchAd = Screens.follow(results);
        assertEquals(Ads.class, searchAd.getClass());
        Activity found = Screens.follow(searchAd);
        assertEquals(found.getString(R.string.yazi4), EntryListTest.header(found));
        assertEquals("Morning Routines : 1 | 1", ((TextView) found.findViewById(R.id.textTitle)).getText().toString());
    }
}
