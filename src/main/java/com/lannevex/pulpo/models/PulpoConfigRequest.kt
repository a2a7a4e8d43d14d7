/*
 * Wraps a PulpoUserProperties value as the single field of a config request.
 */
package com.lannevex.pulpo.models

data class PulpoConfigRequest(val pulpoUserProperties: PulpoUserProperties)
