package com.renbevo.mvp.model.result.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the display data of one video (id, image URL, title, publish date in two forms, view count
 * and duration) and passes it through a Parcel. The reader and the writer handle the seven fields
 * in one fixed order.
 */
public class MyVideo implements Parcelable {
    public String videoId = "";
    public String imageUrl = "";
    public String title = "";
    public String publishedAt = "";
    /**
     * Stored next to the string form and carried through the parcel as a long; nothing in this
     * class derives it from publishedAt.
     */
    public long publishedAt_time;
    public String viewCount = "";
    public String duration = "";

    public MyVideo() {

    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them, with the long fifth; a
     * mismatch would shift every later value.
     */
    protected MyVideo(Parcel in) {
        videoId = in.readString();
        imageUrl = in.readString();
        title = in.readString();
        publishedAt = in.readString();
        publishedAt_time = in.readLong();
        viewCount = in.readString();
        duration = in.readString();
    }

    public static final Creator<MyVideo> CREATOR = new Creator<MyVideo>() {
        @Override
        public MyVideo createFromParcel(Parcel in) {
            return new MyVideo(in);
        }

        @Override
        public MyVideo[] newArray(int size) {
            return new MyVideo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(publishedAt);
        dest.writeLong(publishedAt_time);
        dest.writeString(viewCount);
        dest.writeString(duration);
    }
}
