/*
 * Maps one element of the "lstService" array onto typed fields through Gson. These include its
 * delivery zones, the weekday strings in OpenOn, payment entries, and three numbered sets of order
 * amounts, flat fees and variable fees. Every member is a plain getter or setter, so the class
 * computes nothing and enforces no rule between fields. Lists and the nested OpenOn are stored and
 * returned by reference. Boxed Double and Long fields stay null when their key is missing, while
 * the primitive Active field defaults to 0.
 */
package com.bradevan.restaurant.model.deliveryArea;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LstService {

    /**
     * Primitive int, so a missing or null "Active" key leaves it at 0 and cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("Active")
    private int mActive;
    /**
     * Gson builds each entry as DeliveryZone, taking the element type from the field's generic
     * declaration.
     */
    @SerializedName("DeliveryZones")
    private List<DeliveryZone> mDeliveryZones;
    @SerializedName("Description")
    private String mDescription;
    /**
     * Declared String, so Gson accepts either a JSON string or a JSON number here and keeps it as
     * text; any arithmetic on it needs parsing first.
     */
    @SerializedName("DynamicFee")
    private String mDynamicFee;
    /**
     * The FlatFee, OrderAmt and VarFee values are nine separate boxed fields with no link between
     * them. For example, OrderAmt1 of 50.0 with OrderAmt2 of 20.0 is stored unchanged.
     */
    @SerializedName("FlatFee1")
    private Double mFlatFee1;
    @SerializedName("FlatFee2")
    private Double mFlatFee2;
    @SerializedName("FlatFee3")
    private Double mFlatFee3;
    /**
     * Boxed Long, so a missing "Id" stays null, and unboxing it into a long then throws
     * NullPointerException; the same holds for the other Long ids.
     */
    @SerializedName("Id")
    private Long mId;
    @SerializedName("LookupServiceFeeRuleId")
    private Long mLookupServiceFeeRuleId;
    /**
     * Nothing ties MaxOrderAmt to MinOrderAmt, so a maximum below the minimum is kept as read.
     */
    @SerializedName("MaxOrderAmt")
    private Double mMaxOrderAmt;
    @SerializedName("MinDelay")
    private Long mMinDelay;
    @SerializedName("MinFlatFee")
    private Double mMinFlatFee;
    @SerializedName("MinOrderAmt")
    private Double mMinOrderAmt;
    @SerializedName("MinVarFee")
    private Double mMinVarFee;
    @SerializedName("Name")
    private String mName;
    /**
     * Nested object read into OpenOn; null when the JSON has no "OpenOn" key.
     */
    @SerializedName("OpenOn")
    private OpenOn mOpenOn;
    @SerializedName("OrderAmt1")
    private Double mOrderAmt1;
    @SerializedName("OrderAmt2")
    private Double mOrderAmt2;
    @SerializedName("OrderAmt3")
    private Double mOrderAmt3;
    /**
     * Each element becomes a Payment holding only an id.
     */
    @SerializedName("Payment")
    private List<Payment> mPayment;
    /**
     * The mask is kept as raw text and is never compared with the Payment list here; the two are
     * filled independently.
     */
    @SerializedName("PaymentTypeMask")
    private String mPaymentTypeMask;
    /**
     * Declared Object, so Gson picks the runtime type from the JSON: a number arrives as Double, a
     * string as String, an object as a map and an array as a list. Callers must check the type
     * before casting, and the same applies to ReadyInMin.
     */
    @SerializedName("ReadyIn")
    private Object mReadyIn;
    @SerializedName("ReadyInMin")
    private Object mReadyInMin;
    @SerializedName("RestServiceId")
    private Long mRestServiceId;
    @SerializedName("VarFee1")
    private Double mVarFee1;
    @SerializedName("VarFee2")
    private Double mVarFee2;
    @SerializedName("VarFee3")
    private Double mVarFee3;

    public int getActive() {
        return mActive;
    }

    public void setActive(int active) {
        mActive = active;
    }

    public List<DeliveryZone> getDeliveryZones() {
        return mDeliveryZones;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getDeliveryZones; the Payment setter behaves the same way.
     */
    public void setDeliveryZones(List<DeliveryZone> deliveryZones) {
        mDeliveryZones = deliveryZones;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDynamicFee() {
        return mDynamicFee;
    }

    public void setDynamicFee(String dynamicFee) {
        mDynamicFee = dynamicFee;
    }

    public Double getFlatFee1() {
        return mFlatFee1;
    }

    public void setFlatFee1(Double flatFee1) {
        mFlatFee1 = flatFee1;
    }

    public Double getFlatFee2() {
        return mFlatFee2;
    }

    public void setFlatFee2(Double flatFee2) {
        mFlatFee2 = flatFee2;
    }

    public Double getFlatFee3() {
        return mFlatFee3;
    }

    public void setFlatFee3(Double flatFee3) {
        mFlatFee3 = flatFee3;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Long getLookupServiceFeeRuleId() {
        return mLookupServiceFeeRuleId;
    }

    public void setLookupServiceFeeRuleId(Long lookupServiceFeeRuleId) {
        mLookupServiceFeeRuleId = lookupServiceFeeRuleId;
    }

    public Double getMaxOrderAmt() {
        return mMaxOrderAmt;
    }

    public void setMaxOrderAmt(Double maxOrderAmt) {
        mMaxOrderAmt = maxOrderAmt;
    }

    public Long getMinDelay() {
        return mMinDelay;
    }

    public void setMinDelay(Long minDelay) {
        mMinDelay = minDelay;
    }

    public Double getMinFlatFee() {
        return mMinFlatFee;
    }

    public void setMinFlatFee(Double minFlatFee) {
        mMinFlatFee = minFlatFee;
    }

    public Double getMinOrderAmt() {
        return mMinOrderAmt;
    }

    public void setMinOrderAmt(Double minOrderAmt) {
        mMinOrderAmt = minOrderAmt;
    }

    public Double getMinVarFee() {
        return mMinVarFee;
    }

    public void setMinVarFee(Double minVarFee) {
        mMinVarFee = minVarFee;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public OpenOn getOpenOn() {
        return mOpenOn;
    }

    public void setOpenOn(OpenOn openOn) {
        mOpenOn = openOn;
    }

    public Double getOrderAmt1() {
        return mOrderAmt1;
    }

    public void setOrderAmt1(Double orderAmt1) {
        mOrderAmt1 = orderAmt1;
    }

    public Double getOrderAmt2() {
        return mOrderAmt2;
    }

    public void setOrderAmt2(Double orderAmt2) {
        mOrderAmt2 = orderAmt2;
    }

    public Double getOrderAmt3() {
        return mOrderAmt3;
    }

    public void setOrderAmt3(Double orderAmt3) {
        mOrderAmt3 = orderAmt3;
    }

    public List<Payment> getPayment() {
        return mPayment;
    }

    public void setPayment(List<Payment> payment) {
        mPayment = payment;
    }

    public String getPaymentTypeMask() {
        return mPaymentTypeMask;
    }

    public void setPaymentTypeMask(String paymentTypeMask) {
        mPaymentTypeMask = paymentTypeMask;
    }

    public Object getReadyIn() {
        return mReadyIn;
    }

    public void setReadyIn(Object readyIn) {
        mReadyIn = readyIn;
    }

    public Object getReadyInMin() {
        return mReadyInMin;
    }

    public void setReadyInMin(Object readyInMin) {
        mReadyInMin = readyInMin;
    }

    public Long getRestServiceId() {
        return mRestServiceId;
    }

    public void setRestServiceId(Long restServiceId) {
        mRestServiceId = restServiceId;
    }

    public Double getVarFee1() {
        return mVarFee1;
    }

    public void setVarFee1(Double varFee1) {
        mVarFee1 = varFee1;
    }

    public Double getVarFee2() {
        return mVarFee2;
    }

    public void setVarFee2(Double varFee2) {
        mVarFee2 = varFee2;
    }

    public Double getVarFee3() {
        return mVarFee3;
    }

    public void setVarFee3(Double varFee3) {
        mVarFee3 = varFee3;
    }

}
