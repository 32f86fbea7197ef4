/*
 * Plain holder for one campus: its name, a picture URL and a class list, with no logic.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * A campus of the beauty school with the classes held there.
 */
public class CampusVO {

    private String name;
    private String picUrl;
    /**
     * Reuses ClubModel.ClubDetailBean, so a campus class has the same fields as an academy club;
     * null until set.
     */
    private List<ClubModel.ClubDetailBean> classListVOList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<ClubModel.ClubDetailBean> getClassListVOList() {
        return classListVOList;
    }

    public void setClassListVOList(List<ClubModel.ClubDetailBean> classListVOList) {
        this.classListVOList = classListVOList;
    }
}
