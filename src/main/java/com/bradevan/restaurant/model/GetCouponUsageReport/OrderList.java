/*
 * Carries one report row's figures between JSON and the app. Gson reads and writes each private
 * field directly through reflection, under the exact key given in its @SerializedName. The getters
 * and setters only copy references in and out. Every value, whether an amount, a count or the
 * date, is held as raw text, so nothing here parses, totals or validates, and a key missing from
 * the JSON leaves its field null.
 */
package com.bradevan.restaurant.model.GetCouponUsageReport;

import com.google.gson.annotations.SerializedName;

/**
 * One day's row of the usage and order reports as read by Gson. Every field is text; the counted
 * ones come as "count/value" (or "a|b" for RepeatOrders) and the screens split them.
 */
public class OrderList
{
    /**
     * Kept as text, so a caller that needs a number must parse it and handle null or non-numeric
     * values itself; Gson's string adapter stores a JSON number here as its text form.
     */
    @SerializedName("AvgAmt")
    private String mAvgAmt;
    @SerializedName("CancelOrdAmt")
    private String mCancelOrdAmt;
    /**
     * Gson matches keys case-sensitively, so a key spelled cancelOrdCnt instead of CancelOrdCnt
     * leaves this field null without any error.
     */
    @SerializedName("CancelOrdCnt")
    private String mCancelOrdCnt;
    @SerializedName("CashAmt")
    private String mCashAmt;
    /**
     * Holds the date in whatever text form the JSON carries, with no conversion to a date type, so
     * any sorting on it is by string order unless the caller parses it first.
     */
    @SerializedName("Date")
    private String mDate;
    @SerializedName("DelAmt")
    private String mDelAmt;
    @SerializedName("DelTotalCnt")
    private String mDelTotalCnt;
    @SerializedName("DiscountTotal")
    private String mDiscountTotal;
    @SerializedName("NewCustAmt")
    private String mNewCustAmt;
    @SerializedName("NewCustCnt")
    private String mNewCustCnt;
    /**
     * Nothing here checks that OrderCount agrees with DelTotalCnt plus PickupTotalCnt or any other
     * split; each value is stored as sent.
     */
    @SerializedName("OrderCount")
    private String mOrderCount;
    @SerializedName("OtherAmt")
    private String mOtherAmt;
    /**
     * Renaming the Java field is harmless because Gson uses the annotation, but changing the
     * annotation string breaks the mapping.
     */
    @SerializedName("PaymentCCAmt")
    private String mPaymentCCAmt;
    @SerializedName("PaymentCCCnt")
    private String mPaymentCCCnt;
    @SerializedName("PaymentOtherAmt")
    private String mPaymentOtherAmt;
    @SerializedName("PaymentOtherCnt")
    private String mPaymentOtherCnt;
    @SerializedName("PickupAmt")
    private String mPickupAmt;
    @SerializedName("PickupTotalCnt")
    private String mPickupTotalCnt;
    @SerializedName("RepeatCustAmt")
    private String mRepeatCustAmt;
    @SerializedName("RepeatCustCnt")
    private String mRepeatCustCnt;
    /**
     * Unlike its neighbours, this key has no Amt or Cnt suffix; its text is stored whole and
     * unsplit.
     */
    @SerializedName("RepeatOrders")
    private String mRepeatOrders;
    @SerializedName("RepeatOrdersAmt")
    private String mRepeatOrdersAmt;
    @SerializedName("ServiceFeeTotal")
    private String mServiceFeeTotal;
    @SerializedName("SubTotal")
    private String mSubTotal;
    /**
     * Total sits beside SubTotal, DiscountTotal and ServiceFeeTotal but is not computed from them;
     * it holds only what the JSON supplied.
     */
    @SerializedName("Total")
    private String mTotal;

    public String getAvgAmt ()
    {
        return mAvgAmt;
    }

    /**
     * Gson sets fields directly while parsing and never calls this or any other setter, so logic
     * added to a setter would not run for parsed rows.
     */
    public void setAvgAmt (String AvgAmt)
    {
        this.mAvgAmt = AvgAmt;
    }

    public String getCancelOrdAmt ()
    {
        return mCancelOrdAmt;
    }

    public void setCancelOrdAmt (String CancelOrdAmt)
    {
        this.mCancelOrdAmt = CancelOrdAmt;
    }

    public String getCancelOrdCnt ()
    {
        return mCancelOrdCnt;
    }

