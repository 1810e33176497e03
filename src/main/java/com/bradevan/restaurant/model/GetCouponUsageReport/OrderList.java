package com.bradevan.restaurant.model.GetCouponUsageReport;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the usage report as read by Gson. Only Date, DiscountTotal, OrderCount and Total are
 * typed as String. Every other field is Object, so its runtime type follows the JSON value.
 */
public class OrderList
{
    /**
     * Gson fills an Object field according to the JSON type. A number becomes a Double, so 12
     * arrives as 12.0. A string stays a String, and null or a missing key leaves null. Check with
     * instanceof before casting.
     */
    @SerializedName("AvgAmt")
    private Object mAvgAmt;
    @SerializedName("CancelOrdAmt")
    private Object mCancelOrdAmt;
    @SerializedName("CancelOrdCnt")
    private Object mCancelOrdCnt;
    @SerializedName("CashAmt")
    private Object mCashAmt;
    /**
     * Kept as the raw string from the server. No date parsing happens here.
     */
    @SerializedName("Date")
    private String mDate;
    @SerializedName("DelAmt")
    private Object mDelAmt;
    @SerializedName("DelTotalCnt")
    private Object mDelTotalCnt;
    /**
     * String fields take the JSON text as is. Gson also accepts a JSON number here and stores its
     * text, so 4.5 becomes "4.5". Parse it before doing arithmetic.
     */
    @SerializedName("DiscountTotal")
    private String mDiscountTotal;
    @SerializedName("NewCustAmt")
    private Object mNewCustAmt;
    @SerializedName("NewCustCnt")
    private Object mNewCustCnt;
    /**
     * Held as text. An empty or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    @SerializedName("OrderCount")
    private String mOrderCount;
    @SerializedName("OtherAmt")
    private Object mOtherAmt;
    @SerializedName("PaymentCCAmt")
    private Object mPaymentCCAmt;
    @SerializedName("PaymentCCCnt")
    private Object mPaymentCCCnt;
    @SerializedName("PaymentOtherAmt")
    private Object mPaymentOtherAmt;
    @SerializedName("PaymentOtherCnt")
    private Object mPaymentOtherCnt;
    @SerializedName("PickupAmt")
    private Object mPickupAmt;
    @SerializedName("PickupTotalCnt")
    private Object mPickupTotalCnt;
    @SerializedName("RepeatCustAmt")
    private Object mRepeatCustAmt;
    @SerializedName("RepeatCustCnt")
    private Object mRepeatCustCnt;
    @SerializedName("RepeatOrders")
    private Object mRepeatOrders;
    @SerializedName("RepeatOrdersAmt")
    private Object mRepeatOrdersAmt;
    @SerializedName("ServiceFeeTotal")
    private Object mServiceFeeTotal;
    @SerializedName("SubTotal")
    private Object mSubTotal;
    @SerializedName("Total")
    private String mTotal;

    /**
     * May return null, a Double, a String, or a Map or List for nested JSON, depending on what the
     * server sent.
     */
    public Object getAvgAmt ()
    {
        return mAvgAmt;
    }

    /**
     * Accepts any Object. Whatever is stored is what Gson writes back out, by its runtime type,
     * when serializing.
     */
    public void setAvgAmt (Object AvgAmt)
    {
        this.mAvgAmt = AvgAmt;
    }

    public Object getCancelOrdAmt ()
    {
        return mCancelOrdAmt;
    }

    public void setCancelOrdAmt (Object CancelOrdAmt)
    {
        this.mCancelOrdAmt = CancelOrdAmt;
    }

    public Object getCancelOrdCnt ()
    {
        return mCancelOrdCnt;
    }

    public void setCancelOrdCnt (Object CancelOrdCnt)
    {
        this.mCancelOrdCnt = CancelOrdCnt;
    }

    public Object getCashAmt ()
    {
        return mCashAmt;
    }

    public void setCashAmt (Object CashAmt)
    {
        this.mCashAmt = CashAmt;
    }

    public String getDate ()
    {
        return mDate;
    }

    public void setDate (String Date)
    {
        this.mDate = Date;
    }

    public Object getDelAmt ()
    {
        return mDelAmt;
    }

