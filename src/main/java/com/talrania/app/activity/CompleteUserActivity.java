/*
 * Collects company or personal profile details after registration, or edits them, and submits them
 * to the server. onCreate reads the "user_type" extra to choose which rows and labels show, and in
 * EDIT mode first fetches the member detail to prefill the form. Clicks open picker activities for
 * company type, image and area, and their results come back through onActivityResult; a picked
 * image is uploaded at once, and the URL the server returns is kept in imageUrl. ApiClient replies
 * reach onResponse by tag: 0 for the detail load, 1 for the image upload and 2 for the final
 * submit, which on success closes the login-flow screens.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.a.ActionMode;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.account.RegisteredActivity;
import com.talrania.app.c.ActivityStack;
import com.talrania.app.d.ApiClient;
import com.talrania.app.d.ApiResponse;
import com.talrania.app.d.JsonModel;
import com.talrania.app.h.AppUtils;
import com.talrania.app.h.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

public class CompleteUserActivity extends BaseActivity implements OnClickListener {
	
	private EditText companyNameInput, userNameInput, userNoInput, userAddressInput;
	private TextView companyTypeView, userAreaView;
	private ImageView userImageView;
	/**
	 * userType holds "COMPANY" or "PERSONAL" and drives validation and request keys. imageUrl is
	 * the server URL from the upload or the detail load, not a local path. province, city and area
	 * are kept apart so submit can send each one, while the view shows only their joined text.
	 */
	private String userType, imageUrl, province, city, area;
	/**
	 * EDIT selects the detail preload and the settings endpoint on submit; any other value,
	 * including null when the extra is missing, uses the registration step-two endpoint.
	 */
	private ActionMode mode;
	/**
	 * Local file of the last picked image, kept so the preview can be decoded from it once the tag
	 * 1 upload succeeds.
	 */
	private File imageFile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_user);
		companyNameInput = (EditText) findViewById(R.id.company_name);
		companyTypeView = (TextView) findViewById(R.id.company_type);
		userNameInput = (EditText) findViewById(R.id.user_name);
		userNoInput = (EditText) findViewById(R.id.user_no);
		userImageView = (ImageView) findViewById(R.id.user_image);
		userAreaView = (TextView) findViewById(R.id.user_area);
		userAddressInput = (EditText) findViewById(R.id.user_address);
		
		findViewById(R.id.company_type_container).setOnClickListener(this);
		findViewById(R.id.user_image_container).setOnClickListener(this);
		findViewById(R.id.user_area_container).setOnClickListener(this);
		findViewById(R.id.action_confirm).setOnClickListener(this);
		
		mode = (ActionMode) getIntent().getSerializableExtra("action");
		userType = getIntent().getStringExtra("user_type");
		// Any value other than the two known types is an error: a toast is shown and the
		// registration, login and password screens are finished together with this one.
		if(TextUtils.equals("COMPANY", userType)){
			applyUserType(true);
		}else if(TextUtils.equals("PERSONAL", userType)){
			applyUserType(false);
		}else{
			AppUtils.showToast(R.string.error_user_type);
			ActivityStack.finishActivity(RegisteredActivity.class.getName() );
			ActivityStack.finishActivity(LoginActivity.class.getName());
			ActivityStack.finishActivity(ForgetPasswordActivity.class.getName());
			ActivityStack.finishActivity(CompleteUserActivity.class.getName());
			// Returning here stops the EDIT preload, so no request starts for a screen that is
			// closing.
			return;
		}
		
		// In EDIT mode the form is prefilled from the server, and the server's userTypeEnum can
		// then replace the type taken from the intent.
		if(mode == ActionMode.EDIT){
			showLoading();
			loadMemberDetail();
		}
	}

	/**
	 * Shows the company name and type rows only for a business and swaps the labels of the shared
	 * name, number and image rows, because both user types reuse the same three inputs.
	 */
	private void applyUserType(boolean business){
		findViewById(R.id.company_name_container).setVisibility(business?View.VISIBLE:View.GONE);
		findViewById(R.id.company_type_container).setVisibility(business?View.VISIBLE:View.GONE);
		((TextView)findViewById(R.id.user_name_label)).setText(business? R.string.company_contact: R.string.personal_name);
		((TextView)findViewById(R.id.user_no_label)).setText(business? R.string.company_code: R.string.personal_no);
		((TextView)findViewById(R.id.user_image_label)).setText(business? R.string.company_image: R.string.personal_image);
	}
	
	private void loadMemberDetail(){
		//检查网络
		boolean b = AppUtils.isNetworkAvailable(true);
		// Without network the form cannot be prefilled, so the flow is abandoned by finishing the
		// same set of activities as for a wrong user type.
		if(b){
			// Tag 0 routes the reply to the detail branch of onResponse, and no params are sent.
			ApiClient.request("app/user/member_detail", null, 0, this);
		}else{
			//在登录/注册页面做以下处理
			ActivityStack.finishActivity(RegisteredActivity.class.getName() );
			ActivityStack.finishActivity(LoginActivity.class.getName());
			ActivityStack.finishActivity(ForgetPasswordActivity.class.getName());
			ActivityStack.finishActivity(CompleteUserActivity.class.getName());
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.company_type_container:
			i = new Intent(this, ArrayPickActivity.class);
			// The picker returns the chosen label in "arrayResult". getCompanyTypeCode maps these
			// exact strings back to codes, so the two lists must stay identical.
			i.putExtra("arrayData", new String[]{"私营企业", "外资企业", "上市企业"});
			// Request codes 51, 52 and 53 are matched in onActivityResult to the image, area and
			// company-type pickers.
			startActivityForResult(i, 53);
			break;
		case R.id.user_image_container:
			i = new Intent(this, PhotoPickActivity.class);//压缩裁剪
			i.putExtra("isCropImage", true);
			// Crop aspect 101:71, slightly wider than 10:7.
			i.putExtra("AspectX", 101);
			i.putExtra("AspectY", 71);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(i,51);
			break;
		case R.id.user_area_container:
			i = new Intent(this, AddressAreaPickActivity.class);
			startActivityForResult(i, 52);
			break;
		case R.id.action_confirm:
			submitForm();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK data is read. A plain cancel is silent, and any other result code shows a
		// failure toast.
		if(resultCode == RESULT_OK){
			if(requestCode == 51){
				// The image is uploaded now rather than at submit. imageUrl changes only when the
				// tag 1 reply succeeds, so submit validation depends on that reply.
				imageFile = (File)data.getSerializableExtra("imageResult");
				
				showLoading();
				RequestParams params = new RequestParams();
				try {
					params.put("Filedata", imageFile);
					ApiClient.request("uploadPic/picYunUpload", params, 1, this);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					hideLoading();
				}
				
			}else if(requestCode == 52){
				province = data.getStringExtra("province");
				city = data.getStringExtra("city");
				area = data.getStringExtra("area");
				// All three parts are required. On a partial pick a toast is shown, the displayed
				// text is not updated, and submitForm later rejects the empty parts.
				if(TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)){
					AppUtils.showToast(R.string.error_address_pick);
					return;
				}
				// The parts are joined with no separator: province "A", city "B" and area "C" show
				// as "ABC".
				String areaText = province + city + area;
				userAreaView.setText(areaText);
			}else if(requestCode == 53){
				String arrayResult = data.getStringExtra("arrayResult");
				companyTypeView.setText(arrayResult);
			}
		}else if(resultCode != RESULT_CANCELED){
			AppUtils.showToast(R.string.get_data_failed);
		}
	}
	
	@Override
	public void onResponse(ApiResponse result, int tag) {
		// Replies that arrive after the screen has started finishing are dropped before the base
		// handler runs.
		if(this == null || isFinishing()) return;
		super.onResponse(result, tag);
		switch (tag) {
		case 0:
			// A failed detail load ends the whole flow, just as a missing network does.
			if(result.isFailed()){
				AppUtils.showToast(result.getMessage());
				//在登录/注册页面做以下处理
				ActivityStack.finishActivity(RegisteredActivity.class.getName() );
				ActivityStack.finishActivity(LoginActivity.class.getName());
				ActivityStack.finishActivity(ForgetPasswordActivity.class.getName());
				ActivityStack.finishActivity(CompleteUserActivity.class.getName());
			}else{
				JsonModel data = result.getData();
				JsonModel model = data.getJsonModel("model");
				String userTypeEnum = model.optString("userTypeEnum");
				// An empty userTypeEnum leaves the form as it was set up from the intent. A known
				// value replaces userType, so later validation and submit keys follow the server's
				// type. An unknown non-empty value also replaces it but fills nothing.
				if(!TextUtils.isEmpty(userTypeEnum)){
					userType = userTypeEnum;
					if(TextUtils.equals("COMPANY", userType)){
						//企业
						fillCompanyForm(model);
					}else if(TextUtils.equals("PERSONAL", userType)){
						//个人
						fillPersonalForm(model);
					}
				}
			}
			
			break;
		case 1:
			if(result.isFailed()){
				AppUtils.showToast(result.getMessage());
				// On a failed upload the preview is cleared, but imageUrl keeps any earlier URL.
				userImageView.setImageBitmap(null);
			}else{
				JsonModel data = result.getData();
				// The server returns the uploaded image URL as the "model" string. The preview is
				// decoded from the local file instead of downloading that URL.
				imageUrl = data.optString("model");
				Bitmap bmp = BitmapFactory.decodeFile(imageFile.getPath()); // 将图片文件转化为位图
				userImageView.setImageBitmap(bmp);
			}
			break;
		case 2:
			// Tag 2 is the submit reply. On failure the screen stays open with the form intact so
			// the user can retry.
			if(result.isFailed()){
				AppUtils.showToast(result.getMessage());
			}else{
				//在登录/注册页面做以下处理
				ActivityStack.finishActivity(RegisteredActivity.class.getName() );
				ActivityStack.finishActivity(LoginActivity.class.getName());
				ActivityStack.finishActivity(ForgetPasswordActivity.class.getName());
				ActivityStack.finishActivity(CompleteUserActivity.class.getName());
			}
			break;
		}
	}
	
	/**
	 * Each fill method first reapplies the layout for its type, because the server's type may
	 * differ from the intent's. It also sets imageUrl and the area fields to the stored values, so
	 * submit passes without re-picking.
	 */
	private void fillCompanyForm(JsonModel model){
		applyUserType(true);
		String name = model.optString("name");
		companyNameInput.setText(name);
		
		model.optString("businessType");
		String businessTypeText = model.optString("businessTypeText");
		// Only the display text is stored in the view. Submit turns that text back into a code
		// through getCompanyTypeCode, so a text outside the three known labels fails validation.
		companyTypeView.setText(businessTypeText);
		
		String contacts = model.optString("contacts");
		userNameInput.setText(contacts);
		String organizationCode = model.optString("organizationCode");
		userNoInput.setText(organizationCode);
		
		imageUrl = model.optString("businessLicenceUrl");
		ImageLoader.display(imageUrl, userImageView, R.drawable.ic_launcher);
		
		province = model.optString("province");
		city = model.optString("city");
		area = model.optString("area");
		userAreaView.setText(province + city + area);
		
		String location = model.optString("location");
		userAddressInput.setText(location);
	}
	
	/**
	 * Personal variant: no company rows, and the name, number and image come from the personal
	 * keys.
	 */
	private void fillPersonalForm(JsonModel model){
		applyUserType(false);
		String realName = model.optString("realName");
		userNameInput.setText(realName);
		String identityCardNo = model.optString("identityCardNo");
		userNoInput.setText(identityCardNo);
		
		imageUrl = model.optString("identityCardUrl");
		ImageLoader.display(imageUrl, userImageView, R.drawable.ic_launcher);
		
		province = model.optString("province");
		city = model.optString("city");
		area = model.optString("area");
		userAreaView.setText(province + city + area);
		
		String location = model.optString("location");
		userAddressInput.setText(location);
	}
	
	/**
	 * Validates in form order and stops at the first problem. Text inputs are marked with
	 * setError; the image and area, which are not text inputs, get a toast. Company name and type
	 * are checked only for COMPANY, and any other userType, including null, is validated and sent
	 * as personal.
	 */
	private void submitForm(){
		boolean isCompany = TextUtils.equals("COMPANY", userType);
		
		String companyName = companyNameInput.getText().toString();
		if(isCompany && TextUtils.isEmpty(companyName)){
			companyNameInput.setError(getString(R.string.error_3004));
			return;
		}
		
		String companyType = getCompanyTypeCode();
		if(isCompany && TextUtils.isEmpty(companyType)){
			companyTypeView.setError(getString(R.string.error_3007));
			return;
		}
		
		String userName = userNameInput.getText().toString();
		if(TextUtils.isEmpty(userName)){
			userNameInput.setError(getString(isCompany?R.string.error_3008:R.string.error_3015));
			return;
		}
		
		String userNo = userNoInput.getText().toString();
		if(TextUtils.isEmpty(userNo)){
			userNoInput.setError(getString(isCompany?R.string.error_3010:R.string.error_3017));
			return;
		}
		
        // imageUrl is set only by a successful upload or by the detail preload, so an image whose
        // upload failed or has not answered yet still fails here.
        if(TextUtils.isEmpty(imageUrl)){
            AppUtils.showToast(isCompany?R.string.error_3012:R.string.error_personal_image_empty);
            return;
        }
		
		if(TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)){
			AppUtils.showToast(getString(R.string.error_area_empty));
			return;
		}
		
		
		String userAddress = userAddressInput.getText().toString();
		if(TextUtils.isEmpty(userAddress)){
			userAddressInput.setError(getString(R.string.error_3013));
			return;
		}
		
		RequestParams params = new RequestParams();
		if(isCompany){
			params.put("name", companyName);
			params.put("businessType", companyType);
		}
		// The same three inputs go out under company or personal keys. For COMPANY the userName
		// text is sent as "contacts", otherwise as "realName".
		params.put(isCompany?"contacts":"realName", userName);
		params.put(isCompany?"organizationCode":"identityCardNo", userNo);
		params.put(isCompany?"businessLicenceUrl":"identityCardUrl", imageUrl);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("location", userAddress);
		// Tag 2 routes the reply to the submit branch of onResponse.
		ApiClient.request(mode == ActionMode.EDIT? "app/user/setting/submit":"app/register/step_two/submit", params, 2, this);
	}
	
	/**
	 * Maps the shown label to a server code. Any other text, including an empty view, yields null,
	 * so submit reports a missing company type.
	 */
	private String getCompanyTypeCode(){
		String companyType = companyTypeView.getText().toString();
		if(TextUtils.equals("私营企业", companyType)) companyType = "PRIVATE";
		else if(TextUtils.equals("外资企业", companyType)) companyType = "WAIZI";
		else if(TextUtils.equals("上市企业", companyType)) companyType = "SHANGSHI";
		else companyType = null;
		return companyType;
	}
}
