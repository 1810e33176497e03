/*
 * Declares no fields, so Gson keeps none of the object's keys.
 */
package com.bradevan.restaurant.model.deliveryArea;

public class CustSearchData {
}
