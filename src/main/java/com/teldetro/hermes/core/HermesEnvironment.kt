package com.teldetro.hermes.core

/**
 * Which hermes server the SDK registers with. Hermes.environment picks one; HermesServerManager
 * switches to STAGE when debuggable. Both are reached under the server named by the setting
 * "sleeptic.server" (see connections.RestApi); STAGE only turns on request logging.
 */
enum class HermesEnvironment {
    PRODUCTION,
    STAGE
}
