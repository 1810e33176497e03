/*
 * A static screen: BaseActivity's toolbar helper puts the about title and a back icon over the
 * about layout, and nothing else is loaded.
 */
package com.bradevan.restaurant.view.activity.aboutBellyMelly

import android.os.Bundle
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * The About screen: title, text, back.
 */
class AboutBellyMellyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.about))
    }
}
