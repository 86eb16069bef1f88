/*
 * Immutable value that carries an image path or URL and a kind flag between components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order: the
 * string first, then the int.
 */
package com.zenreren.shopingphone.view.webview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the full-screen gallery (PictureDisplayActivity): its path or URL and its kind.
 */
public class MultiplexImage implements Parcelable {
    /**
     * Kind values for type. The class stores whatever int it is given and does not check it
     * against these two.
     */
    public static final int NORMAL = 0;
    public static final int GIF = 1;

    private final String imagePath;
    private final int type;

    public MultiplexImage(String imagePath, int type) {
        this.imagePath = imagePath;
        this.type = type;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either side
     * would read the path's bytes as the type.
     */
    protected MultiplexImage(Parcel in) {
        imagePath = in.readString();
        type = in.readInt();
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultiplexImage> CREATOR = new Creator<MultiplexImage>() {
        @Override
        public MultiplexImage createFromParcel(Parcel in) {
            return new MultiplexImage(in);
        }

        @Override
        public MultiplexImage[] newArray(int size) {
            return new MultiplexImage[size];
        }
    };
}
