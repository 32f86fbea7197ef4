/*
 * Stores group chat messages of the signed-in account in one SQLite table and reads them back as
 * IMsg objects, each row keyed by the message's app key. Callers get the single instance from
 * getInstance, then insert, update, query or delete. All queries and deletes start their selection
 * with the current account id, so rows of other accounts are neither returned nor removed. Reads
 * go through queryHistoryImpl and setValues, which rebuilds typed attachments from the json
 * column. Writes go through putValues, which serializes the same attachment types into that
 * column.
 */
package com.talrania.app.imtest.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.util.TimeToolKit;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:群聊 消息表 对数据库进行增删改查
 */
public class GroupMsgTable extends TableRoot {


    public static final String TABLE_NAME ="groupchat_msg";
    /**
     * 表字段
     */
    public static final String COLUMN_KEY_FID ="senderId"; // 消息发送者
    public static final String COLUMN_KEY_TID ="tid"; // 消息接受者
    public static final String COLUMN_KEY_UPDATE_TIME ="_update_time"; // 消息更新时间 是一个建表默认生成的系统时间
    public static final String COLUMN_KEY_DATE ="date"; // 消息实际发送时间
    public static final String COLUMN_KEY_CONTENT ="text"; //消息内容
    private static final String COLUMN_KEY_MSG_ID ="msg_id"; // 消息ID
    public static final String COLUMN_JSON ="json"; // 消息存储json
    public static final String COLUMN_KEY_SESSION_TYPE ="sessionType"; // 会话类型

    public static final String COLUMN_KEY_MSG_TYPE ="msgType"; // 消息类型
    public static final String COLUMN_MSG_SEND_STATUS ="msg_send_status"; // 消息发送状态
    public static final String COLUMN_MSG_READ_STATUS ="msg_read_status"; // 消息阅读状态


    /**
     * _id holds the message's app key and is the table's primary key, so no two rows can share an
     * app key.
     */
    private static final String COLUMN_KEY_APP_KEY ="_id"; // 消息APP_KEY
    public static final String COLUMN_KEY_GID ="_gid"; // 群ID
    private static final String COLUMN_KEY_ACOUNT_UID ="_acount_uid"; // 账户ID

    /**
     * _update_time is filled by SQLite with the local time when a row is inserted, and putValues
     * never writes it, so it keeps the insert time; ids, sender, receiver and date are kept as
     * TEXT and parsed or cast when read.
     */
    public static final String DB_CREATE ="CREATE TABLE "+TABLE_NAME
            +" ( "+ COLUMN_KEY_ACOUNT_UID + " TEXT  ,"
            + COLUMN_KEY_APP_KEY + " TEXT PRIMARY KEY,"
            + COLUMN_KEY_MSG_ID + " TEXT  ,"
            + COLUMN_KEY_GID + " TEXT ,"
            + COLUMN_KEY_FID + " TEXT ," // 消息发送者
            + COLUMN_KEY_TID + " TEXT ," // 消息接受者
            + COLUMN_JSON + " TEXT ,"
            + COLUMN_KEY_DATE + " TEXT," // 消息实际发送时间
            + COLUMN_KEY_MSG_TYPE + " INTEGER," // 消息类型
            + COLUMN_KEY_SESSION_TYPE + " INTEGER," // 会话类型
            + COLUMN_MSG_SEND_STATUS + " INTEGER,"
            + COLUMN_MSG_READ_STATUS + " INTEGER,"
            + COLUMN_KEY_CONTENT + " TEXT,"
            + COLUMN_KEY_UPDATE_TIME + " TIMESTAMP default (datetime('now', 'localtime')))";

    private static GroupMsgTable instance;

    private GroupMsgTable(Context context) {
        super(context);
    }

    /**
     * Created lazily on the first call; only that call's context is used, and contexts passed
     * later are ignored.
     */
    public static GroupMsgTable getInstance(Context context) {
        if (instance == null) {
            instance = new GroupMsgTable(context);
        }
        return instance;
    }

