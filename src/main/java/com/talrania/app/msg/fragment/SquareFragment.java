/*
 * Shows a paged list of groups fetched from the server, with server-side name search and a join
 * action on each row. The field map holds the shared query: pageSize is set once, searchName on
 * each search, and currentPage just before each request. refresh and search reset pageNum to 1,
 * and loadMore moves it forward; the records and the isRefresh flag are then passed to the base
 * class's success or error handler. EventBus messages about leaving a group or a join result
 * reload the first page.
 */
package com.talrania.app.msg.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.adapter.ChatSquareAdapter;
import com.talrania.app.msg.base.BaseListFragment;
import com.talrania.app.msg.bean.GroupSquareVo;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.ShareGroupUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.dialog.ApplyGroupDialog;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends BaseListFragment<GroupSquareVo.RecordsDTO,ChatSquareAdapter> {

    private ClearEditText search_view;
    private Map<String, Object> map;
    private RelativeLayout emptyView;
    private String searchKey = "";


    @Override
    protected void startLoad() {
        // Views and listeners are built before the map exists; the search listeners use map only
        // after user input, by which time it has been created.
        initViews();
        map = new HashMap<>();
        map.put("pageSize", pageSize);
        getGroupSquareList(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("msg_exit_group".equals(event.getMsg()) || "msg_exit_session".equals(event.getMsg())) {
            refreshData();
        } else if ("msg_im_self_join_result".equals(event.getMsg())) {
            refreshData();
            // Closes the progress shown by applyJoinGroup for groups that wait for a join result.
            popProcess.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initViews() {
        search_view = mView.findViewById(R.id.search_view);
        adapter = new ChatSquareAdapter(R.layout.item_chat_square, list);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The child click comes from the row's join control, so the view is cast to the
            // TextView that setJoinSelectView later updates.
            TextView tv_join_select = (TextView) view;
            applyJoinGroup(list.get(position), tv_join_select);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> ShareGroupUtil.INSTANCE.getGroupInfo(list.get(position).getGroupId(), mContext, ""));

        emptyView = mView.findViewById(R.id.empty_view);
        initRecyclerViews2(emptyView);
        setSearchListener();
    }

    private void setSearchListener() {
        search_view.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean isAction = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isAction = true;
                XUtils.hindKeyBoard(getActivity());
                searchKey = search_view.getText().toString().trim();
                // Kept in map so that every later page from loadMore uses the same filter until a
                // new search or a cleared box.
                map.put("searchName", searchKey);
                refreshData();
            }
            return isAction;
        });

        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    // Clearing the box removes the filter on the server side and reloads from page
                    // 1.
                    map.put("searchName", "");
                    refreshData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //加载群广场列表
    private void getGroupSquareList(boolean isRefresh) {
        HttpCall instance = HttpCall.getInstance(mActivity);
        if (instance != null) {
            Observer<GroupSquareVo> observer = new Observer<GroupSquareVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GroupSquareVo groupSquareVo) {
                    showSuccessView2(isRefresh, groupSquareVo.getRecords());

                }

                @Override
                public void onError(Throwable e) {
                    showErrorView2(isRefresh);
                }

                @Override
                public void onComplete() {
                }
            };
            // Written just before each request so it carries the current page: after a refresh
            // pageNum is 1, and two loadMore calls then send 3.
            map.put("currentPage", pageNum);
            instance.getGroupSquareList(map, observer);
        }
    }

    private void applyJoinGroup(GroupSquareVo.RecordsDTO item, TextView tv_join_select) {
        HttpCall instance = HttpCall.getInstance(getActivity());
        if (instance != null) {
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String url) {
                    // An open status of "1" adds the user straight away: the group leaves this
                    // list and either waits for a join result or opens the team chat; any other
                    // status shows the returned url in an apply dialog and marks the row as under
                    // review.
                    if (item.getOpenStatus().equals("1")) {
                        list.remove(item);//移除该群组
                        adapter.setNewData(list);
                        if (item.getGroupMark().equals("2")) {
                            IMHelper.getInstance().setHasJoinResult(true);
                            // The progress stays up until the msg_im_self_join_result event
                            // reloads the list and closes it.
                            popProcess.show();
                        } else {
                            NimUIKitImpl.startTeamSession(mContext, item.getGroupId());
                        }
                        //修改用户界面状态

                        MessageEvent event = new MessageEvent("msg_update_chat_fragment");
                        // Tells other listeners that the chat screen should update after a direct
                        // join.
                        EventBus.getDefault().post(event);
                    } else {
                        new ApplyGroupDialog(mContext).setUrl(url).show();
                        //需要客服审批
                        item.setAuditStatus(2);
                        item.setAuditStatusDesc("审核中");
                        adapter.setJoinSelectView(tv_join_select, item);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only logs, so the row and its join control stay as they
                    // were.
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            // A separate local map, so the join parameters never enter the shared list query.
            Map<String, Object> map = new HashMap<>();
            map.put("groupId", item.getGroupId());
            map.put("imToken", UserInfoManager.getInstance().getToken());
            map.put("imAccid", UserInfoManager.getInstance().getId());
            instance.applyJoinGroup(map, observer);
        }
    }


    @Override
    protected void loadMore() {
        // Moves to the next page before fetching; the searchName in map is kept, so paging stays
        // within the current search.
        pageNum++;
        getGroupSquareList(false);
    }

    @Override
    protected void refresh() {
        refreshData();

    }

    private void refreshData() {
        pageNum = 1;
        getGroupSquareList(true);
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_chat_square;
    }

    @Override
    protected void stopLoad() {

    }
}
