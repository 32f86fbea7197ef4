/*
 * Holds the home page response as plain data: counts and background pictures at the top, three
 * single FrontOperation slots plus a list of them, and lists of nested item group, brand special,
 * menu, shopping guide and sample entries. Every nested type is a static class with only fields,
 * getters and setters, so nothing here parses, validates or reorders data; entries keep the order
 * their setter received. Objects and lists stay null until set and the int counts stay 0. Getters
 * return the stored references, not copies.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * The home page (homepageV5): operation slots, item groups, brand specials, menu, shopping guides and samples.
 */
public class HomeDataModel {

    /**
     * Counts are primitive ints, so an unset count reads 0 and cannot be told apart from a real
     * zero.
     */
    private int brandCount;
    private int newProCount;
    /**
     * Picture fields are url strings kept verbatim; nothing here checks that they are present or
     * well formed.
     */
    private String brandSessionPic;
    private String backgroundPic;
    /**
     * The three single slots share the FrontOperation shape with the entries of
     * operationalPositionList, so code that renders one slot can render any list entry.
     */
    private FrontOperation logoOperation;
    private FrontOperation frontOperation;
    private FrontOperation activityOperation;
    private List<FrontOperation> operationalPositionList;
    private List<ItemGroupListBean> itemGroupList;
    /**
     * Holds ItemGroupListBean entries, the same type as itemGroupList, so both lists can go
     * through the same item group code.
     */
    private List<ItemGroupListBean> activeOperationalPositionList;
    private List<BrandSpecialListBean> brandSpecialList;
    private List<OperationMenuListBean> operationMenuList;
    private List<ShoppingGuideListBean> shoppingGuideList;
    /**
     * SampleVO is a separate bean; this class only stores and returns the list.
     */
    private List<SampleVO> sampleList;

    public int getBrandCount() {
        return brandCount;
    }

    public void setBrandCount(int brandCount) {
        this.brandCount = brandCount;
    }

    public int getNewProCount() {
        return newProCount;
    }

    public void setNewProCount(int newProCount) {
        this.newProCount = newProCount;
    }

    public String getBrandSessionPic() {
        return brandSessionPic;
    }

