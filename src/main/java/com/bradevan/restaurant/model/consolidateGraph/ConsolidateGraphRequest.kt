package com.bradevan.restaurant.model.consolidateGraph

import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageRequest
import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageResponse

// The order report takes and gives the same shapes as the coupon usage report.
typealias ConsolidateGraphRequest = GetCouponUsageRequest
typealias Data = com.bradevan.restaurant.model.GetCouponUsageReport.Data
typealias OrderReportDtls = com.bradevan.restaurant.model.GetCouponUsageReport.OrderReportDtls
typealias OrderList = com.bradevan.restaurant.model.GetCouponUsageReport.OrderList
typealias ConsolidateGraphResponse = GetCouponUsageResponse
