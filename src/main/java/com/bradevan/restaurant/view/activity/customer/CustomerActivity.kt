/*
 * Base for the customer list screens. A subclass passes its layout, title and adapter to
 * initCustomerList. That wires scroll paging and the search button, creates the presenter and asks
 * for the first page. The presenter answers through onSuccessfullyGetCustomers or
 * onSuccessfullyGetMoreCustomers. Each of these updates the offset and last-page flag, then passes
 * the rows to the subclass's showCustomers. The search dialog calls back onApplyAllFilter, which
 * resets the offset and reloads.
 */
package com.bradevan.restaurant.view.activity.customer

import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersRequest
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse
import com.bradevan.restaurant.utils.PaginationListener
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.customer.presenter.CustomerActivityPresenter
import com.bradevan.restaurant.view.activity.customer.search.CustomerAdvanceSearchDialog
import com.bradevan.restaurant.view.activity.customer.view.CustomerActivityView
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * What the customer list screens share: SearchCustomers a page at a time as the list scrolls, the
 * advance search and the none-found text. Each screen shows the rows with its own adapter.
 */
abstract class CustomerActivity : BaseActivity(), CustomerActivityView, CustomerAdvanceSearchDialog.FilterSearchListener {

    /**
     * Set in initCustomerList. Using it before that call throws, because it is lateinit.
     */
    lateinit var mPresenter: CustomerActivityPresenter
    /**
     * The current filter, all empty at first. It is sent with every page, so later pages keep the
     * filter.
     */
    private var search = SearchCustomersRequest.Data.CustSearchData("", "", "", "")
    /**
     * How many customers the pages so far held: the next page's offset.
     */
    private var received = 0
    /**
     * Set once any page comes back empty. PaginationListener reads it through isLastPage().
     */
    private var isLastPage = false
    /**
     * False while a next-page request is outstanding. isLoading() reports the inverse.
     */
    private var isApiHit = true

    /**
     * Shows a first page, or with more, adds the next page after the rows already shown.
     */
    abstract fun showCustomers(customers: ArrayList<SearchCustomersResponse.CustList>, more: Boolean)

    /**
     * Call this from the subclass's onCreate. It sets the content view, so every findViewById here
     * depends on it running first.
     */
    fun initCustomerList(layout: Int, title: String, adapter: RecyclerView.Adapter<*>) {
        setContentView(layout)
        findViewById<TextView>(R.id.toolbarTitle).text = title
        val layoutManager = LinearLayoutManager(this)
        val customersRV = findViewById<RecyclerView>(R.id.customersRV)
        customersRV.layoutManager = layoutManager
        customersRV.adapter = adapter
        customersRV.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun isLastPage() = isLastPage

            override fun isLoading() = !isApiHit

            override fun loadMoreItems() {
                // Marked as loading before the request goes out.
                isApiHit = false
                mPresenter.getMoreCustomers(request())
            }
        })
        findViewById<View>(R.id.backBtn).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.searchBtn).setOnClickListener {
            CustomerAdvanceSearchDialog.newInstance(this).show(supportFragmentManager, getString(R.string.search_customers))
        }
        // The scroll listener reads mPresenter only when it fires, so it is assigned before any
        // page can load.
        mPresenter = CustomerActivityPresenter(this, this)
        mPresenter.getCustomers(request())
    }

    /**
     * Built fresh on each call, so it always carries the current filter and offset.
     */
    private fun request() = SearchCustomersRequest(
        SearchCustomersRequest.Data(search, received),
        SharedPref.getInstance(this).getString("CHAIN_ID"), SharedPref.getInstance(this).getString("userTokenID")
    )

    override fun onApplyAllFilter(name: String, mobile: String, address: String, email: String) {
        // The data class takes address, email, name and mobile in that order, unlike this
        // callback's parameter order.
        search = SearchCustomersRequest.Data.CustSearchData(address, email, name, mobile)
        // A new filter restarts at offset 0. The first-page callback then recomputes isLastPage.
        received = 0
        mPresenter.getCustomers(request())
    }

    override fun onSuccessfullyGetCustomers(response: SearchCustomersResponse) {
        val customers = ArrayList(response.custList ?: listOf())
        // A first page sets the offset outright. For example, 20 rows means the next request
        // starts at 20.
        received = customers.size
        // An empty first page stops paging and shows the none-found text.
        isLastPage = customers.isEmpty()
        findViewById<View>(R.id.noCustomersTV).visibility = if (customers.isEmpty()) View.VISIBLE else View.GONE
        showCustomers(customers, false)
    }

    override fun onSuccessfullyGetMoreCustomers(response: SearchCustomersResponse) {
        val customers = ArrayList(response.custList ?: listOf())
        isApiHit = true
        // Adds to the running offset. For example, 20 + 15 gives 35 for the next request.
        received += customers.size
        // Only an empty page ends paging. A short page still allows one more request.
        isLastPage = customers.isEmpty()
        showCustomers(customers, true)
    }

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)
}
