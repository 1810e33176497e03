/*
 * Shows a consolidated order report for the restaurant locations held in
 * AllLocalHandler.restaurantListAddedLocal, as eleven bar charts with one bar per day. onCreate
 * reads the date range from the intent, picks a currency symbol from a shared preference flag,
 * labels the money charts with it and then calls hitApi. hitApi builds a ConsolidateGraphRequest
 * from the dates, the joined location ids, the chain id and the user token, and hands it to the
 * presenter. onSuccessfullyGetGraphResult takes the report back and scales each series against its
 * own largest value into heights from 0 to 100. It collects one model per day in a list field for
 * each chart and adds each finished list to its chart in one call.
 */
package com.bradevan.restaurant.view.activity.consolidateGraph

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.consolidateGraph.ConsolidateGraphRequest
import com.bradevan.restaurant.model.consolidateGraph.ConsolidateGraphResponse
import com.bradevan.restaurant.model.consolidateGraph.Data
import com.bradevan.restaurant.model.consolidateGraph.OrderList
import com.bradevan.restaurant.model.consolidateGraph.OrderReportDtls
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.consolidateGraph.presenter.ConsolidateGraphPresenter
import com.bradevan.restaurant.view.activity.consolidateGraph.view.ConsolidateGraphView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity
import kotlinx.android.synthetic.main.activity_consolidate_graph.*
import me.ithebk.barchart.BarChartModel

class ConsolidateGraphActivity : BaseActivity(), AllLocalHandler, ConsolidateGraphView {

    /**
     * Built lazily on first use, which is the hitApi call from onCreate; this activity is passed
     * for both constructor arguments, and it implements ConsolidateGraphView, whose overrides
     * below show progress, messages and the graph result.
     */
    val presenter by lazy { ConsolidateGraphPresenter(this,this) }

