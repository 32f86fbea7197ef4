/*
 * Loads the current account's card from the server into a form, lets the user pick, square-crop
 * and upload a new avatar, and sends the edited card back. On creation the views are bound and
 * then the account is fetched; the fetched AccountInfoVo is kept in infoVo, and its identity list
 * becomes tappable tags that flip each bean's selectType in place. A gallery pick returns with
 * request code 5002 and starts UCrop; the cropped image is shown in the avatar view and uploaded,
 * and the URL the server returns replaces iconUrl. Saving gathers the fields, iconUrl, the phone
 * switch and the selected identity codes into one map for the update call, and closes the screen
 * once that call completes.
 */
package com.talrania.app.msg.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.bean.CardVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.tamsiree.rxkit.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑名片的界面
 */
public class EditCardActivity extends BaseActivity implements View.OnClickListener {

    private SwitchCompat switch_phone;
    private EditText et_nickName, et_phone, et_position, et_company, et_desc;
    private CircleImageView iv_avatar;
    public static int CODE_PICK_IMAGE = 200;
    /**
     * Avatar URL sent on save. It starts as the fetched account's URL and is replaced only by a
     * successful upload's result, so a failed upload leaves the earlier URL to be saved.
     */
    private String iconUrl;
    /**
     * Holds one tag view per identity in the fetched account, appended in list order.
     */
    private FlexboxLayout flexboxLayout;
    /**
     * Stays null until the fetch delivers. Its identity beans are the same objects the tag click
     * handlers change, so updateAccount reads the user's current tag selections from here.
     */
    private AccountInfoVo infoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card);
        // Views must be bound before the fetch starts, because its observer writes straight into
        // them.
        initViews();
        getAccountInfo();
    }

    private void initViews() {
        // This activity is passed as the header listener, and onClick handles the save through
        // R.id.tv_right.
        initHeadView(getString(R.string.wo_de_ming_pian), getString(R.string.bao_cun), this);
        flexboxLayout = findViewById(R.id.flexBox);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        et_nickName = findViewById(R.id.et_nickName);
        et_position = findViewById(R.id.et_position);
        et_company = findViewById(R.id.et_company);
        et_desc = findViewById(R.id.et_desc);
        et_phone = findViewById(R.id.et_phone);
        switch_phone = findViewById(R.id.switch_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Only the nickname is required; the other text fields may be sent as empty
                // strings.
                if (TextUtils.isEmpty(et_nickName.getText().toString())) {
                    XUtils.showFailureToast("请输入昵称");
                } else {
                    updateAccount();
                }
                break;
            case R.id.iv_avatar:
                // The picked image comes back through onActivityResult, which checks request code
                // 5002 for it.
                RxPhotoTool.openLocalImage(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从相册选择图片后的返回
        if (requestCode == 5002 && resultCode == RESULT_OK) {
            // Hands the picked image to the cropper, whose result returns here under
            // UCrop.REQUEST_CROP.
            initCrop(data.getData());
        }

        // The two checks are independent, and a cancelled pick or crop fails the RESULT_OK test
        // and changes nothing.
        if(requestCode==UCrop.REQUEST_CROP&&resultCode==RESULT_OK){
            final Uri resultUri = UCrop.getOutput(data);
            // The cropped image is shown before the upload starts, so the avatar view changes even
            // if the upload later fails.
            File imagePath = roadImageView(resultUri);
            uploadImage(imagePath);
        }
    }

    private void  initCrop(Uri uri){
        // The name uses a timestamp to the second, so two crops within the same second write to
        // the same cache file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageDate = dateFormat.format(new Date(time));
        Uri mDestinationUri = Uri.fromFile(new File(getCacheDir(), imageDate + ".jpeg"));

        UCrop.Options options = new UCrop.Options();
        //(可选参数)手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        //(可选参数)标题栏和状态栏颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.blue));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.transparent));
        //(可选参数)缩放系数
        options.setMaxScaleMultiplier(5);
        //(可选参数)动画,占位时间666ms
        options.setImageToCropBoundsAnimDuration(666);

        // A 1:1 ratio with a 1000 by 1000 cap keeps the result a square no larger than 1000 px per
        // side.
        UCrop uCrop = UCrop.of(uri, mDestinationUri)
                //UCrop的比例设置
                .withAspectRatio(1, 1)
                //UCrop图片的大小
                .withMaxResultSize(1000, 1000);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Shows the image at the URI as a circle in the avatar view and returns the file behind that
     * URI, resolved to an absolute path for the upload.
     */
    private File roadImageView(Uri resultUri) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The thumbnail request loads a version at half size first, and the full image replaces it
        // when ready.
        Glide.with(mContext).load(resultUri)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(iv_avatar);
        return new File(RxPhotoTool.getImageAbsolutePath(this, resultUri));
    }

    /**
     * Does nothing when HttpCall.getInstance returns null.
     */
    private void updateAccount() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<CardVo> observer = new Observer<CardVo>() {
                @Override
                public void onSubscribe(Disposable disposable) { }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("修改失败");
                }

                @Override
                public void onComplete() { finish(); }

                @Override
                public void onNext(CardVo cardVO) {
                    XUtils.showSuccessToast("修改成功");
                    // Updates the locally held nickname and avatar with the values the server
                    // returned.
                    UserInfoManager.getInstance().setNameAndAvatar(cardVO.getImNick(),cardVO.getIconUrl());
                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("nickName", et_nickName.getText().toString());
            map.put("position", et_position.getText().toString());
            map.put("company", et_company.getText().toString());
            map.put("imSign", et_desc.getText().toString());

            // iconUrl is left out when empty, for example when the account had no avatar and
            // nothing was uploaded.
            if(!TextUtils.isEmpty(iconUrl)){
                map.put("iconUrl", iconUrl);
            }

            // The flag is sent as the string "1" or "0".
            if(switch_phone.isChecked()){
                map.put("showMobileFlag",1+"");
            }else{
                map.put("showMobileFlag","0");
            }

            // Collects codes of identities whose selectType is 1; if the account never loaded, the
            // list stays empty.
            List<Integer> list = new ArrayList<>();
            if(infoVo!=null&&infoVo.getIdentityList()!=null){
                for (int i = 0; i < infoVo.getIdentityList().size(); i++) {
                    if(infoVo.getIdentityList().get(i).getSelectType()==1){
                        list.add(infoVo.getIdentityList().get(i).getIdentityCode());
                    }
                }
            }

            // Joins codes with commas and no trailing comma: codes 3, 7 and 9 give "3,7,9", a
            // single code 4 gives "4", and no codes give an empty value.
            StringBuilder sb=new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if(i==list.size()-1){
                    sb.append(list.get(i)+"");
                }else{
                    sb.append(list.get(i)+",");
                }

            }
            map.put("ImIdentityCodes",sb.toString());
            httpCall.updateAccount(map, observer);
        }
    }

    /**
     * A failed fetch shows a toast and closes the screen, so the form is never edited without
     * loaded data.
     */
    private void getAccountInfo(){
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<AccountInfoVo> observer = new Observer<AccountInfoVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss","xxxx");
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss","xxxx");
                    XUtils.showFailureToast("加载失败");
                    finish();
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss","xxxx");
                }

                @Override
                public void onNext(AccountInfoVo accountInfoVO) {
                    infoVo = accountInfoVO;
                    // Empty values from the server leave each field's existing text untouched.
                    if(!TextUtils.isEmpty(accountInfoVO.getImCompany())){
                        et_company.setText(accountInfoVO.getImCompany());
                    }

                    if(!TextUtils.isEmpty(accountInfoVO.getImSign())){
                        et_desc.setText(accountInfoVO.getImSign());
                    }

                    if(!TextUtils.isEmpty(accountInfoVO.getImNick())){
                        et_nickName.setText(accountInfoVO.getImNick());
                    }

                    if(!TextUtils.isEmpty(accountInfoVO.getImPosition())){
                        et_position.setText(accountInfoVO.getImPosition());
                    }

                    // Kept even when empty, so a save then omits iconUrl unless an upload sets it.
                    iconUrl = accountInfoVO.getIconUrl();
                    GlideUtil.setImage(iconUrl, iv_avatar,R.mipmap.default_img);

                    String mobile = accountInfoVO.getMobile();
                    if(!TextUtils.isEmpty(mobile)){
                        et_phone.setText(mobile);
                    }

                    if(accountInfoVO.getIdentityList()!=null){
                        for (int i = 0; i < accountInfoVO.getIdentityList().size(); i++) {
                            // infoVo was just set to this same object, so the bean read here is
                            // the one the tag will change.
                            AccountInfoVo.IdentityListDTO bean = infoVo.getIdentityList().get(i);
                            TextView textView = createTextView(bean);
                            flexboxLayout.addView(textView);
                        }
                    }

                    // Any flag value other than 1 leaves the switch off.
                    if(accountInfoVO.getShowMobileFlag()==1){
                        switch_phone.setChecked(true);
                    }else{
                        switch_phone.setChecked(false);
                    }
                }
            };
            httpCall.getAccountInfoVO(observer);
        }
    }

    /**
     * Shows a progress indicator that the observer dismisses on either success or error.
     */
    private void uploadImage(File pic) {
        processShow();
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable disposable) { }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss","xxxx");
                    XUtils.showToast("图片上传失败");
                    processDismiss();
                }

                @Override
                public void onComplete() { }

                @Override
                public void onNext(String result) {
                    XUtils.showToast("图片上传成功");
                    iconUrl = result;
                    processDismiss();
                }
            };
            RequestBody requestFile = RequestBody.create( MediaType.parse("image/*"), pic);
            String fileName = "";
            try {
                // UTF-8 is a charset every Java platform must support, so the catch is not reached
                // in practice.
                fileName =URLEncoder.encode(pic.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            //创建表单的Part
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);

            // The string the server returns becomes iconUrl and is sent on the next save.
            httpCall.uploadImage(body, observer);
        }
    }



    /**
     * Builds one identity tag, styled by the bean's selectType: 0 draws grey text with a grey
     * border, any other value draws blue.
     */
    private TextView createTextView(AccountInfoVo.IdentityListDTO bean) {
        String text = bean.getIdentityName();
        int selectType = bean.getSelectType();
        TextView textView = new TextView(this);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bean's current value at click time rather than the selectType captured
                // when the tag was built, so repeated taps keep alternating between 1 and 0.
                if (bean.getSelectType()==1) {
                    bean.setSelectType(0);
                    textView.setTextColor(getResources().getColor(R.color.color_333));
                    textView.setBackgroundResource(R.drawable.border_gray_radius_20dp);
                } else {
                    bean.setSelectType(1);
                    textView.setTextColor(getResources().getColor(R.color.blue));
                    textView.setBackgroundResource(R.drawable.bg_blue2_r20);
                }
            }
        });
        // setTextSize without a unit takes sp.
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(14);

        if(selectType==0){
            textView.setTextColor(getResources().getColor(R.color.color_333));
            textView.setBackgroundResource(R.drawable.border_gray_radius_20dp);
        }else{
            textView.setTextColor(getResources().getColor(R.color.blue));
            textView.setBackgroundResource(R.drawable.bg_blue2_r20);
        }

        // 8 dp start and end padding, 2 dp top and bottom; the relative form swaps start and end
        // in right-to-left layouts.
        int vData = XUtils.dp2px(2);
        int hData = XUtils.dp2px(8);
        ViewCompat.setPaddingRelative(textView, hData, vData, hData, vData);

        FlexboxLayout.LayoutParams flexboxLp = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = XUtils.dp2px(6);
        // 6 dp on the left, top and right and none below, so wrapped rows are spaced by the top
        // margin alone.
        flexboxLp.setMargins(margin, XUtils.dp2px(6), margin, 0);

        textView.setLayoutParams(flexboxLp);
        return textView;
    }

}
