/*
 * Loads the list of sleep sounds from the server and publishes it through soundList for the view
 * to observe. getSounds also runs again whenever the language changes, so the list is reloaded
 * after a switch. A loading indicator is posted over EventBus before the request and hidden when
 * the request ends, whatever its outcome.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.ResponseSounds
import com.selvolor.sleeptic.model.SoundsModel
import com.selvolor.sleeptic.view.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SleepSoundsViewModel : BaseViewModel() {

    //live data
    var soundList: MutableLiveData<ArrayList<SoundsModel>?>? = MutableLiveData()
    var changePremiumState = MutableLiveData<String>()

    override fun onLanguageChanged() {
        getSounds()
    }

    //region get sounds list
    fun getSounds() {
        // Without a network the indicator is hidden instead of shown, yet the request is still
        // queued.
        if (Utils.isNetworkAvailable) EventBus.getDefault().post(MainActivity.SHOW_LOADING) else EventBus.getDefault().post(MainActivity.HIDE_LOADING)
        val service = RetrofitFactory.getInstance().privacyService
        service.sounds.enqueue(object : BaseCallback<ResponseSounds?>() {
            override fun onResponseSuccess(call: Call<ResponseSounds?>, response: Response<ResponseSounds?>) {
                if (response.isSuccessful) {
                    // A successful response without data posts null, so observers must handle a
                    // missing list; an error status leaves the list as it was.
                    if (response.body()?.data != null) {
                        soundList?.value = response.body()?.data
                    } else {
                        soundList?.value = null
                    }
                }
                EventBus.getDefault().post(MainActivity.HIDE_LOADING)
            }

            // On a failed call, as on an error status, the list keeps its last value; only the
            // loading indicator is hidden.
            override fun onFailure(call: Call<ResponseSounds?>, t: Throwable) {
                EventBus.getDefault().post(MainActivity.HIDE_LOADING)
            }
        })
    }
    //endregion
}
