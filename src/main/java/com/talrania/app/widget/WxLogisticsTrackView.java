/*
 * Displays one shipment's tracking history. bindData writes the carrier name and tracking code
 * into a header, shows the first list entry as the newest event, and inflates a row into a
 * collapsible container for each later entry. The expand icon toggles that container through
 * bindContentExpand. The copy button puts the tracking code saved by the last bindData call on the
 * clipboard, so bindData should run before either tap.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.text.ClipboardManager;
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
import com.talrania.app.util.Utils;

import java.util.List;

public class WxLogisticsTrackView extends FrameLayout implements
		View.OnClickListener {

	private Context context;
	private View mTopDivider;
	private View mTitle;
	private TextView mNumber;
	private TextView mNewestText;
	private TextView mNewestTime;
	private ImageView mIconExpand;
	private LinearLayout mContent;

	private TextView mCopyOrder;
	
	/**
	 * Set by bindData and read by the copy action; it is null until the first bind.
	 */
	private String logisticsCode;

	public WxLogisticsTrackView(Context context) {
		this(context, null);
	}

	public WxLogisticsTrackView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WxLogisticsTrackView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.wx_item_logistics_track, this);
		mTopDivider = findViewById(R.id.top_divider);
		mTitle = findViewById(R.id.logistic_title);
		mNumber = (TextView) findViewById(R.id.logistic_number);
		mNewestText = (TextView) findViewById(R.id.logistic_newest_text);
		mNewestTime = (TextView) findViewById(R.id.logistic_newest_time);
		mIconExpand = (ImageView) findViewById(R.id.icon_expand);
		mContent = (LinearLayout) findViewById(R.id.logistic_content);
		mCopyOrder = (TextView)findViewById(R.id.logistic_copy);
		mIconExpand.setOnClickListener(this);
		mCopyOrder.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.icon_expand:
			// Flips the current state: a visible container collapses, a hidden one expands, and
			// the icon is swapped to match.
			bindContentExpand(!(mContent.getVisibility() == View.VISIBLE));
			break;
		case R.id.logistic_copy:
			ClipboardManager clipMgr1 = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipMgr1.setText(logisticsCode);
			Utils.showToast("复制成功");
			
			break;
		default:
			break;
		}
	}

	public void bindData(LogisticsOrderData data, boolean isExpand) {
		logisticsCode = data.getLogisticsCode();
		// A full-width space separates the carrier name from the code. The joined string is parsed
		// as HTML, so any markup in either part is rendered rather than shown as text.
		mNumber.setText(Html.fromHtml(data.getLogisticsCompanyName() +
						"　" + logisticsCode)
				);
		List<LogisticsData> logisticDataList = data.getLogistics();

		if (logisticDataList != null && logisticDataList.size() > 0) {
			mTitle.setClickable(true);
			mIconExpand.setVisibility(View.VISIBLE);
			LogisticsData newest = logisticDataList.get(0);
			mNewestText.setText(newest.getContent());
			mNewestTime.setText(newest.getTime());

			// Clearing before adding keeps rows from an earlier bind from piling up when the view
			// is rebound. Entry 0 is already shown as the newest event, so the loop starts at 1: a
			// list of three events yields two rows.
			mContent.removeAllViews();
			for (int i = 1; i < logisticDataList.size(); ++i) {
				mContent.addView(getChildView(logisticDataList.get(i)));
			}
		} else {
			// With no events the header cannot be tapped and the icon is hidden. The container is
			// emptied, so even an isExpand of true shows nothing in it.
			mTitle.setClickable(false);
			mIconExpand.setVisibility(View.GONE);
			mNewestText.setText(R.string.logistics_empty);
			mNewestTime.setText("");
			mContent.removeAllViews();
		}

		bindContentExpand(isExpand);
	}

	private void bindContentExpand(boolean isExpand) {
		mContent.setVisibility(isExpand ? View.VISIBLE : View.GONE);
		mIconExpand
				.setImageResource(isExpand ? R.drawable.icon_up_selector
						: R.drawable.icon_down_selector);
	}

	private View getChildView(LogisticsData childData) {
		// With a null root the row comes back unattached, and bindData attaches it with addView.
		View child = inflate(getContext(), R.layout.wx_item_logistics_track_content, null);

		TextView text = (TextView) child.findViewById(R.id.logistic_content_text);
		text.setText(childData.getContent());

		TextView time = (TextView) child.findViewById(R.id.logistic_content_time);
		time.setText(childData.getTime());

		return child;
	}

	public void showTopDivider(boolean show) {
		mTopDivider.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
