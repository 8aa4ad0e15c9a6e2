package com.renbevo.mvp.model.result.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Carries a named group of channel strings between Android components as a Parcelable.
 * writeToParcel writes the name, the flag and the list, and the Parcel constructor reads them back
 * in that same order.
 */
public class MyChannel implements Parcelable {
    public String name;

    public boolean isGoogleChannel = false;
    public List<String> channels;

    public MyChannel() {

    }

    protected MyChannel(Parcel in) {
        name = in.readString();
        // The flag travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        isGoogleChannel = in.readByte() != 0;
        // Pairs with writeStringList below, so the list comes back as an ArrayList of the same
        // strings.
        channels = in.createStringArrayList();
    }

    public static final Creator<MyChannel> CREATOR = new Creator<MyChannel>() {
        @Override
        public MyChannel createFromParcel(Parcel in) {
            return new MyChannel(in);
        }

        @Override
        public MyChannel[] newArray(int size) {
            return new MyChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isGoogleChannel ? 1 : 0));
        dest.writeStringList(channels);
    }
}
