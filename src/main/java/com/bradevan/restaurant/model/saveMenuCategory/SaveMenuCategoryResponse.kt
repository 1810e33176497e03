package com.bradevan.restaurant.model.saveMenuCategory

import com.google.gson.annotations.SerializedName

data class SaveMenuCategoryResponse(
    @SerializedName("responseMsg") var responseMsg: String? = null
)
