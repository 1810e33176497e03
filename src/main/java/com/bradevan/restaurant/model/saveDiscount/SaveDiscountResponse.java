package com.bradevan.restaurant.model.saveDiscount;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to SaveDiscount: isSuccess "1" when saved, and the server's message.
 */
public class SaveDiscountResponse {

    @SerializedName("isSuccess")
    private String mIsSuccess;
    @SerializedName("message")
    private String mMessage;

    public String isSuccess() {
        return mIsSuccess;
    }

    public String getMessage() {
        return mMessage;
    }

}
