/*
 * Loads one list of goods and shows each item as a row whose tap opens the goods detail screen.
 * onCreate sets up a linear RecyclerView with a divider and an adapter bound to resultList, then
 * requests the list. callback replaces resultList with the parsed "model" array and refreshes the
 * adapter. Each bind sets the image, title, price range, activity flag, minimum count and stock
 * state. In WeiShang mode it then overrides the flag with the VIP flag and hides the mix and
 * minimum views.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GiftListActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Replaced wholesale in callback. The adapter reads this field on every call, so the new list
     * shows after notifyDataSetChanged.
     */
    private List<BaseGoodData> resultList = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private RecyclerView.ItemDecoration listDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);
        mRecyclerView= (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listDecoration=new DividerItemDecoration(this,-1);
        mRecyclerView.addItemDecoration(listDecoration);
        initAdapter();
        // The adapter is attached before the request, so the list starts empty rather than unset.
        mRecyclerView.setAdapter(adapter);
        // The request carries no parameters and uses tag 1, although callback does not check the
        // tag.
        netWorkRequest();
    }

    private void netWorkRequest(){
        startProgressDialog();
        RequestParams params=new RequestParams();
        HttpRequestManager.sendRequestTask("app/vip/item",params,1,this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        // The dialog is dismissed on both the error and the success path.
        stopProgressDialog();
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            BaseJSONObject jsonResult = data.getJsonResult();
            resultList=parseItemGroup(jsonResult);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one BaseGoodData per element of the "model" array in order. A missing array yields an
     * empty list, so the screen shows no rows instead of failing.
     */
    private  List<BaseGoodData> parseItemGroup(BaseJSONObject jsonResult) {
        BaseJSONArray modelObj = jsonResult.optBaseJSONArray("model");
        List<BaseGoodData> goodDataList=new ArrayList<>();
        if(modelObj!=null){
            int len = modelObj.length();
            for(int i = 0; i < len; i++) {
                BaseJSONObject jsonObject = modelObj.getJSONObject(i);
                BaseGoodData itemData = new BaseGoodData(jsonObject);
                goodDataList.add(itemData);
            }
        }
        return goodDataList;
    }

    private void initAdapter(){
        final LayoutInflater inflater = LayoutInflater.from(this);
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated without a parent, so the row layout's own root layout params
                // are not applied here.
                View itemView = inflater.inflate(R.layout.item_good_list, null);
                return new GiftViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position) {
                final GiftViewHolder holder = (GiftViewHolder) viewHolder;
                final BaseGoodData data = resultList.get(position);
                String imagerUrl = data.getMainPicUrl();
                int defaultImgId = R.drawable.img_good_default;

                Utils.setBorderlessBackground(holder.item);

                // A fixed size suffix is appended to the main picture URL before loading.
                imagerUrl = imagerUrl + "!wh150";
                if (data.isMix()) {
                    holder.mixImage.setImageResource(R.drawable.icon_mix);
                    holder.mixImage.setVisibility(View.VISIBLE);
                } else {
                    holder.mixImage.setVisibility(View.INVISIBLE);
                }
                ImageLoaderUtil.displayImage(imagerUrl, holder.image, defaultImgId);
                holder.title.setText(data.getTitle());

                // A range is shown only when the prices differ: min 10 and max 25 gives "¥10-25",
                // while equal prices show "¥10".
                if (data.getMaxPrice() > data.getMinPrice()) {
                    Utils.fillPriceText(holder.price, "¥" + data.getMinPrice() + "-" + data.getMaxPrice());
                } else {
                    Utils.fillPriceText(holder.price, "¥" +data.getMinPrice());
                }

                // Each known activity type maps to its own corner flag image, and any other or
                // null type hides the flag.
                if ("FULL_REDUCE".equals(data.getActivityType())) {
                    holder.acitivityFlagView.setImageResource(R.drawable.manjian_top);
                    holder.acitivityFlagView.setVisibility(View.VISIBLE);
                } else if ("TUAN".equals(data.getActivityType())){
                    holder.acitivityFlagView.setImageResource(R.drawable.tuangou_top);
                    holder.acitivityFlagView.setVisibility(View.VISIBLE);
                } else if ("HUAN_B".equals(data.getActivityType()) || "HUAN".equals(data.getActivityType())) {
                    holder.acitivityFlagView.setVisibility(View.VISIBLE);
                    holder.acitivityFlagView.setImageResource(R.drawable.huangou_top);
                } else {
                    holder.acitivityFlagView.setVisibility(View.GONE);
                }

                holder.item.setTag(data);
                holder.item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(GiftListActivity.this, WxGoodsDetailActivity.class);
                        // The detail screen receives only the item's numeric id under the
                        // GOODS_ITEM_NUM_ID extra.
                        intent.putExtra("GOODS_ITEM_NUM_ID", data.getNumId());
                        startActivity(intent);
                    }
                });

                int mininum = data.getMininum();
                // A minimum of 0 hides the minimum label and also hides the mix image set above,
                // even for mix items.
                if (mininum == 0) {
                    holder.minimum.setVisibility(View.GONE);
                    holder.mixImage.setVisibility(View.INVISIBLE);
                } else {
                    holder.minimum.setVisibility(View.VISIBLE);
                    holder.minimum.setText(mininum + "件起批");
                }

                int storageStatus = data.getStorageStatus();
                // Stock status 0 shows the sell-out image and 1 shows the reserve flag; any other
                // value hides both.
                if (storageStatus == 0) {
                    holder.sellOut.setVisibility(View.VISIBLE);
                    holder.reserveFlag.setVisibility(View.GONE);
                } else if (storageStatus == 1) {
                    holder.reserveFlag.setVisibility(View.VISIBLE);
                    holder.sellOut.setVisibility(View.GONE);
                } else {
                    holder.sellOut.setVisibility(View.GONE);
                    holder.reserveFlag.setVisibility(View.GONE);
                }
                // In WeiShang mode the VIP flag overrides the activity flag: "Y" shows it and any
                // other non-empty value hides it, while an empty value keeps the activity flag
                // chosen above. The mix image and minimum become INVISIBLE, which keeps their
                // space.
                if (MzdkApplicationLike.getInstance().isWeiShang()){
                    if (!TextUtils.isEmpty(data.IsVip())) {
                        if (data.IsVip().equals("Y")) {
                            holder.acitivityFlagView.setImageResource(R.drawable.daren_top);
                            holder.acitivityFlagView.setVisibility(View.VISIBLE);
                        } else {
                            holder.acitivityFlagView.setVisibility(View.GONE);
                        }
                    }
                    holder.mixImage.setVisibility(View.INVISIBLE);
                    holder.minimum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return resultList.size();
            }
        };

    }

    /**
     * Returns the title with a 20 dp indent on its first line only. The span covers the whole
     * title, and since drawLeadingMargin draws nothing, the indent is left blank.
     */
    public SpannableString setTagSpan(BaseGoodData data) {
        SpannableString spanStr = new SpannableString(data.getTitle());

        final int firstLinePaddingLeft = Utils.dp2px(20);
        spanStr.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
            @Override
            public int getLeadingMargin(boolean first) {
                return first ? firstLinePaddingLeft : 0;
            }
            @Override
            public int getLeadingMarginLineCount() {
                // A count of 1 applies the first-line margin to the first line only, and every
                // later line gets 0.
                return 1;
            }
            @Override
            public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                          int top, int baseline, int bottom, CharSequence text,
                                          int start, int end, boolean first, Layout layout) {
            }
        }, 0, spanStr.length(), 0);
        return spanStr;
    }

    /**
     * Caches the row's child views once per inflated row, so onBindViewHolder can reuse them
     * without repeated lookups.
     */
    private class  GiftViewHolder extends RecyclerView.ViewHolder{
        View item;
        ImageView image;
        ImageView mixImage;
        TextView title;
        TextView price;
        View mixLayout;
        ImageView acitivityFlagView;

        TextView minimum;

        ImageView sellOut;
        TextView reserveFlag;

        public GiftViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item_good);
            image = (ImageView) itemView.findViewById(R.id.item_good_image);
            title = (TextView) itemView.findViewById(R.id.item_good_title);
            price = (TextView) itemView.findViewById(R.id.item_good_price);
            mixImage = (ImageView) itemView.findViewById(R.id.item_good_mix_image);
            mixLayout = itemView.findViewById(R.id.item_mix_container);
            acitivityFlagView = (ImageView) itemView.findViewById(R.id.image_flag_activity);
            minimum = (TextView) itemView.findViewById(R.id.item_good_mininum);
            sellOut = (ImageView) itemView.findViewById(R.id.image_sell_out);
            reserveFlag = (TextView) itemView.findViewById(R.id.reserve_flag);;
        }
    }
}
