package com.teldetro.ares.helper

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

/**
 * The user's country as an upper-case ISO code: the SIM's country, else the network's, else the
 * locale's; "" when none is known (no context, no SIM, no network, a locale without a country).
 */
fun mobileCountryCode(context: Context?): String {
    if (context == null) return ""
    val telephony = try {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    } catch (e: Exception) {
        null
    }
    val candidates = listOf(
        { telephony?.simCountryIso },
        { telephony?.networkCountryIso },
        { Locale.getDefault().country }
    )
    for (candidate in candidates) {
        val code = try {
            candidate()
        } catch (e: Exception) {
            null
        }
        if (!code.isNullOrBlank()) return code.uppercase(Locale.US)
    }
    return ""
}

/** The same as mobileCountryCode(this), for callers holding the context as a receiver. */
@JvmName("mobileCountryCodeOf")
fun Context?.mobileCountryCode(): String = mobileCountryCode(this)

/** Cancels the work started on this job while keeping the job usable for new work. */
fun Job.clear() {
    cancelChildren()
}
