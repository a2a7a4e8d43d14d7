package com.selvolor.sleeptic.connection

import com.selvolor.sleeptic.helper.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every response, successful or not, goes to onResponseSuccess, which checks isSuccessful itself.
 * A network failure is logged; callers that show loading hide it in their own onFailure.
 */
abstract class BaseCallback<T> : Callback<T> {

    abstract fun onResponseSuccess(call: Call<T>, response: Response<T>)

    override fun onResponse(call: Call<T>, response: Response<T>) = onResponseSuccess(call, response)

    override fun onFailure(call: Call<T>, t: Throwable) {
        Logger.log("${call.request().url}: ${t.message ?: t}")
    }
}
