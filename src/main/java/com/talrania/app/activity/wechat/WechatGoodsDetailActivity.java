/*
 * Loads one item's detail, using the item id taken from the launching intent, and shows its
 * pictures, web detail page, prices and favorite state. It also lets the user buy the item, add it
 * to the cart, toggle the favorite, open the cart, open chat or leave. Every network request goes
 * through HttpRequestManager with this activity as the callback, and callback() handles each reply
 * by its tag. detailData stays null until the detail request succeeds, and the favorite, buy and
 * cart paths read from it. The chosen spec is shared through preferences and cleared in onDestroy.
 */
package com.talrania.app.activity.wechat;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.CartActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.activity.OrderConfirmActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.bean.DetailItemVO;
import com.talrania.app.bean.DetailSkuVO;
import com.talrania.app.bean.GoodsDetailData;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.util.WechatCustomizedToast;
import com.talrania.app.widget.CustomProgressDialog;
import com.talrania.app.widget.WechatCirclePageIndicatorView;
import com.talrania.app.widget.WechatDetailScrollView;

import java.util.ArrayList;
import java.util.List;

public class WechatGoodsDetailActivity extends AppCompatActivity implements IRequestCallback, View.OnClickListener {

	/**
	 * Intent extra key for the item number id. initView reads it and the detail request sends it
	 * as the itemNumId parameter.
	 */
	public static final String GOODS_ITEMID = "GOODS_ITEM_NUM_ID";
	/**
	 * Request tags handed to HttpRequestManager and returned to callback, which uses them to tell
	 * the replies apart. They must stay distinct.
	 */
	public static final int HTTP_TAG_DETAIL_INFO = 11;
	private static final int HTTP_TAG_ADD_FAV = 12;
	private static final int HTTP_TAG_DEL_FAV = 13;
	private static final int HTTP_TAG_ADD_CART = 14;

	/**
	 * Result code, as a string, that dealFailCode matches on favorite failures to send the user to
	 * login or account verification.
	 */
	private static final String NOT_LOGIN_CODE = "3045";

	private WechatCirclePageIndicatorView indicatorView;
	private ViewPager picViewPager;
	private WebView webView;
	private Button mActionBuy;
	private LinearLayout mCollect;
	private ImageView mCollectImage;
	private TextView mDetailTitle;
	private Button mAddCartBtn;
	private LinearLayout mDetailKeFu;
	private LinearLayout mDetailCart;
	private LinearLayout updateLayout;

	/**
	 * Set by onClick to "actionBuy" or "actionAddCart" just before the spec picker is opened,
	 * recording which action started it.
	 */
	private String currentType;
	protected CustomProgressDialog mProgressDialog;
	/**
	 * Null until the detail request succeeds. The collect click checks for that, but the buy path
	 * reads it without a check.
	 */
	private GoodsDetailData detailData;
	/**
	 * Copied from detailData in bindData and passed as the "url" extra when update_layout is
	 * clicked. It is null before the detail loads.
	 */
	private String memberLevelUpUrl;

