/*
 * Gives each ad kind the lowercase string that names it.
 */
package com.lannevex.pulpo.models

enum class AdType(val adType: String) {
    INTERSTITIAL("interstitial"),
    BANNER("banner"),
    REWARDED_AD("rewarded"),
    NATIVE_AD("native")
}
