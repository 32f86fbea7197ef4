/*
 * Searches the messages of one chat session by keyword as the user types, and lists the matches;
 * tapping a match opens IMDisplayMsgActivity at that message. start packs the session id and type
 * into the intent, and handleIntent reads them in onCreate and again in onNewIntent, so sessionId
 * follows the latest launch. Each text change runs a search on the calling thread through
 * IMHelper. refreshView then copies the result into the list the adapter shows and switches
 * between the list and the empty view.
 */
package com.talrania.app.imtest_logic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.adapter.SearchMsgAdapter;
import com.talrania.app.msg.base.BaseListActivity;
import com.talrania.app.msg.util.XUtils;
import com.melrovan.commonlib.widget.ClearEditText;

import java.util.List;

public class IMChatHistoryActivity extends BaseListActivity<IMsg, SearchMsgAdapter> {

    /**
     * Extra keys shared by start and handleIntent; changing only one side would leave sessionId
     * null and sessionType 0.
     */
    private static final String INTENT_EXTRA_UID = "intent_extra_uid";
    private static final String INTENT_EXTRA_SESSION_TYPE = "intent_extra_session_type";

    public static final void start(Context context, String uid, int sessionType) {
        Intent intent = new Intent();
        // class
        intent.setClass(context, IMChatHistoryActivity.class);
        // data pack
        intent.putExtra(INTENT_EXTRA_UID, uid);
        intent.putExtra(INTENT_EXTRA_SESSION_TYPE, sessionType);
        context.startActivity(intent);
    }

    private static final int SEARCH_COUNT = 20;
    private ClearEditText search_view;

    private String sessionId;
    private int sessionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat_history);
        initView();
        // handleIntent runs after initView so sessionId is set before any text change can trigger
        // a search.
        handleIntent();
        setSearchListener();
    }

    private void setSearchListener() {
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included, so clearing the field hides the list
                // again.
                searchByKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        this.sessionId = getIntent().getStringExtra(INTENT_EXTRA_UID);
        // Defaults to 0 when the extra is absent.
        this.sessionType = getIntent().getIntExtra(INTENT_EXTRA_SESSION_TYPE, 0);
    }


    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    private void initView() {
        initHeadView("查找聊天记录");
        search_view = (ClearEditText) findViewById(R.id.search_view);
        // The adapter wraps the base class's list field, so the clear and addAll in refreshView
        // show up once notifyDataSetChanged is called.
        adapter = new SearchMsgAdapter(R.layout.item_msg_search, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMsg imsg = (IMsg) adapter.getItem(position);
                IMDisplayMsgActivity.start(mContext, imsg);
            }
        });
        emptyView = findViewById(R.id.empty_view);
        initRecyclerViews2(emptyView);
        setSearchListener();

    }

    private void searchByKeyword(String key) {
        // Empty keys and whitespace-only keys such as "  " both hide the list and show the empty
        // message without a query. Only a key with a non-blank character reaches doSearch, and it
        // is passed untrimmed, so " hi" is searched with its leading space.
        if (TextUtils.isEmpty(key)) {
            smartRefreshLayout.setVisibility(View.GONE);
            setEmptyOrErrorView(emptyView, "暂无消息哦",false, false);
        } else if (TextUtils.isEmpty(key.trim())) {
            smartRefreshLayout.setVisibility(View.GONE);
            setEmptyOrErrorView(emptyView, "暂无消息哦",false, false);
        } else {
            doSearch(key);
        }

    }

    private void doSearch(String key) {
        IMHelper imHelper = IMHelper.getInstance();
        // The query runs synchronously on the UI thread, scoped to the uid passed to start.
        List<IMsg> list = imHelper.getMsgListByKeyword(sessionId, key);
        refreshView(list);
    }

    private void refreshView(List<IMsg> msgList) {
        boolean empty = false;
        // An empty result hides the refresh layout and lets setEmptyOrErrorView show the empty
        // message; any match shows the layout instead.
        if (msgList.size() == 0) {
            empty = true;
        }
        list.clear();
        list.addAll(msgList);
        adapter.notifyDataSetChanged();
        if (empty) {
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
        setEmptyOrErrorView(emptyView, "暂无消息哦", empty, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden in both finish and onDestroy, so this runs whether the activity
        // closes itself or is destroyed by the system.
        XUtils.showKeyboard(false, mActivity);
    }

    @Override
    public void finish() {
        super.finish();
        XUtils.showKeyboard(false, mActivity);
    }
}
