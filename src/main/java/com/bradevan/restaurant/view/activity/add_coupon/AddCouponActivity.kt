/*
 * A form that builds a CreateCouponRequest and sends it through CreateCouponPresenter, which
 * answers through the CreateCouponView callbacks. onCouponSave then closes the screen.
 * AllLocalHandler.dataLocal is read once, when the activity is constructed. Null means a new
 * coupon; otherwise its values prefill the form and supply every request field the form does not
 * show.
 */
package com.bradevan.restaurant.view.activity.add_coupon

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.ButterKnife
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.createCoupon.CreateCouponRequest
import com.bradevan.restaurant.model.createCoupon.CreateCouponResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.activity.add_coupon.presenter.CreateCouponPresenter
import com.bradevan.restaurant.view.activity.add_coupon.view.CreateCouponView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * Creates a coupon, or edits AllLocalHandler.dataLocal: name, code, description, kind and amount,
 * minimum order, cap, usage count and dates.
 */
class AddCouponActivity : BaseActivity(), CreateCouponView {

    private lateinit var mPresenter: CreateCouponPresenter
    private val edit = AllLocalHandler.dataLocal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_coupon)
        ButterKnife.bind(this)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB),
            getString(if (edit == null) R.string.create_coupon else R.string.edit_coupon))
        mPresenter = CreateCouponPresenter(this, this)
        findViewById<android.view.View>(R.id.couponSaveBN).setOnClickListener { saveCoupon() }
        edit?.let {
            field(R.id.couponNameET).setText(it.couponName)
            field(R.id.couponCodeET).setText(it.couponCode)
            field(R.id.descriptionET).setText(it.description)
            field(R.id.amountET).setText(it.discount?.toString())
            field(R.id.minOrderET).setText(it.minOrderAmt?.toString())
            field(R.id.maxCapET).setText(it.maxCap?.toString())
            field(R.id.usageCountET).setText(it.maxUsageCount?.toString())
            // Only the first 10 characters of each stored date are shown. saveCoupon adds a time
            // of day back when sending.
            field(R.id.startdateED).setText(it.startDate?.take(10))
            field(R.id.enddateED).setText(it.endDate?.take(10))
            // Position 0 is taken as the percent kind, so any other stored type selects position
            // 1.
            kinds().setSelection(if (it.type == getString(R.string.percent_symbol)) 0 else 1)
        }
    }

    private fun field(id: Int) = findViewById<EditText>(id)

    private fun kinds() = findViewById<AppCompatSpinner>(R.id.kindSpinnerSP)

    fun selectStartDate() = pickDate(findViewById(R.id.startdateED))

    fun selectEndDate() = pickDate(findViewById(R.id.enddateED))


    private fun saveCoupon() {
        // Required fields are checked in this order, and only the first empty one is reported. For
        // example, with both name and amount blank, only the coupon-name warning shows.
        val warning = listOf(R.id.couponNameET to R.string.warning_coupon_name, R.id.couponCodeET to R.string.warning_coupon_code,
            R.id.amountET to R.string.warning_amount, R.id.startdateED to R.string.invalid_start_date, R.id.enddateED to R.string.invalid_end_date)
            .firstOrNull { Validations.isFieldEmpty(field(it.first).text.toString()) }
        if (warning != null) {
            showFeedbackMessage(getString(warning.second))
            return
        }
        val pref = SharedPref.getInstance(this)
        // A blank or non-numeric cap, usage count or minimum order is sent as null. A new coupon
        // has a null id, and its hidden fields take the defaults written here. The start date is
        // sent with 00:00:00 and the end date with 23:59:59, so both whole days are covered.
        mPresenter.saveCoupon(CreateCouponRequest(CreateCouponRequest.Data(CreateCouponRequest.Data.SaveData1(
            edit?.active ?: "T", edit?.autoDistribute ?: false, edit?.cType ?: "Generic", "10",
            field(R.id.couponCodeET).text.toString().trim(), field(R.id.couponNameET).text.toString().trim(), "",
            edit?.debitLoyaltyPoints ?: 0, field(R.id.descriptionET).text.toString(), field(R.id.amountET).text.toString(),
            edit?.duration ?: 0, field(R.id.enddateED).text.toString() + " 23:59:59", edit?.id,
            field(R.id.maxCapET).text.toString().toDoubleOrNull(), field(R.id.usageCountET).text.toString().toIntOrNull(),
            field(R.id.minOrderET).text.toString().toDoubleOrNull(), edit?.paymentType ?: "All", edit?.preTax ?: true,
            edit?.service ?: "All", field(R.id.startdateED).text.toString() + " 00:00:00", kinds().selectedItem.toString()
        )), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun onCouponSave(response: CreateCouponResponse) {
        showFeedbackMessage(response.message ?: getString(R.string.status_changed))
        // Sets the session flag IS_NEED_TO_UPDATE before finishing; nothing in this class clears
        // it.
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
        finish()
    }

    /**
     * Nothing in this class requests chain details, so this callback does nothing.
     */
    override fun onSuccessfullyGetDetails(response: ChainResponse) {}

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
