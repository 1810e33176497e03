/*
 * Top-level JSON object pairing chainId and tId with the nested data wrapper, whose
 * OrderReportDtls carries the coupon code, dates and location IDs.
 */
package com.bradevan.restaurant.model.GetCouponUsageReport;

import com.google.gson.annotations.SerializedName;

public class GetCouponUsageRequest
{
    @SerializedName("chainId")
    private String mChainId;
    /**
     * With Gson's default settings, a null data field is left out of the output instead of being
     * written as null.
     */
    @SerializedName("data")
    private Data mData;
    @SerializedName("tId")
    private String mTId;

    public String getChainId ()
    {
        return mChainId;
    }

    public void setChainId (String chainId)
    {
        this.mChainId = chainId;
    }

    public Data getData ()
    {
        return mData;
    }

    public void setData (Data data)
    {
        this.mData = data;
    }

    public String getTId ()
    {
        return mTId;
    }

    public void setTId (String tId)
    {
        this.mTId = tId;
    }
}
