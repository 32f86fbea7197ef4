/*
 * Form screen for adding or editing a shipping address. It validates the fields, saves them
 * through the address save endpoint and, when the default box is set, marks the address as default
 * with a second request. The address to edit is read from DataCache, and without it the screen
 * works in ADD mode. The province/city/area fields are filled by AddressAreaPickActivity, which
 * opens after a location permission check and returns through onActivityResult. All network
 * replies arrive in callback and are told apart by request code: 0 for save, 1 for set-default
 * after an add, 2 for set-default while editing.
 */
package com.talrania.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.loopj.android.http.RequestParams;
import com.lxj.xpopup.XPopup;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.AddressData;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.dialog.PrivacyExplainPop;

public class AddressEditActivity extends BaseActivity implements
    View.OnClickListener
{

  /**
   * DataCache key under which the caller leaves the AddressData to edit.
   */
  public static final String EXTRA_ADDRESS_EDIT = "extraAddrEdit";
  /**
   * Only one permission is requested, which is why the permission result reads grantResults[0]
   * alone.
   */
  private static String[] PERMISSIONS_LOCATION = {
      Manifest.permission.ACCESS_COARSE_LOCATION};

  private EditText mAddressName;
  private EditText mAddressPhone;
  private TextView mAddressArea;
  private EditText mAddressStreet;
  private EditText mAddressPostCode;
  private ImageView mDefaultCheckbox;

  /**
   * The area levels are held apart from the text view; doConfirm sends these fields, not the
   * displayed text.
   */
  private String mProvince;
  private String mCity;
  private String mArea;
  private AddressData mAddressData;
  private Action mAction;
  /**
   * Set from the "firstAddr" extra; only then does getResultAddr hand the saved address back to
   * the caller.
   */
  private boolean isFirstAddr=false;
  /**
   * Address parsed from the latest save reply, distinct from mAddressData, which is the address
   * being edited.
   */
  private AddressData addressData;
  public static final String RESULT_ADDR="resultAddr";
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_edit);
    mAddressName = findViewById(R.id.address_name);
    mAddressPhone = findViewById(R.id.address_phone);
    mAddressArea = findViewById(R.id.address_area);
    mAddressStreet = findViewById(R.id.address_street);
    mAddressPostCode = findViewById(R.id.address_post_code);
    mDefaultCheckbox = findViewById(R.id.address_default_checkbox);
    findViewById(R.id.address_default_container).setOnClickListener(this);
    findViewById(R.id.address_area_container).setOnClickListener(this);
    if (getIntent().getBooleanExtra("firstAddr",false)){
      isFirstAddr=true;
    }
    mAction = (Action) getIntent().getSerializableExtra("action");
    if (mAction == null) {
      mAction = Action.ADD;
    }
    mAddressData = (AddressData) DataCache.newInstance()
        .get(EXTRA_ADDRESS_EDIT);
    // A missing cached address overrides an EDIT action from the intent, so the title and all
    // requests follow ADD.
    if (mAddressData == null) {
      mAction = Action.ADD;
    } else {
      bindAddressData(mAddressData);
    }
    if (mAction == Action.EDIT) {
      setTitle(R.string.address_edit_title);
    } else {
      setTitle(R.string.address_add_title);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_address_edit, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case R.id.save:
        doConfirm();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void bindAddressData(AddressData addressData) {
    mAddressName.setText(addressData.getReceiver());
    mAddressPhone.setText(addressData.getPhone());
    mProvince = addressData.getProvince();
    mCity = addressData.getCity();
    mArea = addressData.getArea();
    // The three levels are joined with no separator, e.g. "A", "B", "C" is shown as "ABC".
    mAddressArea.setText(addressData.getProvince() + addressData.getCity()
        + addressData.getArea());
    mAddressStreet.setText(addressData.getStreet());
    mAddressPostCode.setText(addressData.getPostCode());
    // The checkbox state is kept in the ImageView's selected flag.
    mDefaultCheckbox.setSelected(addressData.isDefault());
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.address_area_container:
        boolean needCheckLocationPermission = false;
        // Below API 23 permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (ActivityCompat.checkSelfPermission(AddressEditActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
              != PackageManager.PERMISSION_GRANTED) {
            needCheckLocationPermission = true;
          }
        }
        // The explanation popup and the system request are shown together; the picker opens later
        // from onRequestPermissionsResult once the permission is granted.
        if (needCheckLocationPermission) {
          showPrivacyExplainPopLocation();
          ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 2);
        }else{
          gotoAddressAreaPickActivity();
        }
        return;
      case R.id.address_default_container:
        // While editing, an address that is already default cannot be unset from this screen.
        if (mDefaultCheckbox.isSelected() && mAction == Action.EDIT) {
          Utils.showToast(R.string.error_cancel_default_address);
          return;
        }
        // While editing, choosing default is sent to the server at once with request code 2 and
        // the box is ticked only when that succeeds; in ADD mode the box only toggles locally and
        // takes effect after the save.
        if (mAction == Action.EDIT) {
          doAddressSetDefault(mAddressData, 2);
          return;
        }
        mDefaultCheckbox.setSelected(!mDefaultCheckbox.isSelected());
        return;
    }
  }

  private void showPrivacyExplainPopLocation() {
    PrivacyExplainPop privacyExplainPop = new PrivacyExplainPop(AddressEditActivity.this, getResources().getString(R.string.com_privacy_location_explain_title),
        getResources().getString(R.string.com_privacy_location_explain_content));
    new XPopup.Builder(AddressEditActivity.this).asCustom(privacyExplainPop)
        .show();
  }

  private void gotoAddressAreaPickActivity() {
    Intent intent = new Intent(AddressEditActivity.this,
        AddressAreaPickActivity.class);
    // Request code 1000 is matched in onActivityResult.
    startActivityForResult(intent, 1000);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Backing out of the picker, including when it closes for lack of network, changes nothing and
    // shows no message.
    if (resultCode == RESULT_CANCELED) {
      return;
    }
    if(resultCode != RESULT_OK){
      Utils.showToast(R.string.get_data_failed);
      return;
    }
    if (requestCode == 1000 && data != null) {
      mProvince = data.getStringExtra("province");
      mCity = data.getStringExtra("city");
      mArea = data.getStringExtra("area");
      // The three fields are already overwritten before this check, so an incomplete pick, such as
      // a province with no cities, leaves them incomplete and doConfirm then refuses to save until
      // a full pick is made.
      if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) ||
          TextUtils.isEmpty(mArea)) {
        Utils.showToast(R.string.error_address_pick);
        return;
      }
      String area = mProvince + mCity + mArea;
      mAddressArea.setText(area);
    }
  }

  /**
   * Checks receiver, phone, the three area levels and street in that order, stopping at the first
   * empty one with its own toast; the post code may be empty.
   */
  private void doConfirm() {
    String receiver = mAddressName.getText().toString();
    if (TextUtils.isEmpty(receiver)) {
      Utils.showToast(getString(R.string.error_3032));
      return;
    }
    String phone = mAddressPhone.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      Utils.showToast(getString(R.string.error_3001));
      return;
    }
    if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) ||
        TextUtils.isEmpty(mArea)) {
      Utils.showToast(R.string.error_area_empty);
      return;
    }
    String street = mAddressStreet.getText().toString();
    if (TextUtils.isEmpty(street)) {
      Utils.showToast(getString(R.string.error_3034));
      return;
    }
    String postCode = mAddressPostCode.getText().toString();
    startProgressDialog();
    RequestParams params = new RequestParams();
    // Add and edit use the same endpoint; only an edit that has an address carries its id.
    if (mAction == Action.EDIT && mAddressData != null) {
      params.put("id", "" + mAddressData.getId());
    }
    params.put("receiver", receiver);
    params.put("mobile", phone);
    params.put("province", mProvince);
    params.put("city", mCity);
    params.put("area", mArea);
    params.put("location", street);
    params.put("postCode", postCode);
    // Request code 0; the default flag is not part of this request and is handled after the reply.
    HttpRequestManager.sendRequestTask(
        "app/purchase/address/save", params, 0, this);
  }

  @Override public void callback(ResponseData responseData,
      int requestCode) {
    super.callback(responseData, requestCode);
    if (isFinishing()) {
      return;
    }
    switch (requestCode) {
      case 0:
        if (responseData.isErrorCaught()) {
          Utils.showToast(responseData.getErrorMessage());
          return;
        }
        BaseJSONObject responseObj = responseData.getJsonResult();
        // The saved address comes back under "model"; for a new address, its id is what the
        // set-default request needs.
        AddressData addressData = new AddressData(
            responseObj.optBaseJSONObject("model"));
        this.addressData=addressData;
        // A new address that should become default finishes only after the second request, code 1,
        // replies.
        if (mAction == Action.ADD && mDefaultCheckbox.isSelected()) {
          doAddressSetDefault(addressData, 1);
          return;
        }
        Utils.showToast(mAction == Action.EDIT ? R.string.address_edit_success : R.string.address_add_success);
        getResultAddr();
        finish();
        break;
      case 1:
        // The address was already saved, so the screen closes either way; on failure no result is
        // set for the caller.
        if(responseData.isErrorCaught()){
          Utils.showToast(R.string.error_address_set_default_but_add_success);
        }else {
          Utils.showToast(mAction == Action.EDIT ? R.string.address_edit_success : R.string.address_add_success);
          getResultAddr();
        }
        finish();
        break;
      case 2:
        if (responseData.isErrorCaught()) {
          Utils.showToast(responseData.getErrorMessage());
        } else {
          Utils.showToast(R.string.address_set_default_success);
          // In EDIT mode the box is ticked only after a successful server reply.
          mDefaultCheckbox.setSelected(true);
        }
        break;
    }
  }

  /**
   * Sets RESULT_OK with the saved address only in the first-address flow; otherwise setResult is
   * never called here and the caller gets RESULT_CANCELED.
   */
  public void getResultAddr(){
    if(isFirstAddr){
      Intent intent=new Intent();
      intent.putExtra(RESULT_ADDR,addressData);
      setResult(RESULT_OK,intent);
    }
  }

  /**
   * Shared by the ADD follow-up (code 1) and the EDIT toggle (code 2); the request code decides
   * how callback reacts.
   */
  private void doAddressSetDefault(AddressData addressData,
	     int requestCode) {
	    startProgressDialog();
	    RequestParams params = new RequestParams();
	    params.put("id", addressData.getId());
	    HttpRequestManager.sendRequestTask(
	        "app/purchase/address/default", params,requestCode , this);
	  }


  /**
   * requestCode is not compared, so any result whose first entry is granted opens the picker, and
   * any other result shows a toast.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // results are empty when the permission request was interrupted
    if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
      gotoAddressAreaPickActivity();
    }else{
      Utils.showToast("请打开位置权限后再试");
    }
  }
}
