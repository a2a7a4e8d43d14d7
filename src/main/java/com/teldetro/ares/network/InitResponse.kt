package com.teldetro.ares.network

/**
 * The parts of the ares init response the SDK itself reads; the app parses the same JSON into its
 * own AresInitResponse subclass for the rest. Fields the server leaves out stay null.
 */
data class InitResponse(
    val meta: Meta,
    val data: Data
) {
    data class Meta(
        val api_token: String?,
        val lang_file_updated_date: String?,
        val ad_placements: Any?,
        /** The static texts changed since the lang_file_updated_date the init call sent. */
        val updated_static_keys: Map<String, String>?,
        val user_language: Language?
    )

    data class Data(
        val id: Int,
        val is_premium: Int
    )

    data class Language(
        val name: String?,
        val code: String?
    )
}
