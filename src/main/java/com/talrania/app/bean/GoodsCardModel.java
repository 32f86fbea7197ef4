/*
 * Holds the data for one goods card: brand, three levels of category, titles, pictures, sales
 * figures, price ranges, supplier details and a set of status flags. Each field has a getter and
 * setter that store or return the value exactly as given, with no validation, conversion or
 * derived values. Nothing ties one field to another, so combined values such as the brand or
 * supplier composite strings must be filled in by whoever builds the card. Unset fields keep Java
 * defaults: null for the strings and the list, 0 for numbers and false for booleans.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * 商品卡片model
 */
public class GoodsCardModel {
    /**
     * A plain String identifier kept apart from originalId and numId; the class never copies one
     * into another.
     */
    private String id;
    private String originalId;//商品原状Id
    private String brandId;//品牌Id
    private String brandNumId;//品牌数字ID
    private String brandChName;//品牌中文名
    private String brandEnName;//品牌英文名
    /**
     * Stored as one string and not built from brandNumId, brandChName and brandEnName here, so
     * changing those three leaves this value as it was until it is set again.
     */
    private String brandNumIdAndChNameAndEnName;//品牌数字ID_品牌中文名_品牌英文名
    private String brandAlias;//品牌别名
    private String logoUrl;//品牌logo地址
    private String areaEnum;//产地地区Enum
    private String country;//产地国家
    private String oneCategoryId;//一分类Id
    private String oneCategoryNumId;//一分类数字ID
    private String oneCategoryName;//一分类名字
    private String twoCategoryId;//二分类Id
    private String twoCategoryNumId;//二分类数字ID
    private String twoCategoryName;//二分类名字
    private String threeCategoryId;//三分类Id
    private String threeCategoryNumId;//三分类数字ID
    private String threeCategoryName;//三分类名字
    /**
     * Like the brand composite, this is not rebuilt from threeCategoryNumId and threeCategoryName;
     * the two sources and this value can drift apart if only some are set.
     */
    private String threeCategoryNumIdAndName;//三分类数字ID_三分类名字
    private String title;//商品主标题
    /**
     * Not derived from title, so setting a new title does not refresh this trimmed copy.
     */
    private String title4Trim;//商品主标题(去除品牌名称的主标题)
    private String picUrl;
    private String statusEnum;//商品前后台状态
    private String description;//商品描述
    private String numId;//宝贝数字ID。
    private String skuCode;//商品自身sku。
    /**
     * The counters salesCount, manualSalesCount and totalSalesCount are independent ints;
     * totalSalesCount is not computed from the other two.
     */
    private int salesCount;//商品近期销量
    /**
     * An int while the prices are doubles, so a fractional amount must be rounded or scaled before
     * setSalesMoney, because Java will not narrow a double to int implicitly.
     */
    private int salesMoney;//商品销额
    /**
     * Flags such as this one, isEqualPrice, isBrandPresent, isExplosiveItem, isVipItem, clearance,
     * newPro and offlineHotStatus are Strings, so any text or null is accepted and only the code
     * that reads them decides which values count as set.
     */
    private String isMix;//是否是复合sku商品
    private int mininum;//最小起订量
    private int manualSalesCount;//商品手动维护的销量
    private int totalSalesCount;//商品总销量
    private int favCount;//商品收藏数
    /**
     * The times are kept as text with no parsing, so their format is whatever the producer sent,
     * and comparing two of them compares strings, not instants.
     */
    private String createTime;//创建时间
    private String updateTime;//修改时间
    private String esUpdateTime;//同步到es时的更新时间
    private String barCode;//商品条形码
    private boolean skuStorage;
    private String offlineHotStatus;//商品是否线下首推款
    private int offlineHotSequence;//商品线下首推款推荐次序
    /**
     * Each min and max price pair is stored as given; no check keeps min at or below max, and a
     * card whose prices were never set reads 0.0 for both, the same as a real zero price.
     */
    private double minPrice;//vip与非vip会员单品中最低价格
    private double maxPrice;//vip与非vip会员单品中最高价格
    private double minVipPrice;//vip会员单品中最低vip价格
    private double maxVipPrice;//vip会员单品中最高vip价格
    private double minExplosivePrice;//爆品会员单品的最低爆品价
    private double maxExplosivePrice;//爆品会员单品的最高爆品价
    private String isEqualPrice;//是否等价品
    private String supplierId;//该商品的供应商Id
    private String supplierNumId;//该商品的供应商数字ID
    private String supplierShowName;//该商品的供应商的展示名字
    /**
     * Not built from supplierNumId and supplierShowName here; it changes only through its own
     * setter.
     */
    private String supplierNumIdAndShowName;//供应商数字ID_供应商展示名字
    private String deliveryType;//配送方式
    private String supplierType;//供应商类型
    /**
     * Filled from outside; the class never sums SKU stock itself, so it holds whatever total the
     * caller computed.
     */
    private int storage;//当前商品的所有sku库存总和
    private String isBrandPresent;//是否是品牌馈赠的
    private String isExplosiveItem;//是否爆品
    private String isVipItem;//是否vip
    private double maxRetailPrice;//最大指导价
    private double minRetailPrice;//最小指导价
    private double maxGain;//最多可赚钱
    private double maxProfitRate;//最大利润率
    private String brightSpot;//亮点
    /**
     * Kept apart from brightSpot; neither is split from or joined into the other here.
     */
    private List<String> brightSpotList;//亮点列表
    /**
     * storageStatus and newStorageStatus are separate ints, and setting one leaves the other
     * unchanged.
     */
    private int storageStatus;//库存状态
    private String mainPicUrl;//商品主图
    private String clearance;//是否清仓商品
    private String newPro;//是否新品
    private int newStorageStatus;
    /**
     * The accessors drop the is prefix, isContainGift() and setContainGift(), so under JavaBean
     * naming the property is containGift; the same holds for isContainBuyGift.
     */
    private boolean isContainGift;//是否包含配赠满赠
    private boolean isContainBuyGift;//是否包含买赠
    private String suppliersItemId;
    /**
     * Shares the setter name setReserve with the boolean isReserve: the String overload writes
     * this field, the boolean overload writes isReserve, and neither updates the other.
     */
    private String reserve;//商品预定
    private boolean isReserve;

