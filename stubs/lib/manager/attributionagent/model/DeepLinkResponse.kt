// Stand-in for the maker's private manager.attributionagent library: the attribution of the deep
// link the app was opened with.
package manager.attributionagent.model

data class DeepLinkResponse(
    val deep_link: String,
    val adjust_id: String?,
    val gps_adid: String?,
    val attributions: Map<String, String>
)
