/*
 * Lists the device's phone numbers in a checkable list. They load at once if READ_CONTACTS is
 * already held, or after the user grants it. Rows whose number is already in
 * AllLocalHandler.contactListLocal start checked. Done overwrites that list with the rows checked
 * now, so the shared list is both the input and the output.
 */
package com.bradevan.restaurant.view.activity.addContacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.CheckBox

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.setContacts.SetContacts
import com.bradevan.restaurant.view.activity.addContacts.adapter.ContactsAdapter
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * The phone's contacts, read once the contacts permission is granted, chosen one by one or all;
 * Done hands the chosen ones back through AllLocalHandler.contactListLocal.
 */
class AddContactsActivity : BaseActivity(), ContactsAdapter.onContactClickListener {

    private lateinit var adapter: ContactsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_contacts)
        // The adapter starts empty, and loadContacts fills it.
        adapter = ContactsAdapter(this, this, listOf())
        findViewById<RecyclerView>(R.id.contactsRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.contactsRV).adapter = adapter
        findViewById<View>(R.id.backBtn).setOnClickListener { onBackPressed() }
        findViewById<CheckBox>(R.id.selectAllCB).setOnClickListener { adapter.deselectAll((it as CheckBox).isChecked) }
        findViewById<View>(R.id.doneBT).setOnClickListener {
            // Only checked rows are kept, and an empty selection replaces any earlier choice.
            AllLocalHandler.contactListLocal = adapter.getAllData().filter { it.isSelected }
            finish()
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            loadContacts()
        else
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial, an empty result from a cancelled dialog, or another request code loads
        // nothing.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            loadContacts()
    }

    private fun loadContacts() {
        // Matching uses the exact number text, and the query returns one row per phone number. So
        // a contact with two numbers shows twice, and each row is checked only if its own number
        // was chosen before.
        val chosen = AllLocalHandler.contactListLocal.map { it.number }
        val contacts = arrayListOf<SetContacts>()
        // Column 0 is the display name and column 1 is the number, sorted by name. use closes the
        // cursor, and a null cursor leaves the list empty.
        contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME)?.use {
            while (it.moveToNext())
                contacts.add(SetContacts(it.getString(0), it.getString(1), it.getString(1) in chosen))
        }
        findViewById<View>(R.id.noContactsTV).visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        adapter.CustomNotify(contacts)
    }

    override fun onContactSelectListener(contact: SetContacts, add: Boolean) {
        // Unchecking any row clears select-all, so it no longer claims every contact is chosen.
        // Checking a row never sets it again.
        if (!add) findViewById<CheckBox>(R.id.selectAllCB).isChecked = false
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 201
    }
}
