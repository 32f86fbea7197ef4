/*
 * Carries an account's profile as plain mutable fields, with a nested MemberDetailVo for member
 * details and a list of IdentityListDTO entries. None of the types hold logic: each getter returns
 * exactly what the matching setter last stored, and a new instance starts with every field null.
 * Lists and nested objects are kept by reference, so a caller that changes a list it passed in or
 * got back also changes what this object holds.
 */
package com.talrania.app.msg.bean;

import com.alnolio.app.bean.LabelsVO;

import java.util.List;

public class AccountInfoVo {

    /**
     * Boxed Integer, so it stays null until set, and unboxing it into an int in calling code
     * throws a NullPointerException when unset. The same holds for customerType, friendType and
     * showMobileFlag.
     */
    private Integer liveAdminFlag;
    /**
     * Kept as a String and never parsed here, so its format is whatever the producer supplied.
     */
    private String memberEndTime;
    private MemberDetailVo memberDetail;
    /**
     * Stored apart from customerTypeDesc, and nothing here keeps the two consistent.
     * CustomerType.typeOfCode can map this number to the enum, but only after a null check, since
     * it takes an int.
     */
    private Integer customerType;
    private String customerTypeDesc;
    private String imNick;
    private String iconUrl;
    private String imSign;
    private String imPosition;
    private String imCompany;
    private Integer friendType;
    /**
     * Typed as Object, so callers must check the runtime type before casting or get a
     * ClassCastException.
     */
    private Object groupId;
    private String friendNoteName;
    /**
     * Independent of friendLabelList below; setting one does not update the other.
     */
    private String friendLabel;
    private String mobile;
    /**
     * Stored separately from mobile; nothing in this class hides or clears mobile based on this
     * flag.
     */
    private Integer showMobileFlag;
    /**
     * Null until set rather than an empty list, so callers iterating it must check for null first.
     */
    private List<IdentityListDTO> identityList;

    private List<LabelsVO> friendLabelList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<LabelsVO> getFriendLabelList() {
        return friendLabelList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up through the getter.
     */
    public void setFriendLabelList(List<LabelsVO> friendLabelList) {
        this.friendLabelList = friendLabelList;
    }

    public Integer getLiveAdminFlag() {
        return liveAdminFlag;
    }

    public void setLiveAdminFlag(Integer liveAdminFlag) {
        this.liveAdminFlag = liveAdminFlag;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    /**
     * Returns null when no details were set, so callers must check it before reading nested
     * fields.
     */
    public MemberDetailVo getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(MemberDetailVo memberDetail) {
        this.memberDetail = memberDetail;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeDesc() {
        return customerTypeDesc;
    }

    public void setCustomerTypeDesc(String customerTypeDesc) {
        this.customerTypeDesc = customerTypeDesc;
    }

    public String getImNick() {
        return imNick;
    }

    public void setImNick(String imNick) {
        this.imNick = imNick;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public String getImPosition() {
        return imPosition;
    }

    public void setImPosition(String imPosition) {
        this.imPosition = imPosition;
    }

    public String getImCompany() {
        return imCompany;
    }

    public void setImCompany(String imCompany) {
        this.imCompany = imCompany;
    }

    public Integer getFriendType() {
        return friendType;
    }

    public void setFriendType(Integer friendType) {
        this.friendType = friendType;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public String getFriendNoteName() {
        return friendNoteName;
    }

    public void setFriendNoteName(String friendNoteName) {
        this.friendNoteName = friendNoteName;
    }

    public String getFriendLabel() {
        return friendLabel;
    }

    public void setFriendLabel(String friendLabel) {
        this.friendLabel = friendLabel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getShowMobileFlag() {
        return showMobileFlag;
    }

    public void setShowMobileFlag(Integer showMobileFlag) {
        this.showMobileFlag = showMobileFlag;
    }


    /**
     * Returns the same list reference that setIdentityList stored.
     */
    public List<IdentityListDTO> getIdentityList() {
        return identityList;
    }

    public void setIdentityList(List<IdentityListDTO> identityList) {
        this.identityList = identityList;
    }


    /**
     * One entry of identityList: three nullable fields with plain accessors and no check on the
     * code or selectType values.
     */
    public static class IdentityListDTO {

        private Integer identityCode;
        private String identityName;
        private Integer selectType;

        public Integer getIdentityCode() {
            return identityCode;
        }

        public void setIdentityCode(Integer identityCode) {
            this.identityCode = identityCode;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public Integer getSelectType() {
            return selectType;
        }

        public void setSelectType(Integer selectType) {
            this.selectType = selectType;
        }
    }

    /**
     * Nested details held in memberDetail. All twelve fields are Strings, including the status and
     * type fields, so no numeric parsing or range check happens here.
     */
    public static class MemberDetailVo {

        private String realName;
        /**
         * Separate from the outer AccountInfoVo.mobile; the two are never synchronized.
         */
        private String mobile;
        private String wechat;
        private String companyPosition;
        private String shopName;
        private String shopLinkUrl;
        private String shopLevel;
        private String shopCity;
        private String businessType;
        private String businessParentType;
        private String businessTypeDesc;
        /**
         * A String, so comparisons against status values must use equals, not ==.
         */
        private String auditStatus;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getCompanyPosition() {
            return companyPosition;
        }

        public void setCompanyPosition(String companyPosition) {
            this.companyPosition = companyPosition;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLinkUrl() {
            return shopLinkUrl;
        }

        public void setShopLinkUrl(String shopLinkUrl) {
            this.shopLinkUrl = shopLinkUrl;
        }

        public String getShopLevel() {
            return shopLevel;
        }

        public void setShopLevel(String shopLevel) {
            this.shopLevel = shopLevel;
        }

        public String getShopCity() {
            return shopCity;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinessParentType() {
            return businessParentType;
        }

        public void setBusinessParentType(String businessParentType) {
            this.businessParentType = businessParentType;
        }

        public String getBusinessTypeDesc() {
            return businessTypeDesc;
        }

        public void setBusinessTypeDesc(String businessTypeDesc) {
            this.businessTypeDesc = businessTypeDesc;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
