/*
 * Body of the logout data object: it identifies the device by ID and type and the user by ID, with
 * Gson binding each field to its capitalised key.
 */
package com.bradevan.restaurant.model;

import com.google.gson.annotations.SerializedName;

public class LogOutData {

    @SerializedName("DeviceId")
    private String mDeviceId;
    /**
     * These keys start with capitals, while the enclosing LogoutRequest uses lowercase data and
     * tId; Gson matches case exactly, so each spelling must stay as shown.
     */
    @SerializedName("DeviceType")
    private String mDeviceType;
    @SerializedName("UserId")
    private String mUserId;

    /**
     * 
     * @return
     *     The deviceId
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 
     * @param deviceId
     *     The DeviceId
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

 
    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * 
     * @param userId
     *     The UserId
     */
    public void setUserId(String userId) {
        mUserId = userId;
    }

}
