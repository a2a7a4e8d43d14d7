package com.teldetro.desk360.helper

import android.content.Context
import android.content.Intent
import com.teldetro.desk360.model.Desk360TypeResponse
import com.teldetro.desk360.view.activity.Desk360BaseActivity
import org.json.JSONObject
import java.util.UUID

/**
 * desk360's state for one support session: who the device and app are (set by initDesk360), the
 * access token of the register, the ticket types with the screen settings (currentType) and the
 * theme the helper views paint themselves with.
 */
object Desk360Constants {

    /** Extra of the Intent initDesk360 returns: a ticket to open right away (from a push). */
    const val EXTRA_TICKET_ID = "desk360_ticket_id"

    /** "light" or "dark": the colours of the desk360 helper views. */
    var currentTheme: String = "light"

    /** The ticket types and screen settings of api/v1/tickets/types/list, once loaded. */
    var currentType: Desk360TypeResponse? = null

    var appKey: String = ""
    var appVersion: String = ""
    var deviceId: String = ""
    var pushToken: String = ""
    var languageCode: String = ""
    var countryCode: String = ""
    /** Known name and e-mail of the user, filled into the new ticket form. */
    var userName: String = ""
    var userEmail: String? = null

    /** Access token of the device register, sent with every ticket call. */
    var token: String? = null

    private var environmentName: String = "production"

    /**
     * Sets up a support session and returns the Intent of the desk360 screens (ticket list first).
     * [dev_id] is the push token, [os_version] the language code, [userName] and [userEmail] the
     * known user, if any.
     */
    fun initDesk360(
        context: Context?,
        dev_id: String,
        userName: String,
        appVersion: String,
        deviceUDID: String?,
        api_key: String,
        os_version: String,
        userEmail: String? = null,
        env: String = "production",
        country_code: String? = null
    ): Intent {
        this.userName = userName
        this.userEmail = userEmail
        return start(context, dev_id, appVersion, deviceUDID, api_key, os_version, env, country_code)
    }

    /**
     * Same, for a push about a ticket: the screens open on ticket [ticketId].
     */
    fun initDesk360(
        context: Context,
        token: String,
        ticketId: Int,
        appVersion: String,
        deviceId: String?,
        appKey: String,
        languageCode: String,
        environment: String = "production",
        countryCode: String? = null
    ): Intent = start(context, token, appVersion, deviceId, appKey, languageCode, environment, countryCode)
        .putExtra(EXTRA_TICKET_ID, ticketId)

    private fun start(
        context: Context?,
        pushToken: String,
        appVersion: String,
        deviceId: String?,
        appKey: String,
        languageCode: String,
        environment: String,
        countryCode: String?
    ): Intent {
        if (context != null) Desk360Config().setContext(context)
        val appContext = Desk360Config.context
        this.pushToken = pushToken
        this.appVersion = appVersion
        this.appKey = appKey
        this.languageCode = languageCode
        this.environmentName = environment
        this.countryCode = countryCode ?: ""
        this.deviceId = if (!deviceId.isNullOrBlank()) deviceId else storedDeviceId(appContext)
        return Intent().setClassName(appContext?.packageName ?: "", Desk360BaseActivity::class.java.name)
    }

    /** A device id of this install, kept in desk360's preferences, for callers that have none. */
    private fun storedDeviceId(context: Context?): String {
        val prefs = context?.getSharedPreferences("desk360", Context.MODE_PRIVATE) ?: return UUID.randomUUID().toString()
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }

    /**
     * The ticket id of a desk360 push: the "hermes" data is a JSON object that names the ticket
     * as "ticket_id" (a number or a numeric string). Null for any other push.
     */
    fun getTicketId(hermes: String?): Int? {
        if (hermes.isNullOrBlank()) return null
        return try {
            val json = JSONObject(hermes)
            val id = json.optString("ticket_id", "").toIntOrNull()
            if (id != null && id > 0) id else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The desk360 server: the setting sleeptic.server (system property, else the app's string
     * resource server_url) plus "/desk360/". Null when neither is set.
     */
    fun getBaseURL(): String? {
        val server = System.getProperty("sleeptic.server")?.takeIf { it.isNotBlank() }
            ?: serverUrlResource()
            ?: return null
        return server.trimEnd('/') + "/desk360/"
    }

    private fun serverUrlResource(): String? {
        val context = Desk360Config.context ?: return null
        val id = context.resources.getIdentifier("server_url", "string", context.packageName)
        return if (id != 0) context.getString(id).takeIf { it.isNotBlank() } else null
    }

    fun getEnvironment(): String = environmentName

    /** The Authorization header of the ticket calls. */
    fun authorization(): String = "Bearer " + (token ?: "")
}
