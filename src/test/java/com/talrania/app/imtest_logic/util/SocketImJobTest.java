package com.talrania.app.imtest_logic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.backend.BackendServer;
import com.example.imserver.ImServer;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.imtest_logic.ui.IMGroupMemberActivity;
import com.talrania.app.imtest_logic.ui.IMGroupSettingActivity;
import com.talrania.app.imtest_logic.ui.MsgAdapter;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;
import com.talrania.app.msg.Im;
import com.talrania.app.msg.activity.ChatMainActivity;
import com.talrania.app.msg.activity.CreateCroupActivity;
import com.talrania.app.msg.activity.MyGroupActivity;
import com.talrania.app.msg.adapter.ChatSquareNewAdapter;
import com.talrania.app.imtest.SessionType;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.listener.ILoginService;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.bean.MyGroupVo;

import com.yalantis.ucrop.UCrop;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The socket IM job: the message entry logs the user in to the IM server stand-in and a message another member sends
 * shows on the open team chat, beside the user's own text at the right with its head; the chat's header opens the
 * group settings and their member list; the app sends a text to its team, a second client of that team receives it
 * and answers, and the app keeps both messages in its tables. The owner of a new group opens it from 我的群组; a member's
 * join and new card nickname reach the owner's chat and member list, and a group's messages reach its members only; a
 * member's leave after the owner logged out reaches the owner's chat when it logs in again, though a connection of the
 * owner's had it and closed before acknowledging it. Pictures, videos and voices reach another member's chat; a message
 * its sender withdraws shows as withdrawn on both sides. On a new phone the offer to sync the history fills the session
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketImJobTest {
    private final ImServer server = new ImServer();

    @After
    public void tearDown() {
        IMHelper.getInstance().logout();
        server.stop();
        System.clearProperty("im.port");
    }

    /** The list row that shows text, or null. */
    private static android.view.View rowOf(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) {
            while (!(v.getParent() instanceof RecyclerView)) v = (android.view.View) v.getParent();
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View row = rowOf(((android.view.ViewGroup) v).getChildAt(i), text);
            if (row != null) return row;
        }
        return null;
    }

    /** The row of a group on the square's new groups, scrolled to (they hold the other tests' groups too), or null. */
    private static android.view.View newGroupRow(androidx.viewpager2.widget.ViewPager2 tabs, String name) {
        RecyclerView.ViewHolder page = ((RecyclerView) tabs.getChildAt(0)).findViewHolderForAdapterPosition(2);
        RecyclerView list = page == null ? null : page.itemView.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(((ChatSquareNewAdapter) list.getAdapter()).getItem(i).getGroupName())) list.scrollToPosition(i);
        }
        return rowOf(tabs, name);
    }

    /** Creates the caller's group as the group form does and answers its id. */
    private static String createGroup(String name) throws Exception {
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", name, "groupIntro", "介绍", "groupIcon", ""), o));
        return groupNamed(name);
    }

    /** The id of the caller's group of that name. */
    private static String groupNamed(String name) throws Exception {
        return Im.<MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o))
                .getRecords().get(0).getGroupId();
    }

    /** A latch that the socket IM's next login success counts down. */
    private static CountDownLatch countedLogin(IMHelper im) {
        CountDownLatch loggedIn = new CountDownLatch(1);
        im.setLoginService(new ILoginService() {
            @Override
            public void onLoginSuccess(msg_protocol msgProtocol) {
                loggedIn.countDown();
            }

            @Override
            public void onLoginFail(msg_protocol msgProtocol) {
            }

            @Override
            public void onInitDataSuccess() {
            }

            @Override
            public void onOffline() {
            }
        });
        return loggedIn;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }

    /** Logs the IM client of a registered user in to the server (as its IM token) and waits for the answer. */
    private static void loginPeer(InputStream in, OutputStream out, String token) throws Exception {
        msg_protocol.newBuilder().setSessionType(SessionType.LOGIN).setMessageContent(token).build().writeDelimitedTo(out);
        assertEquals(SessionType.LOGIN, msg_protocol.parseDelimitedFrom(in).getSessionType());
    }

    /** Logs out in the settings and waits for the logout's answer, so that its request can't end the login that follows. */
    private static void logOut() throws Exception {
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        Robolectric.buildActivity(com.talrania.app.home.my.SettingsActivity.class).setup().get().findViewById(R.id.action_logout).performClick();
        assertTrue(Backend.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > shown && "退出成功".equals(Backend.toastText())));
    }

    /**
     * Logs the phone in (after logging out whoever was) and opens the socket group's chat once its IM has the group
     * (and, with history, has pulled the group's messages).
     */
    private static TeamMessageActivity chatAs(String phone, String group, boolean history) throws Exception {
        logOut();
        Im.loginIm(phone);
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group) != null
                && (!history || im.getSession(group) != null && im.getSession(group).getLastMessage() != null));
        return Robolectric.buildActivity(TeamMessageActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                TeamMessageActivity.class).putExtra("account", group)).setup().get();
    }

    /** Two new accounts, the first the owner of a new socket group that the second joins; answers the group's id. */
    private static String groupOfTwo(String owner, String member) throws Exception {
        Im.loginIm(owner);
        String group = createGroup("门店群");
        Im.loginIm(member);
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
        return group;
    }

    /** A finger's press or lift on the middle of the view. */
    private static android.view.MotionEvent touch(android.view.View v, int action) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        long now = android.os.SystemClock.uptimeMillis();
        return android.view.MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
    }

    @Test
    public void aPictureAVideoAndAVoiceSentInTheGroupChatShowAsSuchInAnotherMembersChat() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        String sender = Backend.registerNewPhone(), member = Backend.registerNewPhone();
        String group = groupOfTwo(sender, member);
        TeamMessageActivity chat = chatAs(sender, group, false);
        java.util.List<IMsg> sent = ((MsgAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter()).getData();
        java.util.function.IntPredicate allSent = n -> sent.size() == n && sent.stream().allMatch(m -> m.getMsgSendStatus() == 1);

        // 更多 → 相册 on a phone with storage, and the picker's answer as it gives it: a picture of the phone's
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        java.io.File picked = new java.io.File(chat.getCacheDir(), "shop.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff3366);
        javax.imageio.ImageIO.write(image, "png", picked);
        chat.findViewById(R.id.buttonMoreFuntionInText).performClick();
        // the panel shows 200 ms later
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(Im.texts(chat).contains("相册"));
        android.widget.GridView actions = (android.widget.GridView) ((android.view.ViewGroup) chat.findViewById(R.id.viewPager)).getChildAt(0);
        actions.performItemClick(null, 0, 0);
        Shadows.shadowOf(chat).receiveResult(Shadows.shadowOf(chat).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        assertTrue(Backend.await(() -> allSent.test(1)));
        // 视频 → 拍摄视频, the camera's answer a clip that the phone's player reads as 3.5 s with a first frame
        actions.performItemClick(null, 1, 1);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        java.io.File clip = new java.io.File(chat.getExternalCacheDir(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), "a clip".getBytes());
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (java.io.File copy : chat.getCacheDir().listFiles((dir, name) -> name.endsWith(".mp4"))) {
                org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(copy.getAbsolutePath(), 1, frame);
            }
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3500, 0);
        });
        Shadows.shadowOf(chat).receiveResult(Shadows.shadowOf(chat).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(clip)));
        assertTrue(Backend.await(() -> allSent.test(2)));
        // the voice button held a second, the microphone filling the recorder's file
        chat.findViewById(R.id.buttonAudioMessage).performClick();
        android.view.View record = chat.findViewById(R.id.audioRecord);
        Im.texts(chat);
        record.dispatchTouchEvent(touch(record, android.view.MotionEvent.ACTION_DOWN));
        for (java.io.File recorded : chat.getCacheDir().listFiles((dir, name) -> name.startsWith("audio_"))) {
            java.nio.file.Files.write(recorded.toPath(), "a voice".getBytes());
        }
        Thread.sleep(1100);
        record.dispatchTouchEvent(touch(record, android.view.MotionEvent.ACTION_UP));
        assertTrue(Backend.await(() -> allSent.test(3)));

        // the member's chat lays the rows out as a picture, a video with its cover (3'') and a voice (1''), whose files
        // the image host serves as they were sent
        TeamMessageActivity other = chatAs(member, group, true);
        RecyclerView rows = other.findViewById(R.id.recyclerView);
        java.util.List<IMsg> shown = ((MsgAdapter) rows.getAdapter()).getData();
        assertTrue(Backend.await(() -> !Im.texts(other).isEmpty() && shown.size() == 3 && shown.get(0).getImageContent().getLocalImageUrl() != null
                && shown.get(1).getVideoContent().getLocalImageUrl() != null));
        assertEquals(java.util.List.of(3, 7, 5), java.util.List.of(rows.getAdapter().getItemViewType(0), rows.getAdapter().getItemViewType(1),
                rows.getAdapter().getItemViewType(2)));
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mv_chatcontent).isShown());
        assertTrue(Im.texts(other), Im.texts(other).contains("3''") && Im.texts(other).contains("1''"));
        String picture = sent.get(0).getImageContent().getLocalImageUrl();
        java.util.List<String> served = new java.util.ArrayList<>();
        for (String url : new String[]{shown.get(0).getImageContent().getImageUrl(), shown.get(1).getVideoContent().getVideoUrl(),
                shown.get(2).getVoiceContent().getVoiceUrl()}) {
            try (InputStream in = new java.net.URL(url).openStream()) {
                served.add(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
            }
        }
        assertEquals(java.util.List.of(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(picture)), java.nio.charset.StandardCharsets.ISO_8859_1),
                "a clip", "a voice"), served);
    }

    @Test
    public void aMessageTheSenderWithdrawsShowsAsWithdrawnInTheSendersAndAnotherMembersChat() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        String sender = Backend.registerNewPhone(), member = Backend.registerNewPhone();
        String group = groupOfTwo(sender, member);
        TeamMessageActivity chat = chatAs(sender, group, false);
        ((android.widget.EditText) chat.findViewById(R.id.editTextMessage)).setText("发错了");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        Backend.await(() -> ((MsgAdapter) rows.getAdapter()).getData().stream().anyMatch(m -> m.getMsgSendStatus() == 1));

        // long-press the message, 撤回
        Im.texts(chat);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.mv_chatcontent).performLongClick();
        android.view.ViewGroup menu = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("撤回".contentEquals(((android.widget.TextView) menu.getChildAt(i)).getText())) menu.getChildAt(i).performClick();
        }
        assertTrue(Backend.await(() -> Im.texts(chat).contains("你撤回了一条消息")));
        assertTrue(!Im.texts(chat).contains("发错了"));
        // and so it stays when the sender opens the chat again
        String reopened = Im.texts(Robolectric.buildActivity(TeamMessageActivity.class, chat.getIntent()).setup().get());
        assertTrue(reopened, reopened.contains("你撤回了一条消息") && !reopened.contains("发错了"));

        // the other member, on this phone later, finds it withdrawn in the group's history
        TeamMessageActivity other = chatAs(member, group, true);
        String shown = Im.texts(other);
        assertTrue(shown, shown.contains("撤回了一条消息") && !shown.contains("你撤回") && !shown.contains("发错了"));
    }

    @Test
    public void afterLoginAMessageAnotherMemberSendsShowsOnTheOpenTeamChat() throws Exception {
        BackendServer.start();
        int port = server.start(0);
        System.setProperty("im.port", String.valueOf(port));
        String peerPhone = Backend.registerNewPhone();
        Im.loginIm(peerPhone);
        String peerToken = UserInfoManager.getInstance().getToken();
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", "701"), o));
        Im.loginIm(Backend.registerNewPhone());
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", "701"), o));

        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(() -> im.isLogin() && im.getGroupInfo("701") != null);
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", "701")).setup().get();
        assertTrue(!chat.isFinishing());

        try (Socket peer = new Socket(InetAddress.getLoopbackAddress(), port)) {
            peer.setSoTimeout(10000);
            loginPeer(peer.getInputStream(), peer.getOutputStream(), peerToken);
            msg_protocol.newBuilder().setSessionType(SessionType.GROUP).setMessageType(1).setAppKey("peer-2")
                    .setTo(701).setMessageContent("新品到了").build().writeDelimitedTo(peer.getOutputStream());
            Backend.await(() -> Im.texts(chat).contains("新品到了"));
        }
        assertTrue(Im.texts(chat).contains("新品到了"));

        // an own message, long enough to fill its row (the test's text measure is a pixel a letter), shows at the
        // right with its text and head, and is sent (acknowledged: an unacknowledged one is resent at the next login)
        String mine = "收到，我也看到了。".repeat(150);
        android.widget.TextView input = chat.findViewById(R.id.editTextMessage);
        input.requestFocus();
        input.setText(mine);
        chat.findViewById(R.id.buttonSendMessage).performClick();
        androidx.recyclerview.widget.RecyclerView rows = chat.findViewById(R.id.recyclerView);
        assertTrue(Backend.await(() -> Im.texts(chat).contains(mine) && ((MsgAdapter) rows.getAdapter()).getData().stream().allMatch(m -> m.getMsgSendStatus() == 1)));
        android.view.View own = rows.getChildAt(rows.getChildCount() - 1);
        android.view.View head = own.findViewById(R.id.mv_userhead);
        assertTrue(own.findViewById(R.id.mv_chatcontent).getWidth() > 0 && head.getWidth() > 0);
        assertTrue(head.getRight() <= ((android.view.View) head.getParent()).getWidth());

        // the header button opens the group's settings, and their member row the member list
        chat.findViewById(R.id.iv_right).performClick();
        IMGroupSettingActivity settings = Robolectric.buildActivity(IMGroupSettingActivity.class,
                Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        assertTrue(Im.texts(settings).contains(im.getGroupInfo("701").getGroupName()));
        settings.findViewById(R.id.ll_group_member).performClick();
        IMGroupMemberActivity members = Robolectric.buildActivity(IMGroupMemberActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(Backend.await(() -> Im.texts(members).contains("群主")));
    }

    @Test
    public void aBundleArrivingRightAfterAnotherShowsOnTheOpenTeamChatASecondLater() throws Exception {
        BackendServer.start();
        int port = server.start(0);
        System.setProperty("im.port", String.valueOf(port));
        Im.loginIm(Backend.registerNewPhone());
        String peerToken = UserInfoManager.getInstance().getToken();
        String group = createGroup("打包群");
        Im.loginIm(Backend.registerNewPhone());
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group) != null);
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, new android.content.Intent(
                RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group)).setup().get();
        try (Socket peer = new Socket(InetAddress.getLoopbackAddress(), port)) {
            loginPeer(peer.getInputStream(), peer.getOutputStream(), peerToken);
            for (String text : new String[]{"第一包", "第二包"}) {
                msg_protocol.newBuilder().setSessionType(SessionType.GROUP).setMessageType(99).setAppKey(text).setTo(Long.parseLong(group))
                        .addMessageContents(msg_protocol.newBuilder().setMessageType(1).setMessageContent(text).setMessageId(text.hashCode()))
                        .build().writeDelimitedTo(peer.getOutputStream());
            }
            // a plain message after them: once it shows, the second bundle has come
            msg_protocol.newBuilder().setSessionType(SessionType.GROUP).setMessageType(1).setAppKey("之后").setTo(Long.parseLong(group))
                    .setMessageContent("之后").build().writeDelimitedTo(peer.getOutputStream());
            assertTrue(Backend.await(() -> Im.texts(chat).contains("第一包") && Im.texts(chat).contains("之后")));
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertTrue(Backend.await(() -> Im.texts(chat).contains("第二包")));
    }

    @Test
    public void aMemberLoggingInLaterOnThisPhoneSeesTheEarlierMessageUnderTheWritersNickname() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        String owner = Backend.registerNewPhone();
        String ownerId = Im.loginIm(owner);
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", "门店群", "groupIntro", "介绍", "groupIcon", ""), o));
        String group = Im.<MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", "门店群", "currentPage", 1, "pageSize", 20), o))
                .getRecords().get(0).getGroupId();
        String later = Backend.registerNewPhone();
        Im.loginIm(later);
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
        IMHelper im = IMHelper.getInstance();
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group) != null);

        // the owner writes in the team chat and names itself on its card (its IM here is told too), logs out in the
        // settings, and B logs in again on this phone
        Im.loginIm(owner);
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group) != null);
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group);
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.editTextMessage)).setText("早到的消息");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        Backend.await(() -> ImServer.LOG.stream().anyMatch(m -> m.getMessageContent().equals("早到的消息")));
        Im.<com.talrania.app.msg.bean.CardVo>call((h, o) -> h.updateAccount(Im.map("nickName", "阿伟"), o));
        Backend.await(() -> "阿伟".equals(im.getUserInfo(ownerId).getImNick()));
        logOut();
        Im.loginIm(later);

        Robolectric.buildActivity(ChatMainActivity.class).setup();
        Backend.await(() -> im.getSession(group) != null && im.getSession(group).getLastMessage() != null);
        String shown = Im.texts(Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get());
        assertTrue(shown, shown.contains("阿伟\n早到的消息"));
    }

    @Test
    public void myGroupsAndTheSquareOpenASocketGroupInTheSocketChatAndAnOfficialGroupInTheNeteaseTeamChat() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        Im.loginIm(Backend.registerNewPhone());
        String name = "门店群" + System.nanoTime() % 10000;
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", name, "groupIntro", "介绍", "groupIcon", ""), o));
        String group = Im.<MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o))
                .getRecords().get(0).getGroupId();
        Im.loginIm(Backend.registerNewPhone());
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", "701"), o));
        ChatMainActivity main = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        IMHelper im = IMHelper.getInstance();
        Backend.await(() -> im.isLogin() && im.getGroupInfo("701") != null);

        // on the square's new groups, joining the open socket group waits for the socket IM's join result (no NetEase
        // chat opens); the row of the joined group then opens the socket chat too
        ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.vp2_fragmentchat)).setCurrentItem(1, false);
        Backend.await(() -> main.findViewById(R.id.view_pager2) != null);
        androidx.viewpager2.widget.ViewPager2 tabs = main.findViewById(R.id.view_pager2);
        tabs.setCurrentItem(2, false);
        Backend.await(() -> newGroupRow(tabs, name) != null);
        newGroupRow(tabs, name).findViewById(R.id.tv_join_select).performClick();
        Backend.await(() -> im.getGroupInfo(group) != null && newGroupRow(tabs, name) != null && rowOf(main.getWindow().getDecorView(), "进入群聊") != null);
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
        newGroupRow(tabs, name).performClick();
        assertEquals(TeamMessageActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        Backend.await(() -> Im.texts(groups).contains(name));
        RecyclerView rows = groups.findViewById(R.id.recyclerView);
        rows.getChildAt(0).performClick();
        assertEquals(com.netease.nim.uikit.business.session.activity.TeamMessageActivity.class.getName(),
                Shadows.shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(1).performClick();
        android.content.Intent socketChat = Shadows.shadowOf(groups).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), socketChat.getComponent().getClassName());
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, socketChat).setup().get();
        assertTrue(!chat.isFinishing());
        assertTrue(Im.texts(chat).contains(name));
    }

    @Test
    public void theOwnerOfTheGroupItJustCreatedOpensItsChatAndMembersFromMyGroups() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        Im.loginIm(Backend.registerNewPhone());
        ChatMainActivity main = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        IMHelper im = IMHelper.getInstance();
        Backend.await(im::isLogin);
        // the "+" bubble's 创建群聊: the form, its picture picked and cropped (the gallery's and the crop screen's
        // answers given as they give them), submitted; then the group's row in 我的群组
        main.findViewById(R.id.iv_select).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_group).performClick();
        android.app.Activity form = Robolectric.buildActivity(CreateCroupActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        String name = "新群" + System.nanoTime() % 10000;
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText(name);
        ((android.widget.EditText) form.findViewById(R.id.et_desc)).setText("介绍");
        form.findViewById(R.id.iv_ivatar).performClick();
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("file:///sdcard/DCIM/shop.png")));
        android.content.Intent crop = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        android.net.Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        java.nio.file.Files.write(java.nio.file.Paths.get(cropped.getPath()), new byte[16]);
        Shadows.shadowOf(form).receiveResult(crop, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Backend.await(() -> "图片上传成功".equals(Backend.toastText()));
        form.findViewById(R.id.tv_apply).performClick();
        // 提交申请成功, and the form closes 200 ms later
        assertTrue(Backend.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return form.isFinishing();
        }));
        String group = groupNamed(name);
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        Backend.await(() -> Im.texts(groups).contains(name) && im.getGroupInfo(group) != null);
        ((RecyclerView) groups.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class,
                Shadows.shadowOf(groups).getNextStartedActivity()).setup().get();
        assertTrue(!chat.isFinishing() && Im.texts(chat).contains(name + "(1人)"));
        chat.findViewById(R.id.iv_right).performClick();
        IMGroupSettingActivity settings = Robolectric.buildActivity(IMGroupSettingActivity.class,
                Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.ll_group_member).performClick();
        IMGroupMemberActivity members = Robolectric.buildActivity(IMGroupMemberActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(Backend.await(() -> Im.texts(members).contains("群主")));
        settings.findViewById(R.id.ll_qrcode).performClick();
        assertTrue(Im.texts(Robolectric.buildActivity(com.talrania.app.imtest_logic.ui.IMGroupQRCodeActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get()).contains(name));
    }

    @Test
    public void aMemberWhoJoinsAndRenamesShowsInTheOwnersChatAndMembersAndOnlyMembersGetTheGroupsMessages() throws Exception {
        BackendServer.start();
        int port = server.start(0);
        System.setProperty("im.port", String.valueOf(port));
        String peerPhone = Backend.registerNewPhone();
        String peer = Im.loginIm(peerPhone);
        String peerToken = UserInfoManager.getInstance().getToken();
        Im.loginIm(Backend.registerNewPhone());
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(im::isLogin);
        String group = createGroup("门店群");
        Backend.await(() -> im.getGroupInfo(group) != null);
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group);
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get();

        try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
            s.setSoTimeout(10000);
            loginPeer(s.getInputStream(), s.getOutputStream(), peerToken);
            // the owner writes before the peer is in: the peer's IM does not get it, its first message is its join result
            ((android.widget.EditText) chat.findViewById(R.id.editTextMessage)).setText("早");
            chat.findViewById(R.id.buttonSendMessage).performClick();
            Backend.await(() -> ImServer.LOG.stream().anyMatch(m -> m.getMessageContent().equals("早")));
            Im.as(peerPhone);
            Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
            assertEquals(10, msg_protocol.parseDelimitedFrom(s.getInputStream()).getMessageType());
            msg_protocol.newBuilder().setSessionType(SessionType.GROUP).setMessageType(1).setAppKey("peer-3")
                    .setTo(Long.parseLong(group)).setMessageContent("大家好").build().writeDelimitedTo(s.getOutputStream());
            assertTrue(Backend.await(() -> Im.texts(chat).contains("大家好")));
        }
        // the peer's new card nickname reaches the owner's chat rows and member list
        Im.<com.talrania.app.msg.bean.CardVo>call((h, o) -> h.updateAccount(Im.map("nickName", "小贝"), o));
        Backend.await(() -> "小贝".equals(im.getUserInfo(peer).getImNick()));
        TeamMessageActivity again = Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get();
        Backend.await(() -> Im.texts(again).contains("小贝\n大家好") && Im.texts(again).contains("门店群(2人)"));
        String shown = Im.texts(again);
        assertTrue(shown, shown.contains("小贝\n大家好") && shown.contains("门店群(2人)"));
        IMGroupMemberActivity members = Robolectric.buildActivity(IMGroupMemberActivity.class, open).setup().get();
        assertTrue(Backend.await(() -> Im.texts(members).contains("小贝")));
    }

    /** A finger's tap: the view is pressed while it clicks (the settings' switches act only on a pressed tap). */
    private static void tap(android.view.View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** A finger held on the view (a list row) until the long press fires. */
    private static void longPress(android.view.View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        long now = android.os.SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theOwnerPinsAndSilencesItsGroupInTheSettingsWhichShowThemOnAgainOnAFreshPhoneAndTheSessionListPinsIt() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        String phone = Backend.registerNewPhone();
        String me = Im.loginIm(phone);
        String pinned = createGroup("置顶群"), other = createGroup("新消息群");
        ChatMainActivity main = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        IMHelper im = IMHelper.getInstance();
        // the app's first pull is done (the stand-in keeps where each account's pull got to): the next one has the texts below
        java.util.Map<?, ?> pulled = org.robolectric.util.ReflectionHelpers.getStaticField(Class.forName("com.example.backend.ImApi"), "PULLED");
        assertTrue(Backend.await(() -> im.isLogin() && im.getGroupInfo(other) != null && pulled.containsKey(me)));
        // a text in each group, the other group's last: it leads the session list
        for (String group : new String[]{pinned, other}) {
            TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class,
                    new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group)).setup().get();
            ((android.widget.EditText) chat.findViewById(R.id.editTextMessage)).setText("早" + group);
            chat.findViewById(R.id.buttonSendMessage).performClick();
            Backend.await(() -> im.getSession(group) != null && ((MsgAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter())
                    .getData().stream().allMatch(m -> m.getMsgSendStatus() == 1));
        }
        assertTrue(Backend.await(() -> Im.texts(main).indexOf("新消息群") >= 0 && Im.texts(main).indexOf("新消息群") < Im.texts(main).indexOf("置顶群")));

        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), IMGroupSettingActivity.class).putExtra("account", pinned);
        IMGroupSettingActivity settings = Robolectric.buildActivity(IMGroupSettingActivity.class, open).setup().get();
        tap(settings.findViewById(R.id.switch_msg_top));
        tap(settings.findViewById(R.id.switch_msg_setting));
        Backend.await(() -> im.getGroupInfo(pinned).getIsTop() == 1 && im.getGroupInfo(pinned).getShieldStatus() == 1);
        // another phone (a new process, no tables, never logged in there): the settings and the list read the server's state
        im.deleteAllGroup();
        im.deleteAllMember();
        im.deleteAllMsg();
        im.deleteAllSession();
        im.logout();
        com.talrania.app.msg.SpManager.deleteKey(me);
        Im.loginIm(phone);
        ChatMainActivity list = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        Backend.await(() -> im.isLogin() && im.getSession(pinned) != null && im.getSession(other) != null);
        IMGroupSettingActivity again = Robolectric.buildActivity(IMGroupSettingActivity.class, open).setup().get();
        assertTrue(((android.widget.Checkable) again.findViewById(R.id.switch_msg_top)).isChecked());
        assertTrue(((android.widget.Checkable) again.findViewById(R.id.switch_msg_setting)).isChecked());
        // the pinned group leads the list with the do-not-disturb mark; its long press offers 取消置顶, which puts it back
        assertTrue(Backend.await(() -> Im.texts(list).contains("置顶群\n")));   // the list loads on a background thread
        String shown = Im.texts(list);
        assertTrue(shown, shown.indexOf("置顶群") < shown.indexOf("新消息群"));
        assertTrue(rowOf(list.getWindow().getDecorView(), "置顶群").findViewById(R.id.iv_forbid).isShown());
        longPress(rowOf(list.getWindow().getDecorView(), "置顶群"));
        android.widget.TextView toggle = (android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("取消置顶", toggle.getText().toString());
        toggle.performClick();
        assertTrue(Backend.await(() -> Im.texts(list).indexOf("新消息群") < Im.texts(list).indexOf("置顶群")));
    }

    @Test
    public void theOwnersMuteOfAllAndOfOneMemberReachTheMembersPhoneWhoseChatKeepsThemFromWriting() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        String ownerPhone = Backend.registerNewPhone();
        Im.loginIm(ownerPhone);
        String group = createGroup("禁言群");
        String memberPhone = Backend.registerNewPhone();
        String member = Im.loginIm(memberPhone);
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group) != null);
        // the owner takes the phone: 全员禁言 in the group settings, then 禁言 on the member's card (the picker's first time)
        logOut();
        Im.loginIm(ownerPhone);
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        Backend.await(() -> im.isLogin() && im.getMember(member, group) != null);
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group);
        tap(Robolectric.buildActivity(IMGroupSettingActivity.class, open).setup().get().findViewById(R.id.switch_mute_setting));
        Backend.await(() -> im.getGroupInfo(group).getMuteStatus() == 1);
        com.talrania.app.imtest_logic.ui.IMOtherCardActivity card = Robolectric.buildActivity(com.talrania.app.imtest_logic.ui.IMOtherCardActivity.class,
                new android.content.Intent(open).putExtra("account", member).putExtra(com.talrania.app.imtest_logic.ui.IMOtherCardActivity.GROUP_ID, group)).setup().get();
        card.findViewById(R.id.iv_right).performClick();
        android.widget.TextView mute = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_mute);
        assertEquals("禁言", mute.getText().toString());
        mute.performClick();
        ((com.github.gzuliyujiang.dialog.ModalDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getOkView().performClick();
        Backend.await(() -> im.getMember(member, group).getMuteTime() != 0);
        // the member's card, opened again, offers 取消禁言
        Robolectric.buildActivity(com.talrania.app.imtest_logic.ui.IMOtherCardActivity.class, card.getIntent()).setup().get().findViewById(R.id.iv_right).performClick();
        assertEquals("取消禁言", ((android.widget.TextView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_mute)).getText().toString());
        // the member's phone is told both, and its chat keeps the member from writing
        logOut();
        Im.loginIm(memberPhone);
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group).getMuteStatus() == 1 && im.getMember(member, group).getMuteTime() != 0);
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get();
        Backend.await(() -> Im.texts(chat).contains("你被管理员禁言"));
        String shown = Im.texts(chat);
        assertTrue(shown, shown.contains("管理员开启全员禁言") && shown.contains("你被管理员禁言") && shown.contains("禁言中"));
        assertTrue(!chat.findViewById(R.id.editTextMessage).isEnabled());
        // the owner, on another phone, lifts both: the open chat lets the member write again
        Im.as(ownerPhone);
        Im.<Boolean>call((h, o) -> h.updateMuteStatus(Im.map("groupId", group, "muteStatus", -1), o));
        Im.<Boolean>call((h, o) -> h.updateAccountMute(Im.map("groupId", group, "muteAccountId", member, "muteStatus", -1), o));
        Im.as(memberPhone);
        assertTrue(Backend.await(() -> chat.findViewById(R.id.editTextMessage).isEnabled() && Im.texts(chat).contains("你被管理员解除禁言")));
    }

    @Test
    public void aMembersLeaveThatAnOwnersConnectionDroppedUnacknowledgedReachesTheOwnersChatAtItsNextLogin() throws Exception {
        BackendServer.start();
        int port = server.start(0);
        System.setProperty("im.port", String.valueOf(port));
        String memberPhone = Backend.registerNewPhone();
        Im.loginIm(memberPhone);
        String ownerPhone = Backend.registerNewPhone();
        Im.loginIm(ownerPhone);
        String ownerToken = UserInfoManager.getInstance().getToken();
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(im::isLogin);
        String group = createGroup("离群");
        Backend.await(() -> im.getGroupInfo(group) != null);
        Im.as(memberPhone);
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
        Backend.await(() -> im.getMemberList(group) != null && im.getMemberList(group).size() == 2);

        // the owner logs out in the settings, the member logs in on this phone and leaves before opening its messages;
        // a connection of the owner's gets the leave and closes unacknowledged
        logOut();
        Im.loginIm(memberPhone);
        Im.<Boolean>call((h, o) -> h.quitGroup(Im.map("groupId", group), o));
        try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
            s.setSoTimeout(10000);
            loginPeer(s.getInputStream(), s.getOutputStream(), ownerToken);
            assertEquals(13, msg_protocol.parseDelimitedFrom(s.getInputStream()).getMessageType());
        }
        Im.loginIm(ownerPhone);
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group);
        assertTrue(Backend.await(() -> im.isLogin() && im.getMemberList(group) != null && im.getMemberList(group).size() == 1));
        String shown = Im.texts(Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get());
        assertTrue(shown, shown.contains("离群(1人)") && shown.contains("已退出群聊"));
    }

    @Test
    public void anOwnerWithANicknameLoggingInAgainOnThisPhoneKeepsTheJoinAndLeaveLinesOfItsGroup() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        String owner = Backend.registerNewPhone();
        String token = Backend.post("app/unify/login", "userName=" + owner + "&password=abc12345").getJSONObject("model").getString("token");
        String wx = Backend.post("app/wx/authorization", "openid=wx-" + owner + "&nickname=阿店&headimgurl=").getJSONObject("model").getString("sessionId");
        Backend.post("app/wx/bind", "token=" + token + "&sessionId=" + wx);   // the WeChat bind gives the account a nickname
        String memberPhone = Backend.registerNewPhone();
        Im.loginIm(owner);
        String group = createGroup("进出群");
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group) != null);
        Im.as(memberPhone);
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
        Im.<Boolean>call((h, o) -> h.quitGroup(Im.map("groupId", group), o));
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group);
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get();
        assertTrue(Backend.await(() -> Im.texts(chat).contains("已加入群聊") && Im.texts(chat).contains("已退出群聊")));

        // the owner logs out in the settings and in again on this phone: no first-login setup clears the lines
        TeamMessageActivity again = chatAs(owner, group, false);
        Backend.await(() -> Im.texts(again).contains("已退出群聊"));
        String shown = Im.texts(again);
        assertTrue(shown, shown.contains("已加入群聊") && shown.contains("已退出群聊"));
    }

    @Test
    public void onANewPhoneTheOfferToSyncTheHistoryFillsTheSessionListWithTheGroupsLastMessage() throws Exception {
        BackendServer.start();
        int port = server.start(0);
        System.setProperty("im.port", String.valueOf(port));
        Im.loginIm(Backend.registerNewPhone());
        String peerToken = UserInfoManager.getInstance().getToken();
        String group = createGroup("同步群");
        String phone = Backend.registerNewPhone();
        String me = Im.loginIm(phone);
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", group), o));
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        IMHelper im = IMHelper.getInstance();
        Backend.await(() -> im.isLogin() && im.getGroupInfo(group) != null);
        // the owner writes twice; this phone has both
        try (Socket peer = new Socket(InetAddress.getLoopbackAddress(), port)) {
            loginPeer(peer.getInputStream(), peer.getOutputStream(), peerToken);
            for (String text : new String[]{"先发的消息", "最后的消息"}) {
                msg_protocol.newBuilder().setSessionType(SessionType.GROUP).setMessageType(1).setAppKey(text)
                        .setTo(Long.parseLong(group)).setMessageContent(text).build().writeDelimitedTo(peer.getOutputStream());
            }
            Backend.await(() -> im.getSession(group) != null && "最后的消息".equals(im.getSession(group).getLastMessage().getMessageContent()));
        }
        // a new phone (none of the account's rows, login or prefs): the login screen, then the messages offer the history
        im.deleteAllGroup();
        im.deleteAllMember();
        im.deleteAllMsg();
        im.deleteAllSession();
        UserInfoManager.getInstance().logout();
        com.talrania.app.msg.SpManager.deleteKey(me);
        com.talrania.app.account.MobileLoginActivity login = Robolectric.buildActivity(com.talrania.app.account.MobileLoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.user_name)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.user_password)).setText("abc12345");
        login.findViewById(R.id.action_login).performClick();
        Backend.await(() -> me.equals(UserInfoManager.getInstance().getId()));
        ChatMainActivity list = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        assertTrue(Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_confirm_content) != null));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("是否同步历史消息?", ((android.widget.TextView) offer.findViewById(R.id.tv_pop_confirm_content)).getText().toString());
        assertTrue(Im.texts(list).contains("暂无会话"));
        offer.findViewById(R.id.btn_pop_confirm_confirm).performClick();
        assertTrue(Backend.await(() -> Im.texts(list).contains("同步群") && Im.texts(list).contains("最后的消息")));
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), TeamMessageActivity.class).putExtra("account", group);
        String shown = Im.texts(Robolectric.buildActivity(TeamMessageActivity.class, open).setup().get());
        assertTrue(shown, shown.contains("先发的消息") && shown.contains("最后的消息"));
    }

    @Test
    public void textToTheTeamReachesTheOtherMemberAndBothMessagesAreStored() throws Exception {
        BackendServer.start();
        int port = server.start(0);
        System.setProperty("im.port", String.valueOf(port));
        Context context = RuntimeEnvironment.getApplication();
        // two registered users in the peer's team; their IM accounts are their user ids, numbers as the socket IM needs
        String peerId = Im.loginIm(Backend.registerNewPhone());
        String peerToken = UserInfoManager.getInstance().getToken();
        String team = createGroup("Team");
        String mine = Im.loginIm(Backend.registerNewPhone());
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", team), o));

        IMHelper im = IMHelper.getInstance();
        CountDownLatch loggedIn = countedLogin(im);
        im.loginIM(context);
        assertTrue(Backend.await(() -> loggedIn.getCount() == 0));

        try (Socket peer = new Socket(InetAddress.getLoopbackAddress(), port)) {
            peer.setSoTimeout(10000);
            InputStream in = peer.getInputStream();
            OutputStream out = peer.getOutputStream();
            loginPeer(in, out, peerToken);

            // the app sends, as the chat screen does: store, then send
            IMsg sent = MessageHelper.createTextIMsg(team, 1, "hello team");
            im.putGroupMsg(sent);
            im.sendMsg(sent);

            // after what the peer was told while offline (its team's join result and joins), the text
            msg_protocol received;
            do {
                received = msg_protocol.parseDelimitedFrom(in);
            } while (received.getMessageType() != 1);
            assertEquals(SessionType.GROUP, received.getSessionType());
            assertEquals("hello team", received.getMessageContent());
            assertEquals(Long.parseLong(mine), received.getFrom());
            assertEquals(Long.parseLong(team), received.getTo());
            msg_protocol.newBuilder().setSessionType(SessionType.SEND_ACK).setMessageId(received.getMessageId())
                    .build().writeDelimitedTo(out);
            // the server's acknowledgement marks the stored message sent, with the server's id
            waitFor(() -> im.getMsgByKey(sent.getAppKey(), team).getMsgSendStatus() == 1);
            assertEquals(Long.valueOf(received.getMessageId()), im.getMsgByKey(sent.getAppKey(), team).getMessageId());

            // the other member answers; the app stores the answer and counts it unread
            msg_protocol.newBuilder().setSessionType(SessionType.GROUP).setMessageType(1).setAppKey("peer-1")
                    .setTo(Long.parseLong(team)).setMessageContent("hi 31").build().writeDelimitedTo(out);
            msg_protocol ack = msg_protocol.parseDelimitedFrom(in);
            assertEquals(SessionType.SEND_ACK, ack.getSessionType());
            assertEquals("peer-1", ack.getAppKey());
            String answerId = String.valueOf(ack.getMessageId());
            waitFor(() -> im.isExistIMsg(team, answerId));
            IMsg answer = im.getMsgById(answerId, team);
            assertEquals("hi 31", answer.getMessageContent());
            assertEquals(Long.valueOf(peerId), answer.getFrom());
            // the session is counted just after the message is stored
            waitFor(() -> im.getSession(team).getNotReadCount() == 1);
        }
    }

    @Test
    public void whenTheFirstLoginInfoRequestFailsTheSocketLoginStillFollows() throws Exception {
        BackendServer.start();
        System.setProperty("im.port", String.valueOf(server.start(0)));
        Im.loginIm(Backend.registerNewPhone());
        IMHelper im = IMHelper.getInstance();
        CountDownLatch loggedIn = countedLogin(im);
        // the network to the backend drops before this new phone's first IM login asks for its login info
        ((com.sun.net.httpserver.HttpServer) System.getProperties().remove("backend.stand-in")).stop(0);
        try {
            im.loginIM(RuntimeEnvironment.getApplication());
            assertTrue(Backend.await(() -> loggedIn.getCount() == 0 && im.isLogin()));
        } finally {
            BackendServer.start();
        }
    }

    @Test
    public void aPictureOpenedFromTheChatHistoryReachesTheMessageScreenWithItsPicture() {
        IMsg picture = new IMsg();
        picture.setMessageType(3);
        picture.setSessionType(SessionType.GROUP);
        IMsg.ImageDTO image = new IMsg.ImageDTO();
        image.setImageUrl("https://img.shop.example/a.png");
        picture.setImageContent(image);
        android.app.Activity history = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.talrania.app.imtest_logic.ui.IMDisplayMsgActivity.start(history, picture);
        // the extra crosses to the new screen as a parcel, the way the system hands it over
        android.os.Parcel parcel = android.os.Parcel.obtain();
        Shadows.shadowOf(history).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IMsg anchor = (IMsg) android.content.Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("anchor");
        assertEquals("https://img.shop.example/a.png", anchor.getImageContent().getImageUrl());
    }
}
