/*
 * Shows a per-SKU quantity picker for one item, built from JSON passed in the launching Intent,
 * and posts the chosen quantities to the cart endpoint. Each SKU becomes a DetailActiveSkuItemView
 * in skuLayout, and those views hold the entered numbers. Totals, validation and the request body
 * are all recomputed by walking skuLayout's children. Two SKU lists, A and B, are loaded; the
 * toolbar toggle rebuilds the rows from the other list. The server reply arrives in callback,
 * which shows a link to the cart, stores the cart count and clears the inputs.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.bean.DetailItemVO;
import com.talrania.app.bean.DetailSkuVO;
import com.talrania.app.fragment.SkuFragment;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DetailActiveSkuItemView;
import com.talrania.app.widget.DetailSkuItemView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;

public class ActiveSkuActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout skuLayout;
	
	/**
	 * When true, checkLegal applies buyMiniumNum to the sum over all SKUs; the flag is also passed
	 * to every row.
	 */
	private boolean supportMix;
	private int buyMiniumNum;
	private String itemId;
	private DetailItemVO itemVO;
	
	private TextView supportMixTv;
	private TextView skuMinimuBuyTv;
	private TextView skuTotalMoneyTv;
	private TextView skuTotalCountTv;
	
	
	private TextView skuCartTv;
	private RelativeLayout closeLayout;
	private View addToCartBtn;	
	private ImageView skuCartClose;
	private List<DetailSkuVO> mSkuAVOList;
	private List<DetailSkuVO> mSkuBVOList;
	/**
	 * Tracks which list is on screen. onClick decides by the content description of mSkuAB, not by
	 * this flag.
	 */
	private boolean showA = true;
	private View mSkuAB;
	private ImageView mSkuABImage;		
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active_sku);
		initView();
		initActionBar();
	}

	private void initActionBar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.sku_toolbar);
		
		setSupportActionBar(toolbar);
		
		// Hides the views with ids toolbar and base_line, so sku_toolbar is the only bar shown.
		findViewById(R.id.toolbar).setVisibility(View.GONE);
		findViewById(R.id.base_line).setVisibility(View.GONE);
		
		mSkuAB = findViewById(R.id.sku_ab);
		mSkuAB.setOnClickListener(this);
		
		mSkuABImage = (ImageView) findViewById(R.id.sku_ab_image);
		// The A/B toggle appears only when the skuShowAB extra is true; it is hidden by default.
		boolean showAB = getIntent().getBooleanExtra("skuShowAB", false);
		mSkuAB.setVisibility(showAB ? View.VISIBLE : View.GONE);
	}

	private void initView() {
		
		skuLayout = (LinearLayout)findViewById(R.id.sku_layout);
		supportMixTv = (TextView)findViewById(R.id.sku_support_mix_tv);
		skuMinimuBuyTv = (TextView)findViewById(R.id.sku_minimum_tv);
		skuTotalMoneyTv = (TextView)findViewById(R.id.sku_total_money);
		skuTotalCountTv = (TextView)findViewById(R.id.sku_total_count);
		skuCartTv = (TextView)findViewById(R.id.sku_cart_tv);
		closeLayout = (RelativeLayout)findViewById(R.id.close_layout);
		addToCartBtn = findViewById(R.id.add_cart_btn);
		
		addToCartBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				addToCart();
			}
		});		
		
		skuCartClose = (ImageView)findViewById(R.id.sku_cart_close);
		skuCartClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				closeLayout.setVisibility(View.GONE);
			}
		});
		
		
		try{
			String itemVOStr = getIntent().getStringExtra("skuItemVoInfo");
			// The parsed item supplies mix, mininum and id, which fill supportMix, buyMiniumNum
			// and itemId below.
			itemVO = new DetailItemVO(new BaseJSONObject(itemVOStr));
		
		}catch(JSONException e){
			e.printStackTrace();
		}
		supportMix = itemVO.mix;
		buyMiniumNum = itemVO.mininum;
		itemId = itemVO.id;
		
		String skuAInfoStr = getIntent().getStringExtra("skuInParam");
		String skuBInfoStr = getIntent().getStringExtra("skuBInParam");
		
		// Both lists are parsed up front. Only list A is rendered at first, matching showA = true.
		mSkuAVOList = SkuFragment.generateSkuVOList(skuAInfoStr);
		mSkuBVOList = SkuFragment.generateSkuVOList(skuBInfoStr);
		
		generateSkuView(mSkuAVOList);
		
		// Run once here so the totals show 0 before any input.
		updateTotalTv();
		if(supportMix){
			supportMixTv.setText(getString(R.string.support_mix));
		}else{
			supportMixTv.setText(getString(R.string.not_support_mix));
			supportMixTv.setCompoundDrawables(null, null, null, null);
		}
		// With a minimum of 10 this shows "≥10".
		skuMinimuBuyTv.setText("≥"+buyMiniumNum);
	}

	/**
	 * Called from every row's NumberChangeListener and after each rebuild, so the count and money
	 * totals follow every edit.
	 */
	public void updateTotalTv(){
		int totalNumer = countSkuMumbers();
		String htmlStr = "合计：<font color='#ef2635'>"+totalNumer+"</font>件";
		skuTotalCountTv.setText(Html.fromHtml(htmlStr));
		
		double totalMoney = calcuteTotalMoney();
		skuTotalMoneyTv.setText(Html.fromHtml("总额：<font color='#ef2635'>¥"+Utils.formatMoney(totalMoney)+"</font>"));
	}
	
	private void resetInputSkus() {
		// Casts every child without a check; generateSkuView is the only code that fills
		// skuLayout, and it adds only DetailActiveSkuItemView rows.
		int num = skuLayout.getChildCount();
		for(int index = 0; index < num; index++){
			DetailActiveSkuItemView childView = (DetailActiveSkuItemView)skuLayout.getChildAt(index);
			childView.resetInput();
		}
	}

	private double calcuteTotalMoney(){
		// Sums each row's own calcuteMoney; the price arithmetic lives in the row view.
		int num = skuLayout.getChildCount();
		double money = 0;
		for(int index = 0; index < num; index++ ){
			DetailActiveSkuItemView itemView = (DetailActiveSkuItemView)skuLayout.getChildAt(index);
			money += itemView.calcuteMoney();
		}
		return money;
	}
	
	private int countSkuMumbers() {
		int totalCount = 0;
		int num = skuLayout.getChildCount();
		View childView;
		for(int index = 0; index < num; index++){
			 childView = skuLayout.getChildAt(index);
			 if(childView instanceof DetailActiveSkuItemView){
				 DetailActiveSkuItemView skuItemView = (DetailActiveSkuItemView)childView;
				 totalCount += skuItemView.getInputNumber();
			 }
		}
		return totalCount;
	}
	
	private void generateSkuView(List<DetailSkuVO> skuList){
		// Clearing first makes a warehouse switch replace the rows instead of appending to them.
		// The new rows start with no entered quantities.
		skuLayout.removeAllViews();
		int num = skuList.size();
		DetailSkuVO skuVO;
		for(int index = 0; index < num; index++){
			skuVO = skuList.get(index);
			DetailActiveSkuItemView itemView = new DetailActiveSkuItemView(this);
			// Each row receives the item minimum and the supportMix flag; how it applies them is
			// up to the row view.
			itemView.fillData(skuVO, buyMiniumNum);
			itemView.setSupportMix(supportMix);
			itemView.setNumberChangeListener(new DetailSkuItemView.NumberChangeListener() {
				@Override
				public void onNumberChange() {
					updateTotalTv();
				}
			});
			skuLayout.addView(itemView);
		}
	}
	
	public void addToCart() {
		// The request is sent only after validation passes. Action id 1 is passed with this
		// activity, and the reply arrives in callback.
		if(checkLegal()){
			startProgressDialog();
            MobclickAgent.onEvent(this, "商品详情_加入进货单按钮");
			String item = buildAddCartParam();
            RequestParams requestParams = new RequestParams();
            requestParams.put("item",item);
			String url = "app/purchase/cart/buy";
			HttpRequestManager.sendRequestTask(url, requestParams, 1, this);
		}
	}
	
	@Override
	public void callback(ResponseData responseData, int requestActionId) {
		super.callback(responseData, requestActionId);
		if (ActiveSkuActivity.this != null && !ActiveSkuActivity.this.isFinishing()) {
			// Success requires both no caught error and a non-null JSON body; anything else takes
			// the toast path.
			if (!responseData.isErrorCaught() && responseData.getJsonResult() != null) {
				SpannableStringBuilder ssb = new SpannableStringBuilder("商品已加入购物车，点击前往>>");
				//颜色
				ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.rgb(246, 159, 35));
				// The text is 15 characters long. Indices 9 to 15 cover the trailing "点击前往>>", and
				// both the colour span and the TextClick span use that range. LinkMovementMethod
				// is what lets the ClickableSpan receive taps.
				ssb.setSpan(foregroundColor, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				skuCartTv.setMovementMethod(LinkMovementMethod.getInstance());
				ssb.setSpan(new TextClick(),9,15,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				skuCartTv.setText(ssb);	
				closeLayout.setVisibility(View.VISIBLE);
				
				// A missing totalRecord saves 0. Inputs are reset afterwards, so a second tap
				// without new input fails checkLegal with a zero total.
				int totalRecord = responseData.getJsonResult().optInt("totalRecord",0);
				PreferenceUtils.saveCartNumber(totalRecord);
				resetInputSkus();
				updateTotalTv();
			} else {
				Utils.showToast(responseData.getErrorMessage());
				dealFailCode(responseData.getResultCode() + "");
			}
		}
	}
	private void dealFailCode(String errCode){
		// Only result code 3045 opens MobileLoginActivity; other failures just show the server's
		// toast.
		if("3045".equals(errCode)){
			Intent intent = new Intent(this, MobileLoginActivity.class);
			startActivity(intent);
		}
	}
	private boolean checkLegal(){
		// Any row failing its own checkLegal(false) returns false at once. Then a zero total fails
		// with a toast. If mixing is allowed, a total below the minimum also fails: with a minimum
		// of 10 and rows of 4 and 3, the total of 7 gives "起批量不足". Without mixing, no total-level
		// minimum is checked here.
		boolean legal = false;

		int num = skuLayout.getChildCount();
		View childView;
		for(int index = 0; index < num; index ++){
			childView = skuLayout.getChildAt(index);
			if(childView instanceof DetailActiveSkuItemView){
				DetailActiveSkuItemView skuItemView = (DetailActiveSkuItemView)childView;
				if(!skuItemView.checkLegal(false)){
					return legal;
				}
			}
		}
		int allSkuNumbers = countSkuMumbers();
		if(allSkuNumbers == 0){
			Utils.showToast("未选择商品");
		}else if(supportMix && allSkuNumbers < buyMiniumNum){
			Utils.showToast("起批量不足");
		}else{
			legal = true;
		}
		return legal;
	}

	/**
	 * Rows with a quantity of 0 are skipped. With itemId 42, a minimum of 10 and rows of 6, 0 and
	 * 4, this gives {"itemId": "42", "minimum": 10, "buyNum": 10, "sku": [{"num": 6, "skuId":
	 * …},{"num": 4, "skuId": …}]}.
	 */
	private String buildAddCartParam() {
		int totalCount = countSkuMumbers();
		StringBuffer stringBuffer = new StringBuffer("{\"itemId\": \"");
		stringBuffer.append(itemId);
		stringBuffer.append("\", \"minimum\": ");
		stringBuffer.append(buyMiniumNum);
		stringBuffer.append(", \"buyNum\": ");
		stringBuffer.append(totalCount);
		stringBuffer.append(", \"sku\": [");
		int num = skuLayout.getChildCount();
		View childView;
		DetailActiveSkuItemView skuItemView;
		for(int index = 0; index < num; index ++){
			childView = skuLayout.getChildAt(index);
			if(childView instanceof DetailActiveSkuItemView){
				skuItemView = (DetailActiveSkuItemView)childView;
				if(skuItemView.getInputNumber() > 0){
					stringBuffer.append("{\"num\": ");
					stringBuffer.append(skuItemView.getInputNumber());
					stringBuffer.append(", \"skuId\": \"");
					stringBuffer.append(skuItemView.getSkuId());
					stringBuffer.append("\"},");
				}
			}
		}
		// With at least one positive row, the last character is that row's trailing comma, which
		// is dropped before the array and object are closed.
		String result = stringBuffer.substring(0, stringBuffer.length()-1)+"]}";
		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag;
		switch(item.getItemId()){
		  // Home finishes the activity and still lets the superclass handle the item.
		  case android.R.id.home:
			  finish();
			  flag = super.onOptionsItemSelected(item);
			  break;
		  
		  default:
			  flag = super.onOptionsItemSelected(item);
			  break;
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.sku_ab){
			// The content description holds the current warehouse label, compared
			// case-insensitively. Each press flips the label, the icon and showA together.
			if("A仓".equalsIgnoreCase(mSkuAB.getContentDescription().toString())){
				mSkuAB.setContentDescription("B仓");
				mSkuABImage.setImageResource(R.drawable.icon_sku_b);
				
				showA = false;
				
			}else{
				mSkuAB.setContentDescription("A仓");
				mSkuABImage.setImageResource(R.drawable.icon_sku_a);
				
				showA = true;
			}
		
			// Rebuilding discards entered quantities, so the totals are recomputed straight after.
			generateSkuView(showA ? mSkuAVOList : mSkuBVOList);
			updateTotalTv();
		}
	}

    /**
     * Draws the link in the same orange as the colour span, without an underline; a tap opens
     * CartActivity.
     */
    public class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.rgb(246, 159, 35));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(ActiveSkuActivity.this,CartActivity.class);
            startActivity(intent);
        }
    }
}
