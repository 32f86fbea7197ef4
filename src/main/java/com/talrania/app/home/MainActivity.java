/*
 * Hosts the app's bottom tab bar and swaps its fragments, hiding the previous tab's fragment and
 * adding or showing the chosen one under the tag "tab" plus its index. On creation and on every
 * new intent, it routes push extras, deep-link paths and a "from" extra to other screens or tabs,
 * in that order. It also shows a one-time advertisement overlay built from a saved JSON string and
 * asks for storage permission. It sends update-check, user-info and account-status requests, whose
 * replies arrive in callback and are told apart by tag. An update reply may carry a patch
 * descriptor; that patch is downloaded on a worker thread, renamed into place and passed back
 * through patchHandler to Tinker on the main thread, while a layout listener hides the tab bar
 * whenever the root view shrinks.
 */
package com.talrania.app.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.activity.UpdateProgressDialog;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.AppAdvertisementVO;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.User;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.event.CartCountRefreshEvent;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.home.cart.CartFragment;
import com.talrania.app.home.category.CategoryFragment;
import com.talrania.app.home.my.MeFragment;
import com.talrania.app.home.my.commodity.GoodArrivalRemindActivity;
import com.talrania.app.home.university.CommunityMainFragment;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.msg.activity.ChatMainActivity;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 主程序入口类
 */
public class MainActivity extends AppCompatActivity implements IRequestCallback {

    /**
     * Intent extra keys read by dealPush: the type arrives as a numeric string, and the key
     * carries that type's payload, a goods id or a URL.
     */
    public static final String PUSH_TYPE = "pushType";
    public static final String PUSH_KEY = "pushKey";

    /**
     * Matched with find() against the deep-link path, so the text may sit anywhere in it; for
     * "/param1_arrive" group 1 is "arrive".
     */
    private static final String PATTERN_TYPE1 = "param1_(detail|wap|arrive|brand)";
    /**
     * [^~]+ also accepts underscores and is greedy, so for "/param1_detail_param2_123_param3_x"
     * group 2 is "123_param3_x", not "123".
     */
    private static final String PATTERN_TYPE2 = "param1_(detail|wap|arrive|brand)_param2_([^~]+)";
    private static final String PATTERN_TYPE3 = "param1_(detail|wap|arrive|brand)_param2_([^~]+)_param3_([^~]+)";

    /**
     * Both are requested together, but only index 0, the write permission, is checked in onCreate
     * and read back in onRequestPermissionsResult.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The index here is the tab position and the child index in bottom_layout; switchTab
     * instantiates these by reflection, so each class needs a public no-argument constructor.
     */
    private Class[] fragmentClasses = {HomeFragment.class, CategoryFragment.class, CommunityMainFragment.class, CartFragment.class,
            MeFragment.class};
    /**
     * Hidden by displayTabs while the keyboard is judged to be open.
     */
    private LinearLayout bottomLayout;
    /**
     * Created in initView on the main thread; the download thread posts to it so that
     * applyTinkerPatch runs on the main thread.
     */
    private Handler patchHandler;
    /**
     * One listener for the tab buttons and the ad views, dispatched by view id; initView builds it
     * before initTabs and displayAd attach it.
     */
    private View.OnClickListener btnListener;
    /**
     * Label color for unselected tabs; selectColor is used for the current one.
     */
    private int color;
    private int selectColor;
    /**
     * One entry per child of bottom_layout, filled by initTabs; each entry's fragment stays null
     * until that tab is first shown.
     */
    private List<TabItem> tabList = new ArrayList<>();
    /**
     * Stays -1 until the first switchTab; that -1 is also what makes switchTab collect fragments
     * the fragment manager restored.
     */
    int lastSelectItem = -1;
    /**
     * Null until displayAd runs; while it is visible, back and other key presses only hide it.
     */
    private View guanggaoLayout;
    private String guanggaoType;//广告跳转类型
    private String guanggaoValue;//广告跳转参数
    /**
     * Tags that tell replies apart in callback; the account-status check uses the literal 3 as its
     * tag.
     */
    private static final int HTTP_TAG_CHECK_UPDATE = 1;
    private static final int HTTP_TAG_USER_INFO = 2;
    /**
     * Backs the cart badge; set through setCartCount.
     */
    private int cartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with the unregister in onDestroy; both subscriber methods below are delivered on
        // the main thread.
        EventBus.getDefault().register(this);
        adjustStatusBar();
        // Must come before processAdvertisement and switchToHome: displayAd attaches btnListener,
        // and switchTab needs tabList filled.
        initView();

