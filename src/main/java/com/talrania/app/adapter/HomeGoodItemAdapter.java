/*
 * Binds home-page goods cards whose badge and sales rows depend on type: HOME_NEW_TYPE,
 * HOME_TOP_TYPE, or the default branch, which also covers HOME_HOT_TYPE and null. It fills in the
 * image, title, prices, stock status and badge, as GoodListAdapter does, with a few differences
 * per type. A tap posts a GOODSDETAIL event with numId. When floorId is non-empty, it then also
 * posts a PLATFORMSTATISTICS event tagged as an operational position for the hot type, or as a
 * floor for every other type. Set type before binding, because setType does not rebind rows
 * already shown.
 */
package com.talrania.app.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeGoodItemAdapter extends BaseQuickAdapter<GoodItemVO, BaseViewHolder> {

    public static String HOME_HOT_TYPE = "HOME_HOT_TYPE"; // 热销
    public static String HOME_NEW_TYPE = "HOME_NEW_TYPE";
    public static String HOME_TOP_TYPE = "HOME_TOP_TYPE";

    private Resources resources = MzdkApplication.getInstance().getResources();

    /**
     * Holds ten rank icons, indexed by layout position 0 to 9 in the HOME_TOP_TYPE branch.
     */
    private int[] topIcon = new int[]{R.drawable.top1, R.drawable.top2, R.drawable.top3, R.drawable.top4, R.drawable.top5,
            R.drawable.top6, R.drawable.top7, R.drawable.top8, R.drawable.top9, R.drawable.top10};

    public HomeGoodItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeGoodItemAdapter(int layoutResId, List<GoodItemVO> data) {
        super(layoutResId, data);
    }

    /**
     * Null until setType is called, which sends binding through the default badge branch.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodItemVO item) {
        ImageView cover = helper.getView(R.id.iv_icon);
        TextView price2 = helper.getView(R.id.good_price2);
        TextView title = helper.getView(R.id.good_name);
        TextView price = helper.getView(R.id.good_price);
        TextView reserveFlag =helper.getView(R.id.reserve_flag);
        ImageView sellOut = helper.getView(R.id.sell_out);
        ImageView manjianFlagView = helper.getView(R.id.manjian_flag);
        TextView retailTv = helper.getView(R.id.retail_tv);
        ConstraintLayout vipPriceLin = helper.getView(R.id.vip_goods_price_lin);
        TextView vipPriceText = helper.getView(R.id.vip_good_price);
        TextView goodsSaleText = helper.getView(R.id.goods_sale);

        ImageLoaderUtil.displayImage(item.mainPicUrl,cover,R.drawable.img_default_icon);
        // The pass view is visible while isPass() is false.
        helper.setVisible(R.id.passView, !MzdkApplication.getInstance().isPass());

        if(MzdkApplication.getInstance().isWeiShang()) {
            title.setText(item.title);
        } else {
            title.setText(item.title);
        }

        // The sold count is written only for types other than HOME_NEW_TYPE, which also hides that
        // view further down.
        if(!HOME_NEW_TYPE.equals(type))
            goodsSaleText.setText("已售" + item.totalSalesCount);

        if(item.minRetailPrice > 0) {
            retailTv.setVisibility(View.VISIBLE);
            retailTv.setText("建议零售价¥" + Utils.formatMoney(item.minRetailPrice));
        } else {
            retailTv.setVisibility(View.GONE);
        }

        // A positive VIP price wins. Otherwise the struck-through price2 needs both a positive
        // explosive price and isExplosiveItem "Y", which is stricter than GoodListAdapter.
        if(item.minVipPrice > 0){
            // 有VIP价格
            if(price2 != null)
                price2.setVisibility(View.GONE);

            vipPriceLin.setVisibility(View.VISIBLE);

            // Users at the NORMAL VIP level get a masked amount in the VIP row.
            if("NORMAL".equals(MzdkApplication.getInstance().getVipLevel()))
                vipPriceText.setText("¥ ??.??");
            else
                vipPriceText.setText("¥ " + Utils.formatMoney(item.minVipPrice));

        } else {
            if(item.minExplosivePrice > 0 && "Y".equals(item.isExplosiveItem)){
                // 有爆款
                if(price2 != null) {
                    price2.setVisibility(View.VISIBLE);
                    price2.setText("¥ " + Utils.formatMoney(item.minExplosivePrice));
                    price2.getPaint().setAntiAlias(true);
                    //中划线
                    price2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Uses the shared price typeface from the application, the same one applied to
                    // the main and VIP prices below.
                    price2.setTypeface(MzdkApplication.getInstance().getPriceTextType());
                }

                vipPriceLin.setVisibility(View.GONE);
            } else {
                if(price2 != null)
                    price2.setVisibility(View.GONE);

                vipPriceLin.setVisibility(View.GONE);
            }
        }

        // The main price is always shown, whichever price branch ran.
        price.setText("¥ " + Utils.formatMoney(item.minPrice));
        price.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        vipPriceText.setTypeface(MzdkApplication.getInstance().getPriceTextType());

        int storageStatus = item.storageStatus;

        // Same mapping as the list adapter: 0 shows sold-out, 1 shows reserve, and any other value
        // hides both.
        if(storageStatus == 0){
            sellOut.setVisibility(View.VISIBLE);
            reserveFlag.setVisibility(View.GONE);
        } else if(storageStatus == 1){
            reserveFlag.setVisibility(View.VISIBLE);
            sellOut.setVisibility(View.GONE);
        } else {
            sellOut.setVisibility(View.GONE);
            reserveFlag.setVisibility(View.GONE);
        }

        //新品上架类型
        if(HOME_NEW_TYPE.equals(type)) {
            if("Y".equals(item.newPro)) {
                //新品满减标签
                manjianFlagView.setVisibility(View.VISIBLE);
                // The new-product badge gets right padding taken from the dp_10 dimension.
                manjianFlagView.setPadding(0, 0, (int)resources.getDimension(R.dimen.dp_10), 0);
                manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.new_goods_item_icon));
            } else {
                manjianFlagView.setVisibility(View.GONE);
            }

            goodsSaleText.setVisibility(View.GONE);
        } else if(HOME_TOP_TYPE.equals(type)) {
            // Ranking cards hide the retail row even if it was made visible above.
            retailTv.setVisibility(View.GONE);
            // 排行版类型
            if(helper.getLayoutPosition() < topIcon.length) {
                manjianFlagView.setVisibility(View.VISIBLE);
                manjianFlagView.setImageDrawable(resources.getDrawable(topIcon[helper.getLayoutPosition()]));
                if(helper.getLayoutPosition() > 2) {
                    manjianFlagView.setPadding((int)resources.getDimension(R.dimen.dp_8), (int)resources.getDimension(R.dimen.dp_8),
                            (int)resources.getDimension(R.dimen.dp_8), (int)resources.getDimension(R.dimen.dp_8));
                } else {
                    manjianFlagView.setPadding(0, 0, 0, 0);
                }
            } else {
                manjianFlagView.setVisibility(View.GONE);
            }
        } else {
            // 判断商品是否为爆款
            if("Y".equals(item.isExplosiveItem)) {
                // 爆款
                manjianFlagView.setVisibility(View.VISIBLE);
                // In the default branch, only one badge shows, first match in this order:
                // explosive, clearance, brand present, new product.
                manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.hot_tabel_icon));
            }  else {
                if("Y".equals(item.clearance)) {
                    // 清仓款
                    manjianFlagView.setVisibility(View.VISIBLE);
                    manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.deal_goods_item_icon));
                } else if("Y".equals(item.isBrandPresent)) {
                    // 品牌之星
                    manjianFlagView.setVisibility(View.VISIBLE);
                    manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.star_label_icon));
                }  else if("Y".equals(item.newPro)) {
                    // 新品满减标签
                    manjianFlagView.setVisibility(View.VISIBLE);
                    manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.new_goods_item_icon));
                } else {
                    manjianFlagView.setVisibility(View.GONE);
                }
            }
        }

        String numId = item.numId;
        // floorId is captured here so the click listener can report it.
        String floorId = item.getFloorId(); // 楼层或广告位id
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 商品详情
                MessageEvent messageEvent = new MessageEvent("GOODSDETAIL");
                messageEvent.setId(numId);
                EventBus.getDefault().post(messageEvent);

                // The detail event above is posted on every tap. The statistics event is posted
                // only when floorId is non-empty.
                if(!StringUtils.isEmpty(floorId)) {
                    // 点击商品 上报楼层或广告位
                    if(HOME_HOT_TYPE.equals(type)) {
                        // 运营位
                        EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "OPERATIONAL_POSITION", floorId));
                    } else {
                        // 楼层
                        EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "FLOOR", floorId));
                    }
                }
            }
        });
    }
}
