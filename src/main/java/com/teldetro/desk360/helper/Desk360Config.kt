package com.teldetro.desk360.helper

import android.content.Context

/**
 * Gives desk360 the application context it reads its settings with (the server_url resource,
 * the stored device id). Callers set it before starting desk360; initDesk360 sets it too.
 */
class Desk360Config {

    fun setContext(context: Context?) {
        Companion.context = context?.applicationContext ?: context
    }

    companion object {
        var context: Context? = null
    }
}
