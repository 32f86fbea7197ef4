/*
 * Shows one brand's detail page and lets a logged-in user obtain that brand's authorization
 * certificate. On creation it fetches the brand named by the "searchBid" intent extra, fills the
 * header, then builds one stacked section per kind of content present (brand facts, a PPT image
 * pager, a goods grid, web modules, a materials list), with matching titles on two tab bars.
 * Tapping the request label checks login, then storage permission, then the server's authorization
 * state, which leads to an application screen, a dialog, or a certificate download. The download
 * runs on a worker thread, saves into the gallery and reports back through a main-thread Handler
 * that also dismisses the progress dialog. Material items trigger a detail fetch over EventBus,
 * and the registration made in onCreate is undone in onDestroy.
 */
package com.talrania.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.holder.Holder;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.adapter.InformationAdapter;
import com.talrania.app.bean.BrandDetailVO;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.GoodsDetialModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.bean.ViewBean;
import com.talrania.app.dialog.AuthorizeDialog;
import com.talrania.app.dialog.CommonDialog;
import com.talrania.app.dialog.CustomProgressDialog;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.CustomizedToast;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.StaggeredDividerItemDecoration;
import com.talrania.app.widget.WrapLinearLayoutManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for the request-authorization label, which initView registers;
 * the back, close and PPT arrow taps use their own anonymous listeners.
 */
