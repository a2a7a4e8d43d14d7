package com.selvolor.sleeptic.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.StepsViewModel

/**
 * Registered by MainActivity for CONNECTIVITY_ACTION. When the device comes back online it sends
 * the sleep statistics and steps stored while offline, as MainActivity does at start. The sticky
 * broadcast delivered on registration is skipped, since MainActivity sends them itself then.
 */
class NetworkBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION || isInitialStickyBroadcast) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (manager?.activeNetworkInfo?.isConnected != true) return

        val statistics = LocalDailyStatisticsViewModel()
        if (statistics.getAllStatistics().isNotEmpty()) statistics.sentToServiceAllStatistics()
        val steps = StepsViewModel()
        if (steps.getStepsList().isNotEmpty()) steps.sentToServiceAllSteps()
    }
}
