/*
 * Filter block for the coupon-usage report, holding the coupon code, start and end dates and
 * location IDs as plain strings under the keys shown.
 */
package com.bradevan.restaurant.model.GetCouponUsageReport;

import com.google.gson.annotations.SerializedName;

public class OrderReportDtls
{
    @SerializedName("couponCode")
    private String mCouponCode;
    /**
     * EndDt and StartDt are capitalised while couponCode is not, and Gson matches names exactly,
     * so a changed key leaves the field null.
     */
    @SerializedName("EndDt")
    private String mEndDt;
    /**
     * The location IDs are held as one string; Gson neither splits nor joins them.
     */
    @SerializedName("RestLocationIDs")
    private String mRestLocationIDs;
    @SerializedName("StartDt")
    private String mStartDt;

    public String getCouponCode ()
    {
        return mCouponCode;
    }

    public void setCouponCode (String couponCode)
    {
        this.mCouponCode = couponCode;
    }

    public String getEndDt ()
    {
        return mEndDt;
    }

    public void setEndDt (String EndDt)
    {
        this.mEndDt = EndDt;
    }

    public String getRestLocationIDs ()
    {
        return mRestLocationIDs;
    }

    public void setRestLocationIDs (String restLocationIDs)
    {
        this.mRestLocationIDs = restLocationIDs;
    }

    public String getStartDt ()
    {
        return mStartDt;
    }

    public void setStartDt (String StartDt)
    {
        this.mStartDt = StartDt;
    }
}
