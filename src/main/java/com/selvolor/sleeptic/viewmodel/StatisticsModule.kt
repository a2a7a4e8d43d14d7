package com.selvolor.sleeptic.viewmodel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models the statistics screens get from Koin (sharedViewModel: SleepAnalysisFragment,
 * SleepNewStatisticsFragment, SleepAudioFragment, SleepLogFragment), one of each per activity.
 */
val statisticsModule = module {
    viewModel { DailyStatisticsViewModel() }
    viewModel { WeeklyStatisticsViewModel() }
    viewModel { MonthlyStatisticsViewModel() }
}
