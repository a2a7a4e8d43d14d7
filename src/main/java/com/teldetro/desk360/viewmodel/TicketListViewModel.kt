/*
 * Holds the ticket list that the list screen and its tabs observe, loaded by loadTickets.
 * loadTickets sets loading, starts an asynchronous Retrofit call, and on return clears loading and
 * either posts the list or raises failed.
 */
package com.teldetro.desk360.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldetro.desk360.connection.Desk360RetrofitFactory
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.model.Desk360TicketListResponse
import com.teldetro.desk360.model.Desk360TicketResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The device's tickets for the ticket list and its current / past tabs.
 */
class TicketListViewModel : ViewModel() {

    /**
     * Stays null until the first successful load; a failed reload leaves the previous list in
     * place.
     */
    val tickets = MutableLiveData<List<Desk360TicketResponse>>()
    val loading = MutableLiveData<Boolean>(false)
    /** Set when the list could not be loaded. */
    val failed = MutableLiveData<Boolean>(false)

    fun loadTickets() {
        // Setting value directly requires the main thread; the callbacks use postValue, which may
        // be called from any thread.
        loading.value = true
        Desk360RetrofitFactory.getInstance().desk360Service
            .getTicket(Desk360Constants.authorization())
            .enqueue(object : Callback<Desk360TicketListResponse> {
                override fun onResponse(call: Call<Desk360TicketListResponse>, response: Response<Desk360TicketListResponse>) {
                    loading.postValue(false)
                    val list = response.body()?.data
                    // A non-2xx status, or a successful reply whose body or data is null, counts
                    // as a failure.
                    if (response.isSuccessful && list != null) {
                        tickets.postValue(list)
                    } else {
                        failed.postValue(true)
                    }
                }

                override fun onFailure(call: Call<Desk360TicketListResponse>, t: Throwable) {
                    loading.postValue(false)
                    // Reached on network errors or when the request or reply could not be handled.
                    failed.postValue(true)
                }
            })
    }
}
