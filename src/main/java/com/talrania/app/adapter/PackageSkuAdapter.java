/*
 * Renders the SKUs of a cart package, each with a tag, a title and a count.
 */
package com.talrania.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.CartModel;

import java.util.List;

public class PackageSkuAdapter extends BaseQuickAdapter<CartModel.SupplierListBean.SkuListBean, BaseViewHolder> {

    public PackageSkuAdapter(int layoutId, List<CartModel.SupplierListBean.SkuListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartModel.SupplierListBean.SkuListBean bean) {
        // The tag shows on row 0 or on rows flagged as first, orange on row 0 and red elsewhere.
        // Its text is "赠品" for gifts, otherwise "买送" for buy-gifts, otherwise "套餐". Gift rows show
        // only the specification, and other rows show title plus specification; for example, title
        // "A" and spec "B" give "AB".
        baseViewHolder.setVisible(R.id.tag, bean.isIsfrist() || baseViewHolder.getLayoutPosition() == 0)
                .setBackgroundRes(R.id.tag,baseViewHolder.getLayoutPosition() == 0?R.drawable.orange_conner_r2:R.drawable.red_conner_r2)
                .setText(R.id.tag, "Y".equals(bean.getIsGift()) ? "赠品" : "Y".equals(bean.getIsBuyGift()) ? "买送" : "套餐")
                .setText(R.id.title, "Y".equals(bean.getIsGift()) ? bean.getSpecification() : bean.getTitle()+bean.getSpecification())
                .setVisible(R.id.count,true)
                .setText(R.id.count, "x" + bean.getSkuCount());
    }
}
