/*
 * Lets the user search one team session's message history by keyword and open a chosen hit. Typing
 * or the keyboard search action goes through searchByKeyword into doSearch. doSearch queries the
 * IM service with the keyword and with the accounts whose team nickname or user name contains it,
 * and pages from an anchor message. The searching flag and pendingText form a one-slot queue: a
 * new query typed while a request is in flight is stored and replayed when that request's callback
 * runs. Scrolling to the end appends the next page. The intent extra sets the session, and reset()
 * rebuilds the empty anchor message for that session.
 */
package com.talrania.app.home.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.talrania.app.R;
import com.talrania.app.adapter.SearchMessageAdapter;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.listview.AutoRefreshListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询聊天记录
 */
public class ChatHistoryActivity extends UI {

    // constant
    private static final String INTENT_EXTRA_UID = "intent_extra_uid";
    /**
     * Page size for every history query; also passed to the list's refresh-complete call.
     */
    private static final int SEARCH_COUNT = 20;

    // data

    private List<IMMessage> searchResultList = new ArrayList<>();
    /**
     * Anchor for a first page: an empty message for the current session with time 0, rebuilt by
     * reset() whenever the list is cleared.
     */
    private IMMessage emptyMsg;

    private String sessionId;
    /**
     * Nothing in this class changes the session type, so filterAccounts always takes the team
     * branch.
     */
    private SessionTypeEnum sessionType = SessionTypeEnum.Team;

    /**
     * Team members of sessionId, loaded on the first search and cached; handleIntent sets it to
     * null so a new session loads its own members.
     */
    private List<TeamMember> members;
    /**
     * True from the start of a request until its callback runs; while it is true, pend() turns new
     * searches away.
     */
    private boolean searching;

    // view
    private SearchMessageAdapter adapter;
    private SearchView searchView;
    private ClearEditText search_view;
    /**
     * Latest non-append query that arrived during a request; null means nothing is queued, and an
     * empty string means the list should be reset instead of searched.
     */
    private String pendingText;
    private AutoRefreshListView searchResultListView;

    /**
     * ***************************** life cycle *******************************
     */

