/*
 * Runs end-to-end messaging scenarios against the BackendServer, which is started before each
 * test. They cover group square joins, friend requests and labels, group creation and invitation
 * codes, invites, remarks, card editing and sending, group settings and announcements, posts with
 * likes and comments, events and the photo viewer. Most tests pick the acting user with Im.as or
 * Im.loginIm and issue HttpCall requests through Im.call, whose lambda receives the HttpCall and
 * the observer for its typed result. They then drive Robolectric-built activities, polling with
 * Backend.await until asynchronous results reach the views. Most tests register fresh phones or
 * unique group names so that leftover data does not collide.
 */
package com.talrania.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alnolio.app.bean.ImGroupDetailVo;
import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.msg.activity.AnnounceActivity;
import com.talrania.app.msg.activity.ApplyFriendActivity;
import com.talrania.app.msg.activity.NoteDetailActivity;
import com.talrania.app.msg.activity.OtherHomeActivity;
import com.talrania.app.msg.activity.ContactActivity;
import com.talrania.app.msg.activity.EditCardActivity;
import com.talrania.app.msg.activity.EventDetailActivity;
import com.talrania.app.msg.activity.FriendInfoActivity;
import com.talrania.app.msg.activity.GroupMemberActivity;
import com.talrania.app.msg.activity.GroupSettingActivity;
import com.talrania.app.msg.activity.MyGroupActivity;
import com.talrania.app.msg.activity.ReMarkAndLableActivity;
import com.talrania.app.imtest_logic.ui.IMAnnounceActivity;
import com.talrania.app.imtest_logic.ui.IMGroupSettingActivity;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.activity.ChatMainActivity;
import com.talrania.app.msg.activity.FriendVerifyActivity;
import com.talrania.app.msg.activity.InviteToGroupActivity;
import com.talrania.app.msg.activity.NewFriendsActivity;
import com.talrania.app.msg.activity.OtherCardActivity;
import com.talrania.app.msg.activity.SendMyCardActivity;
import com.talrania.app.msg.activity.PhotoViewActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.bean.ActivityDetailVO;
import com.talrania.app.msg.bean.BeautyCircleVo;
import com.talrania.app.msg.bean.CircleCommentVo;
import com.talrania.app.msg.bean.GroupSquareVo2;
import com.talrania.app.msg.bean.InvitationCodeVo;
import com.talrania.app.msg.bean.LikeEnableVo;
import com.talrania.app.msg.bean.MyGroupVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 52 to 57 through HttpCall and the backend stand-in: the group square, friends, groups, cards, posts, events; the photo view. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    /**
     * Fixed phone that acts as the user in the label test and the invitation-code test. Because it
     * is the same in every run, those tests aim at a freshly registered peer or search by a fresh
     * group name instead of relying on an empty account.
     */
    private static final String SHOP = "13800000001";

    @Before
    public void start() {
        // Called before every test, and no teardown in this class stops the server, so every test
        // can issue requests straight away.
        BackendServer.start();
    }

    @Test
    public void squareOpenGroupTakesTheApplicantAtOnceAndAnApprovalGroupPutsTheRequestInReview() throws Exception {
        // A freshly registered user, so neither group at the head of the two lists can have been
        // joined by this account before.
        Im.as(Backend.registerNewPhone());
        // recommendType 1 and 3 select two different square lists. The test takes the first entry
        // of each and relies on their kinds matching the method name.
        GroupSquareVo2 open = Im.<List<GroupSquareVo2>>call((h, o) -> h.getGroupSquareList2(Im.map("recommendType", 1), o)).get(0);
        GroupSquareVo2 approval = Im.<List<GroupSquareVo2>>call((h, o) -> h.getGroupSquareList2(Im.map("recommendType", 3), o)).get(0);
        assertEquals(1, open.getAuditStatus());
        assertEquals(1, approval.getAuditStatus());
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", open.getGroupId()), o));
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", approval.getGroupId()), o));
        // The lists are fetched again instead of reading open and approval, because those objects
        // still hold the status from before the joins. After the two applyJoinGroup calls, the
        // open group must read 4 and the approval group 2.
        assertEquals(4, Im.<List<GroupSquareVo2>>call((h, o) -> h.getGroupSquareList2(Im.map("recommendType", 1), o)).get(0).getAuditStatus());
        assertEquals(2, Im.<List<GroupSquareVo2>>call((h, o) -> h.getGroupSquareList2(Im.map("recommendType", 3), o)).get(0).getAuditStatus());
    }

    @Test
    public void friendAskedOnTheCardAndAcceptedInNewFriendsShowsInBothContacts() throws Exception {
        String bPhone = Backend.registerNewPhone();
        // B logs in here only to learn B's IM account. A logs in last, so A is the user for whom
        // the card of B is opened.
        String b = Im.loginIm(bPhone);
        String aPhone = Backend.registerNewPhone();
        String a = Im.loginIm(aPhone);
        OtherCardActivity card = Robolectric.buildActivity(OtherCardActivity.class,
                new Intent(MzdkApplication.getInstance(), OtherCardActivity.class).putExtra("account", b)).setup().get();
        TextView ask = card.findViewById(R.id.tv_send);
        // The button's label arrives with the card's data, so the test waits for the add-friend
        // text before checking that the button is enabled and tapping it.
        Backend.await(() -> "加为好友".contentEquals(ask.getText()));
        assertTrue(ask.isEnabled());
        ask.performClick();
        // Built from the intent the card actually started, so the apply screen receives exactly
        // the extras that the card passed.
        ApplyFriendActivity apply = Robolectric.buildActivity(ApplyFriendActivity.class, Shadows.shadowOf(card).getNextStartedActivity()).setup().get();
        ((TextView) apply.findViewById(R.id.et_msg)).setText("我是A");
        apply.findViewById(R.id.tv_send).performClick();
        // Sending finishes the apply screen. Waiting on isFinishing keeps B's login below from
        // starting before A's request is through.
        Backend.await(apply::isFinishing);

        // Switches to B. The new-friends screen built after this is expected to show the message A
        // typed.
        Im.loginIm(bPhone);
        NewFriendsActivity news = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        Backend.await(() -> Im.texts(news).contains("我是A"));
        // The verify screen is opened directly with A's account and the request message in its
        // extras, rather than through a tap on the new-friends row.
        Intent verify = new Intent(MzdkApplication.getInstance(), FriendVerifyActivity.class)
                .putExtra(FriendVerifyActivity.ACCOUNT, a).putExtra(FriendVerifyActivity.REQUEST_MSG, "我是A");
        FriendVerifyActivity accept = Robolectric.buildActivity(FriendVerifyActivity.class, verify).setup().get();
        accept.findViewById(R.id.tv_accept).performClick();
        Backend.await(accept::isFinishing);

        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Still logged in as B, so the freshly built contact list must include A's account.
        assertTrue(Im.texts(contacts).contains(a));
        // the entries and the search sit above the list of friends
        assertTrue(contacts.findViewById(R.id.search_view).getBottom() <= contacts.findViewById(R.id.contact_list_view).getTop());
        // A's contact list is checked too, so the friendship has to show on both sides.
        Im.loginIm(aPhone);
        assertTrue(Im.texts(Robolectric.buildActivity(ContactActivity.class).setup().get()).contains(b));
    }

    @Test
    public void friendRequestAcceptedMakesFriendsAndLabelsShowOnTheCard() throws Exception {
        String other = Backend.registerNewPhone();
        Im.as(other);
        // An empty parameter map is enough for fetchImToken. The returned user's accid is the
        // account used as friendAccountId and applyAccountId below.
        String otherAccid = Im.<com.talrania.app.msg.bean.UserVo>call((h, o) -> h.fetchImToken(new java.util.HashMap<>(), o)).getAccid();
        Im.as(SHOP);
        String me = Im.<com.talrania.app.msg.bean.UserVo>call((h, o) -> h.fetchImToken(new java.util.HashMap<>(), o)).getAccid();
        // The request is sent while acting as SHOP and answered while acting as the other user, so
        // both calls carry their own identity.
        Im.<Boolean>call((h, o) -> h.sendFriendApply(Im.map("friendAccountId", otherAccid, "applyDesc", "你好"), o));
        Im.as(other);
        // applyStatus 1 is the value the test sends to accept. handleFriendApply must answer true.
        assertTrue(Im.<Boolean>call((h, o) -> h.handleFriendApply(Im.map("applyAccountId", me, "applyStatus", 1), o)));
        Im.as(SHOP);
        // labelsNameList travels as a JSON array inside a string, not as a Java list.
        Im.<java.util.List<com.alnolio.app.bean.QueryLabelsVo>>call((h, o) -> h.addLabelForFriend(Im.map("accountId", otherAccid, "labelsNameList", "[\"客户\"]"), o));
        AccountInfoVo card = Im.call((h, o) -> h.getOtherAccountInfoVO(Im.map("accountId", otherAccid), o));
        // After the accepted request and the label call, SHOP's view of the other account must
        // report friendType 1 and the label text.
        assertEquals(1, (int) card.getFriendType());
        assertEquals("客户", card.getFriendLabel());
    }

    @Test
    public void groupCreatedIsMineAndItsInvitationCodeLetsAnotherIn() throws Exception {
        Im.as(SHOP);
        // The last four digits of nanoTime give a fresh name such as 群4821. This keeps the name
        // search below from matching groups left by earlier runs, though two runs share a suffix
        // one time in 10,000.
        String name = "群" + System.nanoTime() % 10000;
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", name, "groupIntro", "介绍", "groupIcon", ""), o));
        MyGroupVo mine = Im.call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o));
        // Exactly one record proves that the search hit only the new group, which makes the get(0)
        // below that group.
        assertEquals(1, mine.getRecords().size());
        String groupId = mine.getRecords().get(0).getGroupId();
        InvitationCodeVo code = Im.call((h, o) -> h.getInvitationCode(Im.map("groupId", groupId), o));

        // A new user outside the group: its detail reads status 1 before applying and 0 after
        // applyJoinGroupNew with applyMode 0 and the group's invitation code.
        Im.as(Backend.registerNewPhone());
        ImGroupDetailVo before = Im.call((h, o) -> h.getImGroupDetail(Im.map("groupId", groupId), o));
        assertEquals(1, (int) before.getAuditStatus());
        Im.<com.alnolio.app.bean.ApplyJoinGroupNewVo>call((h, o) -> h.applyJoinGroupNew(Im.map("groupId", groupId, "applyMode", 0, "invitationCode", code.getInvitationCode()), o));
        ImGroupDetailVo after = Im.call((h, o) -> h.getImGroupDetail(Im.map("groupId", groupId), o));
        assertEquals(0, (int) after.getAuditStatus());
    }

    @Test
    public void ownerInvitesAFriendWhoThenHasTheGroup() throws Exception {
        String bPhone = Backend.registerNewPhone();
        String b = Im.loginIm(bPhone);
        String aPhone = Backend.registerNewPhone();
        String a = Im.loginIm(aPhone);
        // A and B become friends first, because the invite screen has to list B before the test
        // can pick B.
        Im.<Boolean>call((h, o) -> h.sendFriendApply(Im.map("friendAccountId", b, "applyDesc", "你好"), o));
        Im.loginIm(bPhone);
        Im.<Boolean>call((h, o) -> h.handleFriendApply(Im.map("applyAccountId", a, "applyStatus", 1), o));
        Im.loginIm(aPhone);
        String name = "群" + System.nanoTime() % 10000;
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", name, "groupIntro", "介绍", "groupIcon", ""), o));
        String groupId = Im.<MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o))
                .getRecords().get(0).getGroupId();

        // The invite screen takes the group id in its teamId extra.
        InviteToGroupActivity invite = Robolectric.buildActivity(InviteToGroupActivity.class,
                new Intent(MzdkApplication.getInstance(), InviteToGroupActivity.class).putExtra("teamId", groupId)).setup().get();
        Backend.await(() -> Im.texts(invite).contains(b));
        ((androidx.recyclerview.widget.RecyclerView) invite.findViewById(R.id.rv_data)).getChildAt(0).findViewById(R.id.iv_select).performClick();
        invite.findViewById(R.id.tv_sure).performClick();
        // Confirming finishes the invite screen. Waiting for that keeps B's login below from
        // cutting into the invite request.
        Backend.await(invite::isFinishing);

        Im.loginIm(bPhone);
        // Logged in as B, the name search must find exactly the one group A created.
        assertEquals(1, Im.<MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o)).getRecords().size());
    }

    /** askerPhone asks phone to be friends and phone agrees; phone stays logged in. Answers the asker's IM account. */
    private static String befriend(String askerPhone, String phone) throws Exception {
        // phone logs in first only to obtain its IM account, and the asker then sends the request
        // under its own login.
        String to = Im.loginIm(phone);
        String asker = Im.loginIm(askerPhone);
        Im.<Boolean>call((h, o) -> h.sendFriendApply(Im.map("friendAccountId", to, "applyDesc", "你好"), o));
        // phone logs in again to accept. It is still logged in when the helper returns, and the
        // callers rely on this to open screens as phone.
        Im.loginIm(phone);
        Im.<Boolean>call((h, o) -> h.handleFriendApply(Im.map("applyAccountId", asker, "applyStatus", 1), o));
        return asker;
    }

    @Test
    public void remarkSetOnTheFriendsCardShowsInContactsAndFriendInfoBesideTheNickname() throws Exception {
        String friendPhone = Backend.registerNewPhone();
        Im.as(friendPhone);
        // The nickname is set while acting as the future friend, before befriending, so the friend
        // info screen later has a nickname to show next to the remark.
        Im.<com.talrania.app.msg.bean.CardVo>call((h, o) -> h.updateAccount(Im.map("nickName", "小周"), o));
        // friendPhone is the asker and the new phone accepts, so the accepting phone is logged in
        // for all screens that follow and sees friend as a contact.
        String friend = befriend(friendPhone, Backend.registerNewPhone());
        OtherCardActivity card = Robolectric.buildActivity(OtherCardActivity.class,
                new Intent(MzdkApplication.getInstance(), OtherCardActivity.class).putExtra("account", friend)).setup().get();
        // Waits for the chat button's text, which shows that the card has loaded as a friend's
        // card before the remark row is tapped.
        Backend.await(() -> Im.texts(card).contains("去聊天"));
        card.findViewById(R.id.tv_tagAndName).performClick();
        ReMarkAndLableActivity remark = Robolectric.buildActivity(ReMarkAndLableActivity.class, Shadows.shadowOf(card).getNextStartedActivity()).setup().get();
        // The remark screen's load is awaited before the remark is typed and saved with the finish
        // button.
        Backend.await(() -> Im.texts(remark).contains("添加标签"));
        ((TextView) remark.findViewById(R.id.et_remark_label_name)).setText("读书角-小李");
        remark.findViewById(R.id.tv_finish).performClick();
        Backend.await(remark::isFinishing);
        // A contacts screen built after the remark screen has finished must show the remark.
        assertTrue(Im.texts(Robolectric.buildActivity(ContactActivity.class).setup().get()).contains("读书角-小李"));
        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent(MzdkApplication.getInstance(), FriendInfoActivity.class).putExtra("account", friend)).setup().get();
        // The remark and the nickname sit in two separate views, so each is read from its own id.
        assertEquals("读书角-小李", ((TextView) info.findViewById(R.id.tv_remarkName1)).getText().toString());
        assertEquals("小周", ((TextView) info.findViewById(R.id.tv_nickName)).getText().toString());
    }

    @Test
    public void friendSharedAsACardFromFriendInfoOpensTheShareWithTheirCard() throws Exception {
        String friendPhone = Backend.registerNewPhone();
        Im.as(friendPhone);
        Im.<com.talrania.app.msg.bean.CardVo>call((h, o) -> h.updateAccount(Im.map("nickName", "小吴"), o));
        String friend = befriend(friendPhone, Backend.registerNewPhone());
        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent(MzdkApplication.getInstance(), FriendInfoActivity.class).putExtra("account", friend)).setup().get();
        // Tapping the recommend row starts the share screen. The intent is only inspected, and its
        // params_extra must be a CardAttachment naming the friend's account.
        info.findViewById(R.id.ll_recommend_other).performClick();
        Intent share = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(com.talrania.app.msg.activity.Share2ChatActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(friend, ((com.netease.nim.uikit.business.session.extension.CardAttachment) share.getSerializableExtra("params_extra")).getAccount());
    }

    @Test
    public void groupSettingsOfABigGroupCountAllItsMembers() throws Exception {
        // Eight freshly registered users, each under its own login, apply to group 701, so its
        // member list grows well past any small first page.
        for (int i = 0; i < 8; i++) {
            Im.as(Backend.registerNewPhone());
            Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", "701"), o));
        }
        // The expected count is read from the UI kit's team provider rather than hard-coded, so it
        // follows the group's real size. For example, 20 members give the text 20人.
        Im.loginIm("13800000004");
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(MzdkApplication.getInstance(), GroupSettingActivity.class).putExtra("account", "701")).setup().get();
        String all = com.netease.nim.uikit.api.NimUIKit.getTeamProvider().getTeamMemberList("701").size() + "人";
        TextView count = settings.findViewById(R.id.tv_count);
        // The avatar list's adapter being set marks the settings load as done, after which the
        // count text is compared.
        Backend.await(() -> ((androidx.recyclerview.widget.RecyclerView) settings.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(all, count.getText().toString());
    }

    @Test
    public void seedOwnerInvitesAFriendFromTheOfficialGroupsSettingsAndTheFriendIsAMember() throws Exception {
        String friendPhone = Backend.registerNewPhone();
        // befriend leaves 13800000004 logged in, so the settings screen below runs as that
        // account.
        String friend = befriend(friendPhone, "13800000004");
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(MzdkApplication.getInstance(), GroupSettingActivity.class).putExtra("account", "701")).setup().get();
        androidx.recyclerview.widget.RecyclerView avatars = settings.findViewById(R.id.recyclerView);
        // Waits for the group name and for more than one avatar cell, because the invite cell
        // follows the member cells and is not there before they load.
        Backend.await(() -> Im.texts(settings).contains("美妆交流群") && avatars.getChildCount() > 1);
        // the last cell after the members invites
        avatars.getChildAt(avatars.getChildCount() - 1).findViewById(R.id.iv_avatar).performClick();
        InviteToGroupActivity invite = Robolectric.buildActivity(InviteToGroupActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        // The friend made above has to appear among the invitable rows before the first row is
        // selected and the invite confirmed.
        Backend.await(() -> Im.texts(invite).contains(friend));
        ((androidx.recyclerview.widget.RecyclerView) invite.findViewById(R.id.rv_data)).getChildAt(0).findViewById(R.id.iv_select).performClick();
        invite.findViewById(R.id.tv_sure).performClick();
        Backend.await(invite::isFinishing);

        // Logged in as the friend, the group list must come to include the group's name, which
        // proves the invite made the friend a member.
        Im.loginIm(friendPhone);
        MyGroupActivity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        assertTrue(Backend.await(() -> Im.texts(mine).contains("美妆交流群")));
    }

    @Test
    public void editedCardKeepsNicknameCompanyAndPositionAndIdentitiesAndTheNicknameShowsInContactRows() throws Exception {
        String friendPhone = Backend.registerNewPhone();
        String friend = Im.loginIm(friendPhone);
        Im.loginIm(Backend.registerNewPhone());
        // Makes the two accounts friends directly through the SDK's friend service with
        // VerifyType.DIRECT_ADD, skipping the app's request flow, so the friend has this user as a
        // contact for the final check.
        com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.friend.FriendService.class).addFriend(
                new com.netease.nimlib.sdk.friend.model.AddFriendData(friend, com.netease.nimlib.sdk.friend.constant.VerifyType.DIRECT_ADD, ""));
        EditCardActivity edit = Robolectric.buildActivity(EditCardActivity.class).setup().get();
        TextView nick = edit.findViewById(R.id.et_nickName);
        // The nickname field holds text only once the card has loaded. Editing starts after that,
        // so the typed values are the ones saved by the right header button.
        Backend.await(() -> nick.getText().length() > 0);
        nick.setText("小美");
        ((TextView) edit.findViewById(R.id.et_company)).setText("美美店");
        ((TextView) edit.findViewById(R.id.et_position)).setText("店长");
        edit.findViewById(R.id.tv_right).performClick();
        Backend.await(edit::isFinishing);
        // HttpCallGetAccount::call adapts getAccountInfoVO, which takes no parameter map, to the
        // two-argument form that Im.call expects.
        AccountInfoVo card = Im.call(HttpCallGetAccount::call);
        assertEquals("小美", card.getImNick());
        assertEquals("美美店", card.getImCompany());
        assertEquals("店长", card.getImPosition());

        // ImIdentityCodes 1,3 marks the first and third identities, so selectType reads 1, 0 and 1
        // for the first three entries, and the nickname saved earlier must survive this update.
        Im.<com.talrania.app.msg.bean.CardVo>call((h, o) -> h.updateAccount(Im.map("ImIdentityCodes", "1,3"), o));
        card = Im.call(HttpCallGetAccount::call);
        assertEquals(1, (int) card.getIdentityList().get(0).getSelectType());
        assertEquals(0, (int) card.getIdentityList().get(1).getSelectType());
        assertEquals(1, (int) card.getIdentityList().get(2).getSelectType());
        assertEquals("小美", card.getImNick());
        // the friend's contact rows show the nickname (NIM user info), no longer the account number
        Im.loginIm(friendPhone);
        assertTrue(Im.texts(Robolectric.buildActivity(ContactActivity.class).setup().get()).contains("小美"));
    }

    @Test
    public void cardSentFromSendMyCardOpensTheSendersCardForTheReceiver() throws Exception {
        String receiverPhone = Backend.registerNewPhone();
        // The receiver logs in first, only to create its account. The sender logs in last, so
        // SendMyCardActivity runs as the sender.
        Im.loginIm(receiverPhone);
        String sender = Im.loginIm(Backend.registerNewPhone());
        SendMyCardActivity send = Robolectric.buildActivity(SendMyCardActivity.class,
                new Intent(MzdkApplication.getInstance(), SendMyCardActivity.class).putExtra("group_mark", "1")).setup().get();
        // The right header button must start the card editor. Only the started intent is checked,
        // and the editor is never built.
        send.findViewById(R.id.tv_right).performClick();
        assertEquals(EditCardActivity.class.getName(), Shadows.shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // Sending sets a result intent instead of starting a screen, and the card rides in its
        // custom_msg_card extra as a CardAttachment.
        send.findViewById(R.id.tv_send).performClick();
        com.netease.nim.uikit.business.session.extension.CardAttachment sent =
                (com.netease.nim.uikit.business.session.extension.CardAttachment) Shadows.shadowOf(send).getResultIntent().getSerializableExtra("custom_msg_card");
        assertEquals(sender, sent.getAccount());

        Im.loginIm(receiverPhone);
        // A plain activity gives the view holder a context whose shadow records the activity it
        // starts.
        android.app.Activity chat = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The card view holder is built with a null argument, then create and bind run by hand
        // with a P2P custom message from the sender carrying the attachment just sent.
        com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase holder = new com.talrania.app.msg.adapter.viewholder.MsgViewHolderCard(null);
        holder.create(new android.widget.FrameLayout(chat));
        holder.bind(com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage(
                sender, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, "[名片消息]", sent));
        // Tapping the bound card must open OtherCardActivity for the sender's account, as seen by
        // the receiver.
        holder.onItemClick();
        Intent opened = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(OtherCardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(sender, opened.getStringExtra("account"));
    }

    @Test
    public void aCompanyClearedInTheCardEditorIsGoneFromTheCardsAndFromTheCardSent() throws Exception {
        Im.loginIm(Backend.registerNewPhone());
        // The company is set through the request, not through the editor, before either card
        // screen loads it.
        Im.<com.talrania.app.msg.bean.CardVo>call((h, o) -> h.updateAccount(Im.map("company", "美美店"), o));
        org.robolectric.android.controller.ActivityController<SendMyCardActivity> send = Robolectric.buildActivity(SendMyCardActivity.class,
                new Intent(MzdkApplication.getInstance(), SendMyCardActivity.class).putExtra("group_mark", "1")).setup();
        org.robolectric.android.controller.ActivityController<com.talrania.app.msg.activity.MyCardActivity> mine =
                Robolectric.buildActivity(com.talrania.app.msg.activity.MyCardActivity.class).setup();
        TextView sendCompany = send.get().findViewById(R.id.tv_company), myCompany = mine.get().findViewById(R.id.tv_company);
        // Both screens are checked together, since the card-sending screen and the own-card screen
        // each load and show the company on their own.
        assertTrue(Backend.await(() -> "美美店".contentEquals(sendCompany.getText()) && "美美店".contentEquals(myCompany.getText())));
        // the editor sends the emptied field; back on the cards they load again
        Im.<com.talrania.app.msg.bean.CardVo>call((h, o) -> h.updateAccount(Im.map("company", ""), o));
        // The await below expects both company views to be empty only after this pause and resume
        // of each screen.
        send.pause().resume();
        mine.pause().resume();
        assertTrue(Backend.await(() -> sendCompany.getText().length() == 0 && myCompany.getText().length() == 0));
        send.get().findViewById(R.id.tv_send).performClick();
        com.netease.nim.uikit.business.session.extension.CardAttachment sent =
                (com.netease.nim.uikit.business.session.extension.CardAttachment) Shadows.shadowOf(send.get()).getResultIntent().getSerializableExtra("custom_msg_card");
        // TextUtils.isEmpty accepts either null or an empty string as the company carried in the
        // sent card.
        assertTrue(android.text.TextUtils.isEmpty(sent.getCompany()));
    }

    @Test
    public void theMenuOfAPostThatWasDeletedLeavesThePostScreenOpen() throws Exception {
        Im.as(Backend.registerNewPhone());
        NoteDetailActivity note = Robolectric.buildActivity(NoteDetailActivity.class,
                new Intent(MzdkApplication.getInstance(), NoteDetailActivity.class).putExtra(NoteDetailActivity.NOTE_ID, "c-deleted")).setup().get();
        // The right header icon opens the post's menu. For note c-deleted, the screen must still
        // not be finishing afterwards.
        note.findViewById(R.id.iv_right).performClick();
        assertFalse(note.isFinishing());
    }

    /**
     * Holds a static method shaped like Im.call's lambda, so a method reference can carry the
     * parameterless getAccountInfoVO request.
     */
    private interface HttpCallGetAccount {
        static void call(com.talrania.app.msg.http.HttpCall h, io.reactivex.Observer<AccountInfoVo> o) {
            h.getAccountInfoVO(o);
        }
    }

    @Test
    public void aGroupNotYetInTheLocalListOpensItsSettingsAndIsSharedToAChat() throws Exception {
        Im.loginIm(Backend.registerNewPhone());
        String name = "群" + System.nanoTime() % 10000;
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", name, "groupIntro", "介绍", "groupIcon", ""), o));
        String groupId = Im.<MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o))
                .getRecords().get(0).getGroupId();
        // Right after creation the group is absent from IMHelper's group cache, which is the case
        // this test covers.
        assertNull(IMHelper.getInstance().getGroupInfo(groupId));
        IMGroupSettingActivity settings = Robolectric.buildActivity(IMGroupSettingActivity.class,
                new Intent(MzdkApplication.getInstance(), IMGroupSettingActivity.class).putExtra("account", groupId)).setup().get();
        // the header's share, then 去聊天, once the group's details have come
        Intent shared = null;
        // Up to 40 rounds, 50 ms apart. Each round taps the header share and then the in-app entry
        // of the newest fragment, stopping once a started intent shows up.
        for (int i = 0; i < 40 && shared == null; i++) {
            Thread.sleep(50);
            Backend.await(() -> true);
            settings.findViewById(R.id.iv_right).performClick();
            Backend.await(() -> true);
            List<androidx.fragment.app.Fragment> shown = settings.getSupportFragmentManager().getFragments();
            // The last fragment in the manager is taken to be the share sheet that the header tap
            // just added.
            shown.get(shown.size() - 1).getView().findViewById(R.id.tv_inApp).performClick();
            shared = Shadows.shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(com.talrania.app.msg.activity.Share2ChatActivity.class.getName(), shared.getComponent().getClassName());
    }

    @Test
    public void announcementEditedByTheOwnerIsSavedForTheGroup() throws Exception {
        Im.loginIm(Backend.registerNewPhone());
        String name = "群" + System.nanoTime() % 10000;
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", name, "groupIntro", "介绍", "groupIcon", ""), o));
        String groupId = Im.<MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o))
                .getRecords().get(0).getGroupId();
        // none yet: the socket group's settings say so, and its announcement page names no author and no time
        Robolectric.buildActivity(ChatMainActivity.class).setup();
        Backend.await(() -> IMHelper.getInstance().getGroupInfo(groupId) != null);
        IMGroupSettingActivity settings = Robolectric.buildActivity(IMGroupSettingActivity.class,
                new Intent(MzdkApplication.getInstance(), IMGroupSettingActivity.class).putExtra("account", groupId)).setup().get();
        assertTrue(Im.texts(settings).contains("暂无群公告"));
        settings.findViewById(R.id.ll_announce).performClick();
        // No 1970 may appear on the announcement page, since a zero epoch timestamp would print as
        // a 1970 date.
        assertFalse(Im.texts(Robolectric.buildActivity(IMAnnounceActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get()).contains("1970"));
        AnnounceActivity screen = Robolectric.buildActivity(AnnounceActivity.class, new Intent(MzdkApplication.getInstance(), AnnounceActivity.class)
                .putExtra(AnnounceActivity.ANNOUNCE, "").putExtra(AnnounceActivity.GROUP_ID, groupId)).setup().get();
        // The first tap on sure comes while the field is empty. The text is typed afterwards, and
        // the second tap brings up a dialog whose accept button saves.
        screen.findViewById(R.id.tv_sure).performClick();
        ((TextView) screen.findViewById(R.id.et_announce)).setText("周五上新");
        screen.findViewById(R.id.tv_sure).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept).performClick();
        String saved = "";
        // Polls the group detail up to 40 times, 50 ms apart, until the saved announcement
        // matches, because the save completes asynchronously.
        for (int i = 0; i < 40 && !"周五上新".equals(saved); i++) {
            Backend.await(() -> true);
            Thread.sleep(50);
            saved = Im.<ImGroupDetailVo>call((h, o) -> h.getImGroupDetail(Im.map("groupId", groupId), o)).getAnnouncement();
        }
        assertEquals("周五上新", saved);
    }

    @Test
    public void memberOf701ReachesTheOfficialAccountsHomeFromTheMemberListAndAPostOpensWithItsPictures() throws Exception {
        Im.loginIm(Backend.registerNewPhone());
        // The new user joins group 701 first, so its member list can be opened as a member.
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", "701"), o));
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent(MzdkApplication.getInstance(), GroupMemberActivity.class).putExtra("account", "701")).setup().get();
        TextView search = members.findViewById(R.id.search_view);
        // Searching 10000 through the keyboard's search action must narrow the list to exactly one
        // row, which is then tapped to open that account's card.
        search.setText("10000");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        androidx.recyclerview.widget.RecyclerView rows = members.findViewById(R.id.recyclerview);
        assertTrue(Backend.await(() -> Im.texts(members).contains("10000") && rows.getChildCount() == 1));
        rows.getChildAt(0).performClick();
        OtherCardActivity card = Robolectric.buildActivity(OtherCardActivity.class, Shadows.shadowOf(members).getNextStartedActivity()).setup().get();
        // The home button of the card starts OtherHomeActivity, which must show a post's text once
        // loaded.
        card.findViewById(R.id.tv_home).performClick();
        OtherHomeActivity home = Robolectric.buildActivity(OtherHomeActivity.class, Shadows.shadowOf(card).getNextStartedActivity()).setup().get();
        assertTrue(Backend.await(() -> Im.texts(home).contains("新品到店，欢迎咨询")));
        // Note c1 is opened directly by its id and must show the same post text that the home page
        // listed.
        NoteDetailActivity note = Robolectric.buildActivity(NoteDetailActivity.class,
                new Intent(MzdkApplication.getInstance(), NoteDetailActivity.class).putExtra(NoteDetailActivity.NOTE_ID, "c1")).setup().get();
        assertTrue(Backend.await(() -> Im.texts(note).contains("新品到店，欢迎咨询")));
    }

    @Test
    public void memberListOf701TakesATapOnItsIndexLetters() throws Exception {
        Im.loginIm(Backend.registerNewPhone());
        Im.<String>call((h, o) -> h.applyJoinGroup(Im.map("groupId", "701"), o));
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent(MzdkApplication.getInstance(), GroupMemberActivity.class).putExtra("account", "701")).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = members.findViewById(R.id.recyclerview);
        assertTrue(Backend.await(() -> Im.texts(members) != null && rows.getChildCount() > 0));
        // MotionEvent.obtain(downTime 0, eventTime 0, ACTION_DOWN, x 1, y 1, metaState 0). The
        // index bar has to consume this touch, so dispatchTouchEvent must return true.
        assertTrue(members.findViewById(R.id.indexBar).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    public void postCanBeLikedUnlikedAndCommented() throws Exception {
        Im.as(Backend.registerNewPhone());
        BeautyCircleVo page = Im.call((h, o) -> h.getBeautyCircleList(Im.map("homepageId", "10000", "pageSize", 10), o));
        BeautyCircleVo.BeautyCircle post = page.getImBeautyCircleVOList().get(0);
        // likeEnable without a likeId adds a like and returns its id. The same call with that
        // likeId removes it, after which likesId on the post reads null.
        LikeEnableVo like = Im.call((h, o) -> h.likeEnable(map("circleId", post.getCircleId(), "circleAccountId", "10000"), o));
        BeautyCircleVo.BeautyCircle liked = Im.call((h, o) -> h.getBeautyCircle(post.getCircleId(), o));
        assertEquals(like.getLikeId(), liked.getLikesId());
        // The like count must rise by exactly one over the count read before liking.
        assertEquals(post.getLikesCount() + 1, liked.getLikesCount());
        Im.<LikeEnableVo>call((h, o) -> h.likeEnable(map("circleId", post.getCircleId(), "likeId", like.getLikeId()), o));
        assertNull(Im.<BeautyCircleVo.BeautyCircle>call((h, o) -> h.getBeautyCircle(post.getCircleId(), o)).getLikesId());

        // These requests use this class's map helper, which builds a Map<String,String>, while the
        // others build their parameters with Im.map.
        Im.<com.talrania.app.msg.bean.CommentVo>call((h, o) -> h.addComment(map("circleId", post.getCircleId(), "commentContent", "好看"), o));
        CircleCommentVo comments = Im.call((h, o) -> h.getFirstLevelCommentList(Im.map("circleId", post.getCircleId()), o));
        // The new comment is expected last in the first-level list.
        assertEquals("好看", comments.getImCircleCommentVOList().get(comments.getImCircleCommentVOList().size() - 1).getCommentContent());
    }

    /**
     * Pairs its arguments as key, value, key, value. For example, map("a","1","b","2") gives {a=1,
     * b=2}. A repeated key keeps its last value, and an odd count throws
     * ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    private static java.util.Map<String, String> map(String... kv) {
        java.util.Map<String, String> m = new java.util.HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void eventDetailShowsTheEventAndPhotoViewPagesThePictures() throws Exception {
        Im.as(Backend.registerNewPhone());
        ActivityDetailVO event = Im.call((h, o) -> h.activityDetail(Im.map("id", "e1"), o));
        assertEquals("新品品鉴会", event.getName());
        // signupStatus is a string, "0" for this fresh user, and signupCancel must answer false in
        // that state.
        assertEquals("0", event.getSignupStatus());
        assertFalse(Im.<Boolean>call((h, o) -> h.signupCancel(Im.map("activityId", "e1", "reason", "有事"), o)));
        EventDetailActivity screen = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent(MzdkApplication.getInstance(), EventDetailActivity.class).putExtra("id", "e1")).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        Backend.await(() -> "新品品鉴会".contentEquals(name.getText()));
        assertEquals("新品品鉴会", name.getText().toString());
        // The sign-up button's text must match the detail's signupStatus of "0" seen through the
        // request above.
        assertEquals("立即报名", ((TextView) screen.findViewById(R.id.tv_signUp)).getText().toString());

        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Starts at index 1 of three pictures, and the counter shows the one-based position over
        // the count, 1 + 1 = 2 of 3, so 2/3.
        PhotoViewActivity.startImageList(from, 1, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")));
        Intent photos = Shadows.shadowOf(from).getNextStartedActivity();
        PhotoViewActivity view = Robolectric.buildActivity(PhotoViewActivity.class, photos).setup().get();
        assertEquals("2/3", ((TextView) view.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void signUpTappedOnAnOpenEventSignsTheUserUp() throws Exception {
        Im.loginIm(Backend.registerNewPhone());
        EventDetailActivity screen = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent(MzdkApplication.getInstance(), EventDetailActivity.class).putExtra("id", "e1")).setup().get();
        TextView signUp = screen.findViewById(R.id.tv_signUp);
        assertTrue(Backend.await(() -> "立即报名".contentEquals(signUp.getText())));
        screen.findViewById(R.id.ll_signUp).performClick();
        // The confirm button of the sign-up dialog sends the request. Afterwards the button must
        // read 取消报名 and the detail must report signupStatus "1".
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pop_confirm_confirm).performClick();
        assertTrue(Backend.await(() -> "取消报名".contentEquals(signUp.getText())));
        assertEquals("1", Im.<ActivityDetailVO>call((h, o) -> h.activityDetail(Im.map("id", "e1"), o)).getSignupStatus());
    }

    @Test
    public void theNextPageOfLikesStartsAfterTheLastLikeShown() throws Exception {
        Im.as(Backend.registerNewPhone());
        List<String> likes = new ArrayList<>();
        // Eleven likes by this user on post c1, so the fragment's first load must show at least 11
        // rows.
        for (int i = 0; i < 11; i++) {
            likes.add(Im.<LikeEnableVo>call((h, o) -> h.likeEnable(map("circleId", "c1", "circleAccountId", "10000"), o)).getLikeId());
        }
        // The finally block removes every like added here, including the one added after the first
        // page, so post c1 keeps only its earlier likes for other tests.
        try {
            androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            com.talrania.app.msg.fragment.LikeListFragment fragment = com.talrania.app.msg.fragment.LikeListFragment.newInstance("10000", "c1");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            androidx.recyclerview.widget.RecyclerView rows = fragment.getView().findViewById(R.id.recyclerView);
            assertTrue(Backend.await(() -> rows.getAdapter().getItemCount() >= 11));
            int shown = rows.getAdapter().getItemCount();
            // one more like after the first page: the next page holds just that one
            likes.add(Im.<LikeEnableVo>call((h, o) -> h.likeEnable(map("circleId", "c1", "circleAccountId", "10000"), o)).getLikeId());
            // getLikesDetailList(false) asks for the next page. The row count must grow by exactly
            // one, which is the like added after the first page was shown.
            fragment.getLikesDetailList(false);
            assertTrue(Backend.await(() -> rows.getAdapter().getItemCount() > shown));
            assertEquals(shown + 1, rows.getAdapter().getItemCount());
        } finally {
            for (String like : likes) {
                Im.<LikeEnableVo>call((h, o) -> h.likeEnable(map("circleId", "c1", "likeId", like), o));
            }
        }
    }

    @Test
    public void aCommentShowsItsRepliesUnderIt() throws Exception {
        Im.as(Backend.registerNewPhone());
        com.talrania.app.msg.bean.CommentVo first = Im.call((h, o) -> h.addComment(map("circleId", "c1", "commentContent", "好看"), o));
        // The second comment names the first in parentCommentId, which makes it a reply rather
        // than a first-level comment.
        Im.<com.talrania.app.msg.bean.CommentVo>call((h, o) -> h.addComment(map("circleId", "c1", "commentContent", "同意", "parentCommentId", first.getCommentId()), o));
        List<CircleCommentVo.ImCircleCommentVOListDTO> all = Im.<CircleCommentVo>call((h, o) -> h.getFirstLevelCommentList(Im.map("circleId", "c1"), o)).getImCircleCommentVOList();
        CircleCommentVo.ImCircleCommentVOListDTO comment = all.get(all.size() - 1);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = new androidx.recyclerview.widget.RecyclerView(activity);
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // The comment adapter is fed only the last first-level comment, the one just added, whose
        // reply list is checked below.
        rows.setAdapter(new com.talrania.app.msg.adapter.CommentAdapter(R.layout.item_comment, new ArrayList<>(Arrays.asList(comment))));
        activity.setContentView(rows);
        // Measures and lays out at 1080x1920 by hand, so the RecyclerView creates its first child
        // before the reply list inside it is read.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView replies = rows.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(1, replies.getAdapter().getItemCount());
    }

    @Test
    public void searchOnTheGroupSquareAfterTheScreenIsRecreatedHasTheGroupsOfTheTabShown() throws Exception {
        Im.as(Backend.registerNewPhone());
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.talrania.app.msg.fragment.SquareNewFragment(), "square").commitNow();
        Im.texts(host.get());
        // recreate destroys and rebuilds the activity. The square fragment is looked up again by
        // its tag, so the checks run against the restored instance.
        host.recreate();
        androidx.fragment.app.FragmentActivity again = host.get();
        androidx.fragment.app.Fragment square = again.getSupportFragmentManager().findFragmentByTag("square");
        // Waits until a child tab fragment holds a non-empty group list. The search tap must then
        // pass a non-empty list in the started intent's data extra.
        assertTrue(Backend.await(() -> Im.texts(again) != null && square.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof com.talrania.app.msg.fragment.SquareChildFragment && !((com.talrania.app.msg.fragment.SquareChildFragment) f).getGroupList().isEmpty())));
        square.getView().findViewById(R.id.search_view).performClick();
        List<?> groups = (List<?>) Shadows.shadowOf(again).getNextStartedActivity().getSerializableExtra("data");
        assertFalse(groups.isEmpty());
    }

    @Test
    public void aCommentsRepliesClosedWhileARefreshIsOnItsWayStayClosed() throws Exception {
        Im.as(Backend.registerNewPhone());
        com.talrania.app.msg.bean.CommentVo first = Im.call((h, o) -> h.addComment(map("circleId", "c1", "commentContent", "好看"), o));
        Im.<com.talrania.app.msg.bean.CommentVo>call((h, o) -> h.addComment(map("circleId", "c1", "commentContent", "同意", "parentCommentId", first.getCommentId()), o));
        List<CircleCommentVo.ImCircleCommentVOListDTO> all = Im.<CircleCommentVo>call((h, o) -> h.getFirstLevelCommentList(Im.map("circleId", "c1"), o)).getImCircleCommentVOList();
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.talrania.app.msg.widget.dialog.CommentDetailDialog dialog = new com.talrania.app.msg.widget.dialog.CommentDetailDialog(activity);
        // Opens the detail dialog for the last first-level comment, which has the reply added
        // above.
        dialog.setDataAndShow("c1", all.get(all.size() - 1));
        assertTrue(Backend.await(dialog::isShowing));
        // pulled down, then closed as soon as the refresh asks for the replies
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = dialog.findViewById(R.id.smartRefreshLayout);
        pull.autoRefresh();
        // Runs main-looper tasks one at a time, at most 1000, until the refresh layout reports
        // Refreshing. The dialog is then closed while the refresh is under way.
        for (int i = 0; i < 1000 && pull.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing, pull.getState());
        dialog.dismiss();
        // Gives the refresh's reply up to 40 rounds of 50 ms to arrive. The loop stops early if
        // the dialog shows again, which the final assertion rejects.
        for (int i = 0; i < 40 && !dialog.isShowing(); i++) {
            Backend.await(() -> true);
            Thread.sleep(50);
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedRefreshOfTheGroupReviewListEndsTheRefresh() throws Exception {
        Im.as(Backend.registerNewPhone());
        com.talrania.app.msg.activity.MyGroupCheckedActivity screen = Robolectric.buildActivity(com.talrania.app.msg.activity.MyGroupCheckedActivity.class).setup().get();
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = screen.findViewById(R.id.smartRefreshLayout);
        // the first load is in: its loading popup has shown and closed
        assertTrue(Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        // the login has lapsed, so the refresh's request fails
        MzdkApplication.getInstance().saveToken("lapsed");
        // autoRefresh must return true, meaning a refresh was started, before the looper is
        // stepped into the Refreshing state.
        assertTrue(pull.autoRefresh());
        for (int i = 0; i < 1000 && pull.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing, pull.getState());
        // Up to 60 rounds, each moving the main looper clock on 100 ms and sleeping 50 ms, until
        // the failed request has brought the layout back to the None state.
        for (int i = 0; i < 60 && pull.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, pull.getState());
    }

    @Test
    public void theShareIconOfAnEventOpensTheSharePopup() throws Exception {
        Im.as(Backend.registerNewPhone());
        EventDetailActivity screen = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent(MzdkApplication.getInstance(), EventDetailActivity.class).putExtra("id", "e1")).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        assertTrue(Backend.await(() -> "新品品鉴会".contentEquals(name.getText())));
        screen.findViewById(R.id.iv_right).performClick();
        // The share popup is a PopupWindow rather than a Dialog, so it is read from the
        // application's shadow, and its content must hold the share_wechat entry.
        android.widget.PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.share_wechat) != null);
    }
}
