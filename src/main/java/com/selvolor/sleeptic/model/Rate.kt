/*
 * Holds a single mutable integer rate that has no default value.
 */
package com.selvolor.sleeptic.model

data class Rate(var rate: Int)
