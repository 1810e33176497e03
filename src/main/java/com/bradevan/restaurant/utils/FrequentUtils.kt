package com.bradevan.restaurant.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

object FrequentUtils {

    /**
     * The protocol's encoding: the object as JSON, gzipped, then Base64.
     */
    fun encodeDataToBase64(data: Any?): String =
        Base64.encodeToString(GZIPCompression.compress(Gson().toJson(data)), Base64.NO_WRAP)

    /**
     * The reverse of encodeDataToBase64, into the given class.
     */
    fun <T> decodeStringToData(data: String, type: Class<T>): T =
        Gson().fromJson(GZIPCompression.decompress(Base64.decode(data, Base64.DEFAULT)), type)

    fun <T> decompressFromGZIP(data: String, type: Class<T>): T = decodeStringToData(data, type)

    /**
     * Checked items take the first colour, the others the second.
     */
    fun getBottomViewColorStateList(context: Context, checkedColor: Int, uncheckedColor: Int) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, checkedColor), ContextCompat.getColor(context, uncheckedColor))
    )

    fun hideSoftKeyBoard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The value rounded half up to the given number of decimals, as text.
     */
    fun roundToDigit(value: Float, digits: Int): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toPlainString()

    /**
     * Rewrites a date from one pattern to another; text that does not match comes back as it is.
     */
    fun getTimeFromFromDateAndTime(date: String, fromFormat: String, toFormat: String): String = try {
        SimpleDateFormat(toFormat, Locale.US).format(SimpleDateFormat(fromFormat, Locale.US).parse(date)!!)
    } catch (e: Exception) {
        date
    }

    /**
     * A picker's 24-hour time as "hh:mm AM" / "hh:mm PM".
     */
    fun getTimeSlotInAMPM(hourOfDay: Int, minute: Int): String = String.format(
        Locale.US, "%02d:%02d %s", if (hourOfDay % 12 == 0) 12 else hourOfDay % 12, minute,
        if (hourOfDay < 12) "AM" else "PM"
    )
}
