/*
 * Holds the single OrderReportDtls object found under GetCouponUsageRequest's data key, bound by
 * Gson to the OrderReportDtls key name.
 */
package com.bradevan.restaurant.model.GetCouponUsageReport;

import com.google.gson.annotations.SerializedName;

public class Data
{
    @SerializedName("OrderReportDtls")
    private OrderReportDtls mOrderReportDtls;

    public OrderReportDtls getOrderReportDtls ()
    {
        return mOrderReportDtls;
    }

    public void setOrderReportDtls (OrderReportDtls OrderReportDtls)
    {
        this.mOrderReportDtls = OrderReportDtls;
    }
}
