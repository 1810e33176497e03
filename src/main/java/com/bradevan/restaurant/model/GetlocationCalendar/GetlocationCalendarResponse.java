package com.bradevan.restaurant.model.GetlocationCalendar;

import com.google.gson.annotations.SerializedName;

/**
 * The location's open (1) / closed (0) mask, one character per day of this year.
 */
public class GetlocationCalendarResponse {

    @SerializedName("thisYearMask")
    private String mThisYearMask;

    public String getThisYearMask() {
        return mThisYearMask;
    }

    public void setThisYearMask(String thisYearMask) {
        mThisYearMask = thisYearMask;
    }

}
