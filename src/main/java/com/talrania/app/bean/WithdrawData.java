/*
 * Represents one withdrawal record, built either from a server JSON object or rebuilt from a
 * Parcel so it can be passed between Android components. writeToParcel and the Parcel constructor
 * handle the same fields in the same order. A change to one must be mirrored in the other, or
 * every later field is read from the wrong position. Setters let callers adjust most fields after
 * parsing.
 */
package com.talrania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrania.app.util.Utils;

import org.json.JSONObject;

public class WithdrawData implements Parcelable {
    private String fullName;
    private String withdrawalNum;
    private String money;
    private String withdrawalAccount;
    private String createTime;
    private String bankName;
    private String status;
    private String remark;
    /**
     * Boxed so that it can be null. The parcel format carries a presence byte for it.
     */
    private Long incomeBalance;

    public WithdrawData(JSONObject itemObj) {
        // optLong gives 0 for a missing or non-numeric value, so a record built from JSON always
        // has a non-null balance. Null arises only through setIncomeBalance or from a parcel whose
        // flag byte is 0.
        incomeBalance = itemObj.optLong("incomeBalance");
        fullName = itemObj.optString("fullName");
        status = itemObj.optString("status");
        remark = itemObj.optString("remark");
        money = itemObj.optString("money");
        bankName = itemObj.optString("bankName");
        withdrawalAccount = itemObj.optString("withdrawalAccount");
        createTime = itemObj.optString("createTime");
        withdrawalNum = itemObj.optString("withdrawalNum");
    }

    protected WithdrawData(Parcel in) {
        // A flag byte of 0 means no long follows; any other value means the next value in the
        // parcel is the balance.
        if (in.readByte() == 0) {
            incomeBalance = null;
        } else {
            incomeBalance = in.readLong();
        }
        fullName = in.readString();
        status = in.readString();
        remark = in.readString();
        money = in.readString();
        bankName = in.readString();
        withdrawalAccount = in.readString();
        createTime = in.readString();
        withdrawalNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence flag is written before the value so the reader knows whether to consume a
        // long.
        if (incomeBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(incomeBalance);
        }
        dest.writeString(fullName);
        dest.writeString(status);
        dest.writeString(remark);
        dest.writeString(money);
        dest.writeString(bankName);
        dest.writeString(withdrawalAccount);
        dest.writeString(createTime);
        dest.writeString(withdrawalNum);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcelable machinery uses this static CREATOR to rebuild instances and arrays.
     * newArray only allocates, leaving each slot null.
     */
    public static final Creator<WithdrawData> CREATOR = new Creator<WithdrawData>() {
        @Override
        public WithdrawData createFromParcel(Parcel in) {
            return new WithdrawData(in);
        }

        @Override
        public WithdrawData[] newArray(int size) {
            return new WithdrawData[size];
        }
    };

    public Long getIncomeBalance() {
        return incomeBalance;
    }

    public void setIncomeBalance(Long incomeBalance) {
        this.incomeBalance = incomeBalance;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getWithdrawalAccount() {
        return withdrawalAccount;
    }

    /**
     * Returns "" for a null or empty account. Otherwise it passes the account through
     * Utils.addSpeaceByCredit for display and leaves the stored value unchanged.
     */
    public String getFormatWithdrawAccount() {
        return !TextUtils.isEmpty(withdrawalAccount) ? Utils.addSpeaceByCredit(withdrawalAccount) : "";
    }

    public void setWithdrawalAccount(String withdrawalAccount) {
        this.withdrawalAccount = withdrawalAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWithdrawalNum() {
        return withdrawalNum;
    }
}
