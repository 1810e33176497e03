package com.bradevan.restaurant.model.GetCustDetails;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the LoyaltyPoints array. Every field is a String, including Points and DateCreated,
 * so numeric or date handling is left to callers.
 */
public class LoyaltyPoint {

    @SerializedName("CouponCode")
    private String mCouponCode;
    @SerializedName("DateCreated")
    private String mDateCreated;
    @SerializedName("Desc")
    private String mDesc;
    @SerializedName("Name")
    private String mName;
    /**
     * Points is text. A JSON number such as 50 is kept as "50" and must be parsed before adding
     * entries together.
     */
    @SerializedName("Points")
    private String mPoints;

    /**
     * 
     * @return
     *     The couponCode
     */
    public String getCouponCode() {
        return mCouponCode;
    }

    /**
     * 
     * @param couponCode
     *     The CouponCode
     */
    public void setCouponCode(String couponCode) {
        mCouponCode = couponCode;
    }

    /**
     * 
     * @return
     *     The dateCreated
     */
    public String getDateCreated() {
        return mDateCreated;
    }

    /**
     * 
     * @param dateCreated
     *     The DateCreated
     */
    public void setDateCreated(String dateCreated) {
        mDateCreated = dateCreated;
    }

    /**
     * 
     * @return
     *     The desc
     */
    public String getDesc() {
        return mDesc;
    }

    /**
     * 
     * @param desc
     *     The Desc
     */
    public void setDesc(String desc) {
        mDesc = desc;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return mName;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * 
     * @return
     *     The points
     */
    public String getPoints() {
        return mPoints;
    }

    /**
     * 
     * @param points
     *     The Points
     */
    public void setPoints(String points) {
        mPoints = points;
    }

}
