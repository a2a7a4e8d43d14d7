package com.selvolor.sleeptic.helper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Broadcasts any event to subscribers filtered by class. A PublishSubject delivers only events
 * published after subscribing.
 */
object RxBus {
    private val publisher = PublishSubject.create<Any>()
    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T : Any?> listen(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }
}
