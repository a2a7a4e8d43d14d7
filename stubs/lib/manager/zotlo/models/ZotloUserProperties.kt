// Stand-in for the maker's private manager.zotlo library: who the user is for Zotlo.
package manager.zotlo.models

data class ZotloUserProperties(
    val userId: String? = null,
    val country: String? = null,
    val language: String? = null
)
