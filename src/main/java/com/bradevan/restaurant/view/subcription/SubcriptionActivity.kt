/*
 * Shows the subscription layout with its toolbar set up by customToolBarWithBackIcon and titled
 * from the subcription string; nothing else is set up here.
 */
package com.bradevan.restaurant.view.subcription

import android.os.Bundle
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * The Subscription screen: title, text, back.
 */
class SubcriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subcription)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.subcription))
    }
}
