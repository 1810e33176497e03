package com.bradevan.restaurant.model.GetCouponUsageReport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One OrderList row per day of the asked range.
 */
public class GetCouponUsageResponse {

    @SerializedName("orderList")
    private List<OrderList> mOrderList;

    public List<OrderList> getOrderList() {
        return mOrderList;
    }

    public void setOrderList(List<OrderList> orderList) {
        mOrderList = orderList;
    }

}
