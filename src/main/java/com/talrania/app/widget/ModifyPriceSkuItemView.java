/*
 * One editable price row for a single SKU: it shows the spec, the minimum price, the unit price
 * times quantity, and a field holding the price. fillData stores the count, the sub-order number
 * and the original price string, then listens for edits. An edit that parses as a float turns the
 * border gray, updates the price x count label and fires the row's PriceModifyIntf. One that fails
 * to parse turns the border red and notifies nobody. The parent reads getTotalPrice, isModified
 * and getModifyParam from the field's current text. The callback is looked up at each edit, so it
 * can be set before or after fillData.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.ModifyPriceActivity.PriceModifyIntf;
import com.talrania.app.bean.OrderSkuData;
import com.talrania.app.bean.ReserveDetailSkuItem;

public class ModifyPriceSkuItemView extends FrameLayout {
	private TextView skuNameTv;
	private TextView minPriceTv;
	private TextView skuNumTv;
	private EditText priceEdit;
	private View dividerView;
	
	private PriceModifyIntf modifyCallback;//价格变化回调
	
	private int skuCount;//sku数量
	private String subOrderNum;//子订单号
	private float paidMoney;//用户已支付的金额
	/**
	 * Original price string kept as-is; isModified compares the field's text against it exactly.
	 */
	private String price;//商品单价
	
	private boolean isModified = false;//价格是否变动
	
	public ModifyPriceSkuItemView(Context context) {
		this(context, null);
	}

	public ModifyPriceSkuItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ModifyPriceSkuItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.modify_price_sku_item, this);
		initView();
	}
	
	private void initView() {
		skuNameTv = (TextView) findViewById(R.id.modify_price_sku_name);
		minPriceTv = (TextView) findViewById(R.id.modify_price_minimum);
		skuNumTv = (TextView) findViewById(R.id.modify_price_sku_num);
		priceEdit = (EditText) findViewById(R.id.modify_price_edit);
		dividerView = findViewById(R.id.modify_price_divider);
	}
	
	public void fillData(ReserveDetailSkuItem skuItem) {
		skuCount = skuItem.skuCount;
		subOrderNum = skuItem.reserveSubOrderNum;
		// payedPrice must parse as a float, or fillData throws NumberFormatException here.
		paidMoney = Float.parseFloat(skuItem.payedPrice);
		price = skuItem.price;
		skuNameTv.setText(skuItem.specification);
		minPriceTv.setText(Html.fromHtml("最低：<font color='#ef2635'>¥" + skuItem.minPrice + "</font>"));
		skuNumTv.setText(Html.fromHtml("<font color='#ef2635'>¥" + skuItem.price + "</font> x " + skuItem.skuCount));
		// Set before the watcher is attached, so filling the field does not call notifyChange.
		priceEdit.setText(skuItem.price);
		priceEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only Done hides the keyboard; returning false lets the system still run its
				// default handling, such as moving focus for Next.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyboard();
				} 
				
				return false;
			}
		});
		priceEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Any text Float.parseFloat rejects, including an empty field, marks the field red
				// and skips the callback, so the parent's total keeps its last value.
				String value = priceEdit.getText().toString();
				try {
					Float.parseFloat(value);
				} catch (Exception e) {
					priceEdit.setBackgroundResource(R.drawable.red_border_shape);
					return;
				}
				priceEdit.setBackgroundResource(R.drawable.gray_border_shape);
				skuNumTv.setText(Html.fromHtml("<font color='#ef2635'>¥" + priceEdit.getText().toString() + "</font> x " + skuCount));
				notifyChange();
			}
		});
	}
	
	public boolean isModified() {
		String inputStr = priceEdit.getText().toString();
		// Compares strings, not numbers: changing 10 to 10.0 counts as modified.
		if (!inputStr.equals(price)) {
			return true;
		}
		
		return false;
	}
	
	private void notifyChange() {
		if (modifyCallback != null) {
			modifyCallback.onPriceChange();
		}
	}
	
	private void hideKeyboard(){  
        InputMethodManager inputMsg = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
        // The keyboard is hidden only while the input method is active; clearing focus afterwards
        // takes the cursor out of the field.
        if(inputMsg.isActive()){  
        	inputMsg.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);  
        }
        priceEdit.clearFocus();
    } 
	
	public void setModifyCallback(PriceModifyIntf modifyCallback) {
		this.modifyCallback = modifyCallback;
	}

	public float getTotalPrice() {
		String inputStr = priceEdit.getText().toString();
		// Uses the edited text, not the stored price: 7.5 entered with a count of 4 gives 30.0.
		float inputValue = Float.parseFloat(inputStr);
		float result = inputValue * skuCount;
		return result;
	}
	
	public String getSubOrderNum() {
		return subOrderNum;
	}

	public void setImeOptions(int imeOptions) {
		priceEdit.setImeOptions(imeOptions);
	}
	
	public String getModifyParam() {
		// Sub-order S1 with text 9.9 produces {"purchaseSubOrderNum": "S1","adjustedPrice":"9.9"};
		// the price is sent as a string.
		StringBuilder sb = new StringBuilder("{\"purchaseSubOrderNum\": \"");
		sb.append(subOrderNum).append("\",");
		sb.append("\"adjustedPrice\":\"");
		sb.append(priceEdit.getText().toString()).append("\"").append("}");
		return sb.toString();
	}

	/** 填充数据 */
	public void fillData(OrderSkuData skuItem) {
		// Purchase-order variant: the bean carries no paid amount, so paidMoney is set to 0; the
		// listeners match the reservation overload.
		skuCount = skuItem.getSkuCount();
		subOrderNum = skuItem.getPurchaseSubOrderNum();
		paidMoney = 0;
		price = skuItem.getPrice();
		skuNameTv.setText(skuItem.getSpecification());
		minPriceTv.setText(Html.fromHtml("最低：<font color='#ef2635'>¥" + skuItem.getMinPrice() + "</font>"));
		skuNumTv.setText(Html.fromHtml("<font color='#ef2635'>¥" + skuItem.getPrice() + "</font> x " + skuItem.getSkuCount()));
		priceEdit.setText(skuItem.getPrice());
		priceEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyboard();
				} 
				
				return false;
			}
		});
		priceEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String value = priceEdit.getText().toString();
				try {
					Float.parseFloat(value);
				} catch (Exception e) {
					priceEdit.setBackgroundResource(R.drawable.red_border_shape);
					return;
				}
				priceEdit.setBackgroundResource(R.drawable.gray_border_shape);
				skuNumTv.setText(Html.fromHtml("<font color='#ef2635'>¥" + priceEdit.getText().toString() + "</font> x " + skuCount));
				notifyChange();
			}
		});
	}

	public void hideBottomLine() {
		// INVISIBLE rather than GONE keeps the divider's space in the layout.
		dividerView.setVisibility(View.INVISIBLE);
	}
}
