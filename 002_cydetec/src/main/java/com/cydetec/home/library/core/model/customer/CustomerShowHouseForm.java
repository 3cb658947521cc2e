/*
 * Form data for showing a house to a customer: the house code, its type and a list of labels.
 * Label is a plain Serializable id and name pair. ShowingAccompany also holds an id and a name,
 * but it is Parcelable so it can pass between Android components, and it defines value equality
 * over both fields.
 */
package com.cydetec.home.library.core.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CustomerShowHouseForm implements Serializable {

    public String houseCode;
    public int houseType;
    public List<Label> labels;

    public static class Label implements Serializable {
        public String id;
        public String name;
    }

    /**
     * Parcelable holder of an id and a name, compared by value.
     */
    public static class ShowingAccompany implements Parcelable {

        /**
         * The platform calls this factory to rebuild instances from a Parcel; each call goes to
         * the protected Parcel constructor.
         */
        public static final Creator<ShowingAccompany> CREATOR = new Creator<ShowingAccompany>() {
            @Override
            public ShowingAccompany createFromParcel(Parcel in) {
                return new ShowingAccompany(in);
            }

            @Override
            public ShowingAccompany[] newArray(int size) {
                return new ShowingAccompany[size];
            }
        };

        public String id;
        public String name;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ShowingAccompany that = (ShowingAccompany) o;

            // Null-safe comparison: each field must be null on both sides or equal by equals, so
            // id "1" with name null matches only another id "1" with name null.
            return !(id != null ? !id.equals(that.id) : that.id != null) && !(name != null ? !name.equals(that.name) : that.name != null);

        }

        @Override
        public int hashCode() {
            // Combines both fields as 31 times the id hash plus the name hash, with null counting
            // as 0, which keeps it in line with equals.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id is written before the name, and the Parcel constructor reads them in that
            // same order; swapping either side swaps the fields.
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        protected ShowingAccompany(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }
    }
}
