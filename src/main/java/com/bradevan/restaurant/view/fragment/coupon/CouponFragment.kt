/*
 * Loads the chain's coupons through CouponFragmentPresenter, one offset-based page per request.
 * The first page is requested on creation and later ones by the PaginationListener. The fragment
 * and SendCouponFromDialogAdapter share the coupons list. Each reply appends to it and refreshes
 * the adapter. received, isFinished and isApiHit tell the listener where the next page starts,
 * whether more pages exist and whether a request is still open. A tapped coupon code goes to
 * WhatsappMessageActivity together with the matching coupon id.
 */
package com.bradevan.restaurant.view.fragment.coupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.utils.PaginationListener
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.adapter.SendCouponFromDialogAdapter
import com.bradevan.restaurant.view.activity.whatsappMessage.WhatsappMessageActivity
import com.bradevan.restaurant.view.common.BaseFragment
import com.bradevan.restaurant.view.fragment.coupon.presenter.CouponFragmentPresenter
import com.bradevan.restaurant.view.fragment.coupon.view.CouponFragmentView

/**
 * The chain's coupons that can be sent (generic and active), a page at a time; tapping one leads
 * to choosing the customers who get it.
 */
class CouponFragment : BaseFragment(), CouponFragmentView, SendCouponFromDialogAdapter.OnCouponSelectedListener {

    lateinit var mPresenter: CouponFragmentPresenter
    /**
     * The adapter holds this same list, so coupons appended here show after notifyDataSetChanged.
     */
    private val coupons = arrayListOf<GetChainCouponResponse.Coupon>()
    /**
     * How many coupons the pages so far held, filtered out ones included: the next page's offset.
     */
    private var received = 0
    private var isFinished = false
    /**
     * True while no request is open; the scroll listener's isLoading is its opposite.
     */
    private var isApiHit = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_coupon, container, false)
        // The rupee sign is used when the IS_INDIA preference is set, and the dollar sign
        // otherwise.
        val countrySymbol = if (SharedPref.getInstance(requireContext()).getBoolean("IS_INDIA")) "₹" else "$"
        val layoutManager = LinearLayoutManager(requireContext())
        val couponsRV = view.findViewById<RecyclerView>(R.id.couponsRV)
        couponsRV.layoutManager = layoutManager
        couponsRV.adapter = SendCouponFromDialogAdapter(this, countrySymbol, requireContext(), coupons)
        couponsRV.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun isLastPage() = isFinished

            override fun isLoading() = !isApiHit

            override fun loadMoreItems() = getCoupons()
        })
        view.findViewById<View>(R.id.backBtn).setOnClickListener { requireActivity().onBackPressed() }
        mPresenter = CouponFragmentPresenter(requireContext(), this)
        getCoupons()
        return view
    }

    private fun getCoupons() {
        // Marks a request as open before it is sent, so further scrolling does not start a second
        // one.
        isApiHit = false
        val pref = SharedPref.getInstance(requireContext())
        // The offset is received, the count of coupons already delivered.
        mPresenter.getCoupons(GetChainCouponRequest(GetChainCouponRequest.Data(received, GetChainCouponRequest.Data.AdminData("", "")),
            pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun onSuccessfullyGetCoupons(response: GetChainCouponResponse) {
        // A null coupon list counts as an empty page, which ends paging.
        val page = response.coupons ?: listOf()
        isApiHit = true
        // A page shorter than 5 is the last one.
        isFinished = page.size < 5
        // For example, a first page of 5 with 2 filtered out still moves the next offset to 5.
        received += page.size
        coupons.addAll(page.filter { it.cType == "Generic" && it.active == "T" })
        // When the reply arrives after the view is gone, nothing is refreshed, but the list still
        // grows.
        view?.findViewById<RecyclerView>(R.id.couponsRV)?.adapter?.notifyDataSetChanged()
    }

    override fun onCouponClick(coupon: String) {
        // The id comes from the first loaded coupon whose code matches; no match sends 0.
        startActivity(Intent(requireContext(), WhatsappMessageActivity::class.java).putExtra("COUPON", coupon)
            .putExtra("COUPON_ID", coupons.firstOrNull { (it.couponCode ?: "") == coupon }?.id ?: 0))
    }

    override fun showProgressBar(message: String) = showBaseProgressDialog(requireContext(), message)

    override fun hideProgressBar() = hideBaseProgressDialog()

    override fun showFeedbackMessage(message: String) =
        showBaseToast(requireView().findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)
}
