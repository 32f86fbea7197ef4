/*
 * Lets the user pick one of two membership tiers, restyles the page and its price and hint for
 * that tier, and starts the purchase for it. The vipType field ties the parts together:
 * goldVipSelect and diamondVipSelect set it and repaint the views, and toBuyVip reads it. For tier
 * 2 it opens a DiamondBuyDialog; otherwise it sends a recharge-create request whose reply reaches
 * callback, which opens PayPatternActivity. While registered with EventBus, a save-QR-code message
 * starts a storage-permission flow. That flow goes through an explanation dialog, the system
 * request and, if needed, the app settings screen, and saves a bundled image to the gallery once
 * write access is granted.
 */
package com.talrania.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DiamondBuyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberBuyActivity extends BaseActivity implements View.OnClickListener {
    private TextView gold_vip_buy_name;
    private TextView gold_vip_price;
    private TextView gold_vip_price_nian;
    private TextView diamond_vip_buy_name;
    private TextView diamond_vip_price;
    private TextView diamond_vip_price_nian;
    private TextView buy_vip_price;
    private TextView vip_buy_bt;
    private TextView buy_hint;
    private RelativeLayout vip_level1_rel;
    private RelativeLayout vip_level2_rel;
    private ImageView gold_vip_buy_icon;
    private ImageView diamond_vip_buy_icon;
    private ImageView gold_select_iv;
    private ImageView gold_vip_buy_im;
    private ImageView diamond_vip_buy_im;
    private ImageView diamond_select_iv;
    private LinearLayout diamond_explain;


    private ImageView member_buy_back;
    /**
     * Both storage permissions are requested together, but every grant check in this class looks
     * only at index 0, the write permission.
     */
    private String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds only the go-to-settings dialog, so onActivityResult can dismiss it once access is
     * granted; the first explanation dialog is never stored.
     */
    private AlertDialog dialog;
    /**
     * Membership level of the logged-in user, read once in onCreate. It stays null when there is
     * no user, which sends both select methods into their final else branch with the plain tier
     * names and the same-day hint.
     */
    private  String level;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the UI is built and unregistered in onDestroy, so onMessageEvent can
        // only fire during the activity's lifetime.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_member_buy);
        initView();
        if(MzdkApplicationLike.getInstance().getUser() != null){
            level = MzdkApplicationLike.getInstance().getUser().getVipLevel();
        }
        // vipType starts at 0, so this first call passes the vipType != 1 guard and paints gold as
        // the default selection. It must come after initView, because it dereferences the view
        // fields, and after level is read, because it picks the labels from level.
        goldVipSelect();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only this exact message string is handled; any other MessageEvent is ignored.
        if ("保存二维码".equals(event.getMsg())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCheck = ContextCompat.checkSelfPermission(this, permissions[0]);
                // Without write access the user first sees the explanation dialog rather than the
                // system prompt; the request itself starts only from that dialog's positive
                // button.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestPermission();
                } else {

                    // Decodes the bundled drawable and hands it to ImageUtils; the success toast
                    // appears only when that call returns true.
                    if (ImageUtils.saveImageToGallery(this, BitmapFactory.decodeResource(getResources(), R.drawable.liujingli_erweima), "wangfang")) {
                        Utils.showToast("二维码保存成功！");
                    }
                }
            }

        }
    }

    /**
     * Binds every view the two select methods restyle and routes the two tier cards and the buy
     * button to onClick. It has to run before goldVipSelect, since those methods use these fields
     * without null checks.
     */
    private void initView() {

        gold_vip_buy_name = (TextView) findViewById(R.id.gold_vip_buy_name);
        gold_vip_price = (TextView) findViewById(R.id.gold_vip_price);
        gold_vip_price_nian = (TextView) findViewById(R.id.gold_vip_price_nian);
        diamond_vip_buy_name = (TextView) findViewById(R.id.diamond_vip_buy_name);
        diamond_vip_price = (TextView) findViewById(R.id.diamond_vip_price);
        diamond_vip_price_nian = (TextView) findViewById(R.id.diamond_vip_price_nian);
        buy_vip_price = (TextView) findViewById(R.id.buy_vip_price);
        vip_buy_bt = (TextView) findViewById(R.id.vip_buy_bt);
        buy_hint = (TextView) findViewById(R.id.buy_hint);
        vip_level1_rel = (RelativeLayout) findViewById(R.id.vip_level1_rel);
        vip_level2_rel = (RelativeLayout) findViewById(R.id.vip_level2_rel);
        gold_vip_buy_icon = (ImageView) findViewById(R.id.gold_vip_buy_icon);
        diamond_vip_buy_icon = (ImageView) findViewById(R.id.diamond_vip_buy_icon);
        gold_select_iv = (ImageView) findViewById(R.id.gold_select_iv);
        gold_vip_buy_im = (ImageView) findViewById(R.id.gold_vip_buy_im);
        diamond_vip_buy_im = (ImageView) findViewById(R.id.diamond_vip_buy_im);
        diamond_select_iv = (ImageView) findViewById(R.id.diamond_select_iv);
        diamond_explain = (LinearLayout) findViewById(R.id.diamond_explain);
        vip_level1_rel.setOnClickListener(this);
        vip_level2_rel.setOnClickListener(this);
        vip_buy_bt.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initView use this listener.
        switch (v.getId()) {
            case R.id.vip_level1_rel:
                goldVipSelect();
                break;
            case R.id.vip_level2_rel:
                diamondVipSelect();
                break;
            case R.id.vip_buy_bt:
                toBuyVip();
                break;
        }
    }

    /**
     * Current tier: 0 before the first selection, 1 for gold, 2 for diamond. The select methods
     * use it as a guard, so tapping the card that is already selected does nothing, and toBuyVip
     * branches on it.
     */
    private int vipType;
    /**
     * Created on the first diamond purchase tap and reused for later taps, so the same dialog
     * instance is shown each time.
     */
    private DiamondBuyDialog diamondBuyDialog;

    private void toBuyVip() {
        // Tier 2 never sends the recharge request; choosing diamond only shows the dialog.
        if (vipType == 2) {
            if (diamondBuyDialog == null) {
                diamondBuyDialog = new DiamondBuyDialog(this, null);
            }
            diamondBuyDialog.show();
        } else {
            RequestParams requestParams = new RequestParams();
            // The amount is a fixed string that matches the ¥1999.00 set by goldVipSelect.
            // Changing one without the other makes the shown price differ from the amount sent.
            requestParams.put("applyMoney", "1999.00");
            // The 1 passed here is the request id that callback switches on when the reply
            // arrives.
            HttpRequestManager.sendRequestTask("/app/user/recharge/create", requestParams, 1, this);

        }
    }

    @Override
    public void callback(ResponseData data, int id) {
        // The base class gets the reply first; only id 1 is then handled here.
        super.callback(data, id);
        switch (id) {
            case 1:
                // The reply's model object supplies the amount to pay, the order number (under
                // vipRecordNum) and the supported payment channels.
                BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("model");
                Intent intent = new Intent(this, PayPatternActivity.class);
                // Passes the int 3 under this key, so the receiving screen must read it as an int
                // extra.
                intent.putExtra("payInParamString", 3);
                intent.putExtra("payMoney", jsonObject.optString("payMoney"));
                intent.putExtra("orderNum", jsonObject.optString("vipRecordNum"));
                // Utils.putPayChannel returns the intent to use, so its result replaces the local
                // reference before startActivity.
                intent = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));
                startActivity(intent);

                break;
        }
    }

    private void goldVipSelect() {
        // Guard: repeated taps on the gold card return without redrawing.
        if (vipType != 1) {
            vipType = 1;
            gold_select_iv.setVisibility(View.VISIBLE);
            diamond_select_iv.setVisibility(View.GONE);
            gold_vip_buy_im.setVisibility(View.VISIBLE);
            diamond_vip_buy_im.setVisibility(View.GONE);
            diamond_explain.setVisibility(View.GONE);
            vip_level1_rel.setBackground(getDrawable(R.drawable.vip_level_select_bg));
            vip_level2_rel.setBackground(getDrawable(R.drawable.vip_level_unselect_bg));
            gold_vip_buy_icon.setImageDrawable(getDrawable(R.drawable.gold_vip_select));
            diamond_vip_buy_icon.setImageDrawable(getDrawable(R.drawable.diamond_vip_unselect));
            // Dark text marks the selected card and brown text the unselected one;
            // diamondVipSelect uses the same two colours the other way round.
            gold_vip_buy_name.setTextColor(Color.parseColor("#422E2E"));
            gold_vip_price.setTextColor(Color.parseColor("#422E2E"));
            diamond_vip_buy_name.setTextColor(Color.parseColor("#996310"));
            diamond_vip_price.setTextColor(Color.parseColor("#996310"));
            // The labels and hint depend on both level and tier. GOLD gets renew-gold and
            // upgrade-diamond labels, DIAMOND gets renew labels for both, and anything else, null
            // included, gets plain names. The hint for the same level differs between this method
            // and diamondVipSelect.
            if("GOLD".equals(level)){
                gold_vip_buy_name.setText("续费黄金会员");
                diamond_vip_buy_name.setText("升级钻石会员");
                buy_hint.setText("备注: 购买后，黄金会员有效期累加一年。");

            }else if("DIAMOND".equals(level)){
                gold_vip_buy_name.setText("续费黄金会员");
                diamond_vip_buy_name.setText("续费钻石会员");
                buy_hint.setText("备注: 购买后，钻石会员有效期结束后累加一年黄金会员有效期。");
            }else {
                gold_vip_buy_name.setText("黄金会员");
                diamond_vip_buy_name.setText("钻石会员");
                buy_hint.setText("备注: 购买当天生效");
            }

            buy_vip_price.setText("¥1999.00");
            vip_buy_bt.setText("支付");
        }

    }

    /**
     * Shown when write access is missing. The positive button starts the system request, and the
     * negative one only closes the dialog, leaving the image unsaved. It is not cancelable, so the
     * user has to pick a button.
     */
    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("由于需要获取存储空间，为你存储个人信息；\n否则，您将无法正常使用")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startRequestPermission();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).show();
    }

    private void startRequestPermission() {
        // 321 is the request code that onRequestPermissionsResult matches; both entries of
        // permissions are asked for in one prompt.
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an empty result means the request was cancelled
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //判断是否勾选禁止后不再询问
                boolean showRequestPermission = shouldShowRequestPermissionRationale(
                        permissions[0]);
                // True means the user denied without blocking further prompts, and the activity
                // simply closes. False after a denial means the prompt will not be shown again, so
                // the settings dialog is the only way forward.
                if (showRequestPermission) {
                    finish();
                } else {
                    showDialogTipUserGoToAppSettting();
                }

            } else {
                Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                // Same save as in onMessageEvent, repeated here because the grant arrives later
                // through this callback.
                if (ImageUtils.saveImageToGallery(this, BitmapFactory.decodeResource(getResources(), R.drawable.liujingli_erweima), "wangfang")) {
                    Utils.showToast("二维码保存成功！");
                }
            }
        }
    }

    /**
     * Stores the dialog in the field so onActivityResult can dismiss it. Unlike the first dialog,
     * cancelling here finishes the whole activity.
     */
    private void showDialogTipUserGoToAppSettting() {
        dialog = new AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("请在-应用设置-权限-中，允许支付宝使用存储权限来保存用户数据")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setCancelable(false).show();
    }


    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // 123 is the request code that onActivityResult matches when the user returns from the
        // settings screen.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; the permission is checked again directly, because the settings
        // screen does not report whether access changed.
        if (requestCode == 123 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查权限
            int permissionCheck = ContextCompat.checkSelfPermission(this, permissions[0]);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Still denied: the settings dialog is rebuilt and shown again. The loop ends only
                // when the user grants access or taps cancel, which finishes the activity.
                showDialogTipUserGoToAppSettting();
            } else {
                // Dismisses the settings dialog stored in the field, with null and isShowing
                // checks before calling dismiss.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (ImageUtils.saveImageToGallery(this, BitmapFactory.decodeResource(getResources(), R.drawable.liujingli_erweima), "wangfang")) {
                    Utils.showToast("二维码保存成功！");
                }
                Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Mirror of goldVipSelect for tier 2. It sets vipType to 2, swaps the selected and unselected
     * styling, and also shows diamond_explain, which the gold selection hides.
     */
    private void diamondVipSelect() {
        if (vipType != 2) {
            vipType = 2;
            gold_select_iv.setVisibility(View.GONE);
            diamond_select_iv.setVisibility(View.VISIBLE);
            gold_vip_buy_im.setVisibility(View.GONE);
            diamond_vip_buy_im.setVisibility(View.VISIBLE);
            diamond_explain.setVisibility(View.VISIBLE);
            vip_level1_rel.setBackground(getDrawable(R.drawable.vip_level_unselect_bg));
            vip_level2_rel.setBackground(getDrawable(R.drawable.vip_level_select_bg));
            gold_vip_buy_icon.setImageDrawable(getDrawable(R.drawable.gold_vip_unselect));
            diamond_vip_buy_icon.setImageDrawable(getDrawable(R.drawable.diamond_vip_select));
            gold_vip_buy_name.setTextColor(Color.parseColor("#996310"));
            gold_vip_price.setTextColor(Color.parseColor("#996310"));
            diamond_vip_buy_name.setTextColor(Color.parseColor("#422E2E"));
            diamond_vip_price.setTextColor(Color.parseColor("#422E2E"));
            if("GOLD".equals(level)){
                gold_vip_buy_name.setText("续费黄金会员");
                diamond_vip_buy_name.setText("升级钻石会员");
                buy_hint.setText("备注: 购买后，钻石会员有效期结束后累加一年黄金会员有效期。");
            }else if("DIAMOND".equals(level)){
                gold_vip_buy_name.setText("续费黄金会员");
                diamond_vip_buy_name.setText("续费钻石会员");
                buy_hint.setText("备注: 购买后，钻石会员有效期累加一年。");

            }else {
                gold_vip_buy_name.setText("黄金会员");
                diamond_vip_buy_name.setText("钻石会员");
                buy_hint.setText("备注: 购买当天生效");
            }
            // Display only: the diamond path never sends an amount, because toBuyVip opens
            // DiamondBuyDialog for tier 2.
            buy_vip_price.setText("¥99999.00");
            vip_buy_bt.setText("申请开通");

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from keeping a reference to the
        // finished activity and calling into it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
