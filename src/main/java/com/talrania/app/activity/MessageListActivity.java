/*
 * Shows notices fetched from the server in a vertical list and opens one in a web view when it is
 * tapped. onCreate builds the list and adapter first, then loadData sends one request; callback
 * passes a good result to onDataArrived, which parses MessageItem objects into dataList and
 * refreshes the adapter. dataList is shared by the adapter and the click listener, so the position
 * stored as a row's tag indexes straight into it. Read state is kept in preferences under
 * "notice:" plus the item id: a tap writes it, and binding reads it to hide or show the red dot.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.MessageItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity{
	
	/**
	 * Passed with the request and checked in callback; responses with any other tag are ignored
	 * there.
	 */
	private static final int HTTP_TAG_MESSAGE_LIST = 1;
	private List<MessageItem> dataList = new ArrayList<MessageItem>();
	private RecyclerView recyclerView;
	private RecyclerView.Adapter adapter;
	private View.OnClickListener btnListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initView();
		// initView must come first because it assigns adapter, which onDataArrived calls when the
		// response arrives.
		loadData();
	}
	
	private void loadData(){
		startProgressDialog();
		RequestParams params = new RequestParams();
		HttpRequestManager.sendRequestTask("app/cms/notice/list", params, true, HTTP_TAG_MESSAGE_LIST, this);
	}
	
	@Override
	public void callback(ResponseData data, int tag) {
		super.callback(data, tag);
		// The response can arrive while the screen is closing; returning then skips the toast and
		// the list update.
		if (this == null || isFinishing()) {
			return;
		}
		if(tag == HTTP_TAG_MESSAGE_LIST){
			if (!data.isErrorCaught() && data.getJsonResult() != null) {
				onDataArrived(data.getJsonResult());
			}
			else{
				Utils.showToast(data.getErrorMessage());
			}
		}
	}
	
	private void onDataArrived(BaseJSONObject jsonResult){
		BaseJSONArray model = jsonResult.optBaseJSONArray("model");
		int len = model.length();
		// Items are appended, not replaced, so each successful response adds rows: two responses
		// of 3 items each give 6 rows.
		for(int i = 0;i < len;i++){
			BaseJSONObject jsonItem = model.getJSONObject(i);
			MessageItem messageItem = new MessageItem(jsonItem);
			dataList.add(messageItem);
		}		
		adapter.notifyDataSetChanged();
	}
	
	private void initView(){
		recyclerView = (RecyclerView) findViewById(R.id.message_rv);		
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, -1));
		
		btnListener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// onBindViewHolder stored the adapter position as the row's tag, so parsing its
				// text recovers the index: tag 2 opens dataList.get(2).
				int index = Integer.parseInt(v.getTag().toString());
				MessageItem dataItem = dataList.get(index);
				String url = Utils.getRealUrl("app/cms/view") + "?mark=" + dataItem.mark;
				gotoWebActivity(url);

				// Hiding the dot changes the visible row at once, and the saved flag keeps it
				// hidden when the row is bound again.
				View redView = (View)v.findViewById(R.id.message_red_dot);
				redView.setVisibility(View.GONE);
				PreferenceUtils.saveBoolean("notice:" + dataItem.id,true);
			}
		};
		
		adapter = new RecyclerView.Adapter(){			
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
				View rootView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.messge_item, null);
				MessageViewHolder holder = new MessageViewHolder(rootView);
				return holder;
			}
			
			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				MessageViewHolder viewHolder = (MessageViewHolder)holder;
				MessageItem dataItem = dataList.get(position);
				viewHolder.titleTv.setText(dataItem.title);
				viewHolder.contentTv.setText(dataItem.content);
				viewHolder.itemView.setTag(position);
				viewHolder.itemView.setOnClickListener(btnListener);
				// A notice that was never tapped has no saved key, so the default false shows its
				// red dot.
				boolean read = PreferenceUtils.getBoolean("notice:" + dataItem.id, false);
				if(read){
					viewHolder.redDotView.setVisibility(View.GONE);
				}else{
					viewHolder.redDotView.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public int getItemCount() {
				return dataList.size();
			}
			
		};
		recyclerView.setAdapter(adapter);
	}
	
	private void gotoWebActivity(String url){
		Intent intent = new Intent(MessageListActivity.this, WebViewActivity.class);
		intent.putExtra("load_type", 3);
		intent.putExtra("url", url);
		startActivity(intent);
	}
	
	class MessageViewHolder extends RecyclerView.ViewHolder{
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
