/*
 * Wraps an optional list of SupportDetail items, null when absent.
 */
package com.selvolor.sleeptic.model

data class SupportResponse (
        val data:List<SupportDetail>?=null
) {
}
