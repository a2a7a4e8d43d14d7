package com.teldetro.desk360.viewmodel

import android.util.Patterns
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.teldetro.desk360.BR
import com.teldetro.desk360.connection.Desk360RetrofitFactory
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.model.Desk360NewSupportResponse
import com.teldetro.desk360.model.Desk360TicketReq
import com.teldetro.desk360.model.Desk360TicketResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The new ticket form: what the fields hold (observable, fed by the layout's text watchers), the
 * checks on it, and the create call.
 */
class AddNewTicketViewModel : ViewModel() {

    val observable = NewSupportObservable()

    /** The stored ticket, once the server took it. */
    val createdTicket = MutableLiveData<Desk360TicketResponse>()
    val loading = MutableLiveData<Boolean>(false)
    /** Server's refusal text, or "" when the server could not be reached. */
    val error = MutableLiveData<String>()

    /**
     * Sends the form as a ticket of type [typeId]. The caller checks the fields first
     * (NewSupportObservable.nameValid, emailValid, messageValid); nothing is sent while a create
     * runs.
     */
    fun addSupportTicket(typeId: Int) {
        if (loading.value == true) return
        loading.value = true
        val request = Desk360TicketReq(
            name = observable.name.trim(),
            email = observable.email.trim(),
            type_id = typeId,
            message = observable.message.trim(),
            country_code = Desk360Constants.countryCode
        )
        Desk360RetrofitFactory.getInstance().desk360Service
            .addTicket(Desk360Constants.authorization(), request)
            .enqueue(object : Callback<Desk360NewSupportResponse> {
                override fun onResponse(call: Call<Desk360NewSupportResponse>, response: Response<Desk360NewSupportResponse>) {
                    loading.postValue(false)
                    val ticket = response.body()?.data
                    if (response.isSuccessful && ticket != null) {
                        createdTicket.postValue(ticket)
                    } else {
                        error.postValue(refusal(response.errorBody()?.string()))
                    }
                }

                override fun onFailure(call: Call<Desk360NewSupportResponse>, t: Throwable) {
                    loading.postValue(false)
                    error.postValue("")
                }
            })
    }

    /** The server's error message of a refused create, "" when it names none. */
    private fun refusal(body: String?): String =
        try {
            Gson().fromJson(body, Desk360NewSupportResponse::class.java)?.meta?.error?.message ?: ""
        } catch (e: Exception) {
            ""
        }

    /**
     * The form fields as they are typed; the layout shows messageLengthData under the message.
     */
    class NewSupportObservable : BaseObservable() {
        var name: String = ""
            private set
        var email: String = ""
            private set
        var message: String = ""
            private set

        @get:Bindable
        var messageLengthData: String = "0/$MESSAGE_MAX"
            private set

        val nameValid: Boolean
            get() = name.trim().isNotEmpty()

        val emailValid: Boolean
            get() = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

        /** A message must hold some text, at most MESSAGE_MAX characters. */
        val messageValid: Boolean
            get() = message.trim().isNotEmpty() && message.length <= MESSAGE_MAX

        fun nameQuality(text: CharSequence?) {
            name = text?.toString() ?: ""
        }

        fun emailQuality(text: CharSequence?) {
            email = text?.toString() ?: ""
        }

        fun messageQuality(text: CharSequence?) {
            message = text?.toString() ?: ""
            messageLengthData = "${message.length}/$MESSAGE_MAX"
            notifyPropertyChanged(BR.messageLengthData)
        }
    }

    companion object {
        const val MESSAGE_MAX = 1000
    }
}
