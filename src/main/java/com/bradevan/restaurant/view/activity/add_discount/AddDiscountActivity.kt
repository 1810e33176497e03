/*
 * A form that saves a discount through AddDiscountActivityPresenter. onCreate prefills the form
 * from AllLocalHandler.dataDiscountLocal when editing, then requests the chain's lookups.
 * onSuccessfullyGetDetails fills the discount-type spinner, keeps the services and refills
 * AllLocalHandler.paymentTypesLocal. The payment-type and location pickers are separate
 * activities; their picks come back through AllLocalHandler return lists, which onActivityResult
 * reads. saveDiscount cannot pass its type check until the lookups arrive, because the type
 * adapter is only created then.
 */
package com.bradevan.restaurant.view.activity.add_discount

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.ButterKnife
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.paymentType.DiscountPaymentType
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.activity.add_discount.adapter.DiscountTypeAdapter
import com.bradevan.restaurant.view.activity.add_discount.presenter.AddDiscountActivityPresenter
import com.bradevan.restaurant.view.activity.add_discount.view.AddDiscountActivityView
import com.bradevan.restaurant.view.activity.discountPaymentType.DiscountPaymentTypeActivity
import com.bradevan.restaurant.view.activity.locations.AddDiscountLocationActivity
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * Creates a discount, or edits AllLocalHandler.dataDiscountLocal: type (one not already used by
 * another discount, "AlreadExistData"), amount and kind, minimum order, cap, dates, payment types
 * and the locations that take it.
 */
class AddDiscountActivity : BaseActivity(), AddDiscountActivityView {

