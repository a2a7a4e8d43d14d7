/*
 * Carries the registration payload that HermesRepository.sendToken builds. The default data class
 * equality would compare the attribution array by reference, so both overrides below use all
 * eleven fields and compare the array by content. Requests that are equal therefore also hash
 * equally.
 */
package com.teldetro.hermes.core.models

data class RegisterRequest (
    val bundleId : String,
    val platform: String,
    val uuid: String,
    val languageCode: String,
    val country_code: String,
    val token: String,
    val app_version: String,
    val os_version: String,
    val time_zone: String,
    val advertise_attribution: Array<String>?,
    val applicationId : String? = null
) {
    // The attribution array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires the same runtime class, so null or an object of another type returns
        // false.
        if (javaClass != other?.javaClass) return false

        other as RegisterRequest

        if (bundleId != other.bundleId) return false
        if (platform != other.platform) return false
        if (uuid != other.uuid) return false
        if (languageCode != other.languageCode) return false
        if (country_code != other.country_code) return false
        if (token != other.token) return false
        if (app_version != other.app_version) return false
        if (os_version != other.os_version) return false
        if (time_zone != other.time_zone) return false
        // Two null arrays are equal, but a null and a non-null array are not. Non-null arrays must
        // match in order: [a, b] equals [a, b] but not [b, a].
        if (advertise_attribution != null) {
            if (other.advertise_attribution == null) return false
            if (!advertise_attribution.contentEquals(other.advertise_attribution)) return false
        } else if (other.advertise_attribution != null) return false
        if (applicationId != other.applicationId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes are folded in field order with multiplier 31: two fields hashing to 1 and 2 give
        // 31*1+2 = 33. contentHashCode matches the contentEquals test above, and each null adds 0.
        var result = bundleId.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + country_code.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + app_version.hashCode()
        result = 31 * result + os_version.hashCode()
        result = 31 * result + time_zone.hashCode()
        result = 31 * result + (advertise_attribution?.contentHashCode() ?: 0)
        result = 31 * result + (applicationId?.hashCode() ?: 0)
        return result
    }
}
