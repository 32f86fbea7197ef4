/*
 * Subclasses name their table and use the helpers on db, which open obtains once from MyDataBase
 * and close releases and clears. open must come before any helper, since each uses db directly.
 * Selections and where clauses are passed as whole strings with no bound arguments.
 */
package com.talrania.app.imtest.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.talrania.app.msg.UserInfoManager;

/**
 * Base of the IM tables: opens the shared per-account MyDataBase and runs plain
 * query/insert/update/delete on it. db is null until open() and after close().
 */
public abstract class TableRoot {
    private final Context context;
    protected MyDataBase db;

    protected TableRoot(Context context) {
        this.context = context;
    }

    public abstract String getTableName();

    public void open() {
        // A second open keeps the database already held.
        if (db == null) {
            db = MyDataBase.open(context);
        }
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * The account is the current user's id from UserInfoManager.
     */
    protected String getAccount() {
        return UserInfoManager.getInstance().getId();
    }

    /**
     * Reads getTableName() with false passed to getDb, whereas insert, update and delete take the
     * table as an argument and pass true.
     */
    protected Cursor query(String[] columns, String selection) {
        return db.getDb(false).query(getTableName(), columns, selection, null, null, null, null);
    }

    protected long insert(String table, String nullColumnHack, ContentValues values) {
        return db.getDb(true).insert(table, nullColumnHack, values);
    }

    protected long update(String table, ContentValues values, String where) {
        return db.getDb(true).update(table, values, where, null);
    }

    protected long delete(String table, String where) {
        return db.getDb(true).delete(table, where, null);
    }
}
