/*
 * Holds one zone's fields as Gson reads them, using boxed Double, Long and Integer instead of
 * primitives. A key missing from the JSON therefore stays null instead of becoming 0. Each getter
 * and setter reads or replaces one field.
 */
package com.bradevan.restaurant.model.deliveryArea;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery zone of a service: its map colour, fixed charge and on (1) / off (0) status.
 */
public class DeliveryZone {

    @SerializedName("fillColor")
    private String mFillColor;
    /**
     * fixedCharge is a binary Double, so an amount like 0.1 is held only approximately.
     */
    @SerializedName("fixedCharge")
    private Double mFixedCharge;
    /**
     * id is a Long, wider than the Integer ids used by the other models here.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("status")
    private Integer mStatus;
    @SerializedName("zoneName")
    private String mZoneName;

    public String getFillColor() {
        return mFillColor;
    }

    public void setFillColor(String fillColor) {
        mFillColor = fillColor;
    }

    public Double getFixedCharge() {
        return mFixedCharge;
    }

    public void setFixedCharge(Double fixedCharge) {
        mFixedCharge = fixedCharge;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }

    public String getZoneName() {
        return mZoneName;
    }

    public void setZoneName(String zoneName) {
        mZoneName = zoneName;
    }

}
