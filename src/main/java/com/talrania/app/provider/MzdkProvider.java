/*
 * Runs a content provider over the database of MzdkDatabaseHelper. Each call maps the URI's last
 * path segment to one of two allowed tables through table() and runs the matching SQLite operation
 * there. Inserts, deletes and updates then notify observers of that URI so that cursors watching
 * it can reload. The helper is created in onCreate, which the system runs before the other
 * methods.
 */
package com.talrania.app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves the tables of MzdkDatabaseHelper under content://com.talrania.app/&lt;table&gt; (search and
 * goodHistory). An insert whose unique column (search text, goods id) is already there replaces
 * that row, so the entry moves to the newest place.
 */
public class MzdkProvider extends ContentProvider {

    private MzdkDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new MzdkDatabaseHelper(getContext());
        return true;
    }

    /**
     * Any other last segment, including a URI with no path, throws IllegalArgumentException, so
     * only these two tables are read or written here.
     */
    private static String table(Uri uri) {
        String table = uri.getLastPathSegment();
        if (DatabaseConstants.Search.TABLE_NAME.equals(table) || DatabaseConstants.GoodHistory.TABLE_NAME.equals(table)) {
            return table;
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + DatabaseConstants.AUTHORITY + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // With CONFLICT_REPLACE, a row that breaks a unique constraint is deleted and the new one
        // inserted. A failed insert gives -1, which returns null with no change notice. Otherwise
        // the result is the URI plus the new row id, for example .../search/42.
        long id = helper.getWritableDatabase().insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
