package com.bradevan.restaurant.model.GetCustDetails;

import com.google.gson.annotations.SerializedName;

/**
 * Request for one customer's details, with chainId and tId at top level and custId and locationId
 * inside data. Under Gson's default settings, null fields are left out of the JSON.
 */
public class GetCustDetailsRequest {

    @SerializedName("chainId")
    private String mChainId;
    @SerializedName("data")
    private Data mData;
    @SerializedName("tId")
    private String mTId;

    /**
     * 
     * @return
     *     The chainId
     */
    public String getChainId() {
        return mChainId;
    }

    /**
     * 
     * @param chainId
     *     The chainId
     */
    public void setChainId(String chainId) {
        mChainId = chainId;
    }

    /**
     * 
     * @return
     *     The data
     */
    public Data getData() {
        return mData;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(Data data) {
        mData = data;
    }

    /**
     * 
     * @return
     *     The tId
     */
    public String getTId() {
        return mTId;
    }

    /**
     * 
     * @param tId
     *     The tId
     */
    public void setTId(String tId) {
        mTId = tId;
    }

}
