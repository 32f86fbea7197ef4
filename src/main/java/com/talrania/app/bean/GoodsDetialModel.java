/*
 * Groups the bean types for parts of a goods detail answer under one outer class that has no
 * fields of its own, so each nested class is used on its own through its qualified name, such as
 * GoodsDetialModel.BrandVOBean. Every class is a plain holder with getter and setter pairs and no
 * logic: strings stay as given, lists are null until set, and primitives default to 0 or false.
 * The brand part nests two further beans, the material part wraps a single bean, and the market
 * data class pairs raw values with preformatted text that nothing here keeps in step.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * Parts of the goods detail answer (detailV5): modules, brand, materials and market data.
 */
public class GoodsDetialModel {


    /** The goods item. */
    public static class ItemVOBean {


        /** A detail module: its tab name and the page it shows. */
        public static class ModuleVOSBean {

            /**
             * ItemVOBean has no fields, so this nested bean is its only content; name and url are
             * kept as given text, and url is not checked as an address.
             */
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /** The goods' brand, its detail texts and how many goods it has. */
    public static class BrandVOBean {

        /**
         * Null until set, so a reader must check it before following brand fields.
         */
        private BrandBean brand;
        /**
         * Separate from brand; either may be null while the other is set.
         */
        private BrandDetailBean brandDetail;
        /**
         * A primitive, so a missing count reads as 0, not null.
         */
        private int itemCount;

        /**
         * Returns the nested bean itself, so edits through it change this object.
         */
        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public BrandDetailBean getBrandDetail() {
            return brandDetail;
        }

        public void setBrandDetail(BrandDetailBean brandDetail) {
            this.brandDetail = brandDetail;
        }

        public int getItemCount() {
            // Returns 0 when the count was never set.
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        /** Brand card data. */
        public static class BrandBean {

            /**
             * Both id and numId are text ids held side by side; nothing here says which one
             * requests use, and neither is derived from the other.
             */
            private String id;
            private String numId;
            /**
             * name, chName, enName and alias are four separate texts; none falls back to another
             * when empty.
             */
            private String name;
            private String chName;
            private String enName;
            private String alias;
            /**
             * The logo and showPic are picture addresses kept as text.
             */
            private String logoUrl;
            private String showPic;
            /**
             * country and countryCn are independent; setting one leaves the other unchanged.
             */
            private String country;
            private String countryCn;
            /**
             * description and introduction are separate long texts.
             */
            private String description;
            private String introduction;
            /**
             * Kept as text, not validated as a link.
             */
            private String websiteUrl;
            private String qualifications;
            /**
             * brandAuthorize is text while authorizePrice is an int, so the price defaults to 0
             * when absent and carries no decimals.
             */
            private String brandAuthorize;
            private int authorizePrice;
            /**
             * Null until set; the channel names are plain strings in the order given.
             */
            private List<String> authorizedChannelList;

            /**
             * The getters and setters below pass values straight through with no copying or
             * checks.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNumId() {
                return numId;
            }

            public void setNumId(String numId) {
                this.numId = numId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getChName() {
                return chName;
            }

            public void setChName(String chName) {
                this.chName = chName;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getShowPic() {
                return showPic;
            }

            public void setShowPic(String showPic) {
                this.showPic = showPic;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCountryCn() {
                return countryCn;
            }

            public void setCountryCn(String countryCn) {
                this.countryCn = countryCn;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getWebsiteUrl() {
                return websiteUrl;
            }

            public void setWebsiteUrl(String websiteUrl) {
                this.websiteUrl = websiteUrl;
            }

            public String getQualifications() {
                return qualifications;
            }

            public void setQualifications(String qualifications) {
                this.qualifications = qualifications;
            }

            public String getBrandAuthorize() {
                return brandAuthorize;
            }

            public void setBrandAuthorize(String brandAuthorize) {
                this.brandAuthorize = brandAuthorize;
            }

            public int getAuthorizePrice() {
                return authorizePrice;
            }

            public void setAuthorizePrice(int authorizePrice) {
                this.authorizePrice = authorizePrice;
            }

            /**
             * Returns the stored list itself, so changes made by a caller show in this bean.
             */
            public List<String> getAuthorizedChannelList() {
                return authorizedChannelList;
            }

            public void setAuthorizedChannelList(List<String> authorizedChannelList) {
                this.authorizedChannelList = authorizedChannelList;
            }
        }

        /** Brand story texts and presentation pictures. */
        public static class BrandDetailBean {

            /**
             * Each story field is stored as given text; the bean joins or formats none of them.
             */
            private String corporation;
            private String groups;
            private String slogan;
            private String localization;
            private String history;
            private String targetCustomer;
            private String coverCountry;
            private String story;
            private String enterStation;
            private String tmallShop;
            private String delegateItemDesc;
            /**
             * Null until set; the pictures keep the order given.
             */
            private List<String> pptPicList;

            public String getCorporation() {
                return corporation;
            }

            public void setCorporation(String corporation) {
                this.corporation = corporation;
            }

            public String getGroups() {
                return groups;
            }

            public void setGroups(String groups) {
                this.groups = groups;
            }

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public String getLocalization() {
                return localization;
            }

            public void setLocalization(String localization) {
                this.localization = localization;
            }

            public String getHistory() {
                return history;
            }

            public void setHistory(String history) {
                this.history = history;
            }

            public String getTargetCustomer() {
                return targetCustomer;
            }

            public void setTargetCustomer(String targetCustomer) {
                this.targetCustomer = targetCustomer;
            }

            public String getCoverCountry() {
                return coverCountry;
            }

            public void setCoverCountry(String coverCountry) {
                this.coverCountry = coverCountry;
            }

            public String getStory() {
                return story;
            }

            public void setStory(String story) {
                this.story = story;
            }

            public String getEnterStation() {
                return enterStation;
            }

            public void setEnterStation(String enterStation) {
                this.enterStation = enterStation;
            }

            public String getTmallShop() {
                return tmallShop;
            }

            public void setTmallShop(String tmallShop) {
                this.tmallShop = tmallShop;
            }

            public String getDelegateItemDesc() {
                return delegateItemDesc;
            }

            public void setDelegateItemDesc(String delegateItemDesc) {
                this.delegateItemDesc = delegateItemDesc;
            }

            /**
             * Returns the stored list, not a copy.
             */
            public List<String> getPptPicList() {
                return pptPicList;
            }

            public void setPptPicList(List<String> pptPicList) {
                this.pptPicList = pptPicList;
            }
        }
    }

