/*
 * Robolectric tests drive the messaging screens against a test backend started before each test,
 * logging in newly registered accounts as they go. openShared fetches a group's detail from the
 * backend, serializes it to JSON and passes it with the group id through intent extras to the
 * shared-group screen, as a recipient of a shared group would open it. The tests click buttons,
 * dialog views and list rows, then check the next started activity, the button text, the number of
 * image spans or the unread count. Several tests log in as different accounts one after another,
 * so the IM session belongs to whichever account logged in last.
 */
package com.talrania.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alnolio.app.bean.ImGroupDetailVo;
import com.example.backend.BackendServer;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.msg.activity.GroupSettingActivity;
import com.talrania.app.msg.activity.Share2ChatActivity;
import com.talrania.app.msg.activity.ShareGroupDetailActivity;
import com.talrania.app.msg.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Share to chat, and the rules: custom attachments packed by the sender are parsed back, unread counts, the group invitation states. */
@RunWith(RobolectricTestRunner.class)
public class ImRulesTest {

    @Before
    public void start() {
        // Runs before every test, so the group-detail, login and group-list calls below have a
        // backend to reach.
        BackendServer.start();
    }

    /**
     * Builds the shared-group screen for one group id. params_str1 is 0, params_str3 is empty and
     * params_str2 carries the fetched detail as JSON. setup() takes the activity through create,
     * start and resume, so its views can be read as soon as this returns.
     */
    private static ShareGroupDetailActivity openShared(String groupId) throws Exception {
        ImGroupDetailVo detail = Im.call((h, o) -> h.getImGroupDetail(Im.map("groupId", groupId), o));
        Intent intent = new Intent(MzdkApplication.getInstance(), ShareGroupDetailActivity.class)
                .putExtra("params_str", groupId).putExtra("params_str1", 0)
                .putExtra("params_str2", GsonUtil.Object2Json2(detail)).putExtra("params_str3", "");
        return Robolectric.buildActivity(ShareGroupDetailActivity.class, intent).setup().get();
    }

    @Test
    public void invitationToAnOpenGroupJoinsAndOpensTheTeamChat() throws Exception {
        // The account id returned by the login is kept so the last assertion can find this user
        // among the team's members.
        String me = Im.loginIm(Backend.registerNewPhone());
        ShareGroupDetailActivity a = openShared("701");
        a.findViewById(R.id.btn_share_groupdetail_join).performClick();
        // The next started activity is read only after the screen finishes, so the launch of the
        // team chat has already happened.
        Backend.await(a::isFinishing);
        assertEquals(TeamMessageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second, new screen for group 701 must also show "去聊天". This proves the membership is
        // visible to a new screen, not only to the one that joined.
        assertEquals("去聊天", ((Button) openShared("701").findViewById(R.id.btn_share_groupdetail_join)).getText().toString());
        assertEquals(me, NimUIKit.getTeamProvider().getTeamMember("701", me).getAccount());
    }

    @Test
    public void invitationToAnApprovalGroupAsksThenWaitsForReview() throws Exception {
        // A newly registered user is not a member of group 702, so the join button asks for
        // approval instead of joining.
        Im.as(Backend.registerNewPhone());
        ShareGroupDetailActivity a = openShared("702");
        Button join = a.findViewById(R.id.btn_share_groupdetail_join);
        join.performClick();
        // Clicking join on this group shows a dialog rather than finishing. The test waits for
        // that dialog, then presses its tv_send view to send the request.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_send).performClick();
        // Unlike the open group, the screen stays open, and the button turns to "审核中" and is
        // disabled.
        Backend.await(() -> "审核中".contentEquals(join.getText()));
        assertEquals("审核中", join.getText().toString());
        assertFalse(join.isEnabled());
        assertFalse(a.isFinishing());

        // A new screen for 702 shows the same pending state, so the request outlives the screen
        // that sent it.
        Button again = openShared("702").findViewById(R.id.btn_share_groupdetail_join);
        assertEquals("审核中", again.getText().toString());
        assertFalse(again.isEnabled());
    }

    @Test
    public void theOfficialIconFollowsTheNameOfAnOfficialGroupOnlyOnTheSharedGroupAndInTheChat() throws Exception {
        Im.as(Backend.registerNewPhone());
        // The name gets a numeric suffix from nanoTime modulo 10000 so the search below can find
        // it. For example, 123456789 gives the suffix 6789.
        String name = "群" + System.nanoTime() % 10000;
        Im.<String>call((h, o) -> h.createGroup(Im.map("groupName", name, "groupIntro", "介绍", "groupIcon", ""), o));
        // Looks up the new group's id by searching the user's groups for that name, reading page 1
        // with 20 per page and taking the first record.
        String ordinary = Im.<com.talrania.app.msg.bean.MyGroupVo>call((h, o) -> h.getMyGroupList(Im.map("searchName", name, "currentPage", 1, "pageSize", 20), o))
                .getRecords().get(0).getGroupId();
        // Group 701's name carries exactly one ImageSpan on the shared screen, while the group
        // just created carries none.
        assertEquals(1, icons(openShared("701").findViewById(R.id.tv_share_groupdetail_name)));
        assertEquals(0, icons(openShared(ordinary).findViewById(R.id.tv_share_groupdetail_name)));

        // A bare activity only supplies the context for inflating the chat rows.
        android.app.Activity chat = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Marks "1" and "2" are bound in turn for the same group id. Only mark "1" must add an
        // icon beside the name, so the icon follows the attachment's mark and not the group id.
        for (String mark : new String[]{"1", "2"}) {
            GroupShareAttachment share = new GroupShareAttachment();
            share.setGroupId("701");
            share.setGroupName("美妆交流群");
            share.setGroupMark(mark);
            // The holder is built with a null argument. create inflates a row into a throwaway
            // FrameLayout, and bind fills it from a custom P2P message carrying the share.
            com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase holder = new com.talrania.app.msg.adapter.viewholder.MsgViewHolderGroupShare(null);
            android.view.View row = holder.create(new android.widget.FrameLayout(chat));
            holder.bind(MessageBuilder.createCustomMessage("10000", SessionTypeEnum.P2P, "[群分享]", share));
            // The mark doubles as the assertion message, so a failure names the mark that broke.
            assertEquals(mark, "1".equals(mark) ? 1 : 0, icons(row.findViewById(R.id.tv_name)));
        }
    }

    /** The images in a text view's text. */
    private static int icons(android.widget.TextView view) {
        // Counts the ImageSpans over the whole text. Text that isn't Spanned counts as 0.
        CharSequence text = view.getText();
        return text instanceof android.text.Spanned ? ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ImageSpan.class).length : 0;
    }

