/*
 * Groups admin details, a search-data object and a location id under the JSON keys "adminData",
 * "custSearchData" and "locationId" for Gson. Each accessor reads or replaces one field, and a key
 * absent from the JSON leaves its field null.
 */
package com.bradevan.restaurant.model.deliveryArea;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("adminData")
    private AdminData mAdminData;
    @SerializedName("custSearchData")
    private CustSearchData mCustSearchData;
    /**
     * The id is a boxed Long, so a missing "locationId" stays null, and unboxing it into a long
     * then throws NullPointerException.
     */
    @SerializedName("locationId")
    private Long mLocationId;

    public AdminData getAdminData() {
        return mAdminData;
    }

    public void setAdminData(AdminData adminData) {
        mAdminData = adminData;
    }

    public CustSearchData getCustSearchData() {
        return mCustSearchData;
    }

    public void setCustSearchData(CustSearchData custSearchData) {
        mCustSearchData = custSearchData;
    }

    public Long getLocationId() {
        return mLocationId;
    }

    public void setLocationId(Long locationId) {
        mLocationId = locationId;
    }

}
