/*
 * Shows the payment channels that the launching intent turns on, keeps one of them selected, and
 * starts a payment for the chosen channel. Selection lives in payMethodIndex and lastCheck. The
 * index holds either a position in quickBankList (0 or more) or one of the negative PAY_* channel
 * constants, and lastCheck is the one check view shown as selected. On submit, payMoney maps the
 * channel to a transaction id and asks KtNetToJava for a pay order. The result comes back through
 * bindPayResponseData or callback, and gotoPay or dopay then hands it to the matching SDK or
 * result screen. For the union Alipay and union WeChat channels, isCheckouPayState is set before
 * leaving the app. The next onResume then re-queries the order, and bindPayResponseData reads ids
 * above 8 as order-detail answers.
 */
package com.talrania.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.ralrirex.PayTool;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.InputBankNumberActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.OrderSkuBean;
import com.talrania.app.bean.OrdersDetailBean;
import com.talrania.app.bean.Parcel;
import com.talrania.app.bean.QuickBankItem;
import com.talrania.app.bean.ResponseModel;
import com.talrania.app.bean.req.PayReq;
import com.talrania.app.category.CodePayResultActivity;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.ResponseData;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.order.OfflinePayResultActivity;
import com.talrania.app.order.PayResultActivity;
import com.talrania.app.pop.StringListPopup;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.http.exception.ApiException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Implements IKtNetToJava so that each KtNetToJava request reports back through onFinish, reqError
 * or bindPayResponseData, carrying the transaction id it was started with.
 */
public class PayPatternActivity extends BaseActivity implements View.OnClickListener, IKtNetToJava {
    /**
     * Intent extra keys, each a boolean that shows or hides one channel row; onCreate reads them
     * with its own defaults (Alipay and LianLian quick pay on, the rest off).
     */
    public static final String
            EXTRA_LLPAY_ENABLE = "extraLLEnable",
            EXTRA_WECHATPAY_ENABLE = "extraWechatEnable",
            EXTRA_ALIPAY_ENABLE = "extraAlipayEnable",
            EXTRA_UN_ALIPAY_ENABLE = "extraUNAlipayEnable",
            EXTRA_UN_WECHATPAY_ENABLE = "extraUNWechatEnable",
            EXTRA_OFFLINE_ENABLE = "extraOfflineEnable",
            EXTRA_WALLET_ENABLE = "extraWalletEnable",
            EXTRA_CAILIAN_ENABLE = "extraCailianPayEnable";

    /**
     * Compared with the ret_code field of the LianLian result that the handler from createHandler
     * receives.
     */
    public static final String RET_CODE_SUCCESS = "0000", RET_CODE_PROCESS = "2008";
    /**
     * Serves two roles: the transaction id of the direct Alipay channel in payMoney and gotoPay,
     * and the Message.what that gotoLLPay asks MobileSecurePayer to post to mHandler.
     */
    public static final int RQF_PAY = 1;
    public static final String PAY_IN_PARAM_STR = "payInParamString";

    /**
     * PAY_NORMAL through PAY_VIP_CODE (0 to 4) are payForm values, read from PAY_IN_PARAM_STR. The
     * negative constants are payMethodIndex values for whole channels, so they can never collide
     * with a quick bank position, which is always 0 or more. PAY_VIP_CODE (4) is also reused as
     * the offline transaction id in payMoney.
     */
    private static final int PAY_NORMAL = 0;
    public static final int PAY_VIP_CODE = 4;
    public static final int PAY_RESERVE_PRE = 1;
    public static final int PAY_RESERVE_TAIL = 2;
    public static final int PAY_VIP = 3;
    public static final int PAY_WALLET = -6;
    private static final int PAY_UNION = -1;
    public static final int PAY_CAILIAN = -7;
    private static final int PAY_ALIPAY = -2;
    private static final int PAY_WECHAT = -3;
    private static final int PAY_INVALID = -4;
    public static final int PAY_OFFLINE = -5;

    /**
     * Order data copied from intent extras in onCreate. mPayMoney is always parsed with
     * Double.parseDouble, and mBalance is parsed when the wallet is enabled, so those extras must
     * hold numeric text.
     */
    private String mOrderNum;
    private String mOrderId;
    private String mSource;
    private String mPayMoney;
    private String mGoodsPrice;
    private String mFreight;
    private String mBalance;
    private String mTransactionFees;


    private EditText mClientName, mAccount, mMoney;
    private View unionPayLayout, scrollView, bottomLayout, bottomLine;
    private LinearLayout offlineLayout, quickBankLayout;

    /**
     * Check marks of the fixed channel rows; onClick keeps exactly one check selected by switching
     * lastCheck.
     */
    private View walletPayCheck, unionPayCheck, alipayCheck, wechatPayCheck, offlinePayCheck, cailianPayCheck, tuijianView;
    private TextView truijianViewWallet, tvPriceInfo;
    /**
     * The check view currently shown as selected. Every selection change deselects it and stores
     * the new one, so it must be non-null before the first onClick; onCreate starts it at
     * unionPayCheck.
     */
    private View lastCheck;
    /**
     * Parsed from the extraOutLineClientAccount extra; it stays null when that extra is empty, and
     * the offline_select click then does nothing.
     */
    private List<ClientAccount> clientAccounts;

    /**
     * True when paying the tail of a reserve order; for reserve orders bindPayResponseData then
     * checks the tail pay time instead of the deposit pay time.
     */
    private Boolean isReserveOrderTail = false;
    private String orderType = "normal";  // 普通模式
    private int payForm = PAY_NORMAL;    // 普通模式
    private Handler mHandler;
    /**
     * Either a quickBankList position or a negative PAY_* channel constant; PAY_INVALID means
     * nothing has been chosen, and gotoPayAction then shows a toast.
     */
    private int payMethodIndex = PAY_INVALID;
    private String sampleId;
    /**
     * Positions match the Integer tag set on each bank row in initQuickBanks, so a tag can index
     * this list directly.
     */
    private List<QuickBankItem> quickBankList = new ArrayList<>();
    /**
     * Bank name and type of the quick-pay card being charged, set in payMoney and passed to the
     * result screen on LianLian success.
     */
    private String payingBankType;

