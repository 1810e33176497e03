/*
 * Carries the "locList" array of location ids as Long values, nested under "data" in
 * GetLocationStatusTodayRequest.
 */
package com.bradevan.restaurant.model.getLocationStatusToday;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("locList")
    private List<Long> locList;

    public List<Long> getLocList() {
        return locList;
    }

    public void setLocList(List<Long> locList) {
        this.locList = locList;
    }
}
