/*
 * Gson-mapped payload for messaging customers, with lists of customer names and numbers plus a
 * single device, message and reason string. Each field maps to the JSON key given in its
 * annotation, and every member is a plain getter or setter.
 */
package com.bradevan.restaurant.model.sendMessages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendMessageToCustomer {

    /**
     * Both lists are stored as handed in; nothing here pairs names with numbers or checks that the
     * lengths match.
     */
    @SerializedName("custName")
    private List<String> mCustName;
    @SerializedName("custNum")
    private List<String> mCustNum;
    @SerializedName("device")
    private String mDevice;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("reason")
    private String mReason;

    public List<String> getCustName() {
        return mCustName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also show up in this object
     * and in its serialized JSON.
     */
    public void setCustName(List<String> custName) {
        mCustName = custName;
    }

    public List<String> getCustNum() {
        return mCustNum;
    }

    public void setCustNum(List<String> custNum) {
        mCustNum = custNum;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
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
