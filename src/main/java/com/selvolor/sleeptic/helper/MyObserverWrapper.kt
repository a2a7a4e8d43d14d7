/*
 * Pairs an Observer with a mutable Int version number kept beside it.
 */
package com.selvolor.sleeptic.helper

import androidx.lifecycle.Observer

class MyObserverWrapper<T>(
    internal val observer: Observer<T>,
    internal var lastVersion: Int
)