    public void setDelAmt (Object DelAmt)
    {
        this.mDelAmt = DelAmt;
    }

    public Object getDelTotalCnt ()
    {
        return mDelTotalCnt;
    }

    public void setDelTotalCnt (Object DelTotalCnt)
    {
        this.mDelTotalCnt = DelTotalCnt;
    }

    public String getDiscountTotal ()
    {
        return mDiscountTotal;
    }

    public void setDiscountTotal (String DiscountTotal)
    {
        this.mDiscountTotal = DiscountTotal;
    }

    public Object getNewCustAmt ()
    {
        return mNewCustAmt;
    }

    public void setNewCustAmt (Object NewCustAmt)
    {
        this.mNewCustAmt = NewCustAmt;
    }

    public Object getNewCustCnt ()
    {
        return mNewCustCnt;
    }

    public void setNewCustCnt (Object NewCustCnt)
    {
        this.mNewCustCnt = NewCustCnt;
    }

    public String getOrderCount ()
    {
        return mOrderCount;
    }

    public void setOrderCount (String OrderCount)
    {
        this.mOrderCount = OrderCount;
    }

    public Object getOtherAmt ()
    {
        return mOtherAmt;
    }

    public void setOtherAmt (Object OtherAmt)
    {
        this.mOtherAmt = OtherAmt;
    }

    public Object getPaymentCCAmt ()
    {
        return mPaymentCCAmt;
    }

    public void setPaymentCCAmt (Object PaymentCCAmt)
    {
        this.mPaymentCCAmt = PaymentCCAmt;
    }

    public Object getPaymentCCCnt ()
    {
        return mPaymentCCCnt;
    }

    public void setPaymentCCCnt (Object PaymentCCCnt)
    {
        this.mPaymentCCCnt = PaymentCCCnt;
    }

    public Object getPaymentOtherAmt ()
    {
        return mPaymentOtherAmt;
    }

    public void setPaymentOtherAmt (Object PaymentOtherAmt)
    {
        this.mPaymentOtherAmt = PaymentOtherAmt;
    }

    public Object getPaymentOtherCnt ()
    {
        return mPaymentOtherCnt;
    }

    public void setPaymentOtherCnt (Object PaymentOtherCnt)
    {
        this.mPaymentOtherCnt = PaymentOtherCnt;
    }

    public Object getPickupAmt ()
    {
        return mPickupAmt;
    }

    public void setPickupAmt (Object PickupAmt)
    {
        this.mPickupAmt = PickupAmt;
    }

    public Object getPickupTotalCnt ()
    {
        return mPickupTotalCnt;
    }

    public void setPickupTotalCnt (Object PickupTotalCnt)
    {
        this.mPickupTotalCnt = PickupTotalCnt;
    }

    public Object getRepeatCustAmt ()
    {
        return mRepeatCustAmt;
    }

    public void setRepeatCustAmt (Object RepeatCustAmt)
    {
        this.mRepeatCustAmt = RepeatCustAmt;
    }

    public Object getRepeatCustCnt ()
    {
        return mRepeatCustCnt;
    }

    public void setRepeatCustCnt (Object RepeatCustCnt)
    {
        this.mRepeatCustCnt = RepeatCustCnt;
    }

    public Object getRepeatOrders ()
    {
        return mRepeatOrders;
    }

    public void setRepeatOrders (Object RepeatOrders)
    {
        this.mRepeatOrders = RepeatOrders;
    }

    public Object getRepeatOrdersAmt ()
    {
        return mRepeatOrdersAmt;
    }

    public void setRepeatOrdersAmt (Object RepeatOrdersAmt)
    {
        this.mRepeatOrdersAmt = RepeatOrdersAmt;
    }

    public Object getServiceFeeTotal ()
    {
        return mServiceFeeTotal;
    }

    public void setServiceFeeTotal (Object ServiceFeeTotal)
    {
        this.mServiceFeeTotal = ServiceFeeTotal;
    }

    public Object getSubTotal ()
    {
        return mSubTotal;
    }

    public void setSubTotal (Object SubTotal)
    {
        this.mSubTotal = SubTotal;
    }

    public String getTotal ()
    {
        return mTotal;
    }

    public void setTotal (String Total)
    {
        this.mTotal = Total;
    }
}
