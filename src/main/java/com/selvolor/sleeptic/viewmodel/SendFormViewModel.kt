/*
 * Checks a contact form bound to the view through three observable text fields and, when every
 * check passes, posts it to the server. A button click runs the checks in order: name, then email,
 * then message. The first failure goes to formListener.onError with a localized text and stops the
 * rest. On success the fields are copied into a new RequestForm kept in form, which
 * sendRequestForm then sends. The loading indicator is shown over EventBus around the call, and
 * formRequest reports whether the server accepted the form.
 */
package com.selvolor.sleeptic.viewmodel

import android.util.Patterns
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.Communication
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.RequestForm
import com.selvolor.sleeptic.view.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SendFormViewModel(private val formListener: Communication.Form) : BaseObservable() {

    //form
    private var form: RequestForm? = null

    //data binding
    var userName = ObservableField("")
    var email = ObservableField("")
    var message = ObservableField("")


    //livedata
    var formRequest = MutableLiveData<Boolean>()


    // Button Send Form
    fun onSendFormButtonClick() {
        val username = userName.get()!!
        // Names need at least two characters: "Al" passes, while "A" or an empty field fails.
        if (username.length < 2) {
            formListener.onError(Utils.getStaticString("COMMON_MISSING_CHARACTER_ALERT_MESSAGE_DESCRIPTION"))
        } else {
            val navTo = email.get()!!
            // The whole text must match the platform EMAIL_ADDRESS pattern, so extra text around
            // an address fails.
            if (!validEmail(navTo)) {
                formListener.onError(Utils.getStaticString("CONTACT_US_EMAIL_REGEX"))
            } else {
                val message = this.message.get()!!
                if (message.length < 2) {
                    formListener.onError(Utils.getStaticString("COMMON_MISSING_CHARACTER_ALERT_MESSAGE_DESCRIPTION"))
                } else {
                    // The form field is replaced on each valid click, and sendRequestForm reads it
                    // with !!, so it must be set before that call.
                    val form = RequestForm()
                    //form initial
                    this.form = form
                    this.form!!.let {
                        it.email = email.get()
                        it.message = this.message.get()
                        it.name = userName.get()
                    }
                    sendRequestForm()
                }
            }
        }
    }

    //region check for valid email
    private fun validEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
    //endregion

    //region send request form
    private fun sendRequestForm() {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)
        val service = RetrofitFactory.getInstance().httpService
        service.sendRequestForm(form!!).enqueue(object : BaseCallback<Any?>() {
            // On a failed call formRequest gets no new value; only the loading indicator is
            // hidden.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                super.onFailure(call, t)
                EventBus.getDefault().post(MainActivity.HIDE_LOADING)
            }

            override fun onResponseSuccess(call: Call<Any?>, response: Response<Any?>) {
                EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                // A successful status posts true and any other posts false, after the indicator
                // has been hidden.
                if (response.isSuccessful) {
                    formRequest.value = true
                } else {
                    formRequest.value = false
                }
            }
        })
    }
    //endregion
}
