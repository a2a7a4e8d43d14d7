/*
 * Stores app settings and server responses through the inherited PreferencesManager string,
 * boolean and object accessors, each under a fixed key from the companion object. Nullable string
 * properties write an empty string when set to null. Object properties are read through getObject
 * on every access, and nothing is cached in this class, so meta, data and isAdjustEnable follow
 * whatever was last saved.
 */
package com.selvolor.sleeptic.helper

import com.android.billingclient.api.SkuDetails
import com.google.gson.reflect.TypeToken
import com.selvolor.sleeptic.model.Data
import com.selvolor.sleeptic.model.Deeplink
import com.selvolor.sleeptic.model.DutiesResponse
import com.selvolor.sleeptic.model.Meta

class AresPreferences : PreferencesManager() {

    /**
     * Merges keys into the stored map, and incoming values replace existing ones under the same
     * key. For example, stored {a=1} plus {a=2, b=3} saves {a=2, b=3}. If nothing is stored yet,
     * keys is saved as given. The stored map is read once and cast to MutableMap before being
     * written back whole.
     */
    fun updateStaticKeys(keys: Map<String, String>) {
        staticKeys?.let {
            val mutableKeys = it as MutableMap<String, String>
            for (key in keys) {
                mutableKeys[key.key] = key.value
            }
            staticKeys = mutableKeys
        } ?: run { staticKeys = keys }
    }

    var logTag: String?
        get() = getString(LOG_TAG)
        set(tag) = setString(LOG_TAG, tag ?: "")

    var secret: String?
        get() = getString(SECRET)
        set(secret) = setString(SECRET, secret ?: "")

    var lastLanguage: String?
        get() = getString(LAST_LANGUAGE)
        set(name) = setString(LAST_LANGUAGE, name ?: "")

    var staticKeys: Map<String, String>?
        get() = getObject(STATIC_KEYS, object : TypeToken<Map<String, String>>() {}.type)
        set(keys) = putObject(STATIC_KEYS, keys)

    var sleepTargetDays: Map<String, Boolean>?
        get() = getObject(HASH_SLEEP_TARGET_STR, object : TypeToken<Map<String, Boolean>>() {}.type)
        set(keys) = putObject(HASH_SLEEP_TARGET_STR, keys)

    var duties: DutiesResponse?
        get() = getObject(DUTIES_LIST, DutiesResponse::class.java)
        set(duties) = putObject(DUTIES_LIST, duties)

    /** The meta of the last init response (Launch saves it; purchases update it). */
    var metaObject: Meta?
        get() = getObject(META, clazz = Meta::class.java)
        set(meta) = putObject(META, meta)

    val meta: Meta?
        get() = metaObject

    var dataObject: Data?
        get() = getObject(DATA, clazz = Data::class.java)
        set(data) = putObject(DATA, data)

    val data: Data?
        get() = dataObject

    /** The landing configuration of the deep link the app was opened with. */
    val deeplink: Deeplink?
        get() = getObject(DEEPLINK, clazz = Deeplink::class.java)

    /**
     * False when no meta is stored or when its adjust_enabled is null or false; only an explicit
     * true enables it.
     */
    val isAdjustEnable: Boolean
        get() = meta?.adjust_enabled == true

    var adId: String?
        get() = getString(AD_ID)
        set(adId) = setString(AD_ID, adId ?: "")

    fun hasUserBeenRegistered(): Boolean = getBoolean(HAS_USER_BEEN_REGISTERED)

    fun setHasUserBeenRegistered(bool: Boolean) = setBoolean(HAS_USER_BEEN_REGISTERED, bool)

    fun hasUserSeenTutorial(): Boolean = getBoolean(HAS_USER_SEEN_TUTORIAL)

    fun setHasUserSeenTutorial(bool: Boolean) = setBoolean(HAS_USER_SEEN_TUTORIAL, bool)

    /**
     * value must be a List, otherwise the cast throws ClassCastException before anything is saved.
     * It is written under the same key that getProducts reads.
     */
    fun setProducts(value: Any) {
        putObject("products", value as List<*>)
    }

    /**
     * Falls back to an empty list when nothing is stored under that key.
     */
    fun getProducts(): List<SkuDetails> {
        return getObject("products", object : TypeToken<List<SkuDetails>>() {}.type) ?: emptyList()
    }

    companion object {
        private const val LOG_TAG = "log_tag"
        private const val SECRET = "secret"
        private const val LAST_LANGUAGE = "last_language"
        private const val STATIC_KEYS = "static_keys"
        private const val HASH_SLEEP_TARGET_STR = "hash_sleep_target_str"
        private const val DUTIES_LIST = "duties_list"
        private const val AD_ID = "ad_id"
        private const val META = "meta"
        private const val DATA = "data"
        private const val DEEPLINK = "deeplink"
        private const val HAS_USER_BEEN_REGISTERED = "has_user_been_registered"
        private const val HAS_USER_SEEN_TUTORIAL = "has_user_seen_tutorial_v2"
    }
}
