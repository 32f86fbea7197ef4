/*
 * Shows a refreshable list of reserve orders filtered by one of seven types. Types 0 to 3 query
 * the buyer's own orders and types 4 to 6 query platform orders, each with its own endpoint, title
 * and userType. The overrides supply the endpoint, the "status" parameter, the parsing of each
 * page and the views and adapter. Each row shows up to two SKUs and, for buyers, a pay button;
 * taps on the row or the button open the detail screen. prePay requests a deposit payment, and on
 * a successful callback gotoPay copies the response fields into the payment screen's intent.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.activity.ReserveDetailActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.ReserveModelItem;
import com.talrania.app.bean.ReserveSkuItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReserveListFragment extends BaseRefreshFragment {

    /**
     * 全部
     */
    public static final int TYPE_ME_ALL = 0;
    /**
     * 待订金
     */
    public static final int TYPE_ME_NOT_PAY = 1;
    /**
     * 已定金
     */
    public static final int TYPE_ME_PAID = 2;
    /**
     * 已取消
     */
    public static final int TYPE_ME_CANCELD = 3;

    /**
     * 待审核
     */
    public static final int TYPE_SELLER_NOT_AUDITED = 4;
    /**
     * 已审核
     */
    public static final int TYPE_SELLER_AUDITED = 5;

    /**
     * 尾款审核
     */
    public static final int TYPE_SELLER_END_PAY = 6;

    /**
     * Both views are looked up in onCreateView and handed to the base class through
     * getRefreshRecyclerView and getEmptyView.
     */
    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;
    /**
     * listAction, status, title and activityTitle are all filled only by setType.
     */
    private String listAction;
    private String status;
    private String title;
    private String activityTitle;
    /**
     * Both arrays are indexed by the TYPE_ constants, so their order must match 0 to 6. A type
     * outside that range throws in setType.
     */
    private final String[] titles = {"全部", "待付订金", "已付定金", "已取消", "订金待审", "订金已审", "尾款审核"};
    /**
     * Sent as the "status" request parameter and also returned by getPreferenceSub, so each type
     * keeps separate stored state.
     */
    private final String[] paramStatus = {"ALL", "DFDJ", "YFDJ", "CANCELED", "UNPAYED", "CHECKFINISH", "DWKSH"};
    /**
     * Created in onCreateView and attached by each view holder's constructor; a holder built
     * before onCreateView would get a null listener.
     */
    private View.OnClickListener btnListener;
    /**
     * Lets callback pick out the deposit payment reply among the responses also passed to
     * super.callback.
     */
    private static final int HTTP_TAG_PRE_PAY = 996;

    /**
     * 1 for buyer types 0 to 3 and 2 for platform types 4 to 6; passed to the detail screen and
     * used to show the pay button only to buyers.
     */
    private int userType;

    private void setType(int type) {
        title = titles[type];
        status = paramStatus[type];
        // Example: type 2 gives title "已付定金", status "YFDJ", the buyer endpoint and userType 1;
        // type 5 gives "CHECKFINISH", the platform endpoint and userType 2.
        if (type <= 3) {
            activityTitle ="我的订货单";
            listAction = "app/purchase/reserveOrder/batchIndex";
            userType = 1;
        } else {
            activityTitle ="订货订单";
            listAction = "app/platform/purchase/reserveOrder/batchIndex";
            userType = 2;
        }
    }

    public static ReserveListFragment create(int type) {
        ReserveListFragment fragment = new ReserveListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        // Fills the fields at once so getTitle works before onCreate; onCreate applies the same
        // type again from the arguments.
        fragment.setType(type);
        return fragment;
    }

    /** A fragment that the system recreates (default constructor) takes its type from the arguments. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the bundle has no "type" entry, getInt yields 0, which is TYPE_ME_ALL.
        setType(getArguments().getInt("type"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reserve_list, null);
        mRecyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.refresh);
        mEmpty = (EmptyView) rootView.findViewById(R.id.empty);
        // Shared by each row and its pay button; both carry the row's ReserveModelItem as tag from
        // onBindViewHolder, so both open the detail screen with the batch order number and
        // userType.
        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReserveModelItem orderData = (ReserveModelItem) view.getTag();
                String orderNum = orderData.reserveBatchOrderNum;
                Intent intent = new Intent(getActivity(), ReserveDetailActivity.class);
                intent.putExtra("reserveOrderNum", orderNum);
                intent.putExtra("reserveType" , userType);
                getActivity().startActivity(intent);
            }
        };
        return rootView;
    }

    private void prePay(ReserveModelItem orderData) {
        // Sends the batch order number as "orderNums"; the reply reaches callback under
        // HTTP_TAG_PRE_PAY.
        startProgressDialog();
        RequestParams param = new RequestParams();
        param.put("orderNums", orderData.reserveBatchOrderNum);
        HttpRequestManager.sendRequestTask("app/purchase/reserveOrder/batchOrderPayDepositV2", param, HTTP_TAG_PRE_PAY, this);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        // super runs first for every tag; for the deposit tag an error is shown as a toast,
        // otherwise the "model" object is passed on to open payment.
        super.callback(responseData, tag);
        if (tag == HTTP_TAG_PRE_PAY) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                gotoPay(responseData.getJsonResult().optBaseJSONObject("model"), tag);
            }
        }
    }

    private void gotoPay(BaseJSONObject jsonResult, int tag) {
        String payMoney = jsonResult.optString("payMoney");
        String orderNum = jsonResult.optString("orderNum");
        String orderId = jsonResult.optString("orderId");
        //去支付
        Intent intent = new Intent(getActivity(), PayPatternActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderId", orderId);
        intent.putExtra("source", "reserve");
        // putPayChannel returns the intent used from here on, so the result is reassigned before
        // more extras are added.
        intent = Utils.putPayChannel(intent, jsonResult.optBaseJSONArray("supportChannels"));
        // Records reserve payment as the origin under "activityFromClassName" in the shared cache
        // before the payment screen starts.
        DataCache.newInstance().put("activityFromClassName", "activityFromReservePay");
        //处理对公支付方式
        JSONObject companyAccountObject = jsonResult.optJSONObject("outLineAccount");
        if (companyAccountObject != null) {
            intent.putExtra("extraOutLineAccount", companyAccountObject.toString());
        }
        String clientAccountObject = jsonResult.optString("outlinePayResponseVO");
        if (clientAccountObject != null) {
            intent.putExtra("extraOutLineClientAccount", clientAccountObject.toString());
        }
        intent.putExtra("payInParamString",1);
        //处理快捷支付银行
        BaseJSONArray quickBankArray = jsonResult.optBaseJSONArray("quickBanks");

        // The quick bank list is added only when it has at least one entry.
        if (quickBankArray != null && quickBankArray.length() > 0) {
            intent.putExtra("extraQuickBank", quickBankArray.toString());
        }
        startActivity(intent);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    protected void initTitle() {
        getActivity().setTitle(activityTitle);
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return mRecyclerView;
    }

    private BaseRecyclerAdapter<ReserveModelItem, ReserveViewHolder> mRecyclerAdapter;

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // Built once and reused, so repeated calls return the same adapter and data source.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = new BaseRecyclerAdapter<ReserveModelItem, ReserveViewHolder>(getActivity()) {

                @Override
                public ReserveViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                    View itemView = mInflater.inflate(R.layout.reserve_list_item, null);
                    ReserveViewHolder viewHolder = new ReserveViewHolder(itemView);
                    return viewHolder;
                }

                @Override
                public void onBindViewHolder(ReserveViewHolder reserveViewHolder, int position) {
                    // Reads the item from the adapter's own data source by position.
                    ReserveModelItem data = mRecyclerAdapter.getDataSource().get(position);
                    reserveViewHolder.fillData(data);
                    // Tags both the row and the pay button with the same item, which btnListener
                    // reads back to find the order number.
                    reserveViewHolder.itemView.setTag(data);
                    reserveViewHolder.tailPayTv.setTag(data);
                }
            };
        }
        return mRecyclerAdapter;
    }

    @Override
    protected EmptyView getEmptyView() {
        return mEmpty;
    }

    @Override
    protected String getListAction() {
        return listAction;
    }

    @Override
    protected void initListRequestParams(RequestParams params) {
        params.put("status", status);
    }

    @Override
    protected List bindResultData(BaseJSONObject resultJSON) {
        // Each element of "model" becomes one ReserveModelItem, kept in order; an empty array
        // gives an empty list.
        List<ReserveModelItem> resultList = new ArrayList<ReserveModelItem>();
        BaseJSONArray model = resultJSON.optBaseJSONArray("model");
        int len = model.length();
        for (int i = 0; i < len; i++) {
            BaseJSONObject jsonObject = model.getJSONObject(i);
            ReserveModelItem modelItem = new ReserveModelItem(jsonObject);
            resultList.add(modelItem);
        }
        return resultList;
    }

    @Override
    protected String getPreferenceSub() {
        // Returns the status code alone, e.g. "DWKSH" for type 6, as the key suffix.
        return status;
    }

    /**
     * Binds one reserve order to a row with two fixed SKU slots; only the first two SKUs are
     * shown.
     */
    class ReserveViewHolder extends RecyclerView.ViewHolder {

        TextView orderId, orderTime, nameTv1, priceTv1, totalTv, numTv1, statusTv1, skuName1, nameTv2, priceTv2, numTv2, statusTv2, skuName2, tailPayTv;
        ImageView imageView1, imageView2;
        View skuLayout2;

        public ReserveViewHolder(View itemView) {
            super(itemView);
            orderId = (TextView) itemView.findViewById(R.id.reserve_order_id);
            orderTime = (TextView) itemView.findViewById(R.id.reserve_order_time);
            imageView1 = (ImageView) itemView.findViewById(R.id.reserve_image1);
            imageView2 = (ImageView) itemView.findViewById(R.id.reserve_image2);
            nameTv1 = (TextView) itemView.findViewById(R.id.reserve_title1);
            nameTv2 = (TextView) itemView.findViewById(R.id.reserve_title2);
            skuName1 = (TextView) itemView.findViewById(R.id.reserve_sku_name1);
            skuName2 = (TextView) itemView.findViewById(R.id.reserve_sku_name2);
            priceTv1 = (TextView) itemView.findViewById(R.id.reserve_price1);
            priceTv2 = (TextView) itemView.findViewById(R.id.reserve_price2);
            numTv1 = (TextView) itemView.findViewById(R.id.reserve_num1);
            numTv2 = (TextView) itemView.findViewById(R.id.reserve_num2);
            statusTv1 = (TextView) itemView.findViewById(R.id.reserve_status1);
            statusTv2 = (TextView) itemView.findViewById(R.id.reserve_status2);
            totalTv = (TextView) itemView.findViewById(R.id.reserve_total);
            skuLayout2 = itemView.findViewById(R.id.reserve_sku_layout2);
            tailPayTv = (TextView) itemView.findViewById(R.id.reserve_list_pay_tail);
            itemView.setOnClickListener(btnListener);
            tailPayTv.setOnClickListener(btnListener);
        }

        public void fillData(ReserveModelItem data) {
            orderId.setText(data.reserveBatchOrderNum);
            orderTime.setText(data.orderCreateTime);
            // The default suffix starts with a closing font tag and shows postage; postagePrice 10
            // gives "</font> (含运费<font color='#ef2635'>¥10</font>)".
            String yunfei = "</font> (含运费<font color='#ef2635'>¥" + data.postagePrice + "</font>)";
            //未预付运费时 , 运费改为到付
            if (data.isPrePay == 0)
                yunfei = "(到付，不含运费)";
            // Example: payPrice 100 with isPrePay 0 renders "总计: ¥100(到付，不含运费)" with the amount in
            // red.
            totalTv.setText(Html.fromHtml("<font color='#333333'>总计:</font> <font color='#ef2635'>¥" + data.payPrice + "</font>" + yunfei));
            // The first SKU always fills slot one, so each order needs at least one SKU.
            ReserveSkuItem skuData1 = data.getSkus().get(0);
            ImageLoaderUtil.displayImage(skuData1.itemPicUrl, imageView1, -1);
            nameTv1.setText(skuData1.title);
            skuName1.setText(skuData1.specification);
            priceTv1.setText("¥" + skuData1.payPrice);
            numTv1.setText(Html.fromHtml("<font color='#ef2635'>¥" + skuData1.price + "</font> x " + skuData1.skuCount));
            statusTv1.setText(skuData1.statusDescription);

            // The GONE branch matters because holders are recycled and could still show a previous
            // order's second SKU.
            if (data.getSkus().size() > 1) {
                skuLayout2.setVisibility(View.VISIBLE);
                ReserveSkuItem skuData2 = data.getSkus().get(1);
                ImageLoaderUtil.displayImage(skuData2.itemPicUrl, imageView2, -1);
                nameTv2.setText(skuData2.title);
                skuName2.setText(skuData2.specification);
                priceTv2.setText("¥" + skuData2.payPrice);
                numTv2.setText(Html.fromHtml("<font color='#ef2635'>¥" + skuData2.price + "</font> x " + skuData2.skuCount));
                statusTv2.setText(skuData2.statusDescription);
            } else {
                skuLayout2.setVisibility(View.GONE);
            }


            //待支付尾款
            if (data.isNeedPayTailMoney == 1 && userType == 1) {
                tailPayTv.setVisibility(View.VISIBLE);
                tailPayTv.setText("支付尾款");
            }
            //待付订金
            else if ("CHECKFINISH".equals(data.status) && userType == 1) {
                tailPayTv.setVisibility(View.VISIBLE);
                tailPayTv.setText("去付订金");
            }
            else {
                tailPayTv.setVisibility(View.GONE);
            }
        }
    }
}
