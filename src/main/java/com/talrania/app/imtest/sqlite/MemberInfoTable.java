/*
 * Stores the members of groups for the signed-in account, one row per group and member, and reads
 * them back as MemberInfo objects. Reads go through queryMemberImpl, which puts the current
 * account filter first, and setValues maps each row. Writes go through putValues. Bulk saves
 * replace rows in one transaction and then notify an optional IGroupInfoSaveService set through
 * setGroupInfoSaveService.
 */
package com.talrania.app.imtest.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.listener.IGroupInfoSaveService;

import java.util.ArrayList;
import java.util.List;

/**
 * Module: 群聊成员 数据表
 * 对数据库进行增删改查工作
 */
public class MemberInfoTable extends TableRoot {

    /**
     * 表名
     */
    public static final String TABLE_NAME ="memberInfo";
    /**
     * 表字段
     */
    public static final String COLUMN_KEY_ID ="_id"; // accountId

    public static final String COLUMN_KEY_GID ="_gid"; // groupId 群ID
    public static final String COLUMN_GROUP_NICK ="groupNick"; // groupNick
    public static final String COLUMN_GROUP_ROLE ="groupRole"; // groupRole
    public static final String COLUMN_MUTE_TIME ="muteTime"; // muteTime
    private static final String COLUMN_KEY_ACOUNT_UID ="_acount_uid"; // 账户ID

    /**
     * The primary key is group id plus member id without the account column, so a group and member
     * pair can have only one row even across accounts; insertMemberList's replace overwrites that
     * row.
     */
    public static final String DB_CREATE ="CREATE TABLE "+TABLE_NAME
            +" ( "+ COLUMN_KEY_ACOUNT_UID + " TEXT ,"
            + COLUMN_KEY_ID + " TEXT ,"
            + COLUMN_KEY_GID + " TEXT ,"
            + COLUMN_GROUP_NICK + " TEXT,"
            + COLUMN_GROUP_ROLE + " INTEGER,"
            + COLUMN_MUTE_TIME + " TEXT,"
            + "PRIMARY KEY("+COLUMN_KEY_GID+","+COLUMN_KEY_ID+"))";


    private static MemberInfoTable instance;
    /**
     * Optional listener, called only by insertMemberList once its batch transaction has ended.
     */
    private IGroupInfoSaveService groupInfoSaveService;
    private MemberInfoTable(Context context) {
        super(context);
    }

    /**
     * Created lazily on the first call; only that call's context is used, and contexts passed
     * later are ignored.
     */
    public static MemberInfoTable getInstance(Context context) {
        if (instance == null) {
            instance = new MemberInfoTable(context);
        }
        return instance;
    }

