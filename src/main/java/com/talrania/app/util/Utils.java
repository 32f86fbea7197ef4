/*
 * Mostly static helpers shared across the app's screens: toasts, status bar and keyboard control,
 * network checks, money, price and card-number formatting, request signing, bitmap compression,
 * pay-channel intent extras and VIP level lookups. Most helpers reach Android services and
 * resources through MzdkApplication.getInstance(), and class initialization already does so when
 * it computes L1 and L2, so Utils must not be loaded before that instance exists. Status bar work
 * has two steps: immserStatusBar or adjustStatusBar makes the bar transparent and sizes a
 * placeholder view, then a setDarkMode overload switches the icon colour through the API flag and
 * brand-specific reflection. createMd5Code and getSign build the same sorted, prefixed parameter
 * string and hash it with MD5. The VIP helpers start from getVipLevel, which maps a rating to a
 * level from 1 to 6, and each per-level lookup falls back to its level-1 resource for any other
 * value.
 */
package com.talrania.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.account.RegisteredActivity;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.order.OrderListActivity;
import com.melrovan.commonlib.component.CustomizedToast;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.yintong.pay.utils.PayOrder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Utils {
	/**
	 * Pixel offsets converted once, at class load, with the density of the device they run on; L1
	 * is the default vertical offset for every showToast overload that takes no offset.
	 */
	public static final int L1 = dp2px(65);
	public static final int L2 = dp2px(115);
	public static final int DEFAULT_TOAST_OFFSET = L1;
	/**
	 * Despite the names, these colours are used only by fillPriceText: the first for the
	 * logged-out prompt, the second for a real price.
	 */
	private static final int BLUE_COLOR = Color.parseColor("#bc1f2d");
	private static final int RED_COLOR = Color.parseColor("#EF2635");

	public static void showToast(String pMessage, int toastOffset) {
		CustomizedToast.getInstance().showToast(pMessage, toastOffset);
	}

	/**
	 * 调整屏幕透明度
	 */
	public static void setScreentAlpha(Activity pActivity, float pAlpha) {
		// The window's attributes are changed in place and then written back through setAttributes
		// at the end; without that call the new alpha would not take effect.
		WindowManager.LayoutParams lp = pActivity.getWindow().getAttributes();
		lp.alpha = pAlpha;
		// Exactly 1 means fully opaque, so dimming behind the window is switched off; any other
		// value turns the dim flag on.
		if (pAlpha == 1) {
			pActivity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			pActivity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		pActivity.getWindow().setAttributes(lp);
	}

	/**
	 * Logical AND over any number of flags; it stops at the first false, and with no arguments it
	 * returns true.
	 */
	public static boolean andBoolean(boolean... booleans) {
		for (boolean b : booleans) {
			if (!b) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The int overloads resolve a string resource through the application context before showing
	 * it.
	 */
	public static void showToast(int pMessageId, int toastOffset) {
		showToast(getString(pMessageId), toastOffset);
	}
	
	public static void showToast(int pMessageId) {
		showToast(getString(pMessageId), L1);
	}

	public static void showToast(String pMessage) {
		showToast(pMessage, L1);
	}

	public static void showSuccessToast(String pMessage) {
		// Success and failure toasts differ only in the icon drawable passed to the toast
		// singleton.
		WechatCustomizedToast.getInstance().showToast(pMessage, R.drawable.icon_wx_success);
	}
	
	public static void showFailureToast(String pMessage) {
		WechatCustomizedToast.getInstance().showToast(pMessage, R.drawable.icon_gantan_pink);
	}

	public static String getString(int pMessageId) {
		return MzdkApplication.getInstance().getString(pMessageId);
	}

	public static int getStatusBarHeight(Context context) {
		// Reads the status bar height resource id by reflection on the platform's internal
		// dimension class and converts it to pixels; any failure is caught and the method returns
		// 0, so callers get a zero height rather than an exception.
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int resId = 0, statusBarHeight = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			resId = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(resId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * Turns a JSON array of pay-method codes into boolean intent extras; for a null or empty array
	 * the intent is returned with no extras added at all.
	 */
	public static Intent putPayChannel(Intent pIntent, BaseJSONArray pPayChannels) {
		if (pPayChannels != null && pPayChannels.length() > 0) {
			int size = pPayChannels.length();
			boolean alipayEnable = false;
			boolean llEnable = false;
			boolean wechatEnable = false;
			boolean offLineEnable = false;
			boolean walletEnable = false;
			boolean cailianpayEnable = false;
			for (int i = 0; i < size; i++) {
				String payMethod = pPayChannels.getString(i);
				if ("ALIPAY".equals(payMethod)) {
					alipayEnable = true;
				} else if ("LL_QUICK".equals(payMethod)) {
					llEnable = true;
				} else if ("WXPAY".equals(payMethod)) {
					wechatEnable = true;
				} else if ("OUTLINEPAY".equals(payMethod)) {
					offLineEnable = true;
				} else if ("WALLETPAY".equals(payMethod)) {
					walletEnable = true;
				} else if ("CLPAY".equals(payMethod)) {
					cailianpayEnable = true;
				} else if ("UNION_WXPAY".equals(payMethod)) {
				} else if ("UNION_ALIPAY".equals(payMethod)) {
				}
			}
			pIntent.putExtra("extraAlipayEnable", alipayEnable);
			pIntent.putExtra("extraLLEnable", llEnable);
			pIntent.putExtra("extraWechatEnable", wechatEnable);
			pIntent.putExtra("extraOfflineEnable", offLineEnable);
			pIntent.putExtra("extraWalletEnable", walletEnable);
			pIntent.putExtra("extraCailianPayEnable", cailianpayEnable);
			pIntent.putExtra("extraUNWechatEnable", wechatEnable);
			pIntent.putExtra("extraUNAlipayEnable", alipayEnable);
		}
		return pIntent;
	}

	/**
	 * List version of the same mapping, except that the union channels are read from their own
	 * codes ("ALIPAY_UNION", "WXPAY_UNION") and get independent flags instead of mirroring the
	 * plain ones.
	 */
	public static Intent putPayChannel(Intent pIntent, List<String> pPayChannels) {
		if (pPayChannels != null && pPayChannels.size() > 0) {
			int size = pPayChannels.size();
			boolean alipayEnable = false;
			boolean unionAlipayEnable = false;
			boolean llEnable = false;
			boolean wechatEnable = false;
			boolean unionWechatEnable = false;
			boolean offLineEnable = false;
			boolean walletEnable = false;
			boolean cailianpayEnable = false;
			// Codes not listed below are skipped, and a code repeated in the list just sets the
			// same flag again.
			for (int i = 0; i < size; i++) {
				String payMethod = pPayChannels.get(i);
				if ("ALIPAY".equals(payMethod)) {
					alipayEnable = true;
				} else if ("LL_QUICK".equals(payMethod)) {
					llEnable = true;
				} else if ("WXPAY".equals(payMethod)) {
					wechatEnable = true;
				} else if ("OUTLINEPAY".equals(payMethod)) {
					offLineEnable = true;
				} else if ("WALLETPAY".equals(payMethod)) {
					walletEnable = true;
				} else if ("CLPAY".equals(payMethod)) {
					cailianpayEnable = true;
				} else if ("ALIPAY_UNION".equals(payMethod)) {
					unionAlipayEnable = true;
				} else if ("WXPAY_UNION".equals(payMethod)) {
					unionWechatEnable = true;
				}
			}
			pIntent.putExtra("extraAlipayEnable", alipayEnable);
			pIntent.putExtra("extraUNAlipayEnable", unionAlipayEnable);
			pIntent.putExtra("extraLLEnable", llEnable);
			pIntent.putExtra("extraWechatEnable", wechatEnable);
			pIntent.putExtra("extraUNWechatEnable", unionWechatEnable);
			pIntent.putExtra("extraOfflineEnable", offLineEnable);
			pIntent.putExtra("extraWalletEnable", walletEnable);
			pIntent.putExtra("extraCailianPayEnable", cailianpayEnable);
		}
		return pIntent;
	}

	/**
	 * Checks run in a fixed order: Wi-Fi enabled and connected, then the active network, then the
	 * mobile network in CONNECTED state; the first success returns true.
	 */
	public static boolean isNetworkAvailable() {
		try {
			ConnectivityManager cm = (ConnectivityManager) MzdkApplication.getInstance().getSystemService(
					Context.CONNECTIVITY_SERVICE);

			if (isWifiEnable() && cm != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
				return true;
			}

			// A missing connectivity service is reported as offline.
			if (cm == null) {
				return false;
			}

			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnected()) {
				return true;
			} else {
				NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during the checks is logged and answered with true, so callers then
			// behave as if the network were available.
			return true;
		}
	}

	/**
	 * Lets content draw under the status bar: on API 21 and later the bar becomes transparent with
	 * fullscreen-stable layout flags, on API 19 and 20 the translucent-status flag is set. Returns
	 * true on API 19 and later; below that nothing changes and it returns false.
	 */
	public static boolean immserStatusBar(Activity activity) {
		boolean result = false;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
				activity.getWindow().getDecorView()
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}else {
				activity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			result = true;
		}
		return result;
	}


	/**
	 * 状态栏亮色模式
	 * 
	 * @return true:修改成功;false:修改失败
	 */
	public static boolean setDarkMode(Activity activity, View pStatusBar) {
		// Always asks for dark icons; the view is shown as a fallback backing when no method
		// succeeds.
		return setDarkMode(activity, true, pStatusBar);
	}

	/**
	 * 修改状态栏模式
	 * 
	 * @param dark     true:灰色字肉，白色背景;false:白色字肉，黑色背景;
	 * @return true:修改成功;false:修改失败
	 */
	public static boolean setDarkMode(Activity activity, boolean dark) {
		// Tries the brand hook first and then, on API 23 and later, the platform light-status-bar
		// flag; on those versions the result is true whatever the brand hook returned.
		boolean result = false;
		String brand = android.os.Build.BRAND;
		if (brand.contains("Xiaomi")) {
			result = setXiaomiDarkMode(activity, dark);
		} else if (brand.contains("Meizu")) {
			result = setMeizuDarkMode(activity, dark);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int uiModel = activity.getWindow().getDecorView().getSystemUiVisibility();
			if (dark) {
				// OR-ing or AND-NOT-ing only this one bit keeps every other system UI flag already
				// set on the decor view, such as the layout flags from immserStatusBar.
				uiModel |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			} else {
				uiModel &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			activity.getWindow().getDecorView().setSystemUiVisibility(uiModel);
			result = true;
		}
		return result;
	}

	/**
	 * Same two mechanisms in the opposite order: platform flag first, brand hook second. If
	 * neither succeeds, the optional status bar view is made visible with a fixed background.
	 */
	public static boolean setDarkMode(Activity activity, boolean dark, View pStatusBar) {
		boolean result = false;
		String brand = android.os.Build.BRAND;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int uiModel = activity.getWindow().getDecorView().getSystemUiVisibility();
			if (dark) {
				uiModel |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			} else {
				uiModel &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			activity.getWindow().getDecorView().setSystemUiVisibility(uiModel);
			result = true;
		}
		if (brand.contains("Xiaomi")) {
			// The brand call sits to the left of the OR so it always runs, and a failed brand call
			// cannot turn an earlier platform success back into false.
			result = setXiaomiDarkMode(activity, dark) || result;
		} else if (brand.contains("Meizu")) {
			result = setMeizuDarkMode(activity, dark) || result;
		}
		if (!result) {
			// The fallback only applies on API 19 and later, the levels where immserStatusBar and
			// adjustStatusBar put content under the bar.
			if (pStatusBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				pStatusBar.setVisibility(View.VISIBLE);
				pStatusBar.setBackgroundResource(R.drawable.status_bar_back);
			}
		}
		return result;
	}

	/**
	 * 设置小米状态栏字体颜色
	 * 
	 * @param dark     true:字体颜色变黑; false:字体颜色变白;
	 */
	private static boolean setXiaomiDarkMode(Activity activity, boolean dark) {
		// Reads the dark-mode flag constant from a vendor LayoutParams class and calls the
		// window's setExtraFlags(value, mask) by reflection; any missing class, field or method
		// ends in false.
		Class clazz = activity.getWindow().getClass();
		try {
			int darkModeFlag = 0;
			Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
			// The flag is also passed as the mask, so dark sets that bit to 1 and light writes 0
			// under the same mask, clearing only that bit.
			extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置魅族状态栏字体颜色
	 * 
	 * @param dark     true:字体颜色变黑; false:字体颜色变白;
	 */
	private static boolean setMeizuDarkMode(Activity activity, boolean dark) {
		// Toggles one bit in a vendor-specific int field of the window LayoutParams, with the bit
		// value read from a static field of the same class; both fields are found by reflection
		// and any failure returns false.
		if (activity == null) {
			return false;
		}

		boolean result = false;
		try {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			Field darkFlag = WindowManager.LayoutParams.class
					.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			// The bit constant is static, hence null as the receiver, while the flags value is
			// read from this window's own attributes object.
			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(lp);
			if (dark) {
				value |= bit;
			} else {
				value &= ~bit;
			}
			meizuFlags.setInt(lp, value);
			// Writing the attributes back is what applies the changed flags to the window.
			activity.getWindow().setAttributes(lp);
			return true;
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * Login and registration screens are left untouched.
	 */
	public static void adjustStatusBar(Activity activity, View statusBar) {
		if (activity instanceof LoginActivity || activity instanceof RegisteredActivity) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
				activity.getWindow().getDecorView()
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}else {
				activity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			// The placeholder view is resized to the real status bar height so content starts
			// below the transparent bar; if the height lookup fails it becomes 0 tall. The view
			// must already carry layout params, as it does once it has been inflated into a
			// parent.
			int height = getStatusBarHeight(activity);
			ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
			layoutParams.height = height;
			statusBar.setLayoutParams(layoutParams);
		} else {
			// Below API 19 the system bar stays opaque, so the placeholder is hidden.
			statusBar.setVisibility(View.GONE);
		}
	}

	public static String formatMoney(double pMoney) {
		// Always two decimals with DecimalFormat's default half-even rounding: 12.5 gives "12.50"
		// and 3.456 gives "3.46".
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		return decimalFormat.format(pMoney);
	}

	public static String formatNum(float pNum) {
		// Thousands grouping with no decimals: 1234567 gives "1,234,567".
		DecimalFormat decimalFormat = new DecimalFormat("#,###");
		return decimalFormat.format(pNum);
	}

	public static boolean isWifiEnable() {
		WifiManager wfManager = (WifiManager) MzdkApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
		return wfManager.isWifiEnabled();
	}

	/**
	 * 检查是否有网络
	 */
	public static boolean isNetworkAvailable(boolean showError) {
		// Same check as the no-argument version, plus a toast when offline and showError is true.
		boolean result = isNetworkAvailable();
		if (!result && showError) {
			showToast(R.string.error_no_network);
		}
		return result;
	}

	/**
	 * On an encoding exception the input is returned unchanged. decode reverses this, for example
	 * "a b" becomes "a+b" and back.
	 */
	public static String encode(String url) {
		try {
			url = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	public static String decode(String url) {
		try {
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * Instance method, unlike most helpers here; it URL-encodes in GBK instead of UTF-8 and
	 * returns the text unchanged if that charset is rejected.
	 */
	public String text2GBK(String text) {
		String result = text;
		try {
			result = URLEncoder.encode(text, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the versionName from the package manager, or an empty string if the lookup throws.
	 */
	public static String getVersion() {
		String version = "";
		try {
			PackageInfo packageInfo = MzdkApplication.getInstance().getPackageManager().getPackageInfo(
					MzdkApplication.getInstance().getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (Exception e) {

		}
		return version;
	}
	
	public static String getRealUrl(String url){
		if(url == null){
			return null;
		}
		// Any string starting with "http", which includes "https", counts as absolute and is
		// returned as is.
		boolean valid = url.startsWith("http") || url.startsWith("https");
		if(!valid){
			// Relative paths get the host stored under "httpUrl", or the built-in base when none
			// is stored. Plain concatenation is used, so with a stored host "H/" the path
			// "goods/list" becomes "H/goods/list"; the stored host must end with its own
			// separator.
			String host = PreferenceUtils.getString("httpUrl", "");
			if(TextUtils.isEmpty(host)){
				url = "https://api.shop.example/" + url;
			}else{
				url = host + url;
			}
		}
		return url;
	}

	public static boolean isSdCardExist() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
	}
	
	/**
	 * Builds the request signature: every "key=value" pair is sorted, each is followed by "?&",
	 * the fixed prefix and "?&" go in front, and the whole string is hashed with MD5. For params
	 * b=2 and a=1 the hashed text is the prefix, then "?&a=1?&b=2?&". A null params object hashes
	 * the prefix with "?&" alone.
	 */
	public static String createMd5Code(RequestParams pParams){
		String paramsStr = "";
		if(pParams != null){
			String[] keys = getParamsArray(pParams);
			// Sorting is needed because the pairs come from a hash map with no fixed order; the
			// whole "key=value" string is compared, so ordering follows keys, with values deciding
			// only when keys match.
			Arrays.sort(keys, 0, keys.length, new Comparator<String>() {						
				@Override
				public int compare(String lhs, String rhs) {
					return lhs.compareTo(rhs);
				}
			});
			StringBuffer temp = new StringBuffer();
			for(String param : keys){
				// A pair equal to "image=FILE" is left out of the signed text.
				if(!"image=FILE".equals(param)){
					temp.append(param).append("?&");						
				}
			}
			paramsStr = temp.toString();
		}
		String md5Clear = "YOUR_SIGN_SALT?&" + paramsStr;
		String result = MD5.hexdigest(md5Clear);
		return result;
	}
	
	// Reads the private urlParams map of RequestParams via reflection
	private static String[] getParamsArray(RequestParams pParams){
		Class cls = pParams.getClass();  
		try {
			Field fs = cls.getDeclaredField("urlParams");
			fs.setAccessible(true);
			
			// The field is cast to a ConcurrentHashMap of strings; only the two reflection
			// exceptions are caught, so any other type here would throw out of the method.
			ConcurrentHashMap<String, String> mm = (ConcurrentHashMap<String, String>)fs.get(pParams);
			String[] params = new String[mm.size()];
			
			Iterator<Map.Entry<String, String>> iterator = mm.entrySet().iterator();
			int index = 0;
			String key;
			String value;
			while (iterator.hasNext()) {
			    Map.Entry<String, String> entry = iterator.next();
			    key = entry.getKey();
			    value = entry.getValue();
			    params[index] = key + "=" + value;
			    index++;
			}
			return params;
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return new String[0];
	}

	/**
	 * Map version of createMd5Code, producing the same text and hash for the same pairs, so both
	 * paths stay interchangeable when signing a request. Here the sort is the natural string order
	 * of the "key=value" strings.
	 */
	public static String getSign(Map<String, String> pParams) {
		Set<String> keys = pParams.keySet();
		int length = pParams.size();
		String[] keyArray = new String[length];
		String tempKey = null;
		int keyArrIndex = 0;
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			tempKey = it.next();
			keyArray[keyArrIndex] = tempKey + "=" + pParams.get(tempKey);
			keyArrIndex++;
		}
		Arrays.sort(keyArray);
		StringBuffer temp = new StringBuffer();
		for (int i = 0; i < length; i++) {
			if (!"image=FILE".equals(keyArray[i])) {
				temp.append(keyArray[i]).append("?&");
			}
		}
		String md5Clear = "YOUR_SIGN_SALT?&" + temp.toString();
		String result = MD5.hexdigest(md5Clear);
		return result;
	}

	/**
	 * Reads only public fields, including inherited ones, because it uses getField; anything
	 * missing or inaccessible throws to the caller.
	 */
	public Object getProperty(Object pObject, String pPropertyName) throws Exception {
		Class cls = pObject.getClass();
		Field field = cls.getField(pPropertyName);
		return field.get(pObject);
	}

	/**
	 * 隐藏键盘
	 */
	public static void hindKeyBoard(Activity actvity) {
		InputMethodManager imm = (InputMethodManager) actvity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs the window token of the currently focused view, so nothing happens when no
		// view holds focus.
		if(imm.isActive()){
			View view = actvity.getCurrentFocus();
			if(view != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}
	
	public static void showKeyBoard(EditText et){
		// The field is made focusable and focused first, since the input method only opens for a
		// view that holds focus.
		et.setFocusable(true);
		et.setFocusableInTouchMode(true);
		et.requestFocus();
		InputMethodManager inputManager=(InputMethodManager)et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(et, 0);
	}

	public static void back2FromActivity(Activity pActivity) {
		// The return target is read from the shared DataCache under "activityFromClassName"; an
		// empty or missing value just finishes the current screen.
		DataCache dataCache = DataCache.newInstance();
		String fromClassName = (String) dataCache.get("activityFromClassName");
		if (TextUtils.isEmpty(fromClassName)) {
			pActivity.finish();
		} else {
			back2FromActivity(pActivity, fromClassName);
		}
	}

	/**
	 * The switch on a String throws on null, so callers must pass a non-null name; the
	 * one-argument overload passes only non-empty values.
	 */
	public static void back2FromActivity(Activity pActivity, String pClassName) {
		switch (pClassName) {
		case "activityFromOrder":
			Intent orderIntent = new Intent(pActivity, OrderListActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing instance to the front and closes the
			// screens above it instead of stacking a new copy.
			orderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			orderIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			pActivity.startActivity(orderIntent);
			break;
		case "activityFromOrderConfirm":
			Intent intent = new Intent(pActivity, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			pActivity.startActivity(intent);
			break;
		default:
			if (!TextUtils.isEmpty(pClassName)) {
				try {
					// Any other value is taken as a fully qualified activity class name; if the
					// class is not found the error is logged and the current screen stays open.
					Intent actIntent = new Intent(pActivity, Class.forName(pClassName));
					actIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					actIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					pActivity.startActivity(actIntent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				pActivity.finish();
			}
		}
	}

	public static void fillPriceText(TextView pTextView, String pPrice, String pPlaceholder) {
		// Logged-out users never see the price: a given placeholder wins, otherwise one of two
		// prompt texts is chosen by whether a "tempToken" preference is stored.
		if(!MzdkApplication.getInstance().isLogin()){
			pTextView.setTextColor(BLUE_COLOR);
			if(TextUtils.isEmpty(pPlaceholder)){
				String tempToken = PreferenceUtils.getString("tempToken", "");
				if(TextUtils.isEmpty(tempToken)){
					pTextView.setText("登录可见价格");
				} else {
					pTextView.setText("认证可见价格");
				}
			} else {
				pTextView.setText(pPlaceholder);
			}
		} else {
			pTextView.setTextColor(RED_COLOR);
			pTextView.setText(pPrice);
		}
	}
	
	public static void fillPriceText(TextView pTextView, String pPrice) {
		fillPriceText(pTextView, pPrice, null);
	}
	
	public static int dp2px(float dp) {  
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 65 dp at
		// density 2.75 is 178.75 + 0.5, so 179.
		final float scale = MzdkApplication.getInstance().getResources().getDisplayMetrics().density;  
		return (int) (dp * scale + 0.5f);  
	} 
	
	public static int px2sp(float px) {
		final float scale = MzdkApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
		return (int) (px / scale + 0.5f);
	}
	
	public static int px2dip(float pxValue) {  
		final float scale = MzdkApplication.getInstance().getResources().getDisplayMetrics().density;  
		return (int) (pxValue / scale + 0.5f);  
	}

	/**
	 * Copies each field from the server's JSON into the payment library's PayOrder through the
	 * setter of the same name, values unchanged, including the sign and sign type supplied by the
	 * server. Missing keys come through as whatever optString returns for them.
	 */
	public static PayOrder createLianLianOrder(BaseJSONObject pOrderJson) {
		String action = pOrderJson.optString("action");
		String version = pOrderJson.optString("version");
		String oidPartner = pOrderJson.optString("oid_partner");
		String userId = pOrderJson.optString("user_id");
		String signType = pOrderJson.optString("sign_type");
		String sign = pOrderJson.optString("sign");
		String busiPartner = pOrderJson.optString("busi_partner");
		String noOrder = pOrderJson.optString("no_order");
		String dtOrder = pOrderJson.optString("dt_order");
		String nameGoods = pOrderJson.optString("name_goods");
		String infoOrder = pOrderJson.optString("info_order");
		String moneyOrder = pOrderJson.optString("money_order");
		String notifyUrl = pOrderJson.optString("notify_url");
		String urlReturn = pOrderJson.optString("url_return");
		String userreqIp = pOrderJson.optString("userreq_ip");
		String urlOrder = pOrderJson.optString("url_order");
		String validOrder = pOrderJson.optString("valid_order");
		String bankCode = pOrderJson.optString("bank_code");
		String payType = pOrderJson.optString("pay_type");
		String timestamp = pOrderJson.optString("timestamp");
		String riskItem = pOrderJson.optString("risk_item");
		String noAgree = pOrderJson.optString("no_agree");
		String idType = pOrderJson.optString("id_type");
		String idNo = pOrderJson.optString("id_no");
		String acctName = pOrderJson.optString("acct_name");
		String flagModify = pOrderJson.optString("flag_modify");
		String cardNo = pOrderJson.optString("card_no");
		String backUrl = pOrderJson.optString("back_url");

		PayOrder pOrder = new PayOrder();
		pOrder.setAction(action);
		pOrder.setVersion(version);
		
		pOrder.setUrl_return(urlReturn);
		pOrder.setUserreq_ip(userreqIp);
		pOrder.setUrl_order(urlOrder);
		pOrder.setTimestamp(timestamp);
		pOrder.setBack_url(backUrl);
		
		pOrder.setBusi_partner(busiPartner);
		pOrder.setNo_order(noOrder);
		pOrder.setDt_order(dtOrder);
		pOrder.setName_goods(nameGoods);
		pOrder.setNotify_url(notifyUrl);
		pOrder.setSign_type(signType);
		pOrder.setValid_order(validOrder);
		
		pOrder.setUser_id(userId);
		pOrder.setId_no(idNo);
		pOrder.setAcct_name(acctName);
		pOrder.setId_type(idType);
		pOrder.setPay_type(payType);
		pOrder.setBank_code(bankCode);
		
		pOrder.setInfo_order(infoOrder);
		pOrder.setMoney_order(moneyOrder);
		pOrder.setCard_no(cardNo);
		pOrder.setNo_agree(noAgree);
		pOrder.setFlag_modify(flagModify);

		pOrder.setRisk_item(riskItem);
		pOrder.setOid_partner(oidPartner);
		pOrder.setSign(sign);
		return pOrder;
	}

	/**
	 * Adds the currency sign and shows a range only when max is strictly greater: (10, 25.5) gives
	 * "¥10.00-25.50" and (10, 10) gives "¥10.00".
	 */
	public static final String formatPrice(double minPrice, double maxPrice){
		String result = "\u00a5" + formatMoney(minPrice);
		if(maxPrice > minPrice){
			result += "-" + formatMoney(maxPrice);
		}
		return result;
	}
	
	public static final String formatMoney(double minPrice, double maxPrice){
		// Same range rule as formatPrice, without the currency sign.
		String result =  "" + formatMoney(minPrice);
		if(maxPrice > minPrice){
			result += "-" + formatMoney(maxPrice);
		}
		return result;
	}

	public static void setBorderlessBackground(View pView) {
		// Resolves the theme's borderless ripple attribute to a drawable id; below API 21 the view
		// keeps its current background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			final int[] attrs = new int[] { R.attr.selectableItemBackgroundBorderless };
			TypedArray typedArray = pView.getContext().obtainStyledAttributes(attrs);
			int backgroundResource = typedArray.getResourceId(0, 0);
			pView.setBackgroundResource(backgroundResource);
			// The TypedArray must be recycled once its value has been read.
			typedArray.recycle();
		}
	}

	/**
	 * Three stages: re-encode as JPEG (at quality 80 if quality 100 is over 1024 KB), decode at a
	 * reduced sample size, then hand off to compressBitmapToData for the size cap.
	 */
	public static Bitmap compressScale(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即让下一个字节从0开始写入
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		//开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		Bitmap btpm = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		// Only the bounds were decoded above, so outWidth and outHeight are filled but no pixels
		// have been loaded yet.
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 512f;//这里设置高度为512f
		float ww = 512f;//这里设置宽度为512f
		//缩放比,用高或者宽其中较大的一个数据进行计算
		int be = 1;//be=1表示不缩放
		// The sample size is the longer side divided by 512, truncated: 2048x1536 gives 4 and
		// decodes at about 512x384. Square images match neither branch and keep a sample size of
		// 1.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;//设置缩放比例
		//重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		btpm = BitmapFactory.decodeStream(isBm, null, newOpts);
		bitmap = compressBitmapToData(btpm);
		return bitmap;
	}

	/**
	 * Re-encodes at quality 90, 80 and so on, dropping 10 each pass, until the JPEG is at most 100
	 * KB, then decodes those bytes. Width and height stay the same; only the compression changes.
	 */
	public static Bitmap compressBitmapToData(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int quality = 90;
		while (baos.toByteArray().length / 1024 > 100) {
			// 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
			quality -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmaps = BitmapFactory.decodeStream(isBm, null, null);
		return bitmaps;
	}

	/**
	 * Keeps a money field to at most two decimals. Each setText inside onTextChanged fires the
	 * watcher again, so every rule has to leave text it will not change on the next pass.
	 */
	public static void setCostPoint(final EditText editText) {
		// 限制输入的只能是小数点后面两位
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().contains(".")) {
					// More than two digits after the dot are cut off: "12.345" becomes "12.34",
					// with the cursor moved to the end.
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}
				// A lone dot becomes "0." and the cursor goes after it.
				if (s.toString().trim().equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}

				// A leading zero may only be followed by a dot: "05" is cut back to "0", while
				// "0.5" is kept.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * 元转换为分
	 */
	public static String convertToPent(double price) {
		// Rounding rather than truncating absorbs binary floating-point error, so 19.9 yuan gives
		// "1990".
		return String.valueOf(Math.round(price * 100));
	}
	/**
	 * 分转换为元
	 */
	public static String convertToYuan(Long cents) {
		// Works on the decimal string of the cents value and restores the minus sign at the end:
		// -5 becomes "0.05" and then "-0.05". A null argument is not handled.
		String v = cents.toString();
		String flag = "";
		if (v.charAt(0) == '-') {
			v = v.substring(1);
			flag = "1";
		}

		StringBuffer str = new StringBuffer();
		// One or two digits are padded into "0.0x" or "0.xx".
		if (v.length() == 1) {
			str.append("0").append(".").append("0").append(v);
		} else if (v.length() == 2) {
			str.append("0").append(".").append(v);
		} else {
			String dollar = v.substring(0, v.length() - 2);
			// Appends the yuan digits from last to first, and the reverse call restores their
			// order before the last two digits are added: 12345 gives "321", then "123", then
			// "123.45".
			for (int i = 1; i <= dollar.length(); i++) {
				str.append(dollar, dollar.length() - i, dollar.length() - i + 1);
			}
			str.reverse().append(".").append(v.substring(v.length() - 2));
		}

		if (flag.equals("1")) {
			return "-" + str.toString();
		} else {
			return str.toString();
		}
	}

	/**
	 * Strips spaces, keeps at most 20 characters and puts a space after every fourth one except at
	 * the end: "1234567890123456" becomes "1234 5678 9012 3456". Empty input, or only spaces,
	 * gives "".
	 */
	public static String addSpeaceByCredit(String cardNo) {
		if (TextUtils.isEmpty(cardNo)) {
			return "";
		}
		String tempStr = cardNo.replaceAll(" ", "");
		if (TextUtils.isEmpty(tempStr)) {
			return "";
		}
		if (tempStr.length() > 20) {
			tempStr = tempStr.substring(0, 20);
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 1; i <= tempStr.length(); i++) {
			if (i % 4 == 0 && i != tempStr.length()) {
				stringBuilder.append(tempStr.charAt(i - 1) + " ");
			} else {
				stringBuilder.append(tempStr.charAt(i - 1));
			}
		}
		return stringBuilder.toString();
	}

	/** An ID number for display: the first and last four characters kept, the rest masked. */
	public static String formatCardNo2(String idNo) {
		// Values of eight characters or fewer are returned unmasked; "1234567890" becomes
		// "1234**7890".
		if (TextUtils.isEmpty(idNo) || idNo.length() <= 8) {
			return idNo;
		}
		StringBuilder stringBuilder = new StringBuilder(idNo.substring(0, 4));
		for (int i = 4; i < idNo.length() - 4; i++) {
			stringBuilder.append('*');
		}
		return stringBuilder.append(idNo.substring(idNo.length() - 4)).toString();
	}

	/**
	 * Masks positions 6 to 13 inclusive, at most eight characters, and returns null for empty
	 * input or six characters or fewer: "6222021234567890" becomes "622202********90". A
	 * 10-character input gets only positions 6 to 9 masked.
	 */
	public static String formatCardNo(String cardNo) {
		if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 6) {
			return null;
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < cardNo.length(); i++) {
			char c = cardNo.charAt(i);
			if (i >= 6 && i <= 13) {
				stringBuilder.append('*');
			} else {
				stringBuilder.append(c);
			}
		}
		return stringBuilder.toString();
	}
	
	/**
	 * Puts the text on the system clipboard as plain text; any exception gives false.
	 */
	public static boolean copy(String content) {
		try {
			ClipboardManager cmb = (ClipboardManager) MzdkApplication.getInstance().
					getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData mClipData = ClipData.newPlainText("Label", content);
			cmb.setPrimaryClip(mClipData);
			return true;
		} catch(Exception e) {}
		return false;
	}

	/**
	 * The level-to-resource lookups below share one pattern: levels 2 to 6 pick their own drawable
	 * or colour, and every other value, including 0, negatives and anything above 6, gets the
	 * level-1 resource.
	 */
	public static int getHomeVipCenterTag(int vipLevel) {
		return vipLevel == 6 ? R.drawable.vip_tag_v6 : vipLevel == 5 ? R.drawable.vip_tag_v5
							: vipLevel == 4 ? R.drawable.vip_tag_v4 : vipLevel == 3 ? R.drawable.vip_tag_v3
							: vipLevel == 2 ? R.drawable.vip_tag_v2 : R.drawable.vip_tag_v1;
	}

	public static int getVipCenterBG(int vipLevel) {
		return vipLevel == 6 ? R.drawable.vip_bg_06 : vipLevel == 5 ? R.drawable.vip_bg_05
				: vipLevel == 4 ? R.drawable.vip_bg_04 : vipLevel == 3 ? R.drawable.vip_bg_03
				: vipLevel == 2 ? R.drawable.vip_bg_02 : R.drawable.vip_bg_01;
	}

	public static int getVipCenterTag(int vipLevel) {
		return vipLevel == 6 ? R.drawable.vip_tag_06 : vipLevel == 5 ? R.drawable.vip_tag_05
				: vipLevel == 4 ? R.drawable.vip_tag_04 : vipLevel == 3 ? R.drawable.vip_tag_03
				: vipLevel == 2 ? R.drawable.vip_tag_02 : R.drawable.vip_tag_01;
	}

	/**
	 * Maps a rating to a level with inclusive lower bounds of 5000, 1500, 600, 300 and 60 for
	 * levels 6 down to 2; everything below 60 is level 1. A rating of 700 gives level 4.
	 */
	public static int getVipLevel(int vipRating) {
		return vipRating >= 5000 ? 6 : vipRating >= 1500 ? 5 : vipRating >= 600 ? 4 : vipRating >= 300 ? 3
				: vipRating >= 60 ? 2 : 1;
	}

	/**
	 * Names follow the same fallback: anything that is not 2 to 6 gets the level-1 name.
	 */
	public static String getVipLevelName(int vipLevel) {
		return vipLevel == 6 ? "荣耀会员" : vipLevel == 5 ? "钻石会员" : vipLevel == 4 ? "铂金会员"
				: vipLevel == 3 ? "黄金会员" : vipLevel == 2 ? "白银会员" : "普通会员";
	}

	public static int getVipMineBG(int vipLevel) {
		return vipLevel == 6 ? R.drawable.me_vip_v6 : vipLevel == 5 ? R.drawable.me_vip_v5
							: vipLevel == 4 ? R.drawable.me_vip_v4 : vipLevel == 3 ? R.drawable.me_vip_v3
							: vipLevel == 2 ? R.drawable.me_vip_v2 : R.drawable.me_vip_v1;
	}

	public static int getVipMineTagBg(int vipLevel) {
		return vipLevel == 6 ? R.drawable.mine_tag_v6 : vipLevel == 5 ? R.drawable.mine_tag_v5
							: vipLevel == 4 ? R.drawable.mine_tag_v4 : vipLevel == 3 ? R.drawable.mine_tag_v3
							: vipLevel == 2 ? R.drawable.mine_tag_v2 : R.drawable.mine_tag_v1;
	}

	public static int getVipMineTextBg(int vipLevel) {
		return vipLevel == 6 ? R.drawable.vip_me_center_6 : vipLevel == 5 ? R.drawable.vip_me_center_5
							: vipLevel == 4 ? R.drawable.vip_me_center_4 : vipLevel == 3 ? R.drawable.vip_me_center_3
							: vipLevel == 2 ? R.drawable.vip_me_center_2 : R.drawable.vip_me_center_1;
	}

	public static int getVipTextColor(int vipLevel) {
		return vipLevel == 6 ? R.color.vip_6 : vipLevel == 5 ? R.color.vip_5
							: vipLevel == 4 ? R.color.vip_4 : vipLevel == 3 ? R.color.vip_3
							: vipLevel == 2 ? R.color.vip_2 : R.color.vip_1;
	}

	/** Saves the bitmap in the gallery; true when written. */
	public static boolean saveImageToGallery(Bitmap bitmap, Context context) {
		// The fixed "image" argument is passed along as the name for every saved picture.
		return ImageUtils.saveImageToGallery(context, bitmap, "image");
	}

	/** Sends the Xiaoneng SDK's chat screen to the app's own subclass of it; other intents pass unchanged. */
	public static Intent hookChatActivity(Context context, Intent intent) {
		// Intents with no explicit component, or with a different class name, are returned as they
		// are.
		android.content.ComponentName component = intent.getComponent();
		if (component != null && cn.xiaoneng.activity.ChatActivity.class.getName().equals(component.getClassName())) {
			intent.setClass(context, com.talrania.app.activity.XiaonengChatActivity.class);
		}
		return intent;
	}

	/** Opens the Xiaoneng customer-service chat, the app's own screen for it. */
	public static void enterXiaonengChat(Context context) {
		context.startActivity(new Intent(context, com.talrania.app.activity.XiaonengChatActivity.class));
	}
}
