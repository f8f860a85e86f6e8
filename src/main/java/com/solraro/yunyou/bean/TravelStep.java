package com.solraro.yunyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a travel plan. The field names are the keys Gson reads and writes ("steps" of a
 * plan). Java, so Kotlin sees travelimgpath as a platform type: DataViewModel replaces a local
 * path with the uploaded URL, which may be null.
 */
public class TravelStep implements Parcelable {
    private String step;
    private String time;
    private String travelmode;
    private String traveldes;
    private String travelimgpath;

    public TravelStep(String step, String time, String travelmode, String traveldes, String travelimgpath) {
        this.step = step;
        this.time = time;
        this.travelmode = travelmode;
        this.traveldes = traveldes;
        this.travelimgpath = travelimgpath;
    }

    public String getStep() {
        return step;
    }

    public String getTime() {
        return time;
    }

    public String getTravelmode() {
        return travelmode;
    }

    public String getTraveldes() {
        return traveldes;
    }

    public String getTravelimgpath() {
        return travelimgpath;
    }

    public void setTravelimgpath(String travelimgpath) {
        this.travelimgpath = travelimgpath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TravelWishInfo writes its steps one after another in one parcel, so this order must match
     * createFromParcel exactly.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(step);
        out.writeString(time);
        out.writeString(travelmode);
        out.writeString(traveldes);
        out.writeString(travelimgpath);
    }

    public static final Parcelable.Creator<TravelStep> CREATOR = new Parcelable.Creator<TravelStep>() {
        @Override
        public TravelStep createFromParcel(Parcel in) {
            return new TravelStep(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public TravelStep[] newArray(int size) {
            return new TravelStep[size];
        }
    };
}