public class BrandDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built once when the class loads; the downloaded certificate is written here only while it is
     * inserted into the media store, then deleted.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/nala/";

    /**
     * Request code passed with the storage permission request and matched in
     * onRequestPermissionsResult to resume the authorization check.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Section kinds carried by each ViewBean; initLinView uses the value both to pick the layout
     * to inflate and to choose how to bind it.
     */
    public static final int VIEW_BRAND = 0;
    public static final int VIEW_BRAND_PPT = 1;
    public static final int VIEW_EVALUATE = 2;
    public static final int VIEW_WEBVIEW = 3;
    public static final int VIEW_TRAININGMODULE = 4;
    public static final int VIEW_GOOD_LIST = 5;


    /**
     * Both permissions are requested together, in this order, so the first entry of the grant
     * results belongs to the read permission.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    private ImageView back;
    private ImageView logoImageView;
    private IdeaScrollView scrollView;
    private TextView requestAuthTv;
    private TextView nameTv;
    private TextView introductionTv;
    private TextView despTv;
    private EnhanceTabLayout tabLayout;
    private EnhanceTabLayout tabLayout2;
    private RelativeLayout toolbar;
    /**
     * Inflated section views, appended by initLinView in the same order as viewBeans, so index i
     * here, in viewBeans and in tabs all describe the same section.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Titles for the sections, added one per ViewBean by initLin and later copied into both tab
     * bars by initTab.
     */
    private List<String> tabs = new ArrayList<>();
    private List<ViewBean> viewBeans = new ArrayList<>();

    protected CustomProgressDialog mProgressDialog;
    /**
     * Holds a default label until bindBrandVo replaces it with the brand's Chinese name; it is
     * used in the certificate file name, the gallery entry and the extras sent to the application
     * screen.
     */
    private String brandChName = "授权图片";
    /**
     * Created in initView on the main thread, so messages sent from the download thread are
     * handled there; what is 1 on success and 0 on failure.
     */
    private Handler imageDownloadHandler;
    private LinearLayout brandDetailLin;
    /**
     * Created on first need and reused, so repeated taps on VIP-only materials show the same
     * dialog instead of creating a new one each time.
     */
    private VipBuyDialog vipBuyDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any material list exists, so detail events posted from the list are
        // always received; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_brand_detail);
        // initView must run after setContentView because it looks up views, and before initData
        // because the request callback fills those views.
        initView();
        initData();
        findViewById(R.id.position_view).setVisibility(View.GONE);

    }

    /**
     * Requests the brand with tag 1; on success the "model" object is parsed with fastjson into a
     * BrandDetailVO and handed to bindBrandVo, which builds the whole page.
     */
    private void initData() {
        RequestParams rp = new RequestParams();

        final String bid = getIntent().getStringExtra("searchBid");
        rp.put("bid", bid);
        HttpRequestManager.sendRequestTask("app/brand/search",
                rp, 1, new IRequestCallback() {

                    @Override
                    public void callback(ResponseData data, int tag) {
                        if (!data.isErrorCaught() && data.getJsonResult() != null) {
                            BrandDetailVO brandDetailVO = JSON.parseObject(data.getJsonResult().optString("model"), BrandDetailVO.class);
                            bindBrandVo(brandDetailVO);
                        } else {
                            // A result code of 2008 closes the page; the error message is still
                            // shown as a toast afterwards, in that case and for every other
                            // failure.
                            if (data.getResultCode() == 2008) {
                                finish();
                            }
                            Utils.showToast(data.getErrorMessage());
                        }
                    }

                });

    }

    /**
     * Runs on the main thread; only events named "BrandTrainingMaterialDetail" are acted on, the
     * same name the materials branch of initLinView assigns to each list item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMsg().equals("BrandTrainingMaterialDetail")) {
            toDetailView(messageEvent.getId());
        }
    }

    /**
     * 培训资源详情页面
     *
     * @param id
     */
    private void toDetailView(String id) {
        // Fetches one training material with tag 2, sending the current user's token, then decides
        // what to open from the material's VIP flag and type.
        RequestParams rp = new RequestParams();
        String token = MzdkApplicationLike.getInstance().getToken();
        rp.put("token", token);
        rp.put("metarialId", id);
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", rp, 2, new IRequestCallback() {
            @Override
            public void callback(ResponseData data, int tag) {
                if (!data.isErrorCaught()) {
                    JSONObject modelObj = data.getJsonResult().optJSONObject("model");
                    String level = MzdkApplicationLike.getInstance().getUser().getVipLevel();
                    TrainingMaterial trainingMaterial = new TrainingMaterial(modelObj);

                    String type = trainingMaterial.getType();

                    Intent intent = null;
                    // A VIP material opens the purchase dialog unless the user level is exactly
                    // GOLD or DIAMOND; the literals call equals, so a null level is also treated
                    // as not entitled and no screen is started.
                    if (trainingMaterial.isVip() && !"GOLD".equals(level) && !"DIAMOND".equals(level)) {
                        if (vipBuyDialog == null) {
                            vipBuyDialog = new VipBuyDialog(BrandDetailActivity.this);
                        }
                        vipBuyDialog.show();
                    } else if ("ARTICLE".equals(type)
                            || "ARTICLE_NALA".equals(type)) {
                        intent = new Intent(BrandDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("url", trainingMaterial.getUrl());
                        startActivity(intent);
                    } else {
                        intent = new Intent(BrandDetailActivity.this, VideoDetailActivity.class);
                        intent.putExtra("extraVideoInfo", trainingMaterial);
                        startActivity(intent);

                    }


                } else {
                    // Any failed request shows a fixed resource-failure toast rather than the
                    // server's message.
                    Utils.showToast("获取资源失败");
                }
            }
        });

    }

    /**
     * Looks up the header and container views and wires the clicks and scroll. The collapsed
     * toolbar and the status-bar placeholder start hidden and are only shown by scrollChange.
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back_img);
        scrollView = (IdeaScrollView) findViewById(R.id.brand_scroll_view);
        tabLayout = (EnhanceTabLayout) findViewById(R.id.brand_tab);
        tabLayout2 = (EnhanceTabLayout) findViewById(R.id.brand_tab2);
        requestAuthTv = (TextView) findViewById(R.id.search_request_auth);
        requestAuthTv.setOnClickListener(this);
        logoImageView = (ImageView) findViewById(R.id.logo_image);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        nameTv = (TextView) findViewById(R.id.brand_name);
        introductionTv = (TextView) findViewById(R.id.brand_introduction);
        despTv = (TextView) findViewById(R.id.brand_desp);
        brandDetailLin = (LinearLayout) findViewById(R.id.brand_detail);
        toolbar.setVisibility(View.GONE);
        View positionView = findViewById(R.id.position_view);
        positionView.setVisibility(View.GONE);
        Utils.adjustStatusBar(this, positionView);
        // Both the back arrow in the header and the close button in the collapsed toolbar simply
        // finish the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollChange(scrollY);
            }
        });

        // Reached only after a download attempt. It dismisses the progress dialog that requestAuth
        // left showing, then reports failure for what 0 and success for any other value.
        imageDownloadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                stopProgressDialog();
                if (msg.what == 0) {
                    Utils.showToast("图片下载失败");
                } else {
                    Utils.showToast("授权证书已保存到相册");
                }
            }
        };
    }

    /**
     * Walks the section heights as running totals and selects tab i-1 for the first i whose total
     * before it reaches y; with heights 300 and 500 and y 200, i 0 gives 0, then i 1 gives 300 ≥
     * 200, so tab 0 is selected.
     */
    private void itemScrollChange(int y) {
        int x = 0;
        for (int i = 0; i < views.size(); i++) {
            if (y <= x) {
                tabLayout.getTabLayout().setScrollPosition(i - 1, 0, true);
                tabLayout2.getTabLayout().setScrollPosition(i - 1, 0, true);
                break;
            }
            x += views.get(i).getHeight();
        }
    }

    /**
     * Once the scroll offset reaches the back button's top the toolbar and placeholder are shown,
     * and the status-bar adjustment and dark mode are applied again on each such scroll event;
     * above that point both are hidden.
     */
    private void scrollChange(int y) {

        if (back.getTop() <= y) {
            toolbar.setVisibility(View.VISIBLE);
            findViewById(R.id.position_view).setVisibility(View.VISIBLE);
            Utils.adjustStatusBar(this, findViewById(R.id.position_view));
            Utils.setDarkMode(this, findViewById(R.id.position_view));
        } else {
            toolbar.setVisibility(View.GONE);
            findViewById(R.id.position_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A logged-out user goes to account verification when a non-empty tempToken is stored,
            // otherwise to mobile login; a logged-in user continues to the permission check, which
            // leads to requestAuth.
            case R.id.search_request_auth:
                boolean login = MzdkApplicationLike.getInstance().isLogin();
                if (!login) {
                    String tempToken = PreferenceUtils.getString("tempToken", "");
                    boolean hastoken = !TextUtils.isEmpty(tempToken);
                    Intent intent;
                    if (hastoken) {
                        intent = new Intent(this, VerifyAccountActivity.class);
                    } else {
                        intent = new Intent(this, MobileLoginActivity.class);
                    }
                    startActivity(intent);
                } else {
                    requestStoragePermissions();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the progress dialog and asks the server for the user's authorization state for this
     * brand. The model's isShow value picks the next step; a null model or any value not handled
     * below only dismisses the dialog.
     */
    private void requestAuth() {
        startProgressDialog();
        // startProgressDialog creates the dialog on first use, so the loading text can only be set
        // after it.
        mProgressDialog.setLoadingMessage("努力加载中..");
        RequestParams rp = new RequestParams();
        final String bid = getIntent().getStringExtra("searchBid");


        rp.put("brandId", bid);
        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/check",
                rp, 1, new IRequestCallback() {

                    @Override
                    public void callback(ResponseData data, int tag) {
                        if (!data.isErrorCaught()) {
                            JSONObject obj = data.getJsonResult().optJSONObject("model");
                            if (obj != null) {
                                String authorizationUrl = obj.optString("authorizationUrl");

                                String email = obj.optString("email");
                                String shopName = obj.optString("shopName");
                                String shopUrl = obj.optString("shopUrl");
                                String shopKeeperId = obj.optString("shopKeeperId");
                                String companyName = obj.optString("companyName");

                                String isShow = obj.optString("isShow");
                                // The isHovers and overdue states open the same application screen
                                // with the same seven extras, including the brand name taken from
                                // bindBrandVo and the searched brand id.
                                if ("isHovers".equals(isShow)) {
                                    Intent intent = new Intent(BrandDetailActivity.this, ApplyAuthorizationActivity.class);
                                    intent.putExtra("extraCompanyName", companyName);
                                    intent.putExtra("extraShopEmail", email);
                                    intent.putExtra("extraShopName", shopName);
                                    intent.putExtra("extraShopUrl", shopUrl);
                                    intent.putExtra("extraKeeperId", shopKeeperId);
                                    intent.putExtra("extraBrandName", brandChName);
                                    intent.putExtra("extraBrandId", bid);
                                    startActivity(intent);

                                } else if ("overdue".equals(isShow)) {
                                    Intent intent = new Intent(BrandDetailActivity.this, ApplyAuthorizationActivity.class);
                                    intent.putExtra("extraBrandId", bid);
                                    intent.putExtra("extraCompanyName", companyName);
                                    intent.putExtra("extraShopEmail", email);
                                    intent.putExtra("extraShopName", shopName);
                                    intent.putExtra("extraShopUrl", shopUrl);
                                    intent.putExtra("extraBrandName", brandChName);
                                    intent.putExtra("extraKeeperId", shopKeeperId);
                                    startActivity(intent);
                                } else if ("isSubmit".equals(isShow)) {
                                    // 弹框
                                    String message = data.getJsonResult().optString("message");
                                    AuthorizeDialog commonDialog = new AuthorizeDialog(BrandDetailActivity.this);
                                    commonDialog.setMessageContent(message);
                                    commonDialog.show();

                                } else if ("nHovers".equals(isShow)) {
                                    // 下载图片
                                    final String brandId = getIntent().getStringExtra("searchBid");
                                    String downloadImageUrl;
                                    // A server-supplied authorizationUrl is used as given;
                                    // otherwise a create URL is built whose query repeats the
                                    // exact values signed by createMd5Code, so any parameter added
                                    // to rp must also be appended to the query.
                                    if (!TextUtils.isEmpty(authorizationUrl)) {
                                        downloadImageUrl = authorizationUrl;
                                    } else {
                                        String version = Utils.getVersion();
                                        // A trailing -debug marker is removed from the app version
                                        // before it is signed and sent.
                                        version = version.replace("-debug", "");
                                        String token = MzdkApplicationLike.getInstance().getToken();
                                        RequestParams rp = new RequestParams();
                                        rp.put("brandId", brandId);
                                        rp.put("version", version);
                                        rp.put("source", "android");
                                        rp.put("token", token);
                                        String sign = Utils.createMd5Code(rp);
                                        downloadImageUrl = Utils.getRealUrl("app/purchase/authorizeImg/create") + "?brandId="
                                                + brandId + "&version=" + version + "&source=android" + "&token=" + token + "&sign=" + sign;
                                    }
                                    // A download starts only with a non-empty URL and an available
                                    // SD card; otherwise this branch falls through and the dialog
                                    // is dismissed with no message.
                                    if (!TextUtils.isEmpty(downloadImageUrl) && Utils.isSdCardExist()) {
                                        if (mProgressDialog != null) {
                                            mProgressDialog.setLoadingMessage("正在下载图片..");
                                        }
                                        startDownloadImage(downloadImageUrl);
                                        // the download handler dismisses the progress dialog
                                        return;
                                    }
                                } else if ("nAccord".equals(isShow)) {
                                    // 弹框
                                    String message = data.getJsonResult().optString("message");

                                    // An empty server message is replaced by a fixed default
                                    // before the dialog is shown.
                                    message = TextUtils.isEmpty(message) ? "您的账号不满足申请条件" : message;
                                    CommonDialog commonDialog = new CommonDialog(BrandDetailActivity.this);

                                    // Only a confirm button is shown; the cancel button is hidden,
                                    // so the dialog has a single acknowledge action.
                                    commonDialog.setConfirmButton(null, "知道了");
                                    commonDialog.setMessage(message);
                                    commonDialog.setHidCancelButton(true);
                                    commonDialog.show();
                                }
                            }
                        } else {
                            // Request errors use CustomizedToast with the Utils.L1 level rather
                            // than the plain Utils toast used elsewhere.
                            CustomizedToast.getInstance().showToast(data.getErrorMessage(), Utils.L1);
                        }
                        // Dismisses the dialog for every outcome except a started download, which
                        // returned earlier.
                        stopProgressDialog();
                    }

                });

    }


    /**
     * Runs on a new thread: a GET with a 15 s connect timeout, the whole body read into memory, a
     * temporary file written, the file inserted into the gallery, a media scan broadcast, then the
     * temporary file deleted. Only when the insert returns a URI is what set to 1. The caught
     * checked exceptions leave it at 0, and the message is sent afterwards in both cases.
     */
    private void startDownloadImage(String downloadImageUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                int what = 0;
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(downloadImageUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(15 * 1000);
                    conn.setRequestMethod("GET");
                    InputStream inputStream = conn.getInputStream();

                    // Only a 200 response reaches the save steps; any other code leaves what at 0.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Reads in 1 KB chunks into a growing in-memory buffer until read returns
                        // -1.
                        byte[] buffer = new byte[1024];
                        int len = -1;
                        while ((len = inputStream.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        baos.close();
                        inputStream.close();
                        byte[] bytes = baos.toByteArray();

                        // The name is the brand name, an underscore, the current time in
                        // milliseconds and .jpg, so repeated downloads of the same brand get
                        // different files.
                        String shareFileName = brandChName + "_" + System.currentTimeMillis() + ".jpg";
                        createFileWithByte(bytes, shareFileName);

                        File shareFileDirName = new File(ALBUM_PATH, shareFileName);
                        // createFileWithByte only prints its own errors, so the written length is
                        // compared with the downloaded length; a mismatch deletes the partial file
                        // and throws into the IOException handler, leaving what at 0.
                        if (shareFileDirName.length() != bytes.length) {
                            shareFileDirName.delete();
                            throw new IOException("image file not written");
                        }


                        // insertImage adds the file to the gallery with the file name as title and
                        // the brand name as description, and returns null when the insert fails,
                        // which decides the final result.
                        String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(),
                                shareFileDirName.getAbsolutePath(),
                                shareFileName, brandChName);
                        // From KitKat on, only the saved file is scanned, followed by a 200 ms
                        // pause; earlier versions broadcast a media-mounted intent for the whole
                        // album directory.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(shareFileDirName);
                            scanIntent.setData(uri);
                            sendBroadcast(scanIntent);
                            sleep(200);
                        } else {
                            String path = "file://" + ALBUM_PATH;
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(path)));
                        }
                        // The temporary copy is removed; the gallery keeps the entry created by
                        // insertImage.
                        shareFileDirName.delete();
                        what = savedUri != null ? 1 : 0;
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // The message is obtained from imageDownloadHandler, so it is delivered on the
                // main thread where the dialog is dismissed.
                Message msg = imageDownloadHandler.obtainMessage();
                msg.what = what;
                msg.sendToTarget();
            }
        }.start();
    }

    /**
     * On Marshmallow and later only the write permission is checked. If it is missing, both
     * permissions are requested and requestAuth resumes from onRequestPermissionsResult; if it is
     * granted, or on older versions where permissions are granted at install, requestAuth runs at
     * once. Any exception is only printed.
     */
    public void requestStoragePermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int readWritePhone = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (readWritePhone != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    //已经授权
                    requestAuth();
                }
            } else {
                requestAuth();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // An empty result array, which arrives when the request is interrupted, is treated
                // like a denial and shows the permission toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestAuth();
                } else {
                    Utils.showToast("请打开SD卡读写权限后再试");

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Creates one directory level if it is missing, replaces any file of the same name and writes
     * all bytes through a buffered stream. Failures are printed, not thrown, so callers must
     * verify the file themselves, as startDownloadImage does by length.
     */
    private void createFileWithByte(byte[] bytes, String filename) {
        File dirName = new File(ALBUM_PATH);
        if (!dirName.exists()) {
            dirName.mkdir();
        }
        File photoFile = new File(dirName, filename);
        FileOutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
            outputStream = new FileOutputStream(photoFile);
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fills the header from the brand: the name line joins the English and Chinese names with a
     * slash, e.g. Acme and its Chinese name become "Acme/" followed by it. brandChName is stored
     * for later use by the certificate steps, and the page sections are built last.
     */
    public void bindBrandVo(BrandDetailVO brandDetailVO) {
        brandDetailVO.getSingleBrandVO().getBrand().getShowPic();
        String brandEnName = brandDetailVO.getSingleBrandVO().getBrand().getEnName();
        String brandAuthorize = brandDetailVO.getSingleBrandVO().getBrand().getBrandAuthorize();
        String description = brandDetailVO.getSingleBrandVO().getBrand().getDescription();
        brandChName = brandDetailVO.getSingleBrandVO().getBrand().getChName();
        String logoImageUrl = brandDetailVO.getSingleBrandVO().getBrand().getLogoUrl();
        String introduction = brandDetailVO.getSingleBrandVO().getBrand().getIntroduction();

        nameTv.setText(brandEnName + "/" + brandChName);
        introductionTv.setText(introduction);
        ImageLoaderUtil.displayImage(logoImageUrl, logoImageView, R.drawable.default_img);
        // An empty description hides both its container and the text view rather than leaving an
        // empty block.
        if (!TextUtils.isEmpty(description)) {
            despTv.setText(description);
        } else {
            findViewById(R.id.brand_desp_view).setVisibility(View.GONE);
            despTv.setVisibility(View.GONE);
        }


        // The request label appears only when brandAuthorize is exactly "Y"; INVISIBLE keeps its
        // space in the layout.
        requestAuthTv.setVisibility(("Y".equals(brandAuthorize)) ? View.VISIBLE : View.INVISIBLE);
        TextView textView = (TextView) findViewById(R.id.head_title);
        textView.setText(brandChName);

        initLin(brandDetailVO);

    }

    /**
     * Builds the section list in a fixed order: brand facts, PPT pictures, goods, one web section
     * per module, then materials. Each block adds exactly one title and one ViewBean, which keeps
     * tabs, viewBeans and views aligned by index. tabLayout2 gets an extra goods tab first, so its
     * positions are one greater than tabLayout's.
     */
    private void initLin(BrandDetailVO brandDetailVO) {
        tabLayout2.addTab("商品");

        if (brandDetailVO.getSingleBrandVO() != null) {
            tabs.add("品牌");
            ViewBean viewBean = new ViewBean();
            viewBean.setBrandVOBean(brandDetailVO.getSingleBrandVO());
            viewBean.setItemType(VIEW_BRAND);
            viewBeans.add(viewBean);
        }
        // The PPT section is added only when a brand detail exists and its picture list is
        // non-empty.
        if (brandDetailVO.getSingleBrandVO().getBrandDetail() != null && brandDetailVO.getSingleBrandVO().getBrandDetail().getPptPicList().size() > 0) {
            tabs.add("官方PPT");
            ViewBean viewBean = new ViewBean();
            viewBean.setUrls(brandDetailVO.getSingleBrandVO().getBrandDetail().getPptPicList());
            viewBean.setItemType(VIEW_BRAND_PPT);
            viewBeans.add(viewBean);
        }
        if (brandDetailVO.getItemList() != null && brandDetailVO.getItemList().size() > 0) {
            tabs.add("商品");
            ViewBean viewBean = new ViewBean();
            viewBean.setTitle("品牌商品");
            viewBean.setGoodItemVOS(brandDetailVO.getItemList());
            viewBean.setItemType(VIEW_GOOD_LIST);
            viewBeans.add(viewBean);
        }
        if (brandDetailVO.getSingleBrandVO().getBrandModuleList().size() > 0) {
            // Each module becomes its own web section, titled and tabbed with the module name.
            for (GoodsDetialModel.ItemVOBean.ModuleVOSBean bean : brandDetailVO.getSingleBrandVO().getBrandModuleList()) {
                tabs.add(bean.getName());
                ViewBean viewBean = new ViewBean();
                viewBean.setTitle(bean.getName());
                viewBean.setUrl(bean.getUrl());
                viewBean.setItemType(VIEW_WEBVIEW);
                viewBeans.add(viewBean);
            }
        }
        if (brandDetailVO.getMaterialList().size() > 0) {
            tabs.add("资讯");
            ViewBean viewBean = new ViewBean();
            viewBean.setTitle("资讯");
            viewBean.setItemMaterialVOList(brandDetailVO.getMaterialList());
            viewBean.setItemType(VIEW_TRAININGMODULE);
            viewBeans.add(viewBean);
        }
        // Sections are inflated in list order, then the tabs are created once all titles are
        // known.
        for (ViewBean bean : viewBeans) {
            initLinView(bean);
        }
        initTab();
    }


    /**
     * Inflates the layout mapped to the bean's type with no parent, so MATCH_PARENT LinearLayout
     * params are set explicitly, then binds by type and appends the view to both the page
     * container and views.
     */
    private void initLinView(ViewBean viewBean) {
        Map<Integer, Integer> integerIntegerMap = new HashMap<Integer, Integer>();
        integerIntegerMap.put(VIEW_BRAND, R.layout.item_brand_recommend);
        integerIntegerMap.put(VIEW_BRAND_PPT, R.layout.item_brand_ppt);
        integerIntegerMap.put(VIEW_EVALUATE, R.layout.item_recycler_view);
        integerIntegerMap.put(VIEW_WEBVIEW, R.layout.item_web_view);
        integerIntegerMap.put(VIEW_TRAININGMODULE, R.layout.item_recycler_view);
        integerIntegerMap.put(VIEW_GOOD_LIST, R.layout.item_recycler_view);

        View view = getLayoutInflater().inflate(integerIntegerMap.get(viewBean.getItemType()), null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        switch (viewBean.getItemType()) {
            case VIEW_BRAND:
                GoodsDetialModel.BrandVOBean brandVOBean = viewBean.getBrandVOBean();
                // An empty detail object replaces a missing one, so the detail getters below can
                // be read for every row.
                brandVOBean.setBrandDetail((brandVOBean.getBrandDetail() != null) ? brandVOBean.getBrandDetail() : new GoodsDetialModel.BrandVOBean.BrandDetailBean());
                // Each fact row is hidden when its value is empty; the goods-count row instead
                // shows only for a count above 0, followed by a unit suffix.
                view.findViewById(R.id.lin1).setVisibility(StringUtils.isEmpty(brandVOBean.getBrand().getName()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text1)).setText(brandVOBean.getBrand().getName());
                view.findViewById(R.id.lin2).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getLocalization()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text2)).setText(brandVOBean.getBrandDetail().getLocalization());
                view.findViewById(R.id.lin3).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getTargetCustomer()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text3)).setText(brandVOBean.getBrandDetail().getTargetCustomer());
                view.findViewById(R.id.lin4).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getEnterStation()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text4)).setText(brandVOBean.getBrandDetail().getEnterStation());
                view.findViewById(R.id.lin5).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getSlogan()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text5)).setText(brandVOBean.getBrandDetail().getSlogan());
                view.findViewById(R.id.lin6).setVisibility(StringUtils.isEmpty(brandVOBean.getBrand().getCountryCn()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text6)).setText(brandVOBean.getBrand().getCountryCn());
                view.findViewById(R.id.lin7).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getHistory()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text7)).setText(brandVOBean.getBrandDetail().getHistory());
                view.findViewById(R.id.lin8).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getCoverCountry()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text8)).setText(brandVOBean.getBrandDetail().getCoverCountry());
                view.findViewById(R.id.lin9).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getTmallShop()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text9)).setText(brandVOBean.getBrandDetail().getTmallShop());
                view.findViewById(R.id.lin10).setVisibility((brandVOBean.getItemCount() > 0) ? View.VISIBLE : View.GONE);
                ((TextView) view.findViewById(R.id.text10)).setText(brandVOBean.getItemCount() + "款");
                view.findViewById(R.id.lin11).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getDelegateItemDesc()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text11)).setText(brandVOBean.getBrandDetail().getDelegateItemDesc());
                ((TextView) view.findViewById(R.id.brand_story_text)).setText(brandVOBean.getBrandDetail().getStory());
                // The story block follows the same rule: its text is set, then the whole block is
                // hidden when the story is empty.
                view.findViewById(R.id.story_lin).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getStory()) ? View.GONE : View.VISIBLE);

                break;
            case VIEW_BRAND_PPT:
                final List<String> urls = viewBean.getUrls();
                List<View> pictures = new ArrayList<>();
                final ViewPager pptViewPager = (ViewPager) view.findViewById(R.id.ppt_pager);
                final ImageView left = (ImageView) view.findViewById(R.id.ppt_left);
                final ImageView right = (ImageView) view.findViewById(R.id.ppt_right);
                final TextView textView = (TextView) view.findViewById(R.id.ppt_index);


                // One FIT_CENTER ImageView is built per URL, loaded with -1 as the placeholder
                // argument, and all pages exist before the adapter is set.
                int sum = urls.size();//初始化引导图片列表

                for (int i = 0; i < sum; i++) {

                    ImageView img = new ImageView(this);
                    img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ImageLoaderUtil.displayImage(urls.get(i), img, -1);
                    pictures.add(img);
                }
                // 设置页码
                textView.setText("1/" + urls.size());

                // setPPTIndex restyles the page number before the slash; for "1/4" only the "1"
                // gets the highlight color and larger size.
                setPPTIndex(textView);


                PicViewPagerAdapter viewPagerAdapter = new PicViewPagerAdapter(pictures);
                pptViewPager.setAdapter(viewPagerAdapter);//设置适配器
                // The counter is refreshed from onPageScrolled using position, the page at the
                // left edge, so during a drag it shows that page's 1-based number.
                pptViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // 设置页码
                        textView.setText((position + 1) + "/" + urls.size());
                        setPPTIndex(textView);
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // positon is the current 1-based page; for current item 2 it is 3, the
                        // pager moves to item 1 and the label reads "2/N". On the first page
                        // nothing happens.
                        int positon =pptViewPager.getCurrentItem()+1;
                        if (positon > 1) {
                            pptViewPager.setCurrentItem(pptViewPager.getCurrentItem()-1);
                            textView.setText((positon-1) + "/" + urls.size());
                            setPPTIndex(textView);
                        }
                    }
                });
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // positon is both the current 1-based page and the next 0-based index.
                        // With 4 pages and current item 1 the pager moves to item 2 and shows
                        // "3/4"; on item 3, positon 4 is not below 4, so nothing moves.
                        int positon =pptViewPager.getCurrentItem()+1;
                        if (positon<urls.size()) {
                            pptViewPager.setCurrentItem(positon);
                            textView.setText((positon+1) + "/" + urls.size());
                            setPPTIndex(textView);
                        }
                    }
                });
                break;
            case VIEW_WEBVIEW:
                ((TextView) view.findViewById(R.id.title)).setText(viewBean.getTitle());
                // Each module section shows its title and loads its URL in its own WebView.
                WebView webView = (WebView) view.findViewById(R.id.webview);
                webView.loadUrl(viewBean.getUrl());
                break;
            case VIEW_TRAININGMODULE:
                List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> metarialBeanList = viewBean.getItemMaterialVOList();
                ((TextView) view.findViewById(R.id.title)).setText("资讯");
                RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recycler_view);
                WrapLinearLayoutManager linearLayoutManager1 = new WrapLinearLayoutManager(this);
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView1.setLayoutManager(linearLayoutManager1);
                // Tags every material with the event name that the Event subscriber listens for,
                // so taps on the list lead to toDetailView.
                for (GoodsDetialModel.ItemMaterialVOListBean.MetarialBean bean:metarialBeanList){
                    bean.setEvent("BrandTrainingMaterialDetail");
                }
                InformationAdapter informationAdapter = new InformationAdapter(R.layout.item_video, metarialBeanList);
                recyclerView1.setAdapter(informationAdapter);
                break;
            case VIEW_GOOD_LIST:
                List<GoodItemVO> goodItemVOS = viewBean.getGoodItemVOS();
                ((TextView) view.findViewById(R.id.title)).setText("品牌商品");
                RecyclerView goodsRelcylerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                goodsRelcylerView.setFocusable(false);
                // The goods are laid out in a two-column vertical staggered grid with the
                // decoration's divider, bound by HomeGoodItemAdapter.
                ScrollStaggeredGridLayoutManager layoutManager2 = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                goodsRelcylerView.setLayoutManager(layoutManager2);

                StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(MzdkApplicationLike.getInstance().getApplication(), 5);
                goodsRelcylerView.addItemDecoration(decoration);
                HomeGoodItemAdapter homeGoodItemAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item, goodItemVOS);

                goodsRelcylerView.setAdapter(homeGoodItemAdapter);
                break;
        }
        brandDetailLin.addView(view);
        views.add(view);
    }

    /**
     * Colors and enlarges the characters before the first slash; for "3/10" the spans cover "3".
     * All callers set text in the page/total form, so the slash is present.
     */
    private void setPPTIndex(TextView textView) {
        // 页码特殊显示
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        // 设置字体前景色
        final ForegroundColorSpan good_red = new ForegroundColorSpan(getResources().getColor(R.color.text_c4));
        final ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_c10));
        builder.setSpan(good_red, 0,textView.getText().toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_17)), 0, textView.getText().toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    private void fillPicViewPager(List<String> pictures) {
        final List<View> popDialogViewList = new ArrayList<>();

    }

    /**
     * Copies every section title into both tab bars in list order; tabLayout2 already holds its
     * extra leading tab, so its indices are offset by one.
     */
    private void initTab() {
        for (String name : tabs) {
            tabLayout.addTab(name);
            tabLayout2.addTab(name);
        }
        tabLayout2.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int x = 0;
                for (int i = 0; i < tab.getPosition(); i++) {
                    x += views.get(i).getHeight();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int x = 0;
                for (int i = 0; i < tab.getPosition(); i++) {
                    x += views.get(i).getHeight();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in onCreate. The dialog is dismissed and dropped so its window does
        // not outlive the activity; a download finishing later reaches stopProgressDialog, which
        // does nothing when the dialog is null.
        EventBus.getDefault().unregister(this);
        stopProgressDialog();
        mProgressDialog = null;
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it creates the dialog once, keeps it
     * from closing on outside taps, and shows it only if hidden, so repeated calls never stack
     * dialogs.
     */
    public void startProgressDialog() {

        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(this);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so every path can call it
     * without checks.
     */
    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Pages are the prebuilt views passed in: instantiateItem adds the view at a position and
     * returns it as its key, and destroyItem removes it. A null or empty list yields a count of 0.
     * POSITION_NONE makes the pager recreate every page whenever the data changes.
     */
    class PicViewPagerAdapter extends PagerAdapter {

        private List<View> list;


        public PicViewPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Banner page holder. createView builds one centre-cropped ImageView and keeps it, and
     * UpdateUI loads each URL into that same view, so createView must run before UpdateUI.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageLoaderUtil.displayImage(data, imageView, -1);
        }
    }
}
