package com.talrania.app.imtest_logic.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talrania.app.imtest.bean.MsgProtoBuf;
import com.talrania.app.imtest.core.LocalDataReciever;
import com.talrania.app.imtest.core.LocalDataSender;
import com.talrania.app.imtest.core.LocalSocketProvider;
import com.talrania.app.imtest.core.QoS4SendDaemon;
import com.talrania.app.imtest.listener.LoginObserver;
import com.talrania.app.imtest.listener.MsgReceiveObserver;
import com.talrania.app.imtest.sqlite.GroupInfoTable;
import com.talrania.app.imtest.sqlite.GroupMsgTable;
import com.talrania.app.imtest.sqlite.MemberInfoTable;
import com.talrania.app.imtest.sqlite.SessionTable;
import com.talrania.app.imtest.sqlite.UserInfoTable;
import com.talrania.app.imtest.utils.MBThreadPoolExecutor;
import com.talrania.app.imtest_logic.bean.Announcement;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.ImLoginVo;
import com.talrania.app.imtest_logic.bean.JoinGroup;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.bean.OfflineMsg;
import com.talrania.app.imtest_logic.bean.Session;
import com.talrania.app.imtest_logic.bean.UserInfo;
import com.talrania.app.imtest_logic.listener.IAckMsgService;
import com.talrania.app.imtest_logic.listener.ILoginService;
import com.talrania.app.imtest_logic.listener.INormalMsgService;
import com.talrania.app.imtest_logic.listener.ISessionTopService;
import com.talrania.app.imtest_logic.listener.ISyncMsgService;
import com.talrania.app.msg.SpManager;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.LimitRequester;
import com.talrania.app.msg.util.NetworkUtils;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.CommonDeletePop;
import com.netease.nim.uikit.business.session.extension.BrandAttachment;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.session.extension.CustomerChatRoomShareAttachment;
import com.netease.nim.uikit.business.session.extension.EventAttachment;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.extension.NoteAttachment;

