package com.bradevan.restaurant.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of every .imsvc call: the request object as base64 of gzipped JSON.
 */
public class ApiRequest {

    @SerializedName("postData")
    private String mPostData;

    public ApiRequest(String postData) {
        mPostData = postData;
    }

    public String getPostData() {
        return mPostData;
    }

    public void setPostData(String postData) {
        mPostData = postData;
    }

}
