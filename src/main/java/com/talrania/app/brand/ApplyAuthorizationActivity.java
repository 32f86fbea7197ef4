/*
 * Collects shop details for a brand authorization request, sends them to the server and, when the
 * server allows it, downloads the certificate image and saves it to the device gallery. A tap on
 * the confirm view runs doConfirm, which checks every field and sends request 1. callback then
 * either shows a waiting dialog that closes the screen, or sends request 2 to check the
 * authorization. When the check reply allows a download, the image URL is taken from the reply or
 * built and signed locally, and startDownloadImage fetches it on a worker thread. That thread
 * writes a staging file under ALBUM_PATH, inserts it into the media store, deletes the file and
 * posts a result code to imageDownloadHandler, which hides the progress dialog, shows a toast and
 * finishes the screen.
 */
package com.talrania.app.brand;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.dialog.AuthorizeDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.CustomizedToast;
import com.melrovan.commonlib.helper.PackageUtils;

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

import org.json.JSONObject;

// 申请授权书

public class ApplyAuthorizationActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Intent extra keys. onCreate reads the brand id and name; initView reads the five shop values
     * to prefill the form.
     */
    public static final String EXTRA_BRAND_ID = "extraBrandId";
    public static final String EXTRA_BRAND_NAME = "extraBrandName";
    public static final String EXTRA_SHOP_NAME = "extraShopName";
    public static final String EXTRA_SHOP_KEEPER_ID = "extraKeeperId";
    public static final String EXTRA_COMPANY_NAME = "extraCompanyName";
    public static final String EXTRA_SHOP_URL = "extraShopUrl";
    public static final String EXTRA_SHOP_EMAIL = "extraShopEmail";

    /**
     * Staging directory on external storage where a downloaded image is written before it is
     * copied into the media store. It is resolved once, when the class loads.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory()
            + "/shopco/";

    // 品牌ID
    private String brandId;
    // 品牌名称
    private String brandName = "";
    // 下载图片地址
    private String downloadImageUrl = "";
    // 店铺名
    private EditText storeNameEt;
    // 掌柜ID
    private EditText shopKeeperIdEt;
    // 公司名称
    private EditText companyNameEt;
    // 店铺网址
    private EditText shopUrlEt;
    // 店铺邮箱
    private EditText shopEmailEt;
    // 确认按钮
    private TextView actionConfirmTv;

    /**
     * Receives the download outcome from the worker thread. A what of 1 means the image reached
     * the media store; 0 covers every other outcome.
     */
    private Handler imageDownloadHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_authorization);
        // brandId and brandName are read before any request because doConfirm, requestAuthCheck
        // and the downloaded file name all use them. If the name extra is missing, string
        // concatenation puts the text null into the file name.
        brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);
        brandName = getIntent().getStringExtra(EXTRA_BRAND_NAME);
        initView();
        // Created without a looper argument in onCreate, so it binds to the main thread's looper.
        // Every message finishes the activity after the toast, whatever the result.
        imageDownloadHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                stopProgressDialog();
                if (msg.what == 0) {
                    Utils.showToast("图片下载失败，请稍后再试");
                } else {
                    Utils.showToast("授权证书已保存到相册");
                }
                finish();
            }
        };
    }

    /**
     * Binds the form views and fills each one from its intent extra when that extra is non-empty.
     * Only the shop name field is also made non-focusable and greyed, so a shop name passed in
     * cannot be edited.
     */
    private void initView() {
        storeNameEt = (EditText) findViewById(R.id.store_name);
        shopKeeperIdEt = (EditText) findViewById(R.id.shop_kepperId);
        companyNameEt = (EditText) findViewById(R.id.company_name);
        shopUrlEt = (EditText) findViewById(R.id.shop_url);
        shopEmailEt = (EditText) findViewById(R.id.shop_email);
        actionConfirmTv = ((TextView) findViewById(R.id.action_confirm));
        actionConfirmTv.setOnClickListener(this);

        String shopName = getIntent().getStringExtra(EXTRA_SHOP_NAME);
        String shopKeeperId = getIntent().getStringExtra(EXTRA_SHOP_KEEPER_ID);
        String companyName = getIntent().getStringExtra(EXTRA_COMPANY_NAME);
        String shopUrl = getIntent().getStringExtra(EXTRA_SHOP_URL);
        String shopEmail = getIntent().getStringExtra(EXTRA_SHOP_EMAIL);
        if (!TextUtils.isEmpty(shopName)) {
            storeNameEt.setText(shopName);
            storeNameEt.setFocusable(false);
            storeNameEt.setTextColor(ContextCompat.getColor(this, R.color.text_c6));
        }
        if (!TextUtils.isEmpty(shopKeeperId)) {
            shopKeeperIdEt.setText(shopKeeperId);
        }
        if (!TextUtils.isEmpty(companyName)) {
            companyNameEt.setText(companyName);
        }
        if (!TextUtils.isEmpty(shopUrl)) {
            shopUrlEt.setText(shopUrl);
        }
        if (!TextUtils.isEmpty(shopEmail)) {
            shopEmailEt.setText(shopEmail);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is routed here; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.action_confirm:
                doConfirm();
                break;
        }
    }

    /**
     * Checks the five fields in screen order and stops at the first empty one with a toast, so
     * only one message appears per tap. The store name is only checked for emptiness; the request
     * carries the keeper id, company, URL, email and the brand id from the intent.
     */
    private void doConfirm() {
        if (TextUtils.isEmpty(storeNameEt.getText().toString())) {
            Utils.showToast("店铺名称不能为空");
            return;
        }
        String shopKeeperId = shopKeeperIdEt.getText().toString();
        if (TextUtils.isEmpty(shopKeeperId)) {
            Utils.showToast("掌柜ID不能为空");
            return;
        }

        String companyName = companyNameEt.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            Utils.showToast("公司名称不能为空");
            return;
        }

        String shopUrl = shopUrlEt.getText().toString();
        if (TextUtils.isEmpty(shopUrl)) {
            Utils.showToast("店铺网址不能为空");
            return;
        }

        String shopEmail = shopEmailEt.getText().toString();
        if (TextUtils.isEmpty(shopEmail)) {
            Utils.showToast("店铺邮箱不能为空");
            return;
        }

        // The progress dialog started here stays up through the follow-up check and the download,
        // until callback or imageDownloadHandler stops it.
        startProgressDialog();

        RequestParams requestParams = new RequestParams();
        requestParams.put("shopKeeperId", shopKeeperId);
        requestParams.put("companyName", companyName);
        requestParams.put("shopUrl", shopUrl);
        requestParams.put("email", shopEmail);
        requestParams.put("brandId", brandId);
        // Request code 1 makes the reply land in the first branch of callback.
        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/save/info"
                , requestParams, 1, this);
    }

    /**
     * Asks the server for the brand's authorization state under request code 2. callback calls it
     * only after a successful save whose status was not nDirect.
     */
    private void requestAuthCheck() {
        startProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("brandId", brandId);
        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/check"
                , requestParams, 2, this);
    }

    @Override
    public void callback(ResponseData responseData, int requestCode) {
        if (requestCode == 1) {
            if (responseData.isErrorCaught()) {
                // Result code 4004 is handled like the nDirect success case, with the
                // waiting-notice dialog whose dismissal closes the screen. Any other error only
                // shows a toast and leaves the form open for another try.
                if (4004 == responseData.getResultCode()) {
                    AuthorizeDialog dialog = new AuthorizeDialog(this);
                    dialog.setMessageContent("尊敬的客户，您的申请已提交，此品牌需要" +
                            "SHOPCO联系品牌方制作您的授权证书，请耐心等待。待证书制作好后，SHOPCO平" +
                            "台将会短信通知您，您可以再次点击此按钮，在证书有效期内均可下载。");
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    Utils.showToast(responseData.getErrorMessage());
                }
            } else {
                JSONObject data = responseData.getJsonResult().optJSONObject("model");
                // A missing model, or any status other than nDirect, goes straight on to the
                // check. Returning here skips the stopProgressDialog below, so the dialog stays
                // visible during request 2.
                if (data == null || !"nDirect".equals(data.optString("status"))) {
                    requestAuthCheck();
                    return;
                } else {
                    AuthorizeDialog dialog = new AuthorizeDialog(this);
                    dialog.setMessageContent("尊敬的客户，您的申请已提交，此品牌需要" +
                            "SHOPCO联系品牌方制作您的授权证书，请耐心等待。待证书制作好后，SHOPCO平" +
                            "台将会短信通知您，您可以再次点击此按钮，在证书有效期内均可下载。");
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialog.show();
                }
            }
            // Reached on errors and on the dialog branch. In the dialog case, the dialog is shown
            // before the progress dialog is hidden.
            stopProgressDialog();
        } else if (requestCode == 2) {
            if (responseData.isErrorCaught()) {
                CustomizedToast.getInstance().showToast(responseData.getErrorMessage(),
                        Utils.DEFAULT_TOAST_OFFSET);
                stopProgressDialog();
            } else {
                JSONObject data = responseData.getJsonResult().optJSONObject("model");
                // A reply without a model ends the flow quietly: the progress dialog closes and
                // the screen stays open.
                if (data != null) {
                    String authorizationUrl = data.optString("authorizationUrl");
                    String shopEmail = data.optString("email");// 邮箱
                    String shopName = data.optString("shopName");// 店铺名
                    String shopUrl = data.optString("shopUrl");// 店铺网址
                    String shopKeeperId = data.optString("shopKeeperId");// 掌柜ID
                    String companyName = data.optString("companyName");// 公司名称
                    // Only an isShow value of nHovers leads to a download. Any other value closes
                    // the progress dialog and leaves the screen open.
                    if ("nHovers".equals(data.optString("isShow"))) {
                        // A URL sent by the server is used as is. Without one, a create endpoint
                        // URL is built from the same four values that were fed to the MD5 signer,
                        // so the sign parameter matches exactly those values.
                        if (!TextUtils.isEmpty(authorizationUrl)) {
                            downloadImageUrl = authorizationUrl;
                        } else {
                            // Removes the -debug suffix so debug builds send the same version
                            // string as release builds; for example, 1.2-debug becomes 1.2.
                            String version = PackageUtils.getVersion()
                                    .replace("-debug", "");
                            String token = MzdkApplication.getInstance().getToken();
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("brandId", brandId);
                            requestParams.put("version", version);
                            requestParams.put("source", "android");
                            requestParams.put("token", token);
                            String signCode = Utils.createMd5Code(requestParams);

                            downloadImageUrl = Utils
                                    .getRealUrl("app/purchase/authorizeImg/create");
                            downloadImageUrl += "?brandId=" + brandId
                                    + "&version=" + version
                                    + "&source=android"
                                    + "&token=" + token
                                    + "&sign=" + signCode;
                        }
                        // With no URL or no external storage, no download is tried: the dialog is
                        // hidden without a toast and the activity stays open.
                        if (TextUtils.isEmpty(downloadImageUrl) || !Utils.isSdCardExist()) {
                            stopProgressDialog();
                            return;
                        }
                        // Relabels the progress dialog that is already showing, when there is one,
                        // instead of opening a second one.
                        if (mProgressDialog != null) {
                            mProgressDialog.setLoadingMessage("正在下载图片..");
                        }
                        startDownloadImage(downloadImageUrl);
                    } else {
                        stopProgressDialog();
                    }
                } else {
                    stopProgressDialog();
                }
            }
        }
    }

    /**
     * Does all network and disk work on a new thread and reports back only through
     * imageDownloadHandler. handlerCode starts at 0 and becomes 1 only when the media store
     * returns a URI, so a caught exception, a non-200 status or a failed insert all report
     * failure.
     */
    private void startDownloadImage(final String imageUrl) {
        new Thread() {

            @Override
            public void run() {
                super.run();
                int handlerCode = 0;// 下载结果码
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(imageUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    // Only connecting is limited, to 15 seconds (15 * 1000 ms); no read timeout is
                    // set here.
                    conn.setConnectTimeout(15 * 1000);
                    conn.setRequestMethod("GET");
                    is = conn.getInputStream();
                    if (conn.getResponseCode() == 200) {
                        // Reads the whole body into memory in 1 KB chunks; a 300 KB image takes
                        // about 300 reads before the array is built.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int len;
                        byte[] buffer = new byte[1024];
                        while ((len = is.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        baos.close();
                        is.close();
                        byte[] result = baos.toByteArray();
                        // The name is the brand name, an underscore, the current time in
                        // milliseconds and .jpg. The timestamp keeps repeated downloads from
                        // sharing a name.
                        String fileName = brandName + "_" + System.currentTimeMillis()
                                + ".jpg";
                        createFileWithByte(result, fileName);
                        File file = new File(ALBUM_PATH, fileName);
                        // insertImage copies the file into the media store and returns the new
                        // content URI as a string, or null on failure. That return value alone
                        // decides the result code. A missing file raises FileNotFoundException,
                        // which the IOException catch below handles.
                        String savedUri = MediaStore.Images.Media.insertImage(ApplyAuthorizationActivity.this
                                        .getContentResolver(), file.getAbsolutePath(),
                                fileName, brandName);
                        // From KitKat on, a scan of this one file is requested and the thread
                        // pauses 200 ms before the deletion below. Older versions broadcast
                        // MEDIA_MOUNTED for the whole staging directory instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent scanIntent = new Intent(Intent
                                    .ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(Uri.fromFile(file));
                            sendBroadcast(scanIntent);
                            sleep(200);
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                    Uri.parse("file://" + ALBUM_PATH)));
                        }
                        // The staging file is removed after insertion, so only the media store
                        // copy remains.
                        file.delete();
                        handlerCode = savedUri != null ? 1 : 0;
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
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Sent after the finally block on every path that ends in one of the caught
                // exceptions or in normal completion, so the handler always gets 0 or 1 in those
                // cases.
                Message message = imageDownloadHandler.obtainMessage();
                message.what = handlerCode;
                message.sendToTarget();
            }
        }.start();

    }

    /**
     * 将接收到的二进制数据写入文件
     *
     * @param result
     * @Title: createFileWithByte
     */
    private void createFileWithByte(byte[] result, String fileName) {
        // mkdir creates only the last directory level, under the external storage root. An
        // existing file with the same name is deleted and recreated so the write starts from an
        // empty file. Exceptions are printed and swallowed, so a failed write shows up only when
        // insertImage cannot read the file afterwards.
        File saveDir = new File(ALBUM_PATH);
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        File file = new File(saveDir, fileName);
        FileOutputStream outputStream = null;
        BufferedOutputStream bos = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();//重新创建文件
            outputStream = new FileOutputStream(file);
            bos = new BufferedOutputStream(outputStream);
            bos.write(result);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // be closed. The flush above has already pushed the bytes through the buffer.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
