/*
 * Plain holder for an article's listing fields, with a getter and setter for each and no
 * constructor logic, so every field starts at null or 0 until it is set.
 */
package com.talrania.app.bean;

public class ArticleModel {

    /**
     * id is an int here, while the banner and goods classes in this package keep ids as strings.
     */
    private int id;
    private String label;
    private String articleName;
    private String contentShort;
    private String pageImageUrl;
    /**
     * createTime is kept as text, and this class does no date parsing.
     */
    private String createTime;
    /**
     * Three separate reading counts are stored; nothing here adds them or picks one to show, so
     * callers choose among virtualReading, authenticReading and showReading.
     */
    private int virtualReading;
    private int authenticReading;
    private int showReading;
    private String sharePicUrl;
    /**
     * payRead is a plain int with no meaning assigned in this class; BannerVOItem carries a field
     * of the same name.
     */
    private int payRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getContentShort() {
        return contentShort;
    }

    public void setContentShort(String contentShort) {
        this.contentShort = contentShort;
    }

    public String getPageImageUrl() {
        return pageImageUrl;
    }

    public void setPageImageUrl(String pageImageUrl) {
        this.pageImageUrl = pageImageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getVirtualReading() {
        return virtualReading;
    }

    public void setVirtualReading(int virtualReading) {
        this.virtualReading = virtualReading;
    }

    public int getAuthenticReading() {
        return authenticReading;
    }

    public void setAuthenticReading(int authenticReading) {
        this.authenticReading = authenticReading;
    }

    public int getShowReading() {
        return showReading;
    }

    public void setShowReading(int showReading) {
        this.showReading = showReading;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public int getPayRead() {
        return payRead;
    }

    public void setPayRead(int payRead) {
        this.payRead = payRead;
    }
}
