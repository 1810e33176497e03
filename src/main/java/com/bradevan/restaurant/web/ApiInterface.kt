/*
 * Declares the Retrofit service for the restaurant back end. Each method maps to one POST path,
 * resolved against the base URL of the Retrofit instance that creates it. Its argument becomes the
 * request body through the configured converter. Almost every call takes the shared ApiRequest
 * envelope and returns ApiResponse. A returned Call sends nothing until it is executed or
 * enqueued, and each Call can run only once, so a retry needs clone().
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiRequest
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.sendMessages.SendMessageResponse
import com.bradevan.restaurant.model.sendMessages.SendMessageToCustomer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiInterface {

    @POST("MenuForChainId.imsvc")
    fun getMenuCategories(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetMenuDetail.imsvc")
    fun getMenuCategoryList(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetItemDetailByCatId.imsvc")
    fun getMenuCategoryItems(@Body request: ApiRequest): Call<ApiResponse>

    @POST("DoRestManagerLogin.imsvc")
    fun loginRestManager(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetOrderReport.imsvc")
    fun getOrderReport(@Body request: ApiRequest): Call<ApiResponse>

    /**
     * Posts to the order detail report path and returns the same ApiResponse envelope as
     * getOrderReport.
     */
    @POST("GetOrderDetailReport.imsvc")
    fun getGlance(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SearchOrders.imsvc")
    fun getOrders(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetOrderInfo.imsvc")
    fun getOrderDetail(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetCustDetails.imsvc")
    fun getCustDetails(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SearchCustomers.imsvc")
    fun searchCustomers(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SaveAlert.imsvc")
    fun saveAlert(@Body request: ApiRequest): Call<ApiResponse>

    @POST("UpdateWebsite.imsvc")
    fun updateWebsite(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SetLocationStatusToday.imsvc")
    fun setLocationStatusToday(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetLocationStatusToday.imsvc")
    fun getLocationStatusToday(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetAlertsDetailsByRestLocId.imsvc")
    fun getAlerts(@Body request: ApiRequest): Call<ApiResponse>

    @POST("LogoutManager.imsvc")
    fun logout(@Body request: ApiRequest): Call<ApiResponse>

    /**
     * Uses the same SetOrderStatus path and body type as sendCoupon, so any difference between the
     * two lies in the ApiRequest each caller builds.
     */
    @POST("SetOrderStatus.imsvc")
    fun confirmOrder(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SaveCoupon.imsvc")
    fun saveCoupon(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SetOrderStatus.imsvc")
    fun sendCoupon(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SendGenericCoupon.imsvc")
    fun sendGenericCoupon(@Body request: ApiRequest): Call<ApiResponse>

    /**
     * The caller supplies the path segment at run time. Retrofit URL-encodes path values by
     * default, so a value containing a slash is sent as an encoded single segment, not as nested
     * paths.
     */
    @POST("{endpoint}")
    fun saveDiscount(
        @Path("endpoint") endpoint: String, @Body request: ApiRequest
    ): Call<ApiResponse>

    @POST("SaveMenuItem.imsvc")
    fun saveMenuItem(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SaveMenuCategory.imsvc")
    fun saveMenuCategory(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SaveMenu.imsvc")
    fun updateMenuCategoryItem(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetChainDetails.imsvc")
    fun getChainDetails(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetChainDiscount.imsvc")
    fun getChainDiscount(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetChainCoupon.imsvc")
    fun getChainCoupon(@Body request: ApiRequest): Call<ApiResponse>

    /**
     * Saves the weekly schedule; the matching read below posts to the location details path.
     */
    @POST("SaveWeeklySchedule.imsvc")
    fun setSchdule(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetLocationdetails.imsvc")
    fun getSchdule(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetlocationCalendar.imsvc")
    fun getlocationCalendar(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetServiceByLocID.imsvc")
    fun getDeliveryArea(@Body request: ApiRequest): Call<ApiResponse>

    @POST("SaveDeliveryZone.imsvc")
    fun saveDeliveryZone(@Body request: ApiRequest): Call<ApiResponse>

    @POST("GetCouponUsageReport.imsvc")
    fun getCouponUsageReport(@Body request: ApiRequest): Call<ApiResponse>

    @POST("smsToCustomer")
    fun sendMessage(@Body request: @JvmSuppressWildcards List<SendMessageToCustomer?>): Call<SendMessageResponse>


    /**
     * Uses the same ApiRequest/ApiResponse envelope as the other coupon calls.
     */
    @POST("GetCouponUserMustOwn.imsvc")
    fun getSpecificCoupons(@Body request: ApiRequest): Call<ApiResponse>

}
