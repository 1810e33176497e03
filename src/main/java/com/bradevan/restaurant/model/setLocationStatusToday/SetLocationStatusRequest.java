/*
 * Gson-mapped request envelope pairing chainId and tId strings with the nested location status
 * Data object under "data".
 */
package com.bradevan.restaurant.model.setLocationStatusToday;

import com.google.gson.annotations.SerializedName;

public class SetLocationStatusRequest {

    @SerializedName("chainId")
    private String mChainId;
    /**
     * Data resolves to the class in this package, not the schedule Data that has the same simple
     * name.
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
