/*
 * Connects the chat UI kit to the app and opens chat screens with the right per-session setup.
 * init registers the custom attachment parser, the view holders for extension attachments, the
 * avatar click listener, and the revoke filter and observer. It then installs the shared p2p, team
 * and recent-contact customizations. Those customizations are built lazily into static fields, so
 * each session of a kind reuses one instance. The start methods first check login status, then
 * pick a customization per call. Every customization's send check goes through checkLocalAntiSpam,
 * and its list digest comes from getMsgDigest.
 */
package com.talrania.app.msg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.actions.CardAction;
import com.talrania.app.msg.activity.FriendInfoActivity;
import com.talrania.app.msg.activity.GroupSettingActivity;
import com.talrania.app.msg.activity.MyCardActivity;
import com.talrania.app.msg.activity.OtherCardActivity;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderBrand;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderCard;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderEvent;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderGroupShare;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderLIve;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderNote;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderSticker;
import com.talrania.app.msg.adapter.viewholder.MsgViewHolderTip;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.chatroom.viewholder.ChatRoomMsgViewHolderNotification;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.extension.BrandAttachment;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.extension.CustomAttachParser;
import com.netease.nim.uikit.business.session.extension.CustomerChatRoomShareAttachment;
import com.netease.nim.uikit.business.session.extension.EventAttachment;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.extension.NoteAttachment;
import com.netease.nim.uikit.business.session.extension.StickerAttachment;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nim.uikit.support.XToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;

public class SessionHelper {

    /**
     * Lazy caches: each is null until its getter first runs, then the same instance is handed to
     * every later session of that kind.
     */
    private static RecentCustomization recentCustomization;
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization normalTeamCustomization;
    /**
     * Shares one options-button list with normalTeamCustomization, and both are created by the
     * same getTeamCustomization call.
     */
    private static SessionCustomization advancedTeamCustomization;

    /**
     * A compile-time true constant, so every isAllowSendMessage override below always reaches
     * checkLocalAntiSpam and never returns its plain true branch.
     */
    public static final boolean USE_LOCAL_ANTISPAM = true;


