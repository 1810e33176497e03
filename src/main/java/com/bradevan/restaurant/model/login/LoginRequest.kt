/*
 * Puts credentials and device details under data, with tId beside them. No parameter has a
 * default, so callers pass all eight values across both constructors, nulls allowed.
 */
package com.bradevan.restaurant.model.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("data") val `data`: Data?,
    @SerializedName("tId") val tId: String?
) {
    data class Data(
        @SerializedName("deviceId") val deviceId: String?,
        @SerializedName("deviceType") val deviceType: String?,
        @SerializedName("fcmToken") val fcmToken: String?,
        @SerializedName("loginType") val loginType: String?,
        @SerializedName("password") val password: String?,
        @SerializedName("userName") val userName: String?
    )
}
