/*
 * Carries a service reply as three plain strings that Gson maps from the JSON keys serviceStatus,
 * message and data. No decoding or status check happens in this class.
 */
package com.bradevan.restaurant.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of every .imsvc call. serviceStatus "S" (any case) is success; data is base64 of gzipped
 * JSON.
 */
public class ApiResponse {

    @SerializedName("serviceStatus")
    private String mServiceStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private String mData;

    /**
     * Gson does not need this constructor to parse a reply, so a key absent from the JSON just
     * leaves its field null.
     */
    public ApiResponse(String serviceStatus, String message, String data) {
        mServiceStatus = serviceStatus;
        mMessage = message;
        mData = data;
    }

    public String getServiceStatus() {
        return mServiceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        mServiceStatus = serviceStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

}
