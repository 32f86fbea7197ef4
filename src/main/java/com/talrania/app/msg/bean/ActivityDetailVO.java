/*
 * Holds the details of one IM-square event: what the event screen shows and shares, plus its
 * progress and sign-up state. There are seventeen fields, each with a plain getter and setter and
 * no checks or conversions. Strings that are never set stay null, and customerType stays 0.
 * Statuses and times are kept as text, and each status comes with its own display text.
 */
package com.talrania.app.msg.bean;

/**
 * An event (activity) of the IM square: what the event screen shows and shares, and the sign-up state.
 */
public class ActivityDetailVO {

    /**
     * The event's name as shown and shared.
     */
    private String name;
    private String imgUrl;
    /**
     * Event time kept as text; this class parses no dates.
     */
    private String activityTime;
    private String address;
    private String process;
    private String friendlyTips;
    /**
     * The only numeric field; it defaults to 0 when never set.
     */
    private int customerType;
    /**
     * Kept as text; this class attaches no meaning to its value.
     */
    private String joinAuth;
    /**
     * The link, address and time used when the event is shared, kept apart from the address and
     * time shown on the screen.
     */
    private String sharedLinkUrl;
    private String shareAddress;
    private String shareTime;
    /**
     * progressStatus holds the status value and progressDesc the text to show for it.
     */
    private String progressStatus;
    private String progressDesc;
    /**
     * signupStatus holds the sign-up value and signupStatusDesc its display text.
     */
    private String signupStatus;
    private String signupStatusDesc;
    /**
     * Sign-up start and end are strings; nothing here compares or checks them.
     */
    private String signupStartTime;
    private String signupEndTime;

    public String getName() {
        return name;
    }

    /**
     * Stored as given, null included.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getFriendlyTips() {
        return friendlyTips;
    }

    public void setFriendlyTips(String friendlyTips) {
        this.friendlyTips = friendlyTips;
    }

    public int getCustomerType() {
        return customerType;
    }

    /**
     * Any int is stored; no range is checked.
     */
    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getJoinAuth() {
        return joinAuth;
    }

    public void setJoinAuth(String joinAuth) {
        this.joinAuth = joinAuth;
    }

    public String getSharedLinkUrl() {
        return sharedLinkUrl;
    }

    public void setSharedLinkUrl(String sharedLinkUrl) {
        this.sharedLinkUrl = sharedLinkUrl;
    }

    public String getShareAddress() {
        return shareAddress;
    }

    public void setShareAddress(String shareAddress) {
        this.shareAddress = shareAddress;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    /**
     * Stored as given; the status and its description are set independently, so callers keep the
     * two in step.
     */
    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getProgressDesc() {
        return progressDesc;
    }

    public void setProgressDesc(String progressDesc) {
        this.progressDesc = progressDesc;
    }

    public String getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(String signupStatus) {
        this.signupStatus = signupStatus;
    }

    public String getSignupStatusDesc() {
        return signupStatusDesc;
    }

    public void setSignupStatusDesc(String signupStatusDesc) {
        this.signupStatusDesc = signupStatusDesc;
    }

    public String getSignupStartTime() {
        return signupStartTime;
    }

    /**
     * Stored as text without parsing.
     */
    public void setSignupStartTime(String signupStartTime) {
        this.signupStartTime = signupStartTime;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    /**
     * The end time is not checked against the start time.
     */
    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }
}