    /** A training material attached to the goods. */
    public static class ItemMaterialVOListBean {

        /**
         * Holds one material and is null until set, so the wrapper may exist without content.
         */
        private MetarialBean metarial;

        /**
         * Returns the held MetarialBean itself, not a copy.
         */
        public MetarialBean getMetarial() {
            return metarial;
        }

        public void setMetarial(MetarialBean metarial) {
            this.metarial = metarial;
        }

        /** An article or video (type VIDEO); event is the EventBus message a tap posts. */
        public static class MetarialBean {

            private String id;
            private String title;
            private String picUrl;
            /**
             * The type is a String, so matching VIDEO depends on the exact text and case.
             */
            private String type;
            /**
             * The creation time is kept as raw text and not parsed to a date here.
             */
            private String createTime;
            /**
             * Defaults to false, so a material counts as non-VIP unless set.
             */
            private boolean vip;
            /**
             * Stored text only; this bean posts nothing itself.
             */
            private String event;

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

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Reads the primitive field, so it never returns null.
             */
            public boolean isVip() {
                return vip;
            }

            public void setVip(boolean vip) {
                this.vip = vip;
            }

            public String getEvent() {
                return event;
            }

            public void setEvent(String event) {
                this.event = event;
            }
        }
    }

    /** Market data of one day: sales, search popularity and pay conversion. */
    public static class WholeNetworkDataVO {

        /**
         * A long with no unit stated here; it is kept as the number given.
         */
        private long date;
        /**
         * The raw and formatted sale counts are separate fields; setting one never updates the
         * other.
         */
        private String taobaoSaleCount;
        private String formatTaobaoSaleCount;
        /**
         * The same raw and formatted pairing, for the 7-day search popularity.
         */
        private String searchPopularityFor7day;
        private String formatSearchPopularityFor7day;
        /**
         * The rate exists here as text and below as a double; nothing converts between them, so
         * both must be set for them to agree.
         */
        private String payConvertRateFor7day;
        /**
         * Defaults to 0.0 when never set, which reads as a zero rate.
         */
        private double payConvertRateDouble;

        /**
         * Returns the long as stored; formatting for display is left to the caller.
         */
        public long getDate() {
            return date;
        }

        /**
         * Stores the long as given, with no range check.
         */
        public void setDate(long date) {
            this.date = date;
        }

        public String getTaobaoSaleCount() {
            return taobaoSaleCount;
        }

        public void setTaobaoSaleCount(String taobaoSaleCount) {
            this.taobaoSaleCount = taobaoSaleCount;
        }

        /**
         * The formatted text as set; nothing here builds it from taobaoSaleCount.
         */
        public String getFormatTaobaoSaleCount() {
            return formatTaobaoSaleCount;
        }

        public void setFormatTaobaoSaleCount(String formatTaobaoSaleCount) {
            this.formatTaobaoSaleCount = formatTaobaoSaleCount;
        }

        public String getSearchPopularityFor7day() {
            return searchPopularityFor7day;
        }

        public void setSearchPopularityFor7day(String searchPopularityFor7day) {
            this.searchPopularityFor7day = searchPopularityFor7day;
        }

        /**
         * Likewise, not derived from searchPopularityFor7day.
         */
        public String getFormatSearchPopularityFor7day() {
            return formatSearchPopularityFor7day;
        }

        public void setFormatSearchPopularityFor7day(String formatSearchPopularityFor7day) {
            this.formatSearchPopularityFor7day = formatSearchPopularityFor7day;
        }

        /**
         * The text form of the rate, independent of getPayConvertRateDouble.
         */
        public String getPayConvertRateFor7day() {
            return payConvertRateFor7day;
        }

        public void setPayConvertRateFor7day(String payConvertRateFor7day) {
            this.payConvertRateFor7day = payConvertRateFor7day;
        }

        /**
         * Returns the stored double without rounding.
         */
        public double getPayConvertRateDouble() {
            return payConvertRateDouble;
        }

        /**
         * Does not touch payConvertRateFor7day.
         */
        public void setPayConvertRateDouble(double payConvertRateDouble) {
            this.payConvertRateDouble = payConvertRateDouble;
        }
    }
}
