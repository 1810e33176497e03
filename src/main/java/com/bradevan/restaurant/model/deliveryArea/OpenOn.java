/*
 * Holds one string per weekday, under the JSON keys Mon through Sun, that Gson fills from the
 * "OpenOn" object of a LstService. The strings are kept exactly as read with no parsing, so their
 * format is whatever the JSON supplies. A day missing from the JSON stays null.
 */
package com.bradevan.restaurant.model.deliveryArea;

import com.google.gson.annotations.SerializedName;

public class OpenOn {

    /**
     * Fields are declared alphabetically, not in weekday order; Gson matches them by key name, so
     * the order has no effect.
     */
    @SerializedName("Fri")
    private String mFri;
    @SerializedName("Mon")
    private String mMon;
    @SerializedName("Sat")
    private String mSat;
    @SerializedName("Sun")
    private String mSun;
    @SerializedName("Thu")
    private String mThu;
    @SerializedName("Tue")
    private String mTue;
    @SerializedName("Wed")
    private String mWed;

    public String getFri() {
        return mFri;
    }

    public void setFri(String fri) {
        mFri = fri;
    }

    public String getMon() {
        return mMon;
    }

    public void setMon(String mon) {
        mMon = mon;
    }

    public String getSat() {
        return mSat;
    }

    public void setSat(String sat) {
        mSat = sat;
    }

    public String getSun() {
        return mSun;
    }

    public void setSun(String sun) {
        mSun = sun;
    }

    public String getThu() {
        return mThu;
    }

    public void setThu(String thu) {
        mThu = thu;
    }

    public String getTue() {
        return mTue;
    }

    public void setTue(String tue) {
        mTue = tue;
    }

    public String getWed() {
        return mWed;
    }

    public void setWed(String wed) {
        mWed = wed;
    }

}
