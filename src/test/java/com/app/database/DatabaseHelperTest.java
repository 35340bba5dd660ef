/*
 * Checks DatabaseHelper's queries against the data that createDatabase loads from the shipped
 * script: paging, the search across all categories, the search inside one, and the ad id row. The
 * @Before method gives each test a helper over that data. The column numbers read below follow the
 * madde layout _id, katid, sira, detay and the reklam layout _id, banner, kare, gecis.
 */
package com.app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the lists, entries, searches and ad ids rest on, over the shipped data. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper database;

    @Before
    public void create() throws Exception {
        database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Runs the script only when the database file does not exist yet; otherwise the stored
        // rows stay as they are.
        database.createDatabase();
    }

    @Test
    public void aPageHolds20EntriesFromItsOffsetAndTheLastPageTheRest() {
        // Category 1 holds 22 entries, so with 20 to a page, offset 0 gives sira 1 to 20 and
        // offset 20 gives only 21 and 22.
        Cursor first = database.getCategoryItemsPage(1, 0);
        assertEquals(20, first.getCount());
        first.moveToFirst();
        assertEquals(1, first.getInt(2));
        first.moveToLast();
        assertEquals(20, first.getInt(2));

        Cursor last = database.getCategoryItemsPage(1, 20);
        assertEquals(2, last.getCount());
        last.moveToFirst();
        assertEquals(21, last.getInt(2));
        assertEquals(22, database.getCategoryItems(1).getCount());
    }

    @Test
    public void searchFindsBodyTextInEveryCategoryAndSearchInCategoryOnlyInsideOne() {
        // The matches come in katid order, then sira, so the last one belongs to category 3.
        Cursor all = database.search("water");
        assertEquals(4, all.getCount());
        all.moveToLast();
        assertEquals(3, all.getInt(1));

        Cursor inside = database.searchInCategory(2, "water");
        assertEquals(1, inside.getCount());
        inside.moveToFirst();
        assertEquals(2, inside.getInt(1));
        assertEquals(4, inside.getInt(2));
        assertEquals(0, database.searchInCategory(2, "Push-ups").getCount());
    }

    @Test
    public void updatedAdIdsAreReadBackAndASecondCreateKeepsThem() throws Exception {
        // The second helper's createDatabase finds the file already there and returns early, so
        // the updated ids must still be read back.
        database.updateAdIds("banner", "kare", "gecis");
        DatabaseHelper again = new DatabaseHelper(RuntimeEnvironment.getApplication());
        again.createDatabase();
        Cursor ids = again.getAdIds();
        ids.moveToFirst();
        assertEquals("banner", ids.getString(1));
        assertEquals("kare", ids.getString(2));
        assertEquals("gecis", ids.getString(3));
    }
}