    private boolean wechatPayEnable = false;
    private boolean alipayEnable = true;
    private boolean unWechatPayEnable = false;
    private boolean unAlipayEnable = true;
    private boolean llPayEnable = true;
    private boolean offlineEnable = false;

    private boolean walletEnable = false;

    private boolean cailianPay = false;

    /**
     * Height of the scroll view at its first layout. When the view later measures shorter, the
     * bottom bar is hidden.
     */
    private int scrollNormalHeight = 0;
    //标记下是否从支付页面跳转
    private int isCheckouPayState = 0;

    /**
     * Channel name chosen by the latest payMoney call; the openId answer for id -1 uses it to send
     * the follow-up pay request.
     */
    private String mChannel = "" ;
    private String wxOpenId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below reads intent extras and wires the rows; the channel blocks further down
        // depend on lastCheck and payMethodIndex already being set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pattern);
        sampleId = getIntent().getStringExtra("sampleId");
        mClientName = (EditText) findViewById(R.id.pay_pattern_client_name);
        mAccount = (EditText) findViewById(R.id.pay_pattern_account);
        mMoney = (EditText) findViewById(R.id.pay_pattern_offline_money);
        walletPayCheck = findViewById(R.id.pay_pattern_wallet_check);
        unionPayCheck = findViewById(R.id.pay_pattern_unionpay_check);
        alipayCheck = findViewById(R.id.pay_pattern_alipay_check);
        wechatPayCheck = findViewById(R.id.pay_pattern_weixin_check);
        offlinePayCheck = findViewById(R.id.pay_pattern_offline_check);
        cailianPayCheck = findViewById(R.id.pay_pattern_cailian_check);
        unionPayLayout = findViewById(R.id.pay_pattern_unionpay);
        offlineLayout = (LinearLayout) findViewById(R.id.offline_layout);
        quickBankLayout = (LinearLayout) findViewById(R.id.quickbank_layout);
        tuijianView = findViewById(R.id.pay_tuijian);
        truijianViewWallet = findViewById(R.id.pay_wallet_tuijian);
        tvPriceInfo = findViewById(R.id.tv_price_info);

        // Union pay is the initial selection, so lastCheck is non-null before any of the channel
        // blocks below call onClick.
        unionPayCheck.setSelected(true);
        lastCheck = unionPayCheck;
        Utils.setCostPoint(mMoney);
        findViewById(R.id.pay_pattern_wallet).setOnClickListener(this);
        findViewById(R.id.pay_pattern_alipay).setOnClickListener(this);
        findViewById(R.id.pay_pattern_weixin).setOnClickListener(this);
        findViewById(R.id.pay_pattern_offline).setOnClickListener(this);
        findViewById(R.id.offline_select).setOnClickListener(this);
        findViewById(R.id.pay_pattern_summit).setOnClickListener(this);
        findViewById(R.id.pay_pattern_cailian).setOnClickListener(this);
        unionPayLayout.setOnClickListener(this);
        // A missing or non-numeric payMoney extra makes the parseDouble calls below throw, so
        // onCreate cannot finish without it.
        mPayMoney = getIntent().getStringExtra("payMoney");
        mOrderNum = getIntent().getStringExtra("orderNum");
        mOrderId = getIntent().getStringExtra("orderId");
        XLog.e("kkkkkkkkkkkkkkkkkkk", "payPAttern  mOrderId" + mOrderId);

        mGoodsPrice = getIntent().getStringExtra("itemPrice");
        mFreight = getIntent().getStringExtra("freight");
        mTransactionFees = getIntent().getStringExtra("transactionFees");
        mSource = getIntent().getStringExtra("source");
        mBalance = getIntent().getStringExtra("walletBalance");
        isReserveOrderTail = getIntent().getBooleanExtra("isReserveOrderTail", false);
        // orderType stays "normal" unless the order_type extra is present; any other value takes
        // the reserve-order paths in bindPayResponseData.
        if (getIntent().hasExtra("order_type")) orderType = getIntent().getStringExtra("order_type");

        ImageView walletImage = (ImageView) findViewById(R.id.wallet_img);
        TextView walletTitle = (TextView) findViewById(R.id.pay_wallet_balance);
        walletTitle.setText("钱包支付（剩余:¥" + mBalance + "）");

        TextView moneyText = (TextView) findViewById(R.id.pay_pattern_money);
        TextView summitText = (TextView) findViewById(R.id.pay_pattern_summit);
        // The shown amount and the submit button text both come from the same parsed mPayMoney.
        moneyText.setText(StringUtils.formatPrice(Double.parseDouble(mPayMoney)));
        summitText.setText("确认支付" + StringUtils.formatPrice(Double.parseDouble(mPayMoney)));

        // payForm picks the VIP fields and the result screen for wallet and LianLian success; the
        // default is the normal order form.
        payForm = getIntent().getIntExtra(PAY_IN_PARAM_STR, PAY_NORMAL);
        // Cleared on entry, so onResume finishes this screen only if the flag is saved as true
        // after this point.
        PreferenceUtils.saveBoolean("needClosePayPatterActivity", false);
        // Receives LianLian SDK results posted by MobileSecurePayer (see gotoLLPay).
        mHandler = createHandler();

        llPayEnable = getIntent().getBooleanExtra(EXTRA_LLPAY_ENABLE, true);
        wechatPayEnable = getIntent().getBooleanExtra(EXTRA_WECHATPAY_ENABLE, false);
        alipayEnable = getIntent().getBooleanExtra(EXTRA_ALIPAY_ENABLE, true);
        unWechatPayEnable = getIntent().getBooleanExtra(EXTRA_UN_WECHATPAY_ENABLE, false);
        unAlipayEnable = getIntent().getBooleanExtra(EXTRA_UN_ALIPAY_ENABLE, true);
        offlineEnable = getIntent().getBooleanExtra(EXTRA_OFFLINE_ENABLE, false);
        walletEnable = getIntent().getBooleanExtra(EXTRA_WALLET_ENABLE, false);
        cailianPay = getIntent().getBooleanExtra(EXTRA_CAILIAN_ENABLE, false);
        // The price breakdown shows only for normal orders that came with an item price. The fee
        // part is left out when the fee is null, "0" or "0.00"; "0.0", for example, does not match
        // and is shown.
        if (orderType.equals("normal") && mGoodsPrice != null) {
            tvPriceInfo.setVisibility(View.VISIBLE);
            String info = "";
            if (mTransactionFees==null||mTransactionFees.equals("0")||mTransactionFees.equals("0.00")) {
                info = "含商品金额 ￥" + mGoodsPrice + "  运费￥" + mFreight;
            } else {
                info = "含商品金额 ￥" + mGoodsPrice + "  运费￥" + mFreight + " 交易手续费￥" + mTransactionFees;
            }
            tvPriceInfo.setText(info);
        } else {
            tvPriceInfo.setVisibility(View.GONE);
        }

