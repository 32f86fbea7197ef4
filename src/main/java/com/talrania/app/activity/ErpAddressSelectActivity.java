/*
 * Lists a user's purchase addresses and lets a tap assign one to an order's ERP record. onCreate
 * reads the order number, restores the address id last saved for that order from preferences, and
 * requests the list with tag 0; swipe-to-refresh repeats that request. A row tap posts the address
 * with tag 1 through modifyErpAddress. On success, callback stores the address id under the
 * order's key and closes the screen, so reopening it for the same order highlights that row.
 */
package com.talrania.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.AddressData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ErpAddressSelectActivity extends BaseActivity {
    /**
     * Prefix for the preference key; appending the order number gives one stored address id per
     * order.
     */
    private static final String ERP_ADDRESS_PREF = "ErpPref";
    /**
     * Intent extra naming the user whose addresses are listed; it is also used as the request
     * parameter name.
     */
    public static final String USER_ID = "userId";
    public static final String ORDER_NUM = "orderNum";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    /**
     * Resolved once in onCreate. Blue marks the saved address, while dark and gray color the two
     * lines of every other row.
     */
    private int darkColor, grayColor, blueColor;

    private String orderNum;
    /**
     * selectedAddressId is the id saved for this order and is read once at creation.
     * submitAddressId holds the tapped row's id until the save response arrives, because callback
     * receives no address.
     */
    private String selectedAddressId, submitAddressId;
    private List<AddressData> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erp_address);

        orderNum = getIntent().getStringExtra(ORDER_NUM);
        darkColor = ContextCompat.getColor(this, R.color.text_c4);
        grayColor = ContextCompat.getColor(this, R.color.text_c6);
        blueColor = Color.parseColor("#284799");

        selectedAddressId = PreferenceUtils.getString(ERP_ADDRESS_PREF + orderNum, "");

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.erp_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                requestAddressList();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.erp_recycler_view);
        final LayoutInflater inflater = LayoutInflater.from(this);
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.item_erp_address, parent, false);
                // The listener reads the AddressData that onBindViewHolder attaches as the view's
                // tag, so a recycled view submits the row it currently shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyErpAddress((AddressData) v.getTag());
                    }
                });
                return new ErpViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ErpViewHolder viewHolder = (ErpViewHolder) holder;
                AddressData  addressData = dataList.get(position);

                viewHolder.defaultIv.setVisibility(addressData.isDefault() ? View.VISIBLE : View.INVISIBLE);
                viewHolder.userInfoTv.setText("收货人： " + addressData.getReceiver() + "  " + addressData.getPhone());
                viewHolder.locationTv.setText(addressData.getProvince() + addressData.getCity() + addressData.getArea() + addressData.getStreet());
                viewHolder.itemView.setTag(addressData);
                // Highlight the address previously submitted for this order
                if (!TextUtils.isEmpty(selectedAddressId) && selectedAddressId.equals(addressData.getId())) {
                    viewHolder.userInfoTv.setTextColor(blueColor);
                    viewHolder.locationTv.setTextColor(blueColor);
                } else {
                    // Both branches set colors because holders are reused; without this branch a
                    // recycled view could keep the blue highlight.
                    viewHolder.userInfoTv.setTextColor(darkColor);
                    viewHolder.locationTv.setTextColor(grayColor);
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, -1));
        requestAddressList();
    }

    private void modifyErpAddress(AddressData addressData){
        startProgressDialog();

        RequestParams rp = new RequestParams();
        rp.put("receiver", addressData.getReceiver());
        // Province, city and area are joined with semicolons into one field, and street is sent
        // separately.
        rp.put("address", addressData.getProvince() + ";" + addressData.getCity() + ";" + addressData.getArea());
        rp.put("street", addressData.getStreet());
        rp.put("phone", addressData.getPhone());
        rp.put("orderNum", orderNum);

        submitAddressId = addressData.getId();
        HttpRequestManager.sendRequestTask("app/platform/purchase/address/save4Erp", rp, 1, this);
    }

    private void requestAddressList(){
        RequestParams rp = new RequestParams();
        rp.put(USER_ID, getIntent().getStringExtra(USER_ID));
        HttpRequestManager.sendRequestTask("app/platform/purchase/address/list", rp, 0, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        if(this ==null || this.isFinishing()){
            return;
        }

        if (tag == 0){
            // Stops the swipe spinner on both success and error.
            swipeRefreshLayout.setRefreshing(false);
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                BaseJSONArray jsonArray = data.getJsonResult().optBaseJSONArray("model");
                // The list is replaced only when the response has a model array; otherwise the
                // rows already shown stay.
                if (jsonArray != null) {
                    dataList.clear();
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        BaseJSONObject itemObj = jsonArray.getJSONObject(i);
                        AddressData addressData = new AddressData(itemObj);
                        dataList.add(addressData);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        } else if (tag == 1) {
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                // When success is false, nothing is shown and the screen stays open.
                boolean success = data.getJsonResult().optBoolean("success");
                if(success) {
                    Utils.showToast("ERP地址修改成功");
                    // Saved only after the server confirms, so the highlight reflects the last
                    // accepted address rather than the last tap.
                    PreferenceUtils.saveString(ERP_ADDRESS_PREF + orderNum, submitAddressId);
                    adapter.notifyDataSetChanged();
                    finish();
                }
            }
        }
    }

    class ErpViewHolder extends RecyclerView.ViewHolder {
        TextView userInfoTv, locationTv;
        ImageView defaultIv;

        public ErpViewHolder(View itemView) {
            super(itemView);
            userInfoTv = (TextView) itemView.findViewById(R.id.erp_user_info);
            locationTv = (TextView) itemView.findViewById(R.id.erp_addr_location);
            defaultIv = (ImageView) itemView.findViewById(R.id.erp_addr_default);
        }
    }
}
