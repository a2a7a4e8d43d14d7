/*
 * Provides one shared Retrofit service for the Desk360 API. getInstance creates the factory on its
 * first call. The init block builds an OkHttp client with 60-second connect and read timeouts, a
 * silent logging interceptor, and an interceptor that adds Version and Environment headers to
 * every request. It then creates the Desk360Service from that Retrofit instance.
 */
package com.teldetro.desk360.connection

import com.teldetro.desk360.helper.Desk360Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class Desk360RetrofitFactory private constructor() {

    private var retrofit: Retrofit? = null
    val desk360Service: Desk360Service

    init {
        val logging = HttpLoggingInterceptor()
        // NONE keeps request and response headers and bodies out of the device log.
        logging.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                request.addHeader("Version", "0.6.33")
                // getEnvironment runs on each request, so a later change to the environment
                // reaches later requests without rebuilding the client.
                request.addHeader("Environment", Desk360Constants.getEnvironment())
                chain.proceed(request.build())
            }
            .build()

        if (retrofit == null) {
            // The base URL is read only once, here. It must be non-null when the factory is first
            // built, or the !! throws.
            retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(Desk360Constants.getBaseURL()!!)
                .build()
        }
        desk360Service = retrofit!!.create(Desk360Service::class.java)
    }

    companion object {
        private var instance: Desk360RetrofitFactory? = null

        /**
         * After the first call, this returns the same factory, so the client, headers setup and
         * base URL stay fixed until the process ends.
         */
        fun getInstance(): Desk360RetrofitFactory {
            if (instance == null) {
                instance = Desk360RetrofitFactory()
            }
            return instance!!
        }
    }
}