    public void setBrandSessionPic(String brandSessionPic) {
        this.brandSessionPic = brandSessionPic;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    /**
     * Each single slot is null until set, so a screen reading logoOperation, frontOperation or
     * activityOperation has to check for null first.
     */
    public FrontOperation getLogoOperation() {
        return logoOperation;
    }

    public void setLogoOperation(FrontOperation logoOperation) {
        this.logoOperation = logoOperation;
    }

    public FrontOperation getFrontOperation() {
        return frontOperation;
    }

    public void setFrontOperation(FrontOperation frontOperation) {
        this.frontOperation = frontOperation;
    }

    public FrontOperation getActivityOperation() {
        return activityOperation;
    }

    public void setActivityOperation(FrontOperation activityOperation) {
        this.activityOperation = activityOperation;
    }

    /**
     * Returns the stored list itself, so a caller that removes entries changes what later calls
     * see.
     */
    public List<FrontOperation> getOperationalPositionList() {
        return operationalPositionList;
    }

    public void setOperationalPositionList(List<FrontOperation> operationalPositionList) {
        this.operationalPositionList = operationalPositionList;
    }

    public List<ItemGroupListBean> getItemGroupList() {
        return itemGroupList;
    }

    public void setItemGroupList(List<ItemGroupListBean> itemGroupList) {
        this.itemGroupList = itemGroupList;
    }

    public List<ItemGroupListBean> getActiveOperationalPositionList() {
        return activeOperationalPositionList;
    }

    /**
     * Stores the reference passed in, so later changes the caller makes to that list show up here.
     */
    public void setActiveOperationalPositionList(List<ItemGroupListBean> activeOperationalPositionList) {
        this.activeOperationalPositionList = activeOperationalPositionList;
    }

    public List<BrandSpecialListBean> getBrandSpecialList() {
        return brandSpecialList;
    }

    public void setBrandSpecialList(List<BrandSpecialListBean> brandSpecialList) {
        this.brandSpecialList = brandSpecialList;
    }

    public List<OperationMenuListBean> getOperationMenuList() {
        return operationMenuList;
    }

    public void setOperationMenuList(List<OperationMenuListBean> operationMenuList) {
        this.operationMenuList = operationMenuList;
    }

    public List<ShoppingGuideListBean> getShoppingGuideList() {
        return shoppingGuideList;
    }

    public void setShoppingGuideList(List<ShoppingGuideListBean> shoppingGuideList) {
        this.shoppingGuideList = shoppingGuideList;
    }

    public List<SampleVO> getSampleList() {
        return sampleList;
    }

    public void setSampleList(List<SampleVO> sampleList) {
        this.sampleList = sampleList;
    }

    /** An operation slot: its picture and where a tap leads (typeEnum; PAGE opens appWebUrl, others webUrl). */
    public static class FrontOperation {

        /**
         * A raw string rather than a Java enum, so a value the source sends that no caller expects
         * is still kept unchanged.
         */
        private String typeEnum;
        private String webUrl;
        private String appWebUrl;
        /**
         * picUrl and appPicUrl are separate fields, and the caller decides which one a screen
         * shows.
         */
        private String picUrl;
        private String appPicUrl;

        public String getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(String typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getAppWebUrl() {
            return appWebUrl;
        }

        public void setAppWebUrl(String appWebUrl) {
            this.appWebUrl = appWebUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getAppPicUrl() {
            return appPicUrl;
        }

        public void setAppPicUrl(String appPicUrl) {
            this.appPicUrl = appPicUrl;
        }
    }

    /** A menu entry of the home tab row. */
    public static class OperationMenuListBean {

        private String title;
        /**
         * A colour value kept as a string; turning it into a colour is left to the caller, which
         * has to cope with null or malformed values.
         */
        private String fontColor;
        private String picUrl;
        /**
         * Same tap fields as FrontOperation but declared in a separate class, so a change to one
         * does not reach the other.
         */
        private String typeEnum;
        private String webUrl;
        private String appWebUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(String typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getAppWebUrl() {
            return appWebUrl;
        }

        public void setAppWebUrl(String appWebUrl) {
            this.appWebUrl = appWebUrl;
        }
    }

    /** A group of goods (promotion) with its cover and item count. */
    public static class ItemGroupListBean {

        private String id;
        private String title;
        private String appPicUrl;
        /**
         * Stored apart from appItems, and nothing here keeps it equal to appItems.size(), so a
         * count of 20 can sit beside a list holding 6.
         */
        private int itemGroupCount;
        /**
         * Goods here are GoodItemVO objects, unlike ShoppingGuideListBean, whose goods use its own
         * AppItemsBean with only a picture and two prices.
         */
        private List<GoodItemVO> appItems;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppPicUrl() {
            return appPicUrl;
        }

        public void setAppPicUrl(String appPicUrl) {
            this.appPicUrl = appPicUrl;
        }

        public int getItemGroupCount() {
            return itemGroupCount;
        }

        public void setItemGroupCount(int itemGroupCount) {
            this.itemGroupCount = itemGroupCount;
        }

        public List<GoodItemVO> getAppItems() {
            return appItems;
        }

        public void setAppItems(List<GoodItemVO> appItems) {
            this.appItems = appItems;
        }
    }

    /** A brand special: theme text, pictures and the brand it opens. */
    public static class BrandSpecialListBean {

        private String themeContent;
        private String brandLogoUrl;
        private String itemPicUrl;
        private String appPicUrl;
        /**
         * The brand id is a string, so whatever id text the source sends is kept as-is with no
         * numeric parsing.
         */
        private String brandNumId;

        public String getThemeContent() {
            return themeContent;
        }

        public void setThemeContent(String themeContent) {
            this.themeContent = themeContent;
        }

        public String getBrandLogoUrl() {
            return brandLogoUrl;
        }

        public void setBrandLogoUrl(String brandLogoUrl) {
            this.brandLogoUrl = brandLogoUrl;
        }

        public String getItemPicUrl() {
            return itemPicUrl;
        }

        public void setItemPicUrl(String itemPicUrl) {
            this.itemPicUrl = itemPicUrl;
        }

        public String getAppPicUrl() {
            return appPicUrl;
        }

        public void setAppPicUrl(String appPicUrl) {
            this.appPicUrl = appPicUrl;
        }

        public String getBrandNumId() {
            return brandNumId;
        }

        public void setBrandNumId(String brandNumId) {
            this.brandNumId = brandNumId;
        }
    }

    /** A shopping guide (e.g. DISCOUNT) with a few of its goods. */
    public static class ShoppingGuideListBean {

        private String id;
        private String title;
        private String subTitle;
        /**
         * A raw string, not an enum, so an unknown group type is kept rather than rejected.
         */
        private String groupType;
        private List<AppItemsBean> appItems;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public List<AppItemsBean> getAppItems() {
            return appItems;
        }

        public void setAppItems(List<AppItemsBean> appItems) {
            this.appItems = appItems;
        }

        /** A goods of a guide: picture and prices. */
        public static class AppItemsBean {

            private String mainPicUrl;
            /**
             * Prices are binary doubles, so 19.9 is stored as the nearest double and should be
             * formatted, for example to two decimals as 19.90, before display.
             */
            private double minPrice;
            /**
             * Kept next to minPrice with no rule linking the two; this class does not check which
             * is lower.
             */
            private double minExplosivePrice;

            public String getMainPicUrl() {
                return mainPicUrl;
            }

            public void setMainPicUrl(String mainPicUrl) {
                this.mainPicUrl = mainPicUrl;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(double minPrice) {
                this.minPrice = minPrice;
            }

            public double getMinExplosivePrice() {
                return minExplosivePrice;
            }

            public void setMinExplosivePrice(double minExplosivePrice) {
                this.minExplosivePrice = minExplosivePrice;
            }
        }
    }

    /** A training material in the home banner (ARTICLE / ARTICLE_NALA are articles, others videos). */
    public static class BannerMaterialListBean {

        /**
         * A raw string held as sent; nothing here maps it to the article or video kinds.
         */
        private String type;
        private String title;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
