/*
 * Groups app-wide helpers in a Koin-aware singleton: device and locale facts, ad and timing flags
 * taken from the cached AppInitResponse, and a sound-file cache on external storage. The flag and
 * timing getters re-read the cache on every access. They return a default when the response, its
 * meta or the field is absent. Sound files sit in a sleeptic folder under the app's external files
 * directory. Each file is named by hashKeyForDisk applied to the full URL from soundUrl, so lookup
 * and deletion use the same name.
 */
package com.selvolor.sleeptic.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.TypedValue

import com.adjust.sdk.Adjust
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.teldetro.ares.helper.CacheManager

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import org.koin.core.KoinComponent
import org.koin.core.inject

object Utils : KoinComponent {

    /**
     * The manager is fetched from Koin on each access instead of being stored when the object
     * loads.
     */
    private val cacheManager: CacheManager get() = getKoin().get()

    @get:SuppressLint("MissingPermission")
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = SelvoLor.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, which yields false.
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

    val showAds: Boolean
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.show_ads ?: false
        }

    val showAdAtStartup: Boolean
        get() {
            // True only when the cached value equals AresConstants.SHOW_AD_AT_STARTUP; with no
            // cached response, null is compared instead.
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.show_ad_at_startup == AresConstants.SHOW_AD_AT_STARTUP
        }

    fun getCurrentDeeplinkPlatform(): String {
        val aresPreferences = SelvoLor.instance.aresPreferences

        // The !! throws if aresPreferences is null; a missing key gives DEFAULT.
        return aresPreferences!!.getString("current_deeplink_platform") ?: "DEFAULT"
    }

    val showAdToolbar: Boolean
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.ad_toolbar
                ?: false
        }

    val showAdSettings: Boolean
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.ad_setting ?: false
        }

    val showAdStattistic: Boolean
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.ad_statistic
                ?: false
        }

    val showAdAlarm: Boolean
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.ad_alarm_settings
                ?: false
        }

    val secondsBeforeSleep: Long
        get() {
            val aresPreferences = SelvoLor.instance.aresPreferences
            // Unlike its neighbours, this value comes from preferences as text parsed by toLong,
            // which throws NumberFormatException on non-numeric text; missing preferences or key
            // give 900000.
            return aresPreferences?.getString("listen_before_sleep_time")?.toLong() ?: 900000L
        }

    val secondsAfterWakeup: Long
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.seconds_after_wakeup
                ?: 18000000L
        }

    val secondsBeforeWakeup: Long
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.seconds_before_wakeup
                ?: 900000L
        }

    val secondsAfterSleep: Long
        get() {
            return cacheManager.readObject(AppInitResponse::class.java)?.meta?.seconds_after_sleep
                ?: 900000L
        }

    fun countryName(): String {
        val tMgr = SelvoLor.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val localeLang = Locale.getDefault().displayLanguage
        // The network ISO code is preferred; a null or empty one falls back to the default
        // locale's country.
        val localeCode = if (tMgr.networkCountryIso == null || tMgr.networkCountryIso == "")
            Locale.getDefault().country
        else
            tMgr.networkCountryIso
        // Only the country part affects displayCountry, which is rendered in the default locale's
        // language; for example, ISO "de" on an English device gives "Germany".
        return Locale(localeLang, localeCode).displayCountry
    }

    fun languageCode(): String {
        return Locale.getDefault().language
    }

    /** The country of the network, else of the default locale; null when neither has one. */
    fun countryCode(): String? {
        val tMgr = SelvoLor.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tMgr.networkCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country.takeIf { it.isNotEmpty() }
    }

    /** MCC and MNC are the first three and the remaining digits of the network operator. */
    fun mobileCountryCode(): String {
        val operator = (SelvoLor.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator ?: ""
        // The operator string needs more than three characters: "310260" gives "310", while a bare
        // "310" or an empty operator gives "".
        return if (operator.length > 3) operator.substring(0, 3) else ""
    }

    fun mobileNetworkCode(): String {
        val operator = (SelvoLor.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator ?: ""
        // Same length rule as above, so "310260" gives "260".
        return if (operator.length > 3) operator.substring(3) else ""
    }

    fun appPlatform(): String = "android"

    fun appVersion(): String =
        SelvoLor.instance.packageManager.getPackageInfo(SelvoLor.instance.packageName, 0).versionName ?: ""

    fun timeZone(): String = TimeZone.getDefault().id

    /** This install's secret, made on first use; register and init send the same one. */
    fun secret(): String {
        val aresPreferences = SelvoLor.instance.aresPreferences!!
        return aresPreferences.secret?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().also { aresPreferences.secret = it }
    }

    /** Identifies the app (its package) to the backend. */
    fun systemSecurityCode(): String = hashKeyForDisk(SelvoLor.instance.packageName)

    fun getAdjustId(): String? = Adjust.getAdid()

    fun getCacheDir(soundName: String): File {
        val directory: String = SelvoLor.instance.getExternalFilesDir(null)!!.let {
            // API level 19 uses absolutePath; every other level uses path.
            if (Build.VERSION.SDK_INT == 19) it.absolutePath else it.path
        }
        val folder = File("$directory/sleeptic")
        // mkdirs also returns false when the folder already exists, so the second attempt runs in
        // the usual case too.
        if (!folder.mkdirs()) {
            try {
                folder.mkdirs()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // createNewFile makes an empty file only if none exists; any failure is swallowed, so the
        // returned File may still not exist.
        return File(folder, soundName).apply {
            try {
                createNewFile()
            } catch (e: Exception) {
            }
        }
    }

    fun deleteFile(urlEndpoint: String) {
        val directory = SelvoLor.instance.getExternalFilesDir(null)?.path
        val folder = File("$directory/sleeptic")
        // This name matches the one getCachedSound looks up for the same endpoint.
        val file = File(folder, hashKeyForDisk(soundUrl(urlEndpoint)))
        if (file.exists()) try {
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun soundUrl(endPoint: String): String {
        return "${cacheManager.readObject(AppInitResponse::class.java)?.meta?.base_sound_file_url}$endPoint"
    }

    fun getCachedSound(urlEndpoint: String): File? {
        // Yields null when external storage is unavailable; otherwise the folder is created as a
        // side effect before the lookup.
        SelvoLor.instance.getExternalFilesDir(null)?.let {
            val directory = it.path
            return File("$directory/sleeptic").run {
                mkdirs()
                File(this, hashKeyForDisk(soundUrl(urlEndpoint))).run {
                    // An absent file yields null rather than an empty placeholder.
                    if (exists()) this else null
                }
            }
        } ?: return null
    }

    internal fun hashKeyForDisk(key: String): String {
        val cacheKey: String
        cacheKey = try {
            // The MD5 digest is 16 bytes, which bytesToHexString turns into 32 hex characters.
            val mDigest = MessageDigest.getInstance("MD5")
            mDigest.update(key.toByteArray())
            bytesToHexString(mDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, the key's decimal hashCode is used instead, which may carry a
            // leading minus sign.
            key.hashCode().toString()
        }
        // Both paths get the .mp3 suffix, so names are 36 characters on the MD5 path.
        return "$cacheKey.mp3"
    }

    private fun bytesToHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (i in bytes.indices) {
            // Masking with 0xFF maps a signed byte to 0..255, so -1 becomes 255, written "ff".
            val hex = Integer.toHexString(0xFF and bytes[i].toInt())
            // Single-digit results are padded, so 10 gives "0a" and every byte yields exactly two
            // characters.
            if (hex.length == 1) sb.append('0')
            sb.append(hex)
        }
        return sb.toString()
    }

    fun getStaticString(key: String): String {
        // The lookup and any fallback for an unknown key are left entirely to CacheManager.
        return cacheManager.getStaticKey(key)
    }

    /** A user without a purchase the backend validated (the premium flag of the SDK cache). */
    fun isFreeUser(): Boolean = !cacheManager.isUserPremium

    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics rather than the app's and truncates toward zero; at
        // density 1.5, 3 dp gives 4.5 and then 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }
}
