/*
 * Parses one product's detail JSON into public fields that callers read directly. The constructor
 * copies prices, flags and counts by key and converts the isEqualPrice and isMix strings to
 * booleans. Three private helpers fill the picture, comment-picture and property lists. The
 * moduleVOS and brightSpotList values are handed to fastjson as strings and parsed into typed
 * lists. Apart from the constructor, only getMainPicUrl and toString are defined.
 */
package com.talrania.app.bean;

import com.alibaba.fastjson.JSON;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class DetailItemVO {
    public String isEqualPrice;
    /**
     * 内部id
     */
    public String id;
    /**
     * 品牌id
     */
    public String brandId;
    /**
     * 品类id
     */
    public String categoryId;
    /**
     * 商品标题
     */
    public String title;
    /**
     * 商品图片
     */
    public List<String> picUrlList = new ArrayList<>();
    /**
     * 商品缩略图
     */
    public String mainPicUrl;
    /**
     * 商品id
     */
    public String numId;
    /**
     * 商品最小价格
     */
    public double minPrice;
    /**
     * 商品最大价格
     */
    public double maxPrice;
    /**
     * 商品活动最小价格（如不为0，显示活动价）
     */
    public double activeMinPrice = 0D;
    /**
     * 商品活动最大价格（如不为0，显示活动价）
     */
    public double activeMaxPrice = 0D;
    /**
     * 活动描述
     */
    public String activeDesc;
    /**
     * 是否价格相同：Y=同价，N=不同价
     */
    public boolean equalPrice;
    /**
     * 库存描述:下拉页使用
     */
    public String storage;
    /**
     * 利润率
     */
    public String profitRate;
    /**
     * 是否混批：Y=是，N=否
     */
    public boolean mix;
    /**
     * 混批最小数量
     */
    public int mininum;
    /**
     * 混批最高活动收益率
     */
    public double gain;
    /**
     * 宝贝详情mids
     */
    public String moduleDetailUrl;
    /**
     * 是否收藏
     */
    public boolean fav = false;
    /**
     * 是否为直邮
     */
    public String isDirectMail;
    //满减一
    public int full1;
    //满减二
    public int full2;
    //满减三
    public int full3;
    //满减减去梯度一
    public int reduce1;
    //满减减去梯度二
    public int reduce2;
    //满减减去梯度三
    public int reduce3;
    //最小零售价
    public Double minRetailPrice;
    //最大零售价
    public Double maxRetailPrice;
    //最小代理价
    public Double minLevel3Price;
    //最大代理价
    public Double maxLevel3Price;
    //最小VIP价
    public double minVipPrice;
    //最大VIP价
    public double maxVipPrice;

    /**
     * Starts as an empty list, but the constructor replaces it with whatever fastjson parses from
     * the moduleVOS string.
     */
    public List<GoodsDetialModel.ItemVOBean.ModuleVOSBean> moduleVOS = new ArrayList<>();

    public List<String> picUrlCommentList = new ArrayList<>();

    /**
     * One DetailPropertyMap per element of propertiesList, in array order, with its key and value
     * copied as strings.
     */
    public List<DetailPropertyMap> propertiesList = new ArrayList<>();

    //M为满减
    public String activityType;
    //活动pageId
    public String activePageId;
    //是否是爆款商品，Y
    public String isExplosiveItem;
    //货源属性（0为自营，1为非自营）
    public String isExternalSupplier;
    //爆款商品的最小价格
    public double minExplosivePrice;
    //爆款商品的最大价格
    public double maxExplosivePrice;
    public int manualSalesCount;
    //Y为新品
    public String newPro;
    //供应商名称
    public String supplierShowName;
    //Y为海淘商品
    public String clearance;

    /**
     * Has no initialiser; the constructor sets it from fastjson's parse of the brightSpotList
     * string.
     */
    public List<String> brightSpotList;

    public DetailItemVO(BaseJSONObject dict) {

        id = dict.optString("id");

        brandId = dict.optString("brandId");
        categoryId = dict.optString("categoryId");
        title = dict.optString("title");
        fillPicUrlList(dict);
        fillPicUrlCommentList(dict);
        mainPicUrl = dict.optString("mainPicUrl");
        numId = dict.optString("numId");
        minPrice = dict.optDouble("minPrice");
        maxPrice = dict.optDouble("maxPrice");
        // These reads overwrite the 0D initialisers of the activity price fields, so those initial
        // values never survive construction.
        activeMinPrice = dict.optDouble("activeMinPrice");
        activeMaxPrice = dict.optDouble("activeMaxPrice");
        activeDesc = dict.optString("activeDesc");
        // Only the exact string "Y" gives true; "N", "y", an empty string or any other value gives
        // false. The same rule sets mix from isMix.
        equalPrice = "Y".equals(dict.optString("isEqualPrice"));
        storage = dict.optString("storage");
        profitRate = dict.optString("profitRate");
        mix = "Y".equals(dict.optString("isMix"));
        mininum = dict.optInt("mininum");
        gain = dict.optDouble("gain");
        moduleDetailUrl = dict.optString("moduleDetailUrl");
        // Unlike equalPrice and mix, this is read as a JSON boolean rather than a Y/N string.
        fav = dict.optBoolean("isFav");
        isDirectMail = dict.optString("isDirectMail");
        activityType = dict.optString("activityType");
        activePageId = dict.optString("activePageId");
        full1 = dict.optInt("full1");
        full2 = dict.optInt("full2");
        full3 = dict.optInt("full3");
        reduce1 = dict.optInt("reduce1");
        reduce2 = dict.optInt("reduce2");
        reduce3 = dict.optInt("reduce3");
        // These boxed Double fields are assigned primitive doubles, so each holds a value, never
        // null, once the constructor finishes.
        minRetailPrice = dict.optDouble("minRetailPrice");
        maxRetailPrice = dict.optDouble("maxRetailPrice");
        minLevel3Price = dict.optDouble("minLevel3Price");
        maxLevel3Price = dict.optDouble("maxLevel3Price");
        minVipPrice = dict.optDouble("minVipPrice");
        maxVipPrice = dict.optDouble("maxVipPrice");
        isExplosiveItem = dict.optString("isExplosiveItem");
        isExternalSupplier = dict.optString("isExternalSupplier");
        maxExplosivePrice = dict.optDouble("maxExplosivePrice");
        minExplosivePrice = dict.optDouble("minExplosivePrice");
        // Filled from the totalSalesCount key, not from a key named manualSalesCount.
        manualSalesCount = dict.optInt("totalSalesCount");
        newPro = dict.optString("newPro");
        supplierShowName = dict.optString("supplierShowName");
        clearance = dict.optString("clearance");
        // fastjson parses the string form of the moduleVOS value into ModuleVOSBean objects,
        // replacing the empty list set at declaration.
        moduleVOS = JSON.parseArray(dict.optString("moduleVOS"), GoodsDetialModel.ItemVOBean.ModuleVOSBean.class);
        brightSpotList = JSON.parseArray(dict.optString("brightSpotList"), String.class);

        // The property array is read last and converted by fillPropertyList into key/value pairs.
        BaseJSONArray currentPropertiesList = dict.optBaseJSONArray("propertiesList");
        fillPropertyList(currentPropertiesList);
    }

    /**
     * Copies each element of picUrlCommentList, in order, as a string onto the list already
     * initialised at declaration.
     */
    private void fillPicUrlCommentList(BaseJSONObject dict) {
        BaseJSONArray picArray = dict.optBaseJSONArray("picUrlCommentList");
        int count = picArray.length();
        for (int i = 0; i < count; i++) {
            picUrlCommentList.add(picArray.getString(i));
        }
    }

    private void fillPropertyList(BaseJSONArray array) {
        int count = array.length();
        for (int i = 0; i < count; i++) {
            BaseJSONObject d = array.getJSONObject(i);
            DetailPropertyMap item = new DetailPropertyMap();
            item.key = d.optString("key");
            item.value = d.optString("value");
            propertiesList.add(item);
        }
    }

    /**
     * Same pattern as fillPicUrlCommentList for the picUrlList key; entries are appended, so a
     * second call would add them again.
     */
    private void fillPicUrlList(BaseJSONObject dict) {
        BaseJSONArray picArray = dict.optBaseJSONArray("picUrlList");
        int count = picArray.length();
        for (int i = 0; i < count; i++) {
            picUrlList.add(picArray.getString(i));
        }
    }


    /**
     * Delegates to Object's default, so the result is the class name and hash code, not any field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }
}
