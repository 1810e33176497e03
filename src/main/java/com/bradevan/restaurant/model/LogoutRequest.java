/*
 * Top-level logout JSON holding LogOutData under data plus a tId string; unlike the other request
 * wrappers, it has no chainId.
 */
package com.bradevan.restaurant.model;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    /**
     * With Gson's default settings, a null data field is omitted from the output.
     */
    @SerializedName("data")
    private LogOutData mData;
    @SerializedName("tId")
    private String mTId;

    /**
     * 
     * @return
     *     The data
     */
    public LogOutData getData() {
        return mData;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(LogOutData data) {
        mData = data;
    }

    public String getTId() {
        return mTId;
    }

    public void setTId(String tId) {
        mTId = tId;
    }

}
