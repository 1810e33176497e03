package com.bradevan.restaurant.view.activity.consolidateGraph.view

import com.bradevan.restaurant.model.consolidateGraph.ConsolidateGraphResponse
import com.bradevan.restaurant.view.common.BaseView

/**
 * The consolidated report's result, after the progress bar is hidden.
 */
interface ConsolidateGraphView : BaseView {
    fun onSuccessfullyGetGraphResult(response: ConsolidateGraphResponse)
}
