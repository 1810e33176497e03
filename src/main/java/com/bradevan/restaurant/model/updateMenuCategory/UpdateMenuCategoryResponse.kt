package com.bradevan.restaurant.model.updateMenuCategory

import com.google.gson.annotations.SerializedName

data class UpdateMenuCategoryResponse(
    @SerializedName("responseMsg") var responseMsg: String? = null
)
