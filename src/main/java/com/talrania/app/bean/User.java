/*
 * Keeps the signed-in user's profile, order counts and account values in one mutable object.
 * fillData copies them from a server response, reading the order counts from a nested
 * "orderCounts" object. It then posts a "UserUpdata" MessageEvent on the default EventBus so
 * subscribers can read the getters again. The single-field setters change their field without
 * posting any event.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

import org.greenrobot.eventbus.EventBus;

public class User {
    private String id;
    private String userName;// 用户名
    private String logoUrl;// 用户头像
    private String nickname;
    private boolean isClubUser;

    /**
     * The counters start at 0 and are replaced only when fillData finds an "orderCounts" object.
     */
    private int unpayedCount = 0;
    private int unshipCount = 0;
    private int receivedCount = 0;
    private int reserveCount = 0; // 预约单个数
    private int checkfinishCount = 0;
    private int depositpayedCount = 0;
    private String shopName;
    private String vipLevel;
    private String predictSavedMoney;
    private int memberPoints;
    private String realStatus;

    private String trialMoney;
    private String balance;
    private String memberLevel;
    private String saveMoney;

    /**
     * Stays false until fillData reads "probation" or setProbation is called.
     */
    private boolean probation = false; // 临时高级用户

    public boolean isProbation() {
        return probation;
    }

    public void setProbation(boolean probation) {
        this.probation = probation;
    }


    public String getRealStatus() {
        return realStatus;
    }

    public String getTrialMoney() {
        return trialMoney;
    }

    public boolean isClubUser() {
        return isClubUser;
    }

    public void setClubUser(boolean clubUser) {
        isClubUser = clubUser;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getUnpayedCount() {
        return unpayedCount;
    }

    public void setUnpayedCount(int unpayedCount) {
        this.unpayedCount = unpayedCount;
    }

    public int getUnshipCount() {
        return unshipCount;
    }

    public void setUnshipCount(int unshipCount) {
        this.unshipCount = unshipCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    /**
     * Overwrites the profile fields from the given object. The event is posted only after every
     * field is assigned, so a subscriber that reads this object in response sees the new values.
     */
    public void fillData(BaseJSONObject user) {
        userName = user.optString("userName");
        shopName = user.optString("shopName");
        nickname = user.optString("nickname");
        id = user.optString("id");
        logoUrl = user.optString("logoUrl");
        BaseJSONObject orderCounts = user.optBaseJSONObject("orderCounts");
        // When "orderCounts" is absent, the six counters keep whatever values they held before and
        // are not reset to 0.
        if (orderCounts != null) {
            unpayedCount = orderCounts.optInt("unpayedCount");
            unshipCount = orderCounts.optInt("unshipCount");
            receivedCount = orderCounts.optInt("receivedCount");
            // reserveCount is filled from "depositAndCheckCount", not from a key with its own
            // name.
            reserveCount = orderCounts.optInt("depositAndCheckCount"); // 预约单个数
            checkfinishCount = orderCounts.optInt("checkfinishCount");
            depositpayedCount = orderCounts.optInt("depositpayedCount");
        }
        memberPoints = user.optInt("memberPoints");
        vipLevel = user.optString("vipLevel");
        isClubUser = user.optBoolean("isClubUser");
        // Both spellings are read: "nickname" first, then a non-empty "nickName" replaces it. An
        // empty or missing "nickName" keeps the earlier value, so nickname "Ann" with nickName ""
        // stays "Ann".
        String nickName = user.optString("nickName");
        if (nickName != null && nickName.length() > 0) nickname = nickName;
        predictSavedMoney = user.optString("predictSavedMoney");
        probation = user.optBoolean("probation");
        realStatus = user.optString("realStatus");
        trialMoney = user.optString("trialMoney");
        balance = user.optString("balance");
        memberLevel = user.optString("memberLevel");
        saveMoney = user.optString("saveMoney");
        EventBus.getDefault().post(new MessageEvent("UserUpdata"));

    }

    public int getCheckfinishCount() {
        return checkfinishCount;
    }

    public void setCheckfinishCount(int checkfinishCount) {
        this.checkfinishCount = checkfinishCount;
    }

    public int getDepositpayedCount() {
        return depositpayedCount;
    }

    public void setDepositpayedCount(int depositpayedCount) {
        this.depositpayedCount = depositpayedCount;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getPredictSavedMoney() {
        return predictSavedMoney;
    }

    /**
     * Negative stored points are reported as 0, so -5 returns 0 and 12 returns 12.
     */
    public int getMemberPoints() {
        if (memberPoints < 0) {
            return 0;
        } else {
            return memberPoints;
        }
    }

    public String getBalance() {
        return balance;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    /**
     * Both parts are built from userName, so userName "abc" gives "username=abc,mobile=abc". A
     * null userName appears as the text "null".
     */
    public String getContact() {
        return "username=" + userName + ",mobile=" + userName;
    }
}