    public static final void start(Context context, String uid) {
        // The uid extra becomes sessionId in handleIntent.
        Intent intent = new Intent();
        intent.setClass(context, ChatHistoryActivity.class);
        intent.putExtra(INTENT_EXTRA_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        tvTitle = (TextView)findViewById(R.id.toolbar_title);
        ToolBarOptions options = new NimToolBarOptions();
        options.titleString = "查找聊天记录";
        options.navigateId = R.drawable.back_normal;
        setToolBarWithTextView(R.id.toolbar, options);
        // Must run before handleIntent, because reset() there calls notifyDataSetChanged on the
        // adapter that this method creates.
        initSearchListView();

        handleIntent();
        initSearchView();
    }


    private void initSearchView() {
        search_view = findViewById(R.id.search_view);
        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key searches the trimmed text; any other editor action is
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showKeyboard(false);
                    searchByKeyword(search_view.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every edit searches the untrimmed text; searchByKeyword handles the empty and
                // blank cases.
                searchByKeyword(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes handleIntent read the new uid instead of the one that first started the
        // activity.
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        sessionId = getIntent().getStringExtra(INTENT_EXTRA_UID);
        members = null;
        reset();
    }

    private void initSearchListView() {
        searchResultListView = (AutoRefreshListView) findViewById(R.id.searchResultList);
        // Only the end of the list triggers loading, so onRefreshFromStart below has no work.
        searchResultListView.setMode(AutoRefreshListView.Mode.END);
        // Stays hidden until a search produces results or blank input shows the empty view.
        searchResultListView.setVisibility(View.GONE);

        searchResultListView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_header_view, null));
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the list view's own adapter, so the position is resolved
                // against the adapter the list view actually uses.
                IMMessage message = (IMMessage) searchResultListView.getAdapter().getItem(position);
                DisplayMessageActivity.start(ChatHistoryActivity.this, message);
                showKeyboard(false);
            }
        });

        searchResultListView.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                showKeyboard(false);
            }
        });

        searchResultListView.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {

            }

            @Override
            public void onRefreshFromEnd() {
                showKeyboard(false);
                loadMoreSearchResult();
            }
        });

        adapter = new SearchMessageAdapter(this, searchResultList);
        searchResultListView.setAdapter(adapter);
    }


    private void loadMoreSearchResult() {
        // Appends from the last result only when there is one; with an empty list, the next page
        // starts again from the empty anchor.
        boolean append = searchResultList.size() > 0;
        doSearch(search_view.getText().toString(), append);
    }


    /**
     * Three cases: "" hides the list and resets; blank text such as "  " clears and shows the
     * empty list without querying; anything else starts a fresh search.
     */
    private void searchByKeyword(String newText) {
        if(TextUtils.isEmpty(newText)) {
            searchResultListView.setVisibility(View.GONE);
            // If a request is running, this queues "" so its late result resets the list instead
            // of filling it; the return value is ignored.
            pend(newText, false);
            reset();
        }else {
            if(TextUtils.isEmpty(newText.trim())) {
                searchResultList.clear();;
                adapter.notifyDataSetChanged();
                searchResultListView.setVisibility(View.VISIBLE);
            }else {
                doSearch(newText, false);

            }
        }
    }


    public void doSearch(String query, final boolean append) {
        // pend returns true while a request runs; a non-append query is then saved for replay, and
        // a page request is simply dropped.
        if (pend(query, append)) {
            return;
        }
        searching = true;
        // Only the account filter uses the lowercased form; the service receives the query as
        // typed.
        final String keyword = query.toLowerCase();
        // Append anchors on the last message already shown, so the next page continues from there.
        IMMessage anchor = append ? searchResultList.get(searchResultList.size() - 1) : emptyMsg;
        NIMClient.getService(MsgService.class).searchMessageHistory(query, filterAccounts(keyword),
                anchor, SEARCH_COUNT).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {

            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                searching = false;
                // With no message list, the refresh state is completed and pendingText is replayed.
                if (messages == null) {
                    searchResultListView.onRefreshComplete(SEARCH_COUNT, SEARCH_COUNT, true);
                    onPend();
                    return;
                }

                // Reports how many messages came back against the page size.
                searchResultListView.onRefreshComplete(messages.size(), SEARCH_COUNT, true);
                // onPend returns true only for a queued reset. A queued non-empty query starts a
                // new search, but this result is still shown until that search's result clears the
                // list.
                if (onPend()) {
                    return;
                }

                // A fresh search replaces the list; a page request extends it.
                if (!append) {
                    searchResultList.clear();
                }

                searchResultList.addAll(messages);
                // The adapter gets the query as typed.
                adapter.setKeyword(query);
                adapter.notifyDataSetChanged();
                searchResultListView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * ********************** UI ***********************
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        showKeyboard(false);
    }

    @Override
    public void finish() {
        super.finish();
        showKeyboard(false);
    }

    /**
     * Later non-append texts overwrite earlier ones, so only the newest queued query is kept.
     */
    private boolean pend(String text, boolean append) {
        if (searching && !append) {
            pendingText = text;
        }
        return searching;
    }

    /**
     * Runs from a callback after searching is cleared, so the replayed doSearch is not queued
     * again; pendingText is cleared after that call.
     */
    private boolean onPend() {
        boolean handled = false;
        if (pendingText != null) {
            if (pendingText.length() == 0) {
                reset();
                handled = true;
            } else {
                doSearch(pendingText, false);
            }
            pendingText = null;
        }
        return handled;
    }

    /**
     * Returns the accounts of team members whose team nickname, or if that fails their user name,
     * contains the lowercased keyword; for example "an" matches the nickname "Anna". Each member
     * is added at most once, and the result is empty when none match or the member list is null.
     */
    private ArrayList<String> filterAccounts(String keyword) {
        ArrayList<String> accounts = new ArrayList<>();
        if (sessionType == SessionTypeEnum.Team) {
            if (members == null) {
                members = NimUIKit.getTeamProvider().getTeamMemberList(sessionId);
            }
            if (members != null) {
                for (TeamMember member : members) {
                    if (member == null) {
                        continue;
                    }

                    String account = member.getAccount();
                    if (match(member.getTeamNick(), keyword)) {
                        accounts.add(account);
                    } else if (match(UserInfoHelper.getUserName(account), keyword)) {
                        accounts.add(account);
                    }
                }
            }
        }

        return accounts;
    }

    /**
     * Null or empty names never match. The keyword must already be lowercase (doSearch lowercases
     * it), which makes the test case-insensitive.
     */
    private boolean match(String src, String keyword) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }

        src = src.toLowerCase();
        return src.contains(keyword);
    }

    private void reset() {
        searchResultList.clear();
        adapter.notifyDataSetChanged();
        // Built after sessionId is set in handleIntent, so the anchor refers to the session
        // currently shown.
        emptyMsg = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
    }

    /**
     * Queries messages of one type from the given anchor and fills the list like doSearch does,
     * but with no keyword. On a null list it only clears searching and returns.
     */
    private void searchMsgByType(IMMessage anchor, final boolean append, MsgTypeEnum searchMsgType) {
        NIMClient.getService(MsgService.class).queryMessageListByType(searchMsgType, anchor, SEARCH_COUNT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {

                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        searching = false;
                        if (messages == null) {
                            return;
                        }

                        searchResultListView.onRefreshComplete(messages.size(), SEARCH_COUNT, true);
                        if (onPend()) {
                            return;
                        }

                        if (!append) {
                            searchResultList.clear();
                        }

                        searchResultList.addAll(messages);

                        adapter.notifyDataSetChanged();
                        searchResultListView.setVisibility(View.VISIBLE);

                    }
                });
    }
}
