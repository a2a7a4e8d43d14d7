package com.teldetro.aresbus

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Implemented by screens and SDK parts that react to AresBus events. disposableListener starts the
 * subscription and hands back its Disposable, which the implementer disposes when it goes away.
 */
interface BaseAresListener {

    /** Called on the main thread with every event published on AresBus after disposableListener. */
    fun listener(event: Any) {}

    /**
     * Subscribes listener to AresBus; log names the subscriber in the log. An exception thrown by
     * listener is logged and the subscription stays alive for the next events.
     */
    fun disposableListener(log: String): Disposable {
        return AresBus.publisher
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                try {
                    listener(event)
                } catch (e: Exception) {
                    Log.e("AresBus", "$log could not handle $event", e)
                }
            }, { error ->
                Log.e("AresBus", "$log stopped listening: ${error.message}", error)
            })
    }
}