    public String getSuppliersItemId() {
        return suppliersItemId;
    }

    public void setSuppliersItemId(String suppliersItemId) {
        this.suppliersItemId = suppliersItemId;
    }

    public boolean isContainBuyGift() {
        return isContainBuyGift;
    }

    /**
     * Assigns the field without this., which works because the parameter name containBuyGift
     * differs from the field name isContainBuyGift.
     */
    public void setContainBuyGift(boolean containBuyGift) {
        isContainBuyGift = containBuyGift;
    }

    public boolean isContainGift() {
        return isContainGift;
    }

    public void setContainGift(boolean containGift) {
        isContainGift = containGift;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandNumId() {
        return brandNumId;
    }

    public void setBrandNumId(String brandNumId) {
        this.brandNumId = brandNumId;
    }

    public String getBrandChName() {
        return brandChName;
    }

    public void setBrandChName(String brandChName) {
        this.brandChName = brandChName;
    }

    public String getBrandEnName() {
        return brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public String getBrandNumIdAndChNameAndEnName() {
        return brandNumIdAndChNameAndEnName;
    }

    public void setBrandNumIdAndChNameAndEnName(String brandNumIdAndChNameAndEnName) {
        this.brandNumIdAndChNameAndEnName = brandNumIdAndChNameAndEnName;
    }

    public String getBrandAlias() {
        return brandAlias;
    }

    public void setBrandAlias(String brandAlias) {
        this.brandAlias = brandAlias;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAreaEnum() {
        return areaEnum;
    }

    public void setAreaEnum(String areaEnum) {
        this.areaEnum = areaEnum;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOneCategoryId() {
        return oneCategoryId;
    }

    public void setOneCategoryId(String oneCategoryId) {
        this.oneCategoryId = oneCategoryId;
    }

    public String getOneCategoryNumId() {
        return oneCategoryNumId;
    }

    public void setOneCategoryNumId(String oneCategoryNumId) {
        this.oneCategoryNumId = oneCategoryNumId;
    }

    public String getOneCategoryName() {
        return oneCategoryName;
    }

    public void setOneCategoryName(String oneCategoryName) {
        this.oneCategoryName = oneCategoryName;
    }

    public String getTwoCategoryId() {
        return twoCategoryId;
    }

    public void setTwoCategoryId(String twoCategoryId) {
        this.twoCategoryId = twoCategoryId;
    }

    public String getTwoCategoryNumId() {
        return twoCategoryNumId;
    }

    public void setTwoCategoryNumId(String twoCategoryNumId) {
        this.twoCategoryNumId = twoCategoryNumId;
    }

    public String getTwoCategoryName() {
        return twoCategoryName;
    }

    public void setTwoCategoryName(String twoCategoryName) {
        this.twoCategoryName = twoCategoryName;
    }

    public String getThreeCategoryId() {
        return threeCategoryId;
    }

    public void setThreeCategoryId(String threeCategoryId) {
        this.threeCategoryId = threeCategoryId;
    }

    public String getThreeCategoryNumId() {
        return threeCategoryNumId;
    }

    public void setThreeCategoryNumId(String threeCategoryNumId) {
        this.threeCategoryNumId = threeCategoryNumId;
    }

    public String getThreeCategoryName() {
        return threeCategoryName;
    }

    public void setThreeCategoryName(String threeCategoryName) {
        this.threeCategoryName = threeCategoryName;
    }

    public String getThreeCategoryNumIdAndName() {
        return threeCategoryNumIdAndName;
    }

    public void setThreeCategoryNumIdAndName(String threeCategoryNumIdAndName) {
        this.threeCategoryNumIdAndName = threeCategoryNumIdAndName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle4Trim() {
        return title4Trim;
    }

    public void setTitle4Trim(String title4Trim) {
        this.title4Trim = title4Trim;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The status is a String, not an enum type, so any value, including one the rest of the
     * program does not know, is stored without complaint.
     */
    public String getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getSalesMoney() {
        return salesMoney;
    }

    public void setSalesMoney(int salesMoney) {
        this.salesMoney = salesMoney;
    }

    public String getIsMix() {
        return isMix;
    }

    public void setIsMix(String isMix) {
        this.isMix = isMix;
    }

    /**
     * Returns 0 when the minimum was never set, which callers cannot tell apart from an explicit
     * 0.
     */
    public int getMininum() {
        return mininum;
    }

    public void setMininum(int mininum) {
        this.mininum = mininum;
    }

    public int getManualSalesCount() {
        return manualSalesCount;
    }

    public void setManualSalesCount(int manualSalesCount) {
        this.manualSalesCount = manualSalesCount;
    }

    public int getTotalSalesCount() {
        return totalSalesCount;
    }

    public void setTotalSalesCount(int totalSalesCount) {
        this.totalSalesCount = totalSalesCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEsUpdateTime() {
        return esUpdateTime;
    }

    public void setEsUpdateTime(String esUpdateTime) {
        this.esUpdateTime = esUpdateTime;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * A boolean property read through isSkuStorage(), so its JavaBean property name is skuStorage.
     */
    public boolean isSkuStorage() {
        return skuStorage;
    }

    public void setSkuStorage(boolean skuStorage) {
        this.skuStorage = skuStorage;
    }

    public String getOfflineHotStatus() {
        return offlineHotStatus;
    }

    public void setOfflineHotStatus(String offlineHotStatus) {
        this.offlineHotStatus = offlineHotStatus;
    }

    public int getOfflineHotSequence() {
        return offlineHotSequence;
    }

    public void setOfflineHotSequence(int offlineHotSequence) {
        this.offlineHotSequence = offlineHotSequence;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinVipPrice() {
        return minVipPrice;
    }

    public void setMinVipPrice(double minVipPrice) {
        this.minVipPrice = minVipPrice;
    }

    public double getMaxVipPrice() {
        return maxVipPrice;
    }

    public void setMaxVipPrice(double maxVipPrice) {
        this.maxVipPrice = maxVipPrice;
    }

    public double getMinExplosivePrice() {
        return minExplosivePrice;
    }

    public void setMinExplosivePrice(double minExplosivePrice) {
        this.minExplosivePrice = minExplosivePrice;
    }

    public double getMaxExplosivePrice() {
        return maxExplosivePrice;
    }

    public void setMaxExplosivePrice(double maxExplosivePrice) {
        this.maxExplosivePrice = maxExplosivePrice;
    }

    public String getIsEqualPrice() {
        return isEqualPrice;
    }

    public void setIsEqualPrice(String isEqualPrice) {
        this.isEqualPrice = isEqualPrice;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierNumId() {
        return supplierNumId;
    }

    public void setSupplierNumId(String supplierNumId) {
        this.supplierNumId = supplierNumId;
    }

    public String getSupplierShowName() {
        return supplierShowName;
    }

    public void setSupplierShowName(String supplierShowName) {
        this.supplierShowName = supplierShowName;
    }

    public String getSupplierNumIdAndShowName() {
        return supplierNumIdAndShowName;
    }

    public void setSupplierNumIdAndShowName(String supplierNumIdAndShowName) {
        this.supplierNumIdAndShowName = supplierNumIdAndShowName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    public String getReserve() {
        return reserve;
    }

    /**
     * This overload takes a String; a call such as setReserve("1") changes only reserve, while
     * setReserve(true) goes to the boolean overload below.
     */
    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public int getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(int storageStatus) {
        this.storageStatus = storageStatus;
    }

    public int getNewStorageStatus() {
        return newStorageStatus;
    }

    public void setNewStorageStatus(int newStorageStatus) {
        this.newStorageStatus = newStorageStatus;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public String getNewPro() {
        return newPro;
    }

    public void setNewPro(String newPro) {
        this.newPro = newPro;
    }

    public String getClearance() {
        return clearance;
    }

    public void setClearance(String clearance) {
        this.clearance = clearance;
    }

    public double getMinRetailPrice() {
        return minRetailPrice;
    }

    public void setMinRetailPrice(double minRetailPrice) {
        this.minRetailPrice = minRetailPrice;
    }

    public double getMaxRetailPrice() {
        return maxRetailPrice;
    }

    public void setMaxRetailPrice(double maxRetailPrice) {
        this.maxRetailPrice = maxRetailPrice;
    }

    public double getMaxGain() {
        return maxGain;
    }

    /**
     * This setter takes a double like the field and getter, so cents set through here are kept.
     * For example, setMaxGain(12.5) makes getMaxGain() return 12.5.
     */
    public void setMaxGain(double maxGain) {
        this.maxGain = maxGain;
    }

    /**
     * Stored as a double with no scale fixed by this class; whether 0.25 or 25 stands for
     * twenty-five percent is up to the code that fills it.
     */
    public double getMaxProfitRate() {
        return maxProfitRate;
    }

    public void setMaxProfitRate(double maxProfitRate) {
        this.maxProfitRate = maxProfitRate;
    }

    public String getIsVipItem() {
        return isVipItem;
    }

    public void setIsVipItem(String isVipItem) {
        this.isVipItem = isVipItem;
    }

    public String getIsExplosiveItem() {
        return isExplosiveItem;
    }

    public void setIsExplosiveItem(String isExplosiveItem) {
        this.isExplosiveItem = isExplosiveItem;
    }

    public String getIsBrandPresent() {
        return isBrandPresent;
    }

    public void setIsBrandPresent(String isBrandPresent) {
        this.isBrandPresent = isBrandPresent;
    }

    public String getBrightSpot() {
        return brightSpot;
    }

    public void setBrightSpot(String brightSpot) {
        this.brightSpot = brightSpot;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it are seen by the card.
     */
    public List<String> getBrightSpotList() {
        return brightSpotList;
    }

    /**
     * Keeps the reference it is given, with no copy; passing null clears the list.
     */
    public void setBrightSpotList(List<String> brightSpotList) {
        this.brightSpotList = brightSpotList;
    }

    /**
     * Read through isReserve(), so the boolean and the String reserve field both answer to the
     * bean property name reserve, one through isReserve() and one through getReserve().
     */
    public boolean isReserve() {
        return isReserve;
    }

    /**
     * Writes only the boolean isReserve, without this. because the parameter name reserve differs
     * from the field name; the String reserve field is untouched.
     */
    public void setReserve(boolean reserve) {
        isReserve = reserve;
    }
}