        // The enabled blocks below each route through onClick. A later block's selection replaces
        // an earlier one, so among the enabled channels the wallet block wins when the balance
        // covers the amount, then union/quick bank, Alipay, WeChat, CaiLian and offline.
        if (!offlineEnable) {
            // With offline pay off, its row and divider are hidden and the offline form is never
            // shown.
            findViewById(R.id.pay_pattern_offline).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_offline_line).setVisibility(View.GONE);
        } else {
            // Fills the company account panel first, then pre-fills the payer fields from saved
            // client accounts, and only then selects the offline row.
            String accountInfoStr = getIntent().getStringExtra("extraOutLineAccount");
            if (!TextUtils.isEmpty(accountInfoStr)) {
                initCompanyAccount(accountInfoStr);
            }
            String clientAccountjson = getIntent().getStringExtra("extraOutLineClientAccount");
            if (!TextUtils.isEmpty(clientAccountjson))
                initClientAccount(clientAccountjson);
            onClick(findViewById(R.id.pay_pattern_offline));
        }
        if (!cailianPay) {
            // CaiLian is hidden or selected like the other channels; a later enabled block will
            // override this selection.
            findViewById(R.id.pay_pattern_cailian_line).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_cailian).setVisibility(View.GONE);
        } else {
            onClick(findViewById(R.id.pay_pattern_cailian));
        }

        // The WeChat row stays visible if either direct or union WeChat is on; gotoPayAction
        // prefers the union flavour when unWechatPayEnable is true.
        if (!wechatPayEnable && !unWechatPayEnable) {
            findViewById(R.id.pay_pattern_weixin).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_wallet_line).setVisibility(View.GONE);
        } else {
            onClick(findViewById(R.id.pay_pattern_weixin));
        }

        // The same rule holds for Alipay: the row shows when either flavour is on, and union
        // Alipay wins at submit time.
        if (!alipayEnable && !unAlipayEnable) {
            findViewById(R.id.pay_pattern_alipay).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_alipay_line).setVisibility(View.GONE);
        } else {
            onClick(findViewById(R.id.pay_pattern_alipay));
        }

        if (!llPayEnable) {
            unionPayLayout.setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_unionpay_line).setVisibility(View.GONE);
        } else {
            // Quick bank rows are built from the extraQuickBank JSON array.
            String quickBanksJson = getIntent().getStringExtra("extraQuickBank");
            // Reset before initQuickBanks, which moves the index to 0 (the first bank) when the list
            // is not empty. onClick for the union row acts only when the index is not already
            // PAY_UNION, so it is left PAY_UNION only while the union check is still the one shown.
            payMethodIndex = lastCheck == unionPayCheck ? PAY_UNION : PAY_INVALID;
            if (!TextUtils.isEmpty(quickBanksJson))
                initQuickBanks(quickBanksJson);
            onClick(findViewById(R.id.pay_pattern_unionpay));
        }

        if (!walletEnable) {
            findViewById(R.id.pay_pattern_wallet).setVisibility(View.GONE);
        } else {
            // Example: a balance of 50.00 against a payment of 80.00 greys the wallet row, makes
            // it unclickable and leaves the earlier selection in place. Equal amounts count as
            // enough.
            if (Double.parseDouble(mBalance) < Double.parseDouble(mPayMoney)) {
                findViewById(R.id.pay_pattern_wallet).setClickable(false);
                walletImage.setImageResource(R.drawable.icon_wallet_gray);
                walletTitle.setTextColor(getResources().getColor(R.color.text_c10));
                truijianViewWallet.setBackgroundResource(R.drawable.gray_conner_small_radius);
            } else {
                findViewById(R.id.pay_pattern_wallet).setClickable(true);
                // The index is set before onClick, so onClick's guard skips its own work; the
                // selection is switched by hand here instead.
                payMethodIndex = PAY_WALLET;
                lastCheck.setSelected(false);
                walletPayCheck.setSelected(true);
                lastCheck = walletPayCheck;
                onClick(findViewById(R.id.pay_pattern_wallet));
            }
        }

        scrollView = findViewById(R.id.pay_scroll);
        bottomLayout = findViewById(R.id.pay_bottom);
        bottomLine = findViewById(R.id.pay_bottom_line);

        // Watches every layout pass; the first one records the normal height, and later shorter
        // heights hide the bottom bar and line until the full height returns.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (scrollNormalHeight == 0) {
                    scrollNormalHeight = scrollView.getHeight();
                }
                if (scrollView.getHeight() < scrollNormalHeight) {
                    bottomLayout.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onFinish(int transationId) {
        // Called when a KtNetToJava request ends, closing the dialog opened in payMoney.
        stopProgressDialog();
    }

    @Override
    public void reqError(Object object, int transationId) {
        // Error code 5001 is treated as nothing left to pay: the paid result screen opens labelled
        // as WeChat, and this screen closes. Other API errors show their message, and anything
        // else shows a network error.
        stopProgressDialog();
        if(object instanceof ApiException){
            ApiException exception= (ApiException) object;
            if (exception.getCode()==5001){
                gotoPayNoNeed("weiXin");
                finish();
            }else {
                Utils.showToast(exception.getMsg());
            }
        }else {
            Utils.showToast("网络异常");
        }
    }

    @Override
    public void bindPayResponseData(Object obj, int transationId) {
        if(transationId>8){
            OrdersDetailBean ordersDetailBean=(OrdersDetailBean)obj;
            if(orderType.equals("normal")){
                // A normal order counts as paid only when orderPayTime is non-empty.
                if(ordersDetailBean.getOrderPayTime()!=null&&ordersDetailBean.getOrderPayTime().length()>0){
                    goToFinish(transationId);
                }else {
                    Utils.showToast("支付失败！");
                }
            }else {
                if(isReserveOrderTail){
                    // With one parcel holding one SKU, that SKU is checked directly. Otherwise,
                    // the SKU whose purchaseSubOrderNum equals mOrderNum is found and checked, and
                    // the method returns; no match shows "unknown error".
                    if (ordersDetailBean.getParcel().size()==1&&ordersDetailBean.getParcel().get(0).getSkus().size()==1){
                        OrderSkuBean skuBean=ordersDetailBean.getParcel().get(0).getSkus().get(0);
                        if(skuBean.getTailMoneyPayTime()!=null&&skuBean.getTailMoneyPayTime().length()>0){
                            goToFinish(transationId);
                        }else {
                            Utils.showToast("支付失败！");
                        }
                    }else {
                        for(Parcel parcel:ordersDetailBean.getParcel()){
                            for(OrderSkuBean skuBean:parcel.getSkus()){
                                if(skuBean.getPurchaseSubOrderNum().equals(mOrderNum)){
                                    if(skuBean.getTailMoneyPayTime()!=null&&skuBean.getTailMoneyPayTime().length()>0){
                                        goToFinish(transationId);
                                    }else {
                                        Utils.showToast("支付失败！");
                                    }
                                    return;
                                }
                            }
                        }
                        Utils.showToast("未知异常！");
                    }
                }else {
                    // A deposit payment is judged only by the first SKU of the first parcel.
                    OrderSkuBean skuBean=ordersDetailBean.getParcel().get(0).getSkus().get(0);
                    if(skuBean.getDepositMoneyPayTime()!=null&&skuBean.getDepositMoneyPayTime().length()>0){
                        goToFinish(transationId);
                    }else {
                        Utils.showToast("支付失败！");
                    }
                }
            }
        }else {
            try {
                if(transationId==-1){
                    // Second step of union WeChat: with the openId stored, the pay order is
                    // requested under id 8, using the channel and amount from the earlier payMoney
                    // call.
                    wxOpenId = (String) obj;
                    KtNetToJava.Companion.getApplePay(mOrderNum,mChannel,mPayMoney,"ORDER", "", "",orderType,isReserveOrderTail,PayPatternActivity.this,8);
                }else {
                    JSONObject resultObj = (JSONObject) obj;
                    // Converted from fastjson to BaseJSONObject, so gotoPay reads it the same way
                    // as results from callback.
                    BaseJSONObject result = new BaseJSONObject(resultObj.toJSONString());
                    gotoPay(result, transationId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    private void goToFinish(int transationId){
        Intent finishIntent = new Intent(this, PayResultActivity.class);
        // Id 9 (the union Alipay check) labels the channel as Alipay; every other id, in practice
        // 10, labels it as WeChat.
        finishIntent.putExtra("payChannel", transationId == 9 ? "'alipay" : "weiXin");
        finishIntent.putExtra("orderNum", mOrderNum);
        finishIntent.putExtra("orderId", mOrderId);
        finishIntent.putExtra("payMoney", mPayMoney);
        finishIntent.putExtra("order_type",orderType);
        finishIntent.putExtra("isReserveOrderTail",isReserveOrderTail);
        finishIntent.putExtra("payResult", true);
        startActivity(finishIntent);
        finish();
    }

    private void initClientAccount(String json) {
        // The first saved account pre-fills the payer name and account fields, with the cursor
        // placed at the end of each. The history picker button shows only when at least one
        // account was parsed.
        clientAccounts = JSON.parseArray(json, ClientAccount.class);
        if (clientAccounts != null && clientAccounts.size() > 0) {
            ClientAccount info = clientAccounts.get(0);
            mClientName.setText(info.getPayBanks());
            mClientName.setSelection(info.getPayBanks().length());
            mAccount.setText(info.getBanksNum());
            mAccount.setSelection(info.getBanksNum().length());
            findViewById(R.id.offline_select).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.offline_select).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the company transfer account panel from a JSON object; invalid JSON leaves the three
     * views as they were.
     */
    private void initCompanyAccount(String accountInfo) {
        TextView companyNameTextView = (TextView) findViewById(R.id.company_account_name);
        TextView accountTextView = (TextView) findViewById(R.id.company_account_num);
        TextView bankTextView = (TextView) findViewById(R.id.bank_name);
        try {
            BaseJSONObject json = new BaseJSONObject(accountInfo);
            String accountName = json.optString("accountName");
            String accountNum = json.optString("accountNum");
            String openingBank = json.optString("openingBank");
            companyNameTextView.setText("" + accountName);
            accountTextView.setText(accountNum);
            bankTextView.setText(openingBank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one row per bank in the JSON array, tags it with its list position and selects the
     * first one, which sets payMethodIndex to 0. If parsing fails partway, the rows already added
     * stay, and the recommend badge stays visible.
     */
    private void initQuickBanks(String bankJson) {
        try {
            LayoutInflater factory = LayoutInflater.from(this);
            BaseJSONArray jsonArray = new BaseJSONArray(bankJson);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                BaseJSONObject bankjs = jsonArray.getJSONObject(i);
                QuickBankItem bankItem = new QuickBankItem(bankjs);
                quickBankList.add(bankItem);
                View bankView = factory.inflate(R.layout.pay_bank_item, null);
                View root = bankView.findViewById(R.id.pay_pattern_bank_item);
                root.setTag(Integer.valueOf(i));
                root.setOnClickListener(this);
                ImageView iconView = (ImageView) bankView.findViewById(R.id.bank_item_icon);
                TextView titleView = (TextView) bankView.findViewById(R.id.bank_item_title);
                TextView restraintView = (TextView) bankView.findViewById(R.id.bank_item_restraint);
                ImageView checkView = (ImageView) bankView.findViewById(R.id.bank_item_check);
                ImageLoaderUtil.displayImage(bankItem.src, iconView, -1);
                titleView.setText(bankItem.name + bankItem.type + "(" + bankItem.number + ")");
                // Banks with a positive daily limit show their single and daily limits; the rest
                // show a plain quick-pay label.
                if (bankItem.dayAmt > 0) {
                    restraintView.setText("单笔最高限额" + bankItem.singleAmt + "，单日限额" + bankItem.dayAmt);
                } else {
                    restraintView.setText("快捷支付");
                }
                if (i == 0) {
                    payMethodIndex = 0;
                    lastCheck.setSelected(false);
                    checkView.setSelected(true);
                    lastCheck = checkView;
                }
                quickBankLayout.addView(bankView);
            }
            tuijianView.setVisibility(View.INVISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_pattern_wallet:
                if (payMethodIndex != PAY_WALLET) {
                    payMethodIndex = PAY_WALLET;
                    walletPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = walletPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_unionpay:
                if (payMethodIndex != PAY_UNION) {
                    payMethodIndex = PAY_UNION;
                    unionPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = unionPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_bank_item:
                // The tag is the quickBankList position set in initQuickBanks, so it becomes
                // payMethodIndex directly.
                int index = Integer.parseInt(view.getTag().toString());
                if (payMethodIndex != index) {
                    payMethodIndex = index;
                    View view1 = view.findViewById(R.id.bank_item_check);
                    view1.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = view1;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_alipay:
                if (payMethodIndex != PAY_ALIPAY) {
                    payMethodIndex = PAY_ALIPAY;
                    alipayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = alipayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_weixin:
                if (payMethodIndex != PAY_WECHAT) {
                    payMethodIndex = PAY_WECHAT;
                    wechatPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = wechatPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_cailian:
                if (payMethodIndex != PAY_CAILIAN) {
                    payMethodIndex = PAY_CAILIAN;
                    cailianPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = cailianPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_offline:
                if (payMethodIndex != PAY_OFFLINE) {
                    payMethodIndex = PAY_OFFLINE;
                    offlinePayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = offlinePayCheck;
                    offlineLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.pay_pattern_summit:
                gotoPayAction();
                break;
            case R.id.offline_select:
                // Opens the saved account picker only when client accounts were parsed in
                // onCreate.
                if (clientAccounts != null) {
                    offlineHistorySelectDialog();
                }
                break;
        }
    }

    /**
     * Built once on first use, then reused for later openings.
     */
    StringListPopup offlineSelectPop;

    private void offlineHistorySelectDialog() {
        if (offlineSelectPop == null) {
            List<String> accountNameList = new ArrayList<>();
            for (ClientAccount account : clientAccounts) {
                String accountNumber = account.getBanksNum();
                // Labels show only the last four digits. Example: "6222020012345678" becomes
                // "(尾号5678)", while a number of four digits or fewer is shown whole.
                int startNum = accountNumber.length() > 4 ? accountNumber.length() - 4 : 0;
                String info = account.getPayBanks() + "(尾号" + accountNumber.substring(startNum) + ")";
                accountNameList.add(info);
            }
            offlineSelectPop = new StringListPopup(this, accountNameList);
            // Restores full window brightness when the picker closes, undoing the 0.3 dimming
            // applied before it is shown.
            offlineSelectPop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            });

            offlineSelectPop.onItemClick(option -> {
                offlineSelectPop.dismiss();
                // The option tag is cast to an int and used as an index into clientAccounts to
                // fill both payer fields.
                int index = (int) option.getTag();
                mClientName.setText(clientAccounts.get(index).getPayBanks());
                mAccount.setText(clientAccounts.get(index).getBanksNum());
            });
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        offlineSelectPop.showAtLocation(offlineLayout, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Maps the selection to a payment type. Negative constants pick their channel (Alipay and
     * WeChat use their union flavour when enabled), and union pay opens card entry without a
     * server request. Any index of 0 or more falls to the last branch and pays by LianLian with
     * that quick bank.
     */
    private void gotoPayAction() {
        if (payMethodIndex == PAY_INVALID) {
            Utils.showToast("请选择支付方式");
        } else if (payMethodIndex == PAY_ALIPAY) {
            if(unAlipayEnable){
                payMoney(Type.UNALIPAY);
            }else {
                payMoney(Type.ALIPAY);
            }
        } else if (payMethodIndex == PAY_WECHAT) {
            if(unWechatPayEnable){
                payMoney(Type.UNWEIXIN);
            }else {
                payMoney(Type.WEIXIN);
            }
        } else if (payMethodIndex == PAY_UNION) {
            Intent intent = new Intent(PayPatternActivity.this, InputBankNumberActivity.class);
            intent.putExtra("payMoney", mPayMoney);
            intent.putExtra("orderNum", mOrderNum);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("payForm", payForm);
            startActivity(intent);

        } else if (payMethodIndex == PAY_OFFLINE) {
            payMoney(Type.OFFLINE);
        } else if (payMethodIndex == PAY_WALLET) {
            payMoney(Type.WALLET);
        } else if (payMethodIndex == PAY_CAILIAN) {
            payMoney(Type.CAILIAN);
        } else {
            payMoney(Type.LIANLIAN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isCheckouPayState!=0){
            int findMark = mOrderNum.indexOf("-");
            String newOrderNum = mOrderNum;
            if(findMark >0){
                newOrderNum = newOrderNum.substring(0,findMark);
            }
            KtNetToJava.Companion.getOrderDetail(newOrderNum,this,isCheckouPayState);
            isCheckouPayState =0;
        }else {
            // Without a pending check, a saved needClosePayPatterActivity flag closes this screen
            // and is cleared, so it fires only once.
            boolean needClosePayPatterActivity = PreferenceUtils.getBoolean("needClosePayPatterActivity", false);
            if(needClosePayPatterActivity){
                PreferenceUtils.saveBoolean("needClosePayPatterActivity",false);
                finish();
            }
        }
    }

    /**
     * Offline input is checked before the progress dialog opens, so a failed check leaves no
     * dialog. The chosen type sets mChannel and a transaction id: offline 4, Alipay 1, WeChat 2,
     * LianLian 3, wallet 5, CaiLian 6, union Alipay 7 and union WeChat 8. That id decides later
     * how gotoPay handles the answer.
     */
    private void payMoney(Type type) {
        final String clientName = mClientName.getText().toString();
        final String account = mAccount.getText().toString();
        final String offlineMoney = mMoney.getText().toString();

        if (type == Type.OFFLINE && !checkOfflineParamEmpty()) {
            return;
        }
        startProgressDialog();
        RequestParams params = new RequestParams();
        if(payForm == PAY_RESERVE_PRE || payForm == PAY_RESERVE_TAIL){
        }else {
            if (payForm == PAY_VIP) {
                params.put("applyMoney", mPayMoney);
                params.put("vipRecordNum", mOrderNum);
            } else if(payForm == PAY_VIP_CODE){
                params.put("applyMoney", mPayMoney);
                params.put("vipRecordNum", mOrderNum);
            }
        }
        params.put("orderNum", mOrderNum);
        params.put("payMoney", mPayMoney);

        int tranId = PAY_NORMAL;
        mChannel = "";
        if (type == Type.OFFLINE) {
            mChannel = "OUTLINEPAY";
            params.put("channel", "OUTLINEPAY");
            params.put("payBanks", clientName);
            params.put("banksNum", account);
            params.put("applyMoney", offlineMoney);
            tranId = PAY_VIP_CODE;
        }else if (type == Type.UNALIPAY) {
            tranId = 7;
            mChannel = "UNION_ALIPAY";
            params.put("channel", "UNION_ALIPAY");
        }else if(type == Type.UNWEIXIN){
            mChannel = "UNION_WXPAY";
            params.put("channel", "UNION_WXPAY");
            tranId = 8;
        }else if (type == Type.ALIPAY) {
            mChannel = "ALIPAY";
            params.put("channel", "ALIPAY");
            tranId = RQF_PAY;
        } else if (type == Type.WEIXIN) {
            mChannel = "WXPAY";
            params.put("channel", "WXPAY");
            tranId = 2;
        } else if (type == Type.LIANLIAN) {
            mChannel = "LL_QUICK";
            params.put("channel", "LL_QUICK");
            // payMethodIndex must be a valid quickBankList position here; gotoPayAction reaches
            // this type only for indexes of 0 or more.
            QuickBankItem bankItem = quickBankList.get(payMethodIndex);
            payingBankType = bankItem.name + " " + bankItem.type;
            params.put("bankCardId", bankItem.id);
            tranId = 3;
        }else if(type == Type.WALLET){
            tranId = 5;
            mChannel = "WALLETPAY";
            params.put("channel", "WALLETPAY");
        }else if(type == Type.CAILIAN){
            tranId = 6;
            mChannel = "CLPAY";
            params.put("channel", "CLPAY");
        }

        // Union WeChat first fetches the openId; the pay order is requested after it arrives,
        // under id -1. Offline sends the typed amount, name and account. All other channels send
        // mPayMoney with empty payer fields.
        if (tranId == 8){
            KtNetToJava.Companion.getOpenId(this);
        }else if(tranId == PAY_VIP_CODE){
            KtNetToJava.Companion.getApplePay(mOrderNum,mChannel,offlineMoney,"ORDER",clientName,account,orderType,isReserveOrderTail,this,tranId);
        }else {
            KtNetToJava.Companion.getApplePay(mOrderNum,mChannel,mPayMoney,"ORDER", "", "",orderType,isReserveOrderTail,this,tranId);
        }
    }

    /**
     * Sends a PayReq through RestClient and passes the model to dopay with the given tag; the
     * dialog is dismissed on completion.
     */
    private void applyPay(final int tag, PayReq req) {
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            client.applyPay(req, new Observer<ResponseModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseModel value) {
                    dopay(value, tag);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    mProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns true only when name, account and amount are all filled. Otherwise it shows a toast
     * for the first empty field and returns false.
     */
    private boolean checkOfflineParamEmpty() {
        if (TextUtils.isEmpty(mClientName.getText().toString())) {
            Utils.showToast("客户名称不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mAccount.getText().toString())) {
            Utils.showToast("打款账号不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mMoney.getText().toString())) {
            Utils.showToast("打款金额不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void callback(ResponseData data, int transationId) {
        super.callback(data, transationId);
        // Answers that arrive after the screen started finishing are ignored.
        if (isFinishing()) return;
        if (data.isErrorCaught()) {
            // Code 5001 means nothing needs paying. For offline (id 4) the offline result opens
            // and this screen stays open; for any other id the paid result opens and this screen
            // closes.
            if(data.getResultCode()==5001){
                if(transationId==4){
                    Intent outLineIntent = new Intent(PayPatternActivity.this, OfflinePayResultActivity.class);
                    outLineIntent.putExtra("orderNum",mOrderNum);
                    if (!TextUtils.isEmpty(mSource)) {
                        outLineIntent.putExtra("source", mSource);
                    }
                    startActivity(outLineIntent);
                }else {
                    gotoPayNoNeed("weiXin");
                    finish();
                }

            }else {
                Utils.showToast(data.getErrorMessage());
            }
        } else {
            // On success, the "model" object of the reply is handled exactly like KtNetToJava
            // results.
            gotoPay(data.getJsonResult().optBaseJSONObject("model"), transationId);
        }
    }
    /**
     * Dispatches a pay order by transaction id. Ids 1 and 2 go to PayManager, with order type and
     * reserve flags attached. Id 3 needs an llpayOrder object. Id 4 opens the offline result, and
     * id 5 treats the server call as the payment itself and opens the result. Id 6 opens the
     * CaiLian dialog, and ids 7 and 8 leave for union apps.
     */
    private void gotoPay(BaseJSONObject result, int tranId) {
        PayManager manger = new PayManager(PayPatternActivity.this);
        if (tranId == RQF_PAY) {
            AlipayData data = new AlipayData(mOrderNum, mOrderId, mPayMoney, result);
            data.setOrderType(orderType);
            data.setReserveOrderTail(isReserveOrderTail);
            data.setPayFrom(payForm);
            manger.doAliPay(data);
        } else if(tranId==2){
            WeiXinData data = new WeiXinData(result);
            data.setOrderType(orderType);
            data.setReserveOrderTail(isReserveOrderTail);
            String[] orderInfo = {mOrderNum, mOrderId, mPayMoney};
            // Order number, id and amount are cached under "payData" before WeChat is launched.
            DataCache.newInstance().put("payData", orderInfo);
            data.setPayFrom(payForm);
            manger.doWeixin(data);
        }else if(tranId==3){
            if (result != null) {
                BaseJSONObject order = result.optBaseJSONObject("llpayOrder");
                if (order != null) {
                    PayOrder lianlian = Utils.createLianLianOrder(order);
                    gotoLLPay(lianlian);
                }
            }
        }else if(tranId==4){
            Intent outLineIntent = new Intent(PayPatternActivity.this, OfflinePayResultActivity.class);
            outLineIntent.putExtra("orderNum",mOrderNum);
            if (!TextUtils.isEmpty(mSource)) {
                outLineIntent.putExtra("source", mSource);
            }
            startActivity(outLineIntent);
        }else if(tranId==5){
            // Wallet payments in the VIP code form go to the code result screen; all others go to
            // the order result screen labelled as wallet. Either way this screen closes.
            if(payForm == PAY_VIP_CODE){
                Intent intent = new Intent(PayPatternActivity.this, CodePayResultActivity.class);
                intent.putExtra("payResult", true);
                startActivity(intent);
            }else {
                Intent finishIntent = new Intent(PayPatternActivity.this, PayResultActivity.class);
                String[] orderInfo = (String[]) DataCache.newInstance().get("payData");
                finishIntent.putExtra("orderNum", mOrderNum);
                finishIntent.putExtra("orderId", mOrderId);
                finishIntent.putExtra("payMoney", mPayMoney);
                finishIntent.putExtra("order_type", orderType);
                finishIntent.putExtra("isReserveOrderTail", isReserveOrderTail);
                finishIntent.putExtra("payChannel", "wallet");
                finishIntent.putExtra("payResult", true);
                startActivity(finishIntent);
            }
            finish();
        }else if(tranId==6){
            // The "url" field of the reply is the first argument to PayTool's dialog. Only code
            // "90002" leads to the result screen; any other code shows the returned text.
            String appId= result.optString("url");
            String dealId= result.optString("dealNum");
            PayTool.createPayDialog(PayPatternActivity.this,appId, new PayTool.PayResult() {
                @Override
                public void PayResultCallBack(String code, String result){
                    if("90002".equals(code)) {
                        Intent finishIntent = new Intent(PayPatternActivity.this, PayResultActivity.class);
                        finishIntent.putExtra("orderNum", mOrderNum);
                        finishIntent.putExtra("orderId", mOrderId);
                        finishIntent.putExtra("payMoney", mPayMoney);
                        finishIntent.putExtra("order_type", orderType);
                        finishIntent.putExtra("isReserveOrderTail", isReserveOrderTail);
                        finishIntent.putExtra("payChannel", "cailianPay");
                        finishIntent.putExtra("payResult", true);
                        startActivity(finishIntent);
                        finish();
                    } else {
                        Utils.showToast(result);
                    }
                }
            });
        } else if (tranId == 7){
            // 支付宝
            try {
                // Set before launching, so the next onResume re-queries the order with id 9; the
                // SDK listener below only shows toasts, and code 0 does nothing.
                isCheckouPayState = 9;
                // A reply amount of exactly "0" skips the SDK and opens the paid result directly.
                if(result.has("payMoney") &&  result.getString("payMoney").equals("0")){
                    //总共只需要支付0元，直接进入支付结果页
                    gotoPayNoNeed("'alipay");
                    finish();
                }else {
                    UnifyPayPlugin unionPayPlugin  = UnifyPayPlugin.getInstance(this);
                    UnifyPayRequest unifyPayRequest = new UnifyPayRequest();
                    unifyPayRequest.payChannel = "02";
                    // The channelResp field of the reply is passed unchanged as the UnifyPay
                    // request data.
                    unifyPayRequest.payData = result.getString("channelResp");
                    unionPayPlugin.setListener(new UnifyPayListener() {
                        @Override
                        public void onResult(String resultCode, String resultInfo) {
                            switch (Long.valueOf(resultCode).intValue()) {
                                case 0: // 支付成功
                                    break;
                                case 1000: // 取消支付
                                    Utils.showToast("取消了支付");
                                    break;
                                case 1001: // 参数有误
                                    Utils.showToast("参数错误");
                                    break;
                                case 1002: // 网络连接错误
                                    Utils.showToast("网络链接错误");
                                    break;
                                case 1003: // 客户端未安装
                                    Utils.showToast("客户端未安装");
                                    break;
                                case 2001: // 订单处理中
                                    Utils.showToast("订单处理中，请稍后刷新查看支付结果");
                                    break;
                                case 2002: // 订单号重复
                                    Utils.showToast("订单号重复");
                                    break;
                                case 2003: // 订单支付失败
                                    Utils.showToast("订单支付失败");
                                    break;
                                default:
                                    Utils.showToast("未知错误");
                                    break;
                            }
                        }
                    });
                    unionPayPlugin.sendPayRequest(unifyPayRequest);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (tranId == 8){
            // 微信
            try {
                // Set before the WeChat check, so the next onResume re-queries with id 10 even
                // when WeChat is missing and only a toast was shown.
                isCheckouPayState = 10;
                if(result.has("payMoney") &&  result.getString("payMoney").equals("0")){
                    //总共只需要支付0元，直接进入支付结果页
                    gotoPayNoNeed("weiXin");
                    finish();
                }else {
                    IWXAPI api = WXAPIFactory.createWXAPI(PayPatternActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
                    if(api.isWXAppInstalled()){
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                        // The mini program page receives order type, order number, reserve flag,
                        // amount, the stored tempUserId, an empty openId and the order id as query
                        // parameters.
                        String stringBuffer = "pages/pay/app/index?orderType="+orderType+"&orderNum="+mOrderNum+"&"+
                                "isReserveOrderTail="+(isReserveOrderTail?"true":"false")+"&payMoney="+mPayMoney+"&userId="+ PreferenceUtils.getString("tempUserId", "")+"" +
                                "&openId="+""+"&orderId="+mOrderId;
                        req.path = stringBuffer;//拉起的小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else {
                        Utils.showToast("请先安装微信");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the paid result for the given channel label but does not finish; every caller calls
     * finish itself.
     */
    private void gotoPayNoNeed(String channel){
        Intent finishIntent = new Intent(PayPatternActivity.this, PayResultActivity.class);
        finishIntent.putExtra("orderNum", mOrderNum);
        finishIntent.putExtra("orderId", mOrderId);
        finishIntent.putExtra("payMoney", mPayMoney);
        finishIntent.putExtra("order_type", orderType);
        finishIntent.putExtra("isReserveOrderTail", isReserveOrderTail);
        finishIntent.putExtra("payChannel", channel);
        finishIntent.putExtra("payResult", true);
        startActivity(finishIntent);
    }

    /**
     * 进行不同渠道的支付
     */
    public void dopay(ResponseModel response, int tranId) {
        BaseJSONObject result = null;
        if (response.getSuccess()) {
            try {
                String json = JSON.toJSONString(response.getModel());
                result = new BaseJSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.showToast("后台数据解析异常");
                return;
            }
            PayManager manger = new PayManager(PayPatternActivity.this);
            if (tranId == RQF_PAY) {
                AlipayData data = new AlipayData(mOrderNum, mOrderId, mPayMoney, result);
                data.setPayFrom(payForm);
                manger.doAliPay(data);
            } else if(tranId==2){
                WeiXinData data = new WeiXinData(result);
                String[] orderInfo = {mOrderNum, mOrderId, mPayMoney};
                DataCache.newInstance().put("payData", orderInfo);
                data.setPayFrom(payForm);
                manger.doWeixin(data);
            }else if(tranId==3){
                BaseJSONObject order = result.optBaseJSONObject("llpayOrder");
                if (order != null) {
                    PayOrder lianlian = Utils.createLianLianOrder(order);
                    gotoLLPay(lianlian);
                }
            }else if(tranId==4){
                Intent outLineIntent = new Intent(PayPatternActivity.this, OfflinePayResultActivity.class);
                outLineIntent.putExtra("orderNum",mOrderNum);
                if (!TextUtils.isEmpty(mSource)) {
                    outLineIntent.putExtra("source", mSource);
                }
                startActivity(outLineIntent);
            }else if(tranId==5){
                if(payForm == PAY_VIP_CODE){
                    Intent intent = new Intent(PayPatternActivity.this, CodePayResultActivity.class);
                    intent.putExtra("payResult", true);
                    startActivity(intent);
                }else {
                    Intent finishIntent = new Intent(PayPatternActivity.this, PayResultActivity.class);
                    String[] orderInfo = (String[]) DataCache.newInstance().get("payData");
                    finishIntent.putExtra("orderNum", mOrderNum);
                    finishIntent.putExtra("orderId", mOrderId);
                    finishIntent.putExtra("payMoney", mPayMoney);
                    finishIntent.putExtra("order_type", orderType);
                    finishIntent.putExtra("isReserveOrderTail", isReserveOrderTail);
                    finishIntent.putExtra("payChannel", "wallet");
                    finishIntent.putExtra("payResult", true);
                    startActivity(finishIntent);
                }
                finish();
            }else if(tranId==6){
                String appId= result.optString("url");
                String dealId= result.optString("dealNum");
                PayTool.createPayDialog(PayPatternActivity.this,appId, new PayTool.PayResult() {
                    @Override
                    public void PayResultCallBack(String code, String result){
                        if("90002".equals(code)) {
                            Intent finishIntent = new Intent(PayPatternActivity.this, PayResultActivity.class);
                            finishIntent.putExtra("orderNum", mOrderNum);
                            finishIntent.putExtra("orderId", mOrderId);
                            finishIntent.putExtra("payMoney", mPayMoney);
                            finishIntent.putExtra("order_type", orderType);
                            finishIntent.putExtra("isReserveOrderTail", isReserveOrderTail);
                            finishIntent.putExtra("payChannel", "cailianPay");
                            finishIntent.putExtra("payResult", true);
                            startActivity(finishIntent);
                            finish();
                        } else {
                            Utils.showToast(result);
                        }
                    }
                });
            }
        } else {
            // The failure code is parsed as an int; 5001 is treated as already paid, like in
            // callback.
            int code = Integer.valueOf(response.getCode()).intValue();
            if(code==5001){
                gotoPayNoNeed("weiXin");
                finish();
            }else {
                Utils.showToast(response.getMessage());
            }
        }
    }


    /**
     * The card picked by payMethodIndex decides the call: payAuth when its isAuthPay is 1, plain
     * pay otherwise. Either way the SDK result comes back to mHandler with what set to RQF_PAY.
     */
    private void gotoLLPay(PayOrder order) {
        String orderJson = BaseHelper.toJSONString(order);
        MobileSecurePayer msp = new MobileSecurePayer();
        QuickBankItem bankItem = quickBankList.get(payMethodIndex);
        if (bankItem.isAuthPay == 1) {
            msp.payAuth(orderJson, mHandler, RQF_PAY, this, false);
        } else {
            msp.pay(orderJson, mHandler, RQF_PAY, this, false);
        }

    }

    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj holds the LianLian result as a JSON string.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case RQF_PAY: {
                        org.json.JSONObject jObject = BaseHelper.string2JSON(strRet);
                        String retCode = jObject.optString("ret_code");
                        String retMsg = jObject.optString("ret_msg");
                        // Only "0000" counts as success. The processing code and every other code
                        // both just show ret_msg and keep this screen open.
                        if (RET_CODE_SUCCESS.equals(retCode)) {
                            if(payForm == PAY_VIP_CODE){
                                Intent intent = new Intent(PayPatternActivity.this, CodePayResultActivity.class);
                                intent.putExtra("payResult", true);
                                startActivity(intent);
                            }else {
                                Intent finishIntent = new Intent(PayPatternActivity.this, PayResultActivity.class);
                                finishIntent.putExtra("payChannel", "lianlianPay");
                                finishIntent.putExtra("lianlianBankName", payingBankType);
                                finishIntent.putExtra("orderNum", mOrderNum);
                                finishIntent.putExtra("orderId", mOrderId);
                                finishIntent.putExtra("payMoney", mPayMoney);
                                finishIntent.putExtra("order_type",orderType);
                                finishIntent.putExtra("isReserveOrderTail",isReserveOrderTail);
                                finishIntent.putExtra("payResult", true);
                                startActivity(finishIntent);
                            }
                            finish();

                        } else if (RET_CODE_PROCESS.equals(retCode)) {
                            Utils.showToast(retMsg);
                        } else {
                            Utils.showToast(retMsg);
                        }
                    }

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Bean for the saved offline payer accounts, filled by fastjson from the objects' payBanks and
     * banksNum keys through these accessors.
     */
    public static class ClientAccount {
        String payBanks, banksNum;

        public String getPayBanks() {
            return payBanks;
        }

        public void setPayBanks(String payBanks) {
            this.payBanks = payBanks;
        }

        public String getBanksNum() {
            return banksNum;
        }

        public void setBanksNum(String banksNum) {
            this.banksNum = banksNum;
        }
    }
}
