/*
 * Shows the signed-in user's chat sessions from IMHelper in a list that stays in step with
 * EventBus messages. startLoad registers for events and, on the first call made while logged in,
 * runs initDatas: it logs in to IM, copies the sessions into the base class's list, builds the
 * adapter and views, then reports whether the list is empty. Each handled event reloads that list
 * from IMHelper through getSessions and redraws the list or the empty view. A keyword search shows
 * a filtered copy in tempSessions, and getSessions applies it again after each reload.
 */
package com.talrania.app.msg.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.Session;
import com.talrania.app.imtest_logic.listener.ISessionTopService;
import com.talrania.app.imtest_logic.ui.SessionAdapter;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.imtest_logic.util.MsgEventPoster;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.base.BaseListFragment;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.dialog.CustomAlertDialog;
import com.talrania.app.msg.widget.dialog.SureCancelDialog;
import com.melrovan.commonlib.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionFragment extends BaseListFragment<Session, SessionAdapter> {

    private ClearEditText search_view;
    private IMHelper imHelper;
    /**
     * Reusable buffer for search results; getSessions treats the adapter as showing a search when
     * its data is this same list object.
     */
    private List<Session> tempSessions = new ArrayList<>();
    /**
     * Last term passed to search, applied again by getSessions after each reload.
     */
    private String keyword = "";
    private View emptyView;
    /**
     * Set once initDatas runs; it stops a second initialisation, and onMessageEvent drops every
     * event that arrives before it is set.
     */
    private boolean isInit = false;
    private OnSessionDataLoadedListener onSessionDataLoadedListener;

    @Override
    protected void startLoad() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Nothing loads until the user is logged in; a later startLoad call tries again while
        // isInit is still false.
        if (UserInfoManager.getInstance().isLogin() && !isInit) {
            initDatas();
        }
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        isInit = true;
        imHelper = IMHelper.getInstance();
        MsgEventPoster.loginIM(mActivity);
        // Runs before initViews, so adapter is still null here; that is why getSessions checks
        // adapter for null.
        getSessions();
        initViews();
        handleMixSession();
    }

    public void setOnSessionDataLoadedListener(OnSessionDataLoadedListener listener) {
        this.onSessionDataLoadedListener = listener;
    }

    /**
     * Pull-to-refresh and load-more are turned off because the whole list comes from IMHelper in
     * one step; the listener is then told whether the list is empty.
     */
    private void handleMixSession() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        if (onSessionDataLoadedListener != null) {
            // Passes true when the list is empty: with 0 sessions, list.size() != 0 is false, and
            // its negation is true.
            onSessionDataLoadedListener.onSessionDataLoaded(!(list.size() != 0));
        }
    }

    public List<Session> getSessionList() {
        return list;
    }

    public SessionAdapter getAdapter() {
        return adapter;
    }

    public interface OnSessionDataLoadedListener {
        void onSessionDataLoaded(boolean isEmpty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        search_view = mView.findViewById(R.id.search_view);
        emptyView = mView.findViewById(R.id.empty_view);
        initSearchListener();


        // The adapter wraps list itself, so the clear and addAll in getSessions change its rows in
        // place and notifyDataSetChanged redraws them.
        adapter = new SessionAdapter(R.layout.item_session, list);
        initRecyclerViews2(emptyView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item
                Session session = SessionFragment.this.adapter.getData().get(position);
                TeamMessageActivity.start(mContext, session.getSessionId());
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Session session = SessionFragment.this.adapter.getData().get(position);
                showSelectDialog(session);
            }
        });
    }

    private void showSelectDialog(Session session) {
        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        dialog.addItem(getString(R.string.main_msg_list_delete_chatting), () -> showDeleteDialog(session));
        // An isTop value of 1 marks a pinned session; the second menu item writes the opposite
        // value (1 becomes 0, anything else becomes 1).
        boolean isStickyOnTop = session.getIsTop()==1;
        dialog.addItem(getString(isStickyOnTop ? R.string.main_msg_list_clear_sticky_on_top : R.string.main_msg_list_sticky_on_top), () -> {
            //置顶
            if (isStickyOnTop) {
                updateSessionTop(0, session);
            } else {
                updateSessionTop(1, session);
            }
        });
        dialog.show();
    }

    private void updateSessionTop(int top, Session session) {
        String sessionId = session.getSessionId();
        // The list is reloaded only from the success callback, so the shown order changes once
        // IMHelper has stored the new pin state.
        imHelper.updateSessionTop(top, sessionId, new ISessionTopService() {
            @Override
            public void onSessionTopSuccess() {
                getSessions();
                refreshView(sessionId);
            }
        });
    }

    private void showDeleteDialog(Session session) {
        String sessionId = session.getSessionId();
        final SureCancelDialog dialog = new SureCancelDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getTv_title().setVisibility(View.GONE);
        dialog.setContent("删除后，将清空该会话的消息记录");
        dialog.setAcceptListener(v -> {
            dialog.dismiss();
            // Deletes first and then reloads the list and reports emptiness again, because
            // removing the last session leaves the list empty.
            imHelper.deleteSessionUpdateSession(session);
            updateSessionUi(sessionId);
        });
        dialog.setRejectListener(v -> dialog.dismiss());

    }


    private void initSearchListener() {
        // A search runs only on the keyboard's search action; returning true marks that action as
        // handled.
        search_view.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean isAction = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                search(search_view.getText().toString().trim());
                isAction = true;
            }
            return isAction;
        });
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This local variable hides the keyword field, which keeps the last search term.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    // Emptying the box shows the full list again; after that the adapter no longer
                    // holds tempSessions, so getSessions stops filtering.
                    adapter.setNewData(list);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateSessionUi(String sessionId) {
        getSessions();
        refreshView(sessionId);
        handleMixSession();
    }

    private void clearGroupMsgUpdateSessionUi(String sessionId) {
        imHelper.clearMsgUpdateSessionData(sessionId);
        //刷新会话列表
        getSessions();
        refreshView(sessionId);
    }

    private void setGroupMsgUnread2Read(String sessionId) {
        imHelper.setGroupMsg2Read(sessionId);
        //刷新会话列表
        getSessions();
        refreshView(sessionId);
    }

    /**
     * Runs on the main thread, so list and the views change on the UI thread; each event's content
     * carries a session or group id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (!isInit) {
            return;
        }
        if ("msg_exit_group".equals(event.getMsg())) {
            exitGroup(event.getContent());
        } else if ("msg_clear_session_unread".equals(event.getMsg())) {
            setGroupMsgUnread2Read(event.getContent());
        } else if ("msg_im_self_stick_top".equals(event.getMsg())) {
            String stickTopSessionId = event.getContent();
            //刷新会话列表
            getSessions();
            refreshView(stickTopSessionId);
        } else if ("msg_im_self_forbid".equals(event.getMsg())) {
            String updateSessionId = event.getContent();
            int newShield = event.getPosition();
            // The event's position holds the new shield value; it is stored before the reload so
            // the reloaded list already shows it.
            imHelper.updateSessionShield(newShield, updateSessionId);
            getSessions();
            refreshView(updateSessionId);
        } else if ("msg_send_file_msg2session".equals(event.getMsg())) {
            String updataSessionId = event.getContent();
            getSessions();
            refreshAllView();
        } else if ("msg_clear_group_msg".equals(event.getMsg())) {
            String sessionId = event.getContent();
            clearGroupMsgUpdateSessionUi(sessionId);
        } else if ("msg_receive_msg2session".equals(event.getMsg())) {
            String sessionId = event.getContent();
            updateSessionUi(sessionId);
        } else if ("msg_update_group_info2session".equals(event.getMsg())) {
            String groupId = event.getContent();
            getSessions();
            refreshView(groupId);
        } else if ("msg_delete_msg2session".equals(event.getMsg())) {
            getSessions();
            String sessionId = event.getContent();
            refreshView(sessionId);
        } else if ("msg_pull_msg2session".equals(event.getMsg())) {
            String sessionId = event.getContent();
            updateSessionUi(sessionId);
        } else if ("msg_init_data_success".equals(event.getMsg())) {
            //刷新会话列表
            getSessions();
            refreshAllView();
            handleMixSession();
        }
    }

    /**
     * 我退出了群聊
     */
    private void exitGroup(String groupId) {
        //刷新会话列表
        getSessions();
        refreshView(groupId);
        handleMixSession();
    }

    /**
     * 更新session的视图
     */
    private void refreshView(String sessionId) {
        // Emptiness is judged on the full list, not on the search result, so a search with no
        // matches keeps the list area visible.
        boolean isEmptyView = list.size() == 0;
        //根据是否为空，显示不同的页面
        if (isEmptyView) {
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        setEmptyOrErrorView(emptyView, noMoreData, isEmptyView, false);

    }

    private void refreshAllView() {
        boolean isEmptyView = list.size() == 0;
        if (isEmptyView) {
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        setEmptyOrErrorView(emptyView, noMoreData, isEmptyView, false);
    }

    /**
     * Replaces the list's contents instead of assigning a new list, so the adapter, which wraps
     * this object, sees the new sessions.
     */
    private void getSessions() {
        list.clear();
        list.addAll(imHelper.getSessionList());
        // A search result on show is filtered again from the new list.
        if (adapter != null && adapter.getData() == tempSessions) {
            search(keyword);
        }
    }

    /**
     * Shows the sessions whose name holds keyword. tempSessions is reused for every search, so it
     * is cleared first. Matching is a case-sensitive substring test. Sessions with an empty name
     * never match.
     */
    public void search(String keyword) {
        // Stored so that a reload from getSessions repeats this search on the new data.
        this.keyword = keyword;
        tempSessions.clear();
        for (int i = 0; i < list.size(); i++) {
            String searchName = list.get(i).getSessionName();
            if (!TextUtils.isEmpty(searchName)) {
                if (searchName.contains(keyword)) {
                    tempSessions.add(list.get(i));
                }
            }
        }
        adapter.setNewData(tempSessions);
    }

    @Override
    protected void loadMore() {
        // Both callbacks finish at once: handleMixSession has turned these gestures off, and there
        // is no paged source to ask.
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void refresh() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_im_self_msg;
    }

    @Override
    protected void stopLoad() {

    }
}
