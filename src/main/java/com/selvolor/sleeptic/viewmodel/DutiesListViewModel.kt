/*
 * Loads the duties shown in the list and publishes them through dutiesData. When offline it reads
 * the stored duties from preferences. When online it fetches them with Retrofit, shows a loading
 * indicator while waiting, and writes successful non-empty replies to the cache. A language change
 * runs the load again.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.DutiesItem
import com.selvolor.sleeptic.model.DutiesResponse
import com.selvolor.sleeptic.view.activity.MainActivity

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

class DutiesListViewModel : BaseViewModel() {

    var dutiesData: MutableLiveData<List<DutiesItem>> = MutableLiveData()

    private var dutiesList: List<DutiesItem> = mutableListOf()

    override fun onLanguageChanged() {
        getDutiesList()
    }


    fun getDutiesList() {

        // When offline and no duties are stored, nothing is published and no loading indicator is
        // shown.
        if (!Utils.isNetworkAvailable) {
            SelvoLor.instance.aresPreferences?.duties?.let {
                dutiesList(it)
            }
        } else {
            EventBus.getDefault().post(MainActivity.SHOW_LOADING)
            RetrofitFactory.instance.httpService.duties().enqueue(object :
                BaseCallback<DutiesResponse>() {
                override fun onFailure(call: Call<DutiesResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    // A network failure leaves dutiesData unchanged, so the last list stays on
                    // screen.
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }

                override fun onResponseSuccess(call: Call<DutiesResponse>, response: Response<DutiesResponse>) {
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                    // An unsuccessful reply, a null data field or an empty list all publish null.
                    if (response.isSuccessful && response.body()?.data != null && response.body()!!.data!!.isNotEmpty()) {

                        dutiesList(response.body()!!)

                        // The reply is cached under "duties_list" after dutiesList has already
                        // changed it in place.
                        cacheManager.write("duties_list", response.body()!!)
                    } else {
                        dutiesData.value = null
                    }
                }
            })
        }
    }

    /**
     * Edits body.data in place, so data must be a mutable list. The matching duty is marked
     * checked, then hidden duties are removed.
     */
    fun dutiesList(body: DutiesResponse) {
        dutiesList = mutableListOf()

        // mark the item whose id matches AlarmItem.Factory.duties_id as checked

        for (index in 0 until body.data!!.size) {
            // Only the first item whose id matches is marked; break stops the search.
            if (body.data!![index].id == AlarmItem.Factory.duties_id) {
                body.data!![index].isChecked = 1
                break
            }
        }


        // drop the items that are not visible
        var index = 0
        // The index only advances when an item is kept, because a removal shifts the next item
        // into the same slot. For visible, hidden, hidden, visible, the index goes 0 (keep), 1
        // (remove), 1 (remove), 1 (keep), ending at 2 with two items left.
        while (index < body.data!!.size) {
            if (body.data!![index].is_visible == 0) {
                (body.data as MutableList).removeAt(index)
            } else {
                index += 1
            }
        }

        dutiesData.value = body.data
    }

}
