/*
 * Runs the screen where a company confirms an invoice request: it shows the company's earlier
 * data, collects bank and receiver details, a delivery area and location, and scanned documents,
 * then posts everything to the invoice upload endpoint. The receipt type from the intent decides
 * which image slots and fields are in use: type 1 uses slots 1 and 2, and type 2 uses all four
 * slots plus the bank fields. Each image slot keeps its uploaded remote URL as the ImageView tag,
 * and a null tag means the slot is empty. requestingImageIndex links a tap on a slot to the picker
 * result and then to the upload callback. The permission, picker and network callbacks come back
 * through onRequestPermissionsResult, onActivityResult and callback, told apart by request codes.
 */
package com.talrania.app.receipt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.AddressAreaPickActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.PhotoPickActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceModel;
import com.talrania.app.dialog.ReceiptDialog;
import com.talrania.app.home.my.commodity.ReceiptListActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

/**
 * 填开发票确认页面
 */

public class EnterpriseReceiptConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 1 is the common company invoice and 2 is the special one, sent as COMMONCOMPANY or
     * SPACIALCOMPANY; initView replaces the default 1 with the intent extra, which also defaults
     * to 1.
     */
    private int receiptType = 1;
    public static final String EXTRA_TYPE = "extraType";
    /**
     * Same key string that initView reads to get the InvoiceModel used to prefill the form.
     */
    public static final String EXTRA_DETAIL = "extraDetail";

    /**
     * Requested with permission request code 2, which onRequestPermissionsResult sends to the
     * address picker.
     */
    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Directory where the downloaded template image is written before it is inserted into the
     * gallery; the file is deleted again afterwards.
     */
    public static final String ALBUM_PATH = Environment
            .getExternalStorageDirectory() + "/examplemall/";
    /**
     * Requested with permission request code 1, which onRequestPermissionsResult sends back to the
     * template download.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    //请求图片下载的Handle
    private Handler imageDownloadHandler;

    /**
     * Shows the joined province, city and area once all three are known.
     */
    private TextView addressTv;

    //界面参数
    private String companyName;
    /**
     * The four company values come from intent extras and are passed to the submit request
     * unchanged; this screen never edits them.
     */
    private String companyAddress;
    private String companyPhone;
    private String companyTaxNum;

    /**
     * Slot order is license, then slot 2 (the proxy scan for type 1, the permit for type 2), then
     * certificate, then proxy scan; the tag of each view is the uploaded URL or null.
     */
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    /**
     * Close buttons clear their slot's tag, which makes submitIfNeeded ask for that document
     * again.
     */
    private ImageView imageClose1;
    private ImageView imageClose2;
    private ImageView imageClose3;
    private ImageView imageClose4;
    /**
     * Bank name (content2) and bank account (content3) are only read for type 2; content4 is the
     * receiver, content5 the mobile, content7 the location and content8 the optional invoice
     * content.
     */
    private EditText  contentEt2;
    private EditText  contentEt3;
    private EditText  contentEt4;
    private EditText  contentEt5;
    private EditText  contentEt7;
    private EditText  contentEt8;

    /**
     * Set by bindAddressCityArea; submit checks only that mProvince is non-empty and sends all
     * three joined with semicolons.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    /**
     * Sum of each entity's invoiceable amount; sent as applyMoney.
     */
    private double totalApplyMoney;
    /**
     * Total price minus invoiceable amount, summed over the whole list.
     */
    private double totalRefundMoney;
    private double totalMoney;

    /**
     * Earlier invoice data from the intent; initView dereferences it, so the extra must be
     * present.
     */
    private InvoiceModel invoiceResponseVO;

    /**
     * Entities chosen on the previous screen; used both for the money totals and for the batch
     * order number string.
     */
    private ArrayList<InvoiceEntity> invoiceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_receipt_confirm);
        initView();
    }

    /**
     * Reads the intent extras, shows or hides widgets for the receipt type, wires the click
     * listeners, computes the totals and prefills fields and image slots from invoiceResponseVO.
     */
    private void initView(){
        TextView tvMenu = (TextView) findViewById(R.id.base_menu_tv);
        tvMenu.setText("开票须知");
        tvMenu.setOnClickListener(this);
        tvMenu.setVisibility(View.VISIBLE);

        findViewById(R.id.image1).setOnClickListener(this);
        findViewById(R.id.image2).setOnClickListener(this);

        receiptType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        // For type 1, slots 3 and 4 and the bank rows are hidden and get no click listeners, and
        // slot 2 is relabelled as the proxy scan with a template download button.
        if (receiptType == 1) {//无需这选项
            findViewById(R.id.image3).setVisibility(View.INVISIBLE);
            findViewById(R.id.image4).setVisibility(View.INVISIBLE);
            findViewById(R.id.layout2).setVisibility(View.GONE);
            findViewById(R.id.layout3).setVisibility(View.GONE);

            findViewById(R.id.line2).setVisibility(View.GONE);
            findViewById(R.id.line3).setVisibility(View.GONE);

            ((TextView)findViewById(R.id.describe2_tv)).setText("委托书扫描件");
            TextView describe2Btn = (TextView) findViewById(R.id.describe2_btn);
            describe2Btn.setVisibility(View.VISIBLE);
            describe2Btn.setOnClickListener(this);
            findViewById(R.id.describe3).setVisibility(View.INVISIBLE);
            findViewById(R.id.describe4).setVisibility(View.INVISIBLE);
        } else if (receiptType == 2) {
            // For type 2, slots 3 and 4 become clickable, and the template download button belongs
            // to slot 4, which holds the proxy scan.
            findViewById(R.id.image3).setOnClickListener(this);
            findViewById(R.id.image4).setOnClickListener(this);
            findViewById(R.id.describe4_btn).setOnClickListener(this);
        }

        findViewById(R.id.add_address_tv).setOnClickListener(this);
        findViewById(R.id.bottom_btn).setOnClickListener(this);

        contentEt2 = (EditText) findViewById(R.id.content2);
        contentEt3 = (EditText) findViewById(R.id.content3);
        contentEt4 = (EditText) findViewById(R.id.content4);
        contentEt5 = (EditText) findViewById(R.id.content5);
        contentEt7 = (EditText) findViewById(R.id.content7);
        contentEt8 = (EditText) findViewById(R.id.content8);
        addressTv  = (TextView) findViewById(R.id.address_tv);

        //计算总开票金额，总退款金额等数据
        totalApplyMoney = 0;
        totalMoney = 0;
        // The list extra must be present: its size is read straight away.
        invoiceList = getIntent().getParcelableArrayListExtra("extraList");
        int listSize = invoiceList.size();
        for(int i = 0; i < listSize; i++) {
            InvoiceEntity entity = invoiceList.get(i);
            // The amounts are strings, and parseDouble throws NumberFormatException on a
            // non-numeric value. Example: entities with invoiceable 80 and 50 and totals 100 and
            // 50 give totalApplyMoney 130 and totalMoney 150.
            totalApplyMoney += Double.parseDouble(entity.getCanInvoiceMoney());
            totalMoney      += Double.parseDouble(entity.getTotalPrice());
        }
        // Continuing the example, 150 minus 130 gives a refund total of 20.
        totalRefundMoney = totalMoney - totalApplyMoney;

        companyAddress = getIntent().getStringExtra("companyAddress");
        companyPhone   = getIntent().getStringExtra("companyPhone");
        companyName    = getIntent().getStringExtra("companyName");
        companyTaxNum  = getIntent().getStringExtra("companyTaxNum");

        imageView1  = (ImageView) findViewById(R.id.image_content1);
        imageView2  = (ImageView) findViewById(R.id.image_content2);
        imageView3  = (ImageView) findViewById(R.id.image_content3);
        imageView4  = (ImageView) findViewById(R.id.image_content4);

        imageClose1 = (ImageView) findViewById(R.id.image_close1);
        imageClose2 = (ImageView) findViewById(R.id.image_close2);
        imageClose3 = (ImageView) findViewById(R.id.image_close3);
        imageClose4 = (ImageView) findViewById(R.id.image_close4);

        imageClose1.setOnClickListener(this);
        imageClose2.setOnClickListener(this);
        imageClose3.setOnClickListener(this);
        imageClose4.setOnClickListener(this);

        // Built on the main thread, so its messages run there and can touch the UI; what 0 means
        // the download failed and 1 means the template was saved.
        imageDownloadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                stopProgressDialog();
                if(msg.what == 0)
                    Utils.showToast("图片下载失败");
                else
                    Utils.showToast("委托书模板已保存到相册");
            }
        };

        //显示本地已有的数据
        invoiceResponseVO = (InvoiceModel) getIntent().getSerializableExtra("extraDetail");
        // Setting the tag to the existing URL marks the slot as filled, so the user can submit
        // without uploading the image again.
        if(!TextUtils.isEmpty(invoiceResponseVO.getLicense())) {
            ImageLoaderUtil.displayImage(invoiceResponseVO.getLicense(), imageView1, -1);
            imageView1.setVisibility(View.VISIBLE);
            imageView1.setTag(invoiceResponseVO.getLicense());
            imageClose1.setVisibility(View.VISIBLE);
        }

        // Which stored URL goes into slot 2 depends on the type; for type 2 the proxy scan moves
        // to slot 4.
        if(receiptType == 1) {
            if(!TextUtils.isEmpty(invoiceResponseVO.getProxyScan())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getProxyScan(), imageView2, -1);
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setTag(invoiceResponseVO.getProxyScan());
                imageClose2.setVisibility(View.VISIBLE);
            }
        } else if(receiptType == 2) {
            if(!TextUtils.isEmpty(invoiceResponseVO.getPermit())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getPermit(), imageView2, -1);
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setTag(invoiceResponseVO.getPermit());
                imageClose2.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(invoiceResponseVO.getCertificate())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getCertificate(), imageView3, -1);
                imageView3.setVisibility(View.VISIBLE);
                imageView3.setTag(invoiceResponseVO.getCertificate());
                imageClose3.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(invoiceResponseVO.getProxyScan())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getProxyScan(), imageView4, -1);
                imageView4.setVisibility(View.VISIBLE);
                imageView4.setTag(invoiceResponseVO.getProxyScan());
                imageClose4.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyBank())) {
                contentEt2.setText(invoiceResponseVO.getCompanyBank());
            }

            if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyBankNum())) {
                contentEt3.setText(invoiceResponseVO.getCompanyBankNum());
            }
        }

        if(!TextUtils.isEmpty(invoiceResponseVO.getReciver())) {
            contentEt4.setText(invoiceResponseVO.getReciver());
        }

        if (!TextUtils.isEmpty(invoiceResponseVO.getMobile())) {
            contentEt5.setText(invoiceResponseVO.getMobile());
        }

        // Only a non-empty province triggers binding; bindAddressCityArea still shows an error
        // toast if the city or area is empty.
        if (!TextUtils.isEmpty(invoiceResponseVO.getProvince())) {
            bindAddressCityArea(invoiceResponseVO.getProvince(), invoiceResponseVO.getCity(), invoiceResponseVO.getArea());
        }

        if(!TextUtils.isEmpty(invoiceResponseVO.getLocation())) {
            contentEt7.setText(invoiceResponseVO.getLocation());
        }
    }

    /**
     * Stores all three parts even when some are empty; addressTv gets text and the normal colour
     * only when all three are non-empty.
     */
    private void bindAddressCityArea(String province, String city, String area) {
        mProvince = province;
        mCity = city;
        mArea = area;

        if (!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mArea)) {
            String addressStr = mProvince + mCity + mArea;
            addressTv.setText(addressStr);
            addressTv.setTextColor(ContextCompat.getColor(this, R.color.text_c1));
        } else {
            Utils.showToast(R.string.error_address_pick);
        }
    }

    /**
     * Set just before the photo picker opens and read when the picker returns and again when the
     * upload finishes, so it points to one slot at a time.
     */
    private int requestingImageIndex = 0;

    @Override
    public void onClick(View view) {
        // Dispatches every click registered in initView; ids that were not wired for the current
        // type never reach here.
        switch (view.getId()) {
            case R.id.add_address_tv:
                // Below Android M, permissions are granted at install time, so the check starts as
                // granted and runs only on M and newer.
                int permission = PackageManager.PERMISSION_GRANTED;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permission = ActivityCompat.checkSelfPermission(EnterpriseReceiptConfirmActivity.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION);
                }

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 2);
                } else {
                    gotoAddressAreaPickActivity();
                }
                break;
            // Both template buttons share the download path; storage permission is needed first
            // because the image is written under external storage.
            case R.id.describe2_btn:
            case R.id.describe4_btn:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permissionCheck = ActivityCompat.checkSelfPermission(EnterpriseReceiptConfirmActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
                        } else {
                            downloadProxyScanTemplate();
                        }
                    } else {
                        downloadProxyScanTemplate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.image1:
                // A filled slot ignores taps; to replace an image the user must first press its
                // close button, which clears the tag.
                if(imageView1.getTag() == null) {
                    requestingImageIndex = 1;
                    gotoPickPhotoActivity();
                }
                break;
            case R.id.image2:
                if(imageView2.getTag() == null) {
                    requestingImageIndex = 2;
                    gotoPickPhotoActivity();
                }
                break;
            case R.id.image3:
                if(imageView3.getTag() == null) {
                    requestingImageIndex = 3;
                    gotoPickPhotoActivity();
                }
                break;
            case R.id.image4:
                if(imageView4.getTag() == null) {
                    requestingImageIndex = 4;
                    gotoPickPhotoActivity();
                }
                break;
            // Clearing the tag is what counts: submit checks tags, not the bitmap the view shows.
            case R.id.image_close1:
                imageView1.setTag(null);
                imageView1.setVisibility(View.GONE);
                imageClose1.setVisibility(View.GONE);
                break;
            case R.id.image_close2:
                imageView2.setTag(null);
                imageView2.setVisibility(View.GONE);
                imageClose2.setVisibility(View.GONE);
                break;
            case R.id.image_close3:
                imageView3.setTag(null);
                imageView3.setVisibility(View.GONE);
                imageClose3.setVisibility(View.GONE);
                break;
            case R.id.image_close4:
                imageView4.setTag(null);
                imageView4.setVisibility(View.GONE);
                imageClose4.setVisibility(View.GONE);
                break;
            case R.id.bottom_btn:
                submitIfNeeded();
                break;
            // Opens the invoicing notes page in the in-app web view, with load type 3.
            case R.id.base_menu_tv:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("load_type", 3);
                intent.putExtra("url", "http://www.examplemall.example/app/cms/view?mark=kp-app");
                startActivity(intent);
                break;
        }
    }

    //下载委托书模板
    private void downloadProxyScanTemplate() {
        // The progress dialog opened here is closed by the error branches below or by
        // imageDownloadHandler once the download thread ends.
        startProgressDialog();
        HttpRequestManager.sendRequestTask("app/invoice/proxyScan", new RequestParams(),
                1, new IRequestCallback() {
                    @Override
                    public void callback(ResponseData data, int requestCode) {
                        if(data.isErrorCaught()) {
                            stopProgressDialog();
                            Utils.showToast(data.getErrorMessage());
                        } else {
                            JSONObject jsonObject = data.getJsonResult();
                            // The response's "model" field holds the template image URL; if it is
                            // empty the flow stops with a toast.
                            final String downloadImageUrl = jsonObject.optString("model");
                            if(TextUtils.isEmpty(downloadImageUrl)) {
                                Utils.showToast("数据异常");
                                stopProgressDialog();
                            } else {

                                startDownloadImage(downloadImageUrl);
                            }
                        }
                    }
                });
    }

    /**
     * Runs on a new thread because network and file I/O are not allowed on the main thread; the
     * result goes back through imageDownloadHandler.
     */
    private void startDownloadImage(final String downloadImageUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The message is obtained before any work starts, so every path ends by sending
                // exactly one result.
                Message msg = imageDownloadHandler.obtainMessage();
                // Starts as the failure flag and becomes false only when the whole status-200
                // branch finishes; any exception leaves it true.
                boolean isFinish = true;

                try {
                    URL mURL = new URL(downloadImageUrl);
                    HttpURLConnection conn = (HttpURLConnection) mURL
                            .openConnection();
                    // 15 second connect timeout.
                    conn.setConnectTimeout(15 * 1000);
                    conn.setRequestMethod("GET");
                    // For an error status, getInputStream throws an IOException, which the catch
                    // below logs and which ends as a failure message.
                    InputStream is = conn.getInputStream();
                    try {
                    int resultCode = conn.getResponseCode();
                    // 表示请求全部资源成功
                    if (resultCode == 200) {
                        // Reads the whole body into memory in 1024-byte chunks before anything is
                        // written to disk.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = -1;
                        while ((len = is.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        baos.close();
                        is.close();
                        byte[] result = baos.toByteArray();
                        String imageName = "proxyScanTemplate.png";
                        // Writes the bytes to ALBUM_PATH/proxyScanTemplate.png, replacing any
                        // earlier copy.
                        createFileWithByte(result, imageName);
                        File file = new File(ALBUM_PATH, imageName);

                        // Adds the image to the system gallery through MediaStore, with the fixed
                        // title and description.
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                file.getAbsolutePath(), imageName, "proxyScanTemplate");

                        // On KitKat and newer the single file is sent to the media scanner, and
                        // the thread then sleeps 200 ms before deleting the file.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            sendBroadcast(intent);
                            sleep(200);
                        } else {
                            // Older versions broadcast a media-mounted intent for the whole
                            // directory instead.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                    Uri.parse("file://" + ALBUM_PATH)));
                        }
                        file.delete();
                        isFinish = false;
                    }
                    } finally {
                        is.close();
                        conn.disconnect();
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // isFinish true means failure, so it maps to what 0 and the failure toast.
                msg.what = isFinish ? 0 : 1;
                msg.sendToTarget();
            }
        }.start();
    }

    /**
     * 将byte[]转成文件保存
     * @param content
     */
    private void createFileWithByte(byte[] content,String fileName) {
        // 创建文件夹
        File directory = new File(ALBUM_PATH);
        // Creates the target directory when it does not exist.
        if (!directory.exists()) {
            directory.mkdir();
        }
        File file = new File(directory, fileName);
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            // An existing file with the same name is deleted and recreated, so the new bytes
            // replace it rather than being appended.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(content,0,content.length);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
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

    /**
     * Opens the photo picker with cropping at a 238:238 (square) ratio; request code 2000 is
     * handled in onActivityResult.
     */
    private void gotoPickPhotoActivity() {
        Intent intent = new Intent(this, PhotoPickActivity.class);
        intent.putExtra("isCropImage", true);
        intent.putExtra("AspectX", 238);
        intent.putExtra("AspectY", 238);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 2000);
    }

    /**
     * Checks the fields in a fixed order, and each check that fails shows a toast and returns
     * before any request is built; only after every check passes does a dialog open, and the
     * request is sent when the user confirms it.
     */
    private void submitIfNeeded() {
        String content2;
        String content3;

        final RequestParams params = new RequestParams();
        if(receiptType == 2) {
            content2 = contentEt2.getText().toString();
            content3 = contentEt3.getText().toString();

            // Bank name and account are required only for type 2; type 1 sends neither.
            if(TextUtils.isEmpty(content2) || TextUtils.isEmpty(content3)) {
                Utils.showToast("请完善银行账号信息");
                return;
            }

            params.put("companyBank",    content2);
            params.put("companyBankNum", content3);
        }

        String content4;
        String content5;
        String content7;

        content4 = contentEt4.getText().toString();
        content5 = contentEt5.getText().toString();
        content7 = contentEt7.getText().toString();

        if(TextUtils.isEmpty(content4) || TextUtils.isEmpty(content5)) {
            Utils.showToast("请完善收货人信息");
            return;
        }

        // The location text and a province from the picker are both required; city and area are
        // not checked here.
        if(TextUtils.isEmpty(content7) || TextUtils.isEmpty(mProvince)) {
            Utils.showToast("请完善地址信息");
            return;
        }

        // Invoice content is optional and is sent even when empty.
        final String content8 = contentEt8.getText().toString();

        //构造订单编号信息
        params.put("batchOrderNums", buildOrderNums());

        // Maps type 1 to COMMONCOMPANY; any other value is sent as SPACIALCOMPANY.
        params.put("type", receiptType == 1 ? "COMMONCOMPANY" : "SPACIALCOMPANY");
        params.put("companyName",                companyName);
        params.put("companyNum",                 companyTaxNum);
        params.put("companyAddress",             companyAddress);
        params.put("companyPhone",               companyPhone);

        //开票资料确认
        if(imageView1.getTag() == null) {
            Utils.showToast("请上传营业执照");
            return;
        } else {
            params.put("license", imageView1.getTag().toString());
        }

        // Required documents depend on the type: type 1 needs the license and the proxy scan in
        // slot 2, and type 2 needs the license, permit, certificate and the proxy scan in slot 4.
        if (receiptType == 1) {
            if (imageView2.getTag() == null) {
                Utils.showToast("请上传委托书扫描件");
                return;
            } else {
                params.put("proxyScan", imageView2.getTag().toString());
            }
        } else {
            if (imageView2.getTag() == null) {
                Utils.showToast("请上传开户许可证");
                return;
            } else {
                params.put("permit", imageView2.getTag().toString());
            }

            if (imageView3.getTag() == null) {
                Utils.showToast("请上传纳税人证明");
                return;
            } else {
                params.put("certificate", imageView3.getTag().toString());
            }

            if (imageView4.getTag() == null) {
                Utils.showToast("请上传委托书扫描件");
                return;
            } else {
                params.put("proxyScan", imageView4.getTag().toString());
            }
        }

        // Amounts go through Utils.formatMoney rather than raw double text.
        params.put("applyMoney", Utils.formatMoney(totalApplyMoney));
        params.put("reciver",                        content4);
        params.put("mobile",                         content5);
        // Example: province A, city B and area C are sent as "A;B;C".
        params.put("address",                        mProvince + ";" + mCity + ";" + mArea);
        params.put("location",                       content7);
        params.put("invoiceContent",                 content8);
        params.put("totalRefundMoney", Utils.formatMoney(totalRefundMoney));
        params.put("totalMoney",       Utils.formatMoney(totalMoney));

        // Params is final so the confirm listener can use it; nothing is sent if the dialog is
        // closed without confirming.
        ReceiptDialog dialog = new ReceiptDialog(this);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendReceiptRequest(params);
            }
        });
        dialog.show();
    }

    /**
     * Request code 1 sends the response to this activity's callback, which opens the receipt list
     * on success.
     */
    private void sendReceiptRequest(RequestParams params) {
        startProgressDialog();
        HttpRequestManager.sendRequestTask("app/invoice/upload", params, 1, this);
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        super.callback(data, requestCode);
        if(requestCode == 1) {
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                Intent intent = new Intent(this, ReceiptListActivity.class);
                startActivity(intent);
            }
        } else if(requestCode == 2) {
            if(data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                String url = data.getJsonResult().optString("model");
                switch (requestingImageIndex) {
                    case 1:
                        imageView1.setVisibility(View.VISIBLE);
                        imageView1.setTag(url);
                        imageClose1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageView2.setVisibility(View.VISIBLE);
                        imageView2.setTag(url);
                        imageClose2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageView3.setVisibility(View.VISIBLE);
                        imageView3.setTag(url);
                        imageClose3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        imageView4.setVisibility(View.VISIBLE);
                        imageView4.setTag(url);
                        imageClose4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    //构造订单号数据
    private String buildOrderNums() {
        // Joins each entity's batch order number with commas and no trailing comma; for example
        // "A1" and "B2" give "A1,B2", and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        int size = invoiceList.size();
        for(int i = 0; i < size; i++) {
            InvoiceEntity entity = invoiceList.get(i);
            if(i == 0) {
                stringBuilder.append(entity.getPurchaseBatchOrderNum());
            } else
                stringBuilder.append(",")
                        .append(entity.getPurchaseBatchOrderNum());
        }
        return stringBuilder.toString();
    }


    /**
     * Request code 1000 comes back to onActivityResult with province, city and area extras.
     */
    private void gotoAddressAreaPickActivity() {
        Intent intent = new Intent(this, AddressAreaPickActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the first grant result is checked; code 1 continues the template download, and any
        // other code opens the address picker.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                downloadProxyScanTemplate();
            } else {
                gotoAddressAreaPickActivity();
            }
        } else {
            Utils.showToast("请打开权限后再试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without a message; other non-OK codes show a failure toast
        // below.
        if (resultCode == RESULT_CANCELED)
            return;
        if(requestCode == 1000) {
            if (resultCode != RESULT_OK) {
                Utils.showToast("地址选择失败");
            } else if (data != null) {
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                String area = data.getStringExtra("area");

                bindAddressCityArea(province, city, area);


            }
        } else if(requestCode == 2000) {

            if(resultCode != RESULT_OK) {
                Utils.showToast("图片选择失败");
            } else {
                // The picker returns the cropped image as a File extra; the decoded bitmap is
                // shown at once as a preview before the upload finishes.
                File imageFile = (File)data.getSerializableExtra("imageResult");
                Bitmap bmp = BitmapFactory.decodeFile(imageFile.getPath());

                switch (requestingImageIndex) {
                    case 1:
                        imageView1.setImageBitmap(bmp);
                        break;
                    case 2:
                        imageView2.setImageBitmap(bmp);
                        break;
                    case 3:
                        imageView3.setImageBitmap(bmp);
                        break;
                    case 4:
                        imageView4.setImageBitmap(bmp);
                        break;
                }

                // Uploads the file under the field name "Filedata" with request code 2; the
                // resulting URL becomes the slot's tag in callback.
                startProgressDialog();
                try {
                    RequestParams params = new RequestParams();
                    params.put("Filedata", imageFile);
                    HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params,
                            2, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    stopProgressDialog();
                }
            }
        }
    }
}
