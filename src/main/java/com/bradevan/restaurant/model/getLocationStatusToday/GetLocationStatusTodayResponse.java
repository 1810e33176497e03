/*
 * Response shape whose "restlist" array Gson turns into Restlist entries; the getter hands back
 * the stored list without copying.
 */
package com.bradevan.restaurant.model.getLocationStatusToday;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLocationStatusTodayResponse {

    @SerializedName("restlist")
    private List<Restlist> mRestlist;

    public List<Restlist> getRestlist() {
        return mRestlist;
    }

    public void setRestlist(List<Restlist> restlist) {
        mRestlist = restlist;
    }

}
