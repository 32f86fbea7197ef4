/*
 * Renders a product-detail page as a list of mixed sections, where each ViewBean's item type picks
 * both the layout registered in the constructor and the branch in convert. Brand sections fill
 * fixed text fields and web sections load a URL. The evaluation and training sections build a
 * nested RecyclerView with a new adapter on every bind. Types whose branch binds nothing, such as
 * VIEW_BRAND_PPT and VIEW_GOOD_LIST, get their layout but no data.
 */
package com.talrania.app.adapter;

import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.GoodsDetialModel;
import com.talrania.app.bean.ViewBean;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.StaggeredDividerItemDecoration;

import java.util.List;

public class ViewItemAdapter extends BaseMultiItemQuickAdapter<ViewBean,BaseViewHolder> {

    /**
     * Item type codes; each must match the type reported by a ViewBean and, to be shown, a layout
     * added in the constructor.
     */
    public static final int VIEW_BRAND = 0;
    public static final int VIEW_BRAND_PPT = 1;
    public static final int VIEW_EVALUATE = 2;
    public static final int VIEW_WEBVIEW = 3;
    public static final int VIEW_TRAININGMODULE = 4;
    public static final int VIEW_GOOD_LIST = 5;
    public static final int VIEW_ONLINE_DATA = 6;

    /**
     * Three types share item_recycler_view, which holds a title and a nested RecyclerView; convert
     * tells them apart by item type.
     */
    public ViewItemAdapter(List<ViewBean> data) {
        super(data);
        addItemType(VIEW_BRAND, R.layout.item_brand_recommend);
        addItemType(VIEW_BRAND_PPT,R.layout.item_brand_ppt);
        addItemType(VIEW_EVALUATE,R.layout.item_recycler_view);
        addItemType(VIEW_WEBVIEW,R.layout.item_web_view);
        addItemType(VIEW_TRAININGMODULE,R.layout.item_recycler_view);
        addItemType(VIEW_GOOD_LIST,R.layout.item_recycler_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewBean item) {
        switch (helper.getItemViewType()){
            case VIEW_BRAND:
                // Every field is read from brandVOBean, its brand and its brandDetail with no null
                // checks, so the bean must carry both parts. The item count is concatenated with
                // an empty string so that a text is passed.
                GoodsDetialModel.BrandVOBean brandVOBean = item.getBrandVOBean();
                helper.setText(R.id.text1, brandVOBean.getBrand().getName())
            .setText(R.id.text2,brandVOBean.getBrandDetail().getLocalization())
            .setText(R.id.text3,brandVOBean.getBrandDetail().getTargetCustomer())
            .setText(R.id.text4,brandVOBean.getBrandDetail().getEnterStation())
            .setText(R.id.text5,brandVOBean.getBrandDetail().getSlogan())
            .setText(R.id.text6,brandVOBean.getBrand().getCountry())
            .setText(R.id.text7,brandVOBean.getBrandDetail().getHistory())
            .setText(R.id.text8,brandVOBean.getBrandDetail().getCoverCountry())
            .setText(R.id.text9,brandVOBean.getBrandDetail().getTmallShop())
            .setText(R.id.text10,""+brandVOBean.getItemCount())
            .setText(R.id.text11,brandVOBean.getBrandDetail().getDelegateItemDesc())
            .setText(R.id.desc,brandVOBean.getBrandDetail().getStory());
                break;
            case VIEW_BRAND_PPT:
                break;
            case VIEW_EVALUATE:
                List<String> strings = item.getUrls();
                helper.setText(R.id.title,"路人评价");
                RecyclerView evaluateRecyclerView = helper.getView(R.id.recyclerView);
                // A two-column staggered grid. The layout manager and adapter are created again on
                // each bind; the decoration is added only once per view.
                ScrollStaggeredGridLayoutManager mStaggeredGridLayoutManager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // Without this check every rebind would stack another spacing decoration on the
                // same RecyclerView.
                if (evaluateRecyclerView.getItemDecorationCount() == 0) {
                    evaluateRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(MzdkApplication.getInstance(), 5));
                }
                evaluateRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
                ImageRecyclerAdapter imageRecyclerAdapter = new ImageRecyclerAdapter(R.layout.item_image_view,strings);
                evaluateRecyclerView.setAdapter(imageRecyclerAdapter);
                break;
            case VIEW_WEBVIEW:
                helper.setText(R.id.title,item.getTitle());
                WebView webPpt = helper.getView(R.id.webview);
                // Called on every bind, so a row that is bound again loads the page again.
                webPpt.loadUrl(item.getUrl());
                break;
            case VIEW_TRAININGMODULE:
                List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> strings1 = item.getItemMaterialVOList();
                helper.setText(R.id.title,"资讯");
                    RecyclerView recyclerView  = helper.getView(R.id.recyclerView);
                        // Made non-focusable so the nested list does not take focus from the outer
                        // list when bound. It then gets a vertical linear layout and a new
                        // InformationAdapter over the item's material list.
                        recyclerView.setFocusable(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(MzdkApplication.getInstance()));
                        InformationAdapter informationAdapter = new InformationAdapter(R.layout.item_video,strings1);
                        recyclerView.setAdapter(informationAdapter);
                break;
            // VIEW_GOOD_LIST and any other type without a case end here and bind nothing.
            default:
                break;
        }
    }
}
