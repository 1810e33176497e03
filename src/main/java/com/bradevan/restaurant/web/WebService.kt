/*
 * Turns the app's request objects into asynchronous HTTP calls against two Retrofit-built back
 * ends, and routes each reply to a callback class built around the caller's handler. Construction
 * sets up one OkHttp configuration with logging and 60-second timeouts, then creates two
 * ApiInterface proxies: one for the main base URL and one, used only by sendMessage, for the
 * message service path. Every other public method follows the same steps: encode the request with
 * FrequentUtils.encodeDataToBase64, wrap it in ApiRequest, usually log the wrapper's postData, and
 * enqueue the interface call with a matching callback. Callers normally get the shared instance
 * through getInstance, because the constructor stores itself in the companion's mInstance.
 */
package com.bradevan.restaurant.web

import android.util.Log

import com.bradevan.restaurant.model.ApiRequest
import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageRequest
import com.bradevan.restaurant.model.GetCustDetails.GetCustDetailsRequest
import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarRequest
import com.bradevan.restaurant.model.LogoutRequest
import com.bradevan.restaurant.model.SaveMenuItem.SaveMenuItemRequest
import com.bradevan.restaurant.model.SendCouponRequest
import com.bradevan.restaurant.model.alerts.AlertsRequest
import com.bradevan.restaurant.model.cancelOrder.CancelOrderRequest
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderRequest
import com.bradevan.restaurant.model.consolidateGraph.ConsolidateGraphRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.createCoupon.CreateCouponRequest
import com.bradevan.restaurant.model.deliveryArea.GetDeliveryAreaRequest
import com.bradevan.restaurant.model.discount.GetDiscountRequest
import com.bradevan.restaurant.model.getLocationStatusToday.GetLocationStatusTodayRequest
import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailRequest
import com.bradevan.restaurant.model.glance.GlanceRequest
import com.bradevan.restaurant.model.glanceMenu.GlanceMenuRequest
import com.bradevan.restaurant.model.login.LoginRequest
import com.bradevan.restaurant.model.menu.menuList.MenuRequestRequest
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemRequest
import com.bradevan.restaurant.model.orderDetail.OrderDetailRequest
import com.bradevan.restaurant.model.orders.SearchOrdersRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest
import com.bradevan.restaurant.model.saveDeliveryZone.SaveDeliveryZoneRequest
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryRequest
import com.bradevan.restaurant.model.schduleRestaurant.GetSchduleRequest
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersRequest
import com.bradevan.restaurant.model.sendMessages.SendMessageToCustomer
import com.bradevan.restaurant.model.setLocationStatusToday.SetLocationStatusRequest
import com.bradevan.restaurant.model.setSchdule.SetSchduleRequest
import com.bradevan.restaurant.model.specificCoupons.SpecificCouponsRequest
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryRequest
import com.bradevan.restaurant.model.updateWebsite.UpdateWebsiteRequest
import com.bradevan.restaurant.utils.AppConstants
import com.bradevan.restaurant.utils.FrequentUtils
import com.bradevan.restaurant.web.handler.SendMessageHandler

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Keeps no per-call state. Each method builds its call, enqueues it and returns at once, so
 * results reach the caller only through the handler it passes in.
 */
class WebService {
    /**
     * Prefix for the Log tags below, with each method appending its own suffix; for example,
     * getOrders logs under "WebServiceReq getOrders". It is a var, so reassigning it changes the
     * tags of later calls.
     */
    var TAG = "WebService"

    /**
     * Proxy for the main back end; every public method except sendMessage goes through it.
     */
    private val apiInterface: ApiInterface
    /**
     * Proxy for the message back end; sendMessage is its only user.
     */
    private val messageApiInterface: ApiInterface

