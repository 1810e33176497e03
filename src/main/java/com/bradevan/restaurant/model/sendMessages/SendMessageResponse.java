/*
 * Gson-mapped reply to a send-message call, holding a success flag, a message text and an untyped
 * data payload.
 */
package com.bradevan.restaurant.model.sendMessages;

import com.google.gson.annotations.SerializedName;

public class SendMessageResponse {

    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives (a map, list, string
     * or number) and callers must cast.
     */
    @SerializedName("data")
    private Object mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Boolean, so it stays null when the reply has no "success" key, and unboxing it then
     * throws.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
