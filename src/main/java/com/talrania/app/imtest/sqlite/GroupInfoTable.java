/*
 * Stores group records for the current account in an SQLite table, one row per group id. Every
 * read goes through queryTeamImpl, which scopes the query to getAccount(), and setValues turns
 * each cursor row back into a GroupInfo. Every write builds its ContentValues through putValues,
 * so single inserts, bulk replaces and full updates fill the same columns. The announcement object
 * is kept as a Gson JSON string and parsed back on read. One instance is shared through
 * getInstance, and an optional IGroupInfoSaveService is told when a bulk save finishes.
 */
package com.talrania.app.imtest.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.talrania.app.imtest_logic.bean.Announcement;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.listener.IGroupInfoSaveService;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoTable extends TableRoot {

    /**
     * Created by the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static GroupInfoTable instance;
    public static final String TABLE_NAME = "groupInfo";
    /**
     * Optional listener that only insertTeamList calls, after it commits.
     */
    private IGroupInfoSaveService groupInfoSaveService;

    private GroupInfoTable(Context context) {
        super(context);
    }

    /**
     * The account a row belongs to; reads and deletes filter on it, and putValues always writes
     * the current account into it.
     */
    private static final String COLUMN_KEY_ACOUNT_UID = "_acount_uid";
    public static final String COLUMN_KEY_GID = "_gid";
    public static final String COLUMN_KEY_NAME = "groupName";
    public static final String COLUMN_KEY_ANNOUNCE = "groupAnnounce";
    public static final String COLUMN_KEY_ICON = "groupIcon";
    public static final String COLUMN_KEY_INTRO = "groupIntro";
    public static final String COLUMN_KEY_QRCODE = "qrCodeUrl";
    public static final String COLUMN_KEY_TYPE = "groupType";
    public static final String COLUMN_KEY_INVITE_MODE = "inviteMode";
    public static final String COLUMN_KEY_UPDATE_INFO_MODE = "updateInfoMode";
    public static final String COLUMN_KEY_MUTE_STATUS = "muteStatus";//群消息是否免打扰
    public static final String COLUMN_KEY_SHIELD_STATUS = "shieldStatus";//群消息是否屏蔽
    public static final String COLUMN_KEY_UPDATE_CUSTOM_MODE = "updateCustomMode";
    public static final String COLUMN_KEY_TOP = "isTop";//群聊是否置顶
    /**
     * The primary key is the group id alone, so a gid can occupy only one row even across
     * accounts; mode and status fields are INTEGER columns and the rest are TEXT.
     */
    public static final String DB_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + COLUMN_KEY_ACOUNT_UID + " TEXT ,"
                    + COLUMN_KEY_GID + " TEXT PRIMARY KEY,"
                    + COLUMN_KEY_NAME + " TEXT ,"
                    + COLUMN_KEY_ICON + " TEXT ,"
                    + COLUMN_KEY_INTRO + " TEXT ,"
                    + COLUMN_KEY_ANNOUNCE + " TEXT,"
                    + COLUMN_KEY_QRCODE + " TEXT ,"
                    + COLUMN_KEY_TYPE + " INTEGER ,"
                    + COLUMN_KEY_INVITE_MODE + " INTEGER ,"
                    + COLUMN_KEY_UPDATE_INFO_MODE + " INTEGER ,"
                    + COLUMN_KEY_UPDATE_CUSTOM_MODE + " INTEGER ,"
                    + COLUMN_KEY_MUTE_STATUS + " INTEGER ,"
                    + COLUMN_KEY_TOP + " INTEGER ,"
                    + COLUMN_KEY_SHIELD_STATUS + " INTEGER)";

    public static GroupInfoTable getInstance(Context context) {
        if (instance == null) {
            instance = new GroupInfoTable(context);
        }
        return instance;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Example: O'Neil becomes O''Neil, so the quote no longer ends the literal; null stays
        // null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Projects every column except the account and always adds the current account filter; a
     * non-null where is joined with and, so passing _gid='g1' yields the account filter followed
     * by and _gid='g1'.
     */
    private Cursor queryTeamImpl(String where) {
        return query(new String[]{COLUMN_KEY_GID, COLUMN_KEY_NAME, COLUMN_KEY_ICON, COLUMN_KEY_INTRO, COLUMN_KEY_ANNOUNCE, COLUMN_KEY_QRCODE, COLUMN_KEY_TYPE
                , COLUMN_KEY_INVITE_MODE, COLUMN_KEY_UPDATE_INFO_MODE, COLUMN_KEY_UPDATE_CUSTOM_MODE, COLUMN_KEY_MUTE_STATUS, COLUMN_KEY_TOP, COLUMN_KEY_SHIELD_STATUS}, COLUMN_KEY_ACOUNT_UID + "='" + getAccount() + "'" + (where == null ? "" : " and " + where));
    }

    /**
     * Returns a new GroupInfo even when no row matches, with its fields left as the constructor
     * set them, so a missing group cannot be detected by a null check. Because gid is the primary
     * key, at most one row matches and the loop copies it into item.
     */
    public GroupInfo getTeam(String uid) {
        GroupInfo item = new GroupInfo();
        String where = COLUMN_KEY_ACOUNT_UID + "='" + getAccount() + "'" + " and " + COLUMN_KEY_GID + "='" + uid + "'";
        // queryTeamImpl adds the account filter itself, so only the escaped gid is passed here.
        Cursor c = queryTeamImpl(COLUMN_KEY_GID + "='" + escapeSql(uid) + "'");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            setValues(c, item);
        }

        c.close();
        return item;
    }

    public long deleteAllGroup() {
        // Removes only the current account's rows; groups stored under other accounts stay.
        return super.delete(TABLE_NAME, COLUMN_KEY_ACOUNT_UID + "='" + getAccount() + "'");
    }

    /**
     * Reads the row at the cursor's current position into item. Column indexes are looked up by
     * name, so the projection order in queryTeamImpl does not matter, but every column read here
     * must be in that projection.
     */
    private void setValues(Cursor c, GroupInfo item) {
        int gid_index = c.getColumnIndex(COLUMN_KEY_GID);
        int name_index = c.getColumnIndex(COLUMN_KEY_NAME);
        int icon_index = c.getColumnIndex(COLUMN_KEY_ICON);
        int intro_index = c.getColumnIndex(COLUMN_KEY_INTRO);
        int groupType_index = c.getColumnIndex(COLUMN_KEY_TYPE);
        int qr_index = c.getColumnIndex(COLUMN_KEY_QRCODE);
        int inviteMode_index = c.getColumnIndex(COLUMN_KEY_INVITE_MODE);
        int updateInfoMode_index = c.getColumnIndex(COLUMN_KEY_UPDATE_INFO_MODE);
        int updateCustomMode_index = c.getColumnIndex(COLUMN_KEY_UPDATE_CUSTOM_MODE);
        int muteStatus_index = c.getColumnIndex(COLUMN_KEY_MUTE_STATUS);
        int isTop_index = c.getColumnIndex(COLUMN_KEY_TOP);
        int shieldStatus_index = c.getColumnIndex(COLUMN_KEY_SHIELD_STATUS);
        int announcemen_index = c.getColumnIndex(COLUMN_KEY_ANNOUNCE);

        String gid = c.getString(gid_index);
        String name = c.getString(name_index);
        String icon = c.getString(icon_index);
        int groupType = c.getInt(groupType_index);
        String announce = c.getString(announcemen_index);
        String intro = c.getString(intro_index);
        String qr = c.getString(qr_index);
        int invite = c.getInt(inviteMode_index);
        int update = c.getInt(updateInfoMode_index);
        int mute = c.getInt(muteStatus_index);
        int isTop = c.getInt(isTop_index);
        int shieldstatus = c.getInt(shieldStatus_index);
        int updateCustomMode = c.getInt(updateCustomMode_index);

        item.setGroupId(gid);
        item.setGroupName(name);
        item.setGroupIconUrl(icon);
        item.setGroupType(groupType);
        // Gson writes a null announcement as the text null, which parses back to null here, so a
        // null announcement survives the round trip.
        item.setAnnouncement(new Gson().fromJson(announce, Announcement.class));
        item.setGroupIntro(intro);
        item.setQrCodeUrl(qr);
        item.setInviteMode(invite);
        item.setUpdateInfoMode(update);
        item.setMuteStatus(mute);
        item.setIsTop(isTop);
        item.setShieldStatus(shieldstatus);
        item.setUpdateCustomMode(updateCustomMode);
    }

    /**
     * Builds one new GroupInfo per row of the current account and returns an empty list when there
     * are none.
     */
    public List<GroupInfo> getAllGroup() {
        List<GroupInfo> lists = new ArrayList<GroupInfo>();
        Cursor c = queryTeamImpl(null);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            GroupInfo item = new GroupInfo();
            setValues(c, item);
            lists.add(item);
        }
        c.close();

        return lists;
    }

    /**
     * For a null group it logs a warning and returns -1 without touching the database; otherwise
     * it returns whatever the base insert returns.
     */
    public long insertTeam(GroupInfo group) {
        if (group != null) {
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            putValues(values, group, gson);
            return super.insert(TABLE_NAME, null, values);
        }
        Log.w(GroupInfoTable.class.getSimpleName(), "未知的text类型：");
        return -1;
    }

    /**
     * Writes the whole list in one transaction using replace, so a row whose gid already exists is
     * overwritten rather than rejected. When the db field is null nothing is written and the
     * listener is not called; groups itself must not be null.
     */
    public void insertTeamList(List<GroupInfo> groups) {
        if (db != null) {
            // This local db shadows the field, so from here on db means the SQLiteDatabase
            // returned by the field's getDb(true).
            SQLiteDatabase db = this.db.getDb(true);
            db.beginTransaction();
            // One ContentValues and one Gson serve every row, and values.clear() after each
            // replace resets the values before the next row is filled.
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            for (int i = 0; i < groups.size(); i++) {
                putValues(values, groups.get(i), gson);
                db.replace(TABLE_NAME, null, values);
                values.clear();
            }
            // Marking success before endTransaction commits the batch; endTransaction without it
            // would roll every row back.
            db.setTransactionSuccessful();
            db.endTransaction();
            // Fires once per batch after the commit, even for an empty list.
            if (groupInfoSaveService != null) {
                groupInfoSaveService.onGroupInfoSaveSuccess();
            }
        }
    }

    public void setGroupInfoSaveService(IGroupInfoSaveService groupInfoSaveService) {
        this.groupInfoSaveService = groupInfoSaveService;
    }

    /**
     * Fills every column, including the current account, so inserts, replaces and full updates all
     * write a complete row, with the announcement stored as Gson JSON.
     */
    private void putValues(ContentValues values, GroupInfo group, Gson gson) {
        values.put(COLUMN_KEY_ACOUNT_UID, getAccount());
        values.put(COLUMN_KEY_GID, group.getGroupId());
        values.put(COLUMN_KEY_NAME, group.getGroupName());
        values.put(COLUMN_KEY_ANNOUNCE, gson.toJson(group.getAnnouncement()));
        values.put(COLUMN_KEY_ICON, group.getGroupIconUrl());
        values.put(COLUMN_KEY_INTRO, group.getGroupIntro());
        values.put(COLUMN_KEY_QRCODE, group.getQrCodeUrl());
        values.put(COLUMN_KEY_TYPE, group.getGroupType());
        values.put(COLUMN_KEY_INVITE_MODE, group.getInviteMode());
        values.put(COLUMN_KEY_UPDATE_INFO_MODE, group.getUpdateInfoMode());
        values.put(COLUMN_KEY_MUTE_STATUS, group.getMuteStatus());
        values.put(COLUMN_KEY_SHIELD_STATUS, group.getShieldStatus());
        values.put(COLUMN_KEY_TOP, group.getIsTop());
        values.put(COLUMN_KEY_UPDATE_CUSTOM_MODE, group.getUpdateCustomMode());
    }

    /**
     * Deletes a row only when both the current account and the escaped gid match.
     */
    public long deleteTeam(String uid) {
        return super.delete(TABLE_NAME, COLUMN_KEY_ACOUNT_UID + "='" + getAccount() + "'" + " and " + COLUMN_KEY_GID + "='" + escapeSql(uid) + "'");
    }

    /**
     * Rewrites every column, account included, of the row whose escaped gid matches; since gid is
     * the primary key, at most one row is affected.
     */
    public long updateGroupInfo(GroupInfo groupInfo) {
        ContentValues values = new ContentValues();
        Gson gson = new Gson();
        putValues(values, groupInfo, gson);
        return super.update(TABLE_NAME, values, COLUMN_KEY_GID + "='" + escapeSql(groupInfo.getGroupId()) + "'");
    }

    /**
     * Changes only the mute column of the row with this gid, writing status as given and leaving
     * the other fields as stored.
     */
    public long updateGroupMute(String gid, int status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY_MUTE_STATUS, status);
        return super.update(TABLE_NAME, values, COLUMN_KEY_GID + "='" + escapeSql(gid) + "'");
    }

    /**
     * Same pattern as updateGroupMute, applied to the top column.
     */
    public long updateGroupTop(String gid, int status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY_TOP, status);
        return super.update(TABLE_NAME, values, COLUMN_KEY_GID + "='" + escapeSql(gid) + "'");
    }

    /**
     * Same pattern as updateGroupMute, applied to the shield column.
     */
    public long updateGroupShield(String gid, int status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY_SHIELD_STATUS, status);
        return super.update(TABLE_NAME, values, COLUMN_KEY_GID + "='" + escapeSql(gid) + "'");
    }
}
