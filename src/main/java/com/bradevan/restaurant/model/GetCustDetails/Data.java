/*
 * Payload under a customer-details request's data key, naming a customer by custId and a location
 * by locationId.
 */
package com.bradevan.restaurant.model.GetCustDetails;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("custId")
    private String mCustId;
    /**
     * Boxed Long, so an absent key stays null, and unboxing that into a primitive long would throw
     * NullPointerException.
     */
    @SerializedName("locationId")
    private Long mLocationId;

    /**
     * 
     * @return
     *     The custId
     */
    public String getCustId() {
        return mCustId;
    }

    /**
     * 
     * @param custId
     *     The custId
     */
    public void setCustId(String custId) {
        mCustId = custId;
    }

    /**
     * 
     * @return
     *     The locationId
     */
    public Long getLocationId() {
        return mLocationId;
    }

    /**
     * 
     * @param locationId
     *     The locationId
     */
    public void setLocationId(Long locationId) {
        mLocationId = locationId;
    }

}
