package com.bradevan.restaurant.model.GetCustDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Customer record as decoded by Gson. Every scalar, including amounts, counts and dates, is kept
 * as a String, so callers parse what they need. Any key absent from the JSON leaves its field
 * null.
 */
public class GetCustDetailsResponse {

    @SerializedName("Address1")
    private String mAddress1;
    @SerializedName("Address2")
    private String mAddress2;
    /**
     * Amount fields such as AverageOrder, LastOrderAmount and UsedAmount hold text. A JSON number
     * like 12.5 is stored as "12.5", so parse before summing or comparing.
     */
    @SerializedName("AverageOrder")
    private String mAverageOrder;
    @SerializedName("Cell")
    private String mCell;
    @SerializedName("City")
    private String mCity;
    /**
     * Element type is Object, so Gson turns each JSON object in the array into a Map and each
     * number into a Double. There is no typed coupon class here.
     */
    @SerializedName("Coupons")
    private List<Object> mCoupons;
    /**
     * The key here is CustId with a capital C, while the request's Data uses custId. The two are
     * matched separately.
     */
    @SerializedName("CustId")
    private String mCustId;
    @SerializedName("CustomerName")
    private String mCustomerName;
    @SerializedName("Email")
    private String mEmail;
    @SerializedName("FirstOrder")
    private String mFirstOrder;
    /**
     * The three LP fields are plain strings. No numeric form is checked on decode.
     */
    @SerializedName("LPCouponIssued")
    private String mLPCouponIssued;
    @SerializedName("LPRedeemed")
    private String mLPRedeemed;
    @SerializedName("LPUnused")
    private String mLPUnused;
    @SerializedName("LastOrder")
    private String mLastOrder;
    @SerializedName("LastOrderAmount")
    private String mLastOrderAmount;
    /**
     * This is the only list here with a typed element, so each entry is decoded into a
     * LoyaltyPoint by key name.
     */
    @SerializedName("LoyaltyPoints")
    private List<LoyaltyPoint> mLoyaltyPoints;
    /**
     * Number of orders arrives as text. Comparing two such strings orders them by characters, so
     * "9" sorts after "10".
     */
    @SerializedName("NumberofOrders")
    private String mNumberofOrders;
    /**
     * As with Coupons, elements are a Map, List, Double, String or null, depending on the JSON.
     */
    @SerializedName("OrderHistory")
    private List<Object> mOrderHistory;
    @SerializedName("RestChain")
    private String mRestChain;
    @SerializedName("State")
    private String mState;
    @SerializedName("Telephone")
    private String mTelephone;
    @SerializedName("TotalCoupon")
    private String mTotalCoupon;
    /**
     * Set independently of the LoyaltyPoints list. Nothing in this class keeps the two in step.
     */
    @SerializedName("TotalLoyaltyPoints")
    private String mTotalLoyaltyPoints;
    @SerializedName("UsedAmount")
    private String mUsedAmount;
    @SerializedName("UsedCoupon")
    private String mUsedCoupon;
    @SerializedName("Zip")
    private String mZip;

    /**
     * 
     * @return
     *     The address1
     */
    public String getAddress1() {
        return mAddress1;
    }

    /**
     * 
     * @param address1
     *     The Address1
     */
    public void setAddress1(String address1) {
        mAddress1 = address1;
    }

    /**
     * 
     * @return
     *     The address2
     */
    public String getAddress2() {
        return mAddress2;
    }

    /**
     * 
     * @param address2
     *     The Address2
     */
    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    /**
     * 
     * @return
     *     The averageOrder
     */
    public String getAverageOrder() {
        return mAverageOrder;
    }

    /**
     * 
     * @param averageOrder
     *     The AverageOrder
     */
    public void setAverageOrder(String averageOrder) {
        mAverageOrder = averageOrder;
    }

    /**
     * 
     * @return
     *     The cell
     */
    public String getCell() {
        return mCell;
    }

    /**
     * 
     * @param cell
     *     The Cell
     */
    public void setCell(String cell) {
        mCell = cell;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return mCity;
    }

    /**
     * 
     * @param city
     *     The City
     */
    public void setCity(String city) {
        mCity = city;
    }

    /**
     * 
     * @return
     *     The coupons
     */
    public List<Object> getCoupons() {
        // Returns null, not an empty list, when the key is missing from the JSON. Check for null
        // before iterating.
        return mCoupons;
    }

    /**
     * 
     * @param coupons
     *     The Coupons
     */
    public void setCoupons(List<Object> coupons) {
        // Stores the caller's list itself, with no copy. Later changes to that list show through
        // this object.
        mCoupons = coupons;
    }

    /**
     * 
     * @return
     *     The custId
     */
    public String getCustId() {
        return mCustId;
    }

    /**
     * 
     * @param custId
     *     The CustId
     */
    public void setCustId(String custId) {
        mCustId = custId;
    }

    /**
     * 
     * @return
     *     The customerName
     */
    public String getCustomerName() {
        return mCustomerName;
    }

