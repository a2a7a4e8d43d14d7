package com.teldetro.aresbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The SDK's in-process event bus: every part publishes its models, results and errors here
 * (AresModelWrapper, AresApiCallException, NoConnectionError, okhttp Responses, ...) and listeners
 * pick them by type. Events reach only subscribers that exist when they are published.
 */
object AresBus {
    /** Serialized, so events published from several network threads arrive one at a time. */
    val publisher: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        publisher.onNext(event)
    }
}
