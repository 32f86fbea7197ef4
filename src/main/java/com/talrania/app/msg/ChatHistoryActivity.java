/*
 * Searches one session's message history for the typed text and lists the matches. start passes
 * the session id and SessionTypeEnum as extras, and onCreate reads them back under the same keys.
 * Each text change calls search, which records the text in current and asks NIM's MsgService for
 * up to SEARCH_COUNT matches. The reply callback clears and refills results in place, gives the
 * adapter the keyword and redraws it. A reply that comes back after the box has been emptied
 * leaves the list as it is.
 */
package com.talrania.app.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrania.app.R;
import com.talrania.app.adapter.SearchMessageAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找聊天记录: the messages of one session (friend or team) whose text holds what is typed, newest last.
 */
public class ChatHistoryActivity extends AppCompatActivity {

    /**
     * The extra keys are shared by start and onCreate; the two must stay the same.
     */
    private static final String EXTRA_SESSION_ID = "session_id";
    private static final String EXTRA_SESSION_TYPE = "session_type";
    /**
     * The most messages asked for in one search.
     */
    private static final int SEARCH_COUNT = 100;

    private final List<IMMessage> results = new ArrayList<>();
    private SearchMessageAdapter adapter;
    private String sessionId;
    private SessionTypeEnum sessionType;
    /** The text last searched for; a reply that arrives after the box was cleared is dropped. */
    private String current = "";

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        context.startActivity(new Intent(context, ChatHistoryActivity.class)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_SESSION_TYPE, sessionType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        // The enum is put in as a Serializable by start and cast back here.
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);
        ((TextView) findViewById(R.id.toolbar_title)).setText("查找聊天记录");
        ListView list = findViewById(R.id.searchResultList);
        adapter = new SearchMessageAdapter(this, results);
        list.setAdapter(adapter);
        EditText search = findViewById(R.id.search_view);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a search; trimming makes whitespace-only text count as
                // empty, which clears the list.
                search(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Empty text clears the list; otherwise the session's history is searched for the text. */
    void search(String keyword) {
        // Set before any request, so a reply that arrives later sees the latest text.
        current = keyword;
        if (keyword.isEmpty()) {
            results.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // The empty message carries the session id and type that scope the search; its time
        // argument is 0.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        NIMClient.getService(MsgService.class).searchMessageHistory(keyword, null, anchor, SEARCH_COUNT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        if (current.isEmpty()) {
                            return;
                        }
                        results.clear();
                        // A null list leaves the results empty, but the list is still redrawn.
                        if (messages != null) {
                            results.addAll(messages);
                        }
                        // The keyword passed on is the one this reply answers, not necessarily the
                        // current text.
                        adapter.setKeyword(keyword);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
