/*
 * Runs on top of CustomerActivity: onCreate gives initCustomerList the layout, title and adapter,
 * and showCustomers puts incoming customers into that adapter. A call needs CALL_PHONE. The tapped
 * number is kept in a field so the permission callback can still dial it once the user grants
 * access.
 */
package com.bradevan.restaurant.view.activity.callCustomer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse.CustList
import com.bradevan.restaurant.view.activity.callCustomer.adapter.CustomerCallingAdapter
import com.bradevan.restaurant.view.activity.customer.CustomerActivity
import com.bradevan.restaurant.view.fragment.customerInfo.CustomerInfoDialog

/**
 * Customers to call: the call button places the call once the phone permission is granted, the
 * info area opens the customer's details.
 */
class CallCustomerActivity : CustomerActivity(), CustomerCallingAdapter.onCustomerClickListener {

    private lateinit var adapter: CustomerCallingAdapter
    /**
     * The number of the last customer tapped, kept between onCall and the permission result. A
     * later tap overwrites it.
     */
    private var number = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CustomerCallingAdapter(this, this, arrayListOf())
        initCustomerList(R.layout.activity_customer, getString(R.string.call_customers), adapter)
    }

    override fun showCustomers(customers: ArrayList<CustList>, more: Boolean) =
        if (more) adapter.paginationNotify(customers) else adapter.CustomNotify(customers)

    override fun onCall(customer: CustList) {
        // A null telephone is stored as an empty number.
        number = customer.telephone ?: ""
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
            callCustomer()
        else
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied or cancelled request places no call, and the stored number stays.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            callCustomer()
    }

    /**
     * ACTION_CALL dials at once without opening the dialer, which is why CALL_PHONE is checked
     * first.
     */
    private fun callCustomer() = startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))

    override fun onCustomerInfo(customer: CustList) =
        CustomerInfoDialog.newInstance(customer).show(supportFragmentManager, getString(R.string.customer_info))

    companion object {
        const val PERMISSION_REQUEST_CODE = 200
    }
}
