/*
 * Shows a pull-to-refresh list of group-square entries from the app's REST client and lets the
 * user apply to join a group. All list loads go through getGroupSquareList with the shared
 * parameter map, which onCreateView creates before the first load; the search action, clearing the
 * search field and pull-to-refresh each set page back to 1 and reload. A response for page 1
 * replaces the list. An empty response shows a toast and marks the list as having no more data.
 * Tapping an entry's child view sends a join request and reloads the list when that request
 * completes.
 */
package com.talrania.app.home.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.adapter.ChatSquareAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.GroupSquare;
import com.talrania.app.dialog.ApplyGroupDialog;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊广场
 */
public class ChatSquareFragment extends Fragment {


    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private String searchKey = "";
    /**
     * Sent as pageSize in the list request map.
     */
    private int pageSize = 10;
    /**
     * Every request path in this class sets page to 1 first, so onNext takes its page == 1 branch
     * and each response replaces the list.
     */
    private int page = 1;

    private ClearEditText search_view;
    private ChatSquareAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the list requests' subscriptions; clearing it in onDestroyView disposes them, so no
     * response reaches views that are gone.
     */
    private final CompositeDisposable listDisposables = new CompositeDisposable();


    /**
     * Parameters for every list request: currentPage and pageSize are set when the view is
     * created, and searchName is added by a search. currentPage is written only there, so later
     * changes to page do not alter the map.
     */
    private Map<String, Object> map;

    private List<GroupSquare.RecordsDTO> recordsDTOList = new ArrayList<>();


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChatSquareFragment.
     */
    public static ChatSquareFragment newInstance(String param1, String param2) {
        ChatSquareFragment fragment = new ChatSquareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat_square, container, false);
        // The listeners set up here use map, but they fire only on user action, after the lines
        // below have created it.
        initViews(view);

        map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        getGroupSquareList();

        return view;

    }

    @Override
    public void onDestroyView() {
        listDisposables.clear();
        super.onDestroyView();
    }

    private void initViews(View view) {

        refreshLayout = view.findViewById(R.id.smartRefreshLayout);


        //设置默认 Header 为经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));

        search_view = view.findViewById(R.id.search_view);

        recyclerView = view.findViewById(R.id.rv_square);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatSquareAdapter(R.layout.item_chat_square, recordsDTOList);
        // Any child click in a row applies to join that row's group; the position indexes
        // recordsDTOList, which the adapter also displays.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            applyJoinGroup(recordsDTOList.get(position));
        });
        recyclerView.setAdapter(adapter);

        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard, stores the trimmed text as searchName and
                // reloads from page 1; other actions are not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hindKeyBoard(getActivity());
                    searchKey = search_view.getText().toString().trim();
                    page = 1;
                    map.put("searchName", searchKey);
                    getGroupSquareList();
                    return true;
                }
                return false;
            }
        });

        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the field reloads (with an empty searchName); typing text does not
                // search until the search key is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    page = 1;
                    map.put("searchName", "");
                    getGroupSquareList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pull-to-refresh reloads page 1 and keeps whatever searchName is in the map.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getGroupSquareList();
        });

    }

    private void getGroupSquareList() {

        // With no client instance, nothing loads and the refresh spinner is left as it is.
        RestClient client = RestClient.getInstanse(getContext());
        if (client != null) {
            Observer<GroupSquare> observer = new Observer<GroupSquare>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                    listDisposables.add(d);
                }

                @Override
                public void onNext(GroupSquare date) {
                    LogUtil.i("sss", "xxxx");
                    // Both refresh and load-more are finished on every response, whichever one
                    // started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page == 1) {
                        recordsDTOList.clear();
                    }
                    // A null or empty page shows the "no more data" toast and turns off further
                    // loading; otherwise rows are added and loading is enabled again.
                    if (date.getRecords() == null || date.getRecords().size() == 0) {
                        Utils.showToast(getString(R.string.zan_wu_geng_duo_shu_ju));
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        recordsDTOList.addAll(date.getRecords());
                        refreshLayout.setNoMoreData(false);
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                }
            };
            client.getGroupSquareList(map, observer);
        }
    }

    /**
     * Sends the group id to the join endpoint. If the group's openStatus is not "1", the returned
     * string opens ApplyGroupDialog as its URL. When the request completes, the list reloads from
     * page 1.
     */
    private void applyJoinGroup(GroupSquare.RecordsDTO recordsDTO) {

        RestClient client = RestClient.getInstanse(getContext());
        if (client != null) {
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(String data) {
                    LogUtil.i("sss", "xxxx");
                    if (!recordsDTO.getOpenStatus().equals("1")) {
                        new ApplyGroupDialog(getActivity()).setUrl(data).show();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                    page = 1;
                    getGroupSquareList();
                }
            };
            // A local map for this request only; it hides the field map, so the list parameters
            // are untouched.
            Map<String, Object> map = new HashMap<>();
            map.put("groupId", recordsDTO.getGroupId());
            client.applyJoinGroup(map, observer, getActivity());
        }
    }
}
