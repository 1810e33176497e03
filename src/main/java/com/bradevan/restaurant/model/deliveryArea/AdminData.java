/*
 * Holds the two strings that Gson reads from or writes to the JSON keys "UserId" and "UserRole";
 * each accessor only reads or replaces one field.
 */
package com.bradevan.restaurant.model.deliveryArea;

import com.google.gson.annotations.SerializedName;

public class AdminData {

    @SerializedName("UserId")
    private String mUserId;
    @SerializedName("UserRole")
    private String mUserRole;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserRole() {
        return mUserRole;
    }

    public void setUserRole(String userRole) {
        mUserRole = userRole;
    }

}
