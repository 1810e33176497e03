/*
 * Top-level Gson shape whose "lstService" array becomes a list of LstService; the getter returns
 * the stored list itself, not a copy.
 */
package com.bradevan.restaurant.model.deliveryArea;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDeliveryAreaResponse {

    @SerializedName("lstService")
    private List<LstService> mLstService;

    public List<LstService> getLstService() {
        return mLstService;
    }

    public void setLstService(List<LstService> lstService) {
        mLstService = lstService;
    }

}
