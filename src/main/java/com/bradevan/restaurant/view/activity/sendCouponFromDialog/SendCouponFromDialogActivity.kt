/*
 * Lists a chain's coupons page by page and sends the chosen one to a single customer. The
 * customer's names and mail come from intent extras. The presenter fetches the first page at
 * offset 0, and onSuccessfullyGetCoupons adds only active Generic coupons to data, the list the
 * adapter was built with. A scroll listener then asks for later pages at offset received, guarded
 * by isApiHit and isFinished. Tapping a coupon builds a SendCouponRequest using the chain id and
 * token stored in SharedPref.
 */
package com.bradevan.restaurant.view.activity.sendCouponFromDialog

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.CustDatum
import com.bradevan.restaurant.model.Data
import com.bradevan.restaurant.model.SendCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.utils.PaginationListener
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.adapter.SendCouponFromDialogAdapter
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.presenter.SendCouponFromDialogActivityPresenter
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.view.SendCouponFromDialogActivityView
import com.bradevan.restaurant.view.common.BaseActivity

@Suppress("DEPRECATION")
class SendCouponFromDialogActivity : BaseActivity(), SendCouponFromDialogActivityView, SendCouponFromDialogAdapter.OnCouponSelectedListener {

    /**
     * The adapter's backing list; in this class entries are only ever added to it, never removed.
     */
    var data: ArrayList<GetChainCouponResponse.Coupon> = arrayListOf()
    /**
     * The currency prefix passed to the adapter; initView switches it to "$" when IS_INDIA is
     * false.
     */
    var countrySymbol = "₹"
    var isApiHit = true
    /**
     * How many coupons the pages so far held, filtered out ones included: the next page's offset.
     */
    private var received = 0
    /**
     * Wraps the one customer from the intent extras and the tapped coupon code into a single-entry
     * custData list, then sends it through the presenter.
     */
    override fun onCouponClick(coupon: String) {
        val request = SendCouponRequest()
        val requestData = Data()
        val custDataList = ArrayList<CustDatum>()
        val custData = CustDatum()
        custData.lName = lname
        custData.fName = fname
        custData.email = mail
        custData.couponCode = coupon
        custDataList.add(custData)
        requestData.custData = custDataList
        request.chainId = SharedPref.getInstance(this).getString("CHAIN_ID")
        request.tId = SharedPref.getInstance(this).getString("userTokenID")
        request.data = requestData
        mPresenter.sendCoupon(request)
    }

    /**
     * Confirms with a fixed message; the response text itself is not shown.
     */
    override fun onSuccessfullySendCoupon(response: String) {
        showFeedbackMessage("Coupon Sent Successfully")
    }


    lateinit var mPresenter: SendCouponFromDialogActivityPresenter
    private var isLastPage = false
    private var isLoading = false
    private var isFinished = false
    lateinit var adapter: SendCouponFromDialogAdapter
    var lname = ""
    var fname = ""
    var mail = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_coupon)
        mPresenter = SendCouponFromDialogActivityPresenter(this, this)
        initView()
    }

    fun initView() {

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorLightOrange)

        // The starting intent must carry lname, fname and mail; a missing extra makes the !! throw
        // here.
        lname = intent.getStringExtra("lname")!!
        fname = intent.getStringExtra("fname")!!
        mail = intent.getStringExtra("mail")!!
        if (!SharedPref.getInstance(this).getBoolean("IS_INDIA")) {
            countrySymbol = "$"
        }
        // Built only after countrySymbol is settled, since the symbol is fixed when the adapter is
        // constructed.
        adapter = SendCouponFromDialogAdapter(this,countrySymbol, this, data)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val couponsRV = findViewById<RecyclerView>(R.id.couponsRV)
        couponsRV.layoutManager = layoutManager
        couponsRV.adapter = adapter
        couponsRV.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {

                // Until a short page has come, and not while a page is pending: isApiHit stops a
                // second request; its answer, a page or an error, sets it back to true.
                if (!isFinished && isApiHit) {
                    isApiHit = false
                    mPresenter.getCoupons(
                        GetChainCouponRequest(
                            GetChainCouponRequest.Data(received, GetChainCouponRequest.Data.AdminData("", "")),
                            SharedPref.getInstance(this@SendCouponFromDialogActivity).getString("CHAIN_ID"),
                            SharedPref.getInstance(this@SendCouponFromDialogActivity).getString("userTokenID")
                        )
                    )
                }
            }
        })
        // The first page is requested at offset 0; later pages come from loadMoreItems at offset
        // received.
        mPresenter.getCoupons(
            GetChainCouponRequest(
                GetChainCouponRequest.Data(0, GetChainCouponRequest.Data.AdminData("", "")),
                SharedPref.getInstance(this).getString("CHAIN_ID"),
                SharedPref.getInstance(this).getString("userTokenID")
            )
        )
        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }
    }

    fun setAdapter() {
    }

    /**
     * Ignores its argument and only tells the adapter that its data changed.
     */
    fun setRecycleView(data: ArrayList<GetChainCouponResponse.Coupon>) {
        adapter.notifyDataSetChanged()
    }

    override fun onSuccessfullyGetCoupons(response: GetChainCouponResponse) {
        isApiHit = true
        // A page shorter than 5, or a null list, ends paging: a page of 3 sets isFinished, and
        // loadMoreItems asks no more.
        if ((response.coupons?.size ?: 0) < 5) {
            isFinished = true
        }
        if (response.coupons != null && !response.coupons.isEmpty()) {
            // received counts every coupon in the page before filtering. For example, a page of 5
            // with 2 active Generic coupons moves the offset by 5 but adds only 2 rows.
            received += response.coupons.size
            for (coupon in response.coupons) {
                // Kotlin's equals on a nullable String returns false for null, so a coupon with a
                // null cType or active field is skipped rather than crashing.
                if (coupon.cType.equals("Generic") && coupon.active.equals("T")) {
                    data.add(coupon)
                }
            }
            setRecycleView(data)


        }
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(message)
    }

    override fun hideProgressBar() {
        isApiHit = true
        hideBaseProgressDialog()
    }

    /**
     * The layout set in onCreate must contain rootLayoutCL, because the message is anchored to it.
     */
    override fun showFeedbackMessage(message: String) {
        showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)
    }

}
