/*
 * Holds one search category entry, built from a BaseJSONObject and passed between Android
 * components as a Parcelable. Every field is a public string, including ordering and flag values
 * such as sequence and isShow, so nothing is parsed as a number here. The Parcel constructor reads
 * the twelve strings in the same order writeToParcel writes them, so a new field has to be added
 * at the same position in both.
 */
package com.talrania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrania.app.http.BaseJSONObject;

public  class KeyWordL1 implements Parcelable
{
    /**
     * 搜索关键字
     */
    public String key;
    /**
     * id
     */
    public String id;
    public String createTime;
    public String updateTime;
    /**
     * 类型
     */
    public String typeEnum;
    public String numId;
    /**
     * 分类名字
     */
    public String name;
    public String statusEnum;
    public String parentId;
    public String sequence;
    public String isShow;
    public String picUrl;

    public KeyWordL1(BaseJSONObject jsonObject){
        key = jsonObject.optString("key");
        id = jsonObject.optString("id");
        createTime = jsonObject.optString("createTime");
        updateTime = jsonObject.optString("updateTime");
        typeEnum = jsonObject.optString("typeEnum");
        numId = jsonObject.optString("numId");
        name = jsonObject.optString("name");
        statusEnum = jsonObject.optString("statusEnum");
        parentId = jsonObject.optString("parentId");
        sequence = jsonObject.optString("sequence");
        isShow = jsonObject.optString("isShow");
        picUrl = jsonObject.optString("picUrl");
    }

    /**
     * Parcel values are read by position, not by name, so this order has to match writeToParcel
     * exactly.
     */
    protected KeyWordL1(Parcel in) {
        key = in.readString();
        id = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        typeEnum = in.readString();
        numId = in.readString();
        name = in.readString();
        statusEnum = in.readString();
        parentId = in.readString();
        sequence = in.readString();
        isShow = in.readString();
        picUrl = in.readString();
    }

    public static final Creator<KeyWordL1> CREATOR = new Creator<KeyWordL1>() {
        @Override
        public KeyWordL1 createFromParcel(Parcel in) {
            return new KeyWordL1(in);
        }

        @Override
        public KeyWordL1[] newArray(int size) {
            return new KeyWordL1[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(id);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        parcel.writeString(typeEnum);
        parcel.writeString(numId);
        parcel.writeString(name);
        parcel.writeString(statusEnum);
        parcel.writeString(parentId);
        parcel.writeString(sequence);
        parcel.writeString(isShow);
        parcel.writeString(picUrl);
    }
}