	private TextView mCartNumber;
	private TextView mDetailPrice;
	private TextView mOldPrice;
	private TextView mDakaPrice;
	private RelativeLayout parentView;
	private String itemNumId;
	private WechatDetailScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_goods_detail);
		adjustStatusBar();
		initView();
	}

	private void adjustStatusBar() {
		// android 5.0以上和以下的设置透明状态栏的方式不同
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// From Lollipop, a transparent status bar plus LAYOUT_FULLSCREEN lets the content
				// draw behind it, and LAYOUT_STABLE keeps the insets fixed.
				getWindow().setStatusBarColor(Color.TRANSPARENT);

				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			} else {
				// KitKat has no status bar color API, so the translucent window flag is used
				// instead.
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			}
		}
	}

	private void initView() {
		Utils.setDarkMode(this, true, null);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_behavior);
		// mutate() keeps the zero alpha from reaching other users of the same drawable, so the
		// toolbar starts fully transparent before it is handed to the scroll view.
		toolbar.getBackground().mutate().setAlpha(0);
		scrollView = (WechatDetailScrollView) findViewById(R.id.scrollview);
		scrollView.setToolbar(toolbar);

		parentView = (RelativeLayout) findViewById(R.id.rootview);

		picViewPager = (ViewPager) findViewById(R.id.detail_pic_viewpager);
		indicatorView = (WechatCirclePageIndicatorView) findViewById(R.id.indicator);
		indicatorView.setGrayDotColor(ContextCompat.getColor(this, R.color.point_color_dark));
		mActionBuy = (Button) findViewById(R.id.action_buy);
		webView = (WebView) findViewById(R.id.webView);
		mCollect = (LinearLayout) findViewById(R.id.collect);
		mCollectImage = (ImageView) findViewById(R.id.collect_image);
		mDetailTitle = (TextView) findViewById(R.id.detail_title);
		mAddCartBtn = (Button) findViewById(R.id.add_cart_btn);
		mDetailKeFu = (LinearLayout) findViewById(R.id.detail_kefu);
		mDetailCart = (LinearLayout) findViewById(R.id.detail_cart);
		mCartNumber = (TextView) findViewById(R.id.cart_number);
		mDetailPrice = (TextView) findViewById(R.id.detail_price);
		mOldPrice = (TextView) findViewById(R.id.detail_old_price);
		// OR-ing into the existing paint flags keeps them and adds strike-through to the retail
		// price.
		mOldPrice.getPaint().setFlags(mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		updateLayout = (LinearLayout) findViewById(R.id.update_layout);
		mDakaPrice = (TextView) findViewById(R.id.daca_price);

		// Null if the extra is missing, and then sent unchanged in the request.
		itemNumId = getIntent().getStringExtra(GOODS_ITEMID);

		mActionBuy.setOnClickListener(this);
		mCollect.setOnClickListener(this);
		mAddCartBtn.setOnClickListener(this);
		mDetailKeFu.setOnClickListener(this);
		mDetailCart.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		findViewById(R.id.close).setOnClickListener(this);

		// The request is sent only after all click listeners are set.
		netWorkRequest();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// The count is read again from preferences on each resume, so coming back from the cart
		// screen refreshes the badge.
		int totalRecord = PreferenceUtils.getCartNumber();
		setCartNum(totalRecord);
	}

	private void netWorkRequest() {
		startProgressDialog();
		RequestParams params = new RequestParams();
		params.put("itemNumId", itemNumId);
		String baseUrl = "app/item/detailV5";

		HttpRequestManager.sendRequestTask(baseUrl, params, HTTP_TAG_DETAIL_INFO, this);
	}

	@Override
	public void callback(ResponseData response, int tag) {
		// Replies that arrive while the activity is finishing are dropped, so the views of a
		// closing screen are not touched.
		if (this == null || isFinishing()) { //防DIE处理
			return;
		}
		// Dismissed for every tag. The favorite requests never show the dialog, and isShowing
		// makes this a no-op for them.
		stopProgressDialog();

		switch (tag) {
			case HTTP_TAG_DETAIL_INFO: {
				if (response.isErrorCaught() || response.getJsonResult() == null) {
					// On a detail failure with result code 2008 the activity finishes, and the
					// error toast is still shown.
					if(response.getResultCode() == 2008){
						finish();
					}
					Utils.showToast(response.getErrorMessage());
				} else {
					// The history row is written before binding, so the visit is recorded even if
					// binding later fails.
					detailData = new GoodsDetailData(response.getJsonResult().optBaseJSONObject("model"));
					insertHistoryData(detailData);
					bindData(detailData);
				}
				break;
			}
			case HTTP_TAG_ADD_FAV: {
				if (response.isErrorCaught() || response.getJsonResult() == null) {
					// The numeric code becomes a string to match NOT_LOGIN_CODE. Any other
					// favorite failure shows nothing.
					dealFailCode(response.getResultCode() + "");
				} else {

					Utils.showToast("收藏成功");
					// The local flag is flipped so the next collect click sends the opposite
					// request.
					detailData.getItemVO().fav = true;
					mCollectImage.setImageResource(R.drawable.icon_wx_collect_select);
				}

				break;
			}
			case HTTP_TAG_DEL_FAV: {
				if (response.isErrorCaught() || response.getJsonResult() == null) {
					dealFailCode(response.getResultCode() + "");
				} else {
					Utils.showToast("已取消收藏");
					detailData.getItemVO().fav = false;
					mCollectImage.setImageResource(R.drawable.icon_wx_collect);
				}

				break;
			}
			case HTTP_TAG_ADD_CART : {
				if(response.isErrorCaught() || response.getJsonResult() == null) {
					Utils.showToast(response.getErrorMessage());
				} else {
					// Defaults to 0 when absent, which hides the badge. It is also saved so
					// onResume shows the same count.
					int totalRecord = response.getJsonResult().optInt("totalRecord", 0);
					PreferenceUtils.saveCartNumber(totalRecord);
					setCartNum(totalRecord);
					WechatCustomizedToast.getInstance().showToast("已成功加入购物车",
							R.drawable.icon_wx_success);
				}
				break;
			}
			default:
				break;
		}
	}


	private void bindData(GoodsDetailData detailData) {
		DetailItemVO itemVO = detailData.getItemVO();
		fillPicViewPager(itemVO);
		// Session cookies are cleared before the detail URL loads, so the page opens without
		// leftover session cookies.
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		fillWebView(itemVO.moduleDetailUrl);
		// A range is shown only when the max is above the min. For example, min 10 and max 25 use
		// formatMoney(10, 25), while equal values format just the min.
		if (itemVO.maxPrice > itemVO.minPrice) {
			String newPrice = Utils.formatMoney(itemVO.minPrice, itemVO.maxPrice);
			mDetailPrice.setText(newPrice);
		} else {
			mDetailPrice.setText(Utils.formatMoney(itemVO.minPrice));
		}
		if (itemVO.maxRetailPrice > itemVO.minRetailPrice) {
			String oldPrice = Utils.formatMoney(itemVO.minRetailPrice,itemVO.maxRetailPrice);
			// The retail and level-3 prices get a "￥" prefix and the current price does not.
			mOldPrice.setText("￥" + oldPrice);
		} else {
			mOldPrice.setText("￥" + Utils.formatMoney(itemVO.minRetailPrice));
		}
        if (itemVO.maxLevel3Price > itemVO.minLevel3Price) {
            String price = Utils.formatMoney(itemVO.minLevel3Price,itemVO.maxLevel3Price);
            mDakaPrice.setText("￥" + price);
        } else {
            mDakaPrice.setText("￥" + Utils.formatMoney(itemVO.minLevel3Price));
        }
		mDetailTitle.setText(itemVO.title);
		if (detailData.getItemVO().fav) {
			mCollectImage.setImageResource(R.drawable.icon_wx_collect_select);
		} else {
			mCollectImage.setImageResource(R.drawable.icon_wx_collect);
		}
		// When the user's member level equals this literal, the upgrade entry is hidden.
		if ("大咖".equals(MzdkApplicationLike.getInstance().getUser().getMemberLevel())) {
			updateLayout.setVisibility(View.GONE);
		}
		memberLevelUpUrl = detailData.getMemberLevelUpUrl();

		// The root view becomes visible only after every field is bound.
		parentView.setVisibility(View.VISIBLE);
	}

	private void fillWebView(String moduleDetailUrl) {
		webView.loadUrl(moduleDetailUrl);
	}

	private void fillPicViewPager(DetailItemVO itemVO) {
		List<View> viewList = new ArrayList<View>();
		List<String> urlList = itemVO.picUrlList;
		// Every URL becomes its own ImageView, built up front. A null picUrlList would throw here.
		int num = urlList.size();
		for (int i = 0; i < num; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoaderUtil.displayImage(urlList.get(i), imageView, -1);
			viewList.add(imageView);
		}
		PicViewPagerAdapter pagerAdapter = new PicViewPagerAdapter(viewList);
		picViewPager.setAdapter(pagerAdapter);
		// The indicator is bound after the adapter is set so it sees the page count.
		indicatorView.setViewPager(picViewPager);
	}

	/**
	 * 把当前宝贝浏览数据插入到历史记录表里
	 */
	private void insertHistoryData(GoodsDetailData data) {
		if (data != null && data.getItemVO() != null) {
			DetailItemVO itemVo = data.getItemVO();

			// Any earlier row with the same id is deleted first, so each item appears once, with
			// the latest time.
			getContentResolver().delete(
					DatabaseConstants.GoodHistory.CONTENT_URI, "id=?", new String[]{String.valueOf(itemVo.id)});
			ContentValues contentValues = new ContentValues();
			contentValues.put("id", itemVo.id);
			contentValues.put("numId", itemVo.numId);
			contentValues.put("title", itemVo.title);
			contentValues.put("mainPicUrl", itemVo.mainPicUrl);
			// marketPrice and price both store minPrice.
			contentValues.put("marketPrice", itemVo.minPrice);
			contentValues.put("price", itemVo.minPrice);
			contentValues.put("isMix", itemVo.mix ? "Y" : "N");
			// For "TUAN" items the range comes from the activity prices instead of the normal
			// ones.
			if ("TUAN".equals(itemVo.activityType)) {
				contentValues.put("minPrice", itemVo.activeMinPrice);
				contentValues.put("maxPrice", itemVo.activeMaxPrice);
			} else {
				contentValues.put("minPrice", itemVo.minPrice);
				contentValues.put("maxPrice", itemVo.maxPrice);
			}

			contentValues.put("activityType", itemVo.activityType);
			// Stored as the epoch milliseconds in string form.
			contentValues.put("time", System.currentTimeMillis() + "");
			// An empty string when the detail has no suppliers.
			contentValues.put("deliveryType", data.getSuppliers() == null ? "" : data.getSuppliers().deliveryType);
			getContentResolver().insert(DatabaseConstants.GoodHistory.CONTENT_URI, contentValues);
		}
	}


	/**
	 * Pages are the views built in advance, and each view also serves as its own page key.
	 */
	class PicViewPagerAdapter extends PagerAdapter {
		private List<View> list;

		public PicViewPagerAdapter(List<View> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null or empty list gives 0 pages.
			return list != null && list.size() > 0 ? list.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The same view object is added each time. destroyItem removes it from the container
			// so it can be added again later.
			container.addView(list.get(position));
			return list.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged rebuild every page.
			return POSITION_NONE;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_buy:
				currentType = "actionBuy";
				// When a spec is already stored, the picker is skipped and the purchase starts
				// straight away. The count defaults to "1".
				String selectSpec = PreferenceUtils.getString("spec", "");
				String selectCount = PreferenceUtils.getString("skuCount", "1");
				if (!TextUtils.isEmpty(selectSpec)) {
					doBuy(selectSpec, selectCount);
				} else {
					showPopupwindow(detailData);
				}
				break;
			case R.id.add_cart_btn:
				currentType = "actionAddCart";
				showPopupwindow(detailData);
				break;
			case R.id.collect:
				// Clicks are ignored until the detail has loaded.
				if (detailData != null) {
					if (detailData.getItemVO().fav) {
						delFav();
					} else {
						addFav();
					}
				}
				break;
			case R.id.detail_cart:
				Intent cartIntent = new Intent(this, CartActivity.class);
				startActivity(cartIntent);
				break;
			case R.id.detail_kefu:
				Utils.enterXiaonengChat(this);
				break;
			case R.id.update_layout:
				//去升级
				Intent intent = new Intent(this, WechatWebViewActivity.class);
				intent.putExtra("url", memberLevelUpUrl);
				startActivity(intent);
				break;
			case R.id.close:
				finish();
				break;
		}
	}

	private void showPopupwindow(GoodsDetailData detailData) {

	}

	private void doBuy(String spec, String skuCount) {
		// skuId is null when no SKU has this exact spec, and it is still passed on.
		String skuId = getSkuIdFromSpec(spec);
		Intent intent = new Intent(this, OrderConfirmActivity.class);

		intent.putExtra("operation", "immediateBuy");
		intent.putExtra("skuId", skuId);
		intent.putExtra("skuCount", skuCount);
		startActivity(intent);
	}

	private void addCart(String spec, String skuCount) {
		startProgressDialog();
		// Starts the dialog that callback dismisses, then sends the hand-built JSON as the "item"
		// parameter.
		String item = buildAddCartParam(spec, skuCount);
		RequestParams params = new RequestParams();
		String baseUrl = "app/purchase/cart/buy";
		params.put("item", item);
		HttpRequestManager.sendRequestTask(baseUrl, params, HTTP_TAG_ADD_CART, this);
	}

	/**
	 * For itemId A1, minimum 2, skuCount "3" and skuId S9, the result is {"itemId": "A1",
	 * "minimum": 2, "buyNum": 3, "sku": [{"num": 3, "skuId": "S9"}]}. The substring drops the
	 * trailing comma. A non-numeric skuCount makes parseInt throw NumberFormatException.
	 */
	private String buildAddCartParam(String spec, String skuCount) {
		String skuId = getSkuIdFromSpec(spec);
		DetailItemVO itemVO = detailData.getItemVO();
		String itemId = itemVO.id;

		int buyMiniumNum = itemVO.mininum;
		int totalCount = Integer.parseInt(skuCount);
		StringBuffer stringBuffer =
				new StringBuffer("{\"itemId\": ")
						.append("\"" + itemId + "\", ").append("\"minimum\": ")
						.append(buyMiniumNum + ", ").append("\"buyNum\": ")
						.append(totalCount + ", ")
						.append("\"sku\": [");

		stringBuffer.append("{").append("\"num\": ")
				.append(skuCount + ", ").append("\"skuId\": \"")
				.append(skuId + "\"").append("},");
		String result =
				stringBuffer.substring(0, stringBuffer.length() - 1) + "]}";

		return result;
	}

	/**
	 * Sends the item id with no progress dialog. The reply updates the fav flag in callback.
	 */
	private void addFav() {
		RequestParams params = new RequestParams();
		String baseUrl = "app/purchase/favorite/add";
		params.put("itemId", detailData.getItemVO().id);
		HttpRequestManager.sendRequestTask(baseUrl, params, HTTP_TAG_ADD_FAV, this);
	}

	private void delFav() {
		RequestParams params = new RequestParams();
		String baseUrl = "app/purchase/favorite/delete";
		params.put("itemId", detailData.getItemVO().id);
		HttpRequestManager.sendRequestTask(baseUrl, params, HTTP_TAG_DEL_FAV, this);
	}


	/**
	 * 收藏 特殊错误码处理
	 */
	private void dealFailCode(String errCode) {
		// With a stored tempToken the user goes to account verification, and otherwise to mobile
		// login.
		if (NOT_LOGIN_CODE.equals(errCode)) { //未登录
			Intent intent;
			String tempToken = PreferenceUtils.getString("tempToken", "");
			if (TextUtils.isEmpty(tempToken)) {
				intent = new Intent(this, MobileLoginActivity.class);
			} else {
				intent = new Intent(this, VerifyAccountActivity.class);
			}
			startActivity(intent);
		}
	}

	private void darkenBackgroud(Float bgcolor) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgcolor;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(lp);
	}

	/**
	 * 根据多属性得到skuId
	 */
	public String getSkuIdFromSpec(String spec) {
		// Scans in order and returns the id of the first SKU whose specification equals spec
		// exactly, or null when none does. spec must not be null.
		List<DetailSkuVO> skuAVOList = detailData.getSkuAVOList();
		for (int i = 0; i < skuAVOList.size(); i ++) {
			DetailSkuVO detailSkuVO = skuAVOList.get(i);
			String specification = detailSkuVO.specification;
			if (spec.equals(specification)) {
				return detailSkuVO.id;
			}
		}
		return null;
	}

	/**
	 * Zero or less hides the badge.
	 * Counts 1 to 99 are shown as numbers, so 99 gives "99", and 100 or more gives "...".
	 */
	public void setCartNum(int totalRecord) {
		if(totalRecord > 0) {
			if(totalRecord < 100) {
				mCartNumber.setText("" + totalRecord);
			} else {
				mCartNumber.setText("...");
			}
			mCartNumber.setVisibility(View.VISIBLE);
		} else {
			mCartNumber.setVisibility(View.GONE);
		}
	}

	/**
	 * The dialog is created once and reused, cannot be dismissed by an outside touch, and is
	 * skipped while finishing.
	 */
	public void startProgressDialog() {
		if(!isFinishing()) { //防DIE处理
			if (mProgressDialog == null) {
				mProgressDialog = new CustomProgressDialog(this);
				mProgressDialog.setCanceledOnTouchOutside(false);
			}

			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		}
	}

	public void stopProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void startActivity(Intent intent) {
		// Every start from this activity, including the buy, cart, chat and login paths, first
		// passes its intent through Utils.hookChatActivity.
		super.startActivity(Utils.hookChatActivity(this, intent));
	}

	@Override
	protected void onDestroy() {
		stopProgressDialog();
		super.onDestroy();
		// Clearing the stored spec keeps this item's selection out of the next detail screen's buy
		// click.
		PreferenceUtils.saveString("spec", "");
	}
}
