/*
 * Contract for requesting consolidated graph data with a ConsolidateGraphRequest.
 */
package com.bradevan.restaurant.view.activity.consolidateGraph.presenter

import com.bradevan.restaurant.model.consolidateGraph.ConsolidateGraphRequest

interface ConsolidateGraphHandler {
    fun getGraphData(request: ConsolidateGraphRequest)
}
