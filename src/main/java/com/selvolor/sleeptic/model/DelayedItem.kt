/*
 * Pairs a delay in minutes with a selection flag that starts unselected.
 */
package com.selvolor.sleeptic.model

data class DelayedItem(
    var delayedMinutes: Int? = null,
    var isSelected: Boolean = false
)
