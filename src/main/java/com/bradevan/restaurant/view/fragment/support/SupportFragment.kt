/*
 * Turns the support tab's buttons into launchers: entries in screens start their activity
 * directly, the consolidated report button starts the coupon redemption screen with a REPORT
 * extra, and entries in locationScreens first ask for a location. Locations come from a JSON list
 * saved in SharedPref under LOCATIONS, and the chosen one's id goes to the screen under the same
 * key.
 */
package com.bradevan.restaurant.view.fragment.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.callCustomer.CallCustomerActivity
import com.bradevan.restaurant.view.activity.deliveryArea.DeliveryAreaActivity
import com.bradevan.restaurant.view.activity.schduleRestaurantDetail.SchduleRestaurantDetailActivity
import com.bradevan.restaurant.view.activity.alerts.AlertRestaurantsActivity
import com.bradevan.restaurant.view.activity.atAGlance.AtAGlanceActivity
import com.bradevan.restaurant.view.activity.couponRedemptionRate.CouponRedemptionRateActivity
import com.bradevan.restaurant.view.activity.discount.DiscountActivity
import com.bradevan.restaurant.view.activity.offlinePromotion.OfflinePromotionActivity
import com.bradevan.restaurant.view.activity.onlinePromotion.OnlinePromotionActivity
import com.bradevan.restaurant.view.activity.supportAlert.SupportAlertRestaurantsActivity
import com.bradevan.restaurant.view.activity.reportCustomerInfo.ReportCustomerInfoActivity
import com.bradevan.restaurant.view.activity.sendCoupon.SendCouponActivity
import com.bradevan.restaurant.view.activity.supportCoupon.SupportCouponActivity
import com.bradevan.restaurant.view.activity.whatsappMessage.WhatsappMessageActivity
import com.bradevan.restaurant.view.common.BaseFragment

/**
 * The Support tab: one entry per support screen; each opens its screen.
 */
class SupportFragment : BaseFragment() {

    /**
     * Button id to screen; a tap starts the screen with no extras, and each id must exist in
     * fragment_support, since the lookup result is used without a null check.
     */
    private val screens = mapOf<Int, Class<*>>(
        R.id.discountsBT to DiscountActivity::class.java,
        R.id.couponsBT to SupportCouponActivity::class.java,
        R.id.alertsBT to SupportAlertRestaurantsActivity::class.java,
        R.id.alertsByLocationBT to AlertRestaurantsActivity::class.java,
        R.id.onlinePromotionBT to OnlinePromotionActivity::class.java,
        R.id.offlinePromotionBT to OfflinePromotionActivity::class.java,
        R.id.atAGlanceBT to AtAGlanceActivity::class.java,
        R.id.couponRedemptionBT to CouponRedemptionRateActivity::class.java,
        R.id.sendCouponBT to SendCouponActivity::class.java,
        R.id.callCustomersBT to CallCustomerActivity::class.java,
        R.id.messageCustomersBT to WhatsappMessageActivity::class.java,
        R.id.customerReportBT to ReportCustomerInfoActivity::class.java,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_support, container, false)
        for ((id, screen) in screens) {
            // The lambda captures this entry's screen, so each button opens its own.
            view.findViewById<View>(id).setOnClickListener { startActivity(Intent(requireContext(), screen)) }
        }
        // Opens the screen couponRedemptionBT opens, with the extra REPORT set to consolidated.
        view.findViewById<View>(R.id.consolidatedReportBT).setOnClickListener {
            startActivity(Intent(requireContext(), CouponRedemptionRateActivity::class.java).putExtra("REPORT", "consolidated"))
        }
        // locationScreens is declared below but, as a property, is filled when the fragment is
        // constructed, before onCreateView runs.
        for ((id, screen) in locationScreens) {
            view.findViewById<View>(id).setOnClickListener { chooseLocation(screen) }
        }
        return view
    }

    /**
     * Screens of one location: the location is chosen first and handed on as "LOCATIONS".
     */
    private val locationScreens = mapOf<Int, Class<*>>(
        R.id.scheduleBT to SchduleRestaurantDetailActivity::class.java,
        R.id.deliveryZonesBT to DeliveryAreaActivity::class.java,
    )

    private fun chooseLocation(screen: Class<*>) {
        // When Gson yields null the list is empty and the dialog shows no entries.
        val locations = Gson().fromJson<List<LoginResponse.ChainDetailsData.Location>>(
            SharedPref.getInstance(requireContext()).getString("LOCATIONS"),
            object : TypeToken<List<LoginResponse.ChainDetailsData.Location>>() {}.type) ?: listOf()
        // which is the tapped row and names are shown in list order, so locations[which] is the
        // chosen location; a location without an id is passed as -1.
        AlertDialog.Builder(requireContext()).setTitle(R.string.choose_location)
            .setItems(locations.map { it.name }.toTypedArray()) { _, which ->
                startActivity(Intent(requireContext(), screen).putExtra("LOCATIONS", locations[which].id ?: -1))
            }.show()
    }
}
