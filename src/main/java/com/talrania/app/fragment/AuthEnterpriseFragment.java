/*
 * Runs a three-page business verification screen. The user first taps a business channel in one of
 * two grids, then taps a referral channel, then fills a form whose required fields depend on the
 * business channel. Grid taps in ChannelAdapter advance the shared step field and call initStep to
 * swap the panels, while initStep3 turns shopType into userType and shows or hides form rows. In
 * edit mode, or when the launching intent asks for it, member details are fetched and
 * bindCompanyData prefills the form. doConfirm validates and submits, callback routes server
 * responses by request tag, and onActivityResult uploads a picked image or stores a picked
 * address.
 */
package com.talrania.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.AuthEnterpriseActivity;
import com.talrania.app.account.ForgetPasswordActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.account.RegisteredActivity;
import com.talrania.app.activity.AddressAreaPickActivity;
import com.talrania.app.activity.PhotoPickActivity;
import com.talrania.app.adapter.FlowLayoutAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.dialog.BindDialog;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.model.UserDetail;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.FlowLayout;
import com.melrovan.commonlib.component.PreferenceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects AuthEnterpriseActivity as its host: many paths cast getActivity() to it, so attaching
 * this fragment elsewhere would throw ClassCastException when those paths run.
 */
public class AuthEnterpriseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request tags handed to HttpRequestManager.sendRequestTask and passed back to callback, which
     * switches on them, so each value must stay distinct.
     */
    public static final int HTTP_TAG_SUBMIT = 53;
    public static final int HTTP_TAG_SETTING = 54;
    public static final int HTTP_TAG_UPLOAD_PIC = 56;
    public static final int HTTP_TAG_SUBMIT_BIND = 58;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: CODE_PICK_IMAGE leads
     * to an upload and CODE_PICK_ADDRESS fills the province, city and area fields.
     */
    public static final int CODE_PICK_IMAGE = 51;
    public static final int CODE_PICK_ADDRESS = 52;
    /**
     * Intent extra key; the value "register" changes where callback navigates after a bind
     * response succeeds.
     */
    public static final String SOURCE = "source";
    private View rootView;
    /**
     * Current wizard page: 0 is the business channel grids, 1 the referral grid, 2 the form.
     * Written by grid clicks, backStep, initData and bindCompanyData, and read by initStep.
     */
    private int step;
    private List<Type> onlineList;
    private List<Type> outlineList;
    private List<Type> channelList;
    private GridView onlineGridView;
    private GridView outLineGridView;
    private GridView channelGridView;
    private TextView textViewOn;
    private TextView textViewOut;
    private TextView textViewStep;
    private ChannelAdapter onLineAdapter;
    private ChannelAdapter outLineAdapter;
    private ChannelAdapter channelAdapter;
    private RelativeLayout mStepRel;
    private ScrollView scrollView;
    /**
     * Type tapped on page 0. Its value becomes shopType when page 1 is tapped, and outside edit
     * mode its name builds the page-2 title.
     */
    private Type manageType;
    /**
     * Referral Type picked on page 1 or matched from fetched details; doConfirm adds it to the
     * submit only when it is non-null.
     */
    private Type channel;
    private RelativeLayout mUserAreaContainer;
    private RelativeLayout company_name_rel;
    private RelativeLayout mDetialAddress;
    private RelativeLayout post_rel;
    private ImageView upload_icon;
    private TextView upload_text;
    private TextView mExample;
    /**
     * Example-image dialog, replaced by a new instance each time showExampleDialog runs.
     */
    private Dialog dialog;

    private EditText etProduct;
    private EditText mCompanyName;
    private EditText contactName;

    private EditText wechatEt;
    private EditText shopNameEt;
    private EditText postEt;
    private EditText detailAdressEt;
    private ImageView mUserImage;
    private EditText mUserArea;
    /**
     * Local file picked for upload; after a successful upload it is decoded again so the view
     * shows it straight away.
     */
    private File mPhotoFile;
    /**
     * Set by the address picker or by fetched details. userType 4 submits need all three to be
     * non-empty.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Server URL of the uploaded proof image, not the local path. doConfirm refuses to submit
     * while it is empty.
     */
    private String mUserImageUrl;
    private String source;
    /**
     * Read from the "action" extra. EDIT opens straight on the form, locks a prefilled company
     * name and picks the settings submit URL. ADD opens the verify screen after a successful
     * submit.
     */
    private Action mAction;
    private FlowLayout flowLayout;
    private FlowLayoutAdapter<RoleType> flowLayoutAdapter;
    /**
     * Backing list for the role chips. Selection lives in each RoleType and is read back by
     * doConfirm.
     */
    private List<RoleType> roleTypeList = new ArrayList<>();
    /**
     * When true, details are fetched outside edit mode too, but bindCompanyData then leaves step
     * alone, so the user still walks through the grids.
     */
    private boolean pullData;
    /**
     * Value code of the chosen business channel, for example "KA". getUserType turns it into
     * userType.
     */
    private String shopType;
    /**
     * Category 0 to 4 derived from shopType. It decides which form rows show, which fields are
     * required and which example image appears.
     */
    private int userType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_auth_enterprise, null);
        // Views must be bound before initData runs, because initData sets grid adapters and
        // initStep toggles these views.
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Builds the option lists for the three grids. Each Type holds the code sent to the server and
     * the label shown. The online and offline lists feed page 0; channelList feeds page 1 and is
     * also searched by bindCompanyData.
     */
    private void initManageType() {
        onlineList = new ArrayList<>();
        outlineList = new ArrayList<>();
        channelList = new ArrayList<>();

        onlineList.add(new Type("TAOBAO", "淘宝"));
        onlineList.add(new Type("TMALL", "天猫"));
        onlineList.add(new Type("JINGDONG", "京东"));
        onlineList.add(new Type("MOGUJIE", "蘑菇街"));
        onlineList.add(new Type("WEISHANGOLD", "微商"));
        onlineList.add(new Type("MP", "小程序"));
        onlineList.add(new Type("ZIYING", "自营电商"));
        onlineList.add(new Type("1688", "1688"));
        onlineList.add(new Type("QITA", "其它"));

        outlineList.add(new Type("KA", "KA(商超店)"));
        outlineList.add(new Type("CS", "CS(实体店)"));
        outlineList.add(new Type("WHOLESALER", "批发商"));
        outlineList.add(new Type("XIANXIA", "线下其他"));

        channelList.add(new Type("FRIEND", "朋友推荐"));
        channelList.add(new Type("NET", "网络搜索"));
        channelList.add(new Type("SALESPERSON", "销售推广"));
        channelList.add(new Type("ACTIVITIES", "展会活动"));
        channelList.add(new Type("NALACOLLEGE", "娜拉大学"));
        channelList.add(new Type("ZHIHU", "知乎"));
        channelList.add(new Type("DOUYIN", "抖音"));
        channelList.add(new Type("WEIBO", "微博"));
        channelList.add(new Type("XIAOHONGSHU", "小红书"));
        channelList.add(new Type("PENGYOUQUAN", "朋友圈"));
        channelList.add(new Type("OTHER", "其他"));
    }

    /**
     * All chips start unselected. The second argument is the code that doConfirm joins and
     * bindCompanyData matches.
     */
    private void initRoleType() {
        roleTypeList.add(new RoleType("供应商", "SUPPLIER", false));
        roleTypeList.add(new RoleType("市场/销售人员", "SALE", false));
        roleTypeList.add(new RoleType("工厂", "FACTORY", false));
        roleTypeList.add(new RoleType("分销", "DISTRIBUTION", false));
        roleTypeList.add(new RoleType("零售", "RETAIL", false));
        roleTypeList.add(new RoleType("KOL/MCN", "MCN", false));
        roleTypeList.add(new RoleType("其他", "OTHER", false));
    }

    /**
     * Reads the launch extras, may start the detail fetch, and picks the starting page. The fetch
     * is asynchronous, so any prefilling happens later from callback.
     */
    private void initData() {
        initManageType();
        source = getActivity().getIntent().getStringExtra(SOURCE);
        mAction = (Action) getActivity().getIntent().getSerializableExtra("action");
        pullData = getActivity().getIntent().getBooleanExtra("pullData", false);
        if (mAction == Action.EDIT || pullData) {
            requestSettingDetail();
        }
        // In EDIT the grids get no adapters: page 2 hides them, and backStep never leaves page 2
        // in that mode.
        if (mAction == Action.EDIT) {
            step = 2;

        } else {
            step = 0;
            onLineAdapter = new ChannelAdapter(onlineList);
            outLineAdapter = new ChannelAdapter(outlineList);
            channelAdapter = new ChannelAdapter(channelList);

            outLineGridView.setAdapter(outLineAdapter);
            onlineGridView.setAdapter(onLineAdapter);
            channelGridView.setAdapter(channelAdapter);
        }
        // Runs after step is set, so the right panels show before any response arrives.
        initStep();
    }

    private void initView(View rootView) {
        mStepRel = rootView.findViewById(R.id.rootView);
        scrollView = rootView.findViewById(R.id.rootView2);
        mUserAreaContainer = rootView.findViewById(R.id.company_address_rel);
        company_name_rel = rootView.findViewById(R.id.company_name_rel);
        mDetialAddress = rootView.findViewById(R.id.company_address_detail_rel);
        post_rel = rootView.findViewById(R.id.post_rel);
        mExample = rootView.findViewById(R.id.example);
        shopNameEt = rootView.findViewById(R.id.shop_name_edit);
        mCompanyName = rootView.findViewById(R.id.company_name_edit);
        contactName = rootView.findViewById(R.id.contact_user_edit);
        wechatEt = rootView.findViewById(R.id.wechat_edit);
        detailAdressEt = rootView.findViewById(R.id.company_address_detail_edit);
        postEt = rootView.findViewById(R.id.post_edit);
        mUserImage = rootView.findViewById(R.id.user_image);
        mUserArea = rootView.findViewById(R.id.company_address_edit);
        onlineGridView = rootView.findViewById(R.id.online_grid_view);
        outLineGridView = rootView.findViewById(R.id.ontline_grid_view);
        channelGridView = rootView.findViewById(R.id.channel_grid_view);
        textViewOn = rootView.findViewById(R.id.online_text);
        textViewOut = rootView.findViewById(R.id.outline_text);
        textViewStep = rootView.findViewById(R.id.step_text);
        upload_icon = rootView.findViewById(R.id.upload_icon);
        upload_text = rootView.findViewById(R.id.upload_text);
        etProduct = rootView.findViewById(R.id.product_edit);
        rootView.findViewById(R.id.user_image_container).setOnClickListener(this);
        rootView.findViewById(R.id.bt_confirm).setOnClickListener(this);
        mUserAreaContainer.setOnClickListener(this);
        mUserArea.setOnClickListener(this);
        mExample.setOnClickListener(this);
        // Any touch on the form hides the keyboard. Returning false lets the ScrollView keep
        // handling the touch and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        flowLayout = rootView.findViewById(R.id.flow_roles);
        // roleTypeList must be filled before the adapter below is built, because the adapter is
        // created over that list.
        initRoleType();
        flowLayoutAdapter = new FlowLayoutAdapter<RoleType>(roleTypeList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, RoleType data) {
                TextView tv_role = (TextView) holder.getView(R.id.tv_role);
                tv_role.setText(data.name);
                // Selected chips get the red stroke and highlight colour; unselected ones get the
                // black stroke and black text.
                if (data.isSelected()) {
                    tv_role.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_red_stroke_corner));
                    tv_role.setTextColor(getContext().getColor(R.color.index_select_color));
                } else {
                    tv_role.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_stroke_black));
                    tv_role.setTextColor(getContext().getColor(R.color.black));
                }
            }

            @Override
            public void onItemClick(int position, RoleType data) {
                // Only the tapped chip's flag flips; notifyDataSetChanged rebinds so
                // bindDataToView restyles it. Any number of roles can be selected at once.
                data.setSelected(!data.isSelected());
                notifyDataSetChanged();
            }

            @Override
            public int getItemLayoutID(int position, RoleType data) {
                return R.layout.item_role_type;
            }
        };
        flowLayout.setAdapter(flowLayoutAdapter);
    }

    /**
     * Fetches member details using the AuthToken extra. The reply reaches callback under
     * HTTP_TAG_SETTING, which also closes the progress dialog opened here.
     */
    private void requestSettingDetail() {
        startProgressDialog();
        RequestParams args = new RequestParams();
        String token = getActivity().getIntent().getStringExtra("AuthToken");
        args.put("token", token);
        HttpRequestManager.sendRequestTask("app/user/member_detailV3", args, HTTP_TAG_SETTING, this);
    }

    @Override
    public void onClick(View v) {
        // The address text field and its row both open the area picker, so tapping either works.
        switch (v.getId()) {
            case R.id.bt_confirm:
                doConfirm();
                break;
            case R.id.user_image_container:
                startActivityForResult(buildPhotoPickIntent(), CODE_PICK_IMAGE);
                break;
            case R.id.company_address_edit:
            case R.id.company_address_rel:
                startActivityForResult(new Intent(getActivity(), AddressAreaPickActivity.class), CODE_PICK_ADDRESS);
                break;
            case R.id.example:
                showExampleDialog();
                break;
        }
    }

    /**
     * Confirm asks the host to send the authorization request. Cancel goes to the mobile login
     * screen. Both paths dismiss the dialog, and the dismiss listener then hides the host's mask.
     */
    public void showAuthorizeDialog() {
        final BindDialog dialog = new BindDialog(getActivity());
        dialog.setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthEnterpriseActivity) getActivity()).sendAuth();
                dialog.dismiss();
            }
        });
        dialog.setCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gotoLoginActivity();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ((AuthEnterpriseActivity) getActivity()).setMaskDisplay(false);
            }
        });
        // The dialog can only be closed through its buttons, and its window adds no dimming behind
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.0f);
        dialog.show();
    }

    /**
     * Finishing the host means pressing back on the login screen will not return here.
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Tells the picker not to crop, though the 101:71 aspect extras are still passed.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing picker instance in the task to the front instead
     * of stacking a new one.
     */
    private Intent buildPhotoPickIntent() {
        Intent intent = new Intent(getActivity(), PhotoPickActivity.class);
        intent.putExtra("isCropImage", false);
        intent.putExtra("AspectX", 101);
        intent.putExtra("AspectY", 71);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void showExampleDialog() {
        dialog = new Dialog(getContext(), R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_exampe);
        ImageView imageView = dialog.findViewById(R.id.example_image);
        // userType is whatever initStep3 or doConfirm last computed. Values 1 and 2 each get their
        // own example drawable; every other value, including 0, gets the third one.
        if (userType == 1) {
            imageView.setImageDrawable(getActivity().getDrawable(R.drawable.exampe_weishang));
        } else if (userType == 2) {
            imageView.setImageDrawable(getActivity().getDrawable(R.drawable.exampe_taobao));
        } else {
            imageView.setImageDrawable(getActivity().getDrawable(R.drawable.exampe_yingyezhizhao));
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.example_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Offsets the window 40 pixels on the y axis from its gravity position, with x unchanged.
        // onWindowAttributesChanged applies this before show.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();
    }

    /**
     * Removes three account screens from ExitApplication by class name. The host activity itself
     * is not finished here.
     */
    private void closePage() {
        ExitApplication.removeActivity(RegisteredActivity.class.getName());
        ExitApplication.removeActivity(LoginActivity.class.getName());
        ExitApplication.removeActivity(ForgetPasswordActivity.class.getName());
    }

    @Override
    public void callback(ResponseData data, int requestTag) {
        // Drops responses once the host is finishing, so no views, toasts or dialogs are touched
        // after that point.
        if (getActivity().isFinishing()) {
            return;
        }

        stopProgressDialog();

        switch (requestTag) {
            case HTTP_TAG_SETTING:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    closePage();
                } else {
                    // The member record is under the "model" key of the response.
                    BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("model");
                    bindCompanyData(jsonObject);
                }
                break;
            case HTTP_TAG_SUBMIT_BIND:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    ((AuthEnterpriseActivity) getActivity()).setMaskDisplay(false);
                } else {
                    // Outside registration, a bound account stores the session token and opens the
                    // main screen, and an unbound one is offered the authorize dialog. During
                    // registration it goes to mobile login.
                    if (!"register".equals(source)) {
                        if (MzdkApplication.getInstance().getBindWx()) {
                            // Promotes the token stored under tempToken to the app's session
                            // token. An ADD submit in this class writes that key.
                            String token = PreferenceUtils.getString("tempToken", "");
                            MzdkApplication.getInstance().saveToken(token);
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        } else {
                            showAuthorizeDialog();
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
                        startActivity(intent);
                    }

                }
                break;
            case HTTP_TAG_SUBMIT:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    // On success, clears the register and login screens from ExitApplication and
                    // posts "refresh_user_info" so subscribers reload user data.
                    ExitApplication.removeActivity(RegisteredActivity.class.getName());
                    ExitApplication.removeActivity(LoginActivity.class.getName());
                    Utils.showToast("提交成功");
                    EventBus.getDefault().post(new MessageEvent("refresh_user_info"));
                    String authToken = getActivity().getIntent()
                            .getStringExtra("AuthToken");

                    // Only a new registration keeps the AuthToken as tempToken and continues to
                    // account verification. The host finishes in both cases.
                    if (mAction == Action.ADD) {
                        PreferenceUtils.saveString("tempToken", authToken);
                        Intent intent = new Intent(getActivity(), AccountVerifyActivity.class);
                        getActivity().startActivity(intent);
                    }

                    getActivity().finish();
                }
                break;
            case HTTP_TAG_UPLOAD_PIC:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    mUserImage.setImageBitmap(null);
                } else {
                    // The "model" field holds the uploaded image URL. The local file is shown at
                    // once, then ImageLoaderUtil loads the URL into the same view with ic_launcher
                    // as its placeholder.
                    mUserImageUrl = data.getJsonResult().optString("model");
                    Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath());
                    if (!StringUtils.isEmpty(mUserImageUrl)) {
                        upload_text.setVisibility(View.GONE);
                        upload_icon.setVisibility(View.GONE);
                    } else {
                        upload_text.setVisibility(View.VISIBLE);
                        upload_icon.setVisibility(View.VISIBLE);
                    }
                    mUserImage.setImageBitmap(bitmap);
                    ImageLoaderUtil.displayImage(mUserImageUrl, mUserImage, R.drawable.ic_launcher);
                }
                break;

            default:
                break;
        }
    }

    private void bindCompanyData2(String jsonObject) {
        UserDetail companyDetail = JSON.parseObject(jsonObject, UserDetail.class);
        String area = companyDetail.getArea();
    }

    /**
     * Fills the form from the fetched member record, sets shopType and reruns initStep3 so the
     * visible rows match it. Role chips, referral channel, image placeholder and address text are
     * all restored.
     */
    private void bindCompanyData(BaseJSONObject jsonObject) {
        XLog.e("wuuuuuuuuuuuuuu", "jsonObject: " + jsonObject);
        // Without pullData this is an edit fetch, so it jumps to the form. With pullData the
        // current page stays and the values only prefill.
        if (!pullData) {
            step = 2;
        }
        initStep();
        shopType = jsonObject.optString("shopType");
        ((AuthEnterpriseActivity) getActivity()).setShopType(shopType);
        initStep3();
        String shopName = jsonObject.optString("shopName");

        // Finds the referral Type whose code equals the server's channel field. With no match,
        // channel keeps its previous value.
        for (Type item : channelList) {
            if (item.getValue().equals(jsonObject.optString("knowNalaChannel"))) {
                channel = item;
                break;
            }
        }
        shopNameEt.setText(shopName);
        String name = jsonObject.optString("name");
        mCompanyName.setText(name);
        String management = jsonObject.optString("management");
        etProduct.setText(management);
        String roles = jsonObject.optString("roles");
        // roles is a JSON array of role codes; for example ["SUPPLIER","RETAIL"] selects those two
        // chips. The loop condition guards a null list. Chips not listed keep their current state
        // instead of being cleared.
        List<String> roleTypeValues = JSONObject.parseArray(roles, String.class);
        for (int i = 0; i < roleTypeList.size(); i++) {
            RoleType roleType = roleTypeList.get(i);
            for (int j = 0; roleTypeValues != null && j < roleTypeValues.size(); j++) {
                String value = roleTypeValues.get(j);
                if (roleType.getValue().equals(value)) {
                    roleType.setSelected(true);
                }
            }
        }
        flowLayoutAdapter.notifyDataSetChanged();
        // A company name already on file cannot be changed while editing: the field is greyed out
        // and disabled.
        if (!TextUtils.isEmpty(name) && mAction == Action.EDIT) {
            mCompanyName.setTextColor(getContext().getResources().getColor(R.color.text_c15));
            mCompanyName.setEnabled(false);
        }

        String contacts = jsonObject.optString("contacts");
        contactName.setText(contacts);
        String position = jsonObject.optString("position");
        postEt.setText(position);
        String weixin = jsonObject.optString("weixin");
        wechatEt.setText(weixin);
        String url = jsonObject.optString("businessLicenceUrl");
        mUserImageUrl = url;
        // The upload prompt and icon are hidden only when an image URL exists, so the loaded image
        // is not covered.
        if (!StringUtils.isEmpty(mUserImageUrl)) {
            upload_text.setVisibility(View.GONE);
            upload_icon.setVisibility(View.GONE);
        } else {
            upload_text.setVisibility(View.VISIBLE);
            upload_icon.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.displayImage(url, mUserImage, R.drawable.ic_launcher);
        mProvince = jsonObject.optString("province");
        mCity = jsonObject.optString("city");
        mArea = jsonObject.optString("area");
        // Joined with two spaces, the same format onActivityResult uses for a picked area.
        mUserArea.setText(mProvince + "  " + mCity + "  " + mArea);
        String location = jsonObject.optString("location");
        detailAdressEt.setText(location);
    }

    /**
     * Maps a channel code to a form category: WEISHANGOLD, QITA and MP give 1; TAOBAO alone gives
     * 2; the other online codes give 3; the offline codes KA, CS, WHOLESALER and XIANXIA give 4;
     * any other non-empty code gives 0. An empty code counts as "QITA", so it yields 1. For
     * example, "ZIYING" gives 3.
     */
    private int getUserType(String shopType) {
        if (StringUtils.isEmpty(shopType)) {
            shopType = "QITA";
        }
        int type;
        switch (shopType) {
            case "WEISHANGOLD":
            case "QITA":
            case "MP":
                // 微商
                type = 1;
                break;
            case "TMALL":
            case "JINGDONG":
            case "MOGUJIE":
            case "ZIYING":
            case "1688":
                // 电商
                type = 3;
                break;
            case "KA":
            case "CS":
            case "WHOLESALER":
            case "XIANXIA":
                type = 4;
                break;
            case "TAOBAO":
                // 淘宝
                type = 2;
                break;
            default:
                type = 0;
                break;

        }
        return type;
    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast, so the user sees one
     * message at a time. Example: with shopType "MP", userType is 1, so company name, position and
     * address checks are skipped.
     */
    private void doConfirm() {
        userType = getUserType(shopType);
        String shopName = shopNameEt.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            Utils.showToast("请准确填写店铺名称");
            return;
        }
        String name = mCompanyName.getText().toString();
        // Company name is required only for userType 3 and 4.
        if (TextUtils.isEmpty(name) && userType > 2) {
            Utils.showToast("请填写营业执照公司名称");
            return;
        }
        String contacts = contactName.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            Utils.showToast("请填写联系人姓名");
            return;
        }
        String weixin = wechatEt.getText().toString();
        if (TextUtils.isEmpty(weixin)) {
            Utils.showToast("请填写微信");
            return;
        }
        String contactType = postEt.getText().toString();
        // Position is required for userType 2, 3 and 4. For 0 and 1 it may be empty, matching
        // initStep3 hiding that row.
        if (TextUtils.isEmpty(contactType) && userType > 1) {
            Utils.showToast("请填写联系人职位");
            return;
        }
        String management = etProduct.getText().toString();
        if (TextUtils.isEmpty(management)) {
            Utils.showToast("请填写经营产品信息");
            return;
        }
        // Joins the codes of selected chips in list order; for example, selecting FACTORY and
        // RETAIL builds "FACTORY,RETAIL,". An empty result means nothing was picked, and
        // replaceLast then drops the trailing comma.
        String role = "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < roleTypeList.size(); i++) {
            RoleType roleType = roleTypeList.get(i);
            if (roleType.isSelected()) {
                sb.append(roleType.getValue()).append(",");
            }
        }
        role = sb.toString();
        if (TextUtils.isEmpty(role)) {
            Utils.showToast("请选择角色");
            return;
        }
        role = StringUtils.replaceLast(role, ",", "");

        // Checks the uploaded URL rather than the local file, so a picked image whose upload
        // failed or has not finished does not count.
        if (TextUtils.isEmpty(mUserImageUrl)) {
            Utils.showToast("请上传资质证明相关图片");
            return;
        }
        String detialAddress = detailAdressEt.getText().toString();
        // Only userType 4 needs the picked area and a street address. For other types these values
        // are sent as they are.
        if (userType == 4) {
            if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
                Utils.showToast("请选择公司所在省市区");
                return;
            } else if (TextUtils.isEmpty(detialAddress)) {
                Utils.showToast("请填写公司具体地址");
                return;
            }
        }

        // Every field is sent whatever the userType, so rows hidden by initStep3 still send their
        // current text.
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("province", mProvince);
        params.put("city", mCity);
        params.put("area", mArea);
        params.put("shopType", shopType);
        params.put("location", detialAddress);
        params.put("shopName", shopName);
        params.put("contacts", contacts);
        params.put("name", name);
        params.put("position", contactType);
        params.put("businessLicenceUrl", mUserImageUrl);
        params.put("weixin", weixin);
        params.put("management", management);
        params.put("role", role);
        if (channel != null) {
            params.put("knowNalaChannel", channel.getValue());
        }
        String url;
        // Editing posts to the settings endpoint and registration to the step-two endpoint. Both
        // replies come back under HTTP_TAG_SUBMIT.
        if (mAction == Action.EDIT) {
            url = "app/user/setting/submitV2";
        } else {
            url = "app/register/step_two/submitV3";
        }
        HttpRequestManager.sendRequestTask(url, params, HTTP_TAG_SUBMIT, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancel or a missing intent ends quietly; any other result code that is not OK shows a
        // failure toast.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (intent == null) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            Utils.showToast(R.string.get_data_failed);
            return;
        }

        if (requestCode == CODE_PICK_IMAGE) {
            // The picker returns a File in the "imageResult" extra. The progress dialog opened
            // here is closed either in callback or in the catch when the file cannot be read.
            mPhotoFile = (File) intent.getSerializableExtra("imageResult");
            startProgressDialog();
            RequestParams args = new RequestParams();
            try {
                args.put("Filedata", mPhotoFile);
                HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", args, HTTP_TAG_UPLOAD_PIC, this);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stopProgressDialog();
            }
        } else if (requestCode == CODE_PICK_ADDRESS) {
            mProvince = intent.getStringExtra("province");
            mCity = intent.getStringExtra("city");
            mArea = intent.getStringExtra("area");
            // A pick missing any of the three parts shows a toast and leaves the text field
            // unchanged.
            if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
                Utils.showToast(R.string.error_address_pick);
                return;
            }
            String adress = mProvince + "  " + mCity + "  " + mArea;
            mUserArea.setText(adress);
        }
    }

    /**
     * Lays out the form for the current shopType. userType 2 shows only the position row of the
     * four; 3 adds the company name row; 4 shows area, company name, address and position; 0 and 1
     * hide all four. The upload prompt text changes with the type.
     */
    private void initStep3() {
        ((AuthEnterpriseActivity) getActivity()).setShopType(shopType);
        userType = getUserType(shopType);
        if (userType == 2) {
            upload_text.setText("请上传营业执照或淘宝后台截图");
            mUserAreaContainer.setVisibility(View.GONE);
            company_name_rel.setVisibility(View.GONE);
            mDetialAddress.setVisibility(View.GONE);
            post_rel.setVisibility(View.VISIBLE);
        } else if (userType == 3) {
            upload_text.setText("请上传营业执照");
            mUserAreaContainer.setVisibility(View.GONE);
            company_name_rel.setVisibility(View.VISIBLE);
            mDetialAddress.setVisibility(View.GONE);
            post_rel.setVisibility(View.VISIBLE);
        } else if (userType == 4) {
            upload_text.setText("请上传营业执照");
            mUserAreaContainer.setVisibility(View.VISIBLE);
            company_name_rel.setVisibility(View.VISIBLE);
            mDetialAddress.setVisibility(View.VISIBLE);
            post_rel.setVisibility(View.VISIBLE);
        } else {
            upload_text.setText("请上传个人身份证或网店后台截图");
            mUserAreaContainer.setVisibility(View.GONE);
            company_name_rel.setVisibility(View.GONE);
            mDetialAddress.setVisibility(View.GONE);
            post_rel.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the wizard panels for the current step. The host's right-hand text is shown only on
     * page 2.
     */
    private void initStep() {
        ((AuthEnterpriseActivity) getActivity()).setRightTvVisibility(step == 2);
        // Pages 0 and 1 share one panel and one heading: page 0 shows the two business grids with
        // their labels, and page 1 shows only the referral grid.
        if (step == 0) {
            textViewStep.setText("您的经营渠道是？");
            mStepRel.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            channelGridView.setVisibility(View.GONE);
            textViewOn.setVisibility(View.VISIBLE);
            textViewOut.setVisibility(View.VISIBLE);
            onlineGridView.setVisibility(View.VISIBLE);
            outLineGridView.setVisibility(View.VISIBLE);
        } else if (step == 1) {
            textViewStep.setText("您是通过什么渠道了解我们的？");
            mStepRel.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            channelGridView.setVisibility(View.VISIBLE);
            textViewOn.setVisibility(View.GONE);
            textViewOut.setVisibility(View.GONE);
            onlineGridView.setVisibility(View.GONE);
            outLineGridView.setVisibility(View.GONE);
        } else {
            // Outside edit mode manageType must already be set by a page-0 tap, since its name
            // builds the title.
            if (mAction == Action.EDIT) {
                ((AuthEnterpriseActivity) getActivity()).setTitleText("修改会员资料");
            } else {
                ((AuthEnterpriseActivity) getActivity()).setTitleText(manageType.name + "身份验证");
                ((AuthEnterpriseActivity) getActivity()).setRightTvVisibility();
            }
            // Page 2 hides the grid panel and shows the scrolling form.
            mStepRel.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回上一步（step 0：经营渠道，1：了解渠道，2：资料填写）
     *
     * @return 是否已处理返回
     */
    public boolean backStep() {
        // Edit mode opens on the form and never steps back. Otherwise true tells the caller the
        // back press was used; for example, back on page 2 returns to page 1 and shows the
        // referral grid again.
        if (step > 0 && mAction != Action.EDIT) {
            step--;
            initStep();
            return true;
        }
        return false;
    }

    /**
     * Option shown in the channel grids. Its constructor takes value first and name second, the
     * reverse order of RoleType.
     */
    class Type {
        /**
         * name : 淘宝
         * value : TAOBAO
         */
        private String name;
        private String value;

        public Type(String value, String name) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One adapter class serves all three grids. A click reads the fragment's step field to decide
     * whether the tap picks the business channel or the referral channel.
     */
    class ChannelAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<Type> list;

        public ChannelAdapter(List<Type> list) {
            this.list = list;
            mInflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Recycles convertView when one is given; only a null convertView inflates a new tag
            // layout.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_tag, null);
            }
            Type item = list.get(position);
            final TextView textView = convertView.findViewById(R.id.tag_channel);
            textView.setText(item.getName());
            // The position is stored in the tag, and the click handler reads it back from there.
            textView.setTag(position);
            // Gives press feedback: red while pressed, normal again on move or release. Returning
            // false lets the click listener still receive the tap.
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            textView.setBackgroundResource(R.drawable.tag_conner_red);
                            textView.setTextColor(getResources().getColor(R.color.text_c0));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            textView.setBackgroundResource(R.drawable.tag_conner);
                            textView.setTextColor(getResources().getColor(R.color.text_c4));
                            break;
                        case MotionEvent.ACTION_UP:
                            textView.setBackgroundResource(R.drawable.tag_conner);
                            textView.setTextColor(getResources().getColor(R.color.text_c4));
                            break;
                    }
                    return false;
                }
            });
            textView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds this grid, so any leftover pressed styling is
                    // reset.
                    int index = (Integer) v.getTag();
                    notifyDataSetChanged();
                    // On page 0 the tap stores manageType and moves to page 1. On page 1 it stores
                    // the referral channel, copies manageType's code into shopType, tells the host
                    // and lays out the form before moving to page 2.
                    if (step == 0) {
                        step = 1;
                        manageType = list.get(index);
                    } else if (step == 1) {
                        step = 2;
                        channel = list.get(index);
                        shopType = manageType.getValue();
                        ((AuthEnterpriseActivity) getActivity()).setShopType(shopType);
                        initStep3();
                    }
                    // Runs in both branches so the new page's panels are shown.
                    initStep();
                }
            });
            return convertView;
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token, so it works whichever field has
     * focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * Role chip entry. name is the label, value is the code sent in the "role" parameter, and
     * selected is flipped by chip taps and set by bindCompanyData.
     */
    private static class RoleType {
        private String name;
        private String value;
        private boolean selected;

        public RoleType(String name, String value, boolean selected) {
            this.name = name;
            this.value = value;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
