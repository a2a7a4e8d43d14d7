package com.teldetro.ares.helper

/**
 * The static texts of one language, as the statickeys call answers them: language code and name,
 * the date the texts were last changed, and the texts by key.
 */
open class AresLocalization {
    var code: String? = null
    var name: String? = null
    var lang_file_updated_date: String? = null
    var static_keys: Map<String, String>? = null
}