    /**
     * 查询消息
     */
    private Cursor queryHistoryImpl(String where) {

        // Every history read goes through here with the account filter first; the caller's
        // condition, which may carry its own order by and limit text, is appended after " and ",
        // and a null where leaves just the account filter.
        return query(new String[] { COLUMN_KEY_APP_KEY, COLUMN_KEY_MSG_ID,COLUMN_KEY_FID,
                        COLUMN_KEY_TID, COLUMN_JSON, COLUMN_KEY_CONTENT, COLUMN_KEY_DATE,COLUMN_KEY_CONTENT,
                        COLUMN_MSG_SEND_STATUS,COLUMN_MSG_READ_STATUS,COLUMN_KEY_MSG_TYPE,COLUMN_KEY_SESSION_TYPE },
                (COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'")+(where==null ? "" : (" and " + where)));
    }

    public ArrayList<IMsg> findMsgHistory(String gid) {
        ArrayList<IMsg> list = new ArrayList<IMsg>();
        String lastDateTime = TimeToolKit.getDate();
        String selection = COLUMN_KEY_GID +"='" + gid+"' and "+COLUMN_KEY_UPDATE_TIME+">datetime('"+lastDateTime+"','-15 day')  order by "+COLUMN_KEY_MSG_ID + " desc";
        // Reads every stored message of the group for this account in the order the query returns
        // them, with no date window and no ordering applied.
        Cursor c = queryHistoryImpl(COLUMN_KEY_GID +"=" + quote(gid));
        c.moveToFirst();
        while (!c.isAfterLast()) {
            IMsg lateMsg=new IMsg();
            setValues( c, lateMsg);
            list.add(lateMsg);
            c.moveToNext();
        }
        c.close();
        return list;
    }

    /**
     * 查询消息ID
     */
    private Cursor queryMsgIg(String where) {

        // Projects only msg_id, which is all isExistIMsg needs to tell whether a row exists.
        return query(new String[] { COLUMN_KEY_MSG_ID},
                (COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'")+(where==null ? "" : (" and " + where)));
    }


    /**
     * 获取某一条消息
     */
    public IMsg getMsgByKey(String appKey, String gid) {
        String selection = COLUMN_KEY_GID +"=" + quote(gid);
        Cursor c = queryHistoryImpl(COLUMN_KEY_APP_KEY +"=" + quote(appKey)+" and "+selection);
        c.moveToFirst();
        IMsg Msg = new IMsg();
        // If several rows match, the loop leaves the last one's values; with no match a blank IMsg
        // comes back rather than null.
        while (!c.isAfterLast()) {
            setValues(c, Msg);
            c.moveToNext();
        }
        c.close();
        return Msg;
    }

    /**
     * 获取某一条消息
     */
    public IMsg getMsgById(String msgId, String gid) {
        String selection = COLUMN_KEY_GID +"=" + quote(gid);
        Cursor c = queryHistoryImpl(COLUMN_KEY_MSG_ID +"=" + quote(msgId) + " and "+selection);
        c.moveToFirst();
        IMsg Msg = new IMsg();
        // As in getMsgByKey, no match yields a blank IMsg, and several matches leave the last
        // row's values.
        while (!c.isAfterLast()) {
            setValues(c, Msg);
            c.moveToNext();
        }
        c.close();
        return Msg;
    }

    /**
     * 是否已存在
     */
    public boolean isExistIMsg(String gid, String gMsgId) {
        String selection = COLUMN_KEY_GID +"=" + quote(gid);
        boolean isExist = false;
        Cursor c = queryMsgIg(COLUMN_KEY_MSG_ID +"=" + quote(gMsgId) + " and "+selection);
        c.moveToFirst();
        // Any row at all in the cursor means a message with that msg_id is stored for the group.
        while (!c.isAfterLast()) {
            isExist = true;
            c.moveToNext();
        }
        c.close();
        return isExist;
    }

    /**
     * 按消息ID获取最后一条消息
     */
    public IMsg getLastMsgByMsgId(String gid) {
        // msg_id is text, so it is cast to integer before sorting; as text "9" would sort above
        // "10". The first row is then the highest numeric id, and null comes back when the group
        // has no rows.
        String selection = COLUMN_KEY_GID+"=" + quote(gid)+"  order by cast("+COLUMN_KEY_MSG_ID + " as integer) desc";
        IMsg lateMsg = null;
        Cursor c = queryHistoryImpl(selection);
        if(c.moveToFirst()){
            lateMsg=new IMsg();
            setValues( c, lateMsg);
        }
        c.close();
        return lateMsg;
    }

    /**
     * 取查询结果中的最后一条消息
     */
    public IMsg getLastMsgByTime(String gid) {
        String selection = COLUMN_KEY_GID+"=" + quote(gid) ;
        IMsg lateMsg = null;
        Cursor c = queryHistoryImpl(selection);
        // The result has no order by, so the row reached by moveToLast is whichever SQLite returns
        // last; null comes back when the group has no rows.
        if(c.moveToLast()){
            lateMsg=new IMsg();
            setValues( c, lateMsg);
        }
        c.close();
        return lateMsg;
    }

    /**
     * 获得IMsg List
     * @param refer 参照物IMsg
     * @param limit 限制返回条数
     * @param more 是否查询更旧的消息
     * @param contain 是否包含limit条边界的条数
     */
    public List<IMsg> findMsgHistoryLimit(String gid, IMsg refer, int limit,
                                          boolean more, boolean contain) {
        List<IMsg> list = new ArrayList<IMsg>();

        // With a msg_id on refer, rows are bounded and sorted by msg_id cast to integer, otherwise
        // by the date column against refer's time; more picks older rows newest first, otherwise
        // newer rows oldest first, contain turns < or > into <= or >=, and limit caps the count.
        String selection ="";
        //拉取更多聊天
        if(more){
            //包含边界
            if(contain){
                // Example: refer id 100, limit 20, contain true gives ids 100 down to 81; with
                // contain false it gives 99 down to 80.
                selection= refer.getMessageId()==null ? (COLUMN_KEY_GID + "=" + quote(gid) + " and " + COLUMN_KEY_DATE + "<=" + refer
                .getMessageTime() + "  order by " + COLUMN_KEY_DATE +" desc limit "+limit) : (COLUMN_KEY_GID + "=" + quote(gid) + " and cast(" + COLUMN_KEY_MSG_ID + " as integer)<=" + refer
                .getMessageId() + "  order by cast(" + COLUMN_KEY_MSG_ID +" as integer) desc limit "+limit);
            }else {// 不包含边界
                selection= refer.getMessageId()==null ? (COLUMN_KEY_GID + "=" + quote(gid) + " and " + COLUMN_KEY_DATE + "<" + refer
                        .getMessageTime() + "  order by " + COLUMN_KEY_DATE +" desc limit "+limit) : (COLUMN_KEY_GID + "=" + quote(gid) + " and cast(" + COLUMN_KEY_MSG_ID + " as integer)<" + refer
                        .getMessageId() + "  order by cast(" + COLUMN_KEY_MSG_ID +" as integer) desc limit "+limit);
            }
        }else {// 拉取更新消息

            //包含边界
            if(contain){
                selection=refer.getMessageId()==null ? (COLUMN_KEY_GID + "=" + quote(gid) + " and " + COLUMN_KEY_DATE + ">="
                        + refer.getMessageTime() + "  order by " + COLUMN_KEY_DATE +" limit "+limit) : (COLUMN_KEY_GID + "=" + quote(gid) + " and cast(" + COLUMN_KEY_MSG_ID + " as integer)>="
                        + refer.getMessageId() + "  order by cast(" +COLUMN_KEY_MSG_ID +" as integer) limit "+limit);
            }else {// 不包含边界
                selection= refer.getMessageId()==null ? (COLUMN_KEY_GID + "=" + quote(gid) + " and " + COLUMN_KEY_DATE + ">"
                        + refer.getMessageTime() + "  order by " + COLUMN_KEY_DATE +" limit "+limit) : (COLUMN_KEY_GID + "=" + quote(gid) + " and cast(" + COLUMN_KEY_MSG_ID + " as integer)>"
                        + refer.getMessageId() + "  order by cast(" +COLUMN_KEY_MSG_ID +" as integer) limit "+limit);
            }
        }
        Cursor c = queryHistoryImpl(selection);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            IMsg lateMsg=new IMsg();
            setValues( c, lateMsg);

            //往前拉取数据 按时间顺序显示
            if(more){
                list.add(0,lateMsg);
            }else {
                list.add(lateMsg);
            }
            c.moveToNext();
        }
        c.close();
        return list;
    }


    /**
     * 按关键字查询聊天记录
     */
    public List<IMsg> findMsgHistoryByKeyword(String gid,String keyword) {
        List<IMsg> list = new ArrayList<IMsg>();
        String lastDateTime = TimeToolKit.getDate();
        String selection = COLUMN_KEY_GID+"='" + gid+"' and "+COLUMN_KEY_CONTENT+"='"+keyword+"'"+" and "+COLUMN_KEY_UPDATE_TIME+">datetime('"+lastDateTime+"','-15 day')  order by "+COLUMN_KEY_MSG_ID + " desc";
        // 转义单引号，避免关键字破坏SQL语句
        String safeKeyword = keyword == null ? null : keyword.replace("'", "''");
        // The keyword is matched anywhere in the text column, and % or _ inside it still act as
        // LIKE wildcards.
        Cursor c = queryHistoryImpl(COLUMN_KEY_GID+"=" + quote(gid)+" and "+COLUMN_KEY_CONTENT+" like '%"+safeKeyword+"%'");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            IMsg lateMsg=new IMsg();
            setValues( c, lateMsg);
            list.add(lateMsg);
            c.moveToNext();
        }
        c.close();
        return list;
    }

    /**
     * Looks every column up by name, so the cursor's projection must hold all eleven columns read
     * below, as queryHistoryImpl's does.
     */
    private void setValues(Cursor c, IMsg lateMsg) {

        final int MSGID_COLUME = c.getColumnIndex(COLUMN_KEY_MSG_ID);
        final int SENDER_COLUME = c.getColumnIndex(COLUMN_KEY_FID);
        final int TYPE_COLUME = c.getColumnIndex(COLUMN_KEY_MSG_TYPE);
        final int SESSION_TYPE_COLUME = c.getColumnIndex(COLUMN_KEY_SESSION_TYPE);
        final int APP_KEY_COLUME = c.getColumnIndex(COLUMN_KEY_APP_KEY);
        final int TARGET_COLUME = c.getColumnIndex(COLUMN_KEY_TID);
        final int DATE_COLUME = c.getColumnIndex(COLUMN_KEY_DATE);
        final int MSGCONTENT_COLUME = c.getColumnIndex(COLUMN_KEY_CONTENT);
        final int SEND_STATUS_COLUME = c.getColumnIndex(COLUMN_MSG_SEND_STATUS);
        final int READ_STATUS_COLUME = c.getColumnIndex(COLUMN_MSG_READ_STATUS);
        final int JSON_COLUME=c.getColumnIndex(COLUMN_JSON);


        String sender = c.getString(SENDER_COLUME);
        String receiver = c.getString(TARGET_COLUME);
        String json = c.getString(JSON_COLUME);
        String msgId=c.getString(MSGID_COLUME);
        String appKey=c.getString(APP_KEY_COLUME);
        int type = c.getInt(TYPE_COLUME);
        int session_type = c.getInt(SESSION_TYPE_COLUME);
        String stime = c.getString(DATE_COLUME);
        String content = c.getString(MSGCONTENT_COLUME);
        int msgSendstatus = c.getInt(SEND_STATUS_COLUME);
        int msgReadstatus = c.getInt(READ_STATUS_COLUME);

        // A row without an app key gets a newly generated id here; it is not written back, so it
        // matches no stored row.
        lateMsg.setAppKey(appKey==null ? StringUtil.get32UUID() : appKey);
        lateMsg.setMessageType(type);
        lateMsg.setSessionType(session_type);
        // putValues stores a missing value as the text "null", so empty or "null" sender, time and
        // msg_id are skipped before parseLong; a message saved without a msg_id comes back with
        // its messageId unset.
        if(!TextUtils.isEmpty(sender)&&!sender.equals("null")) {
            lateMsg.setFrom(Long.parseLong(sender));
        }
        lateMsg.setTo(Long.parseLong(receiver));
        if(!TextUtils.isEmpty(stime)&&!stime.equals("null")) {
            lateMsg.setMessageTime(Long.parseLong(stime));
        }
        if(!TextUtils.isEmpty(msgId)&&!msgId.equals("null")) {
            lateMsg.setMessageId(Long.parseLong(msgId));
        }
        lateMsg.setMsgReadStatus(msgReadstatus);
        lateMsg.setMsgSendStatus(msgSendstatus);
        lateMsg.setMessageContent(content);

        // The types listed here carry only text; 2 to 5 and 16 to 20 rebuild their attachment from
        // json with Gson, and any other type gets no attachment. The mapping must stay in step
        // with putValues, or attachments will not be read back.
        if(type==1||type==10||type==6||type==12||type==13||type==30||type==31){
            // 这些类型没有附加的json内容
        }else if(type==3){
            IMsg.ImageDTO imageDTO= new Gson().fromJson(json,IMsg.ImageDTO.class);
            lateMsg.setImageContent(imageDTO);
        }else if(type==2){
            IMsg.VoiceDTO voiceDTO= new Gson().fromJson(json,IMsg.VoiceDTO.class);
            lateMsg.setVoiceContent(voiceDTO);
        }else if(type==4){
            IMsg.VideoDTO videoDTO= new Gson().fromJson(json,IMsg.VideoDTO.class);
            lateMsg.setVideoContent(videoDTO);
        }else if(type==5){
            IMsg.Card card= new Gson().fromJson(json,IMsg.Card.class);
            lateMsg.setCardContent(card);
        }else if(type==16){
            IMsg.Event event= new Gson().fromJson(json,IMsg.Event.class);
            lateMsg.setShareActivity(event);
        }else if(type==17){
            IMsg.Brand brand = new Gson().fromJson(json,IMsg.Brand.class);
            lateMsg.setShareBrand(brand);
        }else if(type==18){
            IMsg.Circle circle= new Gson().fromJson(json,IMsg.Circle.class);
            lateMsg.setShareCircle(circle);
        }else if(type==19){
            IMsg.Live live= new Gson().fromJson(json,IMsg.Live.class);
            lateMsg.setShareLive(live);
        }else if(type==20){
            IMsg.ShareGroup shareGroup=new Gson().fromJson(json,IMsg.ShareGroup.class);
            lateMsg.setShareGroup(shareGroup);
        }
    }


    /**
     * 查询未读消息
     */
    private Cursor queryUnread(String where) {
        // Projects only the app key because the callers only count rows.
        return query(new String[] { COLUMN_KEY_APP_KEY},
                (COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'")+(where==null ? "" : (" and " + where)));
    }

    /**
     * 获取所有未读消息数量
     */
    public int getAllUnreadCount() {
        int count = 0;
        // Counts rows of the current account whose read-status column is 0. The count is taken by
        // walking the cursor.
        String selection = COLUMN_MSG_READ_STATUS +"='0'";

        Cursor c = queryUnread(selection);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            count++;
            c.moveToNext();
        }
        c.close();
        return count;
    }

    /**
     * 获取群聊天窗口未读消息
     */
    public int getGroupUnreadCount(String gid) {
        int count = 0;
        // "0" is quoted, but the column is INTEGER, so SQLite converts it and matches rows whose
        // read status is 0.
        String selection=COLUMN_MSG_READ_STATUS +"='0'"+" and "+ COLUMN_KEY_GID +"=" + quote(gid);


        Cursor c = queryUnread(selection);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            count++;
            c.moveToNext();
        }
        c.close();
        return count;
    }

    /**
     * 置群内所有未读消息为已读
     */
    public long setGroupMsgUnread2Read(String gid) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_MSG_READ_STATUS, 1);
        String selection = ( COLUMN_KEY_ACOUNT_UID + "='" + getAccount()+"'")
                + (" and " + COLUMN_KEY_GID + "=" + quote(gid))
                + (" and "+COLUMN_MSG_READ_STATUS+"='0'");
        return super.update(TABLE_NAME, values, selection);
    }


