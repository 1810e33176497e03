/*
 * Empty type with no fields, so Gson ignores every key in a reply and yields a bare instance.
 */
package com.bradevan.restaurant.model.updateWebsite;

public class UpdateWebsiteResponse {

}