    private lateinit var mPresenter: AddDiscountActivityPresenter
    private val edit = AllLocalHandler.dataDiscountLocal
    /**
     * Null until the lookup response arrives, and saveDiscount treats that as no type chosen.
     */
    private var typeAdapter: DiscountTypeAdapter? = null
    /**
     * The chain's services from the lookup; every one is sent with each save.
     */
    private var services = listOf<ChainResponse.Lookup1.Service1?>()
    /**
     * The chosen payment types, shown as "all" by showChoices when empty. When editing, it starts
     * from the edited discount's list.
     */
    private var paymentTypes: MutableList<DiscountPaymentType> = edit?.paymentTypes ?: mutableListOf()
    /**
     * The locations sent as loclist. It is prefilled from the edited discount and replaced whole
     * by the location picker's return list.
     */
    private var locList = ArrayList<SaveDiscountRequest.Data.SaveData1.Loclist>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_discount)
        ButterKnife.bind(this)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB),
            getString(if (edit == null) R.string.create_discount else R.string.edit_discount))
        mPresenter = AddDiscountActivityPresenter(this, this)
        edit?.let {
            field(R.id.descriptionET).setText(it.description)
            field(R.id.amountET).setText(it.disc)
            field(R.id.minOrderET).setText(it.minAmt?.toString())
            field(R.id.maxCapET).setText(it.maxCap?.toString())
            field(R.id.startdateED).setText(it.startDate?.take(10))
            field(R.id.enddateED).setText(it.endDate?.take(10))
            kinds().setSelection(if (it.type == getString(R.string.percent_symbol)) 0 else 1)
            // Each stored location is copied field by field into the request's Loclist type. A
            // null entry gives a Loclist with every field null.
            it.locList?.forEach { loc ->
                locList.add(SaveDiscountRequest.Data.SaveData1.Loclist(loc?.changeStatus, loc?.discountAccepted, loc?.lookupDiscountId,
                    loc?.restChainDiscountId, loc?.restLocationDiscountId, loc?.locId))
            }
        }
        // Runs before the lookups arrive, so the summaries show the prefilled or empty choices
        // straight away.
        showChoices()
        val pref = SharedPref.getInstance(this)
        // Both AdminData strings are empty. The answer comes back in onSuccessfullyGetDetails.
        mPresenter.getDetails(ChainRequest(ChainRequest.Data(ChainRequest.Data.AdminData("", "")), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    private fun field(id: Int) = findViewById<EditText>(id)

    private fun kinds() = findViewById<AppCompatSpinner>(R.id.kindSpinnerSP)

    private fun showChoices() {
        findViewById<TextView>(R.id.paymentType).text = getString(R.string.payment_types_chosen,
            if (paymentTypes.isEmpty()) getString(R.string.all) else paymentTypes.joinToString { it.name ?: "" })
        findViewById<TextView>(R.id.locationsAcceptTV).text = getString(R.string.locations_excluded, locList.size)
    }

    override fun onSuccessfullyGetDetails(response: ChainResponse) {
        val types = response.lookup?.discountType ?: listOf()
        typeAdapter = DiscountTypeAdapter(this, R.layout.spinner_list_item, types)
        findViewById<AppCompatSpinner>(R.id.typeSpinnerSP).adapter = typeAdapter
        // A negative position from getPositionDiscount is ignored, leaving the spinner on its
        // default row.
        edit?.lookup?.lookupId?.let { id -> typeAdapter!!.getPositionDiscount(id).takeIf { it >= 0 }?.let {
            findViewById<AppCompatSpinner>(R.id.typeSpinnerSP).setSelection(it)
        } }
        services = response.lookup?.service ?: listOf()
        // Cleared first so that a repeated response does not duplicate entries. Each lookup
        // payment type is added with the same fixed third value.
        AllLocalHandler.paymentTypesLocal.clear()
        response.lookup?.paymentType?.forEach { AllLocalHandler.paymentTypesLocal.add(DiscountPaymentType(it.id, it.name, "20")) }
    }

    fun selectPaymentType() = startActivityForResult(Intent(this, DiscountPaymentTypeActivity::class.java), PAYMENT_TYPES)

    fun seleLocations() = startActivityForResult(Intent(this, AddDiscountLocationActivity::class.java), LOCATIONS)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked: the current AllLocalHandler return list is copied into a
        // new list and replaces the choice.
        if (requestCode == PAYMENT_TYPES) paymentTypes = ArrayList(AllLocalHandler.paymentTypesLocalReturn)
        if (requestCode == LOCATIONS) locList = ArrayList(AllLocalHandler.locListLocalReturn)
        showChoices()
    }

    fun selectStartDate() = pickDate(findViewById(R.id.startdateED))

    fun selectEndDate() = pickDate(findViewById(R.id.enddateED))


    fun saveDiscount() {
        // Null when the lookups have not arrived or when no row is selected (position -1).
        val type = typeAdapter?.let { findViewById<AppCompatSpinner>(R.id.typeSpinnerSP).selectedItemPosition.takeIf { p -> p >= 0 }?.let { p -> it.getSelectedItem(p) } }
        // Type ids already used by other discounts, as strings, passed in by the caller. A missing
        // extra means none are used.
        val used = intent.getStringArrayListExtra("AlreadExistData") ?: arrayListOf()
        val warning = when {
            type == null -> R.string.warning_discount_type
            // A type is refused only if another discount has it. For example, with used = ["3"],
            // editing a discount whose type id is 3 and keeping type 3 passes, but a new discount
            // choosing type 3 is refused.
            type.lookupDiscountId.toString() in used && type.lookupDiscountId != edit?.lookup?.lookupId -> R.string.warning_discount_type_used
            // Checks stop at the first failure, so only one warning shows. The description and cap
            // are optional.
            Validations.isFieldEmpty(field(R.id.amountET).text.toString()) -> R.string.warning_amount
            Validations.isFieldEmpty(field(R.id.minOrderET).text.toString()) -> R.string.warning_min_order
            Validations.isFieldEmpty(field(R.id.startdateED).text.toString()) -> R.string.invalid_start_date
            Validations.isFieldEmpty(field(R.id.enddateED).text.toString()) -> R.string.invalid_end_date
            else -> null
        }
        if (warning != null) {
            showFeedbackMessage(getString(warning))
            return
        }
        val pref = SharedPref.getInstance(this)
        // type!! cannot fail here, because a null type already returned a warning above. A blank
        // cap becomes null, while the minimum amount goes as text. The dates get 00:00:00 and
        // 23:59:59, so the range covers both whole days.
        mPresenter.saveDiscount(SaveDiscountRequest(SaveDiscountRequest.Data(SaveDiscountRequest.Data.SaveData1(
            active = edit?.active ?: "T",
            chainId = pref.getString("CHAIN_ID"),
            coupon = edit?.coupon ?: "T",
            description = field(R.id.descriptionET).text.toString(),
            disc = field(R.id.amountET).text.toString(),
            discount = edit?.discount ?: "T",
            endDate = field(R.id.enddateED).text.toString() + " 23:59:59",
            id = edit?.id,
            lookup = SaveDiscountRequest.Data.SaveData1.Lookup1(type!!.lookupDiscountId, type.name),
            maxCap = field(R.id.maxCapET).text.toString().toDoubleOrNull(),
            minAmt = field(R.id.minOrderET).text.toString(),
            paymentTypes = paymentTypes,
            preTax = edit?.preTax ?: true,
            service = services.map { SaveDiscountRequest.Data.SaveData1.Service1("00", it?.serviceId, it?.serviceName) },
            startDate = field(R.id.startdateED).text.toString() + " 00:00:00",
            type = kinds().selectedItem.toString(),
            loclist = locList
        )), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun saveDiscount(response: SaveDiscountResponse) {
        showFeedbackMessage(response.message ?: getString(R.string.status_changed))
        // Sets IS_NEED_TO_UPDATE in the session before finishing.
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
        finish()
    }

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()

    companion object {
        // Request codes that onActivityResult uses to tell which picker returned.
        const val PAYMENT_TYPES = 1
        const val LOCATIONS = 2
    }
}
