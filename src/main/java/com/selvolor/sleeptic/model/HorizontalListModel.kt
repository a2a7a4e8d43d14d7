/*
 * Pairs an optional display name with an optional integer value, both null by default.
 */
package com.selvolor.sleeptic.model

data class HorizontalListModel(
     var name: String? = null,
     var value: Int? = null
)
