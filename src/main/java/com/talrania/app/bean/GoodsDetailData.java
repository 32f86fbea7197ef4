/*
 * Builds the detail-page data for one goods item from a response JSON object in a single
 * constructor pass, then exposes the results through getters. The item, the two SKU lists, the
 * supplier and the huanB items are built from BaseJSONObject pieces, while brand, materials,
 * packages, samples, activities and network data are handed to fastjson as the text of each field.
 * Only the sample fields, data list, brand and item status can be replaced after construction; the
 * three lists created up front have no setters and are filled only in the constructor.
 */
package com.talrania.app.bean;

import com.alibaba.fastjson.JSON;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情信息
 */
public class GoodsDetailData {

    private DetailItemVO itemVO;
    private SuppliersData suppliers;
    /**
     * These three start as empty lists, so an empty response array leaves an empty list rather
     * than null; entries are appended in response order.
     */
    private List<DetailSkuVO> skuAVOList=new ArrayList<>();
    private List<DetailSkuVO> skuBVOList=new ArrayList<>();
    private List<HuanBItem> huanBItemList = new ArrayList<>();

    private List<GoodsDetialModel.WholeNetworkDataVO> dataList;
    private GoodsDetialModel.BrandVOBean brandVO;
    private List<GoodsDetialModel.ItemMaterialVOListBean> itemMaterialVOList;
    private List<PackageInfoModel.ActivityPackageInfoBean> activityPackageInfoList;
    private SampleVO sampleInfoVO;
    private List<SampleVO> activitySampleInfoList;
    private List<ActivityInfoModel> buyGiftSkuList;
    private List<ActivityInfoModel> activityInfoList;
    private String memberLevelUpUrl;// 会员升级链接
    private String itemStatus;
    /**
     * Holds the text form of the same itemVO object that the parsed itemVO was built from; being
     * public, any caller can read or overwrite it.
     */
    public String itemVOStr;
    public GoodsDetailData(BaseJSONObject json) {


        BaseJSONObject itemObject = json.optBaseJSONObject("itemVO");
        itemVO = new DetailItemVO(itemObject);
        itemVOStr = itemObject.toString();

        BaseJSONArray skuAArray = json.optBaseJSONArray("skuAVOList");
        // Each element becomes one DetailSkuVO added in array order; len is read once before the
        // loop starts.
        for (int i=0,len=skuAArray.length();i<len;i++){
            DetailSkuVO skuVO = new DetailSkuVO(skuAArray.getJSONObject(i));
            skuAVOList.add(skuVO);
        }

        BaseJSONArray skuBArray = json.optBaseJSONArray("skuBVOList");
        for (int i=0,len=skuBArray.length();i<len;i++){
            DetailSkuVO skuVO = new DetailSkuVO(skuBArray.getJSONObject(i));
            skuBVOList.add(skuVO);
        }

        BaseJSONObject suppliersObject = json.optBaseJSONObject("suppliers");
        // When the response has no suppliers object, suppliers stays null, so callers of
        // getSuppliers() must check for null.
        if(suppliersObject!=null){
            suppliers = new SuppliersData(suppliersObject);
        }

        BaseJSONArray huanBArray = json.optBaseJSONArray("huanBItemList");
        // The guard skips both a missing and an empty array, leaving huanBItemList as the empty
        // list it was created with.
        if(huanBArray!=null&&huanBArray.length()>0){
            for (int i=0,len=huanBArray.length();i<len;i++){
                BaseJSONObject baseJSONObject = huanBArray.getJSONObject(i);
                HuanBItem huanBItem = new HuanBItem(baseJSONObject);
                huanBItemList.add(huanBItem);
            }

        }

        json.optBaseJSONObject("memberLevelUpUrl");

        // fastjson parses the text of each field into the bean types, so these fields hold
        // whatever the library returns for that text and, unlike the three pre-built lists, may be
        // null.
        brandVO = JSON.parseObject(json.optString("brandVO"),GoodsDetialModel.BrandVOBean.class);
        dataList = JSON.parseArray(json.optString("dataList"),GoodsDetialModel.WholeNetworkDataVO.class);
        itemMaterialVOList = JSON.parseArray(json.optString("itemMaterialVOList"),GoodsDetialModel.ItemMaterialVOListBean.class);
        /**
         * 套餐信息
         */
        activityPackageInfoList = JSON.parseArray(json.optString("activityPackageInfoList"), PackageInfoModel.ActivityPackageInfoBean.class);
        sampleInfoVO = JSON.parseObject(json.optString("sampleInfoVO"),SampleVO.class);
        activitySampleInfoList = JSON.parseArray(json.optString("activitySampleInfoList"),SampleVO.class);
        buyGiftSkuList = JSON.parseArray(json.optString("buyGiftSkuList"), ActivityInfoModel.class);
        activityInfoList = JSON.parseArray(json.optString("activityInfoList"), ActivityInfoModel.class);
        // The upgrade URL is taken here as a plain string value.
        memberLevelUpUrl = json.optString("memberLevelUpUrl");
        itemStatus = json.optString("itemStatus");
    }

    public List<SampleVO> getActivitySampleInfoList() {
        return activitySampleInfoList;
    }

    public void setActivitySampleInfoList(List<SampleVO> activitySampleInfoList) {
        this.activitySampleInfoList = activitySampleInfoList;
    }

    public SampleVO getSampleInfoVO() {
        return sampleInfoVO;
    }

    public void setSampleInfoVO(SampleVO sampleInfoVO) {
        this.sampleInfoVO = sampleInfoVO;
    }

    public DetailItemVO getItemVO() {
        return itemVO;
    }

    public List<HuanBItem> getHuanBItemList() {
        return huanBItemList;
    }

    public List<GoodsDetialModel.WholeNetworkDataVO> getDataList() {
        return dataList;
    }

    public void setDataList(List<GoodsDetialModel.WholeNetworkDataVO> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returns the live list, so items a caller adds or removes change this object's data.
     */
    public List<DetailSkuVO> getSkuAVOList() {
        return skuAVOList;
    }

    public List<DetailSkuVO> getSkuBVOList() {
        return skuBVOList;
    }

    public SuppliersData getSuppliers() {
        return suppliers;
    }

    public String getMemberLevelUpUrl() {
        return memberLevelUpUrl;
    }

    public GoodsDetialModel.BrandVOBean getBrandVO() {
        return brandVO;
    }

    public void setBrandVO(GoodsDetialModel.BrandVOBean brandVO) {
        this.brandVO = brandVO;
    }

    public List<GoodsDetialModel.ItemMaterialVOListBean> getItemMaterialVOList() {
        return itemMaterialVOList;
    }

    public List<PackageInfoModel.ActivityPackageInfoBean> getActivityPackageInfoList() {
        return activityPackageInfoList;
    }
    public List<ActivityInfoModel> getActivityInfoList() {
        return activityInfoList;
    }

    /**
     * 获取买赠
     * @return
     */
    public List<ActivityInfoModel> getBuyGiftSkuList() {
        return buyGiftSkuList;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatus() {
        return itemStatus;
    }
}
