/*
 * Callback that ObservableToken calls with each assigned token, which may be null.
 */
package com.teldetro.hermes.core

interface TokenObserver {
    fun onChange(token: String?)
}
