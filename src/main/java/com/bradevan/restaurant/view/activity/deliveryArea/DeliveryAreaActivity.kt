/*
 * Loads one location's delivery zones and shows them in an adapter, which holds the edited charges
 * and statuses. Save sends the adapter's current list back for the same location. After a
 * successful save, the update button is shown and IS_NEED_TO_UPDATE is set in preferences. The
 * operator role is read once: it is handed to the adapter, and it replaces the toolbar's save
 * label.
 */
package com.bradevan.restaurant.view.activity.deliveryArea

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.deliveryArea.Data
import com.bradevan.restaurant.model.deliveryArea.DeliveryZone
import com.bradevan.restaurant.model.deliveryArea.GetDeliveryAreaRequest
import com.bradevan.restaurant.model.deliveryArea.GetDeliveryAreaResponse
import com.bradevan.restaurant.model.saveDeliveryZone.SaveDeliveryZoneRequest
import com.bradevan.restaurant.model.saveDeliveryZone.SaveDeliveryZoneResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.deliveryArea.adapter.DeliveryZonesAdapter
import com.bradevan.restaurant.view.activity.deliveryArea.presenter.DeliveryAreaActivityPresenter
import com.bradevan.restaurant.view.activity.deliveryArea.view.DeliveryAreaActivityView
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * One location's delivery zones ("LOCATIONS": its id): charge and on/off per zone; the operator
 * role only reads them.
 */
class DeliveryAreaActivity : BaseActivity(), DeliveryAreaActivityView, DeliveryZonesAdapter.onZoneStatusClickListener {

    private lateinit var mPresenter: DeliveryAreaActivityPresenter
    private var adapter: DeliveryZonesAdapter? = null
    /**
     * Gives -1 when the extra is missing, and that -1 is still sent in the request.
     */
    private val locationId by lazy { intent.getIntExtra("LOCATIONS", -1) }
    /**
     * Compared with the localised role string. Read once, on first use.
     */
    private val disable by lazy { SharedPref.getInstance(this).getString("ROLENAME") == getString(R.string.roleOperator) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_area)
        // Set up here. showUpdateButton later reveals it after a save.
        createUpdateWebsiteButton(findViewById(R.id.rootLayoutCL), "")
        customToolBarWithBackIconAndSave(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.delivery_zones),
            { save() }, if (disable) " " else getString(R.string.save))
        findViewById<RecyclerView>(R.id.zonesRV).layoutManager = LinearLayoutManager(this)
        mPresenter = DeliveryAreaActivityPresenter(this, this)
        val pref = SharedPref.getInstance(this)
        val data = Data()
        // The Int extra is widened to the request's Long field.
        data.locationId = locationId.toLong()
        mPresenter.getDeliveryArea(GetDeliveryAreaRequest(data, pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun onSuccessfullyGetDeliveryArea(response: GetDeliveryAreaResponse) {
        // Zones from every service are merged into one list. A null service list or a null zone
        // list counts as empty.
        val zones = response.lstService?.flatMap { it.deliveryZones ?: listOf() } ?: listOf()
        findViewById<View>(R.id.noZonesTV).visibility = if (zones.isEmpty()) View.VISIBLE else View.GONE
        // The currency icon follows the saved IS_INDIA flag.
        val symbol = if (SharedPref.getInstance(this).getBoolean("IS_INDIA")) R.drawable.ic_rupee else R.drawable.ic_dollar
        // A new adapter is built for each response and replaces the old one.
        adapter = DeliveryZonesAdapter(disable, this, symbol, this, zones)
        findViewById<RecyclerView>(R.id.zonesRV).adapter = adapter
    }

    /**
     * Intentionally empty; the listener interface requires it.
     */
    override fun onZoneClick(zone: DeliveryZone) {}

    private fun save() {
        // No adapter exists before the first load, so saving then does nothing.
        val zones = adapter?.getData() ?: return
        val pref = SharedPref.getInstance(this)
        // Sends every zone the adapter holds, with the location id as the Int read from the
        // intent.
        mPresenter.saveDeliveryZone(SaveDeliveryZoneRequest(SaveDeliveryZoneRequest.Data(zones, locationId), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun onSuccessfullySaveDeliveryZone(response: SaveDeliveryZoneResponse) {
        // Falls back to a local string when the server sends no message.
        showFeedbackMessage(response.responseMsg ?: getString(R.string.status_changed))
        showUpdateButton()
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
