/*
 * Binds GoodItemVO goods into BaseQuickAdapter rows: image, title, sales count, a price chosen by
 * the current user's VIP level, stock marks and a rank icon. setType sets the mode: with
 * HOME_TOP_TYPE the first ten rows get a numbered icon from topIcon by layout position, otherwise
 * the sales text and rank icon are hidden. A tap does not navigate itself; it posts a GOODSDETAIL
 * MessageEvent carrying the item's numId on the default EventBus, leaving navigation to whichever
 * subscriber receives it.
 */
package com.talrania.app.adapter;

import android.content.res.Resources;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.User;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTopGoodsItemAdapter extends BaseQuickAdapter<GoodItemVO, BaseViewHolder> {

    /**
     * Public and not final; callers pass this value to setType, and convert compares type against
     * it to turn on ranking mode.
     */
    public static String HOME_TOP_TYPE = "TOP_TYPE";
    private String type;
    /**
     * Fetched from the application object when the adapter is built, so MzdkApplicationLike must
     * already hold its instance at construction time.
     */
    private Resources resources = MzdkApplicationLike.getInstance().getApplication().getResources();

    /**
     * Indexed by layout position, e.g. position 0 gets top1 and position 9 gets top10; rows from
     * position 10 on get no icon set.
     */
    private int[] topIcon = new int[]{
            R.drawable.top1,
            R.drawable.top2,
            R.drawable.top3,
            R.drawable.top4,
            R.drawable.top5,
            R.drawable.top6,
            R.drawable.top7,
            R.drawable.top8,
            R.drawable.top9,
            R.drawable.top10,
    };

    public HomeTopGoodsItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeTopGoodsItemAdapter(int layoutResId, @Nullable List<GoodItemVO> data) {
        super(layoutResId, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodItemVO goodItemVO) {
        ImageView topImg = baseViewHolder.getView(R.id.top_img);
        ImageView goodsImg = baseViewHolder.getView(R.id.good_image);
        TextView goodsName = baseViewHolder.getView(R.id.goods_name);
        TextView goodsPrice = baseViewHolder.getView(R.id.goods_price);
        ImageView vipPriceLabel = baseViewHolder.getView(R.id.vip_price_label);
        TextView goodsSale = baseViewHolder.getView(R.id.goods_sale);
        TextView reserveFlag = baseViewHolder.getView(R.id.reserve_flag);
        ImageView sellOut = baseViewHolder.getView(R.id.sell_out);

        ImageLoaderUtil.displayImage(goodItemVO.mainPicUrl, goodsImg, R.drawable.img_good_default);
        goodsName.setText(goodItemVO.title);
        // The sales text shows the count only when it is positive.
        if (goodItemVO.manualSalesCount > 0) {
            goodsSale.setText("已售" + goodItemVO.manualSalesCount);
        } else {
            goodsSale.setText("");
        }

        User user = MzdkApplicationLike.getInstance().getUser();
        // With no logged-in user the role is an empty string, which is not NORMAL, so the VIP
        // branch can still apply.
        String userRole = user != null ? user.getVipLevel() : "";
        // The VIP price shows only when it is positive, not above the minimum price, and the role
        // is not NORMAL; e.g. minVipPrice 8 and minPrice 10 show ¥8 in text_c4 with the label,
        // while minVipPrice 12 falls back to ¥10 in text_c0.
        if (goodItemVO.minVipPrice > 0 && goodItemVO.minVipPrice <= goodItemVO.getMinPrice()
                && !userRole.equals("NORMAL")) {
            vipPriceLabel.setVisibility(View.VISIBLE);
            goodsPrice.setTextColor(resources.getColor(R.color.text_c4));
            goodsPrice.setText("¥" + Utils.formatMoney(goodItemVO.minVipPrice));
        } else {
            vipPriceLabel.setVisibility(View.GONE);
            goodsPrice.setTextColor(resources.getColor(R.color.text_c0));
            goodsPrice.setText("¥" + Utils.formatMoney(goodItemVO.minPrice));
        }

        int storageStatus = goodItemVO.storageStatus;
        // storageStatus 0 shows the sell-out mark, 1 shows the reserve flag, and any other value
        // hides both.
        if (storageStatus == 0) {
            sellOut.setVisibility(View.VISIBLE);
            reserveFlag.setVisibility(View.GONE);
        } else if (storageStatus == 1) {
            reserveFlag.setVisibility(View.VISIBLE);
            sellOut.setVisibility(View.GONE);
        } else {
            sellOut.setVisibility(View.GONE);
            reserveFlag.setVisibility(View.GONE);
        }

        if (HOME_TOP_TYPE.equals(type)) {
            // The bound check keeps rows past the tenth from indexing outside topIcon.
            if (baseViewHolder.getLayoutPosition() < topIcon.length) {
                topImg.setImageDrawable(resources.getDrawable(topIcon[baseViewHolder.getLayoutPosition()]));
            }
        } else {
            goodsSale.setVisibility(View.GONE);
            topImg.setVisibility(View.GONE);
        }

        // Read into an effectively final local so the anonymous listener can capture this row's
        // id; each bind installs a fresh listener that replaces the one from the holder's previous
        // item.
        String numId = goodItemVO.numId;
        baseViewHolder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent event = new MessageEvent("GOODSDETAIL");
                event.setId(numId);
                EventBus.getDefault().post(event);
            }
        });
    }
}