    /**
     * 
     * @param customerName
     *     The CustomerName
     */
    public void setCustomerName(String customerName) {
        mCustomerName = customerName;
    }

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return mEmail;
    }

    /**
     * 
     * @param email
     *     The Email
     */
    public void setEmail(String email) {
        mEmail = email;
    }

    /**
     * 
     * @return
     *     The firstOrder
     */
    public String getFirstOrder() {
        return mFirstOrder;
    }

    /**
     * 
     * @param firstOrder
     *     The FirstOrder
     */
    public void setFirstOrder(String firstOrder) {
        mFirstOrder = firstOrder;
    }

    /**
     * 
     * @return
     *     The lPCouponIssued
     */
    public String getLPCouponIssued() {
        return mLPCouponIssued;
    }

    /**
     * 
     * @param lPCouponIssued
     *     The LPCouponIssued
     */
    public void setLPCouponIssued(String lPCouponIssued) {
        mLPCouponIssued = lPCouponIssued;
    }

    /**
     * 
     * @return
     *     The lPRedeemed
     */
    public String getLPRedeemed() {
        return mLPRedeemed;
    }

    /**
     * 
     * @param lPRedeemed
     *     The LPRedeemed
     */
    public void setLPRedeemed(String lPRedeemed) {
        mLPRedeemed = lPRedeemed;
    }

    /**
     * 
     * @return
     *     The lPUnused
     */
    public String getLPUnused() {
        return mLPUnused;
    }

    /**
     * 
     * @param lPUnused
     *     The LPUnused
     */
    public void setLPUnused(String lPUnused) {
        mLPUnused = lPUnused;
    }

    /**
     * 
     * @return
     *     The lastOrder
     */
    public String getLastOrder() {
        return mLastOrder;
    }

    /**
     * 
     * @param lastOrder
     *     The LastOrder
     */
    public void setLastOrder(String lastOrder) {
        mLastOrder = lastOrder;
    }

    /**
     * 
     * @return
     *     The lastOrderAmount
     */
    public String getLastOrderAmount() {
        return mLastOrderAmount;
    }

    /**
     * 
     * @param lastOrderAmount
     *     The LastOrderAmount
     */
    public void setLastOrderAmount(String lastOrderAmount) {
        mLastOrderAmount = lastOrderAmount;
    }

    /**
     * 
     * @return
     *     The loyaltyPoints
     */
    public List<LoyaltyPoint> getLoyaltyPoints() {
        // Null when LoyaltyPoints is absent. An empty JSON array gives an empty list instead.
        return mLoyaltyPoints;
    }

    /**
     * 
     * @param loyaltyPoints
     *     The LoyaltyPoints
     */
    public void setLoyaltyPoints(List<LoyaltyPoint> loyaltyPoints) {
        mLoyaltyPoints = loyaltyPoints;
    }

    /**
     * 
     * @return
     *     The numberofOrders
     */
    public String getNumberofOrders() {
        return mNumberofOrders;
    }

    /**
     * 
     * @param numberofOrders
     *     The NumberofOrders
     */
    public void setNumberofOrders(String numberofOrders) {
        mNumberofOrders = numberofOrders;
    }

    /**
     * 
     * @return
     *     The orderHistory
     */
    public List<Object> getOrderHistory() {
        return mOrderHistory;
    }

    /**
     * 
     * @param orderHistory
     *     The OrderHistory
     */
    public void setOrderHistory(List<Object> orderHistory) {
        mOrderHistory = orderHistory;
    }

    /**
     * 
     * @return
     *     The restChain
     */
    public String getRestChain() {
        return mRestChain;
    }

    /**
     * 
     * @param restChain
     *     The RestChain
     */
    public void setRestChain(String restChain) {
        mRestChain = restChain;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return mState;
    }

    /**
     * 
     * @param state
     *     The State
     */
    public void setState(String state) {
        mState = state;
    }

    /**
     * 
     * @return
     *     The telephone
     */
    public String getTelephone() {
        return mTelephone;
    }

    /**
     * 
     * @param telephone
     *     The Telephone
     */
    public void setTelephone(String telephone) {
        mTelephone = telephone;
    }

    /**
     * 
     * @return
     *     The totalCoupon
     */
    public String getTotalCoupon() {
        return mTotalCoupon;
    }

    /**
     * 
     * @param totalCoupon
     *     The TotalCoupon
     */
    public void setTotalCoupon(String totalCoupon) {
        mTotalCoupon = totalCoupon;
    }

    /**
     * 
     * @return
     *     The totalLoyaltyPoints
     */
    public String getTotalLoyaltyPoints() {
        return mTotalLoyaltyPoints;
    }

    /**
     * 
     * @param totalLoyaltyPoints
     *     The TotalLoyaltyPoints
     */
    public void setTotalLoyaltyPoints(String totalLoyaltyPoints) {
        mTotalLoyaltyPoints = totalLoyaltyPoints;
    }

    /**
     * 
     * @return
     *     The usedAmount
     */
    public String getUsedAmount() {
        return mUsedAmount;
    }

    /**
     * 
     * @param usedAmount
     *     The UsedAmount
     */
    public void setUsedAmount(String usedAmount) {
        mUsedAmount = usedAmount;
    }

    /**
     * 
     * @return
     *     The usedCoupon
     */
    public String getUsedCoupon() {
        return mUsedCoupon;
    }

    /**
     * 
     * @param usedCoupon
     *     The UsedCoupon
     */
    public void setUsedCoupon(String usedCoupon) {
        mUsedCoupon = usedCoupon;
    }

    /**
     * 
     * @return
     *     The zip
     */
    public String getZip() {
        return mZip;
    }

    /**
     * 
     * @param zip
     *     The Zip
     */
    public void setZip(String zip) {
        mZip = zip;
    }

}
