/*
 * Creates and migrates the SQLite database Words.db, which holds the search and goodHistory tables
 * named in DatabaseConstants. SQLiteOpenHelper calls onCreate when no database exists yet and
 * onUpgrade when the stored version is below DATABASE_VERSION. Both methods run each statement
 * through execSQL, which logs and swallows failures instead of aborting. A fresh install therefore
 * gets every column from the CREATE statements, while an older database reaches the same column
 * set only through the ALTER blocks in onUpgrade.
 */
package com.talrania.app.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MzdkDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Words.db";
    /**
     * Raising this number makes the helper call onUpgrade on existing databases. A new column has
     * to appear both in the CREATE statement and under a new oldVersion check, or fresh and
     * upgraded databases end up with different columns.
     */
    public static final int DATABASE_VERSION = 5;

    /**
     * Search keeps one row per distinct text. Because text is UNIQUE NOT NULL, inserting a
     * repeated text violates the constraint, and the outcome depends on the conflict handling the
     * caller chooses.
     */
    private static final StringBuilder DATABASE_TABLE_SEARCH_CREATE = new StringBuilder()
        .append("CREATE TABLE IF NOT EXISTS ")
        .append(DatabaseConstants.Search.TABLE_NAME)
        .append(" (")
        .append(DatabaseConstants.Search._ID).append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
        .append(DatabaseConstants.Search.TEXT).append(" TEXT UNIQUE NOT NULL,")
        .append(DatabaseConstants.Search.SYNC1).append(" TEXT,")
        .append(DatabaseConstants.Search.SYNC2).append(" TEXT")
        .append(");");

    /**
     * goodHistory rows are unique by the id column as well as by _ID. The columns id, numId,
     * title, mainPicUrl and price are NOT NULL, and every other column, including the remaining
     * price fields, is nullable TEXT.
     */
    private static final StringBuilder DATABASE_TABLE_GOOD_HISTORY_CREATE = new StringBuilder()
            .append("CREATE TABLE IF NOT EXISTS ")
            .append(DatabaseConstants.GoodHistory.TABLE_NAME)
            .append(" (")
            .append(DatabaseConstants.GoodHistory._ID).append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
            .append(DatabaseConstants.GoodHistory.ID).append(" TEXT UNIQUE NOT NULL,")
            .append(DatabaseConstants.GoodHistory.NUM_ID).append(" TEXT NOT NULL,")
            .append(DatabaseConstants.GoodHistory.TITLE).append(" TEXT NOT NULL,")
            .append(DatabaseConstants.GoodHistory.MAIN_PIC_URL).append(" TEXT NOT NULL,")
            .append(DatabaseConstants.GoodHistory.MARKET_PRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.PRICE).append(" TEXT NOT NULL,")
            .append(DatabaseConstants.GoodHistory.IS_MIX).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MIN_PRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MAX_PRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.ACTIVITY_TYPE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.DELIVERY_TYPE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.TIME).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.SYNC1).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.SYNC2).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MINVIPPRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MAXVIPPRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MAXRETAILPRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MINRETAILPRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.DESCRIPTION).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MANUALSALESCOUNT).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.NEWPRO).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.CLEARANCE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MAXEXPLOSIVEPRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.MINEXPLOSIVEPRICE).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.ISBRANDPRESENT).append(" TEXT,")
            .append(DatabaseConstants.GoodHistory.ISEXPLOSIVEITEM).append(" TEXT")
            .append(");");

    public MzdkDatabaseHelper(Context context) {
        // Passing null as the cursor factory selects the default cursors. The database is opened,
        // and created or upgraded, lazily on the first getReadableDatabase or getWritableDatabase
        // call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        execSQL(sqLiteDatabase, DATABASE_TABLE_SEARCH_CREATE.toString());
        execSQL(sqLiteDatabase, DATABASE_TABLE_GOOD_HISTORY_CREATE.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The blocks are independent and cumulative, each keyed on the stored version. From
        // version 1 all four run, adding activityType, then minPrice, maxPrice and time, then
        // deliveryType, then the twelve version-5 columns. From version 3 only the last two blocks
        // run.
        if (oldVersion < 3) {
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.ACTIVITY_TYPE + " TEXT;");
        }
        if (oldVersion < 2) {
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MIN_PRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MAX_PRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.TIME + " TEXT;");
        }
        if (oldVersion < 4) {
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.DELIVERY_TYPE + " TEXT;");
        }
        // A database already at version 4 gets just these twelve columns. Because execSQL swallows
        // errors, a column that already exists fails on its own and the remaining ALTER statements
        // still run.
        if (oldVersion < 5) {
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MINVIPPRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MAXVIPPRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MAXRETAILPRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MINRETAILPRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.DESCRIPTION + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MANUALSALESCOUNT + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.NEWPRO + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.CLEARANCE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MINEXPLOSIVEPRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.MAXEXPLOSIVEPRICE + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.ISEXPLOSIVEITEM + " TEXT;");
            execSQL(sqLiteDatabase, "ALTER TABLE " + DatabaseConstants.GoodHistory.TABLE_NAME + " ADD " + DatabaseConstants.GoodHistory.ISBRANDPRESENT + " TEXT;");
        }
    }

    /**
     * Runs one statement and prints the stack trace of any exception. A failing CREATE or ALTER
     * therefore leaves the schema without that change, but the open or upgrade continues and the
     * new version is still recorded.
     */
    private void execSQL(SQLiteDatabase db, final String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
