/*
 * Wraps the single boxed "Id" from each element of a service's "Payment" array.
 */
package com.bradevan.restaurant.model.deliveryArea;

import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("Id")
    private Long mId;

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

}
