/*
 * Shows a paged list of the user's group chats, searchable by name, and opens a chat when a row is
 * tapped. The search key, clearing the search text, pull-to-refresh and load-more all lead into
 * getMyGroupList. It sends the term and the shared pageNum and pageSize to HttpCall, then hands
 * the returned records to the base list's showSuccessView2, or calls showErrorView2 on failure.
 * pageNum is shared state: a fresh load sets it to 1 first, and loadMore increments it before
 * requesting.
 */
package com.talrania.app.msg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;
import com.talrania.app.msg.adapter.MyGroupAdapter;
import com.talrania.app.msg.base.BaseListActivity;
import com.talrania.app.msg.bean.MyGroupVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.melrovan.commonlib.widget.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MyGroupActivity extends BaseListActivity<MyGroupVo.RecordsDTO, MyGroupAdapter> {

    private ClearEditText search_view;
    private RelativeLayout rlCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);

        // Must be set before the first getMyGroupList call below, because that request reads
        // pageSize into its parameters.
        pageSize = 20;

        initViews();
        // The first load uses an empty term with search mode off, and passes isRefresh true so the
        // base list treats it as a fresh page rather than an append.
        getMyGroupList("", false,true);
    }

    private void initViews() {
        initHeadView("我的群聊");

        search_view = findViewById(R.id.search_view);
        rlCheck = findViewById(R.id.rl_check);

        // The adapter is built on the base class's shared list before initListener runs, because
        // initListener attaches its click handler to it.
        adapter = new MyGroupAdapter(R.layout.item_my_group, list);
        emptyView = findViewById(R.id.empty_view);
        initRecyclerViewsWithEmptyView(emptyView,"暂无数据");
        initListener();
    }

    private void initListener() {

        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyGroupVo.RecordsDTO bean = (MyGroupVo.RecordsDTO) adapter.getItem(position);
            // A groupMark of "1" opens the chat through SessionHelper's team session; any other
            // value opens TeamMessageActivity. Both routes receive the group id.
            if (bean.getGroupMark().equals("1")){
                SessionHelper.startTeamSession(mContext,bean.getGroupId());
            }else{
                TeamMessageActivity.start(mContext,bean.getGroupId());
            }


        });

        search_view.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                // A new search restarts at page 1 and passes isRefresh true so earlier pages are
                // not kept. searchImpl true tells the adapter that a term is active.
                pageNum = 1;
                getMyGroupList(search_view.getText().toString().trim(),true,true);
                return true;
            }
            return false;
        });

        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an emptied field triggers a request here, for example after the clear
                // button, and it reloads the unfiltered first page. Typing a non-empty term does
                // nothing until the search key is pressed.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    pageNum = 1;
                    getMyGroupList("",false,true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        rlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             MyGroupCheckedActivity.Companion.open(MyGroupActivity.this);
            }
        });

    }

    private void getMyGroupList(String serachName, boolean searchImpl, boolean isRefresh) {
        HttpCall call = HttpCall.getInstance(this);
        // When no HttpCall instance is available, no request is made and neither the success nor
        // the error view is shown.
        if (call == null) {
            return;
        }
        Observer<MyGroupVo> listener = new Observer<MyGroupVo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyGroupVo vo) {
                // Search mode is set from the term this particular request was made with, before
                // the rows are handed over, so they are shown with that term.
                adapter.setSearchMode(serachName,searchImpl);
                showSuccessView2(isRefresh, vo.getRecords());
            }

            @Override
            public void onError(Throwable e) {
                XLog.i("sss","xxxx");
                // isRefresh lets the base list tell a failed fresh load apart from a failed page
                // append.
                showErrorView2(isRefresh);
            }

            @Override
            public void onComplete() {

            }
        };

        Map<String, Object> map = new HashMap<>();
        map.put("searchName",serachName);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);

        call.getMyGroupList(map, listener);
    }

    @Override
    protected void loadMore() {
        // The next page is requested with the current search term, if any.
        pageNum++;
        String term = search_view.getText().toString().trim();
        // searchImpl is true only when the field holds a non-blank term, and isRefresh false marks
        // this page as an append.
        getMyGroupList(term, !TextUtils.isEmpty(term), false);
    }

    @Override
    protected void refresh() {
        // A refresh keeps the current search term and restarts from page 1.
        pageNum = 1;
        String term = search_view.getText().toString().trim();
        getMyGroupList(term, !TextUtils.isEmpty(term), true);
    }



}
