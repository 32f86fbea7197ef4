// Stand-in for EasyPhotos (com.huantansheng.easyphotos): one picked photo or video, as the picker returns it.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public String name;
    public String path;
    public String type;
    public long duration;
    public long size;

    /**
     * Five fields only; the library's Photo also holds a Uri, width, height, orientation, time and
     * selection flags.
     */
    public Photo(String name, String path, String type, long duration, long size) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.duration = duration;
        this.size = size;
    }

    protected Photo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeLong(duration);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
