/*
 * Gson-mapped payload that names one location and date and the status to set for it, plus a
 * calendar mask string. It is nested under the "data" key of the location status request in this
 * package.
 */
package com.bradevan.restaurant.model.setLocationStatusToday;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The JSON key starts with a capital letter, unlike the other keys here, and Gson matches key
     * names exactly, so the case must be kept.
     */
    @SerializedName("CalendarMask")
    private String mCalendarMask;
    @SerializedName("locationDate")
    private String mLocationDate;
    /**
     * Boxed Long, so a missing "locationId" key leaves it null instead of zero.
     */
    @SerializedName("locationId")
    private Long mLocationId;
    @SerializedName("newStatus")
    private String mNewStatus;

    public String getCalendarMask() {
        return mCalendarMask;
    }

    public void setCalendarMask(String calendarMask) {
        mCalendarMask = calendarMask;
    }

    public String getLocationDate() {
        return mLocationDate;
    }

    public void setLocationDate(String locationDate) {
        mLocationDate = locationDate;
    }

    public Long getLocationId() {
        return mLocationId;
    }

    public void setLocationId(Long locationId) {
        mLocationId = locationId;
    }

    public String getNewStatus() {
        return mNewStatus;
    }

    public void setNewStatus(String newStatus) {
        mNewStatus = newStatus;
    }

}
