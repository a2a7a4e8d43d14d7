package com.teldetro.ares.helper

import android.content.Context

/**
 * The SDK's cache over SharedPreferences: plain values (read/write), objects as Gson JSON
 * (readObject/writeObject/clearObject), and, through CacheStore, the static texts, the language
 * and the premium state.
 */
class CacheManager(context: Context) : CacheStore(context) {

    /**
     * The value stored under key, or default when nothing is stored or what is stored is of
     * another type than default (e.g. an object stored where a flag is read).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, default: T): T {
        val stored = preferences.all[key] ?: return default
        if (default != null && !(default as Any)::class.javaObjectType.isInstance(stored)) return default
        return stored as T
    }

    /** With a null default, the text stored under key, or null. */
    fun read(key: String, default: Nothing?): String? = preferences.all[key] as? String ?: default

    /** Strings, booleans and numbers are stored as such, other objects as JSON; null removes the key. */
    fun write(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, GSON.toJson(value))
        }
        editor.apply()
    }

    /**
     * The object stored under key, parsed into clazz; null when there is none or it does not
     * parse. Without a key, the object written for that class, or for AresInitResponse subclasses
     * the ares init response.
     */
    fun <T> readObject(key: String? = null, clazz: Class<out T>): T? {
        val json = preferences.all[key ?: objectKey(clazz)] as? String ?: return null
        return try {
            GSON.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> readObject(tClass: Class<out T>): T? = readObject(null, tClass)

    /** Stores the object as JSON under key, or without a key under its class (see readObject). */
    fun writeObject(key: String? = null, landingConfig: Any) {
        write(key ?: objectKey(landingConfig.javaClass), GSON.toJson(landingConfig))
    }

    fun clearObject(key: String) {
        preferences.edit().remove(key).apply()
    }

    private fun objectKey(clazz: Class<*>): String =
        if (AresInitResponse::class.java.isAssignableFrom(clazz)) INIT_RESPONSE else "object_${clazz.name}"
}
