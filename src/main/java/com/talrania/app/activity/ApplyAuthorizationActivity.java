/*
 * Collects a shop's details for a brand authorization request, posts them, and then either shows a
 * waiting dialog or fetches the certificate image and saves it to the device gallery. Control runs
 * from onClick to doConfirm, which sends request type 1, and then to callback. For some type 1
 * replies, callback chains requestAuthCheck as type 2. A type 2 reply can start a background
 * download thread, which reports back through imageDownloadHandler on the main thread. The
 * progress dialog opened in doConfirm stays up across the chained request and the download, and is
 * stopped only at callback's ends or in the handler.
 */
package com.talrania.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.dialog.AuthorizeDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.CustomizedToast;
import com.talrania.app.util.Utils;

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

public class ApplyAuthorizationActivity extends BaseActivity implements View.OnClickListener{
    private EditText storeNameEt, shopKeeperIdEt, companyNameEt, shopEmailEt, shopUrlEt;
    private TextView actionConfirmTv;
    /**
     * Created in onCreate; it receives what=1 when the image reached the gallery and 0 for any
     * failure.
     */
    private Handler imageDownloadHandler;
    /**
     * The downloaded bytes are written here as a temporary file, inserted into the media store,
     * and then deleted.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/nala/"; //保存图片的文件夹
    /**
     * Intent extra keys: the shop keys prefill fields in initView, and the brand keys are read in
     * onCreate.
     */
    public static final String EXTRA_SHOP_NAME = "extraShopName";
    public static final String EXTRA_SHOP_KEEPER_ID = "extraKeeperId";
    public static final String EXTRA_COMPANY_NAME = "extraCompanyName";
    public static final String EXTRA_SHOP_EMAIL = "extraShopEmail";
    public static final String EXTRA_SHOP_URL = "extraShopUrl";
    public static final String EXTRA_BRAND_ID = "extraBrandId";
    public static final String EXTRA_BRAND_NAME = "extraBrandName";
    private String brandId;
    private String brandName = "";
    /**
     * Set in callback for a type 2 reply, either to the server's URL or to a signed URL built for
     * the create endpoint.
     */
    private String downloadImageUrl = "";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_authorization);
        // Read before any request is sent, since every request carries brandId; a missing extra
        // leaves it null.
        brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);
        brandName = getIntent().getStringExtra(EXTRA_BRAND_NAME);
		initView();
        // Built on the main thread, so handleMessage runs there even though messages come from the
        // download thread; whatever the result, it stops the progress dialog and finishes the
        // activity.
        imageDownloadHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                stopProgressDialog();
                if(msg.what == 0){
                    Utils.showToast("图片下载失败，请稍后再试");
                }else{
                    Utils.showToast("授权证书已保存到相册");
                }
                finish();
            }
        };
	}

    /**
     * Prefills only fields whose extras are non-empty; only the store name is then locked (not
     * focusable) and greyed, and the other fields stay editable.
     */
    private void initView(){
        storeNameEt = (EditText) findViewById(R.id.store_name);
        shopKeeperIdEt = (EditText) findViewById(R.id.shop_kepperId);
        companyNameEt = (EditText) findViewById(R.id.company_name);
        shopEmailEt = (EditText) findViewById(R.id.shop_email);
        shopUrlEt = (EditText) findViewById(R.id.shop_url);
        actionConfirmTv = (TextView) findViewById(R.id.action_confirm);
        actionConfirmTv.setOnClickListener(this);
        String shopeName = getIntent().getStringExtra(EXTRA_SHOP_NAME);
        String shopKeeperId = getIntent().getStringExtra(EXTRA_SHOP_KEEPER_ID);
        String companyName = getIntent().getStringExtra(EXTRA_COMPANY_NAME);
        String shopUrl = getIntent().getStringExtra(EXTRA_SHOP_URL);
        String shopEmail = getIntent().getStringExtra(EXTRA_SHOP_EMAIL);
        if(!TextUtils.isEmpty(shopeName)){
            storeNameEt.setText(shopeName);
            storeNameEt.setFocusable(false);
            storeNameEt.setTextColor(ContextCompat.getColor(this, R.color.text_c6));
        }
        if(!TextUtils.isEmpty(shopKeeperId)){
            shopKeeperIdEt.setText(shopKeeperId);
        }
        if(!TextUtils.isEmpty(companyName)){
            companyNameEt.setText(companyName);
        }
        if(!TextUtils.isEmpty(shopUrl)){
            shopUrlEt.setText(shopUrl);
        }
        if(!TextUtils.isEmpty(shopEmail)){
            shopEmailEt.setText(shopEmail);
        }
    }

    /**
     * Only the confirm button registers this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_confirm:
                doConfirm();
                break;
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first empty one with a toast naming
     * it. Only when all five are filled does it start the progress dialog and send type 1. The
     * store name is checked but not put in the request; brandId from the intent is.
     */
    private void doConfirm(){
        String storeName = storeNameEt.getText().toString();
        if(TextUtils.isEmpty(storeName)){
            Utils.showToast("店铺名称不能为空");
        }else{
            String shopKeeperId = shopKeeperIdEt.getText().toString();
            if(TextUtils.isEmpty(shopKeeperId)){
                Utils.showToast("掌柜ID不能为空");
            }else{
                String companyName = companyNameEt.getText().toString();
                if(TextUtils.isEmpty(companyName)){
                    Utils.showToast("公司名称不能为空");
                }else{
                    String shopUrl = shopUrlEt.getText().toString();
                    if(TextUtils.isEmpty(shopUrl)){
                        Utils.showToast("店铺网址不能为空");
                    }else{
                        String shopEmail = shopEmailEt.getText().toString();
                        if(TextUtils.isEmpty(shopEmail)){
                            Utils.showToast("店铺邮箱不能为空");
                        }else{
                            startProgressDialog();
                            RequestParams rp = new RequestParams();
                            rp.put("shopKeeperId", shopKeeperId);
                            rp.put("companyName", companyName);
                            rp.put("shopUrl", shopUrl);
                            rp.put("email", shopEmail);
                            rp.put("brandId", brandId);
                            // Type 1 routes the reply into callback's first branch.
                            HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/save/info", rp, 1, this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only from callback after a successful type 1 reply whose status is not "nDirect"; the
     * reply arrives as type 2.
     */
    private void requestAuthCheck() {
        startProgressDialog();
        RequestParams rp = new RequestParams();
        rp.put("brandId", brandId);
        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/check", rp, 2, this);
    }

	/**
	 * Dispatches on the type given to sendRequestTask. In type 1, error code 4004 and a success
	 * with status "nDirect" both show the same waiting dialog, which finishes the activity when
	 * dismissed. Other errors are shown as a toast. Any other success chains to type 2.
	 */
	@Override
    public void callback(ResponseData responseData, int type) {
		if(type == 1){
            if(responseData.isErrorCaught()){
                int resultCode = responseData.getResultCode();
                if(4004 == resultCode){
                    AuthorizeDialog dialog = new AuthorizeDialog(this);
                    dialog.setMessageContent("尊敬的客户，您的申请已提交，此品牌需要NALA联系品牌方制作您的授权证书，请耐心等待。待证书制作好后，NALA平台将会短信通知您，您可以再次点击此按钮，在证书有效期内均可下载。");
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialog.show();
                }else{
                    Utils.showToast(responseData.getErrorMessage());
                }
            }else{
                // A reply without "model" leaves modelObj null, so the status is taken as empty.
                JSONObject modelObj = responseData.getJsonResult().optJSONObject("model");
                String status = modelObj != null ? modelObj.optString("status") : "";
                if("nDirect".equals(status)){
                    AuthorizeDialog dialog = new AuthorizeDialog(this);
                    dialog.setMessageContent("尊敬的客户，您的申请已提交，此品牌需要NALA联系品牌方制作您的授权证书，请耐心等待。待证书制作好后，NALA平台将会短信通知您，您可以再次点击此按钮，在证书有效期内均可下载。");
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialog.show();
                }else{
                    // The return skips the stopProgressDialog below, so the dialog stays visible
                    // through the chained request.
                    requestAuthCheck();
                    return;
                }
            }
            stopProgressDialog();
		}else if(type == 2){
            // A type 2 error only shows a toast and leaves the activity open.
            if(responseData.isErrorCaught()){
                CustomizedToast.getInstance().showToast(responseData.getErrorMessage(), Utils.L1);
            }else{
                JSONObject modelObj = responseData.getJsonResult().optJSONObject("model");
                if(modelObj != null) {
                    String authorizationUrl = modelObj.optString("authorizationUrl");
                    modelObj.optString("email");
                    modelObj.optString("shopName");
                    modelObj.optString("shopUrl");
                    modelObj.optString("shopKeeperId");
                    modelObj.optString("companyName");
                    String isShow = modelObj.optString("isShow");
                    // A download is tried only when isShow is "nHovers"; any other value, or a
                    // missing model, falls through to stopping the dialog with nothing else shown.
                    if("nHovers".equals(isShow)){
                        // Uses the server's URL when one is given; otherwise it builds a GET URL
                        // on the create endpoint.
                        if(!TextUtils.isEmpty(authorizationUrl)){
                            downloadImageUrl = authorizationUrl;
                        }else{
                            String version = Utils.getVersion().replace("-debug","");
                            String token = MzdkApplicationLike.getInstance().getToken();
                            RequestParams rp = new RequestParams();
                            rp.put("brandId", brandId);
                            rp.put("version",version);
                            rp.put("source","android");
                            rp.put("token",token);
                            // The signature is computed over the same four values that go into the
                            // query string, so the two must stay in step; sign itself is added
                            // only to the URL, not to rp.
                            String sign = Utils.createMd5Code(rp);
                            downloadImageUrl = Utils.getRealUrl("app/purchase/authorizeImg/create")+
                                    "?brandId="+brandId+
                                    "&version="+version+
                                    "&source=android&token="+token+
                                    "&sign="+sign;
                        }
                        // The file is written under external storage, so with no SD card present
                        // the code falls through to stopProgressDialog, and the activity stays
                        // open with no message.
                        if(!TextUtils.isEmpty(downloadImageUrl) && Utils.isSdCardExist()){
                            if (mProgressDialog != null) {
                                mProgressDialog.setLoadingMessage("正在下载图片..");
                            }
                            // The return leaves the progress dialog for imageDownloadHandler to
                            // stop.
                            startDownloadImage(downloadImageUrl);
                            return;
                        }
                    }
                }
            }
            stopProgressDialog();
		}
	}

     /**
     * 下载图片
     *
     */
     private void startDownloadImage(final String downloadImageUrl){

		 // Network and file work run on a new thread. what starts at 0, so any exception or
		 // non-200 reply reports failure.
		 new Thread(){
			 @Override
			 public void run() {
				 super.run();
                 int what = 0;
                 HttpURLConnection conn = null;
				try {
					URL url = new URL(downloadImageUrl);
					conn =(HttpURLConnection)url.openConnection();
					conn.setConnectTimeout(15000);
					conn.setRequestMethod("GET");
					InputStream inStream = conn.getInputStream();
					// The body is read only on HTTP 200; otherwise what stays 0.
					if(conn.getResponseCode() == 200){
                        // The whole body is buffered in memory in 1024-byte chunks before it is
                        // written to a file.
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = -1;
                        while((len = inStream.read(buffer)) != -1){
                            outStream.write(buffer, 0, len);
                        }
                        outStream.close();
                        inStream.close();
                        byte[] dataByteArray = outStream.toByteArray();
                        // For example, brandName "Acme" at millis 1234 gives "Acme_1234.jpg", so
                        // the timestamp keeps repeated downloads apart; with the extra absent,
                        // Java string concatenation gives "null_1234.jpg".
                        String fileName = brandName+"_"+System.currentTimeMillis()+".jpg";

                        createFileWithByte(dataByteArray, fileName);
                        File file = new File(ALBUM_PATH, fileName);
                        // insertImage copies the file into the gallery and returns a URI string,
                        // or null on failure, which decides what below.
                        String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, brandName);
                        // From KITKAT on, it broadcasts a scan of the single file and then pauses
                        // 200 ms before the file is deleted; below KITKAT, it broadcasts
                        // media-mounted for the whole folder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            scanIntent.setData(uri);
                            sendBroadcast(scanIntent);
                            sleep(200);
                        } else {//4.4以下
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + ALBUM_PATH)));
                        }
                        //删除文件
                        file.delete();
                        // what becomes 1 only when insertImage returned a URI; the temporary file
                        // has already been removed in both cases.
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
                    // Disconnects on every path once a connection was opened.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                 // Sent after the finally on every path, so the handler always runs, and so the
                 // activity is always finished after a download attempt.
                 Message msg = imageDownloadHandler.obtainMessage();
                 msg.what = what;
                 msg.sendToTarget();
			 }
		 }.start();
    }

    /*
     * 创建图片到SD卡
     */
    private void createFileWithByte(byte[] byteArray,String fileName){
        // Failures are printed and the partial file is removed, so the caller's read of it fails.
        FileOutputStream fos = null;
        // Writes the bytes to ALBUM_PATH/fileName, replacing any file of that name.
        BufferedOutputStream bfos = null;
        try{
            File sdCardDir = new File(ALBUM_PATH);
            // mkdir creates only the last folder level.
            if (!sdCardDir.exists()) {
                sdCardDir.mkdir();
            }
            File targetPath = new File(sdCardDir, fileName);
            if (targetPath.exists()) {
                targetPath.delete();
            }
            targetPath.createNewFile();
            fos = new FileOutputStream(targetPath);
            bfos = new BufferedOutputStream(fos);
            bfos.write(byteArray);
            bfos.flush();
        }catch(Exception ex){
            ex.printStackTrace();
            new File(ALBUM_PATH, fileName).delete();
        }finally{
            // Both streams are closed here; exceptions from closing are printed and ignored.
            if(null != fos){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(null != bfos){
                try {
                    bfos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
