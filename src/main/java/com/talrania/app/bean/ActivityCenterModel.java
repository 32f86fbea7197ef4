/*
 * Holds one activity center page as plain fields with getter and setter pairs and no logic, so
 * every value is exactly what was last set and stays null until then. The page-level fields carry
 * the background. Two nested bean types hold the banner and module rows, and both use a typeEnum
 * string whose handling lies with whoever reads it.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * The activity center page: background, banners and the module tabs.
 */
public class ActivityCenterModel {

    /**
     * Kept as the raw text given; nothing here parses or checks it as a colour.
     */
    private String backgroundColor;
    private String backgroundAppPic;
    /**
     * Null until set, so a reader must tell a missing list apart from an empty one.
     */
    private List<ActivityBannerListBean> activityBannerList;
    private List<ModuleListBean> moduleList;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundAppPic() {
        return backgroundAppPic;
    }

    public void setBackgroundAppPic(String backgroundAppPic) {
        this.backgroundAppPic = backgroundAppPic;
    }

    public List<ActivityBannerListBean> getActivityBannerList() {
        return activityBannerList;
    }

    public void setActivityBannerList(List<ActivityBannerListBean> activityBannerList) {
        this.activityBannerList = activityBannerList;
    }

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }

    /** A banner: picture and where a tap leads (typeEnum + bannerUrl). */
    public static class ActivityBannerListBean {

        private String appPicUrl;
        /**
         * A String rather than an enum, so an unknown value arrives as it is instead of failing.
         */
        private String typeEnum;
        private String bannerUrl;

        public String getAppPicUrl() {
            return appPicUrl;
        }

        public void setAppPicUrl(String appPicUrl) {
            this.appPicUrl = appPicUrl;
        }

        public String getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(String typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }

    /** A module tab: its name, kind (typeEnum) and the id of its content. */
    public static class ModuleListBean {

        private String showName;
        private String typeEnum;
        /**
         * Held as text even though it names an id, so any numeric use needs parsing by the caller.
         */
        private String content;

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(String typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
