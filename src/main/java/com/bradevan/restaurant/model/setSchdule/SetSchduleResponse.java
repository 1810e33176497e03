/*
 * Holds the responseMsg string in Java, with a getter and a setter so it can also be filled in
 * code.
 */
package com.bradevan.restaurant.model.setSchdule;

import com.google.gson.annotations.SerializedName;

public class SetSchduleResponse {

    @SerializedName("responseMsg")
    private String mResponseMsg;

    public String getResponseMsg() {
        return mResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        mResponseMsg = responseMsg;
    }

}
