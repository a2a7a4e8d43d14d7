/*
 * Adapter for activity lifecycle callbacks that ignores every event except resume and pause, which
 * it forwards to two abstract hooks. A subclass registered with the Application therefore
 * implements only onBaseActivityResumed and onBaseActivityPaused.
 */
package com.selvolor.sleeptic.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity?) = Unit
    override fun onActivityStopped(activity: Activity?) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = onBaseActivityResumed(activity)
    override fun onActivityPaused(activity: Activity) = onBaseActivityPaused(activity)

    abstract fun onBaseActivityResumed(activity: Activity)
    abstract fun onBaseActivityPaused(activity: Activity)
}
