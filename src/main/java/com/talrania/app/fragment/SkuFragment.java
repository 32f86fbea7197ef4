/*
 * Shows one goods item's SKUs as editable quantity rows inside a CartDialogFragment, totals them
 * and hands the chosen quantities to the parent's confirm listener. initView parses the item JSON
 * and the two SKU list arguments, then generateSkuView builds one DetailSkuItemView per visible
 * SKU into skuLayout. Every later count, price, validation and reset step reads those child rows
 * back rather than a separate model. A quantity change calls updateTotalTv, which pushes the
 * discounted total to the TotalMoneyCallBack and to skuTotalTv. skuTotalTv must be set before
 * onCreateView because initView ends with updateTotalTv, and parentFragment must be set before
 * addToCart or a row's jump click.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.bean.DetailItemVO;
import com.talrania.app.bean.DetailSkuVO;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.req.ItemReq;
import com.talrania.app.bean.req.Sku;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CartDialogFragment;
import com.talrania.app.widget.DetailSkuItemView;
import com.talrania.app.widget.TotalMoneyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SkuFragment extends BaseFragment {
    /**
     * Argument key for list A, a string in the joined form produced by buildInParam and split by
     * generateSkuVOList.
     */
    public static final String SKU_IN_PARAM = "skuInParam";
    public static final String SKU_B_IN_PARAM = "skuBInParam";
    /**
     * Argument key for the item's JSON, which initView parses into itemVO and reads mix,
     * equalPrice, mininum and id from.
     */
    public static final String SKU_ITEM_VO_INFO = "skuItemVoInfo";

    public static final int TYPE_COMMON_ORDER = 0;              // 采购单
    public static final int TYPE_RESERVER_ORDER = 1;            // 预售单

    /**
     * Separator between SKU JSON strings; String.split takes it as a regex, but '#' has no special
     * meaning there, so it matches literally.
     */
    private static final String SKU_STRING_SPLIT = "#######";

    /**
     * Result code that dealFailCode treats as not logged in, opening LoginActivity.
     */
    public static final String NOT_LOGIN_CODE = "3045";

    /**
     * Set on every row only when equalPrice is on, so a quantity change in one row can reprice all
     * rows together.
     */
    public interface EqualPriceListener {
        void onSkuCountChange();
    }

    private View emptyView;         // 无数据空白View
    private LinearLayout skuLayout; // 所有商品展示View
    private RelativeLayout closeLayout;
    private ImageView skuCartClose;
    private TextView skuCartTv;

    private TextView skuTotalTv;    // 展示价格的TextView

    private View.OnClickListener skuItemClickListener;  // 商品的点击事件监听

    private boolean equalPrice; //全场单价
    private boolean supportMix; //是否起批量

    private List<DetailSkuVO> mSkuAVOList;  // 商品规格A的List
    private List<DetailSkuVO> mSkuBVOList;  // 商品规格B的List

    private TotalMoneyCallBack totalMoneyCallBack;

    public void setTotalMoneyCallBack(TotalMoneyCallBack totalMoneyCallBack) {
        this.totalMoneyCallBack = totalMoneyCallBack;
    }

    /**
     * Minimum total quantity; checkLegal enforces it only when supportMix is true and isWeiShang()
     * is false.
     */
    private int buyMiniumNum;   // 最低限购
    private String level;       // 会员级别

    private String itemId;      // 商品ID
    private DetailItemVO itemVO;

    /**
     * TYPE_COMMON_ORDER or TYPE_RESERVER_ORDER; it decides which SKUs get rows, the title, the
     * statistics event name and the reserve flag passed on add-to-cart.
     */
    private int type = 0;       //  界面类型

    private CartDialogFragment parentFragment;

    /**
     * A recreated fragment comes back through the no-argument constructor, so onCreate restores
     * type from the saved state instead.
     */
    public SkuFragment(int type) {
        this.type = type;
    }

    private static final String STATE_TYPE = "skuFragmentType";

    public SkuFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the type stored by onSaveInstanceState, keeping the current value if the key is
        // absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(STATE_TYPE, type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TYPE, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sku, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        skuLayout = (LinearLayout) view.findViewById(R.id.sku_layout);
        emptyView = view.findViewById(R.id.empty_view);
        skuCartTv = (TextView) view.findViewById(R.id.sku_cart_tv);
        closeLayout = (RelativeLayout) view.findViewById(R.id.close_layout);
        skuCartClose = (ImageView) view.findViewById(R.id.sku_cart_close);

        // The member level is read once here and passed to each row's fillData.
        level = MzdkApplication.getInstance().getVipLevel();
        skuCartClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLayout.setVisibility(View.GONE);
            }
        });

        String itemVoInfo = "";
        // The reads after this block need SKU_ITEM_VO_INFO to hold parsable item JSON; a parse
        // error is only printed.
        try {
            itemVoInfo = getArguments().getString(SKU_ITEM_VO_INFO);
            itemVO = new DetailItemVO(new BaseJSONObject(itemVoInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        supportMix = itemVO.mix;
        equalPrice = itemVO.equalPrice;
        buyMiniumNum = itemVO.mininum;
        itemId = itemVO.id;
        skuItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MzdkApplication.getInstance().isWeiShang())
                    return;
                int count = skuLayout.getChildCount();
                for (int i = 0; i < count; i++) {
                    DetailSkuItemView skuItemView = (DetailSkuItemView) skuLayout.getChildAt(i);
                }
            }
        };
        // Both arguments are SKU lists joined with SKU_STRING_SPLIT. Only list A is turned into
        // rows here; list B is kept in mSkuBVOList for showA(false).
        String skuAParam = getArguments().getString(SKU_IN_PARAM);
        String skuBParam = getArguments().getString(SKU_B_IN_PARAM);

        // 生成商品A数据集合
        mSkuAVOList = generateSkuVOList(skuAParam);


        // 生成商品B数据集合
        mSkuBVOList = generateSkuVOList(skuBParam);



        // 显示商品A的View
        generateSkuView(mSkuAVOList);

        // 更新采购单TextView
        updateTotalTv();

    }

    /**
     * Validates the rows, passes the request to the parent's confirm listener with a flag that is
     * true only on the reserve page, then clears every row's input once the listener returns.
     */
    public void addToCart() {
        if (!checkLegal())
            return;
        parentFragment.getmOnConfirmClickListener().invoke(buildAddCartParam(), type == TYPE_RESERVER_ORDER);
        resetInputSkus();
    }

    /**
     * Each row checks itself first, with false passed through to DetailSkuItemView.checkLegal.
     * Then the summed quantity must be above zero and, when supportMix is set and isWeiShang() is
     * false, at least buyMiniumNum. Example: buyMiniumNum 10 with rows of 3 and 4 sums to 7 and
     * shows the 起批量不足 toast.
     */
    private boolean checkLegal() {
        int childCount = skuLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = skuLayout.getChildAt(i);
            if (!(view instanceof DetailSkuItemView))
                continue;
            if (!((DetailSkuItemView) view).checkLegal(false))
                return false;
        }
        int skuCount = countSkuMumbers();
        if (skuCount == 0) {
            Utils.showToast("未选择商品");
            return false;
        }
        if (!MzdkApplication.getInstance().isWeiShang()) {
            if (supportMix && skuCount < buyMiniumNum) {
                Utils.showToast("起批量不足");
                return false;
            }
        }

        return true;
    }

    /**
     * Only rows with a positive quantity become Sku entries of the returned ItemReq. Their ids,
     * each followed by ';', build the statistics payload, and the last character is cut off, so
     * ids a and b give "a;b".
     */
    private ItemReq buildAddCartParam() {

        int skuCount = countSkuMumbers();
        StringBuffer sku = new StringBuffer("{\"itemId\": \"").append(itemId)
                                           .append("\", \"minimum\": ").append(buyMiniumNum)
                                           .append(", \"buyNum\": ").append(skuCount)
                                           .append(", \"sku\": [");
        StringBuffer sb = new StringBuffer();
        int count = skuLayout.getChildCount();
        List<Sku> skus = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = skuLayout.getChildAt(i);
            if (!(view instanceof DetailSkuItemView))
                continue;
            DetailSkuItemView itemView = (DetailSkuItemView) view;
            int inputCount = itemView.getInputNumber();
            if (inputCount > 0) {
                skus.add(new Sku(inputCount, itemView.getIsBox(), itemView.getSkuId()));
                sku.append("{\"num\": ").append(itemView.getInputNumber()).append(", \"isBox\": ")
                   .append(itemView.getIsBox()).append(", \"skuId\": \"").append(itemView.getSkuId())
                   .append("\"},");
                sb.append(itemView.getSkuId()).append(";");
            }
        }

        // 平台 购物车统计
        if (type == TYPE_COMMON_ORDER) {
            // The event name is CART on the common page and RESERVE_CART on the reserve page.
            EventBus.getDefault()
                    .post(new MessageEvent("PLATFORMSTATISTICS", "CART", sb.toString()
                                                                           .substring(0, sb.toString()
                                                                                           .length() - 1)));
        } else
            EventBus.getDefault()
                    .post(new MessageEvent("PLATFORMSTATISTICS", "RESERVE_CART", sb.toString()
                                                                                   .substring(0, sb.toString()
                                                                                                   .length() - 1)));

        return new ItemReq(itemId, skus);
    }

    /**
     * 生成商品的View
     *
     * @param skuList
     */
    private void generateSkuView(final List<DetailSkuVO> skuList) {
        // Old rows are dropped first, so switching lists through showA never mixes rows of both
        // lists.
        skuLayout.removeAllViews();
        int skuListSize = skuList.size();
        View.OnClickListener skuJumpListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentFragment.setCurrentItem(1);
            }
        };

        // With equalPrice, a single listener shared by all rows prices every row at the tier
        // reached by the combined quantity. It takes the tiers from the list's first SKU, whether
        // or not that SKU got a row. Without equalPrice the rows receive null.
        final EqualPriceListener listener = equalPrice ? new EqualPriceListener() {
            @Override
            public void onSkuCountChange() {
                int skuCount = countSkuMumbers();
                double price = getSinglePrice(skuList.get(0), skuCount);
                int childCount = skuLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    DetailSkuItemView view = (DetailSkuItemView) skuLayout.getChildAt(i);
                    view.forceUpdateSinglePrice(price);
                }
            }
        } : null;
        boolean hasVisibleSku = false;
        boolean isReserve = false;
        for (int i = 0; i < skuListSize; i++) {
            DetailSkuVO skuVO = skuList.get(i);
            // The common page shows every SKU; the reserve page shows only SKUs whose isReserve is
            // "Y".
            final boolean visible = type == TYPE_COMMON_ORDER || "Y".equals(skuVO.isReserve);
            if (visible) {
                hasVisibleSku = true;
                DetailSkuItemView skuItemView = new DetailSkuItemView(getActivity());
                skuItemView.setJumpListener(skuJumpListener);
                skuItemView.setType(type);
                skuItemView.fillData(skuVO, buyMiniumNum, level);
                skuItemView.setEqualPrice(equalPrice);
                skuItemView.setSupportMix(supportMix);
                // Any quantity change in a row recomputes the footer total and the callback value.
                skuItemView.setNumberChangeListener(new DetailSkuItemView.NumberChangeListener() {
                    @Override
                    public void onNumberChange() {
                        updateTotalTv();
                    }
                });
                skuItemView.setEqualPriceListener(listener);
                skuItemView.setItemClickListener(skuItemClickListener);
                skuLayout.addView(skuItemView);
            }
            // isReserve is checked for every SKU, shown or not, and decides whether a
            // WxGoodsDetailActivity host shows or hides its indicator.
            if ("Y".equals(skuVO.isReserve)) {
                isReserve = true;
            }
        }

        // The empty view shows when no SKU got a row, which isEmpty later reports.
        if (!hasVisibleSku) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        if (!isReserve) {
            if (getActivity() instanceof WxGoodsDetailActivity) {
                ((WxGoodsDetailActivity) getActivity()).hideIndicator();
            }
        } else {
            if (getActivity() instanceof WxGoodsDetailActivity) {
                ((WxGoodsDetailActivity) getActivity()).showIndicator();
            }
        }
    }

    // 计算单价
    private double getSinglePrice(DetailSkuVO skuVO, int skuCount) {
        // Tiers are tried from the highest down. The first tier with a positive threshold that
        // skuCount reaches wins, else price1 is returned. Example: num1 1, num2 10 and num3 50
        // with a count of 12 give price2, and a count of 0 falls through to price1.
        if (skuVO.num3 > 0) {
            if (skuCount >= skuVO.num3) {
                return skuVO.price3;
            }
        }
        if (skuVO.num2 > 0) {
            if (skuCount >= skuVO.num2) {
                return skuVO.price2;
            }
        }
        if (skuVO.num1 > 0) {
            if (skuCount >= skuVO.num1) {
                return skuVO.price1;
            }
        }
        return skuVO.price1;
    }

    // 更新采购单价格、数量的TextView
    public void updateTotalTv() {

        // Count and total are both read from the current rows, so this also gives zero after
        // resetInputSkus.
        int skuCount = countSkuMumbers();
        double totalPrice = calcuteTotalMoney();
        if (totalMoneyCallBack != null) {
            totalMoneyCallBack.onMoneyChange(totalPrice);
        }

        // Builds text such as 共3件，总额：¥ followed by the formatted amount, with the count and amount
        // in red; it is set through post on skuTotalTv's message queue.
        final String htmlStr = "共<font color='#ef2635'>"+ skuCount + "</font>件，总额：<font color='#ef2635'>\u00a5" + Utils.formatMoney(totalPrice) + "</font>";
        skuTotalTv.post(new Runnable() {
            @Override
            public void run() {
                skuTotalTv.setText(Html.fromHtml(htmlStr));
            }
        });

    }

    /**
     * Sums each row's calcuteMoney, then subtracts the full-reduction discount earned by that sum.
     */
    private double calcuteTotalMoney() {
        double totalPrice = 0;
        int count = skuLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = skuLayout.getChildAt(i);
            totalPrice += ((DetailSkuItemView) view).calcuteMoney();
        }
        double reduce = calcuteReduceMoney(totalPrice);
        return totalPrice - reduce;
    }

    /**
     * Only FULL_REDUCE items get a discount. Tiers are checked from full3 down, and a tier counts
     * only if its threshold is positive. Example: full1 100 with reduce1 10 and full2 300 with
     * reduce2 40, on a total of 320, gives 40, so calcuteTotalMoney returns 280.
     */
    private double calcuteReduceMoney(double totalPrice) {
        if ("FULL_REDUCE".equals(itemVO.activityType)) { // 满减
            if (totalPrice >= itemVO.full3 && itemVO.full3 > 0) {
                return itemVO.reduce3;
            }
            if (totalPrice >= itemVO.full2 && itemVO.full2 > 0) {
                return itemVO.reduce2;
            }
            if (totalPrice >= itemVO.full1 && itemVO.full1 > 0) {
                return itemVO.reduce1;
            }
        }
        return 0;
    }

    // 计算所有的SKU总数量
    private int countSkuMumbers() {
        // Children that are not DetailSkuItemView are skipped, and an empty layout gives 0.
        int count = skuLayout.getChildCount();
        int skuMumbers = 0;
        for (int i = 0; i < count; i++) {
            View view = skuLayout.getChildAt(i);
            if (!(view instanceof DetailSkuItemView))
                continue;
            skuMumbers += ((DetailSkuItemView) view).getInputNumber();
        }
        return skuMumbers;
    }

    /**
     * 根据商品List拼接字符串
     *
     * @param skuVOs
     * @return
     */
    public static String buildInParam(List<DetailSkuVO> skuVOs) {
        // Joins each SKU's dataStr with SKU_STRING_SPLIT and no trailing separator, the format
        // generateSkuVOList splits; an empty list gives an empty string.
        int count = skuVOs.size();
        StringBuffer sku = new StringBuffer();
        for (int i = 0; i < count; i++) {
            sku.append(skuVOs.get(i).dataStr);
            if (i != count - 1) {
                sku.append(SKU_STRING_SPLIT);
            }
        }
        return sku.toString();
    }

    /**
     * 根据商品信息字符串解析成商品集合
     *
     * @param inputParam
     * @return
     */
    public static List<DetailSkuVO> generateSkuVOList(String inputParam) {
        // Each piece is parsed as its own JSON object. A piece that fails to parse is skipped
        // after printing the error, so the result can hold fewer SKUs than there are pieces.
        List<DetailSkuVO> skuVOList = new ArrayList<>();
        String[] skuArray = inputParam.split(SKU_STRING_SPLIT); // 按分隔符拆分
        for (String skuStr : skuArray) {
            DetailSkuVO skuVO = null;
            try {
                BaseJSONObject json = new BaseJSONObject(skuStr);
                skuVO = new DetailSkuVO(json);
                skuVOList.add(skuVO);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return skuVOList;
    }

    /**
     * Span for the cart link, drawn in orange without underline; a tap opens MainActivity with
     * from=cart and the page type as orderPage.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.rgb(246, 159, 35));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("from", "cart");
            intent.putExtra("orderPage", type);
            startActivity(intent);
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        // Results arriving after the host activity is gone or finishing are ignored.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // A failure, or a response without JSON, shows the server message and may redirect to
        // login. Success shows the cart link banner and clears the rows.
        if (data.isErrorCaught() || data.getJsonResult() == null) {
            Utils.showToast(data.getErrorMessage());
            dealFailCode(data.getResultCode() + "");
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder("商品已加入采购车，点击前往>>");
            // Characters 9 up to 15 of the message are 点击前往>>. They get the colour and the click
            // span, and LinkMovementMethod lets that span receive taps.
            sb.setSpan(new ForegroundColorSpan(Color.rgb(246, 159, 35)), 9, 15,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            skuCartTv.setMovementMethod(LinkMovementMethod.getInstance());
            sb.setSpan(new TextClick(), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            skuCartTv.setText(sb);

            closeLayout.setVisibility(View.VISIBLE);
            // Inputs are cleared before updateTotalTv so the footer drops to zero.
            resetInputSkus();
            updateTotalTv();
        }
    }

    public void setParentFragment(CartDialogFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    // 重置已输入的SKU数量
    private void resetInputSkus() {
        int count = skuLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ((DetailSkuItemView) skuLayout.getChildAt(i)).resetInput();
        }
    }

    private void dealFailCode(String code) {
        if (NOT_LOGIN_CODE.equals(code)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public String getTitle() {
        // 现货 for the common page, 订货 for the reserve page.
        return type == TYPE_COMMON_ORDER ? "现货" : "订货";
    }

    /** Shows the rows of list A, or of list B (SkuActivity's warehouse switch). */
    public void showA(boolean showA) {
        generateSkuView(showA ? mSkuAVOList : mSkuBVOList);
        updateTotalTv();
    }

    public void setSkuTotalTv(TextView skuTotalTv) {
        this.skuTotalTv = skuTotalTv;
    }

    /**
     * Reflects the last generateSkuView call: true when no SKU got a row.
     */
    public boolean isEmpty() {
        return emptyView.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    protected void initTitle() {

    }

}
