package com.teldetro.logger.model

/** Why a landing was passed over (not shown); sent as the "reason" of the landing_not_opened event. */
enum class LandingPassReason {
    SERVER_ERROR
}
