/*
 * Renders one shipment's tracking: a header with the carrier name and tracking code, the newest
 * tracking event, and a collapsible list of the older events. bindData fills all of this from a
 * LogisticsOrderData. It treats element 0 of the event list as the newest and inflates one child
 * row for each later element. Tapping the title flips the list's visibility, and bindContentExpand
 * keeps the arrow icon in step with it. With no events, the title is made non-clickable and the
 * arrow is hidden.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.LogisticsData;
import com.talrania.app.bean.LogisticsOrderData;

import java.util.List;

public class LogisticsTrackView extends FrameLayout implements View.OnClickListener{
	
	private View mTopDivider;
	private View mTitle;
	private TextView mNumber;
	private TextView mNewestText;
	private TextView mNewestTime;
	private ImageView mIconExpand;
	private LinearLayout mContent;

	public LogisticsTrackView(Context context) {
		this(context, null);
	}

	public LogisticsTrackView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LogisticsTrackView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	/**
	 * Inflates the layout into this FrameLayout and caches the child views; every other method
	 * dereferences these fields, so this must run in the constructor before any bind call.
	 */
	private void initView(){
		inflate(getContext(), R.layout.item_logistics_track, this);
		mTopDivider = findViewById(R.id.top_divider);
		mTitle = findViewById(R.id.logistic_title);
		mNumber = (TextView) findViewById(R.id.logistic_number);
		mNewestText = (TextView) findViewById(R.id.logistic_newest_text);
		mNewestTime = (TextView) findViewById(R.id.logistic_newest_time);
		mIconExpand = (ImageView) findViewById(R.id.icon_expand);
		mContent = (LinearLayout) findViewById(R.id.logistic_content);
		
		mTitle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.logistic_title:
			// The list's current visibility is the expansion state, so no separate flag is kept
			// and each tap simply inverts it.
			boolean isExpand = mContent.getVisibility() == View.VISIBLE;
			bindContentExpand(!isExpand);
			break;
		}
		
	}
	
	public void bindData(LogisticsOrderData data, boolean isExpand){
		// The name and code are joined by an ideographic space, with the code wrapped in a colored
		// font tag, which is why Html.fromHtml renders the text.
		mNumber.setText(Html.fromHtml(data.getLogisticsCompanyName() + "　<font color='#284799'>" + data.getLogisticsCode() + "</font>"));
		List<LogisticsData> logisticDataList = data.getLogistics();
		if(logisticDataList != null && logisticDataList.size() > 0){
			// Element 0 goes into the header, so the loop below starts at 1; a list of 3 events
			// yields the header plus 2 rows.
			LogisticsData newest = logisticDataList.get(0);
			mNewestText.setText(newest.getContent());
			mNewestTime.setText(newest.getTime());
			mTitle.setClickable(true);
			mIconExpand.setVisibility(View.VISIBLE);
			
			// Old rows are cleared first so that rebinding the same view does not pile up earlier
			// entries.
			mContent.removeAllViews();
			for(int i = 1; i < logisticDataList.size(); i++){
				mContent.addView(getChildView(logisticDataList.get(i)));
			}
		}else{
			mTitle.setClickable(false);
			mIconExpand.setVisibility(View.GONE);
			mNewestText.setText(R.string.logistics_empty);
			mNewestTime.setText("");
			mContent.removeAllViews();
		}
		// Runs on both branches, so the caller's isExpand decides visibility even when the list is
		// empty.
		bindContentExpand(isExpand);
	}
	
	private void bindContentExpand(boolean isExpand){
        mContent.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        mIconExpand.setImageResource(isExpand ? R.drawable.icon_up_selector : R.drawable.icon_down_selector);
    }
	
	private View getChildView(LogisticsData childData){
		// Inflated with a null root, so the row is not attached yet; bindData attaches it with
		// addView.
		View child = inflate(getContext(), R.layout.item_logistics_track_content, null);
		TextView text = (TextView)child.findViewById(R.id.logistic_content_text);
		text.setText(childData.getContent());
		TextView time = (TextView) child.findViewById(R.id.logistic_content_time);
		time.setText(childData.getTime());
		
		return child;
	}
	
	public void showTopDivider(boolean show){
		mTopDivider.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
