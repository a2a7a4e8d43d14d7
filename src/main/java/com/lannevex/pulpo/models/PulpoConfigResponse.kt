/*
 * Carries the provider, its token, the ad timing values, and a map from string keys to AdInfo,
 * where each value may be null.
 */
package com.lannevex.pulpo.models

import java.util.HashMap

data class PulpoConfigResponse(val provider: String,
                               val provider_token: String,
                               val ad_interval: Int,
                               val first_ad_time: Int,
                               val actions: HashMap<String, AdInfo?>)
