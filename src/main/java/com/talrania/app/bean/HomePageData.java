/*
 * Builds the home-page view model from one server JSON object in a single constructor pass, then
 * exposes the results through getters and setters. Several sections go through private deal
 * helpers, which loop over a BaseJSONArray, wrap each element in an item object and append it to a
 * list field that starts empty. The floor and goods sections near the end are mapped by fastjson's
 * JSON.parseArray straight onto bean classes, and the results replace those fields' initial lists.
 * Building an instance also writes the transaction fee rate into the shared
 * TransactionFeesRate.INSTANCE, so each construction overwrites the value other code reads from
 * there.
 */
package com.talrania.app.bean;

import com.alibaba.fastjson.JSON;
import com.talrania.app.consts.TransactionFeesRate;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class HomePageData {
    /**
     * Raw text of the appAdvertisementVO JSON object, kept next to the parsed appAdvertisementVO;
     * both stay null when the response has no such object.
     */
    public String advertisementStr;
    private List<BannerVOItem> bannerVOList = new ArrayList<>();
    private List<AppFloorVOItem> appFloorVOList = new ArrayList<>();
    /**
     * Built from the same appFloorVOList array as appFloorVOList, but leaves out any floor whose
     * name equals the literal "精选".
     */
    private List<AppFloorVOItem> wechatFloorVOList = new ArrayList<>();
    private List<MenuVOItem> menuVOList = new ArrayList<>();
    private List<LatestRecordItem> recordList = new ArrayList<>();
    /**
     * Filled from the response's noticeVOList array, not from a key named after this field.
     */
    private List<WechatLatestRecordItem> wechatRecordList = new ArrayList<>();
    private List<ActiveBannerVOList> activeBannerVOList = new ArrayList<>();
    private int appFloorTotalRecord;
    private AppAdvertisementVO appAdvertisementVO;
    /**
     * Starts at 0, and the constructor also passes 0 as the fallback when the response has no
     * noticeCount.
     */
    public int noticeCount = 0;
    private List<GoodItemVO> offlineHotList = new ArrayList<>();
    private List<SubBrandItem> hotBrandList = new ArrayList<>();

    /**
     * The constructor replaces this with whatever fastjson's parseArray returns, so after
     * construction it need not be the initial empty list.
     */
    private List<HomeDataModel.BannerMaterialListBean> bannerMaterialList = new ArrayList<>();
    private List<GoodItemVO> newProList = new ArrayList<>();

    public List<HomeDataModel.BannerMaterialListBean> getBannerMaterialList() {
        return bannerMaterialList;
    }

    public void setBannerMaterialList(List<HomeDataModel.BannerMaterialListBean> bannerMaterialList) {
        this.bannerMaterialList = bannerMaterialList;
    }

    private List<OperationalPositionVO> operationalPositionList = new ArrayList<>();
    private List<GoodItemVO> offLineList = new ArrayList<>();
    private List<GoodItemVO> onLineList = new ArrayList<>();
    private List<GoodItemVO> recommendationList = new ArrayList<>();

    public List<GoodItemVO> getNewProList() {
        return newProList;
    }

    public void setNewProList(List<GoodItemVO> newProList) {
        this.newProList = newProList;
    }

    public HomePageData(BaseJSONObject jsonObject) {
        appFloorTotalRecord = jsonObject.optInt("appFloorTotalRecord");
        // Side effect on shared state: the fee rate goes into the TransactionFeesRate singleton
        // rather than into a field of this object.
        TransactionFeesRate.INSTANCE.setTransactionFeesRate(jsonObject.optDouble("transactionFeesRate"));
        dealBannerVOList(jsonObject.optBaseJSONArray("bannerVOList"));
        dealAppFloorList(jsonObject.optBaseJSONArray("appFloorVOList"));
        // Reads the appFloorVOList array a second time to build the filtered list; the two calls
        // fill separate lists, so their order does not matter.
        dealWechatFloorList(jsonObject.optBaseJSONArray("appFloorVOList"));
        dealMenuList(jsonObject.optBaseJSONArray("menuVOList"));
        dealRecordList(jsonObject.optBaseJSONArray("recordList"));
        dealWechatRecordList(jsonObject.optBaseJSONArray("noticeVOList"));
        dealActiveBannerList(jsonObject.optBaseJSONArray("activeBannerVOList"));
        BaseJSONObject adObject = jsonObject.optBaseJSONObject("appAdvertisementVO");
        // When the advertisement object is absent, appAdvertisementVO and advertisementStr both
        // stay null, so callers have to null-check them.
        if (adObject != null) {
            appAdvertisementVO = new AppAdvertisementVO(adObject);
            advertisementStr = adObject.toString();
        }
        noticeCount = jsonObject.optInt("noticeCount", 0);
        BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("offlineHotList");
        // The hot and brand arrays pass a null and empty check before parsing; a missing or empty
        // array leaves the matching list empty.
        if (jsonArray != null && jsonArray.length() > 0) {
            dealHotList(jsonArray);
        }
        BaseJSONArray arrayBrand = jsonObject.optBaseJSONArray("hotBrandList");
        if (arrayBrand != null && arrayBrand.length() > 0) {
            dealBrandList(arrayBrand);
        }
        // Floor data parsed directly from JSON
        bannerMaterialList = JSON.parseArray(jsonObject.optString("bannerMaterialList"),
                HomeDataModel.BannerMaterialListBean.class);
        // Each section is read as raw text with optString and handed to fastjson, which maps JSON
        // fields onto the bean class by name; the returned list replaces the field's initial one.
        operationalPositionList = JSON.parseArray(jsonObject.optString("operationalPositionList"),
                OperationalPositionVO.class);
        offLineList = JSON.parseArray(jsonObject.optString("offLineList"), GoodItemVO.class);
        onLineList = JSON.parseArray(jsonObject.optString("onLineList"), GoodItemVO.class);
        recommendationList = JSON.parseArray(jsonObject.optString("recommendationList"), GoodItemVO.class);
        newProList = JSON.parseArray(jsonObject.optString("newProList"), GoodItemVO.class);
    }

    /**
     * Walks the array by index and appends in server order; no deal helper clears its list first,
     * so each one runs once per instance, from the constructor.
     */
    private void dealActiveBannerList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            ActiveBannerVOList tempItem = new ActiveBannerVOList(jsonArray.getJSONObject(i));
            activeBannerVOList.add(tempItem);
        }
    }

    private void dealRecordList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();

        for (int i = 0; i < len; i++) {
            LatestRecordItem tempItem = new LatestRecordItem(jsonArray.getJSONObject(i));
            recordList.add(tempItem);
        }
    }

    private void dealWechatRecordList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();

        for (int i = 0; i < len; i++) {
            WechatLatestRecordItem tempItem = new WechatLatestRecordItem(jsonArray.getJSONObject(i));
            wechatRecordList.add(tempItem);
        }
    }

    private void dealMenuList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            MenuVOItem tempItem = new MenuVOItem(jsonArray.getJSONObject(i));
            menuVOList.add(tempItem);
        }
    }

    private void dealAppFloorList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();

        for (int i = 0; i < len; i++) {
            AppFloorVOItem tempItem = new AppFloorVOItem(jsonArray.getJSONObject(i));
            appFloorVOList.add(tempItem);
        }
    }

    private void dealWechatFloorList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();

        for (int i = 0; i < len; i++) {
            AppFloorVOItem tempItem = new AppFloorVOItem(jsonArray.getJSONObject(i));
            // Every floor is parsed before the name test. The literal sits on the left of equals,
            // so a floor with a null name gives false there and is kept.
            if (!"精选".equals(tempItem.getName())) {
                wechatFloorVOList.add(tempItem);
            }
        }
    }

    private void dealBannerVOList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            BannerVOItem tempItem = new BannerVOItem(jsonArray.getJSONObject(i));
            bannerVOList.add(tempItem);
        }
    }

    private void dealHotList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            GoodItemVO tempHot = new GoodItemVO(jsonArray.getJSONObject(i));
            offlineHotList.add(tempHot);
        }
    }

    private void dealBrandList(BaseJSONArray jsonArray) {
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            // Each brand is built with an empty string as the second constructor argument.
            SubBrandItem tempBrand = new SubBrandItem(jsonArray.getJSONObject(i), "");
            hotBrandList.add(tempBrand);
        }
    }

    /**
     * Getters return the stored list itself, so changes a caller makes to it show up in this
     * object; setters swap in the caller's list.
     */
    public List<BannerVOItem> getBannerVOList() {
        return bannerVOList;
    }

    public void setBannerVOList(List<BannerVOItem> bannerVOList) {
        this.bannerVOList = bannerVOList;
    }

    public List<AppFloorVOItem> getAppFloorVOList() {
        return appFloorVOList;
    }

    public List<AppFloorVOItem> getWechatFloorVOList() {
        return wechatFloorVOList;
    }

    public void setAppFloorVOList(List<AppFloorVOItem> appFloorVOList) {
        this.appFloorVOList = appFloorVOList;
    }

    public List<MenuVOItem> getMenuVOList() {
        return menuVOList;
    }

    public void setMenuVOList(List<MenuVOItem> menuVOList) {
        this.menuVOList = menuVOList;
    }

    public int getAppFloorTotalRecord() {
        return appFloorTotalRecord;
    }

    public void setAppFloorTotalRecord(int appFloorTotalRecord) {
        this.appFloorTotalRecord = appFloorTotalRecord;
    }

    public AppAdvertisementVO getAppAdvertisementVO() {
        return appAdvertisementVO;
    }

    public List<ActiveBannerVOList> getActiveBannerVOList() {
        return activeBannerVOList;
    }

    public List<LatestRecordItem> getRecordList() {
        return recordList;
    }

    public List<WechatLatestRecordItem> getWechatRecordList() {
        return wechatRecordList;
    }

    public List<GoodItemVO> getOfflineHotList() {
        return offlineHotList;
    }

    public List<SubBrandItem> getHotBrandList() {
        return hotBrandList;
    }

    public List<GoodItemVO> getOffLineList() {
        return offLineList;
    }

    public void setOffLineList(List<GoodItemVO> offLineList) {
        this.offLineList = offLineList;
    }

    public List<GoodItemVO> getOnLineList() {
        return onLineList;
    }

    public void setOnLineList(List<GoodItemVO> onLineList) {
        this.onLineList = onLineList;
    }

    public List<GoodItemVO> getRecommendationList() {
        return recommendationList;
    }

    public void setRecommendationList(List<GoodItemVO> recommendationList) {
        this.recommendationList = recommendationList;
    }

    public List<OperationalPositionVO> getOperationalPositionList() {
        return operationalPositionList;
    }

    public void setOperationalPositionList(List<OperationalPositionVO> operationalPositionList) {
        this.operationalPositionList = operationalPositionList;
    }
}
