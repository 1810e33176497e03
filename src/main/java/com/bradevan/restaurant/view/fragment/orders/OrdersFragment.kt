/*
 * Shows a list of orders in a RecyclerView and loads them in pages of 200 through
 * OrdersFragmentPresenter. It also lets the user search, filter, reload, confirm an order, open
 * its details or phone the customer. Every load builds a SearchOrdersRequest from the shared
 * AllLocalHandler.orderSearchData plus CHAIN_ID and userTokenID from SharedPref, and the presenter
 * answers through the OrdersFragmentView callbacks. The first page replaces the list through
 * initializeOrderList, while pages loaded on scroll are appended in
 * onSuccessfullyGetPaginationData. The flags isLoading, isLastPage and isSearching gate the scroll
 * loader, and each full reload puts a fresh OrderSearchData in place and clears the held list
 * before calling getOrders.
 */
package com.bradevan.restaurant.view.fragment.orders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderRequest
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderResponse
import com.bradevan.restaurant.model.orders.SearchOrdersRequest
import com.bradevan.restaurant.model.orders.SearchOrdersResponse
import com.bradevan.restaurant.utils.CustomDividerItemDecoration
import com.bradevan.restaurant.utils.PaginationListener
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.orderDetail.OrderDetailActivity
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseFragment
import com.bradevan.restaurant.view.fragment.orderFilter.FilterSearchFragment
import com.bradevan.restaurant.view.fragment.orders.adapter.AllOrdersAdapter
import com.bradevan.restaurant.view.fragment.orders.presenter.OrdersFragmentPresenter
import com.bradevan.restaurant.view.fragment.orders.view.OrdersFragmentView

class OrdersFragment : BaseFragment(), AllOrdersAdapter.OnOrdersClickListener, FilterSearchFragment.FilterSearchListener, OrdersFragmentView, AllLocalHandler, TextWatcher {
    /**
     * Holds the orders that are loaded so far. Search results are drawn from this list, and pages
     * loaded on scroll are appended to it, so it is the source for both the filtered view and the
     * full view.
     */
    private var response = ArrayList<SearchOrdersResponse.Order>()

    lateinit var orderListRV: RecyclerView

    lateinit var noOrdersFoundTV: AppCompatTextView

    lateinit var refreshOrdersSRL: SwipeRefreshLayout

    lateinit var reloadOrdersIV: AppCompatImageView

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set just before a page request and cleared when the page arrives, so the scroll listener
     * does not fire a second request while one is in flight.
     */
    private var isLoading: Boolean = false
    /**
     * Becomes true when a response returns fewer than 200 orders. getOrders sets it back to false
     * for every full reload.
     */
    private var isLastPage: Boolean = false
    lateinit var adminData: SearchOrdersRequest.Data.AdminData
    lateinit var data: SearchOrdersRequest.Data
    private lateinit var request: SearchOrdersRequest
    private lateinit var mPresenter: OrdersFragmentPresenter

    lateinit var orderAdapter: AllOrdersAdapter
    private lateinit var mContext: Context
    /**
     * True while the search box holds non-empty text. loadMoreItems checks it before extending the
     * list.
     */
    var isSearching: Boolean = false

    var PERMISSION_REQUEST_CODE: Int = 10002;
    /**
     * Keeps the number the user tapped so that onRequestPermissionsResult can place the call once
     * the permission has been granted.
     */
    var num: String = ""
    var permissions: Array<String> = arrayOf(android.Manifest.permission.CALL_PHONE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_orders, container, false)


        AllLocalHandler.orderSearchData = AllLocalHandler.orderSearchDataDefault

        orderListRV = view.findViewById(R.id.orderListRV)
        noOrdersFoundTV = view.findViewById(R.id.noOrdersFoundTV)
        refreshOrdersSRL = view.findViewById(R.id.refreshOrdersSRL)
        reloadOrdersIV = view.findViewById(R.id.reloadOrdersIV)

        adminData = SearchOrdersRequest.Data.AdminData("", "")


        // Binding has to run after inflation so that the @OnClick handlers for filterOrdersIV and
        // reloadOrdersIV attach to views in this layout.
        ButterKnife.bind(this, view)


        mPresenter = OrdersFragmentPresenter(mContext, this)

        val searchET = view.findViewById<AppCompatEditText>(R.id.searchOrdersET)

        /*calling text watcher here*/
        searchET.addTextChangedListener(this)

        // A new OrderSearchData instance is created each time instead of reusing one, because
        // loadMoreItems changes the row indexes of the shared object in place. A fresh object
        // restarts the window at the first page.
        AllLocalHandler.orderSearchData = SearchOrdersRequest.Data.OrderSearchData("", "", 200, "", "", "OrderId", "", "", 0, "", "", "", "")

        linearLayoutManager = LinearLayoutManager(mContext)
        setAdapter()
        initViews()

