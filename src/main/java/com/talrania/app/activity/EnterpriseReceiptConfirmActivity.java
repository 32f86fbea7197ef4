/*
 * Collects an enterprise invoice application for the orders passed in the launching intent, and
 * sends it to the server. The type extra (1 or 2) decides which bank fields and document slots are
 * shown and required. Each of the four image slots keeps its uploaded URL as its ImageView tag,
 * and a null tag means the slot is empty. Picking a photo runs onClick, then PhotoPickActivity
 * (request 2000), then onActivityResult, which uploads the file with tag 2; callback then stores
 * the returned URL in the slot named by requestingImageIndex. Submitting validates the form and
 * confirms through ReceiptDialog, then posts with tag 1. The template download asks the server for
 * a URL, fetches it on a worker thread, and reports back through imageDownloadHandler.
 */
package com.talrania.app.activity;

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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceResponseVO;
import com.talrania.app.dialog.ReceiptDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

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

public class EnterpriseReceiptConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Directory where the downloaded template is written before it is added to the gallery; it is
     * computed once, when the class loads.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/nala/";

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Requested with code 2, so a grant falls into the address-picker branch of
     * onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION };

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Keys for the invoice type (1 or 2) and the prefill detail object read in initView.
     */
    public static final String EXTRA_TYPE = "extraType";
    public static final String EXTRA_DETAIL = "extraDetail";

    /**
     * Type 1 is sent as "COMMONCOMPANY" and any other value as "SPACIALCOMPANY"; it defaults to 1
     * when the extra is absent.
     */
    private int receiptType = 1;
    /**
     * contentEt2 and contentEt3 hold the bank name and account (checked only for type 2),
     * contentEt4 and contentEt5 the receiver and phone, contentEt7 the street location, and
     * contentEt8 the optional invoice content.
     */
    private EditText contentEt2;
    private EditText contentEt3;
    private EditText contentEt4;
    private EditText contentEt5;
    private EditText contentEt7;
    private EditText contentEt8;
    private TextView addressTv;
    /**
     * Slot 1 is the license for both types. Slot 2 is the proxy scan for type 1 and the permit for
     * type 2. Slots 3 and 4 (certificate and proxy scan) are used only by type 2.
     */
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    /**
     * Tapping a close view clears its slot's tag and hides the slot, which lets that slot be
     * picked again.
     */
    private ImageView imageClose1;
    private ImageView imageClose2;
    private ImageView imageClose3;
    private ImageView imageClose4;
    /**
     * These are written by bindAddressCityArea even when the pick is incomplete; submitIfNeeded
     * checks only mProvince before joining all three.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    /**
     * These come straight from intent extras and are passed unchanged into the submit parameters.
     */
    private String companyAddress;
    private String companyPhone;
    private String companyName;
    private String companyTaxNum;

    /**
     * Computed once in initView. For example, two orders with invoiceable amounts "80" and "50"
     * and totals "100" and "50" give apply 130, total 150 and refund 20.
     */
    private double totalApplyMoney;
    private double totalRefundMoney;
    private double totalMoney;

    /**
     * The intent must carry "extraList"; initView calls size() on it without a null check.
     */
    private ArrayList<InvoiceEntity> invoiceList;

    private InvoiceResponseVO invoiceResponseVO;
    // 1代表上传营业执照时的
    private int requestingImageIndex = 0;

    /**
     * Built in initView on the main thread, so handleMessage runs on the UI thread; message what 0
     * means failure and 1 means success.
     */
    private Handler imageDownloadHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_receipt_confirm);

        initView();
    }


    /**
     * Wires the views, reads every intent extra, totals the orders and prefills from the detail
     * object; the views must be looked up before the prefill code writes to them.
     */
    private void initView() {
        TextView menuTv = (TextView) findViewById(R.id.base_menu_tv);
        menuTv.setText("开票须知");
        menuTv.setOnClickListener(this);
        menuTv.setVisibility(View.VISIBLE);

        findViewById(R.id.image1).setOnClickListener(this);
        findViewById(R.id.image2).setOnClickListener(this);

        // Type 1 hides slots 3 and 4 and the bank rows, and shows the template button beside slot
        // 2. Type 2 attaches listeners to slots 3 and 4 and to its own template button. Any other
        // value takes neither branch.
        receiptType = getIntent().getIntExtra(EXTRA_TYPE,  1);
        if (receiptType == 1) {
            findViewById(R.id.image3).setVisibility(View.INVISIBLE);
            findViewById(R.id.image4).setVisibility(View.INVISIBLE);

            findViewById(R.id.layout2).setVisibility(View.GONE);
            findViewById(R.id.layout3).setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
            findViewById(R.id.line3).setVisibility(View.GONE);

            ((TextView) findViewById(R.id.describe2_tv)).setText("委托书扫描件");

            TextView describeBtn2 = (TextView) findViewById(R.id.describe2_btn);
            describeBtn2.setVisibility(View.VISIBLE);
            describeBtn2.setOnClickListener(this);

            findViewById(R.id.describe3).setVisibility(View.INVISIBLE);
            findViewById(R.id.describe4).setVisibility(View.INVISIBLE);

        } else if (receiptType == 2) {
            findViewById(R.id.image3).setOnClickListener(this);
            findViewById(R.id.image4).setOnClickListener(this);
            findViewById(R.id.describe4_btn).setOnClickListener(this);
        }

        // layout6 opens the province/city/area picker, after a location permission check.
        findViewById(R.id.layout6).setOnClickListener(this);

        findViewById(R.id.bottom_btn).setOnClickListener(this);

        contentEt2 = (EditText) findViewById(R.id.content2);
        contentEt3 = (EditText) findViewById(R.id.content3);
        contentEt4 = (EditText) findViewById(R.id.content4);
        contentEt5 = (EditText) findViewById(R.id.content5);
        contentEt7 = (EditText) findViewById(R.id.content7);
        contentEt8 = (EditText) findViewById(R.id.content8);

        addressTv = (TextView) findViewById(R.id.address_textview);

        totalApplyMoney = 0;
        totalMoney = 0;
        // 需要开票的订单列表
        invoiceList = getIntent().getParcelableArrayListExtra("extraList");
        int num = invoiceList.size();
        InvoiceEntity itemData;
        // Each amount string goes through Double.parseDouble, so a non-numeric value throws
        // NumberFormatException here and stops the activity from starting.
        for (int i = 0; i < num; i++) {
            itemData = invoiceList.get(i);
            totalApplyMoney += Double
                    .parseDouble(itemData.getCanInvoiceMoney());
            totalMoney += Double.parseDouble(itemData.getTotalPrice());
        }
        // The refund is whatever part of the order totals cannot be invoiced.
        totalRefundMoney = totalMoney - totalApplyMoney;

        companyAddress = getIntent().getStringExtra("companyAddress");
        companyPhone = getIntent().getStringExtra("companyPhone");
        companyName = getIntent().getStringExtra("companyName");
        companyTaxNum = getIntent().getStringExtra("companyTaxNum");

        imageView1 = (ImageView) findViewById(R.id.image_content1);
        imageView2 = (ImageView) findViewById(R.id.image_content2);
        imageView3 = (ImageView) findViewById(R.id.image_content3);
        imageView4 = (ImageView) findViewById(R.id.image_content4);

        imageClose1 = (ImageView) findViewById(R.id.image_close1);
        imageClose2 = (ImageView) findViewById(R.id.image_close2);
        imageClose3 = (ImageView) findViewById(R.id.image_close3);
        imageClose4 = (ImageView) findViewById(R.id.image_close4);

        imageClose1.setOnClickListener(this);
        imageClose2.setOnClickListener(this);
        imageClose3.setOnClickListener(this);
        imageClose4.setOnClickListener(this);

        imageDownloadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Every message stops the progress dialog that downloadProxyScanTemplate started,
                // whether the download worked or not.
                super.handleMessage(msg);
                stopProgressDialog();
                if (msg.what == 0) {
                    Utils.showToast("图片下载失败");
                } else {
                    Utils.showToast("委托书模板已保存到相册");
                }
            }
        };

        // Must be present, because the license getter is called on it with no null check.
        invoiceResponseVO = getIntent().getParcelableExtra(EXTRA_DETAIL);
        // 初始化界面
        if (!TextUtils.isEmpty(invoiceResponseVO.getLicense())) {
            ImageLoaderUtil.displayImage(invoiceResponseVO.getLicense(), imageView1, -1);
            imageView1.setVisibility(View.VISIBLE);
            imageView1.setTag(invoiceResponseVO.getLicense());
            imageClose1.setVisibility(View.VISIBLE);
        }

        // The proxy scan URL goes into slot 2 for type 1 but into slot 4 for type 2, matching the
        // slot mapping that submitIfNeeded reads back.
        if (receiptType == 1) {
            if (!TextUtils.isEmpty(invoiceResponseVO.getProxyScan())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getProxyScan(), imageView2, -1);
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setTag(invoiceResponseVO.getProxyScan());
                imageClose2.setVisibility(View.VISIBLE);
            }
        } else if (receiptType == 2) {
            if (!TextUtils.isEmpty(invoiceResponseVO.getPermit())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getPermit(), imageView2, -1);
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setTag(invoiceResponseVO.getPermit());
                imageClose2.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(invoiceResponseVO.getCertificate())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getCertificate(), imageView3, -1);
                imageView3.setVisibility(View.VISIBLE);
                imageView3.setTag(invoiceResponseVO.getCertificate());
                imageClose3.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(invoiceResponseVO.getProxyScan())) {
                ImageLoaderUtil.displayImage(invoiceResponseVO.getProxyScan(), imageView4, -1);
                imageView4.setVisibility(View.VISIBLE);
                imageView4.setTag(invoiceResponseVO.getProxyScan());
                imageClose4.setVisibility(View.VISIBLE);
            }

            // Bank name and account are prefilled only for type 2, the only type that shows and
            // requires them.
            if (!TextUtils.isEmpty(invoiceResponseVO.getCompanyBank())) {
                contentEt2.setText(invoiceResponseVO.getCompanyBank());
            }
            if (!TextUtils.isEmpty(invoiceResponseVO.getCompanyBankNum())) {
                contentEt3.setText(invoiceResponseVO.getCompanyBankNum());
            }
        }
        if (!TextUtils.isEmpty(invoiceResponseVO.getReciver())) {
            contentEt4.setText(invoiceResponseVO.getReciver());
        }
        if (!TextUtils.isEmpty(invoiceResponseVO.getMobile())) {
            contentEt5.setText(invoiceResponseVO.getMobile());
        }
        // Binding is tried only when a province exists; a missing city or area still makes
        // bindAddressCityArea show its error toast.
        if (!TextUtils.isEmpty(invoiceResponseVO.getProvince())) {
            // 设置地址
            bindAddressCityArea(invoiceResponseVO.getProvince(), invoiceResponseVO.getCity(), invoiceResponseVO.getArea());
        }

        if (!TextUtils.isEmpty(invoiceResponseVO.getLocation())) {
            contentEt7.setText(invoiceResponseVO.getLocation());
        }
    }

    /**
     * Stores all three parts before validating, so an incomplete pick leaves partial values in the
     * fields while the label keeps its old text. For example, "P", "C" and "A" display as "PCA".
     */
    private void bindAddressCityArea(String province, String city, String area) {
        mProvince = province;
        mCity = city;
        mArea = area;

        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
            Utils.showToast(R.string.error_address_pick);
            return;
        }

        String address = mProvince + mCity + mArea;
        addressTv.setText(address);
        // Switches the label from its placeholder colour to normal text colour once a full address
        // is bound.
        addressTv.setTextColor(ContextCompat.getColor(this, R.color.text_c1));
    }


    @Override
    public void onClick(View view) {
        // Every view id registered in initView is handled here; ids that were not wired for the
        // current type never reach this method.
        switch (view.getId()) {
            case R.id.base_menu_tv:
                // 查看开票须知
                Intent intent = new Intent(EnterpriseReceiptConfirmActivity.this, WebViewActivity.class);
                // The WebViewActivity gets load_type 3 together with a fixed notice page address.
                intent.putExtra("load_type", 3);
                intent.putExtra("url", "http://www.shop.example/app/cms/view?mark=kp-app");
                startActivity(intent);
                break;
            case R.id.image1:
                // An image tap only starts a pick when the slot is empty; to replace an image, the
                // close view must clear the tag first.
                if (imageView1.getTag() == null) {
                    // 上传图片，获取的地址
                    requestingImageIndex = 1;
                    gotoPickPhotoActivity();
                }
                break;
            case R.id.image2:
                if (imageView2.getTag() == null) {
                    requestingImageIndex = 2;
                    gotoPickPhotoActivity();
                }
                break;
            case R.id.image_close1:
                // 删除图片
                imageView1.setTag(null);
                imageView1.setVisibility(View.GONE);
                imageClose1.setVisibility(View.GONE);
                break;
            case R.id.image3:
                if (imageView3.getTag() == null) {
                    requestingImageIndex = 3;
                    gotoPickPhotoActivity();
                }
                break;
            case R.id.image_close2:
                // 删除图片
                imageView2.setTag(null);
                imageView2.setVisibility(View.GONE);
                imageClose2.setVisibility(View.GONE);
                break;
            case R.id.image4:
                if (imageView4.getTag() == null) {
                    requestingImageIndex = 4;
                    gotoPickPhotoActivity();
                }
                break;
            case R.id.image_close3:
                // 删除图片
                imageView3.setTag(null);
                imageView3.setVisibility(View.GONE);
                imageClose3.setVisibility(View.GONE);
                break;
            case R.id.image_close4:
                // 删除图片
                imageView4.setTag(null);
                imageView4.setVisibility(View.GONE);
                imageClose4.setVisibility(View.GONE);
                break;
            // Both template buttons run the same download. On API 23 and later, a missing write
            // permission triggers a request with code 1, and a grant resumes the download in
            // onRequestPermissionsResult.
            case R.id.describe2_btn:
            case R.id.describe4_btn:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 检查是否有相册的访问权限
                        int permission = ActivityCompat.checkSelfPermission(EnterpriseReceiptConfirmActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // 请求权限
                            ActivityCompat.requestPermissions(EnterpriseReceiptConfirmActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        } else {
                            // 下载委托书模板
                            downloadProxyScanTemplate();
                        }
                    } else {
                        downloadProxyScanTemplate();
                    }
                } catch (Exception e) {
                    // A failure here is only printed; no toast is shown and no progress dialog has
                    // been started yet.
                    e.printStackTrace();
                }

                break;
            case R.id.layout6:
                // 选择所在区域
                boolean needRequest = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        needRequest = true;
                    }
                }

                if (needRequest) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 2);
                } else {
                    gotoAddressAreaPickActivity();
                }

                break;
            case R.id.bottom_btn:
                submitIfNeeded();
                break;
        }
    }

    /**
     * The progress dialog started here is stopped in this callback when there is an error or an
     * empty URL; otherwise the handler stops it after the worker thread ends.
     */
    private void downloadProxyScanTemplate() {
        startProgressDialog();
        HttpRequestManager.sendRequestTask("app/invoice/proxyScan",
                new RequestParams(), 1, new IRequestCallback() {
                    @Override
                    public void callback(ResponseData responseData, int tag) {
                        if (responseData.isErrorCaught()) {
                            stopProgressDialog();
                            Utils.showToast(responseData.getErrorMessage());
                        } else {
                            // The server returns the template address in the "model" field of the
                            // JSON result.
                            String url = responseData.getJsonResult().optString("model");
                            if (TextUtils.isEmpty(url)) {
                                Utils.showToast("数据异常");
                                stopProgressDialog();
                            } else {
                                startDownloadImage(url);
                            }
                        }
                    }
                });
    }

    /**
     * The download runs on a plain thread, because blocking network and file I/O cannot run on the
     * UI thread; only the handler message brings the result back.
     */
    private void startDownloadImage(final String downloadImageUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Starts as failure and becomes 1 only after the bytes are saved, inserted and the
                // temporary file deleted; any caught exception or non-200 response leaves it 0.
                int what = 0;
                try {
                    URL url = new URL(downloadImageUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    // Only a 15-second connect timeout is set; reads use the connection's default
                    // timeout.
                    conn.setConnectTimeout(15 * 1000);
                    conn.setRequestMethod("GET");
                    InputStream inStream = conn.getInputStream();
                    try {
                    //得到图片的二进制数据，以二进制封装得到数据，具有通用性
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        // The body is copied in 1024-byte chunks until read returns -1, so the
                        // whole image ends up in memory before it is written.
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = inStream.read(buf)) != -1) {
                            outputStream.write(buf, 0, len);
                        }
                        outputStream.close();
                        inStream.close();
                        byte[] imageBytes = outputStream.toByteArray();

                        // 保存图片
                        String fileName = "proxyScanTemplate.png";
                        createFileWithByte(imageBytes, fileName);
                        // 插入图库
                        File file = new File(ALBUM_PATH, fileName);
                        // MediaStore keeps its own copy of the image, which is why the file under
                        // ALBUM_PATH can be deleted afterwards.
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, "proxyScanTemplate");
                        // 发送广播，通知刷新图
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            sendBroadcast(intent);
                            sleep(200);
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + ALBUM_PATH)));
                        }
                        // 删除临时文件
                        file.delete();
                        what = 1;
                    }
                    } finally {
                        // The stream is closed and the connection dropped on every path that got
                        // past getInputStream, including non-200 responses.
                        inStream.close();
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

                // A message is sent on every outcome, including caught exceptions, so the handler
                // always dismisses the progress dialog.
                Message msg = imageDownloadHandler.obtainMessage();
                msg.what = what;
                msg.sendToTarget();
            }
        }.start();
    }


    /**
     * mkdir creates only the last directory level. Any existing file of the same name is replaced.
     * Errors are printed rather than thrown, so the caller cannot tell whether the write
     * succeeded.
     */
    private void createFileWithByte(byte[] bts, String fileName) {
        // 如果文件夹不存在，则创建文件夹
        File tempFile = new File(ALBUM_PATH);
        if (!tempFile.exists()) {
            tempFile.mkdir();
        }

        //将字节数组转换为文件
        File file = new File(tempFile, fileName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bts);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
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
     * Asks PhotoPickActivity for a cropped image with a 238:238 (square) aspect; the result
     * returns under request code 2000.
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
     * Checks run in a fixed order: bank details (type 2 only), receiver, address, then each
     * required image. The first failure shows a toast and returns, discarding the partly filled
     * params, so nothing is sent until everything passes.
     */
    private void submitIfNeeded() {
        RequestParams rp = new RequestParams();

        if (receiptType == 2) {
            // 必须填的为银行，开户账号，收货人信息
            String bank = contentEt2.getText().toString();
            String account = contentEt3.getText().toString();
            if (TextUtils.isEmpty(bank) || TextUtils.isEmpty(account)) {
                Utils.showToast("请完善银行账号信息");
                return;
            }

            rp.put("companyBank", bank);
            rp.put("companyBankNum", account);
        }

        String name = contentEt4.getText().toString();
        String phone = contentEt5.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            Utils.showToast("请完善收货人信息");
            return;
        }

        String address = contentEt7.getText().toString();
        // Only the street text and the province are checked here; city and area are sent as they
        // are.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(mProvince)) {
            Utils.showToast("请完善地址信息");
            return;
        }
        // Invoice content is optional and is sent even when empty.
        String invoiceContent = contentEt8.getText().toString();

        rp.put("batchOrderNums", buildOrderNums());
        rp.put("type", receiptType == 1 ? "COMMONCOMPANY" : "SPACIALCOMPANY");
        rp.put("companyName", companyName);
        rp.put("companyNum", companyTaxNum);
        rp.put("companyAddress", companyAddress);
        rp.put("companyPhone", companyPhone);

        // Image tags hold the URLs returned by upload or prefill; the slot that each server key
        // reads depends on receiptType, as in initView.
        if (imageView1.getTag() == null) {
            Utils.showToast("请上传营业执照");
            return;
        } else {
            rp.put("license", imageView1.getTag().toString());
            if (receiptType == 1) {
                if (imageView2.getTag() == null) {
                    Utils.showToast("请上传委托书扫描件");
                    return;
                }
                rp.put("proxyScan", imageView2.getTag().toString());

            } else {
                if (imageView2.getTag() == null) {
                    Utils.showToast("请上传开户许可证");
                    return;
                }
                rp.put("permit", imageView2.getTag().toString());

                if (imageView3.getTag() == null) {
                    Utils.showToast("请上传纳税人证明");
                    return;
                }
                rp.put("certificate", imageView3.getTag().toString());

                if (imageView4.getTag() == null) {
                    Utils.showToast("请上传委托书扫描件");
                    return;
                }
                rp.put("proxyScan", imageView4.getTag().toString());
            }
        }

        // Money values go through Utils.formatMoney; the refund and total are sent alongside the
        // amount applied for.
        rp.put("applyMoney", Utils.formatMoney(totalApplyMoney));
        rp.put("reciver", name);
        rp.put("mobile", phone);
        // The address is sent as province, city and area joined by semicolons, for example
        // "P;C;A".
        rp.put("address", mProvince + ";" + mCity + ";" + mArea);
        rp.put("location", address);
        rp.put("invoiceContent", invoiceContent);
        rp.put("totalRefundMoney", Utils.formatMoney(totalRefundMoney));
        rp.put("totalMoney", Utils.formatMoney(totalMoney));

        // 弹出对话框提示用户
        ReceiptDialog receiptDialog = new ReceiptDialog(this);
        receiptDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendReceiptRequest(rp);
            }
        });
        receiptDialog.show();
    }


    /**
     * Uses this activity as the callback with tag 1, so the response lands in the tag 1 branch of
     * callback.
     */
    private void sendReceiptRequest(RequestParams rp) {
        // 确认提交开票申请
        startProgressDialog();
        HttpRequestManager.sendRequestTask("app/invoice/upload",
                rp, 1, this);
    }


    /**
     * Tag 1 is the submit response and tag 2 is a photo upload response; super.callback runs first
     * for both.
     */
    @Override
    public void callback(ResponseData responseData, int tag) {
        super.callback(responseData, tag);
        if (tag == 1) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                // 开票申请成功
                Intent intent = new Intent(this, ReceiptListActivity.class);
                startActivity(intent);
            }
        } else if (tag == 2) {
            // 上传图片，获取图片地址后
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                // The URL is stored in the slot chosen by requestingImageIndex when the response
                // arrives. A slot's tag is set only here, so a failed upload leaves it empty and
                // tappable again.
                String url = responseData.getJsonResult().optString("model");
                if (requestingImageIndex == 1) {
                    imageView1.setVisibility(View.VISIBLE);
                    imageView1.setTag(url);
                    imageClose1.setVisibility(View.VISIBLE);
                } else if (requestingImageIndex == 2) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setTag(url);
                    imageClose2.setVisibility(View.VISIBLE);
                } else if (requestingImageIndex == 3) {
                    imageView3.setVisibility(View.VISIBLE);
                    imageView3.setTag(url);
                    imageClose3.setVisibility(View.VISIBLE);
                } else if (requestingImageIndex == 4) {
                    imageView4.setVisibility(View.VISIBLE);
                    imageView4.setTag(url);
                    imageClose4.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Joins the batch order numbers with commas and no trailing separator, for example "A1,B2"; an
     * empty list gives an empty string.
     */
    private String buildOrderNums() {
        StringBuilder sb = new StringBuilder();
        int num = invoiceList.size();
        InvoiceEntity itemData;
        for (int i = 0; i < num; i++) {
            itemData = invoiceList.get(i);
            if (i == 0) {
                sb.append(itemData.getPurchaseBatchOrderNum());
            } else {
                sb.append(",").append(itemData.getPurchaseBatchOrderNum());
            }
        }

        return sb.toString();
    }


    /**
     * 跳转到省市区选择页面
     */
    private void gotoAddressAreaPickActivity() {
        // The province, city and area come back under request code 1000 and are bound in
        // onActivityResult.
        Intent intent = new Intent(this, AddressAreaPickActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. Code 1 resumes the template download; any other
        // code, which is 2 from the location request, opens the address picker.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                // 下载图片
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
        // A cancelled pick returns before either request code is handled, so no error toast
        // appears for it.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // The address result is bound only when data is present; any other non-cancel result shows
        // a failure toast.
        if (requestCode == 1000) {
            if (resultCode != RESULT_OK) {
                Utils.showToast("地址选择失败");
            } else {
                if (null != data) {
                    String provinceName = data.getStringExtra("province");
                    String cityName = data.getStringExtra("city");
                    String areaName = data.getStringExtra("area");
                    bindAddressCityArea(provinceName, cityName, areaName);
                }
            }
        } else if (requestCode == 2000) {
            // 获取图片成功，upload,获取图片存储地址
            if (resultCode == RESULT_OK) {
                // The picked image arrives as a File under "imageResult". It is decoded in full
                // only for the preview; the original file itself is uploaded.
                File mPhotoFile = (File) data.getSerializableExtra("imageResult");
                Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath());
                // The preview bitmap is set but the slot is not made visible here; it appears only
                // when the upload callback stores the URL.
                if (requestingImageIndex == 1) {
                    imageView1.setImageBitmap(bitmap);
                } else if (requestingImageIndex == 2) {
                    imageView2.setImageBitmap(bitmap);
                } else if (requestingImageIndex == 3) {
                    imageView3.setImageBitmap(bitmap);
                } else if (requestingImageIndex == 4) {
                    imageView4.setImageBitmap(bitmap);
                }

                // 上传图片
                startProgressDialog();
                try {
                    RequestParams params = new RequestParams();
                    // Putting a File into RequestParams throws FileNotFoundException if the file
                    // is missing, so the dialog is stopped here because no callback will arrive.
                    params.put("Filedata", mPhotoFile);
                    // Tag 2 routes the response to the branch of callback that stores the image
                    // URL.
                    HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, 2, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    stopProgressDialog();
                }
            } else {
                Utils.showToast("图片选择失败");
            }
        }
    }
}
