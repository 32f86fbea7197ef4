/*
 * Lets the user pick group members to @-mention and returns the choice to the calling activity. A
 * background HandlerThread loads the members of teamId from local storage, leaving out the current
 * user, and swaps them into the list the adapter shows. The owner comes first, then
 * administrators, then the sorted regular members. A tap returns one member, the "all" row returns
 * every member, and select mode returns the ticked ones. The result intent carries only the type;
 * the member list goes into DataHolder under RESULT_DATA.
 */
package com.talrania.app.imtest_logic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMGroupMember;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.bean.UserInfo;
import com.talrania.app.imtest_logic.util.DataHolder;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @成员 选择
 */
public class AitContactSelectorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys for the result. RESULT_TYPE is an intent extra, 2 for chosen members and 3 for
     * everyone. RESULT_DATA is the DataHolder key for the list.
     */
    public static final String RESULT_TYPE = "type";
    public static final String RESULT_DATA = "data";

    private RecyclerView recyclerView;
    private LinearLayout ll_all;
    private TextView tv_name;
    private TextView tv_select;
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_close;

    private IndexBar indexBar;
    private EditText search_view;

    private String teamId;
    private String myId;

    private AitContactAdapter adapter;

    /**
     * This instance is the adapter's list until a search swaps in searchMembers. It holds the same
     * member objects, so flags set on either list are seen by both.
     */
    private List<IMGroupMember> groupMembers = new ArrayList<>(); // 群成员集合
    private List<IMGroupMember> selectMembers = new ArrayList<>(); // 被选中的成员集合
    private List<IMGroupMember> searchMembers = new ArrayList<>();

    private IMHelper imHelper;

    private HandlerThread mHandlerThread;
    private Handler mCheckMsgHandler;

    private final static String EXTRA_ID = "EXTRA_ID";
    public static final int REQUEST_CODE = 16;

    /**
     * selectCount follows how many items were toggled on in select mode. It sets the confirm
     * button's state and label, and showNormalMode resets it.
     */
    private boolean isSelectMode = false; // 是否多选模式
    private int selectCount = 0; // 选中的个数

    /**
     * The context is cast to Activity, so it must be one. A null teamId leaves the extra out, and
     * parseIntent then reads null.
     */
    public static void startActivityForResult(Context context, String teamId) {
        Intent intent = new Intent();
        if (null != teamId) {
            intent.putExtra(EXTRA_ID, teamId);
        }
        intent.setClass(context, AitContactSelectorActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ait_contact_selector);

        imHelper = IMHelper.getInstance();
        myId = UserInfoManager.getInstance().getId();

        // The steps run in order: views first, then the adapter that needs recyclerView, then the
        // search that uses the adapter. The load thread starts last because its refreshView
        // touches the adapter and tv_name.
        parseIntent();

        initViews();

        initAdapter();

        setSearchListener();

        initBackThread();
    }

    private void initViews() {
        // The progress popup stays up until refreshView dismisses it after the first load.
        popProcess.show();
        recyclerView = findViewById(R.id.member_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ll_all = findViewById(R.id.ll_all);
        tv_name = findViewById(R.id.tv_name);
        tv_close = findViewById(R.id.tv_close);
        tv_select = findViewById(R.id.tv_select);
        tv_cancel = findViewById(com.lxj.xpopupext.R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_close.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ll_all.setOnClickListener(this);

        indexBar = findViewById(R.id.indexBar);
        indexBar.setOnStrSelectCallBack((index, selectStr) -> {
            // Reads adapter.getData(), so after a search it scans only the search results.
            List<IMGroupMember> shown = adapter.getData();
            for (int i = 0; i < shown.size(); i++) {
                if (selectStr.equalsIgnoreCase(shown.get(i).getFirstLetter())) {
                    // Scrolls to the first row in the shown list whose first letter matches,
                    // ignoring case. With no match the list stays where it is.
                    recyclerView.smoothScrollToPosition(i);// 滑动到指定位置
                    return;
                }
            }
        });
    }

    private void setSearchListener() {
        search_view = findViewById(R.id.search_view);
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSoftInput = false;
            // Filtering runs only on the keyboard's search action. Returning true then consumes
            // the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                isSoftInput = true;

                searchMembers.clear();
                String searchStr = search_view.getText().toString().trim();
                for (int i = 0; i < groupMembers.size(); i++) {
                    // This is a case-sensitive substring match. "an" matches "Dan" but not "Andy",
                    // and an empty query matches everyone.
                    if (groupMembers.get(i).getTeamNick().contains(searchStr)) {
                        searchMembers.add(groupMembers.get(i));
                    }
                }
                adapter.setNewData(searchMembers);
            }
            return isSoftInput;
        });

        // 监控文本变化
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full list comes back only when the box is emptied. Typing does not filter
                // again until search is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.setNewData(groupMembers);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initAdapter() {
        // The adapter holds this same list instance, so the load fills it in place and
        // refreshView only needs notifyDataSetChanged.
        adapter = new AitContactAdapter(R.layout.item_ait_contact, groupMembers);
        recyclerView.setAdapter(adapter);
        // item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from whichever list the adapter shows now, full or filtered.
                IMGroupMember item = (IMGroupMember) adapter.getItem(position);
                if (isSelectMode) {
                    // Updates the clicked row's icon directly instead of rebinding it, while
                    // isSelected stays the source for later binds.
                    ImageView ivSelect = view.findViewById(R.id.ivSelect);
                    item.isSelected = !item.isSelected;
                    if (item.isSelected) {
                        selectCount++;
                        ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected));
                    } else {
                        selectCount--;
                        ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_un_select));
                    }
                    // Select two members and deselect one: selectCount is 1, so the button is
                    // enabled and reads "确定(1)".
                    if (selectCount == 0) {
                        tv_sure.setEnabled(false);
                        tv_sure.setBackground(getDrawable(R.drawable.bg_blue2_r4));
                    } else {
                        tv_sure.setEnabled(true);
                        tv_sure.setBackground(getDrawable(R.drawable.bg_blue_r4));
                    }
                    tv_sure.setText("确定(" + selectCount + ")");
                } else {
                    // Outside select mode one tap ends the screen and returns that single member
                    // with type 2.
                    selectMembers.add(item);
                    returnResult(selectMembers, 2);
                }
            }
        });
    }

    private void parseIntent() {
        teamId = getIntent().getStringExtra(EXTRA_ID);
    }

    private void initBackThread() {
        mHandlerThread = new HandlerThread("check-message-coming");
        mHandlerThread.start();
        // Message 0 is the load request. Its handler runs on the thread's own looper, so
        // requestData stays off the main thread.
        mCheckMsgHandler = new Handler(mHandlerThread.getLooper(), new ChildCallback());
        mCheckMsgHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCheckMsgHandler != null) {
            // Removes the load message only while it is still queued. A load that is already
            // running is not stopped. onResume sends a removed load again.
            if (mCheckMsgHandler.hasMessages(0)) {
                loadPending = true;
                mCheckMsgHandler.removeMessages(0);
            }
        }
    }

    /**
     * Set only when onPause removed a queued load, so onResume sends it again.
     */
    private boolean loadPending = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (loadPending && mCheckMsgHandler != null) {
            loadPending = false;
            mCheckMsgHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandlerThread != null) {
            // Quitting the looper drops any queued load.
            mHandlerThread.quit();
        }
    }

    /**
     * Runs requestData on the background thread, then posts refreshView to the main thread.
     * Returning false lets Handler's own handleMessage run as well.
     */
    class ChildCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            // 请求数据
            requestData();
            // requestData queued its list swap on the main looper first, so refreshView runs after
            // the swap and sees the new members.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshView();
                }
            });
            return false;
        }
    }

    private void refreshView() {
        popProcess.dismiss();
        adapter.notifyDataSetChanged();
        // The count is the number of loaded members, which leaves out the current user.
        tv_name.setText("所有人(" + groupMembers.size() + ")");
    }

    /**
     * 从本地获取群成员数据
     */
    private void requestData() {
        // Built in a new list and swapped in on the UI thread, so a repeated load does not duplicate members.
        List<IMGroupMember> members = new ArrayList<>();
        // 管理员集合
        List<IMGroupMember> managerList = new ArrayList<>();
        // 从本地获取群成员表数据
        List<MemberInfo> memberInfos = imHelper.getMemberList(teamId);
        // An empty member list leaves members empty, so the swap clears the shown list.
        if (memberInfos.size() > 0) {
            IMGroupMember leader = null;
            for (MemberInfo mi : memberInfos) {
                // equals is called on the account id, so getAccountId must not return null.
                String memberId = mi.getAccountId();
                // 不是我自己，其他的群成员
                if (memberId.equals(myId)) continue;
                // 获取到用户的信息
                UserInfo userInfo = imHelper.getUserInfo(memberId);
                String teamNick = mi.getGroupNick();
                String avatar = null;
                if (userInfo != null) {
                    // The IM nickname is used only when the group nickname is empty and user info
                    // exists. Without user info the avatar stays null and the adapter shows its
                    // default image.
                    if (TextUtils.isEmpty(teamNick)) teamNick = userInfo.getImNick();
                    avatar = userInfo.getIconUrl();
                }
                int groupRole = mi.getGroupRole();
                // Roles 20 and 30 are regular members, 1 is the owner and 10 an administrator. Any
                // other role is dropped. If two role 1 entries appear, the last one wins.
                if (groupRole == 20 || groupRole == 30) { // 普通群成员
                    IMGroupMember groupMember = new IMGroupMember(memberId, groupRole, teamNick);
                    groupMember.setAvatar(avatar);
                    members.add(groupMember);
                } else if (groupRole == 1) { // 群主
                    leader = new IMGroupMember(memberId, groupRole, teamNick);
                    leader.setAvatar(avatar);
                } else if (groupRole == 10) { // 管理员
                    IMGroupMember groupMember = new IMGroupMember(memberId, groupRole, teamNick);
                    groupMember.setAvatar(avatar);
                    managerList.add(groupMember);
                }
            }
            // 群成员排序
            Collections.sort(members);
            // 群主和管理员默认放到前面
            members.addAll(0, managerList);
            // The leader is inserted last at index 0, so the final order is [owner, admin1,
            // admin2, sorted members]. This matches the adapter, which shows letter headers only
            // on type 20 rows.
            if (leader != null) members.add(0, leader);
        }
        runOnUiThread(() -> {
            groupMembers.clear();
            groupMembers.addAll(members);
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            finish();
        } else if (view.getId() == R.id.ll_all) {
            // Returns the whole loaded list with type 3, even while a search is shown.
            returnResult(groupMembers, 3);
        } else if (view.getId() == R.id.tv_select) {
            showSelectMode();
        } else if (view.getId() == com.lxj.xpopupext.R.id.tv_cancel) {
            showNormalMode();
        } else if (view.getId() == R.id.tv_sure) {
            // Collects from the full list. Ticks made in search results count too, since both
            // lists hold the same objects.
            for (int i = 0; i < groupMembers.size(); i++) {
                IMGroupMember selectMember = groupMembers.get(i);
                if (groupMembers.get(i).isSelected) {
                    selectMembers.add(selectMember);
                }
            }
            returnResult(selectMembers, 2);
        }
    }

    /**
     * 返回参数
     *
     * @param members 返回的成员
     * @param type    2：返回选中的成员； 3：返回@全员
     */
    private void returnResult(List<IMGroupMember> members, int type) {
        // The list is not put in the intent. The caller reads the same list instance from
        // DataHolder under RESULT_DATA.
        Intent it = new Intent();
        it.putExtra(RESULT_TYPE, type);
        DataHolder.getInstance().setData(RESULT_DATA, members);
        setResult(RESULT_OK, it);
        finish();
    }

    private void showSelectMode() {
        isSelectMode = true;
        ll_all.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_sure.setVisibility(View.VISIBLE);
        tv_select.setVisibility(View.GONE);
        tv_close.setVisibility(View.GONE);
        // Turns on the selection circle for every member. The adapter draws it on the next bind.
        for (int i = 0; i < groupMembers.size(); i++) {
            groupMembers.get(i).isShowCircle = true;
        }
        adapter.notifyDataSetChanged();
    }

    private void showNormalMode() {
        isSelectMode = false;
        ll_all.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
        tv_select.setVisibility(View.VISIBLE);
        tv_close.setVisibility(View.VISIBLE);
        // Cancel clears every tick and the counter, then sets the confirm button back to disabled
        // "确定(0)".
        for (int i = 0; i < groupMembers.size(); i++) {
            groupMembers.get(i).isShowCircle = false;
            groupMembers.get(i).isSelected = false;
        }
        adapter.notifyDataSetChanged();

        selectCount = 0;
        tv_sure.setText("确定(0)");
        tv_sure.setEnabled(false);
        tv_sure.setBackground(getDrawable(R.drawable.bg_red2_radius_4dp));
    }
}
