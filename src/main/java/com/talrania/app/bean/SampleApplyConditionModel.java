/*
 * Bundles three boxed Boolean conditions and reports whether all of them hold.
 */
package com.talrania.app.bean;

public class SampleApplyConditionModel {

    private Boolean vip;//是否认证
    private Boolean feedback;//正常售后
    private Boolean shoptype;//活跃时间

    public SampleApplyConditionModel(){}
    public SampleApplyConditionModel(Boolean vip,Boolean feedback,Boolean shoptype){
        this.vip=vip;
        this.feedback=feedback;
        this.shoptype=shoptype;
    }

    public Boolean getShoptype() {
        return shoptype;
    }

    public void setShoptype(Boolean shoptype) {
        this.shoptype = shoptype;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public Boolean getFeedback() {
        return feedback;
    }

    public void setFeedback(Boolean feedback) {
        this.feedback = feedback;
    }
    /**
     * Unboxes all three fields, so each must be non-null. An object from the no-argument
     * constructor throws NullPointerException here until every setter has been called. The &&
     * chain stops at the first false; for example, vip false skips the other two.
     */
    public boolean isAllTrue(){
        return this.vip&&this.feedback&&this.shoptype;
    }
}
