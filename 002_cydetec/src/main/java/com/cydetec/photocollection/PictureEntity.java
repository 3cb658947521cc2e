/*
 * A plain holder of three strings that implements Parcelable, so a picture can travel in an Intent
 * or Bundle. writeToParcel and the Parcel constructor must keep the same field order: id, then
 * scalePath, then path.
 */
package com.cydetec.photocollection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the collection: the id the server gave it (empty for a picture not uploaded
 * yet), the path of its scaled copy and the path or url of the picture itself.
 */
public class PictureEntity implements Parcelable {

    private String id;
    private String scalePath;
    private String path;

    public PictureEntity() {
    }

    /**
     * Leaves scalePath null; it is still written, as null, when parceled.
     */
    public PictureEntity(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public PictureEntity(String id, String scalePath, String path) {
        this.id = id;
        this.scalePath = scalePath;
        this.path = path;
    }

    /**
     * Reads in the order writeToParcel writes, so changing one side alone would swap the fields of
     * every unparceled picture.
     */
    protected PictureEntity(Parcel in) {
        id = in.readString();
        scalePath = in.readString();
        path = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScalePath() {
        return scalePath;
    }

    public void setScalePath(String scalePath) {
        this.scalePath = scalePath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings and no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getScalePath());
        dest.writeString(getPath());
    }

    /**
     * Android finds this field by the name CREATOR to rebuild pictures from a Parcel, so renaming
     * it breaks unparceling.
     */
    public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
        @Override
        public PictureEntity createFromParcel(Parcel in) {
            return new PictureEntity(in);
        }

        @Override
        public PictureEntity[] newArray(int size) {
            return new PictureEntity[size];
        }
    };
}
