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

/** Jobs 3, 6 and 7: the paged entry list, search in a category and the jump dialog. */
@RunWith(RobolectricTestRunner.class)
public class EntryListTest {

    @Before
    public void goOffline() {
        JobSupport.offline();
    }

    private static Activity firstPage() {
        return JobSupport.open(AltAk.class,
                "itemid", "1", "itemisim", "Morning Routines", "adet", "22", "sayfano", "1", "sonsayfa", "2");
    }

    @Test
    public void pagesStepForwardAndBackWithTheirButtonsHiddenAtTheEnds() {
        Activity first = firstPage();
        assertEquals(" (1/2)", header(first));
        assertEquals(20, ((ListView) first.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.butond).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.butonc).getVisibility());

        JobSupport.tap(first, R.id.butonc);
        assertTrue(first.isFinishing());
        Activity second = JobSupport.follow(first);
        assertEquals(" (2/2)", header(second));
        ListView list = second.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("21", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.butonc).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.butond).getVisibility());

        JobSupport.tapRow(second, 1);
        Intent entry = shadowOf(second).getNextStartedActivity();
        assertEquals(WebSayfa.class.getName(), entry.getComponent().getClassName());
        assertEquals("22", entry.getStringExtra("sirano"));

        JobSupport.tap(second, R.id.butond);
        assertEquals(" (1/2)", header(JobSupport.follow(second)));
        JobSupport.tap(second, R.id.butona);
        assertTrue(second.isFinishing());
    }

    @Test
    public void searchInACategoryListsItsMatchesOnly() {
        Activity list = firstPage();
        JobSupport.tap(list, R.id.butone);
        assertEquals(list.getString(R.string.yazi6), CategoryListTest.dialogText(androidx.appcompat.R.id.alertTitle));
        JobSupport.answer("");
        assertEquals("You did not enter a keyword!", ShadowToast.getTextOfLatestToast());

        JobSupport.tap(list, R.id.butone);
        JobSupport.answer("water");
        Activity results = JobSupport.follow(list);
        assertEquals(2, ((ListView) results.findViewById(R.id.listView)).getAdapter().getCount());
        JobSupport.tapRow(results, 1);
        Activity entry = JobSupport.follow(results);
        assertEquals("Morning Routines : 1 | 9", ((TextView) entry.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(entry.getString(R.string.yazi4), header(entry));

        Activity none = JobSupport.open(AraSure.class, "katid", "2", "adet", "4", "ara", "Push-ups");
        assertEquals(none.getString(R.string.yazi7), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void theJumpDialogOpensTheNumberedEntryWithinTheCount() {
        Activity list = firstPage();
        JobSupport.tap(list, R.id.butonf);
        assertEquals("Morning Routines", CategoryListTest.dialogText(androidx.appcompat.R.id.alertTitle));
        assertEquals("1 - 22", CategoryListTest.dialogText(android.R.id.message));
        JobSupport.answer("");
        assertEquals("You did not enter a number!", ShadowToast.getTextOfLatestToast());
        JobSupport.tap(list, R.id.butonf);
        JobSupport.answer("23");
        assertEquals("Max. : 22", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        JobSupport.tap(list, R.id.butonf);
        JobSupport.answer("7");
        assertTrue(list.isFinishing());
        Activity entry = JobSupport.follow(list);
        assertEquals("( 7 / 22 )", header(entry));

        JobSupport.tap(entry, R.id.butone);
        assertEquals("Morninja", CategoryListTest.dialogText(androidx.appcompat.R.id.alertTitle));
        assertEquals("1 - 22", CategoryListTest.dialogText(android.R.id.message));
        JobSupport.answer("12");
        assertEquals("Morning Routines : 1 | 12",
                ((TextView) JobSupport.follow(entry).findViewById(R.id.textTitle)).getText().toString());
    }

    static String header(Activity screen) {
        return ((TextView) screen.findViewById(R.id.header_text)).getText().toString();
    }
}