    public void setCancelOrdCnt (String CancelOrdCnt)
    {
        this.mCancelOrdCnt = CancelOrdCnt;
    }

    public String getCashAmt ()
    {
        return mCashAmt;
    }

    public void setCashAmt (String CashAmt)
    {
        this.mCashAmt = CashAmt;
    }

    public String getDate ()
    {
        return mDate;
    }

    /**
     * Accepts any string, including null or empty, and stores it as is.
     */
    public void setDate (String Date)
    {
        this.mDate = Date;
    }

    public String getDelAmt ()
    {
        return mDelAmt;
    }

    public void setDelAmt (String DelAmt)
    {
        this.mDelAmt = DelAmt;
    }

    public String getDelTotalCnt ()
    {
        return mDelTotalCnt;
    }

    public void setDelTotalCnt (String DelTotalCnt)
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

    public String getNewCustAmt ()
    {
        return mNewCustAmt;
    }

    public void setNewCustAmt (String NewCustAmt)
    {
        this.mNewCustAmt = NewCustAmt;
    }

    public String getNewCustCnt ()
    {
        return mNewCustCnt;
    }

    public void setNewCustCnt (String NewCustCnt)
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

    public String getOtherAmt ()
    {
        return mOtherAmt;
    }

    public void setOtherAmt (String OtherAmt)
    {
        this.mOtherAmt = OtherAmt;
    }

    public String getPaymentCCAmt ()
    {
        return mPaymentCCAmt;
    }

    public void setPaymentCCAmt (String PaymentCCAmt)
    {
        this.mPaymentCCAmt = PaymentCCAmt;
    }

    public String getPaymentCCCnt ()
    {
        return mPaymentCCCnt;
    }

    public void setPaymentCCCnt (String PaymentCCCnt)
    {
        this.mPaymentCCCnt = PaymentCCCnt;
    }

    public String getPaymentOtherAmt ()
    {
        return mPaymentOtherAmt;
    }

    public void setPaymentOtherAmt (String PaymentOtherAmt)
    {
        this.mPaymentOtherAmt = PaymentOtherAmt;
    }

    public String getPaymentOtherCnt ()
    {
        return mPaymentOtherCnt;
    }

    public void setPaymentOtherCnt (String PaymentOtherCnt)
    {
        this.mPaymentOtherCnt = PaymentOtherCnt;
    }

    public String getPickupAmt ()
    {
        return mPickupAmt;
    }

    public void setPickupAmt (String PickupAmt)
    {
        this.mPickupAmt = PickupAmt;
    }

    public String getPickupTotalCnt ()
    {
        return mPickupTotalCnt;
    }

    public void setPickupTotalCnt (String PickupTotalCnt)
    {
        this.mPickupTotalCnt = PickupTotalCnt;
    }

    public String getRepeatCustAmt ()
    {
        return mRepeatCustAmt;
    }

    public void setRepeatCustAmt (String RepeatCustAmt)
    {
        this.mRepeatCustAmt = RepeatCustAmt;
    }

    public String getRepeatCustCnt ()
    {
        return mRepeatCustCnt;
    }

    public void setRepeatCustCnt (String RepeatCustCnt)
    {
        this.mRepeatCustCnt = RepeatCustCnt;
    }

    /**
     * Returns the stored text unchanged; a caller that splits it must handle null and a value
     * without the expected separator.
     */
    public String getRepeatOrders ()
    {
        return mRepeatOrders;
    }

    public void setRepeatOrders (String RepeatOrders)
    {
        this.mRepeatOrders = RepeatOrders;
    }

    public String getRepeatOrdersAmt ()
    {
        return mRepeatOrdersAmt;
    }

    public void setRepeatOrdersAmt (String RepeatOrdersAmt)
    {
        this.mRepeatOrdersAmt = RepeatOrdersAmt;
    }

    public String getServiceFeeTotal ()
    {
        return mServiceFeeTotal;
    }

    public void setServiceFeeTotal (String ServiceFeeTotal)
    {
        this.mServiceFeeTotal = ServiceFeeTotal;
    }

    public String getSubTotal ()
    {
        return mSubTotal;
    }

    public void setSubTotal (String SubTotal)
    {
        this.mSubTotal = SubTotal;
    }

    public String getTotal ()
    {
        return mTotal;
    }

    /**
     * With Gson's default settings, a null set here is left out of the output rather than written
     * as a JSON null.
     */
    public void setTotal (String Total)
    {
        this.mTotal = Total;
    }
}
