/*
 * Lets the user pick a province, then a city, then an area for a shipping address, and returns the
 * choice as RESULT_OK extras "province", "city" and "area". Three AddressAreaFragment instances
 * share one frame and are swapped by show/hide transactions, and only the province one is visible
 * at first. The province tree is downloaded once in onCreate and parsed in callback into
 * mProvinceList. The click listeners then search that list for the next level's entries. A level
 * with no children ends the pick early, so city or area can come back null.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.talrania.app.R;
import com.talrania.app.fragment.AddressAreaFragment;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
* 功能描述: 收货地址省市区选择界面
*/
public class AddressAreaPickActivity extends BaseActivity {

	/**
	 * All three fragments are added in one transaction and kept for the activity's life; moving
	 * between levels only toggles their visibility.
	 */
	private AddressAreaFragment mProvinceFragment;
	private AddressAreaFragment mCityFragment;
	private AddressAreaFragment mAreaFragment;

	/**
	 * Choices made so far; any level the user never reaches stays null when the result is sent.
	 */
	private String mProvince;
	private String mCity;
	private String mArea;
	/**
	 * Parsed province tree, null until callback runs, in the same order as the downloaded JSON
	 * array.
	 */
	private List<ProvinceData> mProvinceList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_area_pick);
		FragmentTransaction transaction =
				getSupportFragmentManager().beginTransaction();
		// The fragments must exist before the show/hide calls below, since those calls use the
		// fields these init methods set.
		initProvinceFragment(transaction);
		initCityFragment(transaction);
		initAreaFragment(transaction);
		transaction.show(mProvinceFragment);
		transaction.hide(mCityFragment);
		transaction.hide(mAreaFragment);
		transaction.commit();
		// Without a network the screen closes without calling setResult, so the caller receives
		// RESULT_CANCELED.
		if (Utils.isNetworkAvailable(true)) {
			startProgressDialog();
			// Request code 0 is the only one callback handles; the response is parsed there.
			HttpRequestManager.sendRequestTask("https://static.example/b2b/js/modules/citydata.json",
					null, true,0, this);
		} else {
			finish();
		}
	}

	private void initProvinceFragment(FragmentTransaction transaction) {
		mProvinceFragment = new AddressAreaFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("address_type", AddressAreaFragment.Type.PROVINCE);
		mProvinceFragment.setArguments(bundle);
		transaction.add(R.id.address_frame, mProvinceFragment);
		// Picking a province looks up its cities; if there are any, the city level is shown and
		// filled, otherwise the pick ends here, e.g. a province with an empty "city" array returns
		// with city and area null.
		mProvinceFragment.setAddressClickListener(new AddressAreaFragment.OnAddressClickListener(){
			@Override
			public void select(String province) {
				mProvince = province;
				List<CityData> data = getProvinceCityData(province);
				if (data != null && data.size() > 0){
					FragmentTransaction transaction =
							getSupportFragmentManager().beginTransaction();
					transaction.hide(mProvinceFragment);
					transaction.show(mCityFragment);
					transaction.hide(mAreaFragment);
					transaction.commit();
					mCityFragment.bindData(data);
				} else {
					doSetResult();
				}
			}
		});
		// The location shortcut supplies all three levels at once and bypasses the city and area
		// fragments.
		mProvinceFragment.setLocationClickListener(new AddressAreaFragment.OnLocationClickListener() {
			@Override
			public void select(String province, String city, String area) {
				mProvince = province;
				mCity = city;
				mArea = area;
				doSetResult();
			}
		});
	}

	private void initCityFragment(FragmentTransaction transaction) {
		mCityFragment = new AddressAreaFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("address_type", AddressAreaFragment.Type.CITY);
		mCityFragment.setArguments(bundle);
		transaction.add(R.id.address_frame, mCityFragment);
		// Same pattern one level down: the area list is found by matching both the stored province
		// and the clicked city.
		mCityFragment.setAddressClickListener(new AddressAreaFragment.OnAddressClickListener(){
			@Override
			public void select(String city) {
				mCity = city;
				List<String> data = getCityAreaData(mProvince, city);
				if (data != null && data.size() > 0){
					FragmentTransaction transaction =
							getSupportFragmentManager().beginTransaction();
					transaction.hide(mProvinceFragment);
					transaction.hide(mCityFragment);
					transaction.show(mAreaFragment);
					transaction.commit();
					mAreaFragment.bindData(data);
				} else {
					doSetResult();
				}
			}
		});
	}

	private void initAreaFragment(FragmentTransaction transaction) {
		mAreaFragment = new AddressAreaFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("address_type", AddressAreaFragment.Type.AREA);
		mAreaFragment.setArguments(bundle);
		transaction.add(R.id.address_frame, mAreaFragment);
		// The area level is the last one, so any click here ends the pick.
		mAreaFragment.setAddressClickListener(new AddressAreaFragment.OnAddressClickListener(){
			@Override
			public void select(String area) {
				mArea = area;
				doSetResult();
			}
		});
	}

	@Override
	public void callback(ResponseData responseData, int requestCode) {
		super.callback(responseData, requestCode);
		// A response that arrives after finish() is ignored, so no fragment is touched on a
		// closing screen.
		if (isFinishing()) {
			return;
		}
		if (requestCode == 0) {
			// The list is replaced, not appended to, on each response with code 0.
			mProvinceList = new ArrayList<>();
			try {
				BaseJSONArray baseJSONArray = new BaseJSONArray(responseData.getResult());
				for (int i = 0; i < baseJSONArray.length(); i++) {
					ProvinceData data = new ProvinceData(
							baseJSONArray.getJSONObject(i));
					mProvinceList.add(data);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Utils.showToast(R.string.error_response);
			} catch (Exception e) {
				e.printStackTrace();
				Utils.showToast(R.string.error_response);
			}
			mProvinceFragment.bindData(mProvinceList);
		}
	}

	/**
	 * Sends all three values even when some are null; AddressEditActivity rejects a result in
	 * which any of them is empty.
	 */
	private void doSetResult() {
		Intent intent = new Intent();
		intent.putExtra("province", mProvince);
		intent.putExtra("city", mCity);
		intent.putExtra("area", mArea);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Linear search by exact name; returns null when no province matches.
	 */
	private List<CityData> getProvinceCityData(String provinceStr) {
		for (ProvinceData data : mProvinceList) {
			if (TextUtils.equals(data.name, provinceStr)) {
				return data.city;
			}
		}
		return null;
	}

	/**
	 * Searches cities only inside the matching province, so equal city names in different
	 * provinces are not confused; returns null if either name is not found.
	 */
	private List<String> getCityAreaData(String provinceStr, String cityStr) {
		for (ProvinceData data : mProvinceList) {
			if (TextUtils.equals(data.name, provinceStr)) {
				for (CityData cityData : data.city) {
					if (TextUtils.equals(cityData.name, cityStr)) {
						return cityData.area;
					}
				}
			}
		}
		return null;
	}

	/**
	* 功能描述: 省
	*/
	public class ProvinceData {
		String name;
		List<CityData> city;

		/**
		 * Each element of the "city" array becomes a CityData, which in turn reads its own areas.
		 */
		public ProvinceData(BaseJSONObject responseObj) {
			name = responseObj.optString("name");
			city = new ArrayList<CityData>();
			BaseJSONArray baseJSONArray = responseObj
					.optBaseJSONArray("city");
			for (int i = 0; i < baseJSONArray.length(); i++) {
				CityData cityData = new CityData(
						baseJSONArray.getJSONObject(i));
				city.add(cityData);
			}
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * 功能描述: 市
	 */
	public class CityData {
		String name;
		List<String> area;

		/**
		 * Area entries are plain strings, read by index from the "area" array.
		 */
		public CityData(BaseJSONObject responseObj) {
			name = responseObj.optString("name");
			area = new ArrayList<String>();
			BaseJSONArray baseJSONArray = responseObj
					.optBaseJSONArray("area");
			for (int i = 0; i < baseJSONArray.length(); i++) {
				String str = baseJSONArray.getString(i);
				area.add(str);
			}
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
