/*
 * One row of a multi-type list: getItemType reports the stored itemType, which a
 * BaseRecyclerViewAdapterHelper multi-item adapter uses to pick the row's layout. The remaining
 * fields are independent slots, each set as needed and left null otherwise. The class never checks
 * which slot matches which itemType.
 */
package com.talrania.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One section of a detail page: its kind (itemType), title and the data the section shows.
 */
public class ViewBean implements MultiItemEntity {

    /**
     * 0 until setItemType is called, so every row must be given its type before it reaches the
     * adapter, or all unset rows share type 0.
     */
    private int itemType;
    private String title;
    /**
     * url holds one link and urls a list; they are separate fields and are not kept in step.
     */
    private String url;
    private List<String> urls;
    /**
     * Types from GoodsDetialModel are stored by reference, and the lists are returned as given,
     * not copied.
     */
    private GoodsDetialModel.BrandVOBean brandVOBean;
    private List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> itemMaterialVOList;
    private List<GoodItemVO> goodItemVOS;
    private List<GoodsDetialModel.WholeNetworkDataVO> wholeNetworkDataVO;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public GoodsDetialModel.BrandVOBean getBrandVOBean() {
        return brandVOBean;
    }

    public void setBrandVOBean(GoodsDetialModel.BrandVOBean brandVOBean) {
        this.brandVOBean = brandVOBean;
    }

    public List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> getItemMaterialVOList() {
        return itemMaterialVOList;
    }

    public void setItemMaterialVOList(List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> itemMaterialVOList) {
        this.itemMaterialVOList = itemMaterialVOList;
    }

    public List<GoodItemVO> getGoodItemVOS() {
        return goodItemVOS;
    }

    public void setGoodItemVOS(List<GoodItemVO> goodItemVOS) {
        this.goodItemVOS = goodItemVOS;
    }

    public List<GoodsDetialModel.WholeNetworkDataVO> getWholeNetworkDataVO() {
        return wholeNetworkDataVO;
    }

    public void setWholeNetworkDataVO(List<GoodsDetialModel.WholeNetworkDataVO> wholeNetworkDataVO) {
        this.wholeNetworkDataVO = wholeNetworkDataVO;
    }
}
