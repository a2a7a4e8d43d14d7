/*
 * Generic single-method callback whose onAction receives one value of type T. AnimationHelper
 * passes null to it.
 */
package com.selvolor.sleeptic.helper

interface AresGenericInterface<T> {
    fun onAction(`object`: T)
}
