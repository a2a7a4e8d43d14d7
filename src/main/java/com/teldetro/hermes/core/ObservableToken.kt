/*
 * Holds one process-wide token and pushes every assignment to each registered observer, even null
 * or a repeat of the same value.
 */
package com.teldetro.hermes.core

object ObservableToken {

    /**
     * Because this is a set, adding the same observer twice still notifies it once.
     */
    private val observers = mutableSetOf<TokenObserver>()

    var value: String? = null
        set(value) {
            field = value
            observers.forEach { it.onChange(value) }
        }

    fun addObserver(observer: TokenObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: TokenObserver) {
        observers.remove(observer)
    }
}