    /**
     * Date strings taken unchanged from the STARTDATE and ENDDATE intent extras and sent as
     * startDt and endDt in the request.
     */
    var startDate = ""
    var enddate = ""
    /**
     * Each of these lists feeds exactly one chart and gets one BarChartModel per day, in the order
     * of response.orderList; they are fields and are not cleared before filling, so each call of
     * the result method appends to them.
     */
    val barChartModelList: MutableList<BarChartModel> = ArrayList()
    val barChartModelListTotal: MutableList<BarChartModel> = ArrayList()
    val chartDailyAvgOrderValueList: MutableList<BarChartModel> = ArrayList()
    val barChartModeldailyDeliveryOrderCountList: MutableList<BarChartModel> = ArrayList()
    val barChartModeldailyDeliveryOrderValueList: MutableList<BarChartModel> = ArrayList()
    val barChartModeldailyPickupOrderCountList: MutableList<BarChartModel> = ArrayList()
    val barChartModeldailyPickupOrderValueList: MutableList<BarChartModel> = ArrayList()
    val barChartModeldailyCashOrderValueList: MutableList<BarChartModel> = ArrayList()
    val barChartModelListCashOrder: MutableList<BarChartModel> = ArrayList()
    val dailyRepeatOrderCountList: MutableList<BarChartModel> = ArrayList()
    val dailyRepeatOrderValueList: MutableList<BarChartModel> = ArrayList()
    /**
     * Defaults to the rupee sign and becomes "$" in onCreate when the IS_INDIA preference is
     * false; only the money charts get it in their titles, the count charts do not.
     */
    var countrySymbol = "₹"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consolidate_graph)
        customToolBarWithBackIconAndSave(toolbarMainTB, getString(R.string.consolidateReport), View.OnClickListener {  }, "  ")
        toolbarMainTB.setBackgroundColor(ContextCompat.getColor(this,R.color.colorDarkGreen))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this,R.color.colorDarkGreen)
        // Both dates must be read before hitApi runs, because hitApi copies them into the request.
        startDate = intent.getStringExtra("STARTDATE")
        enddate = intent.getStringExtra("ENDDATE")
        if(!SharedPref.getInstance(this).getBoolean("IS_INDIA")) countrySymbol = "$"
        // Titles become the string resource followed by the symbol in brackets, for example "…($)"
        // outside India.
        totalTV.text = getString(R.string.daily_order_total)+"("+countrySymbol+")"
        dailyAvgOrderValueTV.text = getString(R.string.daily_avg_order_value)+"("+countrySymbol+")"
        dailyDeliveryOrderValueTV.text = getString(R.string.dailyDeliveryOrderValue)+"("+countrySymbol+")"
        dailyPickupOrderValueTV.text = getString(R.string.dailyPickupOrderValue)+"("+countrySymbol+")"
        dailyCashOrderValueTV.text = getString(R.string.daily_cash_order_value)+"("+countrySymbol+")"
        hitApi()
    }

    /**
     * Builds the request from the activity's state and passes it to the presenter; this method
     * only sends the request, and the drawing happens when the result comes back.
     */
    fun hitApi(){
        val model = ConsolidateGraphRequest()
        val data = Data()
        val orderReportDtls = OrderReportDtls()
        orderReportDtls.endDt = enddate
        orderReportDtls.startDt = startDate
        // Joins the selected restaurant ids with commas and no trailing separator: ids 4, 7 and 9
        // give "4,7,9", a single id 4 gives "4", and an empty selection leaves the string empty.
        var locationIds = ""
        for (item in AllLocalHandler.restaurantListAddedLocal) {
            // While the string is still empty the id is added without a leading comma; every later
            // id is added with one.
            if(locationIds == "") {
                locationIds += item.id
                continue
            }
            locationIds += "," + item.id
        }
        orderReportDtls.restLocationIDs = locationIds
        data.orderReportDtls = orderReportDtls
        // Chain id and token come from SharedPref under CHAIN_ID and userTokenID; the presenter
        // gets them together with the report details.
        model.chainId = SharedPref.getInstance(this).getString("CHAIN_ID")
        model.tId = SharedPref.getInstance(this).getString("userTokenID")
        model.data = data
        presenter.getGraphData(model)
    }

    /**
     * Any exception thrown while parsing, such as a number that cannot be parsed or a field
     * without the expected separator, jumps to the catch block. Charts only receive their lists
     * after the whole loop, so a failure on any day draws nothing. Models built for earlier days
     * stay in the list fields.
     */
    override fun onSuccessfullyGetGraphResult(response: ConsolidateGraphResponse) {
        try{
            // A null or empty orderList skips all drawing. The non-empty check also means every
            // maxBy below finds an element, so the !! on their results holds.
            if(response.orderList != null && response.orderList!!.isNotEmpty()){
                // Each series maximum is found over the whole list before the loop, because every
                // bar is scaled against it. Count fields are compared as Int and money fields as
                // Float.
                val maxOrderList: OrderList? = response.orderList!!.maxBy { it.orderCount.toInt() }
                val maxtotalList: OrderList? = response.orderList!!.maxBy { it.total.toFloat() }
                // cashAmt, delAmt, pickupAmt and repeatOrdersAmt hold "count/value" pairs, so
                // index 0 after splitting on "/" is the count and index 1 is the value;
                // repeatOrders is split on "|" instead, and index 1 is used.
                val maxcashAmtList: OrderList? = response.orderList!!.maxBy { it.cashAmt.split("/")[0].toInt() }
                val maxdelAmtOrderList: OrderList? = response.orderList!!.maxBy { it.delAmt.split("/")[0].toInt()}
                val maxdelAmtValueList: OrderList? = response.orderList!!.maxBy { it.delAmt.split("/")[1].toFloat()}
                val maxPickupAmtOrderList: OrderList? = response.orderList!!.maxBy { it.pickupAmt.split("/")[0].toInt()}
                val maxPickupAmtValueList: OrderList? = response.orderList!!.maxBy { it.pickupAmt.split("/")[1].toFloat()}
                val maxcashAmtValueList: OrderList? = response.orderList!!.maxBy { it.cashAmt.split("/")[1].toFloat()}
                val maxrepeatOrderList: OrderList? = response.orderList!!.maxBy { it.repeatOrders.split("|")[1].toFloat()}
                val maxrepeatValueList: OrderList? = response.orderList!!.maxBy { it.repeatOrdersAmt.split("/")[1].toFloat()}
                val maxchartDailyAvgOrderValueList: OrderList? = response.orderList!!.maxBy { it.avgAmt.toFloat() }
                // Each chart's maximum is set to 100 because every bar value below is a percentage
                // of its series maximum.
                barChart.setBarMaxValue(100)

                barChartTotal.setBarMaxValue(100)

                barChartDailyAvgOrderValue.setBarMaxValue(100)

                barChartdailyDeliveryOrderCount.setBarMaxValue(100)

                barChartdailyDeliveryOrderValue.setBarMaxValue(100)

                barChartdailyPickupOrderValue.setBarMaxValue(100)

                barChartdailyPickupOrderCount.setBarMaxValue(100)

                barChartdailyCashOrderValue.setBarMaxValue(100)

                barChartCashOrder.setBarMaxValue(100)

                barChartDailyRepeatOrdersCount.setBarMaxValue(100)

                barChartDailyRepeatOrdersValue.setBarMaxValue(100)

                // Bar heights are percentages of the largest value in each series
                for (item in response.orderList!!){
                    val barModel = BarChartModel()
                    barModel.bottomText = item!!.date
                    // Count series use integer math and multiply before dividing to keep
                    // precision: with a maximum of 8 orders, a day with 6 gives 100*6/8 = 75 and a
                    // day with 5 gives 500/8 = 62. A zero maximum gives every bar 0 instead of
                    // dividing by zero.
                    if (maxOrderList!!.orderCount.toInt() != 0) {
                        barModel.barValue = 100 * item.orderCount.toInt() / maxOrderList.orderCount.toInt()
                    } else barModel.barValue = 0

                    barModel.barColor = Color.parseColor("#2F80ED")
                    barModel.barTag = "tag"
                    // The bar label is the raw orderCount string from the response, not the scaled
                    // percentage.
                    barModel.barText = item!!.orderCount
                    barChartModelList.add(barModel)

                    val barModelTotal = BarChartModel()
                    // Money series use floating point, dividing first and then truncating: with a
                    // maximum total of 2000 and a day total of 730, 100/2000*730 = 36.5, which
                    // becomes 36.
                    if (maxtotalList!!.total.toDouble() > 0) {
                        barModelTotal.barValue = (100 / maxtotalList.total.toDouble() * item.total.toDouble()).toInt()
                    } else barModelTotal.barValue = 0
                    barModelTotal.bottomText = item.date
                    barModelTotal.barColor = Color.parseColor("#8B8828")
                    barModelTotal.barTag = "tag"
                    barModelTotal.barText = item.total
                    barChartModelListTotal.add(barModelTotal)

                    val barModeldailyAvgOrderValue = BarChartModel()
                    // The average order value is scaled the same way against the day with the
                    // highest avgAmt.
                    barModeldailyAvgOrderValue.barValue = (100/maxchartDailyAvgOrderValueList!!.avgAmt.toDouble() * item.avgAmt.toDouble()).toInt()
                    barModeldailyAvgOrderValue.bottomText = item.date
                    barModeldailyAvgOrderValue.barColor = Color.parseColor("#8B8828")
                    barModeldailyAvgOrderValue.barTag = "tag"
                    barModeldailyAvgOrderValue.barText = item.avgAmt
                    chartDailyAvgOrderValueList.add(barModeldailyAvgOrderValue)

                    // For a delAmt of "3/450.5" the delivery count is 3 and the value is 450.5;
                    // the string is split again for each part.
                    val deliveryOrderCount = item.delAmt.split("/")[0].toInt()
                    val barModeldailyDeliveryOrderCount = BarChartModel()
                    if (maxdelAmtOrderList!!.delAmt.split("/")[0].toInt() != 0) {
                        // With a maximum of 12 deliveries, a day with 3 gives 100*3/12 = 25.
                        barModeldailyDeliveryOrderCount.barValue = 100 * deliveryOrderCount / maxdelAmtOrderList.delAmt.split("/")[0].toInt()
                    } else barModeldailyDeliveryOrderCount.barValue = 0
                    barModeldailyDeliveryOrderCount.bottomText = item.date
                    barModeldailyDeliveryOrderCount.barColor = Color.parseColor("#2F80ED")
                    barModeldailyDeliveryOrderCount.barTag = "tag"
                    barModeldailyDeliveryOrderCount.barText = deliveryOrderCount.toString()
                    barChartModeldailyDeliveryOrderCountList.add(barModeldailyDeliveryOrderCount)


                    val deliveryOrderValue = item.delAmt.split("/")[1].toFloat()
                    val barModeldailyDeliveryOrderValue = BarChartModel()
                    // A maximum of zero or less sets the bar to 0, which also keeps negative
                    // totals from producing a negative or infinite height.
                    if(maxdelAmtValueList!!.delAmt.split("/")[1].toFloat() <= 0)
                        barModeldailyDeliveryOrderValue.barValue = 0
                    else barModeldailyDeliveryOrderValue.barValue = (100 / maxdelAmtValueList.delAmt.split("/")[1].toFloat() * deliveryOrderValue).toInt()
                    barModeldailyDeliveryOrderValue.bottomText = item.date
                    barModeldailyDeliveryOrderValue.barColor = Color.parseColor("#8B8828")
                    barModeldailyDeliveryOrderValue.barTag = "tag"
                    // The label is the Float's toString, so a value of 450 is shown as "450.0" and
                    // not as the original text.
                    barModeldailyDeliveryOrderValue.barText = deliveryOrderValue.toString()
                    barChartModeldailyDeliveryOrderValueList.add(barModeldailyDeliveryOrderValue)

                    val pickupOrderCount = item.pickupAmt.split("/")[0].toInt()
                    val barModeldailyPickupOrderCount = BarChartModel()
                    // The pickup count uses the same integer scaling as the delivery count, and
                    // its guard also treats a negative maximum as 0.
                    if(maxPickupAmtOrderList!!.pickupAmt.split("/")[0].toInt() <= 0)
                        barModeldailyPickupOrderCount.barValue = 0
                    else barModeldailyPickupOrderCount.barValue = 100 * pickupOrderCount / maxPickupAmtOrderList.pickupAmt.split("/")[0].toInt()
                    barModeldailyPickupOrderCount.bottomText = item.date
                    barModeldailyPickupOrderCount.barColor = Color.parseColor("#2F80ED")
                    barModeldailyPickupOrderCount.barTag = "tag"
                    barModeldailyPickupOrderCount.barText = pickupOrderCount.toString()
                    barChartModeldailyPickupOrderCountList.add(barModeldailyPickupOrderCount)

                    val pickupOrderValue = item.pickupAmt.split("/")[1].toFloat()
                    val barModeldailyPickupOrderValue = BarChartModel()
                    if(maxPickupAmtValueList!!.pickupAmt.split("/")[1].toFloat() <= 0)
                        barModeldailyPickupOrderValue.barValue = 0
                    else barModeldailyPickupOrderValue.barValue = (100 / maxPickupAmtValueList.pickupAmt.split("/")[1].toFloat() * pickupOrderValue).toInt()
                    barModeldailyPickupOrderValue.bottomText = item.date
                    barModeldailyPickupOrderValue.barColor = Color.parseColor("#8B8828")
                    barModeldailyPickupOrderValue.barTag = "tag"
                    barModeldailyPickupOrderValue.barText = pickupOrderValue.toString()
                    barChartModeldailyPickupOrderValueList.add(barModeldailyPickupOrderValue)

                    // The cash count and value come from cashAmt in the same "count/value" form
                    // and fill barChartCashOrder and barChartdailyCashOrderValue.
                    val cashAmtOrderCount = item.cashAmt.split("/")[0].toInt()
                    val barModeldailyCashOrderCount = BarChartModel()
                    if(maxcashAmtList!!.cashAmt.split("/")[0].toInt() <= 0)
                        barModeldailyCashOrderCount.barValue = 0
                    else  barModeldailyCashOrderCount.barValue = 100 * cashAmtOrderCount / maxcashAmtList.cashAmt.split("/")[0].toInt()
                    barModeldailyCashOrderCount.bottomText = item.date
                    barModeldailyCashOrderCount.barColor = Color.parseColor("#2F80ED")
                    barModeldailyCashOrderCount.barTag = "tag"
                    barModeldailyCashOrderCount.barText = cashAmtOrderCount.toString()
                    barChartModelListCashOrder.add(barModeldailyCashOrderCount)

                    val cashOrderValue = item.cashAmt.split("/")[1].toFloat()
                    val barModeldailyCashOrderValue = BarChartModel()
                    if(maxcashAmtValueList!!.cashAmt.split("/")[1].toFloat() <= 0)
                        barModeldailyCashOrderValue.barValue = 0
                    else barModeldailyCashOrderValue.barValue = (100 / maxcashAmtValueList.cashAmt.split("/")[1].toFloat() * cashOrderValue).toInt()
                    barModeldailyCashOrderValue.bottomText = item.date
                    barModeldailyCashOrderValue.barColor = Color.parseColor("#8B8828")
                    barModeldailyCashOrderValue.barTag = "tag"
                    barModeldailyCashOrderValue.barText = cashOrderValue.toString()
                    barChartModeldailyCashOrderValueList.add(barModeldailyCashOrderValue)

                    // Index 1 of repeatOrders is parsed as Int here, while its maximum above was
                    // chosen and is checked as Float. So "x|4" with a maximum of 10 gives
                    // (100/10*4).toInt() = 40.
                    val repeatOrderCount = item.repeatOrders.split("|")[1].toInt()
                    val dailyRepeatOrderCount = BarChartModel()
                    if(maxrepeatOrderList!!.repeatOrders.split("|")[1].toFloat() <= 0)
                        dailyRepeatOrderCount.barValue = 0
                    else dailyRepeatOrderCount.barValue = (100 / maxrepeatOrderList.repeatOrders.split("|")[1].toFloat() * repeatOrderCount).toInt()
                    dailyRepeatOrderCount.bottomText = item.date
                    dailyRepeatOrderCount.barColor = Color.parseColor("#2F80ED")
                    dailyRepeatOrderCount.barTag = "tag"
                    dailyRepeatOrderCount.barText = repeatOrderCount.toString()
                    dailyRepeatOrderCountList.add(dailyRepeatOrderCount)

                    // The repeat-order value comes from index 1 of repeatOrdersAmt after splitting
                    // on "/", scaled against the day with the highest such value.
                    val repeatOrderValue = item.repeatOrdersAmt.split("/")[1].toFloat()
                    val dailyRepeatOrderValue = BarChartModel()
                    if(maxrepeatValueList!!.repeatOrdersAmt.split("/")[1].toFloat() <= 0)
                        dailyRepeatOrderValue.barValue = 0
                    else dailyRepeatOrderValue.barValue = (100 / maxrepeatValueList.repeatOrdersAmt.split("/")[1].toFloat() * repeatOrderValue).toInt()
                    dailyRepeatOrderValue.bottomText = item.date
                    dailyRepeatOrderValue.barColor = Color.parseColor("#8B8828")
                    dailyRepeatOrderValue.barTag = "tag"
                    dailyRepeatOrderValue.barText = repeatOrderValue.toString()
                    dailyRepeatOrderValueList.add(dailyRepeatOrderValue)
                }
                // Each chart gets its finished list in one addBar call after every day has been
                // processed. Because of this, a failure partway through the loop leaves all charts
                // without new bars.
                barChart.addBar(barChartModelList)
                barChartTotal.addBar(barChartModelListTotal)
                barChartDailyAvgOrderValue.addBar(chartDailyAvgOrderValueList)
                barChartdailyDeliveryOrderCount.addBar(barChartModeldailyDeliveryOrderCountList)
                barChartdailyDeliveryOrderValue.addBar(barChartModeldailyDeliveryOrderValueList)
                barChartdailyPickupOrderCount.addBar(barChartModeldailyPickupOrderCountList)
                barChartdailyPickupOrderValue.addBar(barChartModeldailyPickupOrderValueList)
                barChartCashOrder.addBar(barChartModelListCashOrder)
                barChartdailyCashOrderValue.addBar(barChartModeldailyCashOrderValueList)
                barChartDailyRepeatOrdersCount.addBar(dailyRepeatOrderCountList)
                barChartDailyRepeatOrdersValue.addBar(dailyRepeatOrderValueList)
            }
        } catch (e: Exception) {
            // Malformed report values leave the charts as they are
        }
    }

    /**
     * The progress and message callbacks hand off to the BaseActivity helpers; the toast is
     * attached to rootLayoutCL.
     */
    override fun showProgressBar(message: String) = showBaseProgressDialog(message)
    override fun hideProgressBar() = hideBaseProgressDialog()
    override fun showFeedbackMessage(message: String) =showBaseToast(rootLayoutCL, message)
}
