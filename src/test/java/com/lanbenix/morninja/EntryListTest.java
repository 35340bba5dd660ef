/*
 * Checks the paged entry list of one category, search inside it and the jump dialog. Most steps
 * start from page 1 of category 1, whose 22 entries fill two pages. Every test goes offline first
 * so that taps lead straight to entries. Moving to another page finishes the current list and
 * starts a new one. header reads the header text and is shared with EntryScreenTest.
 */
package com.lanbenix.morninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The paged entry list, search in a category and the jump dialog. */
@RunWith(RobolectricTestRunner.class)
public class EntryListTest {

    @Before
    public void goOffline() {
        // With no active network, entries open without the Ads screen in between.
        Screens.offline();
    }

    private static Activity firstPage() {
        // All extras are strings; sonsayfa 2 is the last page for 22 entries at 20 to a page.
        return Screens.open(AltAk.class,
                "itemid", "1", "itemisim", "Morning Routines", "adet", "22", "sayfano", "1", "sonsayfa", "2");
    }

    @Test
    public void pagesStepForwardAndBackWithTheirButtonsHiddenAtTheEnds() {
        Activity first = firstPage();
        // The header holds only the page part, with a leading space.
        assertEquals(" (1/2)", header(first));
        assertEquals(20, ((ListView) first.findViewById(R.id.listView)).getAdapter().getCount());
        // butond steps back and butonc forward, and the first page hides butond.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.butond).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.butonc).getVisibility());

        // The next page replaces this list rather than opening on top of it.
        Screens.tap(first, R.id.butonc);
        assertTrue(first.isFinishing());
        Activity second = Screens.follow(first);
        assertEquals(" (2/2)", header(second));
        ListView list = second.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Page 2 begins at entry 21; here each row is itself a TextView.
        assertEquals("21", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.butonc).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.butond).getVisibility());

        // Row 1 of page 2 is entry (2 - 1) * 20 + 2 = 22.
        Screens.tapRow(second, 1);
        Intent entry = shadowOf(second).getNextStartedActivity();
        assertEquals(WebSayfa.class.getName(), entry.getComponent().getClassName());
        assertEquals("22", entry.getStringExtra("sirano"));

        Screens.tap(second, R.id.butond);
        assertEquals(" (1/2)", header(Screens.follow(second)));
        // butona closes the list.
        Screens.tap(second, R.id.butona);
        assertTrue(second.isFinishing());
    }

    @Test
    public void searchInACategoryListsItsMatchesOnly() {
        Activity list = firstPage();
        // butone opens the search dialog for this category only.
        Screens.tap(list, R.id.butone);
        assertEquals(list.getString(R.string.yazi6), CategoryListTest.dialogText(androidx.appcompat.R.id.alertTitle));
        Screens.answer("");
        assertEquals("You did not enter a keyword!", ShadowToast.getTextOfLatestToast());

        Screens.tap(list, R.id.butone);
        Screens.answer("water");
        Activity results = Screens.follow(list);
        // Two of the four matches for water lie in category 1.
        assertEquals(2, ((ListView) results.findViewById(R.id.listView)).getAdapter().getCount());
        Screens.tapRow(results, 1);
        Activity entry = Screens.follow(results);
        assertEquals("Morning Routines : 1 | 9", ((TextView) entry.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(entry.getString(R.string.yazi4), header(entry));

        // Category 2 has no Push-ups entry, so this screen toasts yazi7 and finishes itself.
        Activity none = Screens.open(AraSure.class, "katid", "2", "adet", "4", "ara", "Push-ups");
        assertEquals(none.getString(R.string.yazi7), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void theJumpDialogOpensTheNumberedEntryWithinTheCount() {
        Activity list = firstPage();
        // butonf opens the jump dialog, titled with the category name and showing the valid range
        // 1 to adet.
        Screens.tap(list, R.id.butonf);
        assertEquals("Morning Routines", CategoryListTest.dialogText(androidx.appcompat.R.id.alertTitle));
        assertEquals("1 - 22", CategoryListTest.dialogText(android.R.id.message));
        Screens.answer("");
        assertEquals("You did not enter a number!", ShadowToast.getTextOfLatestToast());
        Screens.tap(list, R.id.butonf);
        // 23 is one past adet 22, so only a toast shows and nothing is started.
        Screens.answer("23");
        assertEquals("Max. : 22", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        Screens.tap(list, R.id.butonf);
        // A number in range finishes the list and opens that entry.
        Screens.answer("7");
        assertTrue(list.isFinishing());
        Activity entry = Screens.follow(list);
        assertEquals("( 7 / 22 )", header(entry));

        // On the entry screen the jump dialog comes from butone and is titled with the app name
        // instead of the category.
        Screens.tap(entry, R.id.butone);
        assertEquals("Morninja", CategoryListTest.dialogText(androidx.appcompat.R.id.alertTitle));
        assertEquals("1 - 22", CategoryListTest.dialogText(android.R.id.message));
        Screens.answer("12");
        assertEquals("Morning Routines : 1 | 12",
                ((TextView) Screens.follow(entry).findViewById(R.id.textTitle)).getText().toString());
    }

    static String header(Activity screen) {
        return ((TextView) screen.findViewById(R.id.header_text)).getText().toString();
    }
}
