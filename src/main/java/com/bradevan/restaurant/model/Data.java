/*
 * Wraps the custData JSON array for Gson, which binds mCustData to that key; the list is read or
 * replaced whole through the getter and setter.
 */
package com.bradevan.restaurant.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("custData")
    private List<CustDatum> mCustData;

    /**
     * 
     * @return
     *     The custData
     */
    public List<CustDatum> getCustData() {
        return mCustData;
    }

    /**
     * 
     * @param custData
     *     The custData
     */
    public void setCustData(List<CustDatum> custData) {
        mCustData = custData;
    }

}
