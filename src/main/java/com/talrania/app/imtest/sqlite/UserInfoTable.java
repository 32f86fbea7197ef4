/*
 * Keeps profile rows for users known to the signed-in account in the memberDetailInfo table and
 * maps them to UserInfo beans. Every read and every account-scoped write adds a filter on the
 * current account id, quoted through sqlLiteral. putValues fills all columns and stamps the
 * account itself. Single rows use the inherited insert, update and delete, while
 * insertUserInfoList writes a whole list with replace in one transaction on the writable database.
 */
package com.talrania.app.imtest.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talrania.app.imtest_logic.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoTable extends TableRoot {

	/**表名**/
	public static final String TABLE_NAME = "memberDetailInfo";
	
	/**
	 * Built by the first getInstance call with that call's context; later contexts are ignored.
	 */
	private static UserInfoTable instance;

    private UserInfoTable(Context context) {
        super(context);
    }
    
    public static UserInfoTable getInstance(Context context) {

        if (instance == null)
            instance = new UserInfoTable(context);

        return instance;
    }
	
	/**账户UID**/
	private static final String COLUMN_KEY_ACOUNT_UID = "_acount_uid";
	/**唯一id**/
	public static final String COLUMN_KEY_ID = "_id";  
	/**用户name**/
	public static final String COLUMN_KEY_NAME = "name";  
	/**用户头像**/
	public static final String COLUMN_KEY_AVATAR = "avatar";
	/**好友备注**/
	public static final String COLUMN_KEY_REMARK = "remark";
	/**是否是好友**/
	public static final String COLUMN_KEY_IS_FRIEND = "isFriend";
	/**是否置顶**/
	public static final String COLUMN_KEY_TOP = "isTop";
    /**是否免打扰**/
	public static final String COLUMN_KEY_SHIELD_STATUS = "shieldStatus";	

	/**建表**/
	public static final String DB_CREATE = 
			"CREATE TABLE " + TABLE_NAME + " ( "
			+ COLUMN_KEY_ACOUNT_UID + " TEXT  ," 
			+ COLUMN_KEY_ID + " TEXT PRIMARY KEY," 
			+ COLUMN_KEY_NAME + " TEXT,"
			+ COLUMN_KEY_AVATAR + " TEXT,"
			+ COLUMN_KEY_REMARK + " TEXT,"
			+ COLUMN_KEY_IS_FRIEND + " INTEGER ,"
			+ COLUMN_KEY_TOP + " INTEGER ,"
			+ COLUMN_KEY_SHIELD_STATUS + " INTEGER)";
	
	/**
	 * 查询用户信息表
	 */
	private Cursor queryMemberImpl(String selection) {
		String[] columns = new String[]{COLUMN_KEY_ACOUNT_UID,
				COLUMN_KEY_ID,
				COLUMN_KEY_NAME,
				COLUMN_KEY_AVATAR,
				COLUMN_KEY_REMARK,
				COLUMN_KEY_IS_FRIEND,
				COLUMN_KEY_TOP,
				COLUMN_KEY_SHIELD_STATUS
		};
		StringBuilder sb = new StringBuilder();
        // Every read is limited to the current account; an extra selection is appended with and.
        sb.append(COLUMN_KEY_ACOUNT_UID + "=" + sqlLiteral(getAccount()));
        if (selection != null )
            sb.append(" and " + selection);
        return this.query(columns, sb.toString());
	}
	
	public UserInfo getUserInfo(String userId){
		UserInfo userInfo = new UserInfo();
		
		// _id is the primary key, so at most one row matches; without a match the returned
		// UserInfo keeps its default fields.
		Cursor cursor = queryMemberImpl(COLUMN_KEY_ID + "=" + sqlLiteral(userId));
		cursor.moveToFirst();
        
        while (!cursor.isAfterLast()) {
            setValues(cursor,userInfo);
            cursor.moveToNext();
        }
        cursor.close();
		
		return userInfo;
	}
	
	/**
	 * Column names map to differently named bean fields: _id to accountId, name to imNick, avatar
	 * to iconUrl and remark to friendNick. NULL integers read as 0.
	 */
	private void setValues(Cursor cursor,UserInfo userInfo){
		int columnIndex_id = cursor.getColumnIndex(COLUMN_KEY_ID);
		int columnIndex_name = cursor.getColumnIndex(COLUMN_KEY_NAME);
		int columnIndex_avatar = cursor.getColumnIndex(COLUMN_KEY_AVATAR);
		int columnIndex_remark = cursor.getColumnIndex(COLUMN_KEY_REMARK);
		int columnIndex_isFriend = cursor.getColumnIndex(COLUMN_KEY_IS_FRIEND);
		int columnIndex_isTop = cursor.getColumnIndex(COLUMN_KEY_TOP);
		int columnIndex_shieldStatus = cursor.getColumnIndex(COLUMN_KEY_SHIELD_STATUS);
		
		String id = cursor.getString(columnIndex_id);
		String name = cursor.getString(columnIndex_name);
		String avatar = cursor.getString(columnIndex_avatar);
		String remark = cursor.getString(columnIndex_remark);
		int isFriend = cursor.getInt(columnIndex_isFriend);
		int isTop = cursor.getInt(columnIndex_isTop);
		int shieldStatus = cursor.getInt(columnIndex_shieldStatus);
		
		userInfo.setAccountId(id);
		userInfo.setImNick(name);
		userInfo.setIconUrl(avatar);
		userInfo.setFriendNick(remark);
		userInfo.setIsFriend(isFriend);
		userInfo.setIsTop(isTop);
		userInfo.setShieldStatus(shieldStatus);
        
	}
	
	
	/**
	 * 获取用户信息表
	 * @return
	 */
	public List<UserInfo> getUserInfoList(){
		List<UserInfo> list = new ArrayList<UserInfo>();
		
		Cursor cursor = queryMemberImpl(null);
        // An empty result skips the loop and yields an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	UserInfo userInfo=new UserInfo();
            setValues(cursor, userInfo);
            list.add(userInfo);
            cursor.moveToNext();
        }
        cursor.close();
		return list;
	}
	
	/**
	 * 插入好友信息
	 * @param userInfo
	 * @return
	 */
	public long insertUserInfo(UserInfo userInfo){
		ContentValues values = new ContentValues();
		putValues(values,userInfo);
		// A plain insert, so a user id that already has a row collides with the primary key;
		// insertUserInfoList uses replace instead.
		return super.insert(TABLE_NAME, null, values);
	}
	
	private void putValues(ContentValues values,UserInfo userInfo){
		values.put(COLUMN_KEY_ACOUNT_UID, getAccount());
		values.put(COLUMN_KEY_ID,userInfo.getAccountId());
		values.put(COLUMN_KEY_NAME, userInfo.getImNick());
		values.put(COLUMN_KEY_AVATAR, userInfo.getIconUrl());
		values.put(COLUMN_KEY_REMARK, userInfo.getFriendNick());
		values.put(COLUMN_KEY_IS_FRIEND, userInfo.getIsFriend());
		values.put(COLUMN_KEY_TOP, userInfo.getIsTop());
		values.put(COLUMN_KEY_SHIELD_STATUS, userInfo.getShieldStatus());
	}
	
	
	/**
	 * 插入用户信息列表
	 * @param list
	 */
	public void insertUserInfoList(List<UserInfo> list){
		SQLiteDatabase database = db.getDb(true);
        database.beginTransaction();
        final ContentValues values = new ContentValues();
        for (int i = 0; i < list.size(); ++i) {
        	UserInfo userInfo=list.get(i);
            putValues(values, userInfo);
            // replace first removes any row with the same _id, so a user already stored under any
            // account is overwritten with this account's values.
            database.replace(TABLE_NAME, null, values);
            // Cleared so that no value of one user leaks into the next row.
            values.clear();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
	}
	
	/**
	 * 更新用户信息
	 * @param userInfo
	 * @return
	 */
	public long updateUserInfo(UserInfo userInfo){
		ContentValues values = new ContentValues();
		putValues(values, userInfo);
    	// Rewrites every column, remark included, for the row matching this account and user id.
    	return super.update(TABLE_NAME, values, COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount())+" and "+COLUMN_KEY_ID+"="+sqlLiteral(userInfo.getAccountId()));
	}
	
	/**
	 * 更新好友备注信息
	 * @param userInfo
	 * @return
	 */
	public long updateUserRemark(UserInfo userInfo){
		ContentValues values = new ContentValues();
		// Only the remark column changes; the other fields of the bean are not written.
		values.put(COLUMN_KEY_REMARK, userInfo.getFriendNick());
    	return super.update(TABLE_NAME, values, COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount())+" and "+COLUMN_KEY_ID+"="+sqlLiteral(userInfo.getAccountId()));
	}
	
	/**
	 * 删除好友id
	 */
	public long deleteFriend(String userId){
		return super.delete(TABLE_NAME, COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount())+" and "+COLUMN_KEY_ID+"="+sqlLiteral(userId));
	}
	
	/**
	 * 清空用户数据表
	 */
	public long deleteAllUser(){
		// Deletes only the current account's rows.
		return super.delete(TABLE_NAME, COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount()));
	}
	
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}
	
	private static String sqlLiteral(Object value) {
		// Wraps the value in single quotes and doubles any inside; a null becomes the quoted text
		// null.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