    /**
     * 查询群成员
     */
    private Cursor queryMemberImpl(String where) {
        // All member reads go through here with the account filter first; a null where returns
        // every member stored for the account.
        return query(new String[] { COLUMN_KEY_ACOUNT_UID,COLUMN_KEY_ID,
                        COLUMN_KEY_GID, COLUMN_GROUP_NICK, COLUMN_MUTE_TIME,COLUMN_GROUP_ROLE
                },
                (COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'")+(where==null ? "" : (" and " + where)));
    }

    /**
     * 获取某位群成员信息
     */
    public MemberInfo getMember(String accountId, String groupId) {
        MemberInfo cm = new MemberInfo();
        Cursor c = queryMemberImpl(COLUMN_KEY_ID +"=" + quote(accountId)+" and "+COLUMN_KEY_GID+"="+quote(groupId));
        // The primary key allows at most one row here; with none, a blank MemberInfo comes back
        // rather than null.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            setValues(cm, c);
            c.moveToNext();
        }
        c.close();
        return cm;
    }

    /**
     * 删除当前账户下的全部群成员
     */
    public long deleteAllMember() {
        String selection = COLUMN_KEY_ACOUNT_UID +"='" + getAccount()+"'" ;
        return super.delete(TABLE_NAME, selection);
    }


    /**
     * 查询群成员Id
     */
    private Cursor queryMemberId(String where) {
        return query(new String[] { COLUMN_KEY_ID},
                (COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'")+(where==null ? "" : (" and " + where)));
    }
    /**
     * 判断是否为我的群
     */
    public boolean isMyGroup(String gid) {
        // Checks whether the signed-in account itself is a member by comparing the member-id
        // column with the current account id.
        String selection = COLUMN_KEY_ID +"='" + getAccount()+"' and "+COLUMN_KEY_GID+"="+quote(gid);
        boolean isGroup = false;
        Cursor c = queryMemberImpl(selection);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Counts as a member only when the row's member id is non-empty.
            if(!TextUtils.isEmpty(c.getString(c.getColumnIndex(COLUMN_KEY_ID)))){
                isGroup = true;
            }
            c.moveToNext();
        }
        c.close();
        return isGroup;
    }

    /**
     * 判断uid是不是在群
     */
    public boolean isGroupMember(String gid,String uid) {
        // Same test as isMyGroup, but for the given uid instead of the current account.
        String selection = COLUMN_KEY_ID+"=" + quote(uid)+" and "+COLUMN_KEY_GID+"="+quote(gid);
        boolean isGroup = false;
        Cursor c = queryMemberImpl(selection);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            if(!TextUtils.isEmpty(c.getString(c.getColumnIndex(COLUMN_KEY_ID)))){
                isGroup = true;
            }
            c.moveToNext();
        }
        c.close();
        return isGroup;
    }

    /**
     * 获取群所有群成员
     */
    public List<MemberInfo> getMemberList(String gid) {
        List<MemberInfo> newContacts = new ArrayList<MemberInfo>();
        Cursor c = queryMemberImpl(COLUMN_KEY_GID +"=" + quote(gid));
        c.moveToFirst();
        while (!c.isAfterLast()) {
            MemberInfo contact=new MemberInfo();
            setValues( contact, c);
            newContacts.add(contact);
            c.moveToNext();
        }
        c.close();
        return newContacts;
    }


    /**
     * 查询群成员
     */
    private Cursor queryMemberCount(String where) {
        return query(new String[] { COLUMN_KEY_ID},
                (COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'")+(where==null ? "" : (" and " + where)));
    }

    /**
     * 群组群成员数量
     */

    public int getGroupMemberCount(String groupId) {
        // The count is taken by walking the cursor, one step per member row of the group.
        Cursor c = queryMemberCount(COLUMN_KEY_GID +"=" + quote(groupId));
        c.moveToFirst();

        int GMembercount = 0;
        while (!c.isAfterLast()) {
            GMembercount++;
            c.moveToNext();
        }
        c.close();
        return GMembercount;

    }

    /**
     * Reads columns by name, so the projection must include id, group, nick, role and mute time,
     * as queryMemberImpl's does.
     */
    private void setValues(MemberInfo contact, Cursor c) {

        final int ACCOUNT_COLUME = c.getColumnIndex(COLUMN_KEY_ID);
        final int GID_COLUME = c.getColumnIndex(COLUMN_KEY_GID);
        final int GROUPNICK_COLUME = c.getColumnIndex(COLUMN_GROUP_NICK);
        final int GROUPROLE_COLUME = c.getColumnIndex(COLUMN_GROUP_ROLE);
        final int MUTETIME_COLUM = c.getColumnIndex(COLUMN_MUTE_TIME);

        contact.setAccountId(c.getString(ACCOUNT_COLUME));
        contact.setGroupId(c.getString(GID_COLUME));
        contact.setGroupNick(c.getString(GROUPNICK_COLUME));
        contact.setGroupRole(c.getInt(GROUPROLE_COLUME));
        // Mute time is stored as text by putValues and parsed back here; a mute time of 0 is
        // stored as "0".
        contact.setMuteTime(Long.parseLong(c.getString(MUTETIME_COLUM)));

    }

    /**
     * 获取所有群成员
     */
    public List<MemberInfo> getAllMemberList() {
        List<MemberInfo> newContacts = new ArrayList<MemberInfo>();

        Cursor c = queryMemberImpl(null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            MemberInfo contact=new MemberInfo();
            setValues( contact, c);
            newContacts.add(contact);
            c.moveToNext();
        }
        c.close();
        return newContacts;
    }


    public long insertMember(MemberInfo memberInfo) {
        ContentValues values = new ContentValues();
        putValues(values,memberInfo);
        return super.insert(TABLE_NAME, null, values);
    }



    public void insertMemberList(List<MemberInfo> memberInfo) {

        // replace means a member already stored for the group is overwritten rather than rejected,
        // and all rows commit together.
        SQLiteDatabase db = this.db.getDb(true);
        db.beginTransaction();
        ContentValues values = new ContentValues();
        for (int i=0;i<memberInfo.size();i++) {
            putValues(values,memberInfo.get(i));
            db.replace(TABLE_NAME, null, values);
            // Clearing matters because putValues sets nick and role only when present; without it
            // one member's nick or role would be written onto the next.
            values.clear();
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        if(groupInfoSaveService!=null){
            groupInfoSaveService.onMemberSaveSuccess();
        }
    }

    public void setGroupInfoSaveService(IGroupInfoSaveService groupInfoSaveService) {
        this.groupInfoSaveService = groupInfoSaveService;
    }

    /**
     * Nick is written only when non-null and role only when non-zero, so on update the stored nick
     * or role stays as it was, and on insert the column stays null.
     */
    private void putValues(ContentValues values,MemberInfo memberInfo){
        values.put(COLUMN_KEY_ACOUNT_UID, getAccount());
        values.put(COLUMN_KEY_ID, memberInfo.getAccountId());
        values.put(COLUMN_KEY_GID, memberInfo.getGroupId());
        values.put(COLUMN_MUTE_TIME, String.valueOf(memberInfo.getMuteTime()));

        if(memberInfo.getGroupNick()!=null){
            values.put(COLUMN_GROUP_NICK, memberInfo.getGroupNick());
        }
        if(memberInfo.getGroupRole()!=0){
            values.put(COLUMN_GROUP_ROLE, memberInfo.getGroupRole());
        }


    }


    /**
     * 删除某个群的一个群成员
     */
    public long deleteGroupMember(String uid,String gid) {
        String selection = COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'";
        selection += " and " + COLUMN_KEY_GID+"=" + quote(gid);
        selection += " and "+COLUMN_KEY_ID +"=" + quote(uid);
        return super.delete(TABLE_NAME, selection);
    }


    /**
     * 删除一个群的所有群成员
     */
    public long deleteGroupAllMember(String gid) {
        String selection = COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'";
        selection += " and " + COLUMN_KEY_GID+"=" + quote(gid);
        return super.delete(TABLE_NAME, selection);
    }


    /**
     * 更新 memberInfo 信息
     */
    public long updateMemberInfo(MemberInfo memberInfo) {
        ContentValues values = new ContentValues();
        putValues(values,memberInfo);

        // Matched by account, group and member id, the columns that identify one member row.
        String where = COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'";
        where += " and " + COLUMN_KEY_GID +"=" + quote(memberInfo.getGroupId());
        where += " and "+COLUMN_KEY_ID +"=" + quote(memberInfo.getAccountId());
        return super.update(TABLE_NAME, values, where);
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any quote inside; a null
     * argument becomes the quoted text "null" through String.valueOf.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

}
