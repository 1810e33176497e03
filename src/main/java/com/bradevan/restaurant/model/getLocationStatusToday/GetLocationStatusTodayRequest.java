/*
 * Request body shape that Gson writes as "chainId", "data" and "tId"; each setter only stores its
 * value. Under Gson's defaults, which omit nulls, fields left unset are dropped from the output.
 */
package com.bradevan.restaurant.model.getLocationStatusToday;

import com.google.gson.annotations.SerializedName;

public class GetLocationStatusTodayRequest {
    @SerializedName("chainId")
    private String mChainId;
    @SerializedName("data")
    private Data mData;
    @SerializedName("tId")
    private String mTId;

    public String getChainId() {
        return mChainId;
    }

    public void setChainId(String chainId) {
        mChainId = chainId;
    }

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        mData = data;
    }

    public String getTId() {
        return mTId;
    }

    public void setTId(String tId) {
        mTId = tId;
    }

}
