/*
 * Shows every payment type in AllLocalHandler.paymentTypesLocal as a checkbox row, pre-checked
 * when the discount in AllLocalHandler.dataDiscountLocal already contains that id. The toolbar
 * back icon and the system back button both call onResultClickListener. It copies the checked rows
 * into the shared AllLocalHandler.paymentTypesLocalReturn list and finishes with RESULT_OK and an
 * empty Intent, so the caller has to read that list.
 */
package com.bradevan.restaurant.view.activity.discountPaymentType

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.paymentType.DiscountPaymentTypeBoolean
import com.bradevan.restaurant.view.activity.discountPaymentType.adapter.PaymentTypeAdapter
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

class DiscountPaymentTypeActivity : BaseActivity(), AllLocalHandler {

    lateinit var mAdapter: PaymentTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discount_payment_type)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this@DiscountPaymentTypeActivity, R.color.colorDarkGreen)
        findViewById<MaterialToolbar>(R.id.toolbarMainTB).setBackgroundColor(resources.getColor(R.color.colorDarkGreen))
        customToolBarWithCustomBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.select_payment_type)) { onResultClickListener() }
        val types: ArrayList<DiscountPaymentTypeBoolean> = ArrayList()
        for (paymentType in AllLocalHandler.paymentTypesLocal) {
            // The !! is reached only when paymentTypes is non-empty, because && short-circuits; a
            // null discount or an empty list goes to the else branch. Example: if the discount
            // holds ids 1 and 3, local types 1, 2 and 3 become checked, unchecked and checked.
            if (AllLocalHandler.dataDiscountLocal?.paymentTypes.isNullOrEmpty().not() && AllLocalHandler.dataDiscountLocal?.paymentTypes?.any { it.id == paymentType.id }!!) {
                types.add(DiscountPaymentTypeBoolean(paymentType.id, paymentType.name, "21", true))
            } else {
                types.add(DiscountPaymentTypeBoolean(paymentType.id, paymentType.name, "21", false))
            }
        }
        mAdapter = PaymentTypeAdapter(this@DiscountPaymentTypeActivity, types)
        findViewById<RecyclerView>(R.id.paymentTypeRV).layoutManager = LinearLayoutManager(this@DiscountPaymentTypeActivity)
        findViewById<RecyclerView>(R.id.paymentTypeRV).adapter = mAdapter
    }

    fun onResultClickListener() {
        // Clearing first leaves only this screen's selection in the shared list, dropping entries
        // from any earlier visit.
        AllLocalHandler.paymentTypesLocalReturn.clear()
        AllLocalHandler.paymentTypesLocalReturn.addAll(mAdapter.getData())
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * System back also returns the selection with RESULT_OK instead of cancelling.
     */
    override fun onBackPressed() {
        onResultClickListener()
    }
}