    @Test
    public void customAttachmentsArriveWithTheirFieldsAndCountAsUnread() throws Exception {
        String toPhone = Backend.registerNewPhone();
        // The recipient logs in first, and its id is kept as the target. The later login with the
        // fixed sender number replaces the session, so both messages below are sent by that
        // sender.
        String to = Im.loginIm(toPhone);
        String from = Im.loginIm("13800000001");
        CardAttachment card = new CardAttachment();
        card.setAccount(from);
        card.setName("小美");
        card.setCompany("美美店");
        GroupShareAttachment share = new GroupShareAttachment();
        share.setGroupId("701");
        share.setGroupName("美妆交流群");
        share.setInvitationCode("ABC");
        MsgService msgs = NIMClient.getService(MsgService.class);
        msgs.sendMessage(MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, "[名片消息]", card), false);
        msgs.sendMessage(MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, "[群分享]", share), false);

        // A third, unrelated account sees 0 unread, so the count of 2 below belongs to the
        // recipient alone.
        Im.loginIm(Backend.registerNewPhone());
        assertEquals(0, msgs.getTotalUnreadCount());
        Im.loginIm(toPhone);
        // One unread each for the card and the group share, so custom attachments count as unread.
        assertEquals(2, msgs.getTotalUnreadCount());
        List<IMMessage> got = new java.util.ArrayList<>();
        // Queries the P2P history with the sender, starting from an empty anchor message with time
        // 0 and taking at most 10 messages. The callback appends the results to got.
        msgs.queryMessageListEx(MessageBuilder.createEmptyMessage(from, SessionTypeEnum.P2P, 0), 10)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        got.addAll(result);
                    }
                });
        // After the wait, the test expects send order: index 0 is the card and index 1 the share.
        // The casts fail unless each attachment was parsed back into its own type.
        Backend.await(() -> !got.isEmpty());
        CardAttachment gotCard = (CardAttachment) got.get(0).getAttachment();
        assertEquals("小美", gotCard.getName());
        assertEquals("美美店", gotCard.getCompany());
        GroupShareAttachment gotShare = (GroupShareAttachment) got.get(1).getAttachment();
        assertEquals("701", gotShare.getGroupId());
        assertEquals("ABC", gotShare.getInvitationCode());
        // Both unread messages came from this one session, so clearing it brings the total to 0.
        msgs.clearUnreadCount(from, SessionTypeEnum.P2P);
        assertEquals(0, msgs.getTotalUnreadCount());
    }

    @Test
    public void shareToChatSendsTheSharedGroupToTheChosenChat() throws Exception {
        String toPhone = Backend.registerNewPhone();
        String to = Im.loginIm(toPhone);
        Im.loginIm(Backend.registerNewPhone());
        // The friend add and the greeting set up a chat with the recipient before the share screen
        // lists chats. The greeting is also the first of the two unread messages counted at the
        // end.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(to, VerifyType.DIRECT_ADD, ""));
        MsgService msgs = NIMClient.getService(MsgService.class);
        msgs.sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, "你好"), false);
        Backend.await(() -> NIMClient.getService(FriendService.class).isMyFriend(to));

        GroupShareAttachment share = new GroupShareAttachment();
        share.setGroupId("701");
        share.setGroupName("美妆交流群");
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start only fires an intent from the host activity. The test builds the share screen from
        // that intent, so the screen receives exactly the extras start put there.
        Share2ChatActivity.start(from, share);
        Share2ChatActivity a = Robolectric.buildActivity(Share2ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080x1920 creates the list's child rows. Without this step,
        // getChildAt(0) would have no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Backend.await(a::isFinishing);
        assertEquals("发送成功", Backend.toastText());

        Im.loginIm(toPhone);
        // The count is 2: the earlier greeting plus the group share sent from the picker.
        assertEquals(2, msgs.getTotalUnreadCount());
    }

    @Test
    public void teamChatOptionsButtonOpensTheGroupSettings() {
        android.app.Activity chat = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Calls the first button of the Team session customization directly, with team id 701. It
        // must start GroupSettingActivity with 701 in the account extra.
        NimUIKit.getCommonCustomization(SessionTypeEnum.Team).buttons.get(0).onClick(chat, null, "701");
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("701", next.getStringExtra("account"));
    }
}
