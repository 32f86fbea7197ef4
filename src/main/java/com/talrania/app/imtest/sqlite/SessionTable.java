/*
 * Stores one row per chat session of the signed-in account in the alarms_history table and
 * converts rows to and from Session beans. Reads go through small query helpers that always start
 * with the account filter and then add an optional extra condition. Writes build ContentValues
 * with putValues, which also stamps the account id and stores the last message as Gson JSON.
 * Single-row calls use the inherited query, insert, update and delete, while the list writers run
 * one transaction on the writable database. Callers get a lazily created instance through
 * getInstance.
 */
package com.talrania.app.imtest.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.Session;

import java.util.ArrayList;
import java.util.List;

public class SessionTable extends TableRoot {

	/**表名**/
	public static final String TABLE_NAME = "alarms_history";
	
	/**
	 * Created on the first getInstance call; the context given then is kept, and later contexts
	 * are ignored.
	 */
	private static SessionTable instance;
	
	private SessionTable(Context context) {
		super(context);
	}
	
    public static SessionTable getInstance(Context context) {

        if (instance == null)
            instance = new SessionTable(context);

        return instance;
    }
    
    public enum FindHistoryType {
        OnlyAlwaysTopRecords,
        OnlyNotAlwaysTopRecords,
        IncludeAll
    }
	
	/**账户UID**/
	private static final String COLUMN_KEY_ACOUNT_UID = "_acount_uid";
	/**唯一id**/
	private static final String COLUMN_KEY_SESSION_ID = "_id";  
	/**session type**/
	public static final String COLUMN_SESSION_TYPE = "sessionType";
	/**最后一条消息**/
	public static final String COLUMN_LAST_MSG = "lastMessage";
	/**最后一条消息时间**/
	public static final String COLUMN_LAST_MSG_TIME = "lastMessageTime";
	/**未读数**/
	public static final String COLUMN_NOT_READ_NUM = "notReadCount";
	
	/**是否置顶**/
	public static final String COLUMN_IS_TOP = "isTop";
    /**是否免打扰**/
	public static final String COLUMN_IS_SHIELD = "isQuite";
    /**建表**/
	public static final String DB_CREATE = 
			"CREATE TABLE " + TABLE_NAME + " ( "
			+ COLUMN_KEY_SESSION_ID + " TEXT PRIMARY KEY,"
			+ COLUMN_KEY_ACOUNT_UID + " TEXT  ,"
			+ COLUMN_SESSION_TYPE + " INTEGER,"
			+ COLUMN_LAST_MSG_TIME + " TEXT,"
			+ COLUMN_LAST_MSG + " TEXT,"
			+ COLUMN_IS_TOP + " INTEGER,"
			+ COLUMN_IS_SHIELD + " INTEGER,"
			+ COLUMN_NOT_READ_NUM + " INTEGER)";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * Quotes a value for inlining in SQL by wrapping it in single quotes and doubling any inside,
     * e.g. O'Neil becomes 'O''Neil'; a null turns into the quoted text null.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    
    private Cursor queryHistoryImpl(String selection) {
    		String[] columns = new String[] { COLUMN_KEY_ACOUNT_UID,
						COLUMN_SESSION_TYPE,
						COLUMN_KEY_SESSION_ID,
						COLUMN_LAST_MSG_TIME,
						COLUMN_LAST_MSG,
						COLUMN_NOT_READ_NUM,
						COLUMN_IS_TOP,
						COLUMN_IS_SHIELD
                    };
    	StringBuilder sb=new StringBuilder();
    	// Every read is limited to rows of the current account; an extra selection is joined with
    	// and, e.g. _acount_uid='u1' and _id='s9'.
    	sb.append(COLUMN_KEY_ACOUNT_UID + "=" + sqlLiteral(getAccount()));
        if (selection != null )
            sb.append(" and " + selection);
        return this.query(columns, sb.toString());
    	
    }
    
