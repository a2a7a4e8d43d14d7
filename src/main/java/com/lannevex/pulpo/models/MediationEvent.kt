/*
 * Gives each ad event the integer code it is published under.
 */
package com.lannevex.pulpo.models

enum class MediationEvent(val value: Int) {
    AD_LOADED(99001),
    AD_SHOWED(99002),
    AD_CLOSED(99003),
    AD_FAILED(99004),
    AD_CLICKED(99005),
    PULPO_READY(99006)
}
