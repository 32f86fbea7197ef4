/*
 * Groups SampleVO items into two lists, one of the not-applied items and one of the applied ones.
 * Each list is null until its setter runs, and the getters return the stored lists themselves.
 */
package com.talrania.app.bean;

import java.util.List;

public class SampleCenterModel {

    private List<SampleVO> noApplyList;
    private List<SampleVO> applyList;

    public List<SampleVO> getNoApplyList() {
        return noApplyList;
    }

    public void setNoApplyList(List<SampleVO> noApplyList) {
        this.noApplyList = noApplyList;
    }

    public List<SampleVO> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<SampleVO> applyList) {
        this.applyList = applyList;
    }
}
