/*
 * Lists notices fetched from the server and marks which ones the user has opened. onCreate builds
 * the RecyclerView and its adapter first, then sends the request; the callback parses the model
 * array into dataList and refreshes the adapter. Read state is stored per notice id through
 * PreferenceUtils under keys of the form notice:<id>. That key is written when a row is tapped and
 * read on every bind to show or hide the red dot. Tapping a row opens the notice's CMS page in
 * WebViewActivity.
 */
package com.talrania.app.home.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.MessageItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {
    /**
     * Rows in server order; onDataArrived appends to it, and both the adapter and the shared click
     * listener index into it.
     */
    private List<MessageItem> dataList = new ArrayList<MessageItem>();
    private RecyclerView.Adapter adapter;

    /**
     * Request tag checked in callback to recognise the notice-list response.
     */
    private static final int HTTP_TAG_MESSAGE_LIST = 1;

    private RecyclerView recyclerView;

    /**
     * One listener shared by every row; it finds its row through the item view's tag, set in
     * onBindViewHolder.
     */
    private View.OnClickListener btnListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message);

        initView();
        loadData();
    }

    private void loadData() {
        startProgressDialog();
        // The request is sent with an empty RequestParams rather than null.
        RequestParams params = new RequestParams();
        HttpRequestManager.sendRequestTask("app/cms/notice/list", params, true, HTTP_TAG_MESSAGE_LIST, this);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        super.callback(responseData, tag);

        // Runs after the base handling but drops the response if the activity is closing, so no
        // toast or adapter update reaches a finishing screen.
        if(isFinishing()) {
            return;
        }

        if(tag == HTTP_TAG_MESSAGE_LIST) {
            if(responseData.isErrorCaught() || responseData.getJsonResult() == null) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                onDataArrived(responseData.getJsonResult());
            }
        }

    }

    /**
     * Wraps each element of the model array in a MessageItem, appends it, and refreshes the
     * adapter once after the loop.
     */
    private void onDataArrived(BaseJSONObject jsonObject) {
        BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("model");
        int length = jsonArray.length();

        MessageItem item = null;
        for(int i = 0; i < length; i++) {
            BaseJSONObject object = jsonArray.getJSONObject(i);
            item = new MessageItem(object);
            dataList.add(item);
        }

        adapter.notifyDataSetChanged();
    }

    private void initView() {
        recyclerView = (RecyclerView)findViewById(R.id.message_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, Color.WHITE));

        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position written by the latest bind of this row.
                int position = Integer.parseInt(v.getTag().toString());
                MessageItem item = dataList.get(position);
                // The page address is the resolved app/cms/view URL with the item's mark as the
                // query parameter.
                String url = Utils.getRealUrl("app/cms/view") + "?mark=" + item.mark;
                gotoWebActivity(url);
                // Hides the dot on the tapped row at once. The saved flag keeps it hidden on later
                // binds, because onBindViewHolder checks the same key.
                View dotView = v.findViewById(R.id.message_red_dot);
                dotView.setVisibility(View.GONE);
                PreferenceUtils.saveBoolean("notice:" + item.id, true);
            }
        };

        adapter = new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.messge_item, null);
                return new MessageViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder inHolder, int position) {
                MessageViewHolder holder = (MessageViewHolder)inHolder;
                MessageItem item = dataList.get(position);
                holder.titleTv.setText(item.title);
                holder.contentTv.setText(item.content);
                // Stores the position for btnListener; it is rewritten on every bind, so recycled
                // rows report their new position.
                holder.itemView.setTag(position);

                holder.itemView.setOnClickListener(btnListener);

                // A missing key defaults to false, so a notice never opened on this device shows
                // the dot.
                if(PreferenceUtils.getBoolean("notice:" + item.id, false)) {
                    holder.redDotView.setVisibility(View.GONE);
                } else {
                    holder.redDotView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };

        recyclerView.setAdapter(adapter);
    }

    private void gotoWebActivity(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("load_type", 3);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Caches the title, content and red-dot views of one row so binding doesn't repeat the
     * lookups.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView contentTv;
        View redDotView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView)itemView.findViewById(R.id.message_title);
            contentTv = (TextView)itemView.findViewById(R.id.message_content);
            redDotView = itemView.findViewById(R.id.message_red_dot);
        }
    }
}
