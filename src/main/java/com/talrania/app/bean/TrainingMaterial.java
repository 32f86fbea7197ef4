/*
 * Holds one training material read from a JSON object and lets it travel between Android
 * components as a Parcelable. The JSON constructor fills every field once, then writeToParcel and
 * the Parcel constructor copy the same fields in the same fixed order, with CREATOR linking the
 * Parcel side to the framework. Every field is final, so an instance never changes after it is
 * built.
 */
package com.talrania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TrainingMaterial implements Parcelable {
    private final String id;
    private final String title;
    private final String url;
    private final String picUrl;
    private final String description;
    private final boolean vip;
    private final String type;
    private final String statusEnum;
    private final String clickCount;
    private final String updateTime;
    private final String createTime;
    private final String shareUrl;

    /**
     * A missing key becomes an empty string, and a missing "vip" becomes false.
     */
    public TrainingMaterial(JSONObject o) {
        id = o.optString("id");
        title = o.optString("title");
        url = o.optString("url");
        picUrl = o.optString("picUrl");
        description = o.optString("description");
        vip = o.optBoolean("vip");
        type = o.optString("type");
        statusEnum = o.optString("statusEnum");
        clickCount = o.optString("clickCount");
        updateTime = o.optString("updateTime");
        createTime = o.optString("createTime");
        shareUrl = o.optString("shareUrl");

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing, adding or reordering
     * a field in one method but not the other shifts every later value, so the vip byte could end
     * up read into a string slot.
     */
    protected TrainingMaterial(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
        picUrl = in.readString();
        description = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte is read
        // back as true.
        vip = in.readByte() != 0;
        type = in.readString();
        statusEnum = in.readString();
        clickCount = in.readString();
        updateTime = in.readString();
        createTime = in.readString();
        shareUrl = in.readString();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel and to allocate typed arrays when
     * it unparcels lists of materials.
     */
    public static final Creator<TrainingMaterial> CREATOR = new Creator<TrainingMaterial>() {
        @Override
        public TrainingMaterial createFromParcel(Parcel in) {
            return new TrainingMaterial(in);
        }

        @Override
        public TrainingMaterial[] newArray(int size) {
            return new TrainingMaterial[size];
        }
    };

    public String getStatusEnum() {
        return statusEnum;
    }

    public String getId() {
        return id;
    }

    public String getClickCount() {
        return clickCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVip() {
        return vip;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor: id, title, url, picUrl,
     * description, vip, type, statusEnum, clickCount, updateTime, createTime, shareUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(picUrl);
        dest.writeString(description);
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeString(type);
        dest.writeString(statusEnum);
        dest.writeString(clickCount);
        dest.writeString(updateTime);
        dest.writeString(createTime);
        dest.writeString(shareUrl);
    }
}
