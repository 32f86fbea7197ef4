/*
 * Shows a chat-style feedback conversation and lets the user send new messages into it. onCreate
 * gets the default conversation from a FeedbackAgent, then initView attaches the list adapter,
 * records the signed-in user's contact if none was recorded yet, and starts a sync. The adapter
 * keeps no list of its own and rereads the conversation's reply list on every call. Row 0 is
 * always a locally built welcome reply, so each later row is shifted by one. Each sync, at startup
 * and after every non-empty send, refreshes the list through the listener's callbacks.
 */
package com.talrania.app.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.User;
import com.talrania.app.util.DateUtils;
import com.talrania.app.util.Utils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    private FeedbackAgent mAgent;
    /**
     * Shared by the adapter, the send handler and sync(); onCreate assigns it before initView
     * runs, so none of them see it as null.
     */
    private Conversation mDefaultConversation;
    private ListView mReplyListView;
    private ReplyListAdapter mReplyAdapter;
    private EditText mUserReplyContentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_conversation);
        mAgent = new FeedbackAgent(this);
        mDefaultConversation = mAgent.getDefaultConversation();// 裸对话
        initView();
    }

    void initView() {
        mReplyListView = (ListView) findViewById(R.id.umeng_fb_reply_list);
        // The adapter is attached before the first sync so the listener callbacks always have an
        // adapter to notify.
        mReplyAdapter = new ReplyListAdapter(FeedBackActivity.this);
        mReplyListView.setAdapter(mReplyAdapter);
        setUserInfo();// 设置用户的联系方式
        // The first sync at startup pulls in any replies already on the conversation.
        sync();
        mUserReplyContentEdit = (EditText) findViewById(R.id.umeng_fb_reply_content);
        findViewById(R.id.action_send).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed, so input that is only whitespace counts as empty and the
                // click does nothing.
                String content = mUserReplyContentEdit.getEditableText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // Clearing the field, adding the reply and syncing happen only for real
                    // content; the new reply joins the conversation list and then sync sends it,
                    // with the listener refreshing the rows.
                    mUserReplyContentEdit.getEditableText().clear();
                    mDefaultConversation.addUserReply(content);
                    sync();
                    Utils.hindKeyBoard(FeedBackActivity.this);
                }
            }
        });
    }

    private void sync() {
        // Both callbacks only call notifyDataSetChanged, because the adapter reads the
        // conversation's live list and has no copy to update.
        Conversation.SyncListener listener = new Conversation.SyncListener() {
            @Override
            public void onSendUserReply(List<Reply> replyList) {
                mReplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReceiveDevReply(List<DevReply> replyList) {
                mReplyAdapter.notifyDataSetChanged();
            }
        };
        mDefaultConversation.sync(listener);
    }

    /**
     * Every count, item and row is derived on demand from mDefaultConversation plus one extra
     * leading welcome row.
     */
    class ReplyListAdapter extends BaseAdapter {
        Context mContext;
        LayoutInflater mInflater;

        public ReplyListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Builds a DevReply through its declared five-String constructor, made accessible by
         * reflection, with the message first and fixed literal strings for the other four
         * arguments. It returns null if that constructor is absent or construction throws, since
         * the exception is only printed.
         */
        private DevReply createInitDevReply(String message) {
            DevReply reply = null;
            try {
                Class<?> clazz = DevReply.class;
                Constructor constructor = clazz.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class);
                constructor.setAccessible(true);
                reply = (DevReply) constructor.newInstance(message, "appkey", "userid", "feedback_id", "user_name");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return reply;
        }

        @Override
        public int getCount() {
            List<Reply> replyList = mDefaultConversation.getReplyList();
            // The extra 1 is the welcome row: a null list gives 1 row, and a list of 3 replies
            // gives 4 rows.
            return (replyList == null ? 1 : replyList.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            if (position == 0) {
                // Position 0 builds a new welcome reply on each call instead of caching one.
                return createInitDevReply(getString(R.string.welcome_your_feedback));
            }
            // Rows after the first are offset by one, so position 2 returns replyList.get(1).
            return mDefaultConversation.getReplyList().get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as a tag, so the views are looked up
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_feedback_list_item, null);
                holder = new ViewHolder();
                holder.replyDate = (TextView) convertView.findViewById(R.id.umeng_fb_reply_date);
                holder.replyContent = (TextView) convertView.findViewById(R.id.umeng_fb_reply_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Reply oldReply = null;
            final Reply reply;
            // The welcome row is built the same way as in getItem and has no previous reply, so it
            // takes the full-date branch below.
            if (position == 0) {
                DevReply initReply = createInitDevReply(getString(R.string.welcome_your_feedback));
                reply = initReply;
            } else {
                List<Reply> replyList = mDefaultConversation.getReplyList();
                reply = mDefaultConversation.getReplyList().get(position - 1);
                // oldPosition picks the earlier reply used for the time gap. For position 3 it is
                // 1, the reply shown in row 2. For position 2 it is 0, which the check excludes,
                // so that row also gets the full date.
                int oldPosition = position - 2;
                if (oldPosition > 0 && oldPosition < replyList.size()) {
                    oldReply = replyList.get(oldPosition);
                }
            }
            // New layout params are built on every bind so a recycled row never keeps the
            // alignment rule left over from the other side.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replies that are DevReply instances, including the welcome row, sit on the left with
            // the left bubble and text colour. User replies sit on the right with white text.
            if (reply instanceof DevReply) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                holder.replyContent.setLayoutParams(layoutParams);
                holder.replyContent.setBackgroundResource(R.drawable.feed_back_left_bg);
                holder.replyContent.setTextColor(ContextCompat.getColor(FeedBackActivity.this, R.color.text_c4));
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                holder.replyContent.setLayoutParams(layoutParams);
                holder.replyContent.setBackgroundResource(R.drawable.feed_back_right_bg);
                holder.replyContent.setTextColor(ContextCompat.getColor(FeedBackActivity.this, R.color.white));
            }
            holder.replyContent.setText(reply.getContent());
            Date replyDate = reply.getDatetime();
            // The time label is shown only when more than 60000 ms (one minute) separates this
            // reply from the earlier one. Replies 30 s apart hide it, and replies 90 s apart show
            // it through DateUtils.
            if (oldReply != null) {
                long replyTime = replyDate.getTime();
                if (replyDate.getTime() - oldReply.getDatetime().getTime() > 60000) {
                    holder.replyDate.setVisibility(View.VISIBLE);
                    holder.replyDate.setText(DateUtils.getTimeForDateTime(replyTime));
                } else {
                    holder.replyDate.setVisibility(View.GONE);
                }
            } else {
                // With no earlier reply to compare, the date and time are always shown in the
                // default locale's date-time format.
                holder.replyDate.setVisibility(View.VISIBLE);
                holder.replyDate.setText(SimpleDateFormat.getDateTimeInstance().format(reply.getDatetime()));
            }
            return convertView;
        }

        class ViewHolder  {
            TextView replyDate;
            TextView replyContent;
        }
    }

    /**
     * Records the signed-in user's contact in the agent's UserInfo, reusing the existing info and
     * contact map when present and creating them when null.
     */
    private void setUserInfo() {
        // Runs only while the agent reports no earlier user-info update (a timestamp of zero or
        // less), so a contact set before is not overwritten on later visits.
        if (mAgent.getUserInfoLastUpdateAt() <= 0) {
            User user = MzdkApplicationLike.getInstance().getUser();
            if (user != null) {
                UserInfo info = mAgent.getUserInfo();
                if (info == null)
                    info = new UserInfo();
                Map<String, String> contact = info.getContact();
                if (contact == null)
                    contact = new HashMap<String, String>();
                // The contact is stored under the key "plain", replacing any earlier value under
                // that key.
                contact.put("plain", user.getContact());
                info.setContact(contact);
                mAgent.setUserInfo(info);
            }
        }
    }
}
