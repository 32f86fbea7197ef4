/*
 * Holds one brand's Chinese name, English name, id and logo URL, set through one of two
 * constructors; the fields are public, and all but logoUrl also have getters and setters.
 */
package com.talrania.app.bean;

/**
 * 品牌列表实体
 *
 */
public class BrandListData {
    public String chName;// 品牌中文名称
    public String enName;// 品牌英文名称
    public String numId;// 品牌ID

    public String logoUrl;

    public BrandListData(String chName, String enName, String numId, String logoUrl) {
        this.chName = chName;
        this.enName = enName;
        this.numId = numId;
        this.logoUrl = logoUrl;
    }

    /**
     * Leaves logoUrl null; only the four-argument form sets it.
     */
    public BrandListData(String chName, String enName, String numId) {
        this.chName = chName;
        this.enName = enName;
        this.numId = numId;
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

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }
}
