/*
 * Shows a refreshable list of arrival-notice entries for one status, each rendered as a product
 * card with one row per SKU, loaded from the notice list endpoint with mStatus as the "status"
 * parameter. Long-pressing a SKU row asks for confirmation and sends a delete request with tag 4.
 * The menu's clear item sends a clear-all request with tag 3. On success, callback clears the
 * matching locally stored remind data and reloads the list. mStatus must be set through setStatus
 * before the first request, and deleteSkuId carries the SKU id from the delete request to its
 * callback.
 */
package com.talrania.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxGoodsDetailActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.ArrivalData;
import com.talrania.app.bean.ArrivalGoodData;
import com.talrania.app.bean.ArrivalSkuData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ArrivalSkuItemView;
import com.talrania.app.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class GoodArrivalRemindFragment extends BaseRefreshFragment<ArrivalData>
{
    /**
     * Assigned each time getRecyclerAdapter runs and read by bindResponseData and
     * onCreateOptionsMenu; it stays null until the base class asks for the adapter, which is why
     * the menu code checks for null.
     */
    private BaseRecyclerAdapter<ArrivalData, ArrivalViewHolder> mRecyclerAdapter;
    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;

    /**
     * Used in the list and clear-all requests, in the preference key suffix and to pick the tab
     * title, so all four follow the same value.
     */
    private String mStatus;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Without this the fragment's menu callbacks are not invoked and the clear item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_good_arrival_remind, container, false);

        mRecyclerView = (RefreshRecyclerView) view.findViewById(R.id.refresh);
        mEmpty = (EmptyView) view.findViewById(R.id.empty);

        return view;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView()
    {
        return mRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter()
    {
        // Builds a new adapter on every call and replaces the stored field with it, so later reads
        // see the adapter from the most recent call.
        mRecyclerAdapter = new BaseRecyclerAdapter<ArrivalData, ArrivalViewHolder>(getActivity())
        {
            @Override
            public ArrivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
            {
                View view = mInflater.inflate(R.layout.item_arrival_remind, null);
                ArrivalViewHolder holder = new ArrivalViewHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(ArrivalViewHolder holder, int position)
            {
                ArrivalData data = getDataSource().get(position);
                ArrivalGoodData good = data.getGood();

                ImageLoaderUtil.displayImage(good.getMainPicUrl(), holder.mGoodImage, -1);
                // The card container carries the good object so onClick can read its numId without
                // looking up the position.
                holder.itemContainer.setTag(good);
                setGoodsName(data.getDeliveryType(), good.getTitle(), holder.mGoodName, holder.mGoodTag);
                // A real range shows both ends, so a minimum of 12 and a maximum of 20 give
                // "¥12-20" in the numbers' string form; equal prices, or a minimum above the
                // maximum, show only the maximum, such as "¥20".
                if (data.getGood().getMinPrice() < data.getGood().getMaxPrice())
                {
                    holder.mGoodMinimum.setText("¥"+data.getGood().getMinPrice() + "-" + data.getGood().getMaxPrice());
                } else
                {
                    holder.mGoodMinimum.setText("¥" + data.getGood().getMaxPrice());
                }

                holder.mGoodMixImage.setImageResource(good.isMix() ? R.drawable.icon_mix : R.drawable.icon_not_mix);
                holder.mGoodMixText.setText(good.isMix() ? R.string.mix_enable : R.string.mix_disable);
                holder.mMixContainer.setVisibility(good.isMix() ? View.VISIBLE : View.GONE);
                // The checkbox from the shared item layout is always hidden in this list.
                holder.mCheckbox.setVisibility(View.GONE);

                List<ArrivalSkuData> skuList = data.getSkus() != null ? data.getSkus() : new ArrayList<ArrivalSkuData>();
                if (skuList != null)
                {
                    // SKU rows are reused across binds: the loop runs to the larger of the
                    // existing child count and the SKU count, creates the rows that are missing
                    // and hides the extra ones instead of removing them. For example, 3 existing
                    // rows and 1 SKU bind row 0 and hide rows 1 and 2, while 0 rows and 2 SKUs
                    // create two new rows.
                    int childCount = holder.mSkuContainer.getChildCount();
                    int count = Math.max(childCount, skuList.size());

                    for (int i = 0; i < count; i++)
                    {
                        ArrivalSkuItemView skuView;
                        if (i < childCount)
                        {
                            skuView = (ArrivalSkuItemView) holder.mSkuContainer.getChildAt(i);
                        } else
                        {
                            skuView = new ArrivalSkuItemView(GoodArrivalRemindFragment.this.getContext());
                            holder.mSkuContainer.addView(skuView);
                        }

                        if (skuList.size() <= i)
                        {
                            skuView.setVisibility(View.GONE);
                        } else
                        {
                            skuView.setVisibility(View.VISIBLE);
                            ArrivalSkuData skuData = skuList.get(i);
                            skuView.bindConfirmData(skuData, (good.isMix()) ? 1 : 1);
                            // The tag lets mSkuLongClickListener recover the SKU data from the
                            // pressed view.
                            skuView.setTag(skuData);
                            skuView.setOnLongClickListener(mSkuLongClickListener);
                        }
                    }
                }
            }
        };
        return mRecyclerAdapter;
    }

    /**
     * For delivery type "HK", shows the tag icon and indents only the first line of the title by
     * 21dp, leaving the following lines at 0. Any other value, including null, hides the icon and
     * sets the plain title.
     */
    private void setGoodsName(String deliveryType, final String goodName, final TextView title, final ImageView deliveryTypeIcon) {
        if ("HK".equals(deliveryType)) {
            deliveryTypeIcon.setVisibility(View.VISIBLE);
            SpannableString spanStr = new SpannableString(goodName);

            final int firstLinePaddingLeft = Utils.dp2px(21.0F);
            spanStr.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
                @Override
                public int getLeadingMargin(boolean first) {
                    // 第一行缩进21个dp
                    return first ? firstLinePaddingLeft : 0;
                }

                @Override
                public int getLeadingMarginLineCount() {
                    // 只有第一行缩进
                    return 1;
                }

                // Left empty, so the margin is blank space and nothing is drawn in it.
                @Override
                public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
                }
            }, 0, spanStr.length(), 0);
            title.setText(spanStr);
        } else {
            deliveryTypeIcon.setVisibility(View.GONE);
            title.setText(goodName);
        }
    }

    /**
     * Acts only when the view is an ArrivalSkuItemView tagged with ArrivalSkuData, and returns
     * false so the long press is not reported as consumed.
     */
    private View.OnLongClickListener mSkuLongClickListener = new View.OnLongClickListener()
    {
        @Override
        public boolean onLongClick(View v)
        {
            Object tag = v.getTag();
            if (v instanceof ArrivalSkuItemView && tag instanceof ArrivalSkuData)
            {
                showConfirmDeleteDialog((ArrivalSkuData) tag);
            }
            return false;
        }
    };

    @Override
    protected EmptyView getEmptyView()
    {
        return mEmpty;
    }

    @Override
    protected String getListAction()
    {
        return "app/item/sku/arrival_notice/list";
    }

    @Override
    protected void initListRequestParams(RequestParams params)
    {
        params.put("status", mStatus);
    }

    @Override
    protected List<ArrivalData> bindResultData(BaseJSONObject jsonResult)
    {
        List<ArrivalData> list = new ArrayList<>();

        // A missing "model" array yields an empty list; otherwise each element becomes one
        // ArrivalData, in order.
        BaseJSONArray array = jsonResult.optBaseJSONArray("model");
        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                ArrivalData data = new ArrivalData(array.getJSONObject(i));
                list.add(data);
            }
        }

        // Makes the activity rebuild its menu, so onCreateOptionsMenu runs again and recomputes
        // whether the clear item is visible.
        getActivity().invalidateOptionsMenu();
        return list;
    }

    @Override
    protected void bindResponseData(BaseJSONObject jsonResult)
    {
        super.bindResponseData(jsonResult);

        // Load-more stays enabled while totalRecord exceeds the number of SKUs summed over the
        // loaded items, not the number of items. With totalRecord 10 and loaded items having 2
        // SKUs, 3 SKUs and null, the sum is 5, so load-more remains on. A count of 0 always turns
        // it off.
        int count = jsonResult.optInt("totalRecord");

        List<ArrivalData> data = mRecyclerAdapter.getDataSource();
        int arrivalCount = 0;
        for (ArrivalData bean : data)
        {
            arrivalCount += (bean.getSkus() == null) ? 0 : bean.getSkus().size();
        }
        boolean loadMore = count > arrivalCount;
        mRecyclerView.setLoadMoreEnable(loadMore);
    }

    /** 关于menu **/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_arrival, menu);
        MenuItem emptyItem = menu.findItem(R.id.arrival_empty);
        // The clear item shows only when the adapter exists and holds at least one item.
        if (mRecyclerAdapter != null && !mRecyclerAdapter.isEmpty()) {
            emptyItem.setVisible(true);
        } else {
            emptyItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.arrival_empty:
                showConfirmEmptyDialog();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /** 关于回调 **/
    @Override
    public void callback(ResponseData responseResult, int requestTag)
    {
        // Returns before the base callback when the screen is gone or closing, so no toast or
        // refresh touches a dead activity.
        if (this.getActivity() == null || this.getActivity().isFinishing())
        {
            return;
        }

        super.callback(responseResult, requestTag);

        switch (requestTag)
        {
            // Tag 3 is the clear-all request sent by doEmptyArrival; on success, all stored
            // arrive-remind data is cleared and the list reloads.
            case 3:
                if (responseResult.isErrorCaught())
                {
                    Utils.showToast(responseResult.getErrorMessage());
                } else
                {
                    Utils.showToast(R.string.arrival_empty_success);
                    PreferenceUtils.clearArriveRemindData();
                    startRefresh();
                }
                break;

            // Tag 4 is the delete request sent by doDeleteArrival; the locally stored entry is
            // removed using the deleteSkuId recorded when that request was sent.
            case 4:
                if (responseResult.isErrorCaught())
                {
                    Utils.showToast(responseResult.getErrorMessage());
                } else
                {
                    Utils.showToast(R.string.arrival_delete_success);
                    PreferenceUtils.clearArriveMindItem(deleteSkuId);
                    startRefresh();
                }
                break;

            default:
                break;
        }
    }

    /** 关于点击 **/
    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        switch (v.getId())
        {
            case R.id.item_view:
                // The tag is the ArrivalGoodData set in onBindViewHolder; its numId is passed to
                // the detail screen under "GOODS_ITEM_NUM_ID".
                ArrivalGoodData good = (ArrivalGoodData) v.getTag();
                Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", good.getNumId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Only the confirm button triggers the delete; cancel or a touch outside the dialog just
     * dismisses it.
     */
    private void showConfirmDeleteDialog(final ArrivalSkuData skuData)
    {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(R.string.arrival_delete_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        doDeleteArrival(skuData);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doDeleteArrival(ArrivalSkuData skuData)
    {
        startProgressDialog();

        RequestParams params = new RequestParams();
        // The server identifies the notice by skuNoticeId, while the SKU's own id is kept for
        // removing the locally stored entry in the callback.
        params.put("skuNoticeId", skuData.getSkuNoticeId());
        deleteSkuId = skuData.getId();
        HttpRequestManager.sendRequestTask("app/item/sku/arrival_notice/delete", params, 4, this);
    }

    /**
     * Starts empty and holds the id of the SKU most recently sent for deletion until its tag-4
     * response arrives.
     */
    private String deleteSkuId = "";

    private void showConfirmEmptyDialog()
    {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(R.string.arrival_empty_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        doEmptyArrival();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doEmptyArrival()
    {
        startProgressDialog();

        RequestParams params = new RequestParams();
        // Clears only the notices of this fragment's status.
        params.put("status", mStatus);
        HttpRequestManager.sendRequestTask("app/item/sku/arrival_notice/clear_all", params, 3, this);
    }

    /**
     * Must be called before the first list request, since mStatus feeds the request parameters,
     * the preference suffix and the title.
     */
    public void setStatus(String status)
    {
        mStatus = status;
    }

    @Override
    protected String getPreferenceSub()
    {
        // For example, status "WAIT_NOTICE" gives "-WAIT_NOTICE", and an unset status gives
        // "-null".
        return "-" + mStatus;
    }

    @Override
    protected void initTitle()
    {
    }

    @Override
    public String getTitle()
    {
        // "WAIT_NOTICE" selects the first label; any other value, including null, selects the
        // second.
        return "WAIT_NOTICE".equals(mStatus) ? "缺货中" : "已到货";
    }

    /**
     * Looks up the card's views once per holder and registers the fragment as the click listener
     * on item_view, so card clicks reach onClick. The price color is set here once because it does
     * not vary between items.
     */
    class ArrivalViewHolder extends RecyclerView.ViewHolder
    {
        View itemContainer;
        ImageView mCheckbox;
        ImageView mGoodImage;
        TextView mGoodName;
        TextView mGoodMinimum;
        ImageView mGoodMixImage;
        ImageView mGoodTag;
        TextView mGoodMixText;
        LinearLayout mSkuContainer;
        View mMixContainer;

        public ArrivalViewHolder(View itemView)
        {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.item_view);
            itemContainer.setOnClickListener(GoodArrivalRemindFragment.this);

            mCheckbox = (ImageView) itemView.findViewById(R.id.item_good_checkbox);
            mGoodImage = (ImageView) itemView.findViewById(R.id.item_good_image);
            mGoodName = (TextView) itemView.findViewById(R.id.item_good_name);
            mGoodTag = (ImageView) itemView.findViewById(R.id.item_good_tag) ;
            mGoodMinimum = (TextView) itemView.findViewById(R.id.item_good_minimum);
            mGoodMinimum.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_c0));
            mGoodMixImage = (ImageView) itemView.findViewById(R.id.item_good_mix_image);
            mGoodMixText = (TextView) itemView.findViewById(R.id.item_good_mix_text);
            mSkuContainer = (LinearLayout) itemView.findViewById(R.id.item_good_sku_container);
            mMixContainer = itemView.findViewById(R.id.item_mix_container);
        }
    }
}
