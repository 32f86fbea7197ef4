/*
 * Exercises the IM SQLite tables for group messages, sessions, members and groups, logged in as
 * account 21. setUp opens the four table singletons and deletes all their rows so each test starts
 * empty, and tearDown closes them. Messages are built by text and found by appKey or messageId
 * within group 700. The message tests cover the send-then-acknowledge update, paged history,
 * keyword search, read marking, per-account visibility and deletion. Sessions, members and groups
 * are checked for their stored fields and for membership.
 */
package com.talrania.app.imtest.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.bean.Session;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.bean.UserVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImTablesTest {
    private GroupMsgTable msgs;
    private SessionTable sessions;
    private MemberInfoTable members;
    private GroupInfoTable groups;

    /**
     * Saves the account the tables read as the current user; after a switch to 22, the message
     * table finds no last message for 21's group.
     */
    private static void loginAs(String id) {
        UserVo user = new UserVo();
        user.setAccid(id);
        user.setToken("t" + id);
        UserInfoManager.getInstance().saveLoginInfo(user);
    }

    @Before
    public void setUp() {
        loginAs("21");
        Context context = RuntimeEnvironment.getApplication();
        msgs = GroupMsgTable.getInstance(context);
        sessions = SessionTable.getInstance(context);
        members = MemberInfoTable.getInstance(context);
        groups = GroupInfoTable.getInstance(context);
        // Each table is opened before it is cleared or queried, and tearDown closes each one.
        msgs.open();
        sessions.open();
        members.open();
        groups.open();
        msgs.deleteAllGroupMsg();
        sessions.deleteAllSession();
        members.deleteAllMember();
        groups.deleteAllGroup();
    }

    @After
    public void tearDown() {
        msgs.close();
        sessions.close();
        members.close();
        groups.close();
    }

    private static IMsg text(String appKey, Long messageId, String content) {
        IMsg m = new IMsg();
        m.setAppKey(appKey);
        m.setMessageId(messageId);
        m.setSessionType(1);
        m.setMessageType(1);
        m.setFrom(21L);
        m.setTo(700L);
        // The time is 1000 plus the id, so times follow the ids: id 14 gives 1014, and a null id
        // gives 1000.
        m.setMessageTime(1000L + (messageId == null ? 0 : messageId));
        m.setMessageContent(content);
        return m;
    }

    @Test
    public void sentMessageIsStoredThenAcknowledgedByItsAppKey() {
        IMsg sent = text("key-a", null, "hi team");
        // Status 0 before the acknowledgement, and 1 after it.
        sent.setMsgSendStatus(0);
        msgs.insertMsg(sent);

        IMsg stored = msgs.getMsgByKey("key-a", "700");
        assertEquals("hi team", stored.getMessageContent());
        assertEquals(Long.valueOf(21), stored.getFrom());
        // A pending message has no id yet, so a lookup by 5001 finds nothing until updateAckMsg.
        assertNull(stored.getMessageId());
        assertFalse(msgs.isExistIMsg("700", "5001"));

        stored.setMessageId(5001L);
        stored.setMsgSendStatus(1);
        stored.setMessageTime(99L);
        // After the update, the same row is found by id 5001 and still carries key-a, with the
        // status and time that were set.
        msgs.updateAckMsg(stored);

        IMsg acked = msgs.getMsgById("5001", "700");
        assertEquals("key-a", acked.getAppKey());
        assertEquals(1, acked.getMsgSendStatus());
        assertEquals(Long.valueOf(99), acked.getMessageTime());
        assertTrue(msgs.isExistIMsg("700", "5001"));
    }

    @Test
    public void historyPagesOlderMessagesOldestFirstAndRowsBelongToTheirAccount() {
        List<IMsg> batch = new ArrayList<>();
        for (long id = 11; id <= 15; id++) {
            batch.add(text("k" + id, id, "m" + id));
        }
        msgs.insertMsgList(batch, "700");

        // Anchored at id 14 with a limit of 2 and both flags true, the page is m13 then m14: the
        // anchor and the one older message, oldest first.
        List<IMsg> page = msgs.findMsgHistoryLimit("700", text("k14", 14L, null), 2, true, true);
        assertEquals(Arrays.asList("m13", "m14"), Arrays.asList(page.get(0).getMessageContent(), page.get(1).getMessageContent()));
        assertEquals(Long.valueOf(15), msgs.getLastMsgByMsgId("700").getMessageId());
        // The keyword "m12" matches exactly one of the five messages.
        assertEquals(1, msgs.findMsgHistoryByKeyword("700", "m12").size());

        msgs.setGroupMsgUnread2Read("700");
        assertEquals(1, msgs.getMsgByKey("k11", "700").getMsgReadStatus());

        // Account 22 sees no last message in group 700; back as 21, deleting k15 leaves 14 as the
        // last.
        loginAs("22");
        assertNull(msgs.getLastMsgByMsgId("700"));
        loginAs("21");
        msgs.deleteGroupMsg("700", "k15");
        assertEquals(Long.valueOf(14), msgs.getLastMsgByMsgId("700").getMessageId());
    }

    @Test
    public void historyFollowsNumericIdsPastNine() {
        List<IMsg> batch = new ArrayList<>();
        for (long id = 8; id <= 12; id++) {
            batch.add(text("k" + id, id, "m" + id));
        }
        msgs.insertMsgList(batch, "700");

        // The last id must be 12, not 9, which holds only if ids are ordered as numbers; as text,
        // "9" sorts after "12".
        assertEquals(Long.valueOf(12), msgs.getLastMsgByMsgId("700").getMessageId());
        // Anchored at 10 with a limit of 3, the page must be m8, m9, m10, which crosses from one
        // digit to two.
        List<IMsg> page = msgs.findMsgHistoryLimit("700", text("k10", 10L, null), 3, true, true);
        assertEquals(Arrays.asList("m8", "m9", "m10"), Arrays.asList(page.get(0).getMessageContent(),
                page.get(1).getMessageContent(), page.get(2).getMessageContent()));
    }

    @Test
    public void sessionKeepsItsLastMessageAndCounts() {
        Session s = new Session();
        s.setSessionId("700");
        s.setSessionType(1);
        s.setLastMessage(text("k1", 1L, "last words"));
        // The last message time is stored and read back as the string "1001".
        s.setLastMessageTime("1001");
        s.setNotReadCount(2);
        sessions.insertSession(s);

        s.setNotReadCount(5);
        s.setIsTop(1);
        // The update changes the unread count from 2 to 5 and sets top to 1, and the list below
        // still holds a single session.
        sessions.updateSession(s);

        List<Session> list = sessions.getSessionList();
        assertEquals(1, list.size());
        Session got = list.get(0);
        assertEquals("last words", got.getLastMessage().getMessageContent());
        assertEquals(5, got.getNotReadCount());
        assertEquals(1, got.getIsTop());
        assertEquals("1001", got.getLastMessageTime());

        sessions.deleteSession("700");
        assertTrue(sessions.getSessionList().isEmpty());
    }

    @Test
    public void membersAndGroupsDecideMembership() {
        MemberInfo me = new MemberInfo();
        me.setAccountId("21");
        me.setGroupId("700");
        me.setGroupRole(1);
        MemberInfo other = new MemberInfo();
        other.setAccountId("23");
        other.setGroupId("700");
        other.setGroupRole(20);
        // The logged-in account 21 joins with role 1 and account 23 with role 20, so group 700
        // counts as the user's own and 701 does not.
        members.insertMemberList(Arrays.asList(me, other));

        assertTrue(members.isMyGroup("700"));
        assertFalse(members.isMyGroup("701"));
        assertTrue(members.isGroupMember("700", "23"));
        assertEquals(2, members.getGroupMemberCount("700"));
        // After account 23 is removed, it is no longer a member of group 700.
        members.deleteGroupMember("23", "700");
        assertFalse(members.isGroupMember("700", "23"));

        GroupInfo team = new GroupInfo();
        team.setGroupId("700");
        team.setGroupName("Team");
        groups.insertTeam(team);
        // The mute status set here must be read back as 1 through getTeam.
        groups.updateGroupMute("700", 1);
        GroupInfo got = groups.getTeam("700");
        assertEquals("Team", got.getGroupName());
        assertEquals(1, got.getMuteStatus());
        assertEquals(1, groups.getAllGroup().size());
    }
}
