package com.lannevex.pulpo.di

import android.app.Application
import com.lannevex.pulpo.repository.PulpoService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the pulpo server's client. The base URL is the server named by the setting
 * "sleeptic.server" (system property, else the app's string resource "server_url") followed by
 * "/pulpo/". Every request carries the API key; the sandbox environment is named in a header and
 * logs the requests.
 */
object NetworkModule {

    fun provideService(apiKey: String, isSandbox: Boolean): PulpoService {
        val logging = HttpLoggingInterceptor().apply {
            level = if (isSandbox) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("X-Api-Key", apiKey)
                        .header("X-Environment", if (isSandbox) "sandbox" else "production")
                        .build()
                )
            }
            .addInterceptor(logging)
            .build()
        return Retrofit.Builder()
            .baseUrl(serverUrl().trimEnd('/') + "/pulpo/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PulpoService::class.java)
    }

    private fun serverUrl(): String {
        System.getProperty("sleeptic.server")?.takeIf { it.isNotBlank() }?.let { return it }
        val app = currentApplication()
        val id = app?.resources?.getIdentifier("server_url", "string", app.packageName) ?: 0
        check(id != 0) { "pulpo: no server set (system property sleeptic.server or string server_url)" }
        return app!!.getString(id)
    }

    /** The running Application, for the string resource; pulpo keeps no Context here. */
    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application?
    } catch (e: Exception) {
        null
    }
}