        // 处理广告位
        processAdvertisement();

        // The reply is handled in callback under HTTP_TAG_CHECK_UPDATE and may lead to the update
        // dialog and a patch download.
        checkUpdate();

        addKeyboardDetector();
        // Push extras are handled first, then the deep-link path, then the "from" extra; the first
        // two may each start another activity.
        dealPush(getIntent());
        procesScheme(getIntent());
        switchToHome(getIntent());

        // Only logged-in users get the status check; callback calls doExit when the returned
        // userStatus is DISABLED, NOT_PASS or REGISTERED_NO_COMMOIT.
        if (MzdkApplication.getInstance().isLogin()) {
            HttpRequestManager.sendRequestTask("app/step_two/checkV2", new RequestParams(), 3, this);
            MainActivityExtKt.userStatusDialog(this);
        }
        ExitApplication.addActivity(this);

        // On API 23 and up, a missing write permission leads to the explanation dialog and then to
        // requestPermissions with code 321.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用动态权限
            int permission = ContextCompat.checkSelfPermission(this, permissions[0]);
            if (permission != PackageManager.PERMISSION_GRANTED) { // 没有写文件的权限，去申请读写文件的权限
                showDialogTipUserRequestPermission();
            }
        }
        // Sent whether or not the user is logged in; the reply fills the shared User in
        // bindUserData.
        requestUserInfo();


    }

    /**
     * EventBus事件的订阅入口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message text is ignored; on "TO_LOGIN" the session is cleared through doExit
        // before the login screen opens.
        if ("TO_LOGIN".equals(event.getMsg())) {
            MzdkApplication.getInstance().doExit();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartCountRefresh(CartCountRefreshEvent event) {
        // Fired on any cart change; the badge count is recomputed by the Kotlin extension.
        MainActivityExtKt.updateCartCountExt(this);
    }


    // 提示用户该请求权限的弹出框
    private void showDialogTipUserRequestPermission() {
        // The dialog can't be dismissed by tapping outside; the negative button closes it and
        // leaves the permission missing.
        new AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("由于需要获取存储空间，为你存储个人信息；\n否则，您将无法正常使用")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startRequestPermission();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).show();
    }

    // 开始提交请求权限
    private void startRequestPermission() {
        // The code 321 is the one onRequestPermissionsResult checks before acting.
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    private AlertDialog dialog;

    // 显示提示用户去应用设置界面手动开启权限的弹出框
    private void showDialogTipUserGoToAppSettting() {

        // Cancel here finishes the activity, so a user who refuses to open settings leaves this
        // screen.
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

    // 跳转到当前应用的设置界面
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        // The URI "package:<this package>" selects this app's own details page in system settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }


    /*
    * 获取用户信息
    * */
    private void requestUserInfo() {
        // The reply arrives in callback under HTTP_TAG_USER_INFO; an error only shows a toast.
        RequestParams post = new RequestParams();
        post.put("loginType", MzdkApplication.getInstance().getLoginType());
        HttpRequestManager.sendRequestTask("app/user/infoV2", post, HTTP_TAG_USER_INFO, this);
    }


    /**
     * 捕捉到权限请求的结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result is passed first to the tab-4 fragment if it exists, so that
        // fragment's own requests get answered through the activity.
        if (null != tabList.get(4).fragment) {
            tabList.get(4).fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // Only code 321 is handled here; an empty grantResults array, as when the request is
        // cancelled, changes nothing.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) { // 读写存储
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) { //用户拒绝了读写
                // 第一次弹出框（用户拒绝了读写权限）返回false。
                // 第一次弹出框，如果用户直接勾选了不再提示，则返回false。
                // 再次弹出框（用户拒绝了读写权限）返回true。
                // 再次弹出框，如果用户直接勾选了不再提示，则返回false。
                boolean b = shouldShowRequestPermissionRationale(permissions[0]);
                // After a denial, false means the user chose not to be asked again, so only the
                // settings page can grant it; true means a plain denial, and the activity
                // finishes.
                if (!b) { // 说明用户勾选了不再提示
                    showDialogTipUserGoToAppSettting();
                } else { // b为true 说明用户第一次拒绝
                    finish();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        ExitApplication.removeActivity(this);
    }

    /*
    * 根据启动Uri的路径跳转到对应页面
    * */
    private void procesScheme(Intent intent) {
        // Intents without data, such as ordinary launches and push intents, skip routing here;
        // only the path is examined, never the scheme or host.
        Uri uri = intent.getData();
        if (uri != null) {
            String schemeUrl = uri.getPath();
            Intent destIntent = null;
            Pattern p1 = Pattern.compile(PATTERN_TYPE1);
            Matcher m1 = p1.matcher(schemeUrl);
            // The short pattern picks the type; the type then decides which longer pattern
            // extracts the parameters. If that longer pattern fails, destIntent stays null and
            // nothing starts.
            if (m1.find()) {
                String type = m1.group(1);
                if ("arrive".equals(type)) { // 代表要走到GoodArrivalRemindActivity
                    destIntent = new Intent(this, GoodArrivalRemindActivity.class);
                } else if ("detail".equals(type)) { // 代表要走到WxGoodsDetailActivity
                    Pattern p2 = Pattern.compile(PATTERN_TYPE2);
                    Matcher m2 = p2.matcher(schemeUrl);
                    if (m2.find()) {
                        destIntent = new Intent(this, WxGoodsDetailActivity.class);
                        // For "/param1_detail_param2_123" the goods id passed on is "123".
                        destIntent.putExtra("GOODS_ITEM_NUM_ID", m2.group(2));
                    }
                } else if ("brand".equals(type)) { // 代表要走到BrandDetailActivity
                    Pattern p2 = Pattern.compile(PATTERN_TYPE2);
                    Matcher m2 = p2.matcher(schemeUrl);
                    if (m2.find()) {
                        destIntent = new Intent(this, BrandDetailActivity.class);
                        destIntent.putExtra("searchBid", m2.group(2));
                    }
                } else if ("wap".equals(type)) { // 代表要走到WebViewActivity
                    Pattern p3 = Pattern.compile(PATTERN_TYPE3);
                    Matcher m3 = p3.matcher(schemeUrl);
                    // A wap link opens only when group 2 passes isShopPage; otherwise the path is
                    // ignored.
                    if (m3.find() && isShopPage(m3.group(2))) {
                        destIntent = new Intent(this, WebViewActivity.class);
                        destIntent.putExtra("url", m3.group(2));
                    }
                }

                if (destIntent != null) { // 代表需要跳转到别的Activity
                    startActivity(destIntent);
                }

            }
        }
    }

    /** Only the shop's own pages, http or https on shop.example, open in the in-app web view. */
    private static boolean isShopPage(String url) {
        Uri page = Uri.parse(url);
        String host = page.getHost();
        return ("http".equals(page.getScheme()) || "https".equals(page.getScheme()))
                && host != null && (host.equals("shop.example") || host.endsWith(".shop.example"));
    }

    private void dealPush(Intent intent) {
        String type = intent.getStringExtra(PUSH_TYPE); // ymeng/PushUtil puts the push type as text
        // A missing or empty type becomes 0 and does nothing; values other than 1 and 2 also fall
        // through with no action.
        int pushType = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        String pushKey = intent.getStringExtra(PUSH_KEY);
        switch (pushType) {
            case 0:
                break;
            case 1://商品详情
                Intent intent1 = new Intent(this, WxGoodsDetailActivity.class);
                intent1.putExtra("GOODS_ITEM_NUM_ID", pushKey);
                startActivity(intent1);
                break;
            case 2://自定义链接
                Intent intent2;
                // With a token the link opens in the web view. With only a temporary token, the
                // verify screen opens without the link. With neither, the login screen receives
                // the link under PUSH_KEY.
                if (!TextUtils.isEmpty(MzdkApplication.getInstance().getToken())) {
                    intent2 = new Intent(this, WebViewActivity.class);
                    intent2.putExtra("url", pushKey);
                } else {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
                        intent2 = new Intent(this, MobileLoginActivity.class);
                        intent2.putExtra(PUSH_KEY, pushKey);
                        Utils.showToast("请先登录");
                    } else {
                        intent2 = new Intent(this, VerifyAccountActivity.class);
                    }
                }
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this one; the same three
        // routing steps as in onCreate then follow.
        setIntent(intent); // the cart tab reads orderPage from it
        dealPush(intent);
        procesScheme(intent);
        switchToHome(intent);
    }

    private void switchToHome(Intent intent) {
        // "home", "community" and "cart" map to tabs 0, 2 and 3; for tab 3 a logged-out user is
        // sent to a login screen instead.
        String from = intent.getStringExtra("from");
        if ("home".equals(from)) {
            switchTab(0);
        } else if ("cart".equals(from)) {
            switchTab(3);
        } else if ("community".equals(from)) {
            switchTab(2);
        }
        // Checked last, so register_come forces the home tab even after a "from" value picked
        // another.
        if (intent.getBooleanExtra("register_come", false)) {
            switchTab(0);
        }
    }

    private void adjustStatusBar() {
        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * 获得键盘的展示
     */
    private void addKeyboardDetector() {
        final View baseRootView = findViewById(R.id.base_root);
        baseRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // The first non-zero height is taken as the full height, and any later smaller height
            // is read as the keyboard being open.
            int rootViewHeight = 0;
            // Remembers the last height acted on, so layout passes that don't change the height do
            // no work.
            int lastProcessHeight = -1;

            @Override
            public void onGlobalLayout() {
                // For example, a full height of 1920 that drops to 1100 hides the tabs and tells
                // the cart fragment true; going back to 1920 shows them and tells it false.
                int thisProcessHeight = baseRootView.getHeight();
                if (rootViewHeight <= 0) {
                    rootViewHeight = thisProcessHeight;
                } else if (lastProcessHeight != thisProcessHeight) {
                    boolean isShowingKeyboard = false;
                    if (thisProcessHeight < rootViewHeight) {
                        isShowingKeyboard = true;//表示键盘弹出了
                    }
                    boolean showTab = !isShowingKeyboard;
                    displayTabs(showTab);
                    // Tab index 3 is CartFragment in fragmentClasses, which is what makes this
                    // cast hold.
                    Fragment f = tabList.get(3).fragment;
                    if (null != f) {
                        ((CartFragment) f).onKeyboardPopup(isShowingKeyboard);
                    }
                    lastProcessHeight = thisProcessHeight;
                }
            }
        });
    }

    /*
    * 在进入应用后 显示广告图
    * */
    private void processAdvertisement() {
        // The ad JSON is read from preferences; nothing is shown when the stored string is empty.
        String str = PreferenceUtils.getString("advertisementStr", "");
        if (!TextUtils.isEmpty(str)) {
            String lastDisplayId = PreferenceUtils.getString("advertisementLastDisplayId", "");
            try {
                AppAdvertisementVO vo = new AppAdvertisementVO(new BaseJSONObject(str));
                // An ad shows only when its id differs from the last one displayed, and that id is
                // then saved, so each ad appears once; a parse failure is only logged.
                if (!lastDisplayId.equals(vo.id)) {
                    displayAd(vo);
                    PreferenceUtils.saveString("advertisementLastDisplayId", vo.id);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }

    private void displayAd(AppAdvertisementVO vo) {
        // 广告图
        guanggaoLayout = LayoutInflater.from(this).inflate(R.layout.main_advertise, null);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.base_root);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.addView(guanggaoLayout, p);
        ImageView iv;
        // A "BIG" picType shows the big layout and its image; any other value uses the small image
        // and wires the close button.
        if ("BIG".equals(vo.picType)) {
            guanggaoLayout.findViewById(R.id.guanggao_small_layout).setVisibility(View.GONE);
            guanggaoLayout.findViewById(R.id.guanggao_big_layout).setVisibility(View.VISIBLE);
            iv = (ImageView) guanggaoLayout.findViewById(R.id.guanggao_big_imageview);
        } else {
            iv = (ImageView) findViewById(R.id.guanggao_small_imageview);
            findViewById(R.id.guanggao_close).setOnClickListener(btnListener);
        }
        // Kept so that a tap on the image can pass the type and value to HomeFragment.jumpOnClick.
        guanggaoType = vo.typeEnum;
        guanggaoValue = vo.content;
        iv.setOnClickListener(btnListener);
        guanggaoLayout.setOnClickListener(btnListener);
        guanggaoLayout.findViewById(R.id.guanggao_big_jump).setOnClickListener(btnListener);
        ImageLoaderUtil.displayImage(vo.picUrl, iv, -1);

    }

    /**
     * 检查版本
     */
    private void checkUpdate() {
        // Sent with no parameters; callback reads the model's alter, force, content,
        // latestVersion, jumpUrl and androidPatch fields.
        HttpRequestManager.sendRequestTask("app/update/check", null, HTTP_TAG_CHECK_UPDATE, this);
    }


    @Override
    public void callback(ResponseData responseData, int tag) {
        // Replies that arrive while the activity is finishing are dropped, so no dialog or toast
        // appears on a closing screen.
        if (null == MainActivity.this || isFinishing()) return;
        if (tag == HTTP_TAG_USER_INFO) {
            // Only user-info errors are shown; update-check and status-check errors are ignored
            // without notice.
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                bindUserData(responseData.getJsonResult());
            }
        } else if (tag == HTTP_TAG_CHECK_UPDATE) {
            if (!responseData.isErrorCaught()) {
                if (null != responseData.getJsonResult()) {
                    // 新版本判断
                    BaseJSONObject data = responseData.getJsonResult().optBaseJSONObject("model");
                    // Both default to true, so a reply without these fields shows the dialog and
                    // finishes the activity when the user moves past it.
                    final boolean alter = data.optBoolean("alter", true);
                    final boolean force = data.optBoolean("force", true);
                    String updateReason = data.optString("content");
                    String latestVersion = data.optString("latestVersion");
                    // Saved even when no dialog is shown.
                    PreferenceUtils.saveString("latestVersion", latestVersion);// 保存的是最新的版本
                    final String jumpUrl = data.optString("jumpUrl"); // 在那能查到下载地址
                    if (alter) { // 需要提示更新
                        final UpdateProgressDialog mUpdateDialog = new UpdateProgressDialog(this);
                        mUpdateDialog.setCallBack(null);
                        mUpdateDialog.show();
                        mUpdateDialog.setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
                        // The skip button dismisses the dialog and, for a forced update, also
                        // finishes the activity.
                        mUpdateDialog.setNextListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mUpdateDialog.dismiss();
                                if (force) { // 强制更新
                                    finish();
                                }
                            }
                        });
                        // The confirm button opens jumpUrl in an outside viewer without dismissing
                        // the dialog, and finishes the activity for a forced update.
                        mUpdateDialog.setConfirmListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse(jumpUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                if (force) { // 强制更新
                                    finish();
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(updateReason)) {
                            mUpdateDialog.setContent(updateReason);
                        }
                        // The back key is consumed; with outside touches also disabled, only the
                        // two buttons can close the dialog.
                        mUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (KeyEvent.KEYCODE_BACK == keyCode) {// 点击手机返回键
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                    }

                    // 获取补丁信息并下载
                    BaseJSONObject androidPatch = data.optBaseJSONObject("androidPatch");
                    if (null != androidPatch) {
                        int patchVersion = androidPatch.optInt("patchVersion");

                        int lastPatchVersion = PreferenceUtils.getInt("lastPatchVersion", -1);
                        String patchUrl = androidPatch.optString("patchUrl");
                        // A download needs a positive version that differs from the stored
                        // lastPatchVersion; for example version 5 with nothing stored (-1)
                        // downloads.
                        if (patchVersion > 0 && lastPatchVersion != patchVersion) {
                            downloadPatchFile(patchUrl, patchVersion);
                        }
                    }
                }
            }
        } else if (tag == 3) {
            // Reply to the tag-3 status request sent from onCreate.
            if (!responseData.isErrorCaught()) {
                BaseJSONObject obj = responseData.getJsonResult();
                obj = obj.optBaseJSONObject("model");
                String status = obj.optString("userStatus");
                if ("DISABLED".equals(status) || "NOT_PASS".equals(status) || "REGISTERED_NO_COMMOIT".equals(status)) {
                    MzdkApplication.getInstance().doExit();
                }
            }
        }
    }

    /*
    * 将一些用户数据保存
    * */
    private void bindUserData(BaseJSONObject jsonReslut) {
        // Reuses the application's User or creates and registers one, then fills it from the
        // reply's model.
        BaseJSONObject obj = jsonReslut.optBaseJSONObject("model");
        User user = MzdkApplication.getInstance().getUsr();
        if (null == user) {
            user = new User();
            MzdkApplication.getInstance().setUsr(user);
        }
        user.fillData(obj);
    }

    private void downloadPatchFile(final String patchUrl, final int patchVersion) {
        final File file = getPatchFile(patchVersion);
        // A file already present for this version is applied at once, with no network request.
        if (file.exists()) {
            applyTinkerPatch(patchVersion);
        } else {
            // 下载文件
            new Thread() {
                @Override
                public void run() {
                    // Runs off the main thread; a status other than 200 writes nothing and sends
                    // no message.
                    HttpClient mHttpClient = new DefaultHttpClient();
                    HttpGet mGet = new HttpGet(patchUrl);
                    try {
                        HttpResponse mHttpResponse = mHttpClient.execute(mGet);
                        StatusLine mStatusLine = mHttpResponse.getStatusLine();
                        if (mStatusLine.getStatusCode() == 200) {
                            // Bytes go to a ".tmp" file and are renamed only when fully written,
                            // so the exists() check above never sees a partial download.
                            File tmp = new File(file.getPath() + ".tmp");
                            FileOutputStream fos = new FileOutputStream(tmp);
                            InputStream is = null;
                            try {
                                is = mHttpResponse.getEntity().getContent();
                                byte[] b = new byte[1024];
                                int j;
                                while ((j = is.read(b)) != -1) {
                                    fos.write(b, 0, j);
                                }
                                fos.flush();
                            } finally {
                                // The nested finally still closes the input stream if closing the
                                // output stream throws.
                                try {
                                    fos.close();
                                } finally {
                                    if (is != null) {
                                        is.close();
                                    }
                                }
                            }
                            // A failed rename is thrown as an IOException; the catch below logs
                            // it, and the patch message is never sent.
                            if (!tmp.renameTo(file)) {
                                throw new IOException("rename failed");
                            }

                            // The message's what field carries the patch version to patchHandler
                            // on the main thread.
                            Message msg = patchHandler.obtainMessage();
                            msg.what = patchVersion;
                            msg.sendToTarget();
                        }
                    } catch (ClientProtocolException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The connection manager is shut down on every path, including failures.
                        mHttpClient.getConnectionManager().shutdown();
                    }
                }
            }.start();
        }
    }

    private void initView() {

        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are told apart by view id; the tab2, tab4 and tab5 clicks also log an
                // analytics event.
                switch (v.getId()) {
                    case R.id.tab1:
                        switchTab(0);
                        break;
                    case R.id.tab2:
                        MobclickAgent.onEvent(MainActivity.this, "首页_底部品牌tab点击");
                        switchTab(1);
                        break;
                    case R.id.tab3:
                        switchTab(2);
                        break;
                    case R.id.tab4:
                        MobclickAgent.onEvent(MainActivity.this, "首页_底部进货单tab点击");
                        switchTab(3);
                        break;
                    case R.id.tab5:
                        MobclickAgent.onEvent(MainActivity.this, "首页_底部我的tab点击");
                        switchTab(4);
                        break;
                    // The close button, the jump button and the overlay background only hide the
                    // ad.
                    case R.id.guanggao_close:
                    case R.id.guanggao_big_jump:
                    case R.id.guanggao_layout:
                        if (null != guanggaoLayout) {
                            guanggaoLayout.setVisibility(View.GONE);
                        }
                        break;
                    // A tap on the ad image follows its link through HomeFragment.jumpOnClick,
                    // then hides the overlay.
                    case R.id.guanggao_small_imageview:
                    case R.id.guanggao_big_imageview:
                        HomeFragment.jumpOnClick(MainActivity.this, guanggaoType, guanggaoValue);
                        guanggaoLayout.setVisibility(View.GONE);
                        break;
                }
            }
        };

        color = ContextCompat.getColor(this, R.color.text_c10);
        selectColor = ContextCompat.getColor(this, R.color.text_c0);
        // A Handler built without a Looper argument binds to the current thread's looper, which is
        // the main thread because this runs from onCreate.
        patchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                applyTinkerPatch(msg.what);
            }
        };
        initTabs();
        // Selecting tab 0 here moves lastSelectItem off -1 before any routing switches tabs.
        switchTab(0);
        findViewById(R.id.iv_msg).setOnClickListener(v -> ChatMainActivity.start(this));
    }

    private void initTabs() {
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        TabItem t;
        LinearLayout ll;
        int num = bottomLayout.getChildCount();
        // Each child must be a LinearLayout with its icon at index 0 and its label at index 1; the
        // position lines up with fragmentClasses.
        for (int i = 0; i < num; i++) {
            ll = (LinearLayout) bottomLayout.getChildAt(i);
            Utils.setBorderlessBackground(ll);
            ll.setOnClickListener(btnListener);
            t = new TabItem();
            t.imageView = (ImageView) ll.getChildAt(0);
            t.textView = (TextView) ll.getChildAt(1);
            tabList.add(t);
        }
    }

    private void applyTinkerPatch(int newPatchVersion) {
        // Records the version as thisPatchVersion, then hands the file path to Tinker, which takes
        // over the install.
        PreferenceUtils.saveInt("thisPatchVersion", newPatchVersion);

        String oldDexPatchPath = getPatchFile(newPatchVersion).getAbsolutePath();
        TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), oldDexPatchPath);
    }

    private File getPatchFile(int patchVersion) {
        // One file per version in internal storage: version 7 maps to files/patch-7.apk.
        return new File(getFilesDir(), "patch-" + patchVersion + ".apk");
    }

    @Override
    public void onBackPressed() {
        // An open ad overlay is closed first; back only acts normally once the overlay is gone.
        if (guanggaoLayout != null && guanggaoLayout.getVisibility() != View.GONE) {
            guanggaoLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed on each resume for logged-in users.
        if (MzdkApplication.getInstance().isLogin()) {
            MainActivityExtKt.updateCartCountExt(this);
        }
        // A one-shot flag: tab 4 is selected once, then the flag is cleared.
        if (PreferenceUtils.getBoolean("goHomePage", false)) {
            switchTab(4);
            // 用完要置空
            PreferenceUtils.saveBoolean("goHomePage", false);
        }

        // A logged-out user who left tab 2 selected is moved back to home.
        if (lastSelectItem == 2 && !MzdkApplication.getInstance().isLogin()) {
            switchTab(0);
        }
        // Another one-shot flag: the home tab is selected and an ad not yet seen may be shown.
        if (PreferenceUtils.getBoolean("tabHome", false)) {
            switchTab(0);
            processAdvertisement();
            PreferenceUtils.saveBoolean("tabHome", false);
        }
    }

    private void switchTab(int position) {
        // The cart tab needs a login: a temporary token leads to the verify screen, otherwise to
        // the login screen, and the current selection stays as it was.
        if (position == 3) {
            boolean isLogin = MzdkApplication.getInstance().isLogin();
            if (!isLogin) {

                Intent intent;
                boolean hasToken = !TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""));
                if (hasToken) {
                    intent = new Intent(this, VerifyAccountActivity.class);
                } else {
                    intent = new Intent(this, MobileLoginActivity.class);
                }

                startActivity(intent);
                return;
            }
        }
        // Selecting the tab that is already current does nothing.
        if (lastSelectItem != position) {
            // 将前面的tab隐藏起来
            if (lastSelectItem >= 0) {
                tabList.get(lastSelectItem).imageView.setSelected(false);
                tabList.get(lastSelectItem).textView.setTextColor(color);
            }

            // 显示当前的选项卡
            tabList.get(position).imageView.setSelected(true);
            tabList.get(position).textView.setTextColor(selectColor);
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            TabItem t;
            try {
                if (lastSelectItem >= 0) {
                    t = tabList.get(lastSelectItem);
                    mFragmentTransaction.hide(t.fragment);
                }
                // Only on the first switch, when the fragment manager may have restored fragments
                // under their tags, are they collected and hidden, so the tab shows an existing
                // fragment instead of stacking a new one.
                for (int i = 0; lastSelectItem < 0 && i < tabList.size(); i++) { // a recreated screen's tabs come back
                    tabList.get(i).fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
                    if (tabList.get(i).fragment != null) mFragmentTransaction.hide(tabList.get(i).fragment);
                }

                t = tabList.get(position);
                // A new fragment is added under "tab" plus its position, the same tag the loop
                // above looks up.
                if (null == t.fragment) { // 新建对应的fragment

                    Class clazz = fragmentClasses[position];
                    Fragment fragment = (Fragment) clazz.newInstance();
                    t.fragment = fragment;
                    mFragmentTransaction.add(R.id.main_content, fragment, "tab" + position);
                } else {
                    mFragmentTransaction.show(t.fragment);
                }

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Allowing state loss lets switches from onResume, callbacks or routing commit even
            // after the state has been saved.
            mFragmentTransaction.commitAllowingStateLoss();
            lastSelectItem = position;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key pressed while the overlay is visible only hides it. Two back presses within 800
        // ms exit through ExitApplication; the first press shows a toast and stores the time.
        boolean handled = true;
        if (guanggaoLayout != null && guanggaoLayout.getVisibility() != View.GONE) {
            guanggaoLayout.setVisibility(View.GONE);
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (System.currentTimeMillis() - mExitTime < 800) {
                ExitApplication.exitApp(0);
            } else {
                mExitTime = System.currentTimeMillis();
                Utils.showToast(R.string.more_once_finish, Utils.L1);
            }
        } else {
            // Keys other than back go to the default handling; back itself is consumed here, so
            // onBackPressed isn't reached through this key.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;

    }

    private void displayTabs(boolean show) {
        // GONE rather than INVISIBLE, so the content area takes over the freed space.
        bottomLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void gotoMoreBrand() {
        // Switching first makes sure the tab-1 fragment exists before its inner tab 1 is selected.
        switchTab(1);
        ((CategoryFragment) tabList.get(1).fragment).setCurrentTab(1);
    }

    public void gotoCircle() {
        switchTab(2);
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
        // The badge is hidden at 0 or below, and counts above 99 show "99+": 150 displays as
        // "99+".
        TextView tvCart = findViewById(R.id.tv_cart);
        tvCart.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        tvCart.setText(cartCount > 99 ? "99+" : String.valueOf(cartCount));
    }

    /** Routes a logged-in user whose account has not passed review yet. */
    public void bindUserStatus(String status) {
        // REGISTERED_NO_COMMOIT opens the unpass screen with Action.ADD, DISABLED only shows a
        // toast, and any other status, empty included, opens AccountVerifyActivity.
        if ("REGISTERED_NO_COMMOIT".equals(status)) {
            startActivity(new Intent(this, UserUnpassActivity.class).putExtra("action", Action.ADD));
        } else if ("DISABLED".equals(status)) {
            Utils.showToast("您的账号已被禁用");
        } else {
            startActivity(new Intent(this, AccountVerifyActivity.class));
        }
    }

    /**
     * 底部按钮的一项
     */
    private class TabItem {
        /**
         * Null until the tab is first shown, or until it is collected by tag after recreation.
         */
        Fragment fragment;
        ImageView imageView;
        TextView textView;
    }

    /**
     * 记录处理双击事件
     */
    private long mExitTime = 0;

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity from this activity, including those made by the routing above,
        // passes through Utils.hookChatActivity, which may replace the intent.
        intent = Utils.hookChatActivity(MainActivity.this, intent);
        super.startActivity(intent);
    }

}
