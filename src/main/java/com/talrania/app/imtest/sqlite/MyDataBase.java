/*
 * Opens one shared SQLite database per app process and creates or rebuilds the chat tables in it;
 * the database file name is the current account id. Callers pair each open with a close, and a
 * counter keeps the single instance alive until the last close releases the helper and clears it.
 * The nested helper creates all tables on first use. On any version change it drops every table
 * and recreates them, so stored rows do not survive an upgrade. Table classes reach the database
 * through getDb, which hands out the helper's readable or writable connection.
 */
package com.talrania.app.imtest.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talrania.app.msg.UserInfoManager;

public class MyDataBase {
	/**
	 * The file name is read once, when the instance is built, so switching accounts needs the last
	 * close to clear the instance before the next open picks up the new id.
	 */
	private String DB_NAME = getAccount();
	
	public String getAccount(){
		return UserInfoManager.getInstance().getId();
	}
	
	
	/**数据库版本**/
    private static final int DB_VERSION = 11;
	
	private static MyDataBase sInstance = null;
	
	/**
	 * Number of open calls not yet matched by close; it is read and written under the class lock
	 * together with sInstance.
	 */
	private static int openCount = 0;
	
	public static final String TAG = "MyDataBase";
	/** 包含打开或创建数据库的帮助类 */
	private DatabaseHelper mOpenHelper = null;
	
	
	/**
	 * 打开数据库，单例方式
	 * @return
	 */
	public synchronized static MyDataBase open(Context context) {
		// The context of the first call builds the helper; later calls reuse that instance and
		// only raise the count.
		if (sInstance == null) {
			sInstance = new MyDataBase(context);
		}
		openCount++;
		return sInstance;
	}
	
	private MyDataBase(Context context) {
		mOpenHelper = new DatabaseHelper(context);
	}
	
	/**
	 * 关闭数据库
	 */
	public void close() {
		synchronized (MyDataBase.class) {
		--openCount;
		// While earlier opens are still outstanding, only the count drops and the helper stays
		// open.
		if(openCount > 0) {
			return;
		}
		try {
			if(sInstance != null) {
				mOpenHelper.close();
				sInstance = null;
			}
		} catch (Exception e) {
			Log.w(TAG, e);
		}
		finally {
			// Reset to zero even when closing throws, so an extra close leaves the count at zero
			// rather than negative.
			openCount = 0;
		}
		}
	}
	
	public SQLiteOpenHelper getSQLiteOpenHelper() {
		return mOpenHelper;
	}
	
	/**
	 * 获取DB
	 * @return
	 */
	public SQLiteDatabase getDb(boolean writable){
		
		// These calls open or create the file on first use, which is when onCreate or onUpgrade
		// runs.
		if (writable) {
			return mOpenHelper.getWritableDatabase();
		}else {
			return mOpenHelper.getReadableDatabase();
		}
	}

	private class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		/* (non-Javadoc)
		 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.d(TAG, "Create Database.");
			
			createAllTables(db);
		}

		/* (non-Javadoc)
		 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.d(TAG, "Upgrade Database.");
			
			// The version arguments are passed on, but the same five tables are dropped for every
			// upgrade, e.g. going from 10 to 11 drops all of them before they are recreated.
			dropAllTables(db, oldVersion, newVersion);
			
			onCreate(db);
		}
	}
	
	/**
	 * 新建所有的db表
	 * @param db
	 */
	public static void createAllTables(SQLiteDatabase db) {
		Log.d(TAG, "新建数据库表结构.");
		// groupchat_msg keys on _id alone, while memberInfo keys on the pair of group and member
		// ids; dropAllTables must list every table created here.
		db.execSQL("CREATE TABLE groupchat_msg ( _acount_uid TEXT  ,_id TEXT PRIMARY KEY,msg_id TEXT  ,_gid TEXT ,senderId TEXT ,tid TEXT ,json TEXT ,date TEXT,msgType INTEGER,sessionType INTEGER,msg_send_status INTEGER,msg_read_status INTEGER,text TEXT,_update_time TIMESTAMP default (datetime('now', 'localtime')))");
		db.execSQL("CREATE TABLE groupInfo ( _acount_uid TEXT ,_gid TEXT PRIMARY KEY,groupName TEXT ,groupIcon TEXT ,groupIntro TEXT ,groupAnnounce TEXT,qrCodeUrl TEXT ,groupType INTEGER ,inviteMode INTEGER ,updateInfoMode INTEGER ,updateCustomMode INTEGER ,muteStatus INTEGER ,isTop INTEGER ,shieldStatus INTEGER)");
		db.execSQL("CREATE TABLE memberInfo ( _acount_uid TEXT ,_id TEXT ,_gid TEXT ,groupNick TEXT,groupRole INTEGER,muteTime TEXT,PRIMARY KEY(_gid,_id))");
		db.execSQL(UserInfoTable.DB_CREATE);
		db.execSQL(SessionTable.DB_CREATE);
	}

	/**
	 * 删除所有的db表
	 * @param db
	 */
	public static void dropAllTables(SQLiteDatabase db,int oldVersion,int newVersion) {
		Log.d(TAG, "开始删除之前的数据库表结构.");
			db.execSQL("DROP TABLE IF EXISTS groupchat_msg");
			db.execSQL("DROP TABLE IF EXISTS groupInfo");
			db.execSQL("DROP TABLE IF EXISTS memberInfo");
			db.execSQL("DROP TABLE IF EXISTS "+UserInfoTable.TABLE_NAME);
			db.execSQL("DROP TABLE IF EXISTS "+SessionTable.TABLE_NAME);
	}
	
}