    /**
     * 	获取消息记录
     * @return
     */
    public List<Session> getSessionList(){
    	List<Session> list = new ArrayList<Session>();
    	
    	Cursor cursor = queryHistoryImpl(null);
        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // an empty list comes back.
        cursor.moveToFirst();
        // One Gson instance serves every row of this read.
        Gson gson=new Gson();
        while (!cursor.isAfterLast()) {
        	Session session=new Session();
            setValues(cursor,session,gson);
            list.add(session);
            cursor.moveToNext();
        }
        cursor.close();
    	return list;
    }
    
    
    /**
     * 删除所有session
     * @return
     */
    public long deleteAllSession(){
    	// Removes only the current account's sessions; the return value is whatever the inherited
    	// delete reports.
    	return super.delete(TABLE_NAME, COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount()));
    }
    
    private Cursor querySessionIds(String selection) {
		String[] columns = new String[] { COLUMN_KEY_SESSION_ID};
	StringBuilder sb=new StringBuilder();
	sb.append(COLUMN_KEY_ACOUNT_UID + "=" + sqlLiteral(getAccount()));
    if (selection != null )
        sb.append(" and " + selection);
    return this.query(columns, sb.toString());
    	
    }
    
    public ArrayList<String> getSessionIds(){
    	ArrayList<String> list = new ArrayList<String>();
    	// Only the id column is fetched, so no JSON is parsed here.
    	Cursor cursor = querySessionIds(null);
    	cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int columnIndex_id = cursor.getColumnIndex(COLUMN_KEY_SESSION_ID);
			String id = cursor.getString(columnIndex_id);
			list.add(id);
			cursor.moveToNext();
		}
		cursor.close();
    	
    	return list;
    }
    
    /**
     * 获取session 根据sessionId
     */
    public Session getSession(String sessionId){
    	// _id is the table key, so at most one row matches; with none, the fresh Session is
    	// returned holding only its default fields.
    	Cursor cursor = queryHistoryImpl(COLUMN_KEY_SESSION_ID + "=" + sqlLiteral(sessionId));
        cursor.moveToFirst();
        Gson gson=new Gson();
        Session session = new Session();
        while (!cursor.isAfterLast()) {
            setValues(cursor,session,gson);
            cursor.moveToNext();
        }
        cursor.close();
        return session;
    }
    
    private Cursor querySessionUnread(String selection) {
		String[] columns = new String[] { COLUMN_NOT_READ_NUM,COLUMN_KEY_SESSION_ID};
	StringBuilder sb=new StringBuilder();
	sb.append(COLUMN_KEY_ACOUNT_UID + "=" + sqlLiteral(getAccount()));
    if (selection != null )
        sb.append(" and " + selection);
    return this.query(columns, sb.toString());
    	
    }
    
    /**
     * 根据sessionId获取未读数目
     * @param sessionId
     * @return
     */
    public int getSessionUnreadCount(String sessionId){
    	// Returns 0 when the session has no row for this account; a NULL count also reads as 0
    	// through getInt.
    	Cursor cursor = querySessionUnread(COLUMN_KEY_SESSION_ID + "=" + sqlLiteral(sessionId));
    	cursor.moveToFirst();
        int count = 0;
        while (!cursor.isAfterLast()) {
			int columnIndex_count = cursor.getColumnIndex(COLUMN_NOT_READ_NUM);
			count = cursor.getInt(columnIndex_count);
			
			cursor.moveToNext();
		}
		cursor.close();
    	
    	return count;
    }
    
    /**
     * 获取总的未读数
     * @return
     */
    public int getAllUnreadCount(){
    	// Counts only sessions whose isQuite column equals 0. The INTEGER column turns the '0'
    	// literal into the number 0, and rows holding NULL or 1 are left out. Example: unread
    	// counts of 3 and 5 in unmuted sessions plus 7 in a muted one give 8.
    	Cursor cursor = querySessionUnread(COLUMN_IS_SHIELD + "='" + "0'");
    	cursor.moveToFirst();
        int total = 0;
        int count = 0;
        while (!cursor.isAfterLast()){
        	int columnIndex_count = cursor.getColumnIndex(COLUMN_NOT_READ_NUM);
        	String sessionId = cursor.getString(cursor.getColumnIndex(SessionTable.COLUMN_KEY_SESSION_ID));
    		count = cursor.getInt(columnIndex_count);
			total=total+count;
			cursor.moveToNext();
        }
        cursor.close();
        
		return total;
    }
    
    
    /**
     * Columns are looked up by name and match those requested in queryHistoryImpl; a NULL integer
     * column reads as 0.
     */
    private void setValues(Cursor cursor,Session session,Gson gson){
    	int columnIndex_id = cursor.getColumnIndex(COLUMN_KEY_SESSION_ID);
        int columnIndex_sessionType = cursor.getColumnIndex(COLUMN_SESSION_TYPE);
        int columnIndex_lastMsg = cursor.getColumnIndex(COLUMN_LAST_MSG);
        int columnIndex_lastMsgTime = cursor.getColumnIndex(COLUMN_LAST_MSG_TIME);
        int columnIndex_readCount = cursor.getColumnIndex(COLUMN_NOT_READ_NUM);
        int columnIndex_isTop = cursor.getColumnIndex(COLUMN_IS_TOP);
        int columnIndex_isQuite = cursor.getColumnIndex(COLUMN_IS_SHIELD);
        
        String sessionId = cursor.getString(columnIndex_id);
		String lastMsgJson = cursor.getString(columnIndex_lastMsg);
		String lastMsgTime = cursor.getString(columnIndex_lastMsgTime);
		int sessionType = cursor.getInt(columnIndex_sessionType);
		int notReadCount = cursor.getInt(columnIndex_readCount);
		int isTop = cursor.getInt(columnIndex_isTop);
		int isQuite = cursor.getInt(columnIndex_isQuite);
    	
		session.setSessionId(sessionId);
		// Gson returns null both for a null string and for the stored text null, so a session
		// saved without a last message comes back with none.
		session.setLastMessage(gson.fromJson(lastMsgJson, IMsg.class));
		session.setLastMessageTime(lastMsgTime);
		session.setSessionType(sessionType);
		session.setNotReadCount(notReadCount);
		session.setIsTop(isTop);
		session.setShieldStatus(isQuite);
    }
    
    public long updateSession(Session session){
    	ContentValues values = new ContentValues();
    	putValues(values, session);
    	// Matches on both account and session id; putValues also rewrites the key columns with the
    	// same values.
    	return super.update(TABLE_NAME, values, COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount())+" and "+COLUMN_KEY_SESSION_ID+"="+sqlLiteral(session.getSessionId()));
    }
    
    public void updateSessionList(List<Session> list){
    	// All updates run in one transaction and are committed together once
    	// setTransactionSuccessful has been reached.
    	SQLiteDatabase database = db.getDb(true);
        database.beginTransaction();
        
        final ContentValues values = new ContentValues();
        for (int i = 0; i < list.size(); ++i) {
        	Session session=list.get(i);
            putValues(values, session);
            database.update(TABLE_NAME, values,COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount())+" and "+COLUMN_KEY_SESSION_ID+"="+sqlLiteral(session.getSessionId()), null);
            // Cleared so that no value of this session carries into the next, though putValues
            // sets every column anyway.
            values.clear();
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }
    
    /**
     * Writes all eight columns, taking the account from getAccount rather than from the bean, and
     * encodes the last message as JSON text with a new Gson.
     */
    private void putValues(ContentValues values,Session session){
    	values.put(COLUMN_KEY_ACOUNT_UID, getAccount());
        values.put(COLUMN_KEY_SESSION_ID, session.getSessionId());
        values.put(COLUMN_SESSION_TYPE, session.getSessionType());
        values.put(COLUMN_LAST_MSG_TIME, session.getLastMessageTime());
        Gson gson=new Gson();
        values.put(COLUMN_LAST_MSG, gson.toJson(session.getLastMessage()));
        values.put(COLUMN_NOT_READ_NUM, session.getNotReadCount());
        values.put(COLUMN_IS_TOP, session.getIsTop());
        values.put(COLUMN_IS_SHIELD, session.getShieldStatus());
    }
    
    public long insertSession(Session session){
    	ContentValues values=new ContentValues();
    	putValues(values,session);
    	// Goes through the inherited insert; a session id that already has a row collides with the
    	// primary key.
    	return super.insert(TABLE_NAME, null, values);
    }
    
    public void insertSessionList(String fromId,List<Session> list){
    	SQLiteDatabase database = db.getDb(true);
        database.beginTransaction();
        final ContentValues values = new ContentValues();
        for (int i = 0; i < list.size(); ++i) {
        	Session session=list.get(i);
            putValues(values, session);
            // replace deletes any row with the same _id before inserting, so a known session is
            // overwritten, even one stored under another account.
            database.replace(TABLE_NAME, null, values);
            values.clear();
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }
    
    /**
     * 构造更新session的条件
     * @param fromId
     * @param sessionType
     * @return
     */
    private String constructUpdateCondition(String accountId, String sessionType, String fromId) {
        // Builds the where clause for one session of one account and type, with each value quoted
        // by sqlLiteral.
        return COLUMN_KEY_ACOUNT_UID + "=" + sqlLiteral(accountId) + " and " +
                COLUMN_SESSION_TYPE + "=" + sqlLiteral(sessionType) + " and " + COLUMN_KEY_SESSION_ID + "=" + sqlLiteral(fromId);
    }
    
    /**
     * 消息置顶
     * @param fromId
     * @param sessionType
     * @return
     */
    private long updateAlwaysTop(String accountId, boolean isAlwaysTop, String sessionType, String fromId){
    	ContentValues values = new ContentValues();
    	// Top is stored as 1 or as NULL rather than 0; readers see NULL as 0 through getInt.
    	values.put(COLUMN_IS_TOP, isAlwaysTop ? "1" : null);
    	
    	return super.update(TABLE_NAME, values, constructUpdateCondition(accountId,sessionType,fromId));
    }

	/**
	 * 删除用户的session
	 */
    public long deleteSession(String id){
    	// Deletes at most one row, since the account filter is added on top of the key match.
    	return super.delete(TABLE_NAME, COLUMN_KEY_ACOUNT_UID+"="+sqlLiteral(getAccount())+" and "+COLUMN_KEY_SESSION_ID+"="+sqlLiteral(id));
    }
    
}
