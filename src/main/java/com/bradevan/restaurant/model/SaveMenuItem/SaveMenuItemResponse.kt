package com.bradevan.restaurant.model.SaveMenuItem

import com.google.gson.annotations.SerializedName

data class SaveMenuItemResponse(
    @SerializedName("responseMsg") var responseMsg: String? = null
)
