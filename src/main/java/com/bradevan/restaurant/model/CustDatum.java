/*
 * Holds one customer's coupon code, email, and first and last name as strings. Gson fills them
 * from the matching JSON keys, or callers set them one by one through the setters.
 */
package com.bradevan.restaurant.model;

import com.google.gson.annotations.SerializedName;

/**
 * One customer in a generic coupon send: the coupon goes to this name and address.
 */
public class CustDatum {

    /**
     * No constructor is declared, so Java's default one lets Gson or callers create an empty
     * instance whose four fields all start null.
     */
    @SerializedName("couponCode")
    private String mCouponCode;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("fName")
    private String mFName;
    @SerializedName("lName")
    private String mLName;

    public String getCouponCode() {
        return mCouponCode;
    }

    public void setCouponCode(String couponCode) {
        mCouponCode = couponCode;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFName() {
        return mFName;
    }

    public void setFName(String fName) {
        mFName = fName;
    }

    public String getLName() {
        return mLName;
    }

    public void setLName(String lName) {
        mLName = lName;
    }

}
