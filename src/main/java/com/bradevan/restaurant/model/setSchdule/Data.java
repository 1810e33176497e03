/*
 * Wrapper that nests the schedule SaveData object under the JSON key "SaveData" inside a request's
 * "data" object.
 */
package com.bradevan.restaurant.model.setSchdule;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("SaveData")
    private SaveData mSaveData;

    public SaveData getSaveData() {
        return mSaveData;
    }

    public void setSaveData(SaveData saveData) {
        mSaveData = saveData;
    }

}
