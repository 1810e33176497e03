/*
 * The customer report screen on top of CustomerActivity's paging and search. It shows customer
 * rows in a CustomerInfoAdapter and opens a CustomerInfoDialog for a tapped customer.
 */
package com.bradevan.restaurant.view.activity.reportCustomerInfo

import android.os.Bundle

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse.CustList
import com.bradevan.restaurant.view.activity.customer.CustomerActivity
import com.bradevan.restaurant.view.activity.reportCustomerInfo.adapter.CustomerInfoAdapter
import com.bradevan.restaurant.view.fragment.customerInfo.CustomerInfoDialog

/**
 * The customer report: each customer's contact details and order count; a row opens the
 * customer's details.
 */
class ReportCustomerInfoActivity : CustomerActivity(), CustomerInfoAdapter.OnCustomerClickListener {

    private lateinit var adapter: CustomerInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts empty. It must exist before initCustomerList, which attaches it and asks for the
        // first page.
        adapter = CustomerInfoAdapter(this, this, arrayListOf())
        initCustomerList(R.layout.activity_customer, getString(R.string.customer_report), adapter)
    }

    override fun showCustomers(customers: ArrayList<CustList>, more: Boolean) =
        if (more) adapter.paginationNotify(customers) else adapter.CustomNotify(customers)

    override fun onCustomerClick(customer: CustList) =
        CustomerInfoDialog.newInstance(customer).show(supportFragmentManager, getString(R.string.customer_info))
}
