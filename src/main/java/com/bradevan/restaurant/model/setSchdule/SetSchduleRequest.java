/*
 * Gson-mapped request envelope for saving a schedule, pairing chainId and tId strings with the
 * schedule Data wrapper under "data".
 */
package com.bradevan.restaurant.model.setSchdule;

import com.google.gson.annotations.SerializedName;

public class SetSchduleRequest {

    @SerializedName("chainId")
    private String mChainId;
    /**
     * Data is this package's wrapper around SaveData, not the location status Data that has the
     * same simple name.
     */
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
