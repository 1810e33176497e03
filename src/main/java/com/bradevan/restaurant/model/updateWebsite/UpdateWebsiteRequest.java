/*
 * Gson-mapped request with only chainId and tId strings, with no payload object, unlike the other
 * request envelopes.
 */
package com.bradevan.restaurant.model.updateWebsite;

import com.google.gson.annotations.SerializedName;

public class UpdateWebsiteRequest {

    @SerializedName("chainId")
    private String mChainId;
    /**
     * Accessors are named getTId and setTId after this field.
     */
    @SerializedName("tId")
    private String mTId;

    public String getChainId() {
        return mChainId;
    }

    public void setChainId(String chainId) {
        mChainId = chainId;
    }

    public String getTId() {
        return mTId;
    }

    public void setTId(String tId) {
        mTId = tId;
    }

}
