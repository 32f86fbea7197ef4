package com.talrania.app.home.my.qimokefu;

/**
 * The extra parameters of the customer service page, sent to it as JSON: the visitor's nickname
 * and an optional card (e.g. the order the visitor asks about).
 */
public class OtherParams {

    private String nickName;
    private CardInfoBean cardInfo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public CardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }

    public static class CardInfoBean {
        private String icon;
        private String title;
        private String subTitle;
        private String attrOne;
        private String url;

        public CardInfoBean(String icon, String title, String subTitle, String attrOne, String url) {
            this.icon = icon;
            this.title = title;
            this.subTitle = subTitle;
            this.attrOne = attrOne;
            this.url = url;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getAttrOne() {
            return attrOne;
        }

        public String getUrl() {
            return url;
        }
    }
}
