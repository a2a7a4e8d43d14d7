// Stand-in for the maker's private manager.zotlo library (Zotlo web subscriptions; no registry
// serves it): it keeps the api key, environment and user properties it is given. Nothing is sold
// through it here.
package manager.zotlo

import android.content.ContextWrapper
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloUserProperties

object Zotlo {
    var apiKey: String? = null
        private set
    var environment: ZotloEnvironment? = null
        private set
    var properties: ZotloUserProperties? = null
        private set

    fun initialize(contextWrapper: ContextWrapper, apiKey: String, environment: ZotloEnvironment) {
        this.apiKey = apiKey
        this.environment = environment
    }

    fun setUserProperties(zotloUserProperties: ZotloUserProperties) {
        properties = zotloUserProperties
    }

    /** Fields left null keep the value set before. */
    fun updateUserProperties(zotloUserProperties: ZotloUserProperties) {
        val old = properties
        properties = if (old == null) zotloUserProperties else ZotloUserProperties(
            zotloUserProperties.userId ?: old.userId,
            zotloUserProperties.country ?: old.country,
            zotloUserProperties.language ?: old.language
        )
    }
}
