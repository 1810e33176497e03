/*
 * Lists a restaurant chain's discounts, opens AddDiscountActivity to create or edit one, and
 * toggles a discount's status. onResume asks DiscountActivitPresenter for the discounts, and
 * onSuccessfullyGetDiscount rebuilds the DiscountAdapter and collects the lookup ids that are
 * passed to AddDiscountActivity. Adapter callbacks drive the rest: a status click rebuilds a full
 * SaveDiscountRequest from the shown discount and sends it. An edit click hands the discount over
 * through the static AllLocalHandler.dataDiscountLocal slot, which onCreate and onResume reset to
 * null. When the stored role is operator, the list is read-only and the create button is hidden.
 */
package com.bradevan.restaurant.view.activity.discount

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife
import butterknife.OnClick

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.discount.GetDiscountRequest
import com.bradevan.restaurant.model.discount.GetDiscountResponse
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.add_discount.AddDiscountActivity
import com.bradevan.restaurant.view.activity.discount.adapter.DiscountAdapter
import com.bradevan.restaurant.view.activity.discount.presenter.DiscountActivitPresenter
import com.bradevan.restaurant.view.activity.discount.view.DiscountActivityView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

import kotlinx.android.synthetic.main.activity_discount.*

class DiscountActivity : BaseActivity(), DiscountActivityView, DiscountAdapter.OnStatusClickListener, AllLocalHandler {
    lateinit var adapter: DiscountAdapter
    lateinit var mPresenter: DiscountActivitPresenter
    var data = mutableListOf<GetDiscountResponse.Discount>()
    // Currency symbol passed to the adapter; onCreate replaces it with a dollar sign when the
    // IS_INDIA preference is false.
    var countrySymbol: String = "₹"
    // Paired with colors, the single enabled state maps to white, and onCreate turns that pair
    // into the tint for the create button.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled)
        )
    val colors = intArrayOf(Color.WHITE)
    // Lookup ids of the loaded discounts, passed on to AddDiscountActivity. Each successful load
    // fills it anew.
    var alreadExistData = arrayListOf<String>()
    // True for operators; checkAndDisableControls sets it, and it is handed to every adapter this
    // activity builds.
    private var disable: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discount)
        // Clears any discount left in the shared AllLocalHandler slot by an earlier edit click.
        AllLocalHandler.dataDiscountLocal = null
        //tintColor
        val whiteTint = ColorStateList(states, colors)
        createDiscount.setImageTintList(whiteTint)
        if (!SharedPref.getInstance(this).getBoolean("IS_INDIA"))
            countrySymbol = "\$"
        ButterKnife.bind(this)
        // Must run before the adapter is built below, because the adapter receives the disable
        // value when it is constructed.
        checkAndDisableControls()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)
        mPresenter = DiscountActivitPresenter(this, this)
        adapter = DiscountAdapter(disable, this, countrySymbol, this, data)
        discountRV.layoutManager = LinearLayoutManager(this)
        discountRV.adapter = adapter
        createUpdateWebsiteButton(rootLayoutCL, "")
    }

    // Compares the stored ROLENAME with the operator role string; on a match it sets disable,
    // hides the create button and returns false, and otherwise it returns true and changes
    // nothing.
    fun checkAndDisableControls(): Boolean {
        if (SharedPref.getInstance(this).getString("ROLENAME").equals(getString(R.string.roleOperator))) {
            disable = true
            createDiscount.visibility = View.GONE
            return false
        }
        return true
    }

    // Runs each time the screen comes back to the front, including after AddDiscountActivity
    // closes, so the list is reloaded and the edit slot is cleared.
    override fun onResume() {
        super.onResume()
        AllLocalHandler.dataDiscountLocal = null
        // AdminData is sent with two empty strings; only the chain id and the user token come from
        // stored preferences.
        mPresenter.getDiscounts(
            GetDiscountRequest(
                GetDiscountRequest.Data(GetDiscountRequest.Data.AdminData("","")),
                SharedPref.getInstance(this).getString("CHAIN_ID"),
                SharedPref.getInstance(this).getString("userTokenID")
            )
        )
    }

    @OnClick(R.id.backBtn)
    fun backpress() {
        onBackPressed()
    }

    @OnClick(R.id.createDiscount)
    fun createDiscount() {
        // The lookup ids come from the last successful load, so the list is still empty before the
        // first response arrives.
        startActivity(
            Intent(this, AddDiscountActivity::class.java)
                .putExtra("AlreadExistData", alreadExistData)
        )
    }

    // Replaces the adapter instead of updating it, so the data list given to the first adapter in
    // onCreate is never refilled.
    fun setRecycleView(data: MutableList<GetDiscountResponse.Discount>) {
        adapter = DiscountAdapter(disable, this, countrySymbol, this, data)
        discountRV.adapter = adapter
    }

    override fun onSuccessfullyGetDiscount(response: GetDiscountResponse) {
        // A null or empty result shows the empty label over an emptied list.
        alreadExistData.clear()
        if (response.discounts == null || response.discounts!!.isEmpty()) {
            noDiscountTV.visibility = View.VISIBLE
            setRecycleView(ArrayList())
        } else {
            noDiscountTV.visibility = View.GONE
            if (response.discounts != null && !response.discounts!!.isEmpty()) {
                setRecycleView(response.discounts)
            }
            for (discountData in response.discounts!!)
                // A discount with no lookup or no lookup id adds the text null here, because
                // toString is called on the nullable value.
                alreadExistData.add(discountData.lookup?.lookupId.toString())
        }
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(rootLayoutCL, message)
    }

    override fun onStatusChangeClick(data: GetDiscountResponse.Discount) {
        // The update button and the IS_NEED_TO_UPDATE flag are set before the request is sent, and
        // set again in onSuccessfullyChangeStatus.
        showUpdateButton()
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
        // Rebuilds the whole discount from the shown item rather than sending only its status: a
        // null coupon or discount becomes "T", null paymentTypes become an empty list, and disc
        // and minAmt are sent as text.
        var dataRequest = SaveDiscountRequest(
            SaveDiscountRequest.Data(
                SaveDiscountRequest.Data.SaveData1(
                    active = data.active,
                    chainId = SharedPref.getInstance(this).getString("CHAIN_ID"),
                    coupon = data.coupon?.toString() ?: "T",
                    description = data.description,
                    disc = data.disc.toString(),
                    discount = data.discount?.toString() ?: "T",
                    endDate = data.endDate,
                    id = data.id,
                    lookup = SaveDiscountRequest.Data.SaveData1.Lookup1(
                        data.lookup?.lookupId,
                        data.lookup?.lookupName
                    ),
                    maxCap = data.maxCap,
                    minAmt = data.minAmt.toString(),
                    paymentTypes = data.paymentTypes ?: mutableListOf(),
                    preTax = data.preTax,
                    service = arrayListOf<SaveDiscountRequest.Data.SaveData1.Service1>().apply {
                        // Each service is copied with the fixed first value "00" plus its id and
                        // name.
                        for (serviceData in data.service!!)
                            add(
                                SaveDiscountRequest.Data.SaveData1.Service1(
                                    "00",
                                    serviceData?.serviceId,
                                    serviceData?.serviceName
                                )
                            )
                    },
                    startDate = data.startDate,
                    type = data.type,
                    loclist = arrayListOf<SaveDiscountRequest.Data.SaveData1.Loclist>().apply {
                        // A null or empty location list yields an empty loclist.
                        if (data.locList != null && !data.locList!!.isEmpty())
                            for (loc in data.locList!!)
                                add(
                                    SaveDiscountRequest.Data.SaveData1.Loclist(
                                        loc?.changeStatus,
                                        loc?.discountAccepted,
                                        loc?.lookupDiscountId,
                                        loc?.restChainDiscountId,
                                        loc?.restLocationDiscountId,
                                        loc?.locId
                                    )
                                )
                    }
                )
            ),
            SharedPref.getInstance(this).getString("CHAIN_ID"),
            SharedPref.getInstance(this).getString("userTokenID")
        )
        mPresenter.changeStatus(dataRequest)
    }

    override fun onSuccessfullyChangeStatus(response: SaveDiscountResponse) {
        // The confirmation toast appears only when isSuccess() returns "1"; the update button and
        // flag below are set whatever it returns.
        if (response.isSuccess().equals("1")) showFeedbackMessage(
            getString(
                R.string.status_changed
            )
        )
        showUpdateButton()
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    override fun onEditClick(data: GetDiscountResponse.Discount) {
        // Puts the chosen discount into the shared static slot, then starts AddDiscountActivity
        // with the same lookup id list a create uses; onCreate and onResume reset the slot to
        // null.
        AllLocalHandler.dataDiscountLocal = data
        startActivity(
            Intent(this, AddDiscountActivity::class.java)
                .putExtra("AlreadExistData", alreadExistData)
        )
    }
}
