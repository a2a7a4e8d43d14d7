/*
 * Offers two environment choices, sandbox or production.
 */
package com.lannevex.pulpo.models

enum class PulpoEnvironment {
    SANDBOX, PRODUCTION
}
