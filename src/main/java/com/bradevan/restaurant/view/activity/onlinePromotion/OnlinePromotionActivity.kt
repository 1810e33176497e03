/*
 * Shows the online promotion screen, where four card buttons register this activity as their click
 * listener, a back button closes the screen, and a message gives a support email address as a
 * tappable link. The address is chosen from the saved country setting before the message is
 * written. makeLinks then finds that same string in the text and attaches a span that opens an
 * email app.
 */
package com.bradevan.restaurant.view.activity.onlinePromotion

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bradevan.restaurant.R
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.common.BaseActivity

import kotlin.Pair

class OnlinePromotionActivity : BaseActivity(), View.OnClickListener {
    var emailTxt = "support@restaurant-help.example"

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorLightOrange)
        findViewById<AppCompatTextView>(R.id.toolbarTitle).text = getString(R.string.online_promotion)
        // All four cards route to this activity's onClick, so any per-card behavior has to be
        // decided there by view id.
        findViewById<CardView>(R.id.menuTVBTN).setOnClickListener(this)
        findViewById<CardView>(R.id.pamphletBTN).setOnClickListener(this)
        findViewById<CardView>(R.id.showBTN).setOnClickListener(this)
        findViewById<CardView>(R.id.giftBTN).setOnClickListener(this)

        findViewById<ImageView>(R.id.backBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Must run before the message text is built, since both the displayed address and the
        // mailto target read emailTxt.
        val stringCountry =  SharedPref.getInstance(this).getString("CURRENT_COUNTRY")
        if(stringCountry == "https://admin-au.example/proxy/"){
            emailTxt = "support@restaurant-help-au.example"
        }
        findViewById<AppCompatTextView>(R.id.msgTV).text = "Please contact " + emailTxt + " for further assistance"

        findViewById<AppCompatTextView>(R.id.msgTV).makeLinks(
                Pair(emailTxt, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        emailIntent.data = Uri.parse("mailto:" + emailTxt)
                        startActivity(emailIntent)
                    }
                }))
    }

    override fun onClick(v: View?) {
    }


    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // After a tap, resets the selection to the start of the text and redraws, so
                    // the tapped link does not stay highlighted, then runs the listener.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod forwards taps to the ClickableSpan; without it the spans are drawn
        // but ignore touches. The text is set as SPANNABLE so that Selection can cast it to
        // Spannable.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
