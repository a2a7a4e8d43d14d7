/*
 * Holds a language's display name and code, both nullable and defaulting to null.
 */
package com.selvolor.sleeptic.model

data class Language(
    val name: String? = null,
    val code: String? = null
)
