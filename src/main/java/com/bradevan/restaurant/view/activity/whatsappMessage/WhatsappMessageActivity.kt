/*
 * Runs in one of two modes, chosen by whether the intent carries a "COUPON" extra.
 * CustomerActivity loads the customer pages and delivers them through showCustomers. The adapter
 * keeps which customers are selected. On send, the selected customers are gathered into a new
 * list. In message mode the phone contacts stored in AllLocalHandler.contactListLocal are added to
 * it. The list then opens either the message dialog or the coupon dialog, and both report back
 * through the feedback message.
 */
package com.bradevan.restaurant.view.activity.whatsappMessage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse.CustList
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.addContacts.AddContactsActivity
import com.bradevan.restaurant.view.activity.customer.CustomerActivity
import com.bradevan.restaurant.view.activity.whatsappMessage.adapter.WhatsappMessageAdapter
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.fragment.sendCouponDialog.SendCouponDialogFragment
import com.bradevan.restaurant.view.fragment.sendMessageDialog.SendWhatsappMessageDialog

/**
 * Customers to message, chosen one by one or all at once, with contacts from the phone added. With
 * a coupon code handed on as "COUPON" (and its id as "COUPON_ID"), the chosen customers get that
 * coupon instead of a message.
 */
class WhatsappMessageActivity : CustomerActivity(), WhatsappMessageAdapter.onCustomerClickListener,
    SendWhatsappMessageDialog.SendMessageListener, SendCouponDialogFragment.SendCouponListener {

    private lateinit var adapter: WhatsappMessageAdapter
    /**
     * Read once, on first use; null means message mode.
     */
    private val coupon by lazy { intent.getStringExtra("COUPON") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empties the shared contact list each time the screen is created, so contacts from an
        // earlier visit are not sent.
        AllLocalHandler.contactListLocal = arrayListOf()
        adapter = WhatsappMessageAdapter(this, this, arrayListOf())
        initCustomerList(R.layout.activity_whatsapp_message,
            getString(if (coupon == null) R.string.message_customers else R.string.send_coupon), adapter)
        // Contacts are only offered in message mode, because send leaves them out when a coupon is
        // being sent.
        findViewById<View>(R.id.addContactsBT).visibility = if (coupon == null) View.VISIBLE else View.GONE
        findViewById<View>(R.id.addContactsBT).setOnClickListener { startActivity(Intent(this, AddContactsActivity::class.java)) }
        // Passes the box's new checked state to the adapter, so ticking it hands true.
        findViewById<CheckBox>(R.id.selectAllCB).setOnClickListener { adapter.deselectAll((it as CheckBox).isChecked) }
        findViewById<View>(R.id.sendBT).setOnClickListener { send() }
    }

    override fun onResume() {
        super.onResume()
        // The count is re-read on each return, for example after adding contacts. With 3 contacts,
        // 3 is both the plural quantity and the format argument; with 0 the line is hidden.
        val contacts = AllLocalHandler.contactListLocal.size
        findViewById<TextView>(R.id.contactsTV).text = resources.getQuantityString(R.plurals.contacts_added, contacts, contacts)
        findViewById<View>(R.id.contactsTV).visibility = if (contacts == 0) View.GONE else View.VISIBLE
    }

    /**
     * A further page is appended through paginationNotify; a first or fresh load replaces the list
     * through CustomNotify.
     */
    override fun showCustomers(customers: ArrayList<CustList>, more: Boolean) =
        if (more) adapter.paginationNotify(customers) else adapter.CustomNotify(customers)

    override fun onCustomerSelectListener(customer: CustList, add: Boolean) {
        // Unselecting any customer unticks select-all; selecting one leaves the box as it is.
        if (!add) findViewById<CheckBox>(R.id.selectAllCB).isChecked = false
    }

    private fun send() {
        val chosen = ArrayList(adapter.getAllData().filter { it.isSelected })
        if (coupon == null)
            // Each contact becomes a CustList that holds only its name and phone number.
            chosen.addAll(AllLocalHandler.contactListLocal.map { CustList(fName = it.name, telephone = it.number) })
        // The empty check runs after contacts are added, so in message mode contacts alone are
        // enough to send.
        if (chosen.isEmpty()) {
            showFeedbackMessage(getString(R.string.warning_choose_customers))
        } else if (coupon == null) {
            SendWhatsappMessageDialog.newInstance(this, chosen).show(supportFragmentManager, getString(R.string.message))
        } else {
            // The dialog reads the restaurant name from a static field, so it is set before the
            // dialog is created.
            SendCouponDialogFragment.restName = SharedPref.getInstance(this).getString("RESTNAME")
            // coupon is non-null in this branch. A missing "COUPON_ID" extra sends 0.
            SendCouponDialogFragment.newInstance(this, chosen, coupon!!, intent.getIntExtra("COUPON_ID", 0))
                .show(supportFragmentManager, getString(R.string.send_coupon))
        }
    }

    /**
     * The dialogs' result text is shown in the same way for both modes.
     */
    override fun onSendMessage(msg: String) = showFeedbackMessage(msg)

    override fun onSendCoupon(msg: String) = showFeedbackMessage(msg)
}