    /**
     * Builds both proxies from one base setting. When the property holds X/, the main back end
     * uses X/ and the message back end uses X/api/restaurant/. That is why the override must end
     * in "/". Without the property, the message back end falls back to a fixed host of its own,
     * independent of APP_BASE_URL.
     */
    init {
        // Registers this object as the shared instance before anything else, so constructing a
        // second WebService directly replaces the one getInstance returns.
        mInstance = this
        val interceptor = HttpLoggingInterceptor()
        // Request lines and status codes only: the bodies carry credentials and customer data.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // One builder configures both clients, so the logging level and timeouts apply equally to
        // the main and message back ends.
        val builder = OkHttpClient.Builder()
            .addInterceptor(interceptor)
        // Connect, write and read limits are each 60 seconds, so a stalled phase can hold a call
        // for up to a minute before Retrofit reports the failure to the callback.
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        // The base URL is read once, here. The system property named by BASE_URL_SETTING wins;
        // otherwise APP_BASE_URL is used. Changing either afterwards does not affect this
        // instance. Retrofit rejects a base URL whose path does not end in "/", so a bad value
        // fails here, at construction.
        apiInterface = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING) ?: APP_BASE_URL)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
        // Separate backend used only for sending messages to customers
        messageApiInterface = Retrofit.Builder()
            .baseUrl((System.getProperty(BASE_URL_SETTING)?.let { it + "api/restaurant/" }) ?: "https://203.0.113.10:3000/api/restaurant/")
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }

    /**
     * Sends the list as the body as it stands, without the encoding and ApiRequest wrapping the
     * other methods use. It reports through a SendMessageHandler rather than an ApiHandler.
     */
    fun sendMessage(request: List<SendMessageToCustomer>, handler: SendMessageHandler) {
        messageApiInterface.sendMessage(request)
            .enqueue(SendMessageCallback(handler))
    }

    /**
     * The local val shadows the parameter, so from here on request means the ApiRequest wrapper;
     * every method below repeats this pattern. Unlike most methods, this one does not log the
     * payload.
     */
    fun loginRestManager(request: LoginRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        apiInterface.loginRestManager(request)
            .enqueue(LoginRestManagerCallback(handler))
    }

    /**
     * Logs under TAG plus "Req getOrders", and the text logged is the wrapper's postData rather
     * than the request object's own fields.
     */
    fun getOrders(request: SearchOrdersRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getOrders", request.postData.toString())
        apiInterface.getOrders(request)
            .enqueue(GetOrdersCallback(handler))

    }

    /**
     * Takes the imported SendCouponRequest. sendCoupon further down takes a different class with
     * the same simple name, written with its full package to tell the two apart.
     */
    fun sendGenericCoupon(request: SendCouponRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getOrders", request.postData.toString())
        apiInterface.sendGenericCoupon(request)
            .enqueue(SendGenericCouponCallback(handler))

    }

    /**
     * Enqueues without logging the payload, as loginRestManager does.
     */
    fun getGlance(request: GlanceRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        apiInterface.getGlance(request)
            .enqueue(GetGlanceCallback(handler))
    }

    /**
     * Runs the same encode, wrap and enqueue steps, and any outcome reaches the handler only
     * through UpdateWebsiteCallback.
     */
    fun updateWebsite(request: UpdateWebsiteRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "getGlance", request.postData.toString())
        apiInterface.updateWebsite(request)
            .enqueue(UpdateWebsiteCallback(handler))
    }

    /**
     * The request type comes from the GetCouponUsageReport model and is encoded the same way as
     * the others before sending.
     */
    fun getCouponUsageReport(request: GetCouponUsageRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "getCouponUsageReport", request.postData.toString())
        apiInterface.getCouponUsageReport(request)
            .enqueue(GetCouponUsageReportCallback(handler))
    }

    /**
     * Sends a ConsolidateGraphRequest to the getOrderReport endpoint; the reply is handled by
     * GetOrderReportCallback.
     */
    fun getOrderReport(request: ConsolidateGraphRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "getGlance", request.postData.toString())
        apiInterface.getOrderReport(request)
            .enqueue(GetOrderReportCallback(handler))
    }

    /**
     * Customer detail lookups go through the main back end, not the message back end.
     */
    fun getCustDetails(request: GetCustDetailsRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "getGlance", request.postData.toString())
        apiInterface.getCustDetails(request)
            .enqueue(GetCustDetailsCallback(handler))
    }

    /**
     * The calendar request is encoded and wrapped like the rest, and GetlocationCalendarCallback
     * receives the reply.
     */
    fun getlocationCalendar(request: GetlocationCalendarRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "getlocationCalendar", request.postData.toString())
        apiInterface.getlocationCalendar(request)
            .enqueue(GetlocationCalendarCallback(handler))
    }

    /**
     * Logout is queued like any other call, and nothing in this class clears mInstance or other
     * state when it completes.
     */
    fun logout(request: LogoutRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "LogoutRequest", request.postData.toString())
        apiInterface.logout(request)
            .enqueue(LogoutCallback(handler))
    }

    /**
     * Calls the same getOrders endpoint as getOrders; only the callback differs, so paged results
     * are handled by GetOrdersPaginationCallback. The payload is logged twice, once under a
     * suffixed tag and once under TAG alone.
     */
    fun getOrdersPagination(request: SearchOrdersRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getOrdersPagination", request.postData.toString())
        Log.e(TAG, request.postData)
        apiInterface.getOrders(request)
            .enqueue(GetOrdersPaginationCallback(handler))

    }

    /**
     * Fetches one order's detail, and GetOrderDetailCallback delivers the result to the handler.
     */
    fun getOrderDetail(request: OrderDetailRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getOrderDetail", request.postData.toString())
        apiInterface.getOrderDetail(request)
            .enqueue(GetOrderDetailCallback(handler))

    }

    /**
     * Sends the confirmation as an encoded ApiRequest, and ConfirmOrderCallback receives the
     * server's reply.
     */
    fun confirmOrder(request: ConfirmOrderRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req confirmOrder", request.postData.toString())
        apiInterface.confirmOrder(request)
            .enqueue(ConfirmOrderCallback(handler))

    }

    /**
     * Reads today's location status, and the paired setter below writes it through a separate
     * endpoint.
     */
    fun getLocationStatusToday(request: GetLocationStatusTodayRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getLocationStatusToday", request.postData.toString())
        apiInterface.getLocationStatusToday(request)
            .enqueue(GetLocationStatusTodayCallback(handler))

    }

    /**
     * Writes today's location status; the reply goes to SetLocationStatusTodayCallback.
     */
    fun setLocationStatusToday(request: SetLocationStatusRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req setLocationStatusToday", request.postData.toString())
        apiInterface.setLocationStatusToday(request)
            .enqueue(SetLocationStatusTodayCallback(handler))

    }

    fun cancelOrder(request: CancelOrderRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req confirmOrder", request.postData.toString())
        apiInterface.confirmOrder(request)
            .enqueue(CancelOrderCallback(handler))

    }

    /**
     * Loads menu categories for a MenuRequestRequest, and GetMenuCategoriesCallback handles the
     * reply.
     */
    fun getMenuCategories(request: MenuRequestRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getMenuCategories", request.postData.toString())
        apiInterface.getMenuCategories(request)
            .enqueue(GetMenuCategoriesCallback(handler))

    }

    /**
     * Sends an UpdateMenuCategoryRequest through the same encoding path, and
     * UpdateMenuCategoryItemCallback handles the response.
     */
    fun updateMenuCategoryItem(request: UpdateMenuCategoryRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req updateMenuCategoryItem", request.postData.toString())
        apiInterface.updateMenuCategoryItem(request)
            .enqueue(UpdateMenuCategoryItemCallback(handler))

    }

    /**
     * Lists the items of a menu category, and the reply is delivered through
     * GetMenuCategoryItemsCallback.
     */
    fun getMenuCategoryItems(request: MenuCategoryItemRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getMenuCategoryItems", request.postData.toString())
        apiInterface.getMenuCategoryItems(request)
            .enqueue(GetMenuCategoryItemsCallback(handler))

    }

    /**
     * Fetches coupons for a chain, and GetChainCouponCallback passes the outcome to the handler.
     */
    fun getChainCoupon(request: GetChainCouponRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getChainCoupon", request.postData.toString())
        apiInterface.getChainCoupon(request)
            .enqueue(GetChainCouponCallback(handler))

    }

    /**
     * Takes a GetMenuDetailRequest and calls getMenuCategoryList; the result reaches the handler
     * through GetMenuCategoryListCallback.
     */
    fun getMenuCategoryList(request: GetMenuDetailRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getMenuCategoryList", request.postData.toString())
        apiInterface.getMenuCategoryList(request)
            .enqueue(GetMenuCategoryListCallback(handler))

    }

    /**
     * Saves a category with the usual encode and wrap steps before enqueueing.
     */
    fun saveMenuCategory(request: SaveMenuCategoryRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req saveMenuCategory", request.postData.toString())
        apiInterface.saveMenuCategory(request)
            .enqueue(SaveMenuCategoryCallback(handler))

    }

    /**
     * Saves a single menu item, and SaveMenuItemCallback reports the result.
     */
    fun saveMenuItem(request: SaveMenuItemRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req saveMenuItem", request.postData.toString())
        apiInterface.saveMenuItem(request)
            .enqueue(SaveMenuItemCallback(handler))

    }


    /**
     * Customer searches are encoded like every other request; the matches reach the handler
     * through SearchCustomersCallback.
     */
    fun searchCustomers(request: SearchCustomersRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req searchCustomers", request.postData.toString())
        apiInterface.searchCustomers(request)
            .enqueue(SearchCustomersCallback(handler))

    }

    /**
     * Saves a delivery zone, and its counterpart getDeliveryArea reads areas back.
     */
    fun saveDeliveryZone(request: SaveDeliveryZoneRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req saveDeliveryZone", request.postData.toString())
        apiInterface.saveDeliveryZone(request)
            .enqueue(SaveDeliveryZoneCallback(handler))

    }

    /**
     * Uses the fully qualified sendCoupon model, not the imported SendCouponRequest that
     * sendGenericCoupon takes.
     */
    fun sendCoupon(request: com.bradevan.restaurant.model.sendCoupon.SendCouponRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req sendCoupon", request.postData.toString())
        apiInterface.sendCoupon(request)
            .enqueue(SendCouponCallback(handler))

    }


    fun getGlanceMenu(request: GlanceMenuRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req MenuForChainId", request.postData.toString())
        apiInterface.getMenuCategories(request)
            .enqueue(GetGlanceMenuCallback(handler))

    }

    /**
     * Reads the delivery area, and GetDeliveryAreaCallback delivers it.
     */
    fun getDeliveryArea(request: GetDeliveryAreaRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getDeliveryArea", request.postData.toString())
        apiInterface.getDeliveryArea(request)
            .enqueue(GetDeliveryAreaCallback(handler))
    }

    /**
     * The public name differs from the interface method it calls, which is getChainDetails.
     */
    fun chainDetails(request: ChainRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req chainDetails", request.postData.toString())
        apiInterface.getChainDetails(request)
            .enqueue(ChainDetailsCallback(handler))
    }

    /**
     * Alerts are read here, and saveAlert below writes them back.
     */
    fun getAlerts(request: AlertsRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getalerts", request.postData.toString())
        apiInterface.getAlerts(request)
            .enqueue(GetAlertsCallback(handler))
    }

    /**
     * Saves an alert, and SaveAlertCallback handles the response.
     */
    fun saveAlert(request: SaveAlertRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req saveAlert", request.postData.toString())
        apiInterface.saveAlert(request)
            .enqueue(SaveAlertCallback(handler))
    }

    /**
     * Fetches specific coupons, and GetSpecificCouponsCallback passes them to the handler.
     */
    fun getSpecificCoupons(request: SpecificCouponsRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req saveAlert", request.postData.toString())
        apiInterface.getSpecificCoupons(request)
            .enqueue(GetSpecificCouponsCallback(handler))
    }

    /**
     * Creates or saves a coupon from a CreateCouponRequest, and SaveCouponCallback reports the
     * result.
     */
    fun saveCoupon(request: CreateCouponRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req saveCoupon", request.postData.toString())
        apiInterface.saveCoupon(request)
            .enqueue(SaveCouponCallback(handler))
    }

    /**
     * Reads chain discounts; saveDiscount below writes them.
     */
    fun getChainDiscount(request: GetDiscountRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getChainDiscount", request.postData.toString())
        apiInterface.getChainDiscount(request)
            .enqueue(GetChainDiscountCallback(handler))
    }

    /**
     * This is the only method here that passes an extra string argument, "SaveDiscount.imsvc", to
     * its interface method alongside the wrapped payload.
     */
    fun saveDiscount(request: SaveDiscountRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req saveDiscount", request.postData.toString())
        apiInterface.saveDiscount(
            "SaveDiscount.imsvc",
            request
        )
            .enqueue(SaveDiscountCallback(handler))
    }

    /**
     * Reads a schedule, and GetSchduleCallback receives the reply.
     */
    fun getSchdule(request: GetSchduleRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req getChainDiscount", request.postData.toString())
        apiInterface.getSchdule(request)
            .enqueue(GetSchduleCallback(handler))

    }

    /**
     * Writes a schedule, using the same encode, wrap and enqueue steps as getSchdule.
     */
    fun setSchdule(request: SetSchduleRequest, handler: ApiHandler) {
        val request =
            ApiRequest(FrequentUtils.encodeDataToBase64(request))
        Log.e(TAG + "Req setSchdule", request.postData.toString())
        apiInterface.setSchdule(request)
            .enqueue(SetSchduleCallback(handler))
    }


    /**
     * Holds the shared instance and the settings read when an instance is built.
     */
    companion object {
        /**
         * Assigned by the constructor rather than by getInstance, and stays null until the first
         * WebService is built.
         */
        var mInstance: WebService? = null
        /**
         * Default main base URL, copied from AppConstants. Because it is a var it can be
         * reassigned, but only instances built afterwards see the new value.
         */
        var APP_BASE_URL = AppConstants.APP_BASE_URL

        // When set (a URL ending in "/"), both back ends are reached there instead of the code's hosts.
        const val BASE_URL_SETTING = "restaurant.baseUrl"

        // The constructor registers itself as mInstance
        fun getInstance(): WebService {
                // Constructing the object is enough here, because init assigns mInstance; the
                // expression's own result is discarded.
                if (mInstance == null) {
                    WebService()
                }
                // Non-null after the branch above, since init has stored the instance.
                return mInstance!!
            }
    }
}
