package com.bradevan.restaurant.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body holding chainId, tId and a model.Data wrapper. With Gson's default settings, any
 * field left null is omitted from the JSON that is sent.
 */
public class SendCouponRequest {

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
