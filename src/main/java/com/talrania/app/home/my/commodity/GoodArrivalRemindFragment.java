/*
 * Shows one arrival-notice list for the status given through setStatus, using the paging and
 * refresh flow of BaseRefreshFragment. That flow supplies the endpoint, adds the status parameter,
 * and gets each page parsed from the "model" array into ArrivalData. Each row shows a good
 * followed by its SKU rows. Long-pressing a SKU asks for confirmation and deletes that single
 * notice with request code 4. The options-menu item asks for confirmation and clears every notice
 * of this status with code 3. On success, callback shows a toast, clears the matching local
 * preference data and reloads. Tapping a row opens the goods detail screen.
 */
package com.talrania.app.home.my.commodity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.ArrivalData;
import com.talrania.app.bean.ArrivalGoodData;
import com.talrania.app.bean.ArrivalSkuData;
import com.talrania.app.fragment.BaseRefreshFragment;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ArrivalSkuItemView;
import com.talrania.app.widget.EmptyView;
import com.melrovan.commonlib.component.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodArrivalRemindFragment extends BaseRefreshFragment<ArrivalData> {

    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;
    private BaseRecyclerAdapter<ArrivalData, ArrivalViewHolder> mRecyclerAdapter;

    /**
     * Holds "BEEN_NOTICE" or "WAIT_NOTICE" in a plain field, not in the arguments, so it must be
     * set before any request. It feeds the list parameter, the clear_all request, getPreferenceSub
     * and getTitle.
     */
    private String mStatus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this, onCreateOptionsMenu is never called and the clear-all item cannot appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_arrival_remind, container, false);
        mRecyclerView = view.findViewById(R.id.good_arrival_recycler_view);
        mEmpty = view.findViewById(R.id.arrival_empty);
        return view;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // The adapter is kept in a field because bindResponseData and onCreateOptionsMenu read its
        // data afterwards.
        mRecyclerAdapter = new BaseRecyclerAdapter<ArrivalData, ArrivalViewHolder>(getActivity()) {

            @Override
            public ArrivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_arrival_remind, null);
                ArrivalViewHolder holder = new ArrivalViewHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(ArrivalViewHolder holder, int position) {
                ArrivalData data = getDataSource().get(position);
                ArrivalGoodData goodData = data.getGood();
                ImageLoaderUtil.displayImage(goodData.getMainPicUrl(), holder.mGoodImage, -1);
                // The container carries its good as a tag so onClick can tell which row was
                // tapped.
                holder.itemContainer.setTag(goodData);
                setGoodsName(data.getDeliveryType(), goodData.getTitle(), holder.mGoodName, holder.mGoodTag);

                // A good with min 10 and max 20 gets a "¥min-max" range text; when both are equal,
                // only the max price is shown.
                if (data.getGood().getMinPrice() < data.getGood().getMaxPrice()) {
                    holder.mGoodMinimum.setText("¥" + data.getGood().getMinPrice() + "-" + data.getGood().getMaxPrice());
                } else {
                    holder.mGoodMinimum.setText("¥" + data.getGood().getMaxPrice());
                }

                holder.mGoodMinimum.setVisibility(View.GONE);

                boolean isMix = goodData.isMix();
                holder.mGoodMixImage.setImageResource(isMix ? R.drawable.icon_mix : R.drawable.icon_not_mix);
                holder.mGoodMixText.setText(isMix ? R.string.mix_enable : R.string.mix_disable);
                holder.mMixContainer.setVisibility(isMix ? View.VISIBLE : View.GONE);
                // The checkbox is hidden for every row in this list.
                holder.mCheckbox.setVisibility(View.GONE);

                List<ArrivalSkuData> skus = data.getSkus();
                // Null SKUs are treated as an empty list, so the loop below hides every reused SKU
                // view.
                if (skus == null) {
                    skus = new ArrayList<>();
                }
                int oldChildCount = holder.mSkuContainer.getChildCount();

                // Reuse existing sku views, add missing ones and hide the surplus
                int itemCount = Math.max(oldChildCount, skus.size());
                for (int i = 0; i < itemCount; i++) {
                    ArrivalSkuItemView itemView;
                    if (i < oldChildCount) {
                        itemView = (ArrivalSkuItemView) holder.mSkuContainer.getChildAt(i);
                    } else {
                        itemView = new ArrivalSkuItemView(GoodArrivalRemindFragment.this.getContext());
                        holder.mSkuContainer.addView(itemView);
                    }
                    if (skus.size() <= i) {
                        itemView.setVisibility(View.GONE);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                        ArrivalSkuData skuData = skus.get(i);
                        itemView.bindConfirmData(skuData, 1);
                        // The SKU is stored as the view's tag so the shared long-click listener
                        // can find which notice to delete.
                        itemView.setTag(skuData);
                        itemView.setOnLongClickListener(mSkuLongClickListener);
                    }
                }
            }
        };
        return mRecyclerAdapter;
    }

    /**
     * One listener is shared by all SKU views. It returns false, reporting the long click as not
     * consumed.
     */
    private View.OnLongClickListener mSkuLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Object object = v.getTag();
            // Views lacking an ArrivalSkuData tag are ignored, so no dialog opens for them.
            if (v instanceof ArrivalSkuItemView && object instanceof ArrivalSkuData) {
                ArrivalSkuData skuData = (ArrivalSkuData) object;
                showConfirmDeleteDialog(skuData);
            }
            return false;
        }
    };

    @Override
    protected EmptyView getEmptyView() {
        return mEmpty;
    }

    /**
     * For delivery type "HK" the tag image is shown and the title's first line is indented so the
     * text starts beside the tag. Every other type, null included, hides the tag and sets the
     * plain title.
     */
    private void setGoodsName(String delivertType, String goodsTitle, TextView goodsName, ImageView goodsTag) {
        if ("HK".equals(delivertType)) {
            goodsTag.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(goodsTitle);
            // 7 * 3 gives 21 dp, converted to pixels once and captured by the span.
            final int firstLinePaddingLeft = Utils.dp2px(7 * 3);
            spannableString.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
                @Override
                public int getLeadingMargin(boolean first) {
                    // Only the first line gets the margin; wrapped lines start flush.
                    if (first) {
                        return firstLinePaddingLeft;
                    }
                    return 0;
                }

                @Override
                public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
                }

                @Override
                public int getLeadingMarginLineCount() {
                    // This limits the leading margin to a single line.
                    return 1;
                }
            }, 0, spannableString.length(), 0);
            goodsName.setText(spannableString);
        } else {
            goodsTag.setVisibility(View.GONE);
            goodsName.setText(goodsTitle);
        }
    }

    @Override
    protected void initListRequestParams(RequestParams params) {
        params.put("status", mStatus);
    }

    @Override
    protected String getListAction() {
        return "app/item/sku/arrival_notice/list";
    }

    @Override
    protected List<ArrivalData> bindResultData(BaseJSONObject obj) {
        List<ArrivalData> result = new ArrayList<>();
        // A response without a "model" array gives an empty page.
        BaseJSONArray modelArray = obj.optBaseJSONArray("model");
        if (modelArray != null) {
            for (int i = 0; i < modelArray.length(); i++) {
                BaseJSONObject jsonObject = modelArray.getJSONObject(i);
                result.add(new ArrivalData(jsonObject));
            }
        }
        // The menu is rebuilt after each parse so onCreateOptionsMenu re-checks whether there is
        // anything to clear.
        getActivity().invalidateOptionsMenu();
        return result;
    }

    @Override
    protected void bindResponseData(BaseJSONObject obj) {
        super.bindResponseData(obj);
        // totalRecord is compared with the number of SKUs across all loaded goods, not the number
        // of goods. Example: totalRecord 5 with two goods holding 2 SKUs each gives 4, so loading
        // more stays on; once 5 are loaded it turns off.
        int totalRecord = obj.optInt("totalRecord");
        int itemCount = 0;
        for (ArrivalData data : mRecyclerAdapter.getDataSource()) {
            itemCount += data.getSkus() == null ? 0 : data.getSkus().size();
        }
        boolean isLoadMore = totalRecord > itemCount;
        mRecyclerView.setLoadMoreEnable(isLoadMore);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_arrival, menu);
        MenuItem item = menu.findItem(R.id.arrival_empty);
        // The clear-all item stays hidden until the adapter exists and holds data.
        if (mRecyclerAdapter == null || mRecyclerAdapter.isEmpty()) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.arrival_empty) {
            showConfirmEmptyDialog();
        }
        // The selection is still passed to super after the dialog is shown, so its return value
        // decides whether the event counts as handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void callback(ResponseData responseData, int method) {
        // Responses that arrive after the activity is gone or finishing are dropped before super
        // sees them.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.callback(responseData, method);
        // These codes match the ones passed to sendRequestTask: 3 for clear_all, 4 for delete.
        if (method == 3) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                Utils.showToast(R.string.arrival_empty_success);
                // After a successful clear, the locally stored remind data is wiped too before
                // reloading.
                PreferenceUtils.clearArriveRemindData();
                startRefresh();
            }
        } else if (method == 4) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                Utils.showToast(R.string.arrival_delete_success);
                // deleteSkuId was set by the latest doDeleteArrival call, so it names the SKU from
                // the most recent delete request.
                PreferenceUtils.clearArriveMindItem(deleteSkuId);
                startRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.item_view) {
            // The tag was set in onBindViewHolder, so this cast holds for views with the item_view
            // id.
            ArrivalGoodData goodData = (ArrivalGoodData) v.getTag();
            Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", goodData.getNumId());
            startActivity(intent);
        }
    }

    private void showConfirmDeleteDialog(final ArrivalSkuData skuData) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(R.string.arrival_delete_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request is sent only after the user confirms; cancel or a
                        // touch outside does nothing.
                        doDeleteArrival(skuData);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doDeleteArrival(ArrivalSkuData skuData) {
        startProgressDialog();
        RequestParams params = new RequestParams();
        // The server is sent the SKU notice id, while the local preference entry is later removed
        // by the SKU's own id.
        params.put("skuNoticeId", skuData.getSkuNoticeId());
        // Stored before sending so the code-4 callback can remove the matching local entry.
        deleteSkuId = skuData.getId();
        HttpRequestManager.sendRequestTask("app/item/sku/arrival_notice/delete", params, 4, this);
    }

    private void showConfirmEmptyDialog() {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(R.string.arrival_empty_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doEmptyArrival();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doEmptyArrival() {
        startProgressDialog();
        RequestParams params = new RequestParams();
        // The clear is limited to the current tab's status, so the other tab's notices are kept.
        params.put("status", mStatus);
        HttpRequestManager.sendRequestTask("app/item/sku/arrival_notice/clear_all", params, 3, this);
    }

    /**
     * Starts empty and holds the id from the last delete request until its response arrives.
     */
    private String deleteSkuId = "";

    class ArrivalViewHolder extends RecyclerView.ViewHolder {

        View itemContainer;
        ImageView mCheckbox;
        ImageView mGoodImage;
        TextView mGoodName;
        ImageView mGoodTag;
        TextView mGoodMinimum;
        ImageView mGoodMixImage;
        TextView mGoodMixText;
        LinearLayout mSkuContainer;
        View mMixContainer;

        public ArrivalViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_view);
            // Every row routes taps to the fragment's onClick, which matches on R.id.item_view.
            itemContainer.setOnClickListener(GoodArrivalRemindFragment.this);
            mCheckbox = itemView.findViewById(R.id.item_good_checkbox);
            mGoodImage = itemView.findViewById(R.id.item_good_image);
            mGoodName = itemView.findViewById(R.id.item_good_name);
            mGoodTag = itemView.findViewById(R.id.item_good_tag);
            mGoodMinimum = itemView.findViewById(R.id.item_good_minimum);
            // The price color is set once per holder rather than on every bind.
            mGoodMinimum.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_c0));
            mGoodMixImage = itemView.findViewById(R.id.item_good_mix_image);
            mGoodMixText = itemView.findViewById(R.id.item_good_mix_text);
            mSkuContainer = itemView.findViewById(R.id.item_good_sku_container);
            mMixContainer = itemView.findViewById(R.id.item_mix_container);
        }
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    protected String getPreferenceSub() {
        // Gives each status its own suffix, e.g. "-WAIT_NOTICE", so the two tabs do not share one
        // key.
        return "-" + mStatus;
    }

    @Override
    public String getTitle() {
        // Only "WAIT_NOTICE" gets the out-of-stock title; any other status, null included, gets
        // the arrived title.
        return "WAIT_NOTICE".equals(mStatus) ? "缺货中" : "已到货";
    }
}