import io.netty.channel.Channel;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class IMHelper {
    private final String TAG = IMHelper.class.getSimpleName();
    private volatile static IMHelper instance;

    private boolean init = false;

    private Context mContext;

    private ILoginService loginService; //登陆回掉接口
    private INormalMsgService normalMsgService; //普通消息回掉接口
    private IAckMsgService ackMsgService; //ACK消息回掉接口
    private ISyncMsgService syncMsgService;

    private List<UserInfo> userInfoList = new ArrayList<>();
    private List<GroupInfo> groupInfoList = new ArrayList<>();
    private Map<String, List<MemberInfo>> memberInfoMaps = Collections.synchronizedMap(new HashMap<>());
    private List<String> oldSessionIds = new ArrayList<>();
    private List<Session> sessionList = new ArrayList<>();

    private GroupMsgTable groupMsgTable;
    private UserInfoTable userInfoTable;
    private GroupInfoTable groupInfoTable;
    private MemberInfoTable memberInfoTable;
    private SessionTable sessionTable;

    private String myId;
    private int unread;
    private int initialRemote;
    private boolean initialLocal;
    private int newRegister;

    public static IMHelper getInstance() {
        if (instance == null) {
            synchronized (IMHelper.class) {
                if (instance == null) {
                    instance = new IMHelper();
                }
            }
        }
        return instance;
    }

    private IMHelper() {
    }

    public void setLoginService(ILoginService loginService) {
        this.loginService = loginService;
    }

    public void setSyncMsgService(ISyncMsgService syncMsgService) {
        this.syncMsgService = syncMsgService;
    }

    public void setAckMsgService(IAckMsgService ackMsgService) {
        this.ackMsgService = ackMsgService;
    }

    public void setNormalMsgService(INormalMsgService normalMsgService) {
        this.normalMsgService = normalMsgService;
    }

    public void logout() {
        if (!init) return;
        mHandler.removeCallbacks(baleFlushTask);
        unread = 0;
        userInfoList.clear();
        memberInfoMaps.clear();
        groupInfoList.clear();
        oldSessionIds.clear();
        sessionList.clear();
        init = false;
        LocalSocketProvider.getInstance().closeLocalSocket();
        if (groupMsgTable != null) {
            groupMsgTable.close();
        }
        if (userInfoTable != null) {
            userInfoTable.close();
        }
        if (groupInfoTable != null) {
            groupInfoTable.close();
        }
        if (memberInfoTable != null) {
            memberInfoTable.close();
        }
        if (sessionTable != null) {
            sessionTable.close();
        }
    }

    //判断Socket 是否在线
    public boolean isLogin() {
        Channel localSocket = LocalSocketProvider.getInstance().getLocalSocket();
        return  localSocket != null && localSocket.isOpen() && localSocket.isActive();
    }

    //判断是否自动连接IM
    public boolean isImSelfLogin() {
       return LocalSocketProvider.getInstance().isResetConnect;
    }

    //发送IMsg消息
    public void sendMsg(IMsg msg) {
        MsgProtoBuf.msg_protocol msg_protocol = IMsg2MsgProtoBuf(msg);
        LocalDataSender.getInstance().send(msg_protocol.toBuilder());
    }

    public int getUnread() {
        return unread;
    }

    //获取除当前会话外的未读总数
    public int getUnreadExcludeCurrentSession(Session currentSession) {
        if (currentSession == null) {
            return unread;
        }
        if (currentSession.getShieldStatus() == 0) {
            return unread - currentSession.getNotReadCount();
        }
        return unread;
    }

    private void init() {
        if (!init) {
            init = true;
            unread = 0;
            myId = UserInfoManager.getInstance().getId();
            initialRemote = UserInfoManager.getInstance().getInitialize();
            initialLocal = SpManager.getBoolean(myId, false);
            newRegister = UserInfoManager.getInstance().getRegister();

            groupMsgTable = GroupMsgTable.getInstance(mContext);
            groupMsgTable.open();

            userInfoTable = UserInfoTable.getInstance(mContext);
            userInfoTable.open();

            groupInfoTable = GroupInfoTable.getInstance(mContext);
            groupInfoTable.open();

            memberInfoTable = MemberInfoTable.getInstance(mContext);
            memberInfoTable.open();

            sessionTable = SessionTable.getInstance(mContext);
            sessionTable.open();

            initData();
        }
    }

    private void initData() {
        userInfoList.clear();
        groupInfoList.clear();
        memberInfoMaps.clear();
        sessionList.clear();
        oldSessionIds.clear();

        new Thread() {
            @Override
            public void run() {
                userInfoList.addAll(userInfoTable.getUserInfoList());
                groupInfoList.addAll(groupInfoTable.getAllGroup());
                for (GroupInfo groupInfo : groupInfoList) {
                    String groupId = groupInfo.getGroupId();
                    memberInfoMaps.put(groupId, getMemberListFromTable(groupId));
                }

                initSessionsData();

                if (initialRemote == 1 || !initialLocal) {
                    //初次登陆 或者 初始化中
                    initialLoginInfo();
                } else {
                    //重新登陆
                    imLogin(true);
                }
            }
        }.start();
    }

    private void initSessionsData() {
        List<Session> dbSessions = sessionTable.getSessionList();
        for (Session session : dbSessions) {
            String sessionId = session.getSessionId();
            if (sessionId == null || sessionId.equals("0") || sessionId.equals("null")) continue;
            oldSessionIds.add(sessionId);
            session = complementSessionData(session);
            sessionList.add(session);
            if (session.getShieldStatus() == 0) {
                unread += session.getNotReadCount();
            }
        }
        sortSessions(sessionList);
        MBThreadPoolExecutor.runOnMainThread(() -> {
            if (loginService != null) {
                loginService.onInitDataSuccess();
            }
            if (normalMsgService != null) {
                normalMsgService.onTotalUnreadCount(unread);
            }
        });
    }

    public List<Session> getSessionList() {
        return sessionList;
    }

    private void clearOldData() {
        deleteAllGroup();
        deleteAllMember();
        deleteAllMsg();
        deleteAllSession();
    }

    public void loginIM(Context context) {
        mContext = context;
        // When another account has logged in since the socket IM's, the old one is logged out first, so this one
        // logs in, pulls its messages and reads its own tables.
        if (init && !TextUtils.equals(myId, UserInfoManager.getInstance().getId())) {
            logout();
        }
        init();
    }

    private void initialLoginInfo() {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall != null) {
            httpCall.initialLoginInfo(new Observer<ImLoginVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ImLoginVo imLoginVo) {
                    if (!init) return;
                    handleInitLoginInfo(imLoginVo);
                    imLogin(true);
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i(TAG, "xxxx");
                    // the socket login follows all the same and tells its outcome to loginService; the login info,
                    // not marked had (handleInitLoginInfo), is asked for again at the next init
                    if (!init) return;
                    imLogin(true);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private LoadingPopupView xPopup;
    private boolean isSureFinish = false;
    private void showAsyncMsgDialog() {
        initialRemote = UserInfoManager.getInstance().getInitialize();
        initialLocal = SpManager.getBoolean(myId,false);
        CommonDeletePop commonDeletePop = new CommonDeletePop(this.mContext, "确定", "取消", "是否同步历史消息?");
        new XPopup.Builder(this.mContext)
                .dismissOnTouchOutside(false)
                .asCustom(commonDeletePop)
                .show();

        commonDeletePop.setOnCommonListener(() -> {
            if (syncMsgService != null) {
                syncMsgService.syncMsg();
            }
            //同步群消息 确定
            syncGroupMessage();
            //展示异步同步消息loading
            this.showLoadingOfAsyncMsg();
            return null;
        },() -> {
            isSureFinish = true;
            return null;
        });
    }

    private void showLoadingOfAsyncMsg() {
        xPopup = new XPopup.Builder(this.mContext)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (!isSureFinish) {
                            // 结束提示
                            showStopAsyncMsgDialog();
                        }
                    }
                })
                .asLoading("历史消息同步中！");

        xPopup.show();
    }

    private void showStopAsyncMsgDialog() {
        CommonDeletePop commonDeletePop = new CommonDeletePop(this.mContext, "确定", "取消", "确认停止加载历史消息?");
        new XPopup.Builder(this.mContext)
                .dismissOnTouchOutside(false)
                .asCustom(commonDeletePop)
                .show();
        commonDeletePop.setOnCommonListener(() -> {
            // 停止加载
            isSureFinish = true;
            xPopup.dismiss();
            return null;
        }, () -> {
            // 继续加载
            showLoadingOfAsyncMsg();
            return null;
        });
    }

    private boolean isFirstPullHistoryMsg = true;
    public void syncGroupMessage() {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall != null) {
            Observer<OfflineMsg> observer = new Observer<OfflineMsg>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(OfflineMsg offlineMsg) {
                    int pullStatus = offlineMsg.getPullStatus();
                    List<OfflineMsg.GroupMsgProtocol> groupMsgProtocolList = offlineMsg.getGroupMsgProtocolList();
                    if (groupMsgProtocolList.size() > 0) {
                        handleHistoryMsg(groupMsgProtocolList);
                    }
                    //如果还有数据继续拉取，并通知
                    if (pullStatus == 0) {
                        isFirstPullHistoryMsg = false;
                        if (!isSureFinish) {
                            syncGroupMessage();
                        }
                    } else {
                        // 已经拉取完,
                        isSureFinish = true;
                        xPopup.dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i(TAG, "xxxx");
                    isSureFinish = true;
                    if (xPopup != null) {
                        xPopup.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                }
            };

            Map<String, Object> paramMap = new HashMap<>();
            if (isFirstPullHistoryMsg) {
                paramMap.put("tag", 1);
            } else {
                paramMap.put("tag", 0);
            }
            httpCall.syncGroupMessage(paramMap, observer);
        }
    }

    private void handleInitLoginInfo(ImLoginVo imLoginVo) {
        SpManager.saveBoolean(myId,true);
        UserInfoManager.getInstance().setInitialize(-1);
        if(initialLocal) {
            clearOldData();
        }

        //添加群列表
        List<GroupInfo> groupDetailList = imLoginVo.getGroupDetailList();
        if (groupDetailList.size() > 0) {
            groupInfoList.addAll(groupDetailList);
        }
        //添加好友信息列表
        List<UserInfo> userDetailList = imLoginVo.getAccountDetailList();
        if (userDetailList.size() > 0) {
            userInfoList.addAll(userDetailList);
        }
        //添加群成员
        List<ImLoginVo.OneGroupAccount> oneGroupAccountList = imLoginVo.getOneGroupAccountList();
        if (oneGroupAccountList.size() > 0) {
            for (int j = 0; j < oneGroupAccountList.size(); j++) {
                long oneGroupJoinId = oneGroupAccountList.get(j).getGroupId();
                List<MemberInfo> groupJoinList = oneGroupAccountList.get(j).getGroupAccountDetailList();
                memberInfoMaps.put(String.valueOf(oneGroupJoinId), groupJoinList);
            }
        }

        new Thread(){
            @Override
            public void run() {
                if (groupInfoList.size() > 0 && init) {
                    putGroupInfoList(groupInfoList);
                }
                if (userInfoList.size() > 0 && init) {
                    putUserInfoList(userInfoList);
                }
                if (memberInfoMaps.size() > 0 && init) {
                    List<List<MemberInfo>> memberLists;
                    synchronized (memberInfoMaps) {
                        memberLists = new ArrayList<>(memberInfoMaps.values());
                    }
                    for (List<MemberInfo> memberInfos : memberLists) {
                        putMemberInfoList(memberInfos);
                    }
                }
            }
        }.start();
    }

    //重置连接并注册登录监听者
    public void imLogin(boolean isSetMsgObserver) {
        LocalSocketProvider.getInstance().resetLocalSocket();
        LocalDataReciever.getInstance().setLoginObserver(new LoginObserver() {
            @Override
            public void onSuccessLogin(MsgProtoBuf.msg_protocol msg_protocol) {
                if (loginService != null) {
                    loginService.onLoginSuccess(msg_protocol);
                }
                if (isSetMsgObserver) {
                    setMsgObserver();
                }
                pullOfflineMsg(isSetMsgObserver);
            }

            @Override
            public void onFailLogin(MsgProtoBuf.msg_protocol msg_protocol) {
                if (loginService != null) {
                    loginService.onLoginFail(msg_protocol);
                }
            }
        });
    }

    public void onlyLoginIM() {
        LocalSocketProvider.getInstance().resetLocalSocket();
    }

    private boolean isFirstPullOfflineMsg = true;
    public void pullOfflineMsg(boolean isSetMsgObserver) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall != null) {
            Observer<OfflineMsg> observer = new Observer<OfflineMsg>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(OfflineMsg offlineMsg) {
                    int pullStatus = offlineMsg.getPullStatus();
                    List<OfflineMsg.GroupMsgProtocol> groupMsgProtocolList = offlineMsg.getGroupMsgProtocolList();
                    if (groupMsgProtocolList.size() > 0) {
                        handleOfflineMsg(groupMsgProtocolList);
                    }
                    //如果还有数据继续拉取
                    if (pullStatus == 0) {
                        isFirstPullOfflineMsg = false;
                        pullOfflineMsg(isSetMsgObserver);
                    } else {
                        if (isSetMsgObserver && newRegister == -1) {
                            //初次登陆或初始化中时提示同步历史消息
                            if (initialRemote == 1 || !initialLocal) {
                               showAsyncMsgDialog();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("pullOfflineMsg","拉取离线消息失败");
                }

                @Override
                public void onComplete() {
                }
            };

            Map<String, Object> paramMap = new HashMap<>();
            if (!isFirstPullOfflineMsg) {
                paramMap.put("ack", 1);
            } else {
                paramMap.put("ack", 0);
            }
            httpCall.pullOfflineMsg(paramMap, observer);
        }
    }

    private void handleOfflineMsg(List<OfflineMsg.GroupMsgProtocol> groupMsgProtocolList) {
        MBThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                for (OfflineMsg.GroupMsgProtocol groupMsgProtocol : groupMsgProtocolList) {
                    String groupId = groupMsgProtocol.getId();
                    List<IMsg> msgList = filterOfflineMsgs(groupId, groupMsgProtocol.getMsgProtocolList(), true);
                    if (msgList.size() > 0) {
                        IMsg message = msgList.get(msgList.size() - 1);
                        updateMsg2SessionAndUnread(message, msgList.size(), groupId);
                        MBThreadPoolExecutor.runOnMainThread(() -> {
                            if (normalMsgService != null) {
                                normalMsgService.onBaleMsg(msgList, groupId);
                            }
                        });
                        putGroupMsgList(msgList, groupId);
                    }
                }
            }
        });
    }

    private int getTotalUnread() {
        int count = 0;
        for (Session session : sessionList) {
            if (session.getShieldStatus() == 0) {
                count += session.getNotReadCount();
            }
        }
        return count;
    }

    private void handleHistoryMsg(List<OfflineMsg.GroupMsgProtocol> groupMsgProtocolList) {
        MBThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                for (OfflineMsg.GroupMsgProtocol groupMsgProtocol : groupMsgProtocolList) {
                    String groupId = groupMsgProtocol.getId();
                    List<IMsg> msgList = filterOfflineMsgs(groupId, groupMsgProtocol.getMsgProtocolList(), false);
                    if (msgList.size() > 0) {
                        IMsg message = msgList.get(0);
                        putGroupMsgList(msgList, groupId);
                        updateMsg2SessionAndUnread(message, msgList.size(), groupId);
                        MBThreadPoolExecutor.runOnMainThread(() -> {
                            if (normalMsgService != null) {
                                normalMsgService.onBaleMsg(msgList, groupId);
                            }
                        });
                    }
                }
            }
        });
    }

    public List<IMsg> filterOfflineMsgs(String groupId, List<IMsg> originMsgList, boolean isNeedSaveInfo) {
        List<IMsg> resultMsgList = new ArrayList<>();

        for (IMsg originMsg : originMsgList) {
            int messageType = originMsg.getMessageType();
            if (originMsg.getSessionType() == 1 && messageType == 99) {
                List<IMsg> messageContentList = originMsg.getMessageContents();
                for (IMsg resultMsg : messageContentList) {
                    resultMsg.setSessionType(originMsg.getSessionType());
                    resultMsg.setTo(originMsg.getTo());
                    IMsg iMsg = handleOfflineMsg(resultMsg, groupId, isNeedSaveInfo);
                    if (iMsg != null) {
                        resultMsgList.add(iMsg);
                    }
                }
            } else {
                IMsg singleMsg = handleOfflineMsg(originMsg, groupId, isNeedSaveInfo);
                if (singleMsg != null) {
                    resultMsgList.add(singleMsg);
                }
            }
        }
        return resultMsgList;
    }

    private IMsg handleOfflineMsg(IMsg msg, String groupId, boolean isNeedSaveInfo) {
        msg.setMsgSendStatus(1);
        msg.setMsgReadStatus(0);

        int messageType = msg.getMessageType();
        int sessionType = msg.getSessionType();
        if (sessionType == 1) {
            msg.setTo(Long.parseLong(groupId));
            if (messageType == 2) {
                //语音消息
                msg.getVoiceContent().setIsPlayed(0);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 12) {
                //群成员加入群聊
                IMsg.GroupJoin groupJoin = msg.getGroupJoin();
                if (groupJoin.getAccountId().equals(myId)) return null;
                String memberNick = groupJoin.getGroupNick();
                String showName = TextUtils.isEmpty(memberNick) ? groupJoin.getImNick() : memberNick;
                String infoDes = showName + "已加入群聊";
                msg.setMessageContent(infoDes);
                if (isNeedSaveInfo) {
                    saveMemberAndUserInfo(groupId, groupJoin);
                }
            } else if (messageType == 15) {
                //群管理设置 队职务
                IMsg.GroupAccount groupAccount = msg.getGroupAccount();
                String accountId = String.valueOf(groupAccount.getAccountId());
                MemberInfo memberInfo = getMember(accountId, String.valueOf(msg.getTo()));
                if (memberInfo == null) {
                    return null;
                }
                String settingDesc = groupAccount.getGroupNick();
                if (TextUtils.isEmpty(settingDesc)) {
                    UserInfo userInfo = getUserInfo(accountId);
                    if (userInfo != null) {
                        settingDesc = userInfo.getImNick();
                    }
                }
                memberInfo.setGroupNick(settingDesc);
                int groupRole = groupAccount.getGroupRole();
                if (groupRole == 0) {
                    if (isNeedSaveInfo) {
                        updateMemberInfo(memberInfo);
                    }
                    return null;
                }
                memberInfo.setGroupRole(groupRole);
                msg.setMessageContent(settingDesc + "成为" + getRoleDesc(groupRole));
                if (isNeedSaveInfo) {
                    updateMemberInfo(memberInfo);
                }
            } else if (messageType == 13) {
                //群成员 退出 |被逐出群
                IMsg.GroupOut groupOut = msg.getGroupOut();
                boolean isKick = groupOut.isKick();
                long kickId = groupOut.getKickAccountId();
                String accountId = groupOut.getAccountId();
                if (!isKick && accountId.equals(myId)) return null;
                String teamId = String.valueOf(msg.getTo());
                String memberNick = getMemberNick(teamId, groupOut.getAccountId());
                if (isKick) {
                    msg.setMessageContent(getMemberNick(teamId, String.valueOf(kickId)) + "把" + memberNick + "踢出群聊");
                } else {
                    msg.setMessageContent(memberNick + "已退出群聊");
                }
                if (isNeedSaveInfo) {
                    deleteGroupMember(accountId, teamId);
                }
            } else if (messageType == 14) {
                //群修改信息
                GroupInfo newGroupInfo = msg.getGroupInfo();
                newGroupInfo.setGroupId(groupId);
                GroupInfo oldGroupInfo = getGroupInfo(groupId);
                if (oldGroupInfo != null) {
                    newGroupInfo.setIsTop(oldGroupInfo.getIsTop());
                    newGroupInfo.setShieldStatus(oldGroupInfo.getShieldStatus());
                    newGroupInfo.setMuteStatus(oldGroupInfo.getMuteStatus());
                }
                if (isNeedSaveInfo) {
                    updateGroupInfo(newGroupInfo);
                    updateGroupInfo2SessionData(newGroupInfo);
                }
                return null;
            } else if (messageType == 5 || messageType == 1 || messageType == 16 || messageType == 17 || messageType == 18 || messageType == 19) {
                //1.名片 2.文本消息 3.分享活动 4.分享品牌 5.订阅 6.直播
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 4 || messageType == 3) {
                //图片或视频
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 6) {
                String atContent = msg.getAtContent().getContent();
                msg.setMessageContent(atContent);
            } else if (messageType == 7) {
                //透传消息
            } else if (messageType == 31) {
                //全体禁言
                IMsg.Mute mute = msg.getMuteContent();
                boolean isAll = mute.isAll();
                int status = mute.getStatus();
                if (isAll) {
                    //全发言禁言
                    String content = status == 1 ? "管理员开启全员禁言" : "管理员开启全员发言";
                    msg.setMessageContent(content);
                    if (isNeedSaveInfo) {
                        updateGroupMute(String.valueOf(msg.getTo()), status);
                        if (normalMsgService != null) {
                            normalMsgService.onGroupMute(status);
                        }
                    }
                } else {
                    //群成员 禁言
                    long muteTime = 0;
                    String accountId = mute.getAccountId();
                    MemberInfo memberInfo = getMember(accountId, groupId);
                    if (memberInfo == null) {
                        return null;
                    }
                    String showName = "你";
                    if (!accountId.equals(myId)) {
                        showName = memberInfo.getGroupNick();
                        if (TextUtils.isEmpty(showName)) {
                            UserInfo userInfo = getUserInfo(accountId);
                            showName = userInfo == null ? null : userInfo.getImNick();
                            if (TextUtils.isEmpty(showName)) {
                                showName = accountId;
                            }
                        }
                    }
                    String content;
                    if (status == 1) {
                        content = showName + "被管理员禁言";
                        muteTime = mute.getMuteTime();
                    } else {
                        content = showName + "被管理员解除禁言";
                    }
                    msg.setMessageContent(content);
                    if (isNeedSaveInfo) {
                        memberInfo.setMuteTime(muteTime);
                        updateMemberInfo(memberInfo);
                        if (normalMsgService != null && accountId.equals(myId)) {
                            normalMsgService.onMeMute(muteTime);
                        }
                    }
                }
            } else if (messageType == 30) {
                String message = msg.getMessageContent();
                if (TextUtils.isEmpty(message)) {
                    msg.setMessageContent(getMemberNick(groupId, String.valueOf(msg.getFrom())) + "撤回了一条消息");
                } else {
                    IMsg oldMsg = getGroupMsgById(message, groupId);
                    if (oldMsg.getFrom() != null) {
                        oldMsg.setMessageType(messageType);
                        String senderId = String.valueOf(oldMsg.getFrom());
                        String name = "你";
                        if (!senderId.equals(myId)) {
                            name = getMemberNick(groupId, senderId);
                        }
                        oldMsg.setMessageContent(name + "撤回了一条消息");
                        if (isNeedSaveInfo) {
                            updateGroupMsg(oldMsg);
                            revokeMsgAndUpdateUI(oldMsg);
                        }
                        return null;
                    } else {
                        msg.setMessageId(Long.parseLong(message));
                        msg.setMessageContent(getMemberNick(groupId, String.valueOf(msg.getFrom())) + "撤回了一条消息");
                    }
                }
            } else if (messageType == 20) {
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else {
                return null;
            }
        } else if (sessionType == 7) {
            if (messageType == 10) {
                //入群审核结果
                if (isNeedSaveInfo) {
                    IMsg.SystemJoinResult systemJoinResult = msg.getSystemJoinResult();
                    boolean result = systemJoinResult.isResult();
                    if (result) {
                        groupMemberList(msg, systemJoinResult.getGroupId());
                    }
                }
                return null;
            } else if (messageType == 1) {
                //系统通知
                IMsg.SystemAccount systemAccount = msg.getSystemAccount();
                if (systemAccount != null) {
                    UserInfo userInfo = getUserInfo(systemAccount.getAccountId());
                    if (userInfo == null) return null;

                    String imNick = systemAccount.getImNick();
                    if (!TextUtils.isEmpty(imNick)) {
                        userInfo.setImNick(imNick);
                    }
                    String iconUrl = systemAccount.getIconUrl();
                    if (!TextUtils.isEmpty(iconUrl)) {
                        userInfo.setIconUrl(iconUrl);
                    }
                    if (isNeedSaveInfo) {
                        updateUserInfo(userInfo);
                    }
                }
                return null;
            } else if (messageType == 11) {
                //被踢出群聊
                groupId = msg.getMessageContent();
                msg.setMessageContent("你已被踢出群聊");
                if (isNeedSaveInfo) {
                    deleteMemberOfMe(groupId);
                }
                msg.setTo(Long.parseLong(groupId));
            } else if (messageType == 16) {
                //群解散
                groupId = msg.getMessageContent();
                msg.setMessageContent("此群已解散");
                if (isNeedSaveInfo) {
                    deleteMemberOfMe(groupId);
                }
                msg.setTo(Long.parseLong(groupId));
            } else {
                return null;
            }
        }
        String messageId = String.valueOf(msg.getMessageId());
        boolean isExist = isExistIMsg(groupId, messageId);
        if (isExist) return null;
        return msg;
    }

    private void groupMemberList(IMsg msg, String groupId) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall != null) {
            Observer<JoinGroup> observer = new Observer<JoinGroup>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(JoinGroup joinGroup) {
                    handleGroupMemberResult(joinGroup, msg, groupId);
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                }

            };

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("groupId", groupId);
            httpCall.groupMemberList(paramMap, observer);
        }

    }

    private void handleGroupMemberResult(JoinGroup joinGroup, IMsg msg, String groupId) {
        List<IMsg.GroupJoin> memberList = joinGroup.getAccountList();
        GroupInfo groupInfo = joinGroup.getGroupDetail();
        //存入群信息
        groupInfoList.add(groupInfo);
        List<MemberInfo> memberInfoList = new ArrayList<>();
        List<UserInfo> newUserInfoList = new ArrayList<>();
        for (IMsg.GroupJoin groupAccount : memberList) {
            UserInfo userInfo = getNewUserInfo(groupAccount);
            if (userInfo != null) {
                newUserInfoList.add(userInfo);
            }
            memberInfoList.add(getNewMemberInfo(groupId, groupAccount));
        }
        if (newUserInfoList.size() > 0) {
            userInfoList.addAll(newUserInfoList);
        }
        memberInfoMaps.put(groupId, memberInfoList);
        handleGroupMemberListener(msg, groupId);

        //新线程持久化
        new Thread(){
            @Override
            public void run() {
                putGroupInfo(groupInfo);
                putMemberInfoList(memberInfoList);
                if (newUserInfoList.size() > 0) {
                    putUserInfoList(newUserInfoList);
                }
            }
        }.start();
    }

    private void handleGroupMemberListener(IMsg msg, String groupId) {
        String message = "你已加入群聊";
        msg.setMessageContent(message);
        putGroupMsg(msg);
        updateMsg2SessionAndUnread(msg, 1, groupId);
        if (normalMsgService != null) {
            normalMsgService.onJoinResult(msg, groupId);
        }
        hasJoinResult = false;
    }

    private void setMsgObserver() {
        LocalDataReciever.getInstance().setMsgObserver(msgObserver);
        QoS4SendDaemon.getInstance().setMsgObserver(msgObserver);
    }

    public void setHasJoinResult(boolean hasJoinResult) {
        this.hasJoinResult = hasJoinResult;
    }

    public synchronized void updateMsg2SessionAndUnread(IMsg currentMsg, int addCount, String sessionId) {
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (sessionId.equals(session.getSessionId())) {
                    int msgReadStatus = currentMsg.getMsgReadStatus();
                    if (msgReadStatus == 0) {
                        session.setNotReadCount(session.getNotReadCount() + addCount);
                    }
                    session.setLastMessage(currentMsg);
                    session.setLastMessageTime(String.valueOf(currentMsg.getMessageTime()));
                    updateSession(session);
                    updateSessionUnread(session, addCount);
                    break;
                }
            }
        } else {
            Session session = IMsg2Session(currentMsg, addCount, sessionId);
            putSession(session);
            oldSessionIds.add(sessionId);
            sessionList.add(session);
            updateSessionUnread(session, addCount);
        }
        // 排序
        this.sortSessions(sessionList);
    }

    private void updateSessionUnread(Session session, int addCount) {
        if (normalMsgService == null || addCount == 0) {
            return;
        }
        if (session.getShieldStatus() == 0) {
            MBThreadPoolExecutor.runOnMainThread(() -> {
                unread += addCount;
                normalMsgService.onTotalUnreadCount(unread);
            });
        }
    }

    private boolean isExistSession(String sessionId) {
        return oldSessionIds.contains(sessionId);
    }

    public void exitGroupUpdateSessionData(String groupId) {
        if (oldSessionIds.contains(groupId)) {
            oldSessionIds.remove(groupId);
            deleteSession(groupId);
            for (Session session : sessionList) {
                if (session.getSessionId().equals(groupId)) {
                    setUpdateRead2Lower(session);
                    sessionList.remove(session);
                    break;
                }
            }
        }
        deleteGroupInfo(groupId);
        deleteGroupAllMember(groupId);
        deleteGroupAllMsg(groupId);
    }

    public void deleteSessionUpdateSession(Session currSession) {
        String sessionId = currSession.getSessionId();
        oldSessionIds.remove(sessionId);
        for (Session session : sessionList) {
            if (session.getSessionId().equals(sessionId)) {
                setUpdateRead2Lower(session);
                sessionList.remove(session);
                break;
            }
        }
        deleteSession(sessionId);
        deleteGroupAllMsg(sessionId);
        boolean isMyTeam = isMyGroup(sessionId);
        if (!isMyTeam) {
            //删除群信息与群成员信息
            deleteGroupInfo(sessionId);
            deleteGroupAllMember(sessionId);
        }
    }

    public void updateSessionTop(int value, String sessionId, ISessionTopService sessionTopService) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean result) {
                    if (result) {
                        handleSessionTop(value, sessionId, sessionTopService);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("修改失败");
                }

                @Override
                public void onComplete() {
                }

            };

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("sessionType", 1);
            paramMap.put("sessionId", sessionId);
            paramMap.put("enable", value);
            httpCall.updateSessionTop(paramMap, observer);
        }
    }

    private void handleSessionTop(int isTop, String sessionId, ISessionTopService sessionTopService) {
        //存入群表
        updateGroupInfoTop(sessionId, isTop);
        //存入session表
        for (Session session : sessionList) {
            if (session.getSessionId().equals(sessionId)) {
                session.setIsTop(isTop);
                updateSession(session);
                this.sortSessions(sessionList);
                if (sessionTopService != null) {
                    sessionTopService.onSessionTopSuccess();
                }
                break;
            }
        }
    }

    public void clearMsgUpdateSessionData(String sessionId) {
        deleteGroupAllMsg(sessionId);
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    setUpdateRead2Lower(session);
                    session.setNotReadCount(0);
                    session.setLastMessage(null);
                    session.setLastMessageTime(String.valueOf(System.currentTimeMillis()));
                    updateSession(session);
                    break;
                }
            }
        }
    }

    private void setUpdateRead2Lower(Session session) {
        int count = -session.getNotReadCount();
        updateSessionUnread(session, count);
    }

    //将群消息设为已读
    public void setGroupMsg2Read(String sessionId) {
        setGroupMsgUnread2Read(sessionId);
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    setUpdateRead2Lower(session);
                    session.setNotReadCount(0);
                    if (session.getLastMessage() != null) {
                        session.getLastMessage().setMsgReadStatus(1);
                    }
                    updateSession(session);
                    break;
                }
            }
        }
    }

    //设置消息免打扰
    public void updateSessionShield(int shieldStatus, String sessionId) {
        //修改群表
        updateGroupInfoShield(sessionId, shieldStatus);
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    setUpdateRead2Lower(session);
                    session.setShieldStatus(shieldStatus);
                    updateSessionUnread(session, session.getNotReadCount());
                    updateSession(session);
                    break;
                }
            }
        }
    }

    //修改Session icon、name
    private void updateGroupInfo2SessionData(GroupInfo newGroupInfo) {
        String groupId = newGroupInfo.getGroupId();
        if (oldSessionIds.contains(groupId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(groupId)) {
                    session.setSessionName(newGroupInfo.getGroupName());
                    session.setAvatar(newGroupInfo.getGroupIconUrl());
                    updateSession(session);
                    break;
                }
            }
        }
    }

    //删除session LastMessage
    public void updateDeleteMsg2SessionData(String sessionId, IMsg newMsg) {
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    session.setLastMessage(newMsg);
                    if (newMsg != null) {
                        session.setLastMessageTime(String.valueOf(newMsg.getMessageTime()));
                    } else {
                        session.setLastMessageTime(String.valueOf(System.currentTimeMillis()));
                    }
                    this.sortSessions(sessionList);
                    updateSession(session);
                    break;
                }
            }
        }
    }

    //更新Session 加载更多的消息
    public void updatePullMsg2SessionData(String sessionId, IMsg newMsg) {
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    session.setLastMessage(newMsg);
                    if (newMsg != null) {
                        session.setLastMessageTime(String.valueOf(newMsg.getMessageTime()));
                    } else {
                        session.setLastMessageTime(String.valueOf(System.currentTimeMillis()));
                    }
                    this.sortSessions(sessionList);
                    updateSession(session);
                    break;
                }
            }
        } else {
            //更新session以及未读数
            updateMsg2SessionAndUnread(newMsg, 0, sessionId);
        }
    }

    //创建session
    private Session IMsg2Session(IMsg currentMsg, int addCount, String sessionId) {
        //获取未读数量
        String unReadCount = String.valueOf(addCount);
        String lastMsgTime = String.valueOf(currentMsg.getMessageTime());
        Session session = new Session();
        session.setSessionId(sessionId);
        session = complementSessionData(session);
        session.setSessionType(1);
        session.setNotReadCount(Integer.parseInt(unReadCount));
        session.setLastMessageTime(lastMsgTime);
        session.setLastMessage(currentMsg);
        return session;
    }

    private Session complementSessionData(Session session) {
        String groupId = session.getSessionId();
        GroupInfo groupInfo = getGroupInfo(groupId);
        if (groupInfo != null) {
            session.setAvatar(groupInfo.getGroupIconUrl());
            session.setSessionName(groupInfo.getGroupName());
            session.setShieldStatus(groupInfo.getShieldStatus());
            session.setIsTop(groupInfo.getIsTop());
        }
        return session;
    }

    private void updateAckMsgData(MsgProtoBuf.msg_protocol msg_protocol) {
        String to = String.valueOf(msg_protocol.getTo());
        String appKey = msg_protocol.getAppKey();
        IMsg ackMsg = getMsgByKey(appKey, to);

        if (msg_protocol.getMessageId() != 0) {
            //发送成功
            ackMsg.setMessageId(msg_protocol.getMessageId());
            ackMsg.setMsgSendStatus(1);
            ackMsg.setMessageTime(msg_protocol.getMessageTime());
            updateAckMsg(ackMsg);
            updateMsg2SessionAndUnread(ackMsg, 0, to);
            MBThreadPoolExecutor.runOnMainThread(() -> {
                if (ackMsgService != null) {
                    ackMsgService.onAckMsg(ackMsg, to);
                }
            });
        } else {
            //发送失败
            ackMsg.setMsgSendStatus(2);
            updateAckMsg(ackMsg);
            if (msg_protocol.getMessageTime() == -1) {
                sendErrorCode = -1;
            } else {
                sendErrorCode = -2;
            }
            updateMsg2SessionAndUnread(ackMsg, 0, to);
            MBThreadPoolExecutor.runOnMainThread(() -> {
                if (ackMsgService != null) {
                    ackMsgService.onAckMsgSendFail(ackMsg, sendErrorCode);
                }
            });
        }
    }

    private int sendErrorCode = -1;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private LimitRequester requester = new LimitRequester(new Handler(Looper.getMainLooper()), 200);
    private MsgReceiveObserver msgObserver = new MsgReceiveObserver() {
        /**
         * 接收到消息事件
         */
        @Override
        public void onReceiveMsg(MsgProtoBuf.msg_protocol msgProtocol, int magType) {
            //收到Ack消息
            if (magType == 3) {
                updateAckMsgData(msgProtocol);
            } else if (magType == 1 || magType == 7) {
                //收到普通消息||透传消息
                if (msgProtocol.getMessageType() != 99) {
                    IMsg msg = MsgProtoBuf2IMsg(msgProtocol);
                    if (msg != null) {
                        String groupId = String.valueOf(msg.getTo());
                        if (isMyGroup(groupId)) {
                            saveMsgAndUpdateUI(msg);
                        }
                    }
                } else {
                    String groupId = String.valueOf(msgProtocol.getTo());
                    if (isMyGroup(groupId)) {
                        if (!hasJoinResult) {
                            startHandleBaleMsg(msgProtocol, groupId);
                            if (System.currentTimeMillis() - anchorTime >= 1000) {
                                anchorTime = System.currentTimeMillis();
                                handleBaleMsg();
                            } else {
                                mHandler.removeCallbacks(baleFlushTask);
                                mHandler.postDelayed(baleFlushTask, 1000);
                            }
                        }
                    }
                }
            } else if (magType == 4) {
                // 已被挤出登陆
                if (loginService != null) {
                    loginService.onOffline();
                }
            }

        }

        /**
         * 消息发送失败
         */
        @Override
        public void onMsgFailureReceive() {

        }

    };

    private Map<String, List<IMsg>> baleMap = new HashMap<>();
    private synchronized void startHandleBaleMsg(MsgProtoBuf.msg_protocol originMsgProtocol, String groupId) {
        List<MsgProtoBuf.msg_protocol> contentList = originMsgProtocol.getMessageContentsList();
        List<IMsg> imsgList = new ArrayList<>();
        for (MsgProtoBuf.msg_protocol msgProtocol : contentList) {
            MsgProtoBuf.msg_protocol.Builder builder = msgProtocol.toBuilder();
            builder.setTo(originMsgProtocol.getTo());
            builder.setSessionType(originMsgProtocol.getSessionType());
            msgProtocol = builder.build();
            IMsg msg = MsgProtoBuf2IMsg(msgProtocol);
            if (msg != null) {
                imsgList.add(msg);
            }
        }
        if (!baleMap.containsKey(groupId)) {
            baleMap.put(groupId, imsgList);
        } else {
            baleMap.get(groupId).addAll(imsgList);
        }
    }

    private long anchorTime = 0;
    private final Runnable baleFlushTask = () -> MBThreadPoolExecutor.runInBackground(this::handleBaleMsg);
    private synchronized void handleBaleMsg() {
        for (Map.Entry<String, List<IMsg>> entry : baleMap.entrySet()) {
            String groupId = entry.getKey();
            List<IMsg> imsgList = entry.getValue();
            if (imsgList.size() > 0) {
                saveBaleMsgAndUpdateUI(groupId, imsgList);
            }
        }
        baleMap.clear();
    }

    private int count = 0;
    private void logForBale() {
        count ++;
        XLog.e("wusir", count + "xxx");
    }

    private synchronized void saveBaleMsgAndUpdateUI(String groupId, List<IMsg> imsgList) {
        IMsg message = imsgList.get(imsgList.size() - 1);
        updateMsg2SessionAndUnread(message, imsgList.size(), groupId);
        MBThreadPoolExecutor.runOnMainThread(() -> {
            if (normalMsgService != null) {
                normalMsgService.onBaleMsg(imsgList, groupId);
            }
        });
        putGroupMsgList(imsgList, groupId);
    }

    public boolean hasJoinResult = false;
    private IMsg MsgProtoBuf2IMsg(MsgProtoBuf.msg_protocol msg_protocol) {
        IMsg msg = new IMsg();
        msg.setMsgSendStatus(1);
        msg.setMsgReadStatus(0);
        msg.setAppKey(msg_protocol.getAppKey());
        int sessionType = msg_protocol.getSessionType();
        msg.setSessionType(sessionType);
        long messageId = msg_protocol.getMessageId();
        msg.setMessageId(messageId);
        msg.setTo(msg_protocol.getTo());
        msg.setFrom(msg_protocol.getFrom());
        msg.setMessageTime(msg_protocol.getMessageTime());

        int messageType = msg_protocol.getMessageType();
        msg.setMessageType(messageType);

        if (sessionType == 1) {
            //群聊或单聊
            if (messageType == 1) {
                //文本消息
                String message = msg_protocol.getMessageContent();
                msg.setMessageContent(message);
            } else if (messageType == 3) {
                //通过图片消息 保存自己图片地址
                IMsg.ImageDTO image = new IMsg.ImageDTO();
                String url = msg_protocol.getImageContent().getImageUrl();
                image.setImageUrl(url);
                image.setThImageUrl(url);
                msg.setImageContent(image);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 2) {
                //语音消息
                IMsg.VoiceDTO voice = new IMsg.VoiceDTO();
                voice.setLength(msg_protocol.getVoiceContent().getLength());
                //是否已播放 默认未播放
                voice.setIsPlayed(0);
                voice.setVoiceUrl(msg_protocol.getVoiceContent().getVoiceUrl());
                msg.setVoiceContent(voice);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 4) {
                //视频消息
                IMsg.VideoDTO video = new IMsg.VideoDTO();
                video.setLength(msg_protocol.getVideoContent().getLength());
                video.setImageUrl(msg_protocol.getVideoContent().getImageUrl());
                video.setVideoUrl(msg_protocol.getVideoContent().getVideoUrl());
                msg.setVideoContent(video);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 5) {
                //名片消息
                IMsg.Card card = new IMsg.Card();
                card.setAccountId(String.valueOf(msg_protocol.getCardContent().getAccountId()));
                card.setIconUrl(msg_protocol.getCardContent().getIconUrl());
                card.setCompany(msg_protocol.getCardContent().getCompany());
                card.setPosition(msg_protocol.getCardContent().getPosition());
                card.setImNick(msg_protocol.getCardContent().getImNick());
                card.setSign(msg_protocol.getCardContent().getSign());
                msg.setCardContent(card);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 16) {
                //活动分享
                MsgProtoBuf.msg_protocol.share_activity shareActivity = msg_protocol.getShareActivity();
                IMsg.Event event = new IMsg.Event();
                event.setActivityId(shareActivity.getActivityId());
                event.setActivityAddr(shareActivity.getActivityAddr());
                event.setActivityImgUrl(shareActivity.getActivityImgUrl());
                event.setActivityTime(shareActivity.getActivityTime());
                event.setActivityName(shareActivity.getActivityName());
                msg.setShareActivity(event);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 17) {
                //品牌分享
                MsgProtoBuf.msg_protocol.share_brand shareBrand = msg_protocol.getShareBrand();
                IMsg.Brand brand = new IMsg.Brand();
                brand.setBrandId(shareBrand.getBrandId());
                brand.setBrandCountry(shareBrand.getBrandCountry());
                brand.setBrandName(shareBrand.getBrandName());
                brand.setBrandPrice(shareBrand.getBrandPrice());
                brand.setLogoUrl(shareBrand.getLogoUrl());
                brand.setMainCategoryList(shareBrand.getMainCategoryListList());
                msg.setShareBrand(brand);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 18) {
                //笔记分享
                MsgProtoBuf.msg_protocol.share_circle shareCircle = msg_protocol.getShareCircle();
                IMsg.Circle circle = new IMsg.Circle();
                circle.setCircleId(shareCircle.getCircleId());
                circle.setContentType(Integer.parseInt(shareCircle.getContentType()));
                circle.setMainPictureUrl(shareCircle.getMainPictureUrl());
                circle.setTextContent(shareCircle.getTextContent());
                msg.setShareCircle(circle);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 19) {
                //直播分享
                MsgProtoBuf.msg_protocol.share_live share_live = msg_protocol.getShareLive();
                IMsg.Live live = new IMsg.Live();
                live.setLiveId(share_live.getLiveId());
                live.setLiveName(share_live.getLiveName());
                live.setLiveTime(share_live.getLiveTime());
                msg.setShareLive(live);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 20) {
                //群分享
                MsgProtoBuf.msg_protocol.share_group shareGroup = msg_protocol.getShareGroup();
                IMsg.ShareGroup iShareGroup = new IMsg.ShareGroup();
                iShareGroup.setGroupId(String.valueOf(shareGroup.getGroupId()));
                iShareGroup.setGroupName(shareGroup.getGroupName());
                iShareGroup.setGroupIconUrl(shareGroup.getGroupIconUrl());
                iShareGroup.setGroupMark(String.valueOf(shareGroup.getGroupMark()));
                iShareGroup.setInvitationCode(shareGroup.getInvitationCode());
                msg.setShareGroup(iShareGroup);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 12) {
                //群成员加入群聊
                MsgProtoBuf.msg_protocol.group_join groupJoin = msg_protocol.getGroupJoin();
                String accountId = String.valueOf(groupJoin.getAccountId());
                if (accountId.equals(myId)) return null;
                IMsg.GroupJoin groupInfo = new IMsg.GroupJoin();
                groupInfo.setAccountId(accountId);
                groupInfo.setGroupNick(groupJoin.getGroupNick());
                groupInfo.setImNick(groupJoin.getImNick());
                groupInfo.setGroupRole(groupJoin.getGroupRole());
                msg.setGroupJoin(groupInfo);

                String infoDes = "已加入群聊";
                String memberNick = groupJoin.getGroupNick();
                String showName = TextUtils.isEmpty(memberNick) ? groupJoin.getImNick() : memberNick;
                msg.setMessageContent(showName + infoDes);
                msg.setFrom(groupJoin.getAccountId());
                String group = String.valueOf(msg.getTo());

                //存入群聊记录、存入群成员信息、构建用户、更新Session
                saveMemberAndUserInfo(group, groupInfo);
                putGroupMsg(msg);
                updateMsg2SessionAndUnread(msg, 1, group);

                MBThreadPoolExecutor.runOnMainThread(() -> {
                    //人数变化 更新通知接口
                    if (normalMsgService != null) {
                        normalMsgService.onMemberCountUpdate(msg, group);
                    }
                });
                return null;
            } else if (messageType == 13) {
                //群成员退出 | 被逐出群
                IMsg.GroupOut groupOut = new IMsg.GroupOut();
                String accountId = String.valueOf(msg_protocol.getGroupOut().getAccountId());
                groupOut.setAccountId(accountId);
                boolean isKick = msg_protocol.getGroupOut().getIsKick();
                if (!isKick && accountId.equals(myId)) return null;
                long kickId = msg_protocol.getGroupOut().getKickAccountId();
                groupOut.setKick(isKick);
                groupOut.setKickAccountId(kickId);
                String teamId = String.valueOf(msg.getTo());
                String memberNick = getMemberNick(teamId, groupOut.getAccountId());
                String message;
                if (isKick) {
                    message = getMemberNick(teamId, String.valueOf(kickId)) + "把" + memberNick + "踢出群聊";
                } else {
                    message = memberNick + "已退出群聊";
                }
                msg.setMessageContent(message);
                msg.setGroupOut(groupOut);
                msg.setFrom(msg_protocol.getGroupOut().getAccountId());
                deleteGroupMember(accountId, teamId);
                putGroupMsg(msg);
                updateMsg2SessionAndUnread(msg, 1, teamId);
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    //人数变化 更新通知接口
                    if (normalMsgService != null) {
                        normalMsgService.onMemberCountUpdate(msg, teamId);
                    }
                });
                return null;
            } else if (messageType == 6) {
                //指定用户@群组成员/全员@群消息
                IMsg.AitDTO aitDTO = new IMsg.AitDTO();
                List<Long> aitList = msg_protocol.getAtContent().getAccountIdsList();

                List<String> accountIds = new ArrayList<>();
                for (int k = 0; k < aitList.size(); k++) {
                    accountIds.add(String.valueOf(aitList.get(k)));
                }

                aitDTO.setAccountIds(accountIds);
                aitDTO.setAll(msg_protocol.getAtContent().getIsAll());
                aitDTO.setContent(msg_protocol.getAtContent().getContent());
                msg.setAtContent(aitDTO);
                msg.setMessageContent(msg_protocol.getAtContent().getContent());
            } else if (messageType == 15) {
                // 设置群内职务和群昵称
                MsgProtoBuf.msg_protocol.group_account groupAccount = msg_protocol.getGroupAccount();
                String accountId = String.valueOf(groupAccount.getAccountId());
                String groupId = String.valueOf(msg_protocol.getTo());
                MemberInfo memberInfo = getMember(accountId,groupId);
                if (memberInfo == null) {
                    return null;
                }

                IMsg.GroupAccount account = new IMsg.GroupAccount();
                account.setAccountId(accountId);

                String groupNick = groupAccount.getGroupNick();
                if (!TextUtils.isEmpty(groupNick)) {
                    account.setGroupNick(groupNick);
                    memberInfo.setGroupNick(groupNick);
                }
                int groupRole = groupAccount.getGroupRole();
                if (groupRole == 0) {
                    msg.setGroupAccount(account);
                    //存入member数据表
                    updateMemberInfo(memberInfo);
                    return null;
                }
                account.setGroupRole(groupRole);
                msg.setMessageContent(getMemberNick(groupId,accountId) + "成为" + getRoleDesc(groupRole));
                msg.setGroupAccount(account);
                //存入member数据表
                memberInfo.setGroupRole(groupRole);
                updateMemberInfo(memberInfo);
                if (normalMsgService != null) {
                    normalMsgService.onGroupMemberInfoUpdate(groupRole, groupId);
                }
            } else if (messageType == 14) {
                //修改群信息
                GroupInfo groupInfo = new GroupInfo();
                MsgProtoBuf.msg_protocol.group_info gi = msg_protocol.getGroupInfo();
                String groupId = String.valueOf(msg_protocol.getTo());

                groupInfo.setGroupId(groupId);
                groupInfo.setBy(String.valueOf(gi.getBy()));
                groupInfo.setGroupName(gi.getGroupName());
                int type = gi.getGroupType();
                if (type != 0) {
                    groupInfo.setGroupType(type);
                }
                MsgProtoBuf.msg_protocol.group_announcement ga = gi.getAnnouncement();
                Announcement anc = new Announcement();
                anc.setBy(String.valueOf(ga.getBy()));
                anc.setContent(ga.getContent());
                anc.setTime(String.valueOf(ga.getTime()));
                groupInfo.setAnnouncement(anc);

                groupInfo.setGroupIntro(gi.getGroupIntro());
                groupInfo.setGroupIconUrl(gi.getGroupIconUrl());
                groupInfo.setQrCodeUrl(gi.getQrCodeUrl());
                groupInfo.setInviteMode(gi.getInviteMode());
                groupInfo.setUpdateInfoMode(gi.getUpdateInfoMode());
                groupInfo.setUpdateCustomMode(gi.getUpdateCustomMode());
                //群置顶、群免扰、群禁言沿用本地的群信息
                GroupInfo oldGroupInfo = getGroupInfo(groupId);
                if (oldGroupInfo != null) {
                    groupInfo.setIsTop(oldGroupInfo.getIsTop());
                    groupInfo.setShieldStatus(oldGroupInfo.getShieldStatus());
                    groupInfo.setMuteStatus(oldGroupInfo.getMuteStatus());
                }
                updateGroupInfo(groupInfo);
                //修改Session ICON、NAME
                updateGroupInfo2SessionData(groupInfo);
                if (normalMsgService != null) {
                    normalMsgService.onGroupInfoUpdate(groupInfo);
                }
                return null;
            } else if (messageType == 7) {
                //透传消息
            } else if (messageType == 31) {
                MsgProtoBuf.msg_protocol.mute mute = msg_protocol.getMuteContent();
                boolean isAll = mute.getIsAll();
                int status = mute.getStatus();
                String groupId = String.valueOf(msg_protocol.getTo());
                if (isAll) {
                    String content = status == 1 ? "管理员开启全员禁言" : "管理员取消全员禁言";
                    msg.setMessageContent(content);
                    updateGroupMute(groupId, status);
                    if (normalMsgService != null) {
                        normalMsgService.onGroupMute(status);
                    }
                } else {
                    //群成员 禁言
                    long muteTime = 0;
                    String accountId = String.valueOf(mute.getAccountId());
                    MemberInfo memberInfo = getMember(accountId, groupId);
                    if (memberInfo == null) {
                        return null;
                    }
                    String showName = "你";
                    if (!accountId.equals(myId)) {
                        showName = memberInfo.getGroupNick();
                        if (TextUtils.isEmpty(showName)) {
                            UserInfo userInfo = getUserInfo(accountId);
                            showName = userInfo == null ? null : userInfo.getImNick();
                            if (TextUtils.isEmpty(showName)) {
                                showName = accountId;
                            }
                        }
                    }
                    String content;
                    if (status == 1) {
                        content = showName + "被管理员禁言";
                        muteTime = mute.getMuteTime();
                    } else {
                        content = showName + "被管理员解除禁言";
                    }
                    msg.setMessageContent(content);
                    memberInfo.setMuteTime(muteTime);
                    updateMemberInfo(memberInfo);
                    if (normalMsgService != null && accountId.equals(myId)) {
                        normalMsgService.onMeMute(muteTime);
                    }
                }
            } else if (messageType == 30) {
                String message = msg_protocol.getMessageContent();
                String groupId = String.valueOf(msg_protocol.getTo());
                if (TextUtils.isEmpty(message)) {
                    msg.setMessageContent(getMemberNick(groupId, String.valueOf(msg_protocol.getFrom())) + "撤回了一条消息");
                } else {
                    IMsg oldMsg = getMsgById(message, groupId);
                    if (oldMsg.getFrom() != null) {
                        oldMsg.setMessageType(messageType);

                        String senderId = String.valueOf(oldMsg.getFrom());
                        String name = "你";
                        if (!senderId.equals(myId)) {
                            name = getMemberNick(groupId, senderId);
                        }
                        oldMsg.setMessageContent(name + "撤回了一条消息");
                        updateGroupMsg(oldMsg);
                        revokeMsgAndUpdateUI(oldMsg);
                        return null;

                    } else {
                        msg.setMessageId(Long.parseLong(message));
                        msg.setMessageContent(getMemberNick(groupId, String.valueOf(msg_protocol.getFrom())) + "撤回了一条消息");
                    }
                }
            } else {
                // 其他类型
                return null;
            }
        } else if (sessionType == 7) {
            if (messageType == 10) {
                //群申请 异步回调
                MsgProtoBuf.msg_protocol.system_join_result systemJoinResult = msg_protocol.getSystemJoinResult();
                boolean result = systemJoinResult.getResult();
                if (result) {
                    groupMemberList(msg, String.valueOf(systemJoinResult.getGroupId()));
                }
                return null;
            } else if (messageType == 1) {
                //系统通知
                MsgProtoBuf.msg_protocol.system_account sa = msg_protocol.getSystemAccount();
                String imNick = sa.getImNick();
                String iconUrl = sa.getIconUrl();

                UserInfo userInfo = getUserInfo(String.valueOf(sa.getAccountId()));
                if (userInfo == null) return null;
                if (!TextUtils.isEmpty(imNick)) {
                    userInfo.setImNick(imNick);
                }
                if (!TextUtils.isEmpty(iconUrl)) {
                    userInfo.setIconUrl(iconUrl);
                }
                updateUserInfo(userInfo);
                return null;
            } else if (messageType == 11) {
                //被T出群聊
                String teamId = msg_protocol.getMessageContent();
                msg.setMessageContent("你已被踢出群聊");
                msg.setTo(Long.parseLong(teamId));
                deleteMemberOfMe(teamId);
            } else if (messageType == 16) {
                //群解散
                String teamId = msg_protocol.getMessageContent();
                msg.setMessageContent("此群已解散");
                msg.setTo(Long.parseLong(teamId));
                deleteMemberOfMe(teamId);
            } else {
                return null;
            }
        }

        String msgId = String.valueOf(messageId);
        String groupId = String.valueOf(msg.getTo());
        boolean isExist = isExistIMsg(groupId,msgId);
        if (isExist) {
            return null;
        }
        return msg;
    }

    private void saveMsgAndUpdateUI(IMsg msg) {
        String groupId = String.valueOf(msg.getTo());
        putGroupMsg(msg);
        updateMsg2SessionAndUnread(msg, 1, groupId);
        if (normalMsgService != null) {
            MBThreadPoolExecutor.runOnMainThread(() -> {
                normalMsgService.onNormalMsg(msg, groupId);
            });
        }
    }

    private void revokeMsgAndUpdateUI(IMsg msg) {
        String groupId = String.valueOf(msg.getTo());
        updateMsg2SessionAndUnread(msg, msg.getMsgReadStatus() == 0 ? 1 : 0, groupId);
        if (normalMsgService != null) {
            MBThreadPoolExecutor.runOnMainThread(() -> {
                normalMsgService.onMsgRevoke(msg, groupId);
            });
        }
    }

    private MsgProtoBuf.msg_protocol IMsg2MsgProtoBuf(IMsg msg) {
        MsgProtoBuf.msg_protocol.Builder builder = MsgProtoBuf.msg_protocol.newBuilder();
        //设置会话类型
        builder.setSessionType(msg.getSessionType());
        //设置对方id
        builder.setTo(msg.getTo());
        //设置自己id
        builder.setFrom(msg.getFrom());
        //设置消息Key
        builder.setAppKey(msg.getAppKey());
        //设置消息时间
        builder.setMessageTime(msg.getMessageTime());
        //设置类型
        int messageType = msg.getMessageType();
        builder.setMessageType(msg.getMessageType());
        //设置消息体
        if (messageType == 3) {
            //图片消息
            MsgProtoBuf.msg_protocol.image.Builder image = MsgProtoBuf.msg_protocol.image.newBuilder();
            image.setImageUrl(msg.getImageContent().getImageUrl());
            image.setThImageUrl(msg.getImageContent().getThImageUrl());
            builder.setImageContent(image);
        } else if (messageType == 2) {
            //语音消息
            MsgProtoBuf.msg_protocol.voice.Builder voice = MsgProtoBuf.msg_protocol.voice.newBuilder();
            voice.setLength(msg.getVoiceContent().getLength());
            voice.setVoiceUrl(msg.getVoiceContent().getVoiceUrl());
            builder.setVoiceContent(voice);
        } else if (messageType == 4) {
            //视频消息
            MsgProtoBuf.msg_protocol.video.Builder video = MsgProtoBuf.msg_protocol.video.newBuilder();
            video.setLength(msg.getVideoContent().getLength());
            video.setImageUrl(msg.getVideoContent().getImageUrl());
            video.setVideoUrl(msg.getVideoContent().getVideoUrl());
            builder.setVideoContent(video);
        } else if (messageType == 1) {
            //文本消息
            builder.setMessageContent(msg.getMessageContent());
        } else if (messageType == 6) {
            MsgProtoBuf.msg_protocol.at.Builder atContent = MsgProtoBuf.msg_protocol.at.newBuilder();
            IMsg.AitDTO v = msg.getAtContent();
            boolean isAll = v.isAll();
            List<String> accountIds = v.getAccountIds();
            String content = v.getContent();
            if (!isAll) {
                List<Long> accountIdLongList = new ArrayList<>();
                for (int i = 0; i < accountIds.size(); i++) {
                    accountIdLongList.add(Long.parseLong(accountIds.get(i)));
                }
                atContent.addAllAccountIds(accountIdLongList);
            }

            atContent.setIsAll(isAll);
            atContent.setContent(content);
            builder.setAtContent(atContent);
        } else if (messageType == 5) {
            //名片消息
            MsgProtoBuf.msg_protocol.card.Builder cardContent = MsgProtoBuf.msg_protocol.card.newBuilder();
            IMsg.Card card = msg.getCardContent();
            cardContent.setAccountId(Long.parseLong(card.getAccountId()));
            if (card.getIconUrl() != null) {
                cardContent.setIconUrl(card.getIconUrl());
            }
            if (card.getCompany() != null) {
                cardContent.setCompany(card.getCompany());
            }
            if (card.getPosition() != null) {
                cardContent.setPosition(card.getPosition());
            }
            if (card.getSign() != null) {
                cardContent.setSign(card.getSign());
            }
            cardContent.setImNick(card.getImNick());
            builder.setCardContent(cardContent);
        } else if (messageType == 16) {
            //活动分享
            MsgProtoBuf.msg_protocol.share_activity.Builder shareActivity = MsgProtoBuf.msg_protocol.share_activity.newBuilder();
            IMsg.Event event = msg.getShareActivity();
            shareActivity.setActivityId(event.getActivityId());
            shareActivity.setActivityAddr(event.getActivityAddr());
            shareActivity.setActivityName(event.getActivityName());
            shareActivity.setActivityImgUrl(event.getActivityImgUrl());
            shareActivity.setActivityTime(event.getActivityTime());
            builder.setShareActivity(shareActivity);
        } else if (messageType == 17) {
            //品牌分享
            MsgProtoBuf.msg_protocol.share_brand.Builder shareBrand = MsgProtoBuf.msg_protocol.share_brand.newBuilder();
            IMsg.Brand brand = msg.getShareBrand();
            shareBrand.setBrandId(brand.getBrandId());
            shareBrand.setBrandCountry(brand.getBrandCountry());
            shareBrand.setBrandName(brand.getBrandName());
            shareBrand.setBrandPrice(brand.getBrandPrice());
            shareBrand.setLogoUrl(brand.getLogoUrl());
            shareBrand.addAllMainCategoryList(brand.getMainCategoryList());
            builder.setShareBrand(shareBrand);
        } else if (messageType == 18) {
            //笔记分享
            MsgProtoBuf.msg_protocol.share_circle.Builder shareCircle = MsgProtoBuf.msg_protocol.share_circle.newBuilder();
            IMsg.Circle circle = msg.getShareCircle();
            shareCircle.setCircleId(circle.getCircleId());
            shareCircle.setContentType(String.valueOf(circle.getContentType()));
            shareCircle.setMainPictureUrl(circle.getMainPictureUrl());
            shareCircle.setTextContent(circle.getTextContent());
            builder.setShareCircle(shareCircle);
        } else if (messageType == 19) {
            //直播分享
            MsgProtoBuf.msg_protocol.share_live.Builder shareLive = MsgProtoBuf.msg_protocol.share_live.newBuilder();
            IMsg.Live live = msg.getShareLive();
            shareLive.setLiveId(live.getLiveId());
            shareLive.setLiveName(live.getLiveName());
            shareLive.setLiveTime(live.getLiveTime());
            builder.setShareLive(shareLive);
        } else if (messageType == 20) {
            //群分享
            MsgProtoBuf.msg_protocol.share_group.Builder shareGroup = MsgProtoBuf.msg_protocol.share_group.newBuilder();
            IMsg.ShareGroup iShareGroup = msg.getShareGroup();
            shareGroup.setGroupId(Long.parseLong(iShareGroup.getGroupId()));
            shareGroup.setGroupName(iShareGroup.getGroupName());
            shareGroup.setGroupIconUrl(iShareGroup.getGroupIconUrl());
            shareGroup.setGroupMark(Integer.parseInt(iShareGroup.getGroupMark()));
            shareGroup.setInvitationCode(iShareGroup.getInvitationCode());
            builder.setShareGroup(shareGroup);
        } else {
            builder.setMessageContent("未定义的消息类型");
        }
        return builder.build();
    }

    private void saveMemberAndUserInfo(String group, IMsg.GroupJoin groupInfo) {
        //存入群成员表
        MemberInfo memberInfo = getNewMemberInfo(group, groupInfo);
        putMemberInfo(memberInfo, group);
        UserInfo userinfo = getNewUserInfo(groupInfo);
        //存入user信息
        if (userinfo != null) {
            putUserInfo(userinfo);
            userInfoList.add(userinfo);
        }
    }

    private MemberInfo getNewMemberInfo(String group, IMsg.GroupJoin groupJoin) {
        String accountId = groupJoin.getAccountId();
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.setAccountId(accountId);
        memberInfo.setGroupId(group);
        memberInfo.setGroupNick(groupJoin.getGroupNick());
        memberInfo.setGroupRole(groupJoin.getGroupRole());
        return memberInfo;
    }

    private UserInfo getNewUserInfo(IMsg.GroupJoin groupJoin) {
        boolean isExistUser = false;
        String accountId = groupJoin.getAccountId();
        for (int i = 0; i < userInfoList.size(); i++) {
            if (accountId.equals(userInfoList.get(i).getAccountId())) {
                isExistUser = true;
                break;
            }
        }
        if (!isExistUser) {
            UserInfo userInfo = new UserInfo();
            userInfo.setAccountId(accountId);
            userInfo.setIconUrl(groupJoin.getIconUrl());
            userInfo.setImNick(groupJoin.getImNick());
            return userInfo;
        }
        return null;
    }

    private String getMemberNick(String teamId, String memberId) {
        MemberInfo groupInfo = getMember(memberId, teamId);
        String name = "";
        if (groupInfo != null) {
            name = groupInfo.getGroupNick();
            if (TextUtils.isEmpty(name)) {
                UserInfo userInfo = getUserInfo(memberId);
                name = userInfo == null ? null : userInfo.getImNick();
                if (TextUtils.isEmpty(name)) {
                    name = memberId;
                }
            }
        } else {
            UserInfo userInfo = getUserInfo(memberId);
            if (userInfo == null) {
                return memberId;
            }
            name = userInfo.getImNick();
            if (TextUtils.isEmpty(name)) {
                name = memberId;
            }
        }
        return name;
    }

    public String getPreName(IMsg msg) {
        Integer sessionType = msg.getSessionType();
        if (sessionType == null) {
            return "";
        }
        String prefix = "";
        boolean isSingleShow = msg.isNormalMsg();
        boolean isMyMsgShow = msg.isMyMsg();
        if (isSingleShow && !isMyMsgShow) {
            String teamId = String.valueOf(msg.getTo());
            String fromId = String.valueOf(msg.getFrom());
            String name = getShowNameForMe(fromId, teamId);
            prefix = name + ":";
        }
        return prefix;
    }

    //也就是群内可看到姓名
    //如果有备注显示备注，然后群内姓名，然后im昵称，然后账号id
    //如果没备注，然后群内姓名，然后im昵称，然后账号id
    public String getShowNameForMe(String accountId, String teamId) {
        UserInfo userInfo = getUserInfo(accountId);
        if (userInfo == null) return accountId;
        return getShowNameForMe(userInfo, teamId);
    }

    public String getShowNameForMe(UserInfo userInfo, String teamId) {
        String accountId = userInfo.getAccountId();
        String friendNick = userInfo.getFriendNick();
        String result;
        if (TextUtils.isEmpty(friendNick)) {
            MemberInfo memberInfo = getMember(accountId, teamId);
            if (memberInfo != null) {
                String groupNick = memberInfo.getGroupNick();
                if (!TextUtils.isEmpty(groupNick)) {
                    result = groupNick;
                } else {
                    result = userInfo.getImNick();
                    if (TextUtils.isEmpty(result)) {
                        result = accountId;
                    }
                }
            } else {
                result = userInfo.getImNick();
                if (TextUtils.isEmpty(result)) {
                    result = accountId;
                }
            }
        } else {
            result = friendNick;
        }
        return result;
    }

    private synchronized void sortSessions(List<Session> sessions) {
        if (sessions.size() == 0) return;
        Collections.sort(sessions, comp);
    }

    private Comparator<Session> comp = (s1, s2) -> {
        String u1 = s1.getSessionId();
        String u2 = s2.getSessionId();
        if (u1 == null || u2 == null) {
            return 0;
        }

        boolean top1 = s1.getIsTop() == 1 ? true : false;
        boolean top2 = s2.getIsTop() == 1 ? true : false;

        if (top1 ^ top2) {
            return top1 ? -1 : 1;
        } else {
            long value1 = Long.parseLong(s1.getLastMessageTime());
            long value2 = Long.parseLong(s2.getLastMessageTime());
            long result = value1 - value2;

            if (result != 0) {
                return result > 0 ? -1 : 1;
            }
        }
        return 0;
    };

    public boolean isAllowSend(String group) {
        List<MemberInfo> memberInfos = memberInfoMaps.get(group);
        MemberInfo memberInfo = null;
        for (MemberInfo member : memberInfos) {
            if (member.getAccountId().equals(myId)) {
                memberInfo = member;
                break;
            }
        }
        boolean isMyTeam = memberInfo != null;
        boolean isNetOk = NetworkUtils.isNetAvailable(mContext);
        boolean isForbid = false;
        if (!isMyTeam) {
            XUtils.showFailureToast("你不在本群内");
        } else {
            GroupInfo info = getGroupInfo(group);
            //普通成员 && 禁言状态
            int groupRole = memberInfo.getGroupRole();
            if (groupRole == 20 && memberInfo.getMuteTime() != 0) {
                isForbid = true;
                XUtils.showFailureToast(info.getGroupName() + "对你禁言中");
            }
            if (groupRole == 20 && info.getMuteStatus() == 1) {
                isForbid = true;
                XUtils.showFailureToast(info.getGroupName() + "全体禁言中");
            }
        }
        if (!isNetOk) {
            XUtils.showFailureToast("网络不可用");
        }
        return isMyTeam && isNetOk && !isForbid;
    }

    //*****************************用户模块**************************************
    public UserInfo getUserInfo(String accountId) {
        UserInfo temp = null;
        for (UserInfo userInfo : userInfoList) {
            if (userInfo.getAccountId().equals(accountId)) {
                temp = userInfo;
                break;
            }
        }
        return temp;
    }

    public void updateUserInfo(UserInfo info) {
        userInfoTable.updateUserInfo(info);
    }

    //更新备注
    public void updateUserRemark(String accountId, String remark) {
        for (UserInfo userInfo : userInfoList) {
            if (userInfo.getAccountId().equals(accountId)) {
                userInfo.setFriendNick(remark);
                userInfoTable.updateUserRemark(userInfo);
                break;
            }
        }
    }

    public void putUserInfo(UserInfo userInfo) {
        userInfoTable.insertUserInfo(userInfo);
    }

    public void putUserInfoList(List<UserInfo> userInfoList) {
        userInfoTable.insertUserInfoList(userInfoList);
    }

    //*****************************群模块**************************************
    public void deleteAllGroup() {
        groupInfoList.clear();
        groupInfoTable.deleteAllGroup();
    }

    public void putGroupInfoList(List<GroupInfo> teams) {
        groupInfoTable.insertTeamList(teams);
    }

    public GroupInfo getGroupInfo(String tid) {
        for (GroupInfo info : groupInfoList) {
            if (info.getGroupId().equals(tid)) {
                return info;
            }
        }
        return null;
    }

    public void updateGroupInfo(GroupInfo info) {
        groupInfoTable.updateGroupInfo(info);
    }

    public void putGroupInfo(GroupInfo info) {
        groupInfoTable.insertTeam(info);
    }

    public void deleteGroupInfo(String tid) {
        for (GroupInfo info : groupInfoList) {
            if (info.getGroupId().equals(tid)) {
                groupInfoList.remove(info);
                break;
            }
        }
        groupInfoTable.deleteTeam(tid);
    }

    public void updateGroupMute(String tid, int muteStatus) {
        for (GroupInfo info : groupInfoList) {
            if (info.getGroupId().equals(tid)) {
                info.setMuteStatus(muteStatus);
                groupInfoTable.updateGroupMute(tid, muteStatus);
                break;
            }
        }
    }

    public void updateGroupInfoTop(String tid, int isTop) {
        for (GroupInfo info : groupInfoList) {
            if (info.getGroupId().equals(tid)) {
                info.setIsTop(isTop);
                groupInfoTable.updateGroupTop(tid, isTop);
                break;
            }
        }
    }

    public void updateGroupInfoShield(String tid, int shieldStatus) {
        for (GroupInfo info : groupInfoList) {
            if (info.getGroupId().equals(tid)) {
                info.setShieldStatus(shieldStatus);
                groupInfoTable.updateGroupShield(tid, shieldStatus);
                break;
            }
        }
    }

    //*****************************群成员模块**************************************
    public void deleteAllMember() {
        memberInfoMaps.clear();
        memberInfoTable.deleteAllMember();
    }

    public void putMemberInfoList(List<MemberInfo> memberInfoList) {
        memberInfoTable.insertMemberList(memberInfoList);
    }

    public void updateMemberInfo(MemberInfo memberInfo) {
        memberInfoTable.updateMemberInfo(memberInfo);
    }

    public void deleteGroupMember(String accountId, String teamId) {
        List<MemberInfo> members = memberInfoMaps.get(teamId);
        for (MemberInfo info : members) {
            if (info.getAccountId().equals(accountId)) {
                members.remove(info);
                break;
            }
        }
        memberInfoTable.deleteGroupMember(accountId, teamId);
    }

    public void deleteMemberOfMe(String teamId) {
        List<MemberInfo> members = memberInfoMaps.get(teamId);
        for (MemberInfo info : members) {
            if (info.getAccountId().equals(myId)) {
                members.remove(info);
                break;
            }
        }
        memberInfoTable.deleteGroupMember(myId, teamId);
    }

    public void deleteGroupAllMember(String teamId) {
        memberInfoTable.deleteGroupAllMember(teamId);
        memberInfoMaps.get(teamId).clear();
    }

    public boolean isMyGroup(String group) {
        boolean isMyTeam = false;
        List<MemberInfo> memberInfos = memberInfoMaps.get(group);
        if (memberInfos == null) return false;
        for (MemberInfo info : memberInfos) {
            if (info.getAccountId().equals(myId)) {
                isMyTeam = true;
                break;
            }
        }
        return isMyTeam;
    }

    public boolean isGroupMember(String group, String member) {
        boolean isExist = false;
        List<MemberInfo> memberInfos = memberInfoMaps.get(group);
        for (int i = 0; i < memberInfos.size(); i++) {
            MemberInfo info = memberInfos.get(i);
            if (info.getAccountId().equals(member)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    public MemberInfo getMember(String accountId, String groupId) {
        List<MemberInfo> members = memberInfoMaps.get(groupId);
        if (members == null) return null;
        for (MemberInfo info : members) {
            if (info.getAccountId().equals(accountId)) {
                return info;
            }
        }
        return null;
    }

    public void putMemberInfo(MemberInfo memberInfo, String groupId) {
        List<MemberInfo> members = memberInfoMaps.get(groupId);
        if (members != null) {
            members.add(memberInfo);
            memberInfoTable.insertMember(memberInfo);
        }
    }

    public int getGroupMemberCount(String group) {
        List<MemberInfo> memberInfos = memberInfoMaps.get(group);
        return memberInfos.size();
    }

    public MemberInfo getMyInfoInGroup(String groupId) {
        List<MemberInfo> members = memberInfoMaps.get(groupId);
        if (members == null) return null;
        for (MemberInfo info : members) {
            if (info.getAccountId().equals(myId)) {
                return info;
            }
        }
        return null;
    }

    public List<MemberInfo> getMemberList(String groupId) {
        return memberInfoMaps.get(groupId);
    }

    public List<MemberInfo> getMemberListFromTable(String groupId) {
        return memberInfoTable.getMemberList(groupId);
    }

    //*****************************Session模块**************************************
    public void deleteAllSession() {
        sessionList.clear();
        oldSessionIds.clear();
        sessionTable.deleteAllSession();
    }

    public void putSession(Session session) {
        sessionTable.insertSession(session);
    }

    public void updateSession(Session newSession) {
        sessionTable.updateSession(newSession);
    }

    public void deleteSession(String sessionId) {
        sessionTable.deleteSession(sessionId);
    }

    public Session getSession(String sessionId) {
        Session temp = null;
        for (Session session : sessionList) {
            if (session.getSessionId().equals(sessionId)) {
                temp = session;
                break;
            }
        }
        return temp;
    }

    //*****************************群消息模块**************************************
    public void putGroupMsg(IMsg msg) {
        groupMsgTable.insertMsg(msg);
    }

    public void deleteAllMsg() {
        groupMsgTable.deleteAllGroupMsg();
    }

    public synchronized void putGroupMsgList(List<IMsg> msgs, String groupId) {
        groupMsgTable.insertMsgList(msgs, groupId);
    }

    public void updateGroupMsg(IMsg msg) {
        groupMsgTable.updateMsg(msg);
    }

    public IMsg getGroupMsgById(String messageId, String groupId) {
        return groupMsgTable.getMsgById(messageId, groupId);
    }

    //判断IMsg是否存在
    public synchronized boolean isExistIMsg(String groupId, String messageId) {
        return groupMsgTable.isExistIMsg(groupId, messageId);
    }

    public void deleteGroupAllMsg(String groupId) {
        groupMsgTable.deleteGroupAllMsg(groupId);
    }

    public void setGroupMsgUnread2Read(String groupId) {
        groupMsgTable.setGroupMsgUnread2Read(groupId);
    }

    public IMsg getMsgByKey(String appKey, String groupId) {
        return groupMsgTable.getMsgByKey(appKey, groupId);
    }

    public void updateAckMsg(IMsg msg) {
        groupMsgTable.updateAckMsg(msg);
    }

    public IMsg getMsgById(String messageId, String groupId) {
        return groupMsgTable.getMsgById(messageId, groupId);
    }

    public IMsg getLastMsgByMsgId(String groupId) {
        if(groupMsgTable == null) {
        return null;
        }
        return groupMsgTable.getLastMsgByMsgId(groupId);
    }

    //根据指定消息分页查询历史消息
    public List<IMsg> getMsgListLimit(String groupId, IMsg message, int limit,boolean isLink,boolean isMore) {
        return groupMsgTable.findMsgHistoryLimit(groupId, message, limit,isLink,isMore);
    }

    public void deleteGroupMsg(String groupId, String messageId) {
        groupMsgTable.deleteGroupMsg(groupId ,messageId);
    }

    public IMsg getLastMsgByTime(String groupId) {
        return groupMsgTable.getLastMsgByTime(groupId);
    }

    public List<IMsg> getMsgListByKeyword(String groupId, String keyword) {
        return groupMsgTable.findMsgHistoryByKeyword(groupId,keyword);
    }

    public void setMsgIdAndSaveDb(IMsg message,String groupId) {
        Long msgId;
        IMsg messageTemp = getLastMsgByMsgId(groupId);
        if(messageTemp != null){
            if(messageTemp.getMessageId() != null){
                msgId = messageTemp.getMessageId() + 1;
            }else{
                msgId = 0L;
            }
        }else{
            msgId = 0L;
        }
        message.setMessageId(msgId);
        putGroupMsg(message);
    }

    //*****************************转换模块**************************************

    /**
     * CustomAtt -> imsg
     */
    public IMsg convertAttachment2IMsg(String to, CustomAttachment att) {
        String id = to;
        IMsg imsg = null;
        if (att instanceof BrandAttachment) {
            //品牌分享
            BrandAttachment customAtt = (BrandAttachment) att;
            IMsg.Brand brand = new IMsg.Brand();
            brand.setBrandId(customAtt.getBrandId());
            brand.setBrandCountry(customAtt.getBrandCountry());
            brand.setBrandName(customAtt.getBrandName());
            brand.setBrandPrice(customAtt.getBrandPrice());
            brand.setLogoUrl(customAtt.getLogoUrl());
            brand.setMainCategoryList(customAtt.getMainCategoryList());
            imsg = MessageHelper.createBrandIMsg(id, 1, new Gson().toJson(brand));
        } else if (att instanceof EventAttachment) {
            //活动分享
            EventAttachment customAtt = (EventAttachment) att;
            IMsg.Event event = new IMsg.Event();
            event.setActivityId(customAtt.getActivityId());
            event.setActivityAddr(customAtt.getActivityAddr());
            event.setActivityImgUrl(customAtt.getActivityImgUrl());
            event.setActivityTime(customAtt.getActivityTime());
            event.setActivityName(customAtt.getActivityName());
            imsg = MessageHelper.createEventIMsg(id, 1, new Gson().toJson(event));
        } else if (att instanceof CustomerChatRoomShareAttachment) {
            //直播分享
            CustomerChatRoomShareAttachment customAtt = (CustomerChatRoomShareAttachment) att;
            IMsg.Live live = new IMsg.Live();
            live.setLiveId(customAtt.getLiveId());
            live.setLiveName(customAtt.getLiveName());
            live.setLiveTime(customAtt.getLiveTime());
            imsg = MessageHelper.createLiveIMsg(id, 1, new Gson().toJson(live));
        } else if (att instanceof NoteAttachment) {
            //圈子分享
            NoteAttachment customAtt = (NoteAttachment) att;
            IMsg.Circle circle = new IMsg.Circle();
            circle.setCircleId(customAtt.getId());
            circle.setContentType(customAtt.getContentType());
            circle.setMainPictureUrl(customAtt.getAvatar());
            circle.setTextContent(customAtt.getContent());
            imsg = MessageHelper.createCircleIMsg(id, 1, new Gson().toJson(circle));
        } else if (att instanceof CardAttachment) {
            //名片分享
            CardAttachment customAtt = (CardAttachment) att;
            IMsg.Card card = new IMsg.Card();
            card.setAccountId(customAtt.getAccount());
            card.setCompany(customAtt.getCompany());
            card.setPosition(customAtt.getPosition());
            card.setIconUrl(customAtt.getAvatar());
            card.setSign(customAtt.getDesc());
            card.setImNick(customAtt.getName());
            imsg = MessageHelper.createCardIMsg(id, 1, new Gson().toJson(card));
        }  else if (att instanceof GroupShareAttachment) {
            //群分享
            GroupShareAttachment customAtt = (GroupShareAttachment) att;
            IMsg.ShareGroup shareGroup = new IMsg.ShareGroup();
            shareGroup.setGroupId(customAtt.getGroupId());
            shareGroup.setGroupName(customAtt.getGroupName());
            shareGroup.setGroupIconUrl(customAtt.getGroupIcon());
            shareGroup.setGroupMark(customAtt.getGroupMark());
            shareGroup.setInvitationCode(customAtt.getInvitationCode());
            imsg = MessageHelper.createGroupShareIMsg(id, 1, new Gson().toJson(shareGroup));
        }
        return imsg;
    }

    private String getRoleDesc(int role) {
        String res = "";
        if (role == 1) {
            res = "群主";
        } else if (role == 10) {
            res = "管理员";
        } else if (role == 20) {
            res = "普通成员";
        } else if (role == 30) {
            res = "群助手";
        }
        return res;
    }

}
