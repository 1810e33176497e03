/*
 * Holds one entry of the "restlist" array, keeping every value as a string exactly as Gson reads
 * it.
 */
package com.bradevan.restaurant.model.getLocationStatusToday;

import com.google.gson.annotations.SerializedName;

public class Restlist {

    /**
     * A String rather than a boolean, so callers compare text; Gson also turns a JSON true here
     * into the text "true".
     */
    @SerializedName("isOpen")
    private String mIsOpen;
    @SerializedName("LocationDate")
    private String mLocationDate;
    /**
     * Text here, while the request's locList carries Long ids, so matching the two needs a
     * conversion.
     */
    @SerializedName("RestLocationId")
    private String mRestLocationId;
    @SerializedName("ThisYearMask")
    private String mThisYearMask;

    public String getIsOpen() {
        return mIsOpen;
    }

    public void setIsOpen(String isOpen) {
        mIsOpen = isOpen;
    }

    public String getLocationDate() {
        return mLocationDate;
    }

    public void setLocationDate(String locationDate) {
        mLocationDate = locationDate;
    }

    public String getRestLocationId() {
        return mRestLocationId;
    }

    public void setRestLocationId(String restLocationId) {
        mRestLocationId = restLocationId;
    }

    public String getThisYearMask() {
        return mThisYearMask;
    }

    public void setThisYearMask(String thisYearMask) {
        mThisYearMask = thisYearMask;
    }

}