    /**
     * 置某条未读消息为已读
     */
    public long setMsgUnread2Read(String gid,String kAppKey) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_MSG_READ_STATUS, 1);
        // At most one row can change, since the app key is the primary key; rows already read are
        // excluded by the status condition.
        String selection = COLUMN_KEY_ACOUNT_UID +"='" + getAccount()+"'"
                +" and "+COLUMN_KEY_GID+"=" + quote(gid)+" and "+COLUMN_MSG_READ_STATUS+"='"+0+"' and "+ COLUMN_KEY_APP_KEY +"=" + quote(kAppKey);
        return super.update(TABLE_NAME, values, selection);
    }


    public long insertMsg(IMsg message) {
        // The group id is taken from the message's recipient, so a group message is stored under
        // its to value.
        String gid = String.valueOf(message.getTo());
        ContentValues values = new ContentValues();
        putValues(message, gid, values);
        return super.insert(TABLE_NAME, null, values);
    }

    /**
     * 批量插入聊天记录
     */
    public void insertMsgList(List<IMsg> messageList,String gid) {
        // All rows go in one transaction; db.insert returns -1 instead of throwing on a
        // primary-key clash, so a message whose app key is already stored is skipped and the rest
        // still commit.
        SQLiteDatabase db = this.db.getDb(true);
        db.beginTransaction();
        ContentValues values = new ContentValues();
        for (IMsg message : messageList) {
            putValues(message, gid, values);
            db.insert(TABLE_NAME, null, values);
            // Clearing is needed because putValues sets json only for some types; without it a
            // text message would inherit the previous message's attachment json.
            values.clear();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    private void putValues(IMsg message, String gid, ContentValues values) {

        String appKey=message.getAppKey();
        // An empty app key is replaced by a newly generated id so the primary key always has a
        // value; the new id is not put back on the message.
        appKey= TextUtils.isEmpty(appKey)?StringUtil.get32UUID():appKey;

        values.put(COLUMN_KEY_ACOUNT_UID, getAccount());
        values.put(COLUMN_KEY_APP_KEY, appKey);
        // String.valueOf turns a missing id, sender, recipient or time into the text "null", which
        // setValues treats as absent.
        values.put(COLUMN_KEY_MSG_ID, String.valueOf(message.getMessageId()));
        values.put(COLUMN_KEY_GID, gid);
        values.put(COLUMN_KEY_FID, String.valueOf(message.getFrom()));
        values.put(COLUMN_KEY_TID, String.valueOf(message.getTo()));
        values.put(COLUMN_KEY_DATE, String.valueOf(message.getMessageTime()));
        values.put(COLUMN_MSG_SEND_STATUS, message.getMsgSendStatus());
        values.put(COLUMN_MSG_READ_STATUS, message.getMsgReadStatus());
        values.put(COLUMN_KEY_CONTENT, message.getMessageContent());
        values.put(COLUMN_KEY_SESSION_TYPE, message.getSessionType());
        int type=message.getMessageType();
        values.put(COLUMN_KEY_MSG_TYPE, type);

        // Only attachment types get a json value; any other type leaves the column unset, which is
        // null on insert.
        if(type==3){
            values.put(COLUMN_JSON, new Gson().toJson(message.getImageContent()));
        }else if(type==2){
            values.put(COLUMN_JSON,new Gson().toJson(message.getVoiceContent()));
        }else if(type==4){
            values.put(COLUMN_JSON, new Gson().toJson(message.getVideoContent()));
        }else if(type==5){
            values.put(COLUMN_JSON, new Gson().toJson(message.getCardContent()));
        }else if(type==16){
            values.put(COLUMN_JSON, new Gson().toJson(message.getShareActivity()));
        }else if(type==17){
            values.put(COLUMN_JSON, new Gson().toJson(message.getShareBrand()));
        }else if(type==18){
            values.put(COLUMN_JSON, new Gson().toJson(message.getShareCircle()));
        }else if(type==19){
            values.put(COLUMN_JSON, new Gson().toJson(message.getShareLive()));
        }else if(type==20){
            values.put(COLUMN_JSON, new Gson().toJson(message.getShareGroup()));
        }
    }


    /**
     * 更新聊天
     */
    public long updateMsg(IMsg message) {
        String gid = String.valueOf(message.getTo());
        ContentValues values = new ContentValues();
        putValues(message, gid, values);
        // The row is matched by group and the message's own app key, and putValues rewrites every
        // column of it, account included.
        String where = COLUMN_KEY_GID + "=" + quote(gid);
        where += " and " + COLUMN_KEY_APP_KEY + "=" + quote(message.getAppKey());
        return super.update(TABLE_NAME, values, where);
    }

    /**
     * 更新msgId
     */
    public long updateAckMsg(IMsg message) {
        String gid = String.valueOf(message.getTo());
        ContentValues values = new ContentValues();
        // Only msg_id, send status and date are changed; the other columns keep their stored
        // values.
        updateAckValues(message, values);
        String where = COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'";
        where += " and " + COLUMN_KEY_GID +"=" + quote(gid);
        where += " and "+COLUMN_KEY_APP_KEY +"=" + quote(message.getAppKey());
        return super.update(TABLE_NAME, values, where);
    }

    private void updateAckValues(IMsg message,ContentValues values){
        values.put(COLUMN_KEY_MSG_ID, String.valueOf(message.getMessageId()));
        values.put(COLUMN_MSG_SEND_STATUS, message.getMsgSendStatus());
        values.put(COLUMN_KEY_DATE, String.valueOf(message.getMessageTime()));
    }


    /**
     * 删除某个群的所有聊天记录
     */
    public long deleteGroupAllMsg(String gid) {
        String where = COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'";
        where += " and " + COLUMN_KEY_GID +"=" + quote(gid);
        return super.delete(TABLE_NAME,  where);
    }


    /**
     * 删除当前账户的所有群聊天记录
     */
    public long deleteAllGroupMsg() {
        String where = COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'";
        return super.delete(TABLE_NAME,  where);
    }

    /**
     * 删除群里的某条聊天记录
     */
    public long deleteGroupMsg(String gid,String kAppKey) {
        String where = COLUMN_KEY_ACOUNT_UID+"='"+ getAccount()+"'";
        where += " and " + COLUMN_KEY_GID +"=" + quote(gid);
        where += " and "+COLUMN_KEY_APP_KEY +"=" + quote(kAppKey);
        return super.delete(TABLE_NAME,  where);
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any quote inside, so a'b
     * becomes 'a''b'; a null argument becomes the quoted text "null" through String.valueOf.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

}
