/*
 * Fetches order report data for the consolidated graph screen and passes the outcome to its view.
 * getGraphData shows a progress message and calls WebService's getOrderReport. Each of the three
 * ApiHandler callbacks hides the progress bar first, then passes on either the decoded graph
 * response or a feedback message.
 */
package com.bradevan.restaurant.view.activity.consolidateGraph.presenter

import android.content.Context
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.consolidateGraph.ConsolidateGraphRequest
import com.bradevan.restaurant.model.consolidateGraph.ConsolidateGraphResponse
import com.bradevan.restaurant.view.activity.consolidateGraph.view.ConsolidateGraphView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class ConsolidateGraphPresenter(
    val activityView: ConsolidateGraphView,
    val context: Context
) : ConsolidateGraphHandler {
    override fun getGraphData(request: ConsolidateGraphRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getOrderReport(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // decodedResponse must be a non-null ConsolidateGraphResponse; any other value
                // makes this cast throw.
                activityView.onSuccessfullyGetGraphResult(decodedResponse as ConsolidateGraphResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                // A null message would throw at !!; onServerError below handles its message the
                // same way.
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

        })
    }

}
