/*
 * Renders a brand message bubble: inflateContentView looks up the views of item_message_brand, and
 * bindContentView fills them from the message's BrandAttachment each time a message is bound.
 * Logo, name, price and country map straight onto views, and each main category becomes one text
 * tag in the flexbox. Clicks add nothing beyond the base holder's handling.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.msg.util.FlexBoxFillUtil;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.business.session.extension.BrandAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 品牌消息
 */
public class MsgViewHolderBrand extends MsgViewHolderBase {

    private BrandAttachment attachment;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_country;
    private FlexboxLayout flexBox_tags;

    public MsgViewHolderBrand(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // These views are used by bindContentView, so they must be found before any bind runs.
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_price = view.findViewById(R.id.tv_price);
        tv_country = view.findViewById(R.id.tv_country);
        flexBox_tags = view.findViewById(R.id.flexBox_tags);
    }

    @Override
    public void bindContentView() {
        attachment = (BrandAttachment) message.getAttachment();
        GlideUtil.setImage(attachment.getLogoUrl(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_name.setText(attachment.getBrandName());
        tv_price.setText(attachment.getBrandPrice());
        tv_country.setText(attachment.getBrandCountry());
        // The holder is reused across messages, so tags from the previously bound message are
        // cleared first; without this a rebind would append a second set of tags after the old
        // ones.
        flexBox_tags.removeAllViews();
        // A null or empty category list leaves the flexbox with no tags; a list of two categories
        // yields exactly two tag views, each with the grey text colour and rounded background.
        if (attachment.getMainCategoryList() != null && attachment.getMainCategoryList().size() > 0) {
            for (String txt : attachment.getMainCategoryList()) {
                flexBox_tags.addView(FlexBoxFillUtil.createTextView(txt, R.color.color_666, R.drawable.bg_gary666_radius_20dp_nocontent, view.getContext()));
            }
        }
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_brand;
    }
}
