/*
 * Extends MutableLiveData so every value carries a rising version and each owner class gets a
 * wrapper holding a last-seen version. The wrapper overload stores the wrapper under the owner's
 * class name and then registers its observer. Every observer is registered behind a filter that
 * looks up that owner's wrapper and forwards a value only while the wrapper's lastVersion is below
 * the current version.
 */
package com.selvolor.sleeptic.helper

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveEvent<T> : MutableLiveData<T>() {

    var version = 0
        private set

    /**
     * Keyed by owner class name, so two live owners of the same class share one entry and the
     * later registration replaces the earlier.
     */
    private val observerWrapperMap = HashMap<String, MyObserverWrapper<T>>()

    private var observerWrapper: MyObserverWrapper<T>? = null

    fun observe(owner: LifecycleOwner, observerWrapper: MyObserverWrapper<T>) {
        val ownerName = owner.javaClass.name
        observerWrapperMap[ownerName] = observerWrapper
        observe(owner, observerWrapper.observer)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner, Observer<T> {
            for (key in observerWrapperMap.keys) {
                if (key == owner.javaClass.name) {
                    observerWrapper = observerWrapperMap[key]
                    break
                }
            }

            // Forward only when the owner's wrapper has not yet seen the current version
            if (observerWrapper != null && observerWrapper!!.lastVersion < version) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The version is raised before dispatch so the filter compares against the new value's
        // version.
        version++
        super.setValue(t)
    }

    fun call() {
        setValue(null)
    }

    fun removeOwner(owner: LifecycleOwner) {
        val ownerName = owner.javaClass.name
        for (key in observerWrapperMap.keys) {
            if (key == ownerName) {
                // Removes the wrapper by value, which drops its map entry, so that owner's filter
                // no longer forwards anything.
                observerWrapperMap.values.remove(observerWrapperMap[key])
                break
            }
        }
    }
}
