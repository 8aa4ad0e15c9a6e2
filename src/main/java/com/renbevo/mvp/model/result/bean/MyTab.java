package com.renbevo.mvp.model.result.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one tab as a name, an id and a type constant that says whether the id is a channel id,
 * a playlist id or a keyword. It is passed between components as a Parcelable.
 */
public class MyTab implements Parcelable {
    public String tabName = "";
    public int type;
    public String id = "";

    public static final int TYPE_CHANNEL_ID = 0;
    public static final int TYPE_PLAYLIST_ID = 1;
    public static final int TYPE_KEY_WORD = 2;

    public MyTab() {

    }

    protected MyTab(Parcel in) {
        // Reads tabName, id and then type, the order writeToParcel uses rather than the field
        // order; both methods must change together or values land in the wrong fields.
        tabName = in.readString();
        id = in.readString();
        type = in.readInt();
    }

    public static final Creator<MyTab> CREATOR = new Creator<MyTab>() {
        @Override
        public MyTab createFromParcel(Parcel in) {
            return new MyTab(in);
        }

        @Override
        public MyTab[] newArray(int size) {
            return new MyTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabName);
        dest.writeString(id);
        dest.writeInt(type);
    }
}
