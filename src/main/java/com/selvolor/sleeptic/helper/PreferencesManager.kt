/*
 * Wraps one private SharedPreferences file, named by PREFERENCE_NAME, with typed getters and
 * setters, and stores objects as Gson JSON strings through setString and getObject. Each getter
 * returns a fixed default when the key is missing.
 */
package com.selvolor.sleeptic.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.selvolor.sleeptic.SelvoLor
import java.lang.reflect.Type

/**
 * Stores values and Gson-serialized objects in the app's shared preferences.
 */
open class PreferencesManager {

    private val preferences =
        SelvoLor.instance
            .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    internal fun setString(tag: String, value: String) {
        val editor = preferences.edit()
        editor.putString(tag, value)
        // commit writes synchronously on the calling thread, unlike the apply used by the other
        // setters, so putObject also writes synchronously.
        editor.commit()
    }

    internal fun getString(tag: String): String? {
        return preferences.getString(tag, null)
    }

    internal fun setInt(tag: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(tag, value)
        editor.apply()
    }

    internal fun removeString(tag: String) {
        // getString throws ClassCastException when the key holds a non-String value, whereas
        // removeObject removes an entry of any type.
        val string: String? = getString(tag)
        if (string != null) {
            preferences.edit().remove(tag).apply()
        }
    }

    internal fun getInt(tag: String): Int {
        return preferences.getInt(tag, 0)
    }

    internal fun getIntSongsId(tag: String): Int {
        // The default of -1 instead of 0 lets callers tell a missing entry from a stored 0.
        return preferences.getInt(tag, -1)
    }

    internal fun setFloat(tag: String, value: Float) {
        val editor = preferences.edit()
        editor.putFloat(tag, value)
        editor.apply()
    }

    internal fun getFloat(tag: String): Float {
        // A missing key reads as -50f.
        return preferences.getFloat(tag, -50f)
    }

    internal fun setBoolean(tag: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(tag, value)
        editor.apply()
    }

    internal fun getBoolean(tag: String): Boolean {
        return preferences.getBoolean(tag, false)
    }

    internal fun removeObject(tag: String) {
        if (preferences.contains(tag))
            preferences.edit().remove(tag).apply()
    }

    internal fun putObject(tag: String, targetObject: Any?) {
        // Gson turns a null object into the text null, which getObject later reads back as null.
        val json = gson.toJson(targetObject)
        setString(tag, json)
    }

    /**
     * Returns the object stored under [key], or null if there is none
     *
     * @param key - The target object's key
     *
     * @param type - The target object type, used when given
     *
     * @param clazz - The target object class, used when [type] is null
     */
    fun <T> getObject(key: String, type: Type? = null, clazz: Class<T>? = null): T? {
        // An absent key yields null. Otherwise type is used ahead of clazz, so generic targets
        // such as lists need a Type, because a Class cannot carry their type arguments.
        if (preferences.contains(key)) {
            val tempString = preferences.getString(key, "")
            if (tempString != "") {
                return gson.fromJson(tempString, type ?: clazz)
            }
        }
        return null
    }

    companion object {

        private const val PREFERENCE_NAME = "ares_framework"
    }
}
