package com.teldetro.hermes.core

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Tries the SIM country, then the network country, then the locale country, and returns "0" only
 * when all three give null.
 */
fun Context.mobileCountryCode(): String {
    return detectSIMCountry()
        ?: detectNetworkCountry()
        ?: detectLocaleCountry()
        ?: "0"
}

fun Context.getTelephonyManager(): TelephonyManager? {
    return ContextCompat.getSystemService(
        this, TelephonyManager::class.java
    )
}

/**
 * Returns the country code from the Sim card, homeCountry.
 *
 *
 * Relies on [TelephonyManager.getSimCountryIso].
 *
 * @return Uppercased two-letter ISO country code, or null if it is empty or there was an error retrieving it
 */
private fun Context.detectSIMCountry(): String? {
    return try {
        val manager = getTelephonyManager()
        val countryCode = manager?.simCountryIso
        // Locale.US keeps the uppercasing independent of the device language, so a Turkish locale
        // cannot turn "i" into a dotted capital.
        if (countryCode.isNullOrEmpty()) null else countryCode.uppercase(Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Returns the country code of the network.
 *
 *
 * On CDMA phones the code is read from the CDMA home operator, otherwise it relies on
 * [TelephonyManager.getNetworkCountryIso].
 *
 * @return Uppercased two-letter ISO country code, or null if it is empty or there was an error retrieving it
 */
private fun Context.detectNetworkCountry(): String? {
    return try {
        val manager = getTelephonyManager()


        // On CDMA phones the home operator is read from a system property instead of
        // networkCountryIso.
        val countryCode: String? = if (manager != null && manager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            getCDMACountryIso()
        } else {
            getTelephonyManager()?.networkCountryIso
        }

        if (countryCode.isNullOrEmpty()) null else countryCode.uppercase(Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Gets the country ISO code of CDMA devices.
 * The system properties are not public API, so they are read through reflection.
 *
 *
 * Relies on getting the CDMA home operator property and maps its mobile country code.
 *
 * @return Uppercased two-letter ISO country code, or null if the code is unknown or there was an error retrieving it
 */
private fun getCDMACountryIso(): String? {
    try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        val getMethod = systemProperties.getMethod("get", String::class.java)
        val numeric = getMethod.invoke(systemProperties, "ro.cdma.home.operator.numeric") as? String
        if (numeric != null) {
            // The first three digits of the numeric operator are the mobile country code, e.g.
            // "310260" gives 310, which maps to "US". A value shorter than three characters or one
            // that is not numeric throws here, and the caller's catch turns that into null.
            val mcc = numeric.substring(0, 3)
            // Only these country codes are mapped; any other code falls through to null.
            when (mcc.toInt()) {
                204 -> return "NL"
                232 -> return "AT"
                247 -> return "LV"
                255 -> return "UA"
                262 -> return "DE"
                283 -> return "AM"
                310, 311, 312, 316 -> return "US"
                330 -> return "PR"
                414 -> return "MM"
                434 -> return "UZ"
                450 -> return "KR"
                455 -> return "MO"
                460 -> return "CN"
                619 -> return "SL"
                634 -> return "SD"
                else -> {}
            }
        }
    } catch (e: ClassNotFoundException) {
        // Reflection error
    } catch (e: NoSuchMethodException) {
    } catch (e: IllegalAccessException) {
    } catch (e: InvocationTargetException) {
    } catch (e: NullPointerException) {
    }
    return null
}

/**
 * Returns the country code from the phone's locale, homeCountry.
 * Relies on [java.util.Locale.getCountry],
 * so you can set the country on the phone's language settings.
 *
 * @return Uppercased two-letter ISO country code, or null if there was an error retrieving it
 */
private fun Context.detectLocaleCountry(): String? {
    return try {
        // From API 24 the first entry of the locale list is used; older versions read the single
        // configuration locale.
        val country =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) this.resources.configuration.locales[0].country else this.resources.configuration.locale.country
        country.uppercase(Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


fun bundleToJson(extras: Bundle): String {
    val json = JSONObject()
    for (key in extras.keySet()) {
        try {
            // If put throws, that key is skipped; a null value leaves no entry for the key.
            json.put(key, extras[key])
        } catch (_: JSONException) {

        }
    }
    return json.toString()
}

fun jsonToBundle(text: String): Bundle {
    val bundle = Bundle()
    try {
        val json = JSONObject(text)
        val iterator: Iterator<String> = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // getString turns every value into a string. If parsing fails, the bundle keeps the
            // keys added before the failure, or stays empty when the text is not valid JSON.
            bundle.putString(key, json.getString(key))
        }
    } catch (e: Exception) {
        Log.e("HERMES",e.message,e)
    }
    return bundle
}


fun Context.getNotificationManager(): NotificationManager? {
    return getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
}
