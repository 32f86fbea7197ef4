/*
 * Shows one SKU as a list row: a gift layout or a regular layout, with picture, tiered and
 * reference prices, coupon, stock, and a quantity field with plus/minus buttons and a box-buy
 * toggle. fillData binds the DetailSkuVO, and most listeners read it, so fillData must run before
 * the user can interact. Every change to the quantity field runs checkLegal(true) at once, which
 * picks singlePrice and notifies NumberChangeListener. One second after the last change,
 * TextChangeHandler clamps the value to stock, minimum and box multiples. calcuteMoney then
 * multiplies singlePrice by the quantity, and type 0 turns on the stock limits.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.animation.XRotateAnimation;
import com.talrania.app.bean.DetailSkuVO;
import com.talrania.app.fragment.SkuFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

public class DetailSkuItemView extends FrameLayout {
	private LinearLayout skulayout;
	private ConstraintLayout constraintLayout;
	private TextView giftNameTv;
	private TextView giftNumber;
	private TextView giftInfo;
	private TextView nameTv;
	private TextView storageTv;
	private View tagDingView;
	private ConstraintLayout showPriceLin;
	private RelativeLayout skuPriceRel;
	private ImageView skuPriceImg;
	private ImageView skuImg;
	private TextView priceTv2;
	private TextView PriceTv1;
	private TextView PriceTv2;
	private TextView PriceTv3;
	private TextView couponInfo;
	private LinearLayout arriveRemindBtn;
	private TextView arriveTv;
	private TextView arriveDingTv;

	private EditText inputNumEt;
	private TextView barCodeTv;
	private TextView priceTv;
	private TextView vipPriceTv;
	private ImageView vipLabelIv;
	private TextView boxBuy;

	/**
	 * True while buying by box: the plus and minus step is minNum and priceTv shows boxPrice;
	 * fillData sets it back to false.
	 */
	private boolean isBox;

	private ImageView upBtn;
	private ImageView downBtn;

	private View.OnClickListener btnListener;

	/**
	 * Request codes passed to processNubmerOnClick by the plus and minus buttons.
	 */
	private static final int TYPE_ADD = 1;
	private static final int TYPE_SUB = 2;

	/**
	 * When true, the minimum-buy rules are skipped in processNubmerOnClick, in the delayed check
	 * and in checkLegal(false).
	 */
	private boolean supportMix = false;
	private int minimumBuy = 0;
	private DetailSkuVO detailSkuVO;
	private String level;
	private int skuCount;
	/**
	 * Toggled by clicks on showPriceLin; it expands or collapses skuPriceRel and flips the arrow
	 * image.
	 */
	private boolean showPrice;
	/**
	 * Created lazily on the first text edit; message 3 is the debounced quantity check.
	 */
	private Handler mHandler;

	/**
	 * When true, checkLegal(true) leaves singlePrice alone and calls equalPriceListener instead.
	 */
	private boolean equalPrice;
	/**
	 * Unit price used by calcuteMoney; it is written by checkLegal(true), resetInput and
	 * forceUpdateSinglePrice.
	 */
	private double singlePrice;
	/**
	 * 这个是skuList界面的item点击监听
	 */
	private View.OnClickListener itemClickListener;
	private int type;//1自提，0寄送
	private SkuFragment.EqualPriceListener equalPriceListener;
	private NumberChangeListener numberChangeListener;
	/**
	 * Read only inside fillData when it wires arriveDingTv, so it must be set before fillData to
	 * take effect.
	 */
	private View.OnClickListener jumpListener;

	/**
	 * Fired after checkLegal(true) on each text change, before the one-second clamp, so the
	 * listener may see a value that is later adjusted.
	 */
	public interface NumberChangeListener {
		public void onNumberChange();
	}

	public DetailSkuItemView(Context context) {
		this(context, null);
	}

	public DetailSkuItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates detail_sku_item into this view, binds the child views and wires the listeners; none
	 * of these dereference detailSkuVO until a click or edit happens.
	 */
	public DetailSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View.inflate(context, R.layout.detail_sku_item, this);

		skulayout = (LinearLayout) findViewById(R.id.sku_lin);
		constraintLayout = (ConstraintLayout) findViewById(R.id.sku_gift_lin);
		giftNameTv = (TextView)findViewById(R.id.item_sku_name);
		giftNumber = (TextView)findViewById(R.id.gift_sku_number);
		giftInfo = (TextView)findViewById(R.id.item_sku_info);

		nameTv = (TextView) findViewById(R.id.sku_name);
		storageTv = (TextView) findViewById(R.id.sku_storage);
		tagDingView = findViewById(R.id.sku_tag_ding_another);
		showPriceLin = (ConstraintLayout) findViewById(R.id.show_price_lin);
		skuPriceRel = (RelativeLayout) findViewById(R.id.sku_price_rel);
		skuPriceImg = (ImageView) findViewById(R.id.sku_price_img);

		skuImg = (ImageView)findViewById(R.id.sku_img);

		priceTv2 = (TextView) findViewById(R.id.sku_price2);

		PriceTv1 = (TextView) findViewById(R.id.sku_price1);
		PriceTv2 = (TextView) findViewById(R.id.text2);
		PriceTv3 = (TextView) findViewById(R.id.sku_price3);
		couponInfo = (TextView) findViewById(R.id.coupon_info);

		arriveRemindBtn = (LinearLayout) findViewById(R.id.sku_arrive_remind);
		arriveTv = (TextView) findViewById(R.id.sku_arrive_remind_tv);
		arriveDingTv = (TextView) findViewById(R.id.sku_arrive_ding_tv);

		inputNumEt = (EditText) findViewById(R.id.sku_input_number);
		barCodeTv = (TextView) findViewById(R.id.barcode);
		priceTv = (TextView) findViewById(R.id.sku_price);
		vipPriceTv = (TextView) findViewById(R.id.vip_price);
		vipLabelIv = (ImageView) findViewById(R.id.vip_price_label);

		boxBuy = (TextView) findViewById(R.id.box_buy);
		// Flips box mode, then writes "0" into the field; that fires the TextWatcher, so
		// checkLegal already sees the new isBox value. The visible price switches between boxPrice
		// and price1.
		boxBuy.setOnClickListener(view -> {
			isBox = !isBox;
			inputNumEt.setText("0");
			XRotateAnimation animation = new XRotateAnimation();
			animation.setRepeatCount(0);
			priceTv.startAnimation(animation);
			priceTv.setText("¥" + Utils.formatMoney(isBox ? detailSkuVO.boxPrice : detailSkuVO.price1));
			Drawable drawable = getResources().getDrawable(isBox ? R.drawable.box_buy_select : R.drawable.box_buy_unselect);
			// setCompoundDrawables draws nothing unless the drawable has bounds, so a 12dp square
			// is set first.
			drawable.setBounds(0, 0, Utils.dp2px(12), Utils.dp2px(12));
			boxBuy.setCompoundDrawables(null, null, drawable, null);
		});

		priceTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());
		vipPriceTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());
		priceTv2.setTypeface(MzdkApplication.getInstance().getPriceTextType());
		PriceTv1.setTypeface(MzdkApplication.getInstance().getPriceTextType());
		PriceTv3.setTypeface(MzdkApplication.getInstance().getPriceTextType());

		inputNumEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				checkLegal(true);
				if (numberChangeListener != null) {
					numberChangeListener.onNumberChange();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Debounce: each edit cancels any pending message 3 and posts a new one 1000 ms
				// ahead. Typing "1" then "2" within a second gives a single check of 12.
				if (mHandler == null) {
					mHandler = new TextChangeHandler();
				}
				if (mHandler.hasMessages(3)) {
					mHandler.removeMessages(3);
				}
				mHandler.sendEmptyMessageDelayed(3, 1000);
			}
		});
		showPriceLin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toggle works only when at least one reference price is positive; otherwise
				// clicks are ignored, matching the arrow that fillData makes INVISIBLE.
				if ((detailSkuVO.cShopPrice > 0) || (detailSkuVO.flagshipPrice > 0
						| detailSkuVO.newOrActivePrice > 0)) {
					showPrice = !showPrice;
					skuPriceImg.setImageDrawable(showPrice ? getResources().getDrawable(R.drawable.sku_price_up) :
							getResources().getDrawable(R.drawable.sku_price_down));
					skuPriceRel.setVisibility(showPrice ? VISIBLE : GONE);
				}
			}
		});
		inputNumEt.setOnFocusChangeListener(new OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				// An empty field is turned back into "0" when it loses focus.
				if (!hasFocus) {
					if (inputNumEt.getText().toString().length() == 0) {
						inputNumEt.setText("0");
					}
				}

			}
		});
		upBtn = (ImageView) findViewById(R.id.number_input);
		downBtn = (ImageView) findViewById(R.id.number_minus);
		// One listener serves both buttons and dispatches on the clicked view's id.
		btnListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.number_input: {
						processNubmerOnClick(TYPE_ADD);
					}
					break;
					case R.id.number_minus: {
						processNubmerOnClick(TYPE_SUB);
					}
					break;
					case R.id.sku_arrive_remind_tv:
						arriveRemind();
						break;
				}

			}
		};
		upBtn.setOnClickListener(btnListener);
		downBtn.setOnClickListener(btnListener);
	}

	/**
	 * Posts skuId to the arrival-notice endpoint with tag 1. On success it stores the skuId
	 * through PreferenceUtils and greys out arriveTv; fillData reads that stored flag, so the
	 * disabled state survives rebinding. On error the response message is shown as a toast.
	 */
	private void arriveRemind() {
		RequestParams params = new RequestParams();
		params.put("skuId", detailSkuVO.id);
		HttpRequestManager.sendRequestTask("app/item/sku/arrival_notice/add", params, 1, new IRequestCallback() {
			@Override
			public void callback(ResponseData response, int tag) {
				if (response.isErrorCaught()) {
					Utils.showToast(response.getErrorMessage());
				} else {
					Utils.showSuccessToast("已设置，到货后短信提醒");
					PreferenceUtils.saveArriveAllStr(detailSkuVO.id);
					arriveTv.setEnabled(false);
					arriveTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c15));
					arriveTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_border5));
				}
			}
		});
	}

	/**
	 * Reads the current quantity (empty counts as 0), computes the next one and writes it back.
	 * The write fires the TextWatcher, so checkLegal and the delayed clamp follow.
	 */
	private void processNubmerOnClick(int type) {
		String numberStr = inputNumEt.getText().toString();
		int number = 0;
		if (numberStr.length() > 0) {
			number = Integer.parseInt(numberStr);
		}
		if (type == TYPE_ADD) {
			// The first matching rule wins. With type 0, stock below minimumBuy and no mix, it
			// jumps to the whole stock (storage 3, minimumBuy 5, number 0 gives 3). At exactly the
			// stock with type 0, it toasts and keeps the number. Below minimumBuy, outside box
			// mode, it jumps to minimumBuy. In box mode it adds minNum only if the result fits in
			// stock or type is not 0 (minNum 12, storage 30: 12 becomes 24, and 24 stays 24).
			// Otherwise it adds 1.
			if (detailSkuVO.storage < minimumBuy && getType() == 0 && !supportMix && number != detailSkuVO.storage) {
				number = detailSkuVO.storage;
			} else if (number == detailSkuVO.storage && getType() == 0) {
				Utils.showToast("亲，超出库存了哦，可选择订货");
			} else if (number < minimumBuy && !isBox && !supportMix) {
				number = minimumBuy;
			} else if (isBox) {
				number = number + detailSkuVO.minNum <= detailSkuVO.storage || getType() != 0 ?
						number + detailSkuVO.minNum : number;
			} else {
				number = number + 1;
			}
		} else if (type == TYPE_SUB) {
			// Without mix, a value at or below minimumBuy drops straight to 0 instead of stepping
			// under the minimum (minimumBuy 6: 6 becomes 0, 8 becomes 7). Box mode subtracts a
			// whole minNum.
			if (((detailSkuVO.storage < minimumBuy && getType() == 0) || number <= minimumBuy) && !supportMix) {
				number = 0;
			} else if (isBox) {
				number = number - detailSkuVO.minNum;
			} else {
				number = number - 1;
			}
		}

		// Floors at zero; in box mode 5 minus a minNum of 12 gives -7, which becomes 0.
		number = number < 0 ? 0 : number;
		inputNumEt.setText(number + "");
	}

	/**
	 * Binds one SKU and resets box mode, but it does not clear the quantity field. The closing
	 * checkLegal(true) therefore prices whatever quantity the field already holds, using the new
	 * minimumBuy and level.
	 */
	public void fillData(DetailSkuVO skuVO, int minimumBuy, String level) {
		detailSkuVO = skuVO;
		this.level = level;
		// A gift SKU shows the gift layout only for type 0 and hides both layouts otherwise; a
		// non-gift SKU shows the regular layout.
		if ("Y".equals(skuVO.isGift) && getType() == 0) {
			skulayout.setVisibility(GONE);
			constraintLayout.setVisibility(VISIBLE);
		}else if ("Y".equals(skuVO.isGift)) {
			skulayout.setVisibility(GONE);
			constraintLayout.setVisibility(GONE);
		}else {
			skulayout.setVisibility(VISIBLE);
			constraintLayout.setVisibility(GONE);
		}
		if (!StringUtils.isEmpty(skuVO.picUrl)) {
			ImageLoaderUtil.displayImage(skuVO.picUrl, skuImg, R.drawable.box_bg);
		}
		isBox = false;
		priceTv.setText("¥" + Utils.formatMoney(skuVO.price1));
		// The box button appears only when boxPrice is positive and either stock covers one box or
		// type is 1; for example, minNum 12, storage 10 and type 0 hide it.
		boxBuy.setVisibility(skuVO.boxPrice > 0 && (skuVO.storage >= skuVO.minNum || getType() == 1) ? VISIBLE : GONE);
		Drawable drawable = getResources().getDrawable(isBox ? R.drawable.box_buy_select : R.drawable.box_buy_unselect);
		drawable.setBounds(0, 0, Utils.dp2px(12), Utils.dp2px(12));
		boxBuy.setCompoundDrawables(null, null, drawable, null);
		// The out-of-stock controls set in the else branch apply only when explosivePrice is not
		// positive; the stock block further down sets these views again for type 0.
		tagDingView.setVisibility(View.INVISIBLE);
		if (skuVO.explosivePrice > 0) {
			tagDingView.setVisibility(View.VISIBLE);
		}else{
			if (skuVO.storage == 0) {
				arriveRemindBtn.setVisibility(View.VISIBLE);
				upBtn.setVisibility(View.GONE);
				downBtn.setVisibility(View.GONE);
				inputNumEt.setVisibility(GONE);
				arriveDingTv.setVisibility(GONE);
				arriveTv.setEnabled(true);
				arriveTv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						arriveRemind();
					}
				});
			}
		}
		giftNumber.setText("库存" + skuVO.storage);
		giftInfo.setText(skuVO.giftInfo);
		giftNameTv.setText(skuVO.specification);

		couponInfo.setVisibility(skuVO.couponDisCount > 0 && getType() == 0 ? VISIBLE : GONE);
		// With a positive couponFeeTotal the threshold-and-discount text is shown, otherwise the
		// no-threshold text; the line is visible only for type 0 with a positive discount.
		couponInfo.setText(skuVO.couponFeeTotal > 0 ?
				"满" + skuVO.couponFeeTotal + "减" + skuVO.couponDisCount : "无门槛" + skuVO.couponDisCount + "抵用券");
		// Reference prices that are not positive show a "- -" placeholder.
		PriceTv1.setText(skuVO.cShopPrice > 0 ? "¥" + Utils.formatMoney(skuVO.cShopPrice) : "- -");
		PriceTv2.setText(skuVO.newOrActivePrice > 0 ? "¥" + Utils.formatMoney(skuVO.newOrActivePrice) : "- -");
		PriceTv3.setText(skuVO.flagshipPrice > 0 ? "¥" + Utils.formatMoney(skuVO.flagshipPrice) : "- -");
		if ((skuVO.cShopPrice > 0) || (skuVO.flagshipPrice > 0 | skuVO.newOrActivePrice > 0)) {
			skuPriceImg.setVisibility(View.VISIBLE);
		}else{
			skuPriceImg.setVisibility(View.INVISIBLE);
		}
		// explosivePrice is drawn struck through in priceTv2, and that view is hidden when a VIP
		// price exists.
		if (skuVO.explosivePrice > 0) {
			priceTv2.setText("¥" + Utils.formatMoney(skuVO.explosivePrice));
			priceTv2.getPaint().setAntiAlias(true);
			priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}
		if (skuVO.vipPrice > 0) {
			priceTv2.setVisibility(View.GONE);
		}

		// Stored before the closing checkLegal call, which depends on it.
		this.minimumBuy = minimumBuy;
		nameTv.setText(skuVO.specification);
		storageTv.setText("箱规:" + skuVO.spec + " | 库存:" + skuVO.storage);
		// With type 0 and no stock, the quantity controls are replaced by the arrival reminder,
		// and when isReserve is "Y" the booking button is also shown, wired to jumpListener. In
		// every other case the quantity controls are restored.
		if (skuVO.storage == 0 && getType() == 0 && "Y".equals(skuVO.isReserve)) {
			arriveRemindBtn.setVisibility(View.VISIBLE);
			arriveDingTv.setOnClickListener(jumpListener);
			arriveDingTv.setVisibility(View.VISIBLE);
			arriveDingTv.setEnabled(true);
			arriveTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					arriveRemind();
				}
			});
			arriveTv.setEnabled(true);
			upBtn.setVisibility(View.GONE);
			downBtn.setVisibility(View.GONE);
			inputNumEt.setVisibility(GONE);
		}else if (skuVO.storage == 0 && getType() == 0) {
			arriveRemindBtn.setVisibility(View.VISIBLE);
			arriveTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					arriveRemind();
				}
			});
			arriveTv.setEnabled(true);
			upBtn.setVisibility(View.GONE);
			downBtn.setVisibility(View.GONE);
			inputNumEt.setVisibility(GONE);
		}else{
			arriveRemindBtn.setVisibility(View.GONE);
			upBtn.setVisibility(View.VISIBLE);
			downBtn.setVisibility(View.VISIBLE);
			inputNumEt.setVisibility(View.VISIBLE);
		}
		barCodeTv.setText("条码：" + skuVO.barCode);
		// An SKU already subscribed in preferences keeps its reminder button disabled.
		if (PreferenceUtils.isArriveSaved(skuVO.id)) {
			arriveTv.setEnabled(false);
			arriveTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c15));
			arriveTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_border5));
		}

		checkLegal(true);
	}

	/**
	 * Runs the delayed quantity check when message 3 arrives; the constructor has no Looper
	 * argument, so it uses the looper of the thread that handles the first edit.
	 */
	class TextChangeHandler extends Handler {
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (msg.what == 3) {
				//核心逻辑计算
				int inputNumber = 0;
				if (inputNumEt.getText().toString().length() > 0) {
					inputNumber = Integer.parseInt(inputNumEt.getText().toString());
				}
				// Only the first matching adjustment runs. With type 0 and stock below the
				// minimum, any nonzero amount other than the stock becomes the stock (storage 3,
				// minimumBuy 5, input 2 gives 3).
				if (inputNumber != 0 && detailSkuVO.storage < minimumBuy && !supportMix && getType() == 0 && inputNumber != detailSkuVO.storage) {
					Utils.showToast("起批量为" + detailSkuVO.storage + "件,已为您调整");
					inputNumber = detailSkuVO.storage;
					inputNumEt.setText(inputNumber + "");
				} else if (inputNumber != 0 && inputNumber < minimumBuy && (detailSkuVO.storage >= minimumBuy || getType() == 1) && !supportMix) {
					Utils.showToast("起批量为" + minimumBuy + "件,已为您调整");
					inputNumber = minimumBuy;
					inputNumEt.setText(inputNumber + "");
				} else if (inputNumber > detailSkuVO.storage && getType() == 0 && !isBox) {
					Utils.showToast("亲，超出库存了哦，可选择订货");
					inputNumber = detailSkuVO.storage;
					inputNumEt.setText(inputNumber + "");
					upBtn.setImageResource(R.drawable.cart_number_down_invalid);
				} else if (isBox && getType() == 0 && inputNumber % Math.max(detailSkuVO.minNum, 1) != 0) {
					inputNumber = Math.min(inputNumber, detailSkuVO.storage) / detailSkuVO.minNum * detailSkuVO.minNum;
					inputNumEt.setText(inputNumber + "");
				} else
					upBtn.setImageResource(R.drawable.cart_number_up);
				// In box mode, one more box that would exceed stock marks the plus icon invalid
				// (24+12=36 > 30).
				if (detailSkuVO.minNum + inputNumber > detailSkuVO.storage && isBox)
					upBtn.setImageResource(R.drawable.cart_number_down_invalid);
				if (inputNumber > 0) {
					downBtn.setImageResource(R.drawable.cart_number_down);
				} else {
					downBtn.setImageResource(R.drawable.cart_number_down_invalid);
				}

			}
		}
	}

	/**
	 * An empty field counts as 0.
	 */
	public int getInputNumber() {
		String inputNumberStr = inputNumEt.getText().toString();
		int inputNumber = 0;
		if (inputNumberStr.length() > 0) {
			inputNumber = Integer.parseInt(inputNumEt.getText().toString());
		}
		return inputNumber;
	}

	public boolean getIsBox() {
		return isBox;
	}

	public String getSkuId() {
		return detailSkuVO.id;
	}

	public void setNumberChangeListener(NumberChangeListener numberChangeListener) {
		this.numberChangeListener = numberChangeListener;
	}

	/**
	 * @param fromInput true 来自输入框，false 来自加减按钮或者prettycombar
	 * @return 是否合法
	 */
	public boolean checkLegal(boolean fromInput) {
		// Returns false and colours the text text_c0 when the quantity is invalid; otherwise it
		// returns true with text_c5. Only fromInput true recomputes the price.
		int inputNumber = 0;
		String numberStr = inputNumEt.getText().toString();
		if (numberStr.length() > 0) {
			inputNumber = Integer.parseInt(inputNumEt.getText().toString());
		}
		if (fromInput) {
			if (!equalPrice) {
				// num3 is tested before num2, so the highest reached threshold wins, and a
				// threshold of 0 disables its tier. With num2 10 and num3 50, input 60 picks
				// price3, 20 picks price2 and 5 picks price1. When num2 is positive, input at or
				// above num2 is caught first, so boxPrice is reached only if num2 is not positive.
				if (detailSkuVO.num3 > 0 && inputNumber >= detailSkuVO.num3) {
					singlePrice = detailSkuVO.price3;
				} else if (detailSkuVO.num2 > 0 && inputNumber >= detailSkuVO.num2) {
					singlePrice = detailSkuVO.price2;
				} else if (isBox && inputNumber >= detailSkuVO.num2) {
					singlePrice = detailSkuVO.boxPrice;
				} else {
					singlePrice = detailSkuVO.price1;
				}
				// A positive vipPrice overrides every tier; for the NORMAL VIP level the price
				// text is masked while singlePrice still uses vipPrice.
				if (detailSkuVO.vipPrice > 0) {
					singlePrice = detailSkuVO.vipPrice;
					vipPriceTv.setText("¥" + Utils.formatMoney(detailSkuVO.vipPrice));
					vipLabelIv.setVisibility(VISIBLE);
					vipPriceTv.setVisibility(VISIBLE);
					if ("NORMAL".equals(MzdkApplication.getInstance().getVipLevel())) {
						vipPriceTv.setText("¥ ??.??");
					}
				}else{
					vipPriceTv.setVisibility(GONE);
					vipLabelIv.setVisibility(GONE);
				}
			}else{
				if (equalPriceListener != null) {
					equalPriceListener.onSkuCountChange();
				}
			}
		} else {
			//点击按钮加减和prettycombar不会引起价格变化
			if (!supportMix) {
				// Rejects a quantity between 0 and minimumBuy only while stock exceeds that
				// quantity.
				if (inputNumber < minimumBuy && inputNumber > 0 && detailSkuVO.storage > inputNumber) {
					Utils.showToast("起批量不足");
					inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c0));
					return false;
				}
			}
		}
		// This stock check runs for both values of fromInput, but only for type 0.
		if (inputNumber > detailSkuVO.storage && getType() == 0) {
			inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c0));
			Utils.showToast("库存不足");
			return false;
		}
		inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c5));
		return true;
	}

	public void setItemClickListener(View.OnClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 由于多个sku的特殊价格，且这个界面仅仅显示单个sku的价格，所以采用计算的方式展示总计
	 */
	public double calcuteMoney() {
		// singlePrice times quantity; for example, 2.5 times 12 gives 30.0. The result reflects
		// whichever of checkLegal, resetInput or forceUpdateSinglePrice ran last.
		int inputNumber = 0;
		if (inputNumEt.getText().toString().length() > 0) {
			inputNumber = Integer.parseInt(inputNumEt.getText().toString());
		}
		double money = singlePrice * inputNumber;
		return money;
	}

	/**
	 * fillData reads type to choose layouts and stock rules, so set it before fillData.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setSupportMix(boolean supportMix) {
		this.supportMix = supportMix;
	}

	/**
	 * 重新设置该款sku的购买数量,重新设置为0
	 */
	public void resetInput() {
		// setText fires the TextWatcher synchronously, so checkLegal runs first; the assignments
		// below then override its price with price1, or with vipPrice only for the GOLD or DIAMOND
		// level.
		inputNumEt.setText("0");
		singlePrice = detailSkuVO.price1;
		if (detailSkuVO.vipPrice > 0) {
			if (("GOLD".equals(level) || "DIAMOND".equals(level))) {
				singlePrice = detailSkuVO.vipPrice;
			}
		}

	}

	/**
	 * Read by checkLegal(true) on each edit.
	 */
	public void setEqualPrice(boolean equalPrice) {
		this.equalPrice = equalPrice;
	}

	public void setEqualPriceListener(SkuFragment.EqualPriceListener equalPriceListener) {
		this.equalPriceListener = equalPriceListener;
	}

	/**
	 * 强制重新设置一次sku的价格，如果不重新设置一次的话，刷新监听不会更新价格（计算在check那里只会做输入框的单个sku计算，没计算购买单个sku的价格)
	 */
	public void forceUpdateSinglePrice(double price) {
		// The next checkLegal(true) with equalPrice false replaces this value with a tier price.
		singlePrice = price;
		priceTv.setText("¥" + Utils.formatMoney(price));
	}

	public void setJumpListener(OnClickListener listener) {
		jumpListener = listener;
	}


}