        refreshOrdersSRL.setOnRefreshListener {
            // Clearing the text runs afterTextChanged while the old list is still present, which
            // clears isSearching before the list is cleared and reloaded.
            searchET.setText("")
            AllLocalHandler.orderSearchData = SearchOrdersRequest.Data.OrderSearchData("", "", 200, "", "", "OrderId", "", "", 0, "", "", "", "")

            refreshOrdersSRL.isRefreshing = false
            response.clear()
            getOrders()
        }

        return view
    }

    /**
     * The first page is requested here rather than in onCreateView, so the list is also reloaded
     * from the start whenever the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        AllLocalHandler.orderSearchData = AllLocalHandler.orderSearchDataDefault
        AllLocalHandler.orderSearchData = SearchOrdersRequest.Data.OrderSearchData("", "", 200, "", "", "OrderId", "", "", 0, "", "", "", "")

        refreshOrdersSRL.isRefreshing = false
        response.clear()
        getOrders()

    }

    override fun onSuccessfullyGetPaginationData(response: SearchOrdersResponse) {
        isLoading = false
        // A short page ends pagination. For example, 150 orders in the response gives true and the
        // listener stops loading, while exactly 200 leaves it false so the next scroll requests
        // another page.
        isLastPage = response.orderList.size < 200
        // The page is appended rather than replacing the list, so earlier rows stay in place. The
        // combined list is then handed to the adapter.
        this.response.addAll(response.orderList)
        orderAdapter.customNotify(this.response)
    }

    fun setAdapter() {
        linearLayoutManager = LinearLayoutManager(mContext)
        // The adapter starts with the same list object as the response field, so rows that are
        // added later reach it through customNotify.
        orderAdapter = AllOrdersAdapter(mContext, response, this)
        orderListRV.setHasFixedSize(true)
        orderListRV.itemAnimator = DefaultItemAnimator()
        val divider = ContextCompat.getDrawable(mContext, R.drawable.divider_4dp)!!
        orderListRV.addItemDecoration(CustomDividerItemDecoration(divider))
        orderListRV.layoutManager = linearLayoutManager
        orderListRV.adapter = orderAdapter


        orderListRV.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun isLastPage(): Boolean = isLastPage

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // While a search text filters the list, scroll-triggered loads are skipped, so the
                // filtered list is not extended with unfiltered rows.
                if (!isSearching) {
                    // Move the row window forward by one page of 200 orders
                    AllLocalHandler.orderSearchData.startRowIndex = AllLocalHandler.orderSearchData.endRowIndex
                    // Continuing the shift, if endRowIndex is 200, then startRowIndex becomes 200
                    // and endRowIndex becomes 400. The `!!` requires endRowIndex to be set to a
                    // value.
                    AllLocalHandler.orderSearchData.endRowIndex = AllLocalHandler.orderSearchData.endRowIndex!! + 200

                    data = SearchOrdersRequest.Data(adminData, AllLocalHandler.orderSearchData)
                    request = SearchOrdersRequest(data, SharedPref.getInstance(mContext).getString("CHAIN_ID"), SharedPref.getInstance(mContext).getString("userTokenID"))
                    isLoading = true
                    mPresenter.getOrdersPagination(request)
                }
            }
        })
    }

    /**
     * Reads AllLocalHandler.orderSearchData as it stands at the moment of the call, so callers
     * reset or change it first. Resetting isLastPage and isSearching lets paging start again from
     * the new first page.
     */
    fun getOrders() {
        isLastPage = false
        isSearching = false
        data = SearchOrdersRequest.Data(adminData, AllLocalHandler.orderSearchData)
        request = SearchOrdersRequest(data, SharedPref.getInstance(mContext).getString("CHAIN_ID"), SharedPref.getInstance(mContext).getString("userTokenID"))
        mPresenter.getOrders(request)

    }

    @OnClick(R.id.filterOrdersIV)
    fun onClickFilterOrders() {
        FilterSearchFragment.newInstance(this).show(childFragmentManager, getString(R.string.filter_dialog_tag))
    }

    @OnClick(R.id.reloadOrdersIV)
    fun onClickReloadOrders() {
        AllLocalHandler.orderSearchData = SearchOrdersRequest.Data.OrderSearchData("", "", 200, "", "", "OrderId", "", "", 0, "", "", "", "")
        response.clear()
        getOrders()
    }

    /**
     * Clears the adapter before sending the request, so rows that matched earlier criteria are not
     * shown while the new results load. Unlike the reload paths, this keeps the current contents
     * of orderSearchData.
     */
    override fun onApplyAllFilter() {
        noOrdersFoundTV.visibility = View.GONE
        response.clear()
        orderAdapter.customNotify(response)
        getOrders()
    }

    /**
     * Replaces the held list with the fresh first page. An empty page hides the RecyclerView and
     * shows the "no orders" text in its place.
     */
    private fun initializeOrderList(response: ArrayList<SearchOrdersResponse.Order>) {
        this.response = response

        if (this.response.isEmpty() && this.response.size <= 0) {
            orderListRV.visibility = View.GONE
            noOrdersFoundTV.visibility = View.VISIBLE
        } else {
            orderAdapter.customNotify(this.response)
            orderListRV.visibility = View.VISIBLE
            noOrdersFoundTV.visibility = View.GONE
        }
    }

    private fun initViews() {
    }

    override fun onClickViewDetails() {

    }

    /**
     * Stores the customer name in AllLocalHandler.custName, using an empty string when it is null,
     * and passes the order id, phone and email to OrderDetailActivity as extras.
     */
    override fun onClickOrderItem(order: SearchOrdersResponse.Order) {
        AllLocalHandler.custName = if (order.custname == null) "" else order.custname!!
        startActivity(
            Intent(mContext, OrderDetailActivity::class.java)
                .putExtra("PREFERENCE_ORDER_ID", order.orderId)
                .putExtra("Phone", order.custPhone)
                .putExtra("Email", order.custEmail)
        )
    }

    /**
     * Sends a confirm status for this order, built with the stored USERNAME and the order id. The
     * reply arrives in onSuccessfullyConfirmOrder, which reloads the list.
     */
    override fun onClickConfirmOrder(order: SearchOrdersResponse.Order) {
        val data = ConfirmOrderRequest.Data(ConfirmOrderRequest.Data.OrderStatus(SharedPref.getInstance(mContext).getString("USERNAME"), "", "00", order.orderId, "confirm"
        ))
        val request = ConfirmOrderRequest(data, SharedPref.getInstance(mContext).getString("CHAIN_ID"), SharedPref.getInstance(mContext).getString("userTokenID"))
        mPresenter.confirmUserOrder(request)
    }

    /**
     * Calls at once when CALL_PHONE has already been granted. Otherwise it asks for the
     * permission, and the call is placed later from onRequestPermissionsResult.
     */
    override fun onClickCallUser(number: String) {
        num = number
        if (checkAndRequestPermission())
            callUser(number)
    }

    override fun onSuccessfullyGetOrders(response: SearchOrdersResponse) {
        initializeOrderList(response.orderList)
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(requireView().findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs only when orders have loaded, so text typed before the first page arrives has no effect
     * on the list.
     */
    override fun afterTextChanged(s: Editable?) {
        if (response.isNotEmpty()) {
            searchOrders(s.toString())
        }
    }

    /**
     * Filters the loaded orders in memory without any request. A match needs the order number to
     * contain the key, or the customer name to equal it exactly. For example, "12" matches order
     * number "A1234" but not a customer named "12ab". An empty key is contained in every order
     * number, so the whole list comes back and isSearching turns false.
     */
    fun searchOrders(searchKey: String) {
        var tempList = ArrayList<SearchOrdersResponse.Order>()
        response.forEach {
            if (it.ordernumber!!.contains(searchKey) || it.custname == searchKey) {
                tempList.add(it)
            }
        }

        if (tempList.isEmpty()) {
            noOrdersFoundTV.visibility = View.VISIBLE
        } else {
            noOrdersFoundTV.visibility = View.GONE
        }
        isSearching = searchKey.isNotEmpty()

        // The adapter receives the filtered copy while the response field still holds every order,
        // so clearing the search brings back the full list.
        orderAdapter.customNotify(tempList)
    }


    override fun onSuccessfullyConfirmOrder(response: ConfirmOrderResponse) {
        showBaseToast(requireView().findViewById<CoordinatorLayout>(R.id.rootLayoutCL), response.responseMsg.toString())
        // After a confirmation, the search window is reset and the list is reloaded from the first
        // page, so the order shows its new status.
        AllLocalHandler.orderSearchData = SearchOrdersRequest.Data.OrderSearchData("", "", 200, "", "", "OrderId", "", "", 0, "", "", "", "")
        this.response.clear()
        getOrders()
    }

    /**
     * Returns true only when every entry in permissions is already granted. Otherwise it requests
     * only the missing ones through the fragment's requestPermissions, so the result comes back to
     * this fragment, and it returns false.
     */
    fun checkAndRequestPermission(): Boolean {
        val listPermissionsNeeded: java.util.ArrayList<String> = ArrayList()
        for (p in permissions) {
            val result = ContextCompat.checkSelfPermission(mContext, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p)
            }
        }
        return if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(listPermissionsNeeded.toTypedArray(), PERMISSION_REQUEST_CODE)
            false
        } else true
    }

    /**
     * Places the saved call only when every requested permission came back granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            var deniedCount = 0
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedCount++
                }
            }
            // An empty result means the request was cancelled
            if (grantResults.isNotEmpty() && deniedCount == 0) {
                callUser(num)
            }
        }
    }

    /**
     * ACTION_CALL dials the number directly instead of opening the dialer, which is why CALL_PHONE
     * must be granted first.
     */
    fun callUser(number: String) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        startActivity(intent)
    }
}
