/*
 * Gson-mapped request that sends one message and reason to a list of customer numbers; unlike the
 * customer message model beside it, it has no names or device field.
 */
package com.bradevan.restaurant.model.sendMessages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendMessageToCustomerRequest {

    @SerializedName("custNum")
    private List<String> mCustNum;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("reason")
    private String mReason;

    public List<String> getCustNum() {
        return mCustNum;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so edits made after this call
     * still reach the request.
     */
    public void setCustNum(List<String> custNum) {
        mCustNum = custNum;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

}
