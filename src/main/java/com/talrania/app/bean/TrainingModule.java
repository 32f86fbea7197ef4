/*
 * Holds one training module's id, name, sequence, material count and status. It is built from JSON
 * and passed between components as a Parcelable whose write order mirrors its Parcel constructor.
 */
package com.talrania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TrainingModule implements Parcelable {
    private final String id;
    private final String name;
    private final int sequence;
    private final int metarialCount;
    private final String statusEnum;

    public int getMetarialCount() {
        return metarialCount;
    }

    public int getSequence() {
        return sequence;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatusEnum() {
        return statusEnum;
    }

    /**
     * optInt yields 0 for a missing or non-numeric "sequence" or "metarialCount", and optString
     * yields an empty string for a missing key.
     */
    public TrainingModule(JSONObject o) {
        id = o.optString("id");
        name = o.optString("name");
        sequence = o.optInt("sequence");
        metarialCount = o.optInt("metarialCount");
        statusEnum = o.optString("statusEnum");
    }

    /**
     * Reads two strings and two ints in the same order writeToParcel writes them, so both methods
     * must change together or the ints and strings get swapped.
     */
    protected TrainingModule(Parcel in) {
        id = in.readString();
        name = in.readString();
        sequence = in.readInt();
        metarialCount = in.readInt();
        statusEnum = in.readString();
    }

    public static final Creator<TrainingModule> CREATOR = new Creator<TrainingModule>() {
        @Override
        public TrainingModule createFromParcel(Parcel in) {
            return new TrainingModule(in);
        }

        @Override
        public TrainingModule[] newArray(int size) {
            return new TrainingModule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(sequence);
        dest.writeInt(metarialCount);
        dest.writeString(statusEnum);
    }
}