    public static void init() {
        // The view holders registered below are keyed by attachment classes such as CardAttachment
        // and StickerAttachment, so incoming custom messages need this parser to arrive as those
        // types.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册自定义消息的解析器

        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();

        // 设置会话中点击事件响应处理
        setSessionListener();

        // 注册消息撤回过滤
        registerMsgRevokeFilter();

        // Passing true registers the observer; NimMessageRevokeObserver receives revoke
        // notifications from the SDK.
        registerMsgRevokeObserver();

        // Installed as kit-wide defaults. getTeamCustomization(null) takes its empty-tid path and
        // returns the normal team customization, while also building the advanced one as a side
        // effect.
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization(null));
        NimUIKit.setRecentCustomization(getRecentCustomization());

    }

    private static void registerMsgRevokeObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }

    /**
     * Built once on first call; the anonymous subclass only delegates to
     * DefaultRecentCustomization, so recent-contact digests are the default ones.
     */
    private static RecentCustomization getRecentCustomization() {
        if (recentCustomization == null) {
            recentCustomization = new DefaultRecentCustomization() {
                @Override
                public String getDefaultDigest(RecentContact recent) {
                    return super.getDefaultDigest(recent);
                }
            };
        }

        return recentCustomization;
    }


    /**
     * 启动聊天界面
     *
     * @param context
     * @param account
     */
    public static void startP2PSession(Context context, String account) {
        // A null anchor opens the conversation without jumping to any particular message.
        startP2PSession(context, account, null);
    }

    /**
     * 启动聊天界面， 并定位到某条消息
     *
     * @param context
     * @param account
     * @param anchor
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // If the client is not in the LOGINED state, no screen opens and only the offline toast is
        // shown.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            // Three outcomes: the own account or a robot account opens through startChatting with
            // the normal team customization. Any other account goes through the kit's own p2p
            // entry point.
            if (!NimUIKit.getAccount().equals(account)) {
                if (NimUIKit.getRobotInfoProvider().getRobotByAccount(account) != null) {
                    NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getTeamCustomization(null), anchor);
                } else {
                    NimUIKit.startP2PSession(context, account, anchor);
                }
            } else {
                NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getTeamCustomization(null), anchor);
            }
        } else {
            XToastUtils.showSuccessToast(context, "账号已下线，请重新登录");
        }

    }

    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    /**
     * The tid decides which cached team customization is used; see getTeamCustomization for how an
     * unknown or empty tid is handled.
     */
    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            NimUIKit.startTeamSession(context, tid, getTeamCustomization(tid), anchor);
        } else {
            XToastUtils.showSuccessToast(context, "账号已下线，请重新登录");
        }

    }


    // 定制化单聊界面
    private static SessionCustomization getP2pCustomization() {

        // Everything below runs only on the first call; later calls return the cached instance
        // unchanged.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {
                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);

                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    if (USE_LOCAL_ANTISPAM) {
                        return checkLocalAntiSpam(message);
                    }
                    return true;
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    return getMsgDigest(message);
                }
            };
            // The card action is the only entry added to this session's action list.
            ArrayList<BaseAction> actions = new ArrayList<>();
            BaseAction baseAction = new CardAction(R.drawable.icon_card1, R.string.ming_pian);
            actions.add(baseAction);
            p2pCustomization.actions = actions;

            // Turns off the sticker panel for one-to-one chats, although createStickerAttachment
            // is still overridden above.
            p2pCustomization.withSticker = false;

            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            SessionCustomization.OptionsButton optionsButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Activity context, View view, String sessionId) {

                    // The options button checks the friend list at click time: friends open
                    // FriendInfoActivity, and anyone else gets the not_friend toast.
                    boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(sessionId);
                    if (isMyFriend) {
                        FriendInfoActivity.start(context, sessionId);
                    } else {
                        ToastHelper.showToast(context, R.string.not_friend);
                    }
                }
            };
            optionsButton.iconId = R.mipmap.icon_more;
            buttons.add(optionsButton);
            p2pCustomization.buttons = buttons;
        }


        return p2pCustomization;
    }

    /**
     * Both team customizations are built on the first call whatever tid is. tid only selects
     * between them. A null tid returns normal. A tid whose cached team has type Advanced returns
     * advanced. A tid missing from TeamDataCache also returns normal.
     */
    private static SessionCustomization getTeamCustomization(final String tid) {


        if (normalTeamCustomization == null) {
            // All three listener callbacks are left empty, so selection results and popup requests
            // are not acted on here.
            normalTeamCustomization = new SessionTeamCustomization(new SessionTeamCustomization.SessionTeamCustomListener() {

                @Override
                public void onSelectedAccountsResult(ArrayList<String> accounts) {

                }


                @Override
                public void initPopupWindow(Context context, View anchor, String mTeamId, SessionTypeEnum typeEnum) {

                }

                @Override
                public void onSelectedAccountFail() {

                }
            }) {


                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    if (USE_LOCAL_ANTISPAM) {
                        return checkLocalAntiSpam(message);
                    }
                    return true;
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    return getMsgDigest(message);
                }
            };
            ArrayList<BaseAction> actions = new ArrayList<>();
            BaseAction baseAction = new CardAction(R.drawable.icon_card1, R.string.ming_pian);
            actions.add(baseAction);
            normalTeamCustomization.actions = actions;
        }

        // Built in the same call as the normal customization; its send check and digest match the
        // normal one exactly.
        if (advancedTeamCustomization == null) {
            advancedTeamCustomization = new SessionTeamCustomization(new SessionTeamCustomization.SessionTeamCustomListener() {

                @Override
                public void onSelectedAccountsResult(ArrayList<String> accounts) {

                }


                @Override
                public void initPopupWindow(Context context, View anchor, String mTeamId, SessionTypeEnum typeEnum) {

                }

                @Override
                public void onSelectedAccountFail() {

                }
            }) {

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    if (USE_LOCAL_ANTISPAM) {
                        return checkLocalAntiSpam(message);
                    }
                    return true;
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    return getMsgDigest(message);
                }
            };

            ArrayList<BaseAction> actions = new ArrayList<>();
            BaseAction baseAction = new CardAction(R.drawable.icon_card1, R.string.ming_pian);
            actions.add(baseAction);
            advancedTeamCustomization.actions = actions;
            // As in p2p chats, the sticker panel is off for advanced teams; the normal team
            // customization leaves withSticker as it is.
            advancedTeamCustomization.withSticker = false;

            // The team's options button opens its settings (members, QR code, announcement, invite).
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            SessionCustomization.OptionsButton optionsButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Activity context, View view, String sessionId) {
                    GroupSettingActivity.start(context, sessionId);
                }
            };
            optionsButton.iconId = R.mipmap.icon_more;
            buttons.add(optionsButton);
            // The normal team's buttons are only assigned inside this block. Any change to when
            // either customization is created must keep this assignment, or normal teams lose
            // their options button.
            normalTeamCustomization.buttons = buttons;
            advancedTeamCustomization.buttons = buttons;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the init call and any call
        // without a team id get the normal customization.
        if (TextUtils.isEmpty(tid)) {


            return normalTeamCustomization;
        }

        // The team is read only from the local cache; if it is not cached, the lookup yields null
        // and the normal customization is used.
        Team team = TeamDataCache.getInstance().getTeamById(tid);
        if(team != null && team.getType() == TeamTypeEnum.Advanced) {
            return advancedTeamCustomization;
        }

        return normalTeamCustomization;
    }

    /**
     * ***************************************** 控件显示与点击事件监听 **********************************************
     */
    private static void setSessionListener() {
        SessionEventListener listener = new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // 点击头像后弹出个人信息页面
                String account = message.getFromAccount();

                // Clicking your own avatar opens MyCardActivity. Any other sender opens
                // OtherCardActivity, which also receives the session id.
                if (account.equals(NimUIKit.getAccount())) {
                    MyCardActivity.start(context);
                } else {
                    OtherCardActivity.start(context, account, message.getSessionId());
                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage msg) {
            }
        };

        NimUIKit.setSessionListener(listener);
    }


    /**
     * 注册消息撤回过滤
     */
    private static void registerMsgRevokeFilter() {
        // Always returns false, so this filter lets every revoke through.
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });

    }


    /**
     * 判断本地反垃圾结果
     *
     * @param imMessage
     * @return
     */
    private static boolean checkLocalAntiSpam(IMMessage imMessage) {
        boolean sendable;
        // Runs the message text through the SDK's local sensitive-word check with "**" as the
        // replacement text. This may change the message itself before it is sent.
        LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(imMessage.getContent(), "**");
        // A null result is treated as operator 0, which falls to the default branch and allows
        // sending.
        int operator = result == null ? 0 : result.getOperator();
        switch (operator) {
            case 1: // replace 替换敏感词发送
                String replacedContent = result.getContent();
                // Operator 1: the message content is overwritten with the result's content, and
                // the message is still sent.
                imMessage.setContent(replacedContent);
                sendable = true;
                break;
            case 2: // forbid 不允许发送
                sendable = false;
                break;
            case 3: // hit ， 允许发送，但计入敏感词统计

                // Operator 3 sends the message unchanged but flags it as hit by client anti-spam,
                // per the existing comment on counting sensitive words.
                imMessage.setClientAntiSpam(true);
                sendable = true;
                break;
            default:
                sendable = true;
                break;
        }

        return sendable;
    }

    /**
     * Builds the one-line preview shown for a message. Text and tip messages show their raw
     * content, and the media types get a fixed bracketed label. Notifications return team
     * notification text directly, netcalls wrap the type's send tip in brackets, and every other
     * type, including custom attachments, gets the generic custom-message label.
     */
    private static String getMsgDigest(IMMessage message) {
        String content;
        MsgTypeEnum type = message.getMsgType();
        switch (type) {
            case text:
            case tip:
                content = message.getContent();
                break;
            case file:
                content = "[文件]";
                break;
            case audio:
                content = "[语音消息]";
                break;
            case image:
                content = "[图片]";
                break;
            case video:
                content = "[视频]";
                break;
            case location:
                content = "[位置]";
                break;
            case notification:
                // Returns without the shared exit path, and the cast expects every notification
                // message to carry a NotificationAttachment.
                return TeamNotificationHelper.getTeamNotificationText(message.getSessionId(), message.getFromAccount(), (NotificationAttachment) message.getAttachment());
            case robot:
                content = "[机器人消息]";
                break;
            case nrtc_netcall:
                // The type's send tip is wrapped in square brackets, so a tip of "X" becomes
                // "[X]".
                content = String.format("[%s]", type.getSendMessageTip());
                break;
            default:
                // Covers every type not listed above; the label keeps its trailing space.
                content = "[自定义消息] ";
                break;
        }

        return content;
    }


    /**
     * 注册各种扩展消息类型的显示ViewHolder
     */
    private static void registerViewHolders() {

        // 动态表情
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        // Tip messages are drawn by MsgViewHolderTip rather than through an attachment-class
        // mapping.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
        // Each custom attachment class below maps to exactly one holder class, which the kit uses
        // when a message carries that attachment.
        NimUIKit.registerMsgItemViewHolder(CardAttachment.class, MsgViewHolderCard.class);
        NimUIKit.registerMsgItemViewHolder(NoteAttachment.class, MsgViewHolderNote.class);
        NimUIKit.registerMsgItemViewHolder(EventAttachment.class, MsgViewHolderEvent.class);
        NimUIKit.registerMsgItemViewHolder(BrandAttachment.class, MsgViewHolderBrand.class);
        // Messages carrying CustomerChatRoomShareAttachment are drawn by MsgViewHolderLIve.
        NimUIKit.registerMsgItemViewHolder(CustomerChatRoomShareAttachment.class, MsgViewHolderLIve.class);
        // Group share cards use their own holder.
        NimUIKit.registerMsgItemViewHolder(GroupShareAttachment.class, MsgViewHolderGroupShare.class);

        // 通知消息
        NimUIKit.registerChatRoomMsgItemViewHolder(ChatRoomNotificationAttachment.class, ChatRoomMsgViewHolderNotification.class);

    }

}
