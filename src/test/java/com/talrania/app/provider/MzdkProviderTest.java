/*
 * Runs MzdkProvider under Robolectric and works through a ContentResolver: search history and
 * browsed-goods history are inserted, queried and deleted through their content URIs, and the
 * results are read with column(). Two tests go to the database directly instead, one writing a
 * version-1 table before the provider first opens the database and one checking the helper's
 * version and tables.
 */
package com.talrania.app.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MzdkProviderTest {

    /**
     * Resolver of the Robolectric application; calls to DatabaseConstants.AUTHORITY reach the
     * provider registered in setUp.
     */
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // The provider must be registered before any resolver call, or URIs under the authority
        // would have no provider to reach.
        Robolectric.setupContentProvider(MzdkProvider.class, DatabaseConstants.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Inserts a search row holding only its text, as the search box would.
     */
    private void search(String text) {
        ContentValues cv = new ContentValues();
        cv.put(DatabaseConstants.Search.TEXT, text);
        resolver.insert(DatabaseConstants.Search.CONTENT_URI, cv);
    }

    /**
     * Reads one column from every row in cursor order and closes the cursor, so callers must not
     * use it afterwards.
     */
    private List<String> column(Cursor cursor, String name) {
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex(name)));
        }
        cursor.close();
        return list;
    }

    @Test
    public void searchHistoryIsNewestFirstWithoutDuplicates() {
        // The repeated text is inserted last, so its row must end up newest.
        search("面膜");
        search("口红");
        search("面膜");
        Cursor cursor = resolver.query(DatabaseConstants.Search.CONTENT_URI, null, null, null, "_id DESC");
        List<String> texts = column(cursor, DatabaseConstants.Search.TEXT);
        // Inserting "face mask", "lipstick", "face mask" leaves two rows, and with "_id DESC" the
        // mask comes first, so the repeat counts as the newest search rather than keeping its
        // first place.
        assertEquals(2, texts.size());
        assertEquals("面膜", texts.get(0));
        assertEquals("口红", texts.get(1));
    }

    @Test
    public void clearingDeletesAllSearches() {
        search("a");
        search("b");
        // A delete with no selection clears the table and reports how many rows it removed: two.
        assertEquals(2, resolver.delete(DatabaseConstants.Search.CONTENT_URI, null, null));
        Cursor cursor = resolver.query(DatabaseConstants.Search.CONTENT_URI, null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    /**
     * Fills every goods column, with NUM_ID derived from the id and time as a string.
     */
    private void browse(String id, String title, String time) {
        ContentValues cv = new ContentValues();
        cv.put(DatabaseConstants.GoodHistory.ID, id);
        cv.put(DatabaseConstants.GoodHistory.NUM_ID, "n" + id);
        cv.put(DatabaseConstants.GoodHistory.TITLE, title);
        cv.put(DatabaseConstants.GoodHistory.MAIN_PIC_URL, "https://img.shop.example/" + id + ".jpg");
        cv.put(DatabaseConstants.GoodHistory.PRICE, "9.90");
        cv.put(DatabaseConstants.GoodHistory.MINVIPPRICE, "8.00");
        cv.put(DatabaseConstants.GoodHistory.TIME, time);
        resolver.insert(DatabaseConstants.GoodHistory.CONTENT_URI, cv);
    }

    @Test
    public void browseHistoryKeepsOneRowPerGoodsNewestFirst() {
        // Goods "1" is browsed at times 100 and 300 and goods "2" at 200.
        browse("1", "洗面奶", "100");
        browse("2", "面霜", "200");
        browse("1", "洗面奶", "300");
        Cursor cursor = resolver.query(DatabaseConstants.GoodHistory.CONTENT_URI, null, null, null, "time desc");
        List<String> titles = column(cursor, DatabaseConstants.GoodHistory.TITLE);
        // Two rows means the second visit to goods "1" did not add a row; its title sorting first
        // under "time desc" means the row kept carries time 300, since the other row has 200.
        assertEquals(2, titles.size());
        assertEquals("洗面奶", titles.get(0));
    }

    @Test
    public void browseHistoryRowIsDeletedById() {
        browse("1", "洗面奶", "100");
        browse("2", "面霜", "200");
        // The selection matches the goods id column, not _id, and removes just goods "1".
        assertEquals(1, resolver.delete(DatabaseConstants.GoodHistory.CONTENT_URI, "id = ?", new String[]{"1"}));
        Cursor cursor = resolver.query(DatabaseConstants.GoodHistory.CONTENT_URI, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void browseHistoryIsKeptAfterUpgradeFromVersionOne() {
        // Creates the database file before the provider opens it, with the version-1 goods table
        // that has no time column.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase(MzdkDatabaseHelper.DATABASE_NAME, 0, null);
        old.execSQL("CREATE TABLE goodHistory (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, id TEXT UNIQUE NOT NULL,"
                + " numId TEXT NOT NULL, title TEXT NOT NULL, mainPicUrl TEXT NOT NULL, marketPrice TEXT, price TEXT NOT NULL,"
                + " isMix TEXT, sync1 TEXT, sync2 TEXT)");
        // Marking the file as version 1 makes the helper run its upgrade when the provider opens
        // it.
        old.setVersion(1);
        old.close();

        browse("1", "洗面奶", "100");
        Cursor cursor = resolver.query(DatabaseConstants.GoodHistory.CONTENT_URI, null, null, null, null);
        // Reading back time "100" shows the upgrade added the time column and a new row can be
        // stored in it.
        assertEquals(Arrays.asList("100"), column(cursor, DatabaseConstants.GoodHistory.TIME));
    }

    @Test
    public void helperIsVersionFiveWithBothTables() {
        MzdkDatabaseHelper helper = new MzdkDatabaseHelper(RuntimeEnvironment.getApplication());
        // Opening the database makes the helper create or upgrade it, so version 5 and both tables
        // must be present.
        assertEquals(5, helper.getReadableDatabase().getVersion());
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = ? ORDER BY name", new String[]{"table"});
        List<String> tables = column(cursor, "name");
        assertEquals(true, tables.contains(DatabaseConstants.Search.TABLE_NAME));
        assertEquals(true, tables.contains(DatabaseConstants.GoodHistory.TABLE_NAME));
        helper.close();
    }
}
