/*
 * Lets the member choose a payment channel for a recharge order and then starts the payment. The
 * channel list, amount and record number arrive as intent extras. The list marks the selected
 * channel, and the submit button posts the amount, channel and record number to
 * "app/memberAccount/recharge/doPay" under HTTP_TAG_PAY. A successful response's "model" is handed
 * to PayManager for Alipay or WeChat Pay. The activity registers with ExitApplication when created
 * and removes itself when destroyed.
 */
package com.talrania.app.activity.wechat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.AlipayData;
import com.talrania.app.pay.PayManager;
import com.talrania.app.pay.WeiXinData;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.PayPatternImageView;
import com.talrania.app.widget.PayPatternTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户充值订单
 */

public class MemberPayPatternActivity extends WxBaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys the caller uses to pass the channel list, the amount and the recharge
     * record number.
     */
    public static final String PAY_CHANNEL           = "payChnnel";
    public static final String PAY_MONEY             = "payMoney";
    public static final String PAY_RECORE_NUM        = "recordNum";
    /**
     * Request tag that callback uses to recognise the pay response.
     */
    public static final int    HTTP_TAG_PAY          = 101;
    private List<String> channelList = new ArrayList<String>();

    private ListView     listView;
    /**
     * Stays null until a row is tapped, and doPay sends no request while it is empty.
     */
    private String       selectChannel;
    private String       accountRecordNum;
    private Long         payMoney;
    private BaseAdapter  adapter;
    private TextView     payMoneyTv;
    private TextView     submitPayTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay_pattern);

        // Replaces the empty initial list with the channels passed in; the adapter reads this
        // field directly.
        channelList = getIntent().getStringArrayListExtra(PAY_CHANNEL);
        // Defaults to 0 when the extra is absent.
        payMoney = getIntent().getLongExtra(PAY_MONEY, 0);
        accountRecordNum = getIntent().getStringExtra(PAY_RECORE_NUM);

        payMoneyTv = (TextView) findViewById(R.id.member_pay_money);
        payMoneyTv.setText("¥" + Utils.formatMoney(payMoney));

        submitPayTv = (TextView) findViewById(R.id.member_pay_submit);
        submitPayTv.setText("确认支付 ¥" + Utils.formatMoney(payMoney));
        submitPayTv.setOnClickListener(this);

        initAdapter();
        listView = (ListView) findViewById(R.id.pay_pattern_listview);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    // Stores the channel string and redraws every row, so the row whose channel
                    // equals it shows the selected icon and the others show the normal one.
                    selectChannel = channelList.get(position);
                    adapter.notifyDataSetChanged();
                }
            }
        );
        // This registration is paired with removeActivity in onDestroy.
        ExitApplication.addActivity(this);
    }

    private class PatternViewHolder {
        PayPatternImageView  icon;
        PayPatternTextView   name;
        ImageView       check;
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return channelList.size();
            }

            @Override
            public Object getItem(final int position) {
                return channelList.get(position);
            }

            @Override
            public long getItemId(final int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                PatternViewHolder holder;
                // A row view is inflated only when none is recycled; its holder is kept in the
                // view tag so later binds skip findViewById.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_pay_pattern, null);
                    holder = new PatternViewHolder();
                    holder.icon = (PayPatternImageView) convertView.findViewById(R.id.channel_icon);
                    holder.name = (PayPatternTextView) convertView.findViewById(R.id.channel_name);
                    holder.check = (ImageView) convertView.findViewById(R.id.pay_pattern_check);
                    convertView.setTag(holder);
                } else {
                    holder = (PatternViewHolder) convertView.getTag();
                }

                String channel = channelList.get(position);
                holder.icon.bindImage(channel);
                holder.name.bindTextContent(channel, "");

                // Matching is by string equality, so if the list held the same channel twice, both
                // rows would show as checked.
                if (!TextUtils.isEmpty(selectChannel) && selectChannel.equals(channelList.get(position))) {
                    holder.check.setImageResource(R.drawable.pay_check_selected_new);
                } else {
                    holder.check.setImageResource(R.drawable.pay_check_normal_new);
                }

                return convertView;
            }
        };
    }

    @Override
    public void onClick(final View v) {
        // Only the submit button is handled; a click on any other view does nothing.
        switch(v.getId()) {
            case R.id.member_pay_submit:
                doPay();
                break;

        }
    }

    private void doPay() {
        // Shows a toast asking the user to choose a payment method.
        if (TextUtils.isEmpty(selectChannel)) {
            Utils.showToast("请选择支付方式");
            return;
        }
        // On an error response the callback stops this dialog; on success it is left running while
        // the payment SDK starts.
        startProgressDialog();

        RequestParams params = new RequestParams();
        // The amount is converted with Utils.convertToPent before sending, while the on-screen
        // text uses Utils.formatMoney on the same value.
        params.put("applyMoney", Utils.convertToPent(payMoney));
        params.put("channel", selectChannel);
        params.put("accountRecordNum", accountRecordNum);
        HttpRequestManager.sendRequestTask("app/memberAccount/recharge/doPay", params, HTTP_TAG_PAY, this);
    }

    @Override
    public void callback(final ResponseData data, final int tag) {
        super.callback(data, tag);
        if (this == null || this.isFinishing()) {
            return;
        }
        // Only HTTP_TAG_PAY is acted on; any other tag returns after super.callback.
        switch(tag) {
            case HTTP_TAG_PAY:
                if (data.isErrorCaught()) {
                    stopProgressDialog();
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindData(data.getJsonResult());
                }
                break;
        }
    }

    private void bindData(BaseJSONObject jsonResult) {
        // The payment parameters for the SDK sit under "model".
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");

        PayManager payManager = new PayManager(this);
        // Only the WeChat path stores the payment type, which its callback (WXPayEntryActivity)
        // reads once; channels other than ALIPAY and WXPAY launch nothing.
        if ("ALIPAY".equals(selectChannel)) {
            // Alipay is given the record number, an empty string, the amount as a decimal string,
            // and the model object.
            AlipayData alipayData = new AlipayData(accountRecordNum, "", String.valueOf(payMoney), jsonObject);
            payManager.doAliPay(alipayData);
        } else if ("WXPAY".equals(selectChannel)) {
            WeiXinData weiXinData = new WeiXinData(jsonObject);
            // The array holds the record number first and the amount second; it is cached under
            // "payRecharge", next to "payType" set to "recharge", before WeChat Pay is launched.
            String[] payData = {accountRecordNum, String.valueOf(payMoney)};
            DataCache.newInstance().put("payRecharge", payData);
            DataCache.newInstance().put("payType", "recharge");
            payManager.doWeixin(weiXinData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.removeActivity(this);
    }

}
