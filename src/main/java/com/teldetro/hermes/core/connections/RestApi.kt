package com.teldetro.hermes.core.connections

import android.app.Application
import com.teldetro.hermes.core.Hermes
import com.teldetro.hermes.core.HermesEnvironment
import com.teldetro.hermes.core.models.RegisterRequest
import com.teldetro.hermes.core.models.RegisterResponse
import com.teldetro.hermes.core.models.SendingInfoResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The hermes server's routes. The base URL is the server named by the setting "sleeptic.server"
 * (system property, else the app's string resource "server_url") followed by "/hermes/".
 */
interface RestApi {

    /** Registers a push token with the device's uuid, language, country and platform. */
    @POST("register")
    fun sendToken(@Body registerRequest: RegisterRequest): Call<RegisterResponse>

    /** Reports that the push of a task reached the device (Hermes.processBundle). */
    @FormUrlEncoded
    @POST("sending-info")
    fun sendTasks(
        @Field("taskId") taskId: Int,
        @Field("uuid") uuid: String
    ): Call<SendingInfoResponse>

    companion object {
        private var instance: RestApi? = null
        private var instanceKey: String? = null

        /**
         * One client per base URL and environment; a change of either (a test's new server, a
         * switch to STAGE) builds a new one.
         */
        @Synchronized
        fun getInstance(): RestApi {
            val baseUrl = serverUrl().trimEnd('/') + "/hermes/"
            val key = "$baseUrl ${Hermes.environment}"
            instance?.takeIf { instanceKey == key }?.let { return it }
            val logging = HttpLoggingInterceptor().apply {
                level = if (Hermes.debuggable || Hermes.environment == HermesEnvironment.STAGE)
                    HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RestApi::class.java)
                .also {
                    instance = it
                    instanceKey = key
                }
        }

        private fun serverUrl(): String {
            System.getProperty("sleeptic.server")?.takeIf { it.isNotBlank() }?.let { return it }
            val app = currentApplication()
            val id = app?.resources?.getIdentifier("server_url", "string", app.packageName) ?: 0
            check(id != 0) { "hermes: no server set (system property sleeptic.server or string server_url)" }
            return app!!.getString(id)
        }

        /** The running Application, for the string resource; hermes keeps no Context of its own. */
        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Application?
        } catch (e: Exception) {
            null
        }
    }
}
