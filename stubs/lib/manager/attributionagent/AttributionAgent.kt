// Stand-in for the maker's private manager.attributionagent library (no registry serves it): it
// watches the first activity the app opens; when its intent carries a deep link, it keeps the
// link's attribution (adjust_id, gps_adid and every query parameter) and posts a
// DEEP_LINK_RESPONSE event on manager.eventbus.EventBus.
package manager.attributionagent

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import manager.attributionagent.model.DeepLinkResponse
import manager.eventbus.EventBus
import manager.eventbus.EventModel

/** The EventModel type of a deep link response. */
const val DEEP_LINK_RESPONSE = 71001

fun getDEEP_LINK_RESPONSE(event: EventModel): Int = DEEP_LINK_RESPONSE

object AttributionAgent {
    private var deepLinkResponse: DeepLinkResponse? = null
    private var callbacks: Application.ActivityLifecycleCallbacks? = null

    /** Starts watching the app's first activity; a new start forgets the previous link. */
    fun start(application: Application) {
        deepLinkResponse = null
        callbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        val watcher = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                application.unregisterActivityLifecycleCallbacks(this)
                callbacks = null
                activity.intent?.data?.let { onDeepLink(it) }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        callbacks = watcher
        application.registerActivityLifecycleCallbacks(watcher)
    }

    private fun onDeepLink(uri: Uri) {
        val attributions = LinkedHashMap<String, String>()
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) {
                attributions[name] = uri.getQueryParameter(name) ?: ""
            }
        }
        deepLinkResponse = DeepLinkResponse(
            uri.toString(),
            attributions["adjust_id"] ?: attributions["adid"],
            attributions["gps_adid"],
            attributions
        )
        EventBus.publish(EventModel(DEEP_LINK_RESPONSE, uri.toString()))
    }

    /** The attribution of the deep link; only called after DEEP_LINK_RESPONSE was posted. */
    fun getDeepLinkResponse(): DeepLinkResponse =
        deepLinkResponse ?: throw IllegalStateException("The app was not opened with a deep link")

    /** The attribution values of the deep link, empty when the app was opened without one. */
    fun getAllTrackingAttributions(): Map<String, String> = deepLinkResponse?.attributions ?: emptyMap()
}
