/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, and
 * answers the reverse lookups the data binding library asks of a mapper. A layout resource id is
 * turned into a local id from 1 to 65, which picks one of two switch methods in blocks of fifty.
 * That method checks the root view's tag string and builds the matching binding. Two nested tables
 * turn tag strings back into resource ids and bindable ids into names. All tables are filled once
 * in static initializers and only read afterwards.
 */
package com.selvolor.sleeptic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.databinding.ActivityAlarmSettingsBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityDelayedAlarmBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityDutiesListBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityIntroBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityLandingBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityMainBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityManuelInsertSleepdataBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityNoneMissionBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityRepeatAlarmBindingImpl;
import com.selvolor.sleeptic.databinding.ActivityRingtonesSelectBindingImpl;
import com.selvolor.sleeptic.databinding.ActivitySleepModeBindingImpl;
import com.selvolor.sleeptic.databinding.ActivitySolveMathBindingImpl;
import com.selvolor.sleeptic.databinding.ActivitySoundsAlarmBindingImpl;
import com.selvolor.sleeptic.databinding.ActivitySplashBindingImpl;
import com.selvolor.sleeptic.databinding.AlarmListItemBindingImpl;
import com.selvolor.sleeptic.databinding.AlarmListItemForTargetBindingImpl;
import com.selvolor.sleeptic.databinding.AlarmRememberTimeListLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.DailyStatisticEmptyLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.DutiesListItemBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentAlarmListBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentAlarmyBindingHdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentAlarmyBindingMdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentAlarmyBindingXhdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentAlarmyBindingXxhdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentAlarmyBindingXxxhdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentGoToBedTimeStatisticBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentLanguageBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentOthersBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentProfileUserBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentRateBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentSleepQualityStatisticBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentSleepSettingsBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentSleepStaticBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentSleepStatisticNewBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentSleepTargetBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentSleepTimeStatisticBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentSoundListBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentStaticsDailyBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentStaticsMonthlyBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentStaticsWeeklyBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentStaticsYearlyBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentStepStatisticBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentWakeUpTimeStatisticBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentWeekAndMonthlyStatisticsBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentWeekendTargetBindingHdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentWeekendTargetBindingImpl;
import com.selvolor.sleeptic.databinding.FragmentWeekendTargetBindingMdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentWeekendTargetBindingXhdpiImpl;
import com.selvolor.sleeptic.databinding.FragmentWeekendTargetBindingXxhdpiImpl;
import com.selvolor.sleeptic.databinding.HorizontalScrollableListItemBindingImpl;
import com.selvolor.sleeptic.databinding.IntroPagerItemBindingImpl;
import com.selvolor.sleeptic.databinding.IntroPagerItemFivePageBindingImpl;
import com.selvolor.sleeptic.databinding.IntroPagerItemFourBindingImpl;
import com.selvolor.sleeptic.databinding.IntroPagerItemThreeBindingImpl;
import com.selvolor.sleeptic.databinding.IntroPagerItemTwoBindingImpl;
import com.selvolor.sleeptic.databinding.LandingPageItemBindingImpl;
import com.selvolor.sleeptic.databinding.LanguageRowLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.PremiumDutiesListItemBindingImpl;
import com.selvolor.sleeptic.databinding.PremiumLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.RateDialogLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.RateGiftDialogLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.RateLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.RingtonsListItemBindingImpl;
import com.selvolor.sleeptic.databinding.SleepAudioFragmentLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.SleepLogFragmentLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.SleepLogListItemLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.SleepSettingsTimeFragmentBindingImpl;
import com.selvolor.sleeptic.databinding.SleepStatisticsFragmentLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.SnoreSoundsLogItemLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.SoundCustomAdapterBindingImpl;
import com.selvolor.sleeptic.databinding.StaticsDailyListItemBindingImpl;
import com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBindingImpl;
import com.selvolor.sleeptic.databinding.TargetAlarmSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so only the four overridden public methods are called
 * from outside. The two private switch methods and the three lookup tables are internal details.
 * They must stay consistent with each other: every local id used as a switch case needs an entry
 * in INTERNAL_LAYOUT_ID_LOOKUP. Every tag string tested in a case should also be a key in
 * InnerLayoutIdLookup, so that getDataBinder and getLayoutId agree on which tags belong to which
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids start at 1, not 0, because the lookup below returns 0 for an unknown resource
   * id, so 0 has to mean "not one of ours". Ids 1 to 64 follow the alphabetical order of the
   * layout names. The values only need to be unique and positive; their size decides which switch
   * method handles them.
   */
  private static final int LAYOUT_ACTIVITYALARMSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYDELAYEDALARM = 2;

  private static final int LAYOUT_ACTIVITYDUTIESLIST = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMANUELINSERTSLEEPDATA = 6;

  private static final int LAYOUT_ACTIVITYNONEMISSION = 7;

  private static final int LAYOUT_ACTIVITYREPEATALARM = 8;

  private static final int LAYOUT_ACTIVITYRINGTONESSELECT = 9;

  private static final int LAYOUT_ACTIVITYSLEEPMODE = 10;

  private static final int LAYOUT_ACTIVITYSOLVEMATH = 11;

  private static final int LAYOUT_ACTIVITYSOUNDSALARM = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ALARMLISTITEM = 14;

  private static final int LAYOUT_ALARMLISTITEMFORTARGET = 15;

  private static final int LAYOUT_ALARMREMEMBERTIMELISTLAYOUT = 16;

  private static final int LAYOUT_DAILYSTATISTICEMPTYLAYOUT = 17;

  private static final int LAYOUT_DUTIESLISTITEM = 18;

  private static final int LAYOUT_FRAGMENTALARMLIST = 19;

  /**
   * One local id stands for every density folder of fragment_alarmy. The choice between the five
   * density-specific binding classes is made later from the view tag, not from this number.
   */
  private static final int LAYOUT_FRAGMENTALARMY = 20;

  private static final int LAYOUT_FRAGMENTGOTOBEDTIMESTATISTIC = 21;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 22;

  private static final int LAYOUT_FRAGMENTOTHERS = 23;

  private static final int LAYOUT_FRAGMENTPROFILEUSER = 24;

  private static final int LAYOUT_FRAGMENTRATE = 25;

  private static final int LAYOUT_FRAGMENTSLEEPQUALITYSTATISTIC = 26;

  private static final int LAYOUT_FRAGMENTSLEEPSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTSLEEPSTATIC = 28;

  private static final int LAYOUT_FRAGMENTSLEEPSTATISTICNEW = 29;

  private static final int LAYOUT_FRAGMENTSLEEPTARGET = 30;

  private static final int LAYOUT_FRAGMENTSLEEPTIMESTATISTIC = 31;

  private static final int LAYOUT_FRAGMENTSOUNDLIST = 32;

  private static final int LAYOUT_FRAGMENTSTATICSDAILY = 33;

  private static final int LAYOUT_FRAGMENTSTATICSMONTHLY = 34;

  private static final int LAYOUT_FRAGMENTSTATICSWEEKLY = 35;

  private static final int LAYOUT_FRAGMENTSTATICSYEARLY = 36;

  private static final int LAYOUT_FRAGMENTSTEPSTATISTIC = 37;

  private static final int LAYOUT_FRAGMENTWAKEUPTIMESTATISTIC = 38;

  private static final int LAYOUT_FRAGMENTWEEKANDMONTHLYSTATISTICS = 39;

  /**
   * Like the fragment_alarmy id, this single local id covers a plain layout folder and four
   * density folders of fragment_weekend_target, which share one resource id.
   */
  private static final int LAYOUT_FRAGMENTWEEKENDTARGET = 40;

  private static final int LAYOUT_HORIZONTALSCROLLABLELISTITEM = 41;

  private static final int LAYOUT_INTROPAGERITEM = 42;

  private static final int LAYOUT_INTROPAGERITEMFIVEPAGE = 43;

  private static final int LAYOUT_INTROPAGERITEMFOUR = 44;

  private static final int LAYOUT_INTROPAGERITEMTHREE = 45;

  private static final int LAYOUT_INTROPAGERITEMTWO = 46;

  private static final int LAYOUT_LANDINGPAGEITEM = 47;

  private static final int LAYOUT_LANGUAGEROWLAYOUT = 48;

  private static final int LAYOUT_PREMIUMDUTIESLISTITEM = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_PREMIUMLAYOUT = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1. A case for this
   * layout therefore has to live in the second switch method.
   */
  private static final int LAYOUT_RATEDIALOGLAYOUT = 51;

  private static final int LAYOUT_RATEGIFTDIALOGLAYOUT = 52;

  private static final int LAYOUT_RATELAYOUT = 53;

  private static final int LAYOUT_RINGTONSLISTITEM = 54;

  private static final int LAYOUT_SLEEPAUDIOFRAGMENTLAYOUT = 55;

  private static final int LAYOUT_SLEEPLOGFRAGMENTLAYOUT = 56;

  private static final int LAYOUT_SLEEPLOGLISTITEMLAYOUT = 57;

  private static final int LAYOUT_SLEEPSETTINGSTIMEFRAGMENT = 58;

  private static final int LAYOUT_SLEEPSTATISTICSFRAGMENTLAYOUT = 59;

  private static final int LAYOUT_SNORESOUNDSLOGITEMLAYOUT = 60;

  private static final int LAYOUT_SOUNDCUSTOMADAPTER = 61;

  private static final int LAYOUT_STATICSDAILYLISTITEM = 62;

  private static final int LAYOUT_STATISTICSEMPTYLAYOUT = 63;

  private static final int LAYOUT_TARGETALARMSETTINGLAYOUT = 64;
  /**
   * activity_landing comes after the alphabetical run with the value 65. Since (65 - 1) / 50 = 1,
   * its case is in internalGetViewDataBinding1, not with the other activity layouts in the first
   * method. A new layout given 66 would land there too. One given 101 would give (101 - 1) / 50 =
   * 2, which no case in getDataBinder handles, so it would return null.
   */
  private static final int LAYOUT_ACTIVITYLANDING = 65;

  /**
   * Keys are R.layout resource ids; values are the local ids above. SparseIntArray.get returns 0
   * for a missing key, which is why every local id is positive. The 64 passed in is only a
   * starting capacity; the array grows as needed to hold all 65 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each layout resource appears here exactly once, even when several folders supply variants of
    // it. Put order does not matter for lookup, so activity_landing can sit in alphabetical
    // position while its value is 65. Adding a new bindable layout needs an entry here, a case in
    // the right switch method, and its tag keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_settings, LAYOUT_ACTIVITYALARMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delayed_alarm, LAYOUT_ACTIVITYDELAYEDALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duties_list, LAYOUT_ACTIVITYDUTIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manuel_insert_sleepdata, LAYOUT_ACTIVITYMANUELINSERTSLEEPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_none_mission, LAYOUT_ACTIVITYNONEMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repeat_alarm, LAYOUT_ACTIVITYREPEATALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ringtones_select, LAYOUT_ACTIVITYRINGTONESSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_mode, LAYOUT_ACTIVITYSLEEPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solve_math, LAYOUT_ACTIVITYSOLVEMATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sounds_alarm, LAYOUT_ACTIVITYSOUNDSALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_list_item, LAYOUT_ALARMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_list_item_for_target, LAYOUT_ALARMLISTITEMFORTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_remember_time_list_layout, LAYOUT_ALARMREMEMBERTIMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_statistic_empty_layout, LAYOUT_DAILYSTATISTICEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duties_list_item, LAYOUT_DUTIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_list, LAYOUT_FRAGMENTALARMLIST);
    // fragment_alarmy is entered once under its single resource id, even though five binding
    // classes exist for it. Android picks the density folder at inflation time, and the tag then
    // tells the switch which class to build.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarmy, LAYOUT_FRAGMENTALARMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go_to_bed_time_statistic, LAYOUT_FRAGMENTGOTOBEDTIMESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_others, LAYOUT_FRAGMENTOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_user, LAYOUT_FRAGMENTPROFILEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate, LAYOUT_FRAGMENTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_quality_statistic, LAYOUT_FRAGMENTSLEEPQUALITYSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_settings, LAYOUT_FRAGMENTSLEEPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_static, LAYOUT_FRAGMENTSLEEPSTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_statistic_new, LAYOUT_FRAGMENTSLEEPSTATISTICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_target, LAYOUT_FRAGMENTSLEEPTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_time_statistic, LAYOUT_FRAGMENTSLEEPTIMESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_list, LAYOUT_FRAGMENTSOUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statics_daily, LAYOUT_FRAGMENTSTATICSDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statics_monthly, LAYOUT_FRAGMENTSTATICSMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statics_weekly, LAYOUT_FRAGMENTSTATICSWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statics_yearly, LAYOUT_FRAGMENTSTATICSYEARLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_statistic, LAYOUT_FRAGMENTSTEPSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wake_up_time_statistic, LAYOUT_FRAGMENTWAKEUPTIMESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_and_monthly_statistics, LAYOUT_FRAGMENTWEEKANDMONTHLYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekend_target, LAYOUT_FRAGMENTWEEKENDTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_scrollable_list_item, LAYOUT_HORIZONTALSCROLLABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_pager_item, LAYOUT_INTROPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_pager_item_five_page, LAYOUT_INTROPAGERITEMFIVEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_pager_item_four, LAYOUT_INTROPAGERITEMFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_pager_item_three, LAYOUT_INTROPAGERITEMTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_pager_item_two, LAYOUT_INTROPAGERITEMTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_page_item, LAYOUT_LANDINGPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_row_layout, LAYOUT_LANGUAGEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_duties_list_item, LAYOUT_PREMIUMDUTIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_layout, LAYOUT_PREMIUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dialog_layout, LAYOUT_RATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_gift_dialog_layout, LAYOUT_RATEGIFTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_layout, LAYOUT_RATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringtons_list_item, LAYOUT_RINGTONSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_audio_fragment_layout, LAYOUT_SLEEPAUDIOFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_log_fragment_layout, LAYOUT_SLEEPLOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_log_list_item_layout, LAYOUT_SLEEPLOGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_settings_time_fragment, LAYOUT_SLEEPSETTINGSTIMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_statistics_fragment_layout, LAYOUT_SLEEPSTATISTICSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snore_sounds_log_item_layout, LAYOUT_SNORESOUNDSLOGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_custom_adapter, LAYOUT_SOUNDCUSTOMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statics_daily_list_item, LAYOUT_STATICSDAILYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_empty_layout, LAYOUT_STATISTICSEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.target_alarm_setting_layout, LAYOUT_TARGETALARMSETTINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the resource id is not in the table; the method then skips the tag check entirely
    // and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views from other modules
      // never trigger the missing-tag exception below.
      final Object tag = view.getTag();
      // A bindable root view of one of these layouts must carry a tag naming the layout file it
      // came from. A null tag cannot be matched to a binding class and fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the local ids into blocks of fifty: 1 to 50 give 0 and 51 to 100
      // give 1. The subtraction of one keeps 50 in the first block and 51 in the second. For every
      // id in the table (1 to 65) the result is 0 or 1, so one of the two cases always runs.
      switch((localizedLayoutId-1)/50) {
        case 0:  {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and in principle for a block
    // number other than 0 or 1. Null tells the caller this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before indexing, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view still throws, the same as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and the null check below avoids unboxing it,
    // which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.landing.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.network.DataBinderMapperImpl());
    result.add(new com.teldetro.debug.DataBinderMapperImpl());
    result.add(new com.teldetro.desk360.DataBinderMapperImpl());
    result.add(new com.teldetro.framework.DataBinderMapperImpl());
    result.add(new com.teldetro.logger.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with the exact string for that layout's
   * folder and file and constructs the matching binding class. A known layout whose tag matches
   * none of its strings throws IllegalArgumentException naming the received tag. This way a view
   * from the wrong file or folder fails loudly instead of being bound by the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch runs only on ids that getDataBinder has already routed here by the block formula.
    // An id from the other block would match no case and reach the null return at the end.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYALARMSETTINGS: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // returns false instead of throwing. Such a tag then reaches the IllegalArgumentException
        // below with its value in the message.
        if ("layout/activity_alarm_settings_0".equals(tag)) {
          return new ActivityAlarmSettingsBindingImpl(component, view);
        }
        // Every case ends with a throw like this one, so for a listed layout the method either
        // returns a binding or throws. It never falls into the next case and never returns null.
        throw new IllegalArgumentException("The tag for activity_alarm_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELAYEDALARM: {
        if ("layout/activity_delayed_alarm_0".equals(tag)) {
          return new ActivityDelayedAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delayed_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUTIESLIST: {
        if ("layout/activity_duties_list_0".equals(tag)) {
          return new ActivityDutiesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duties_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUELINSERTSLEEPDATA: {
        if ("layout/activity_manuel_insert_sleepdata_0".equals(tag)) {
          return new ActivityManuelInsertSleepdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manuel_insert_sleepdata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNONEMISSION: {
        if ("layout/activity_none_mission_0".equals(tag)) {
          return new ActivityNoneMissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_none_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPEATALARM: {
        if ("layout/activity_repeat_alarm_0".equals(tag)) {
          return new ActivityRepeatAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repeat_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRINGTONESSELECT: {
        if ("layout/activity_ringtones_select_0".equals(tag)) {
          return new ActivityRingtonesSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ringtones_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEPMODE: {
        if ("layout/activity_sleep_mode_0".equals(tag)) {
          return new ActivitySleepModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOLVEMATH: {
        if ("layout/activity_solve_math_0".equals(tag)) {
          return new ActivitySolveMathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_solve_math is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUNDSALARM: {
        // This layout is only accepted from the layout-v21 folder; no plain
        // "layout/activity_sounds_alarm_0" tag is tested. A root view tagged from the plain folder
        // would therefore throw here. The key for this tag in InnerLayoutIdLookup uses the same
        // folder.
        if ("layout-v21/activity_sounds_alarm_0".equals(tag)) {
          return new ActivitySoundsAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sounds_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMLISTITEM: {
        if ("layout/alarm_list_item_0".equals(tag)) {
          return new AlarmListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMLISTITEMFORTARGET: {
        if ("layout/alarm_list_item_for_target_0".equals(tag)) {
          return new AlarmListItemForTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_list_item_for_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMREMEMBERTIMELISTLAYOUT: {
        if ("layout/alarm_remember_time_list_layout_0".equals(tag)) {
          return new AlarmRememberTimeListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_remember_time_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYSTATISTICEMPTYLAYOUT: {
        if ("layout/daily_statistic_empty_layout_0".equals(tag)) {
          return new DailyStatisticEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_statistic_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DUTIESLISTITEM: {
        if ("layout/duties_list_item_0".equals(tag)) {
          return new DutiesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for duties_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMLIST: {
        if ("layout/fragment_alarm_list_0".equals(tag)) {
          return new FragmentAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMY: {
        // Five density folders each have their own binding class for fragment_alarmy. The tag says
        // which file was inflated, so each check picks its class. The tags are distinct strings,
        // so the order of the checks does not change the result.
        if ("layout-xxhdpi/fragment_alarmy_0".equals(tag)) {
          return new FragmentAlarmyBindingXxhdpiImpl(component, view);
        }
        // Each further check differs only in the density part of the folder name; the one whose
        // string equals the tag decides the class that is built.
        if ("layout-hdpi/fragment_alarmy_0".equals(tag)) {
          return new FragmentAlarmyBindingHdpiImpl(component, view);
        }
        if ("layout-mdpi/fragment_alarmy_0".equals(tag)) {
          return new FragmentAlarmyBindingMdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/fragment_alarmy_0".equals(tag)) {
          return new FragmentAlarmyBindingXxxhdpiImpl(component, view);
        }
        if ("layout-xhdpi/fragment_alarmy_0".equals(tag)) {
          return new FragmentAlarmyBindingXhdpiImpl(component, view);
        }
        // No check here accepts a plain "layout/fragment_alarmy_0" tag, so only the five density
        // folders are valid sources for this layout.
        throw new IllegalArgumentException("The tag for fragment_alarmy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOTOBEDTIMESTATISTIC: {
        if ("layout/fragment_go_to_bed_time_statistic_0".equals(tag)) {
          return new FragmentGoToBedTimeStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_go_to_bed_time_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERS: {
        if ("layout/fragment_others_0".equals(tag)) {
          return new FragmentOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEUSER: {
        if ("layout/fragment_profile_user_0".equals(tag)) {
          return new FragmentProfileUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATE: {
        // fragment_rate is only accepted from the layout-xhdpi folder, and a single binding class
        // serves it, so tags from any other folder are rejected.
        if ("layout-xhdpi/fragment_rate_0".equals(tag)) {
          return new FragmentRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPQUALITYSTATISTIC: {
        if ("layout/fragment_sleep_quality_statistic_0".equals(tag)) {
          return new FragmentSleepQualityStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_quality_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPSETTINGS: {
        if ("layout/fragment_sleep_settings_0".equals(tag)) {
          return new FragmentSleepSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPSTATIC: {
        if ("layout/fragment_sleep_static_0".equals(tag)) {
          return new FragmentSleepStaticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_static is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPSTATISTICNEW: {
        if ("layout/fragment_sleep_statistic_new_0".equals(tag)) {
          return new FragmentSleepStatisticNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_statistic_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPTARGET: {
        if ("layout/fragment_sleep_target_0".equals(tag)) {
          return new FragmentSleepTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPTIMESTATISTIC: {
        if ("layout/fragment_sleep_time_statistic_0".equals(tag)) {
          return new FragmentSleepTimeStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_time_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOUNDLIST: {
        if ("layout/fragment_sound_list_0".equals(tag)) {
          return new FragmentSoundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sound_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATICSDAILY: {
        if ("layout/fragment_statics_daily_0".equals(tag)) {
          return new FragmentStaticsDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statics_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATICSMONTHLY: {
        if ("layout/fragment_statics_monthly_0".equals(tag)) {
          return new FragmentStaticsMonthlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statics_monthly is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATICSWEEKLY: {
        if ("layout/fragment_statics_weekly_0".equals(tag)) {
          return new FragmentStaticsWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statics_weekly is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATICSYEARLY: {
        if ("layout/fragment_statics_yearly_0".equals(tag)) {
          return new FragmentStaticsYearlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statics_yearly is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEPSTATISTIC: {
        if ("layout/fragment_step_statistic_0".equals(tag)) {
          return new FragmentStepStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAKEUPTIMESTATISTIC: {
        if ("layout/fragment_wake_up_time_statistic_0".equals(tag)) {
          return new FragmentWakeUpTimeStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wake_up_time_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKANDMONTHLYSTATISTICS: {
        if ("layout/fragment_week_and_monthly_statistics_0".equals(tag)) {
          return new FragmentWeekAndMonthlyStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_and_monthly_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKENDTARGET: {
        // weekend target mixes a plain layout folder with four density folders. Each has its own
        // binding class: the plain tag builds FragmentWeekendTargetBindingImpl and each density
        // tag builds its suffixed class. No xxxhdpi variant is tested, unlike fragment_alarmy.
        if ("layout-mdpi/fragment_weekend_target_0".equals(tag)) {
          return new FragmentWeekendTargetBindingMdpiImpl(component, view);
        }
        // The plain-folder tag is tested after the mdpi one, but because equals needs an exact
        // match, order still has no effect on which class is built.
        if ("layout/fragment_weekend_target_0".equals(tag)) {
          return new FragmentWeekendTargetBindingImpl(component, view);
        }
        if ("layout-xhdpi/fragment_weekend_target_0".equals(tag)) {
          return new FragmentWeekendTargetBindingXhdpiImpl(component, view);
        }
        if ("layout-hdpi/fragment_weekend_target_0".equals(tag)) {
          return new FragmentWeekendTargetBindingHdpiImpl(component, view);
        }
        if ("layout-xxhdpi/fragment_weekend_target_0".equals(tag)) {
          return new FragmentWeekendTargetBindingXxhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekend_target is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALSCROLLABLELISTITEM: {
        if ("layout/horizontal_scrollable_list_item_0".equals(tag)) {
          return new HorizontalScrollableListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_scrollable_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROPAGERITEM: {
        if ("layout/intro_pager_item_0".equals(tag)) {
          return new IntroPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROPAGERITEMFIVEPAGE: {
        if ("layout/intro_pager_item_five_page_0".equals(tag)) {
          return new IntroPagerItemFivePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_pager_item_five_page is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROPAGERITEMFOUR: {
        if ("layout/intro_pager_item_four_0".equals(tag)) {
          return new IntroPagerItemFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_pager_item_four is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROPAGERITEMTHREE: {
        if ("layout/intro_pager_item_three_0".equals(tag)) {
          return new IntroPagerItemThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_pager_item_three is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROPAGERITEMTWO: {
        if ("layout/intro_pager_item_two_0".equals(tag)) {
          return new IntroPagerItemTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_pager_item_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDINGPAGEITEM: {
        if ("layout/landing_page_item_0".equals(tag)) {
          return new LandingPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for landing_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEROWLAYOUT: {
        if ("layout/language_row_layout_0".equals(tag)) {
          return new LanguageRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMDUTIESLISTITEM: {
        if ("layout/premium_duties_list_item_0".equals(tag)) {
          return new PremiumDutiesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_duties_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMLAYOUT: {
        // PremiumLayoutBindingImpl is the last case of this method because premium_layout has
        // local id 50, the top of the first block.
        if ("layout/premium_layout_0".equals(tag)) {
          return new PremiumLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this switch, such as one from 51 upward;
    // getDataBinder passes that null on to its caller.
    return null;
  }

  /**
   * Handles local ids 51 to 65 with the same tag-then-construct pattern as the first method. The
   * cases are 51 to 64 in alphabetical order, plus 65 for activity_landing at the end.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_RATEDIALOGLAYOUT: {
        if ("layout/rate_dialog_layout_0".equals(tag)) {
          return new RateDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEGIFTDIALOGLAYOUT: {
        if ("layout/rate_gift_dialog_layout_0".equals(tag)) {
          return new RateGiftDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_gift_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RATELAYOUT: {
        // rate_layout is only accepted from the layout-hdpi folder; a tag from the plain layout
        // folder falls through to the exception below.
        if ("layout-hdpi/rate_layout_0".equals(tag)) {
          return new RateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RINGTONSLISTITEM: {
        if ("layout/ringtons_list_item_0".equals(tag)) {
          return new RingtonsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ringtons_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SLEEPAUDIOFRAGMENTLAYOUT: {
        if ("layout/sleep_audio_fragment_layout_0".equals(tag)) {
          return new SleepAudioFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sleep_audio_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SLEEPLOGFRAGMENTLAYOUT: {
        if ("layout/sleep_log_fragment_layout_0".equals(tag)) {
          return new SleepLogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sleep_log_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SLEEPLOGLISTITEMLAYOUT: {
        if ("layout/sleep_log_list_item_layout_0".equals(tag)) {
          return new SleepLogListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sleep_log_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SLEEPSETTINGSTIMEFRAGMENT: {
        if ("layout/sleep_settings_time_fragment_0".equals(tag)) {
          return new SleepSettingsTimeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sleep_settings_time_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SLEEPSTATISTICSFRAGMENTLAYOUT: {
        if ("layout/sleep_statistics_fragment_layout_0".equals(tag)) {
          return new SleepStatisticsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sleep_statistics_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SNORESOUNDSLOGITEMLAYOUT: {
        if ("layout/snore_sounds_log_item_layout_0".equals(tag)) {
          return new SnoreSoundsLogItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snore_sounds_log_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDCUSTOMADAPTER: {
        if ("layout/sound_custom_adapter_0".equals(tag)) {
          return new SoundCustomAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_custom_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_STATICSDAILYLISTITEM: {
        if ("layout/statics_daily_list_item_0".equals(tag)) {
          return new StaticsDailyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statics_daily_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSEMPTYLAYOUT: {
        if ("layout/statistics_empty_layout_0".equals(tag)) {
          return new StatisticsEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TARGETALARMSETTINGLAYOUT: {
        if ("layout/target_alarm_setting_layout_0".equals(tag)) {
          return new TargetAlarmSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for target_alarm_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDING: {
        // Although activity_landing is an activity layout, it is handled here because its local id
        // is 65. Its tag uses the plain layout folder.
        if ("layout/activity_landing_0".equals(tag)) {
          return new ActivityLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
    }
    // Returns null for an id in this block that has no case, that is 66 to 100, none of which are
    // used by the shown tables.
    return null;
  }

  /**
   * Holds the id-to-name table for bindable properties. As a static nested class, it is
   * initialized on the first read of sKeys, so the table is built the first time
   * convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids run from 0 to 57 without gaps, 58 names in total, matching the capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Id 0 is the library's "_all" entry, used to mean every bindable property at once rather
      // than one named field.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutSubscriptionsText");
      sKeys.put(2, "alarmViewModel");
      sKeys.put(3, "appInfoLabel");
      sKeys.put(4, "average");
      sKeys.put(5, "backgroundImageHeight");
      // Names keep the exact spelling and case used for the variables in the layouts, including
      // underscores, so callers get back the same string that appears in the layout file.
      sKeys.put(6, "bed_time");
      sKeys.put(7, "contactUsText");
      sKeys.put(8, "dailyStaticsData");
      sKeys.put(9, "dailyStatisticsData");
      sKeys.put(10, "dailyViewModel");
      sKeys.put(11, "freeAccount1");
      sKeys.put(12, "freeAccount2");
      sKeys.put(13, "goPremiumText");
      sKeys.put(14, "hourStatic");
      sKeys.put(15, "hourStaticWeek");
      sKeys.put(16, "languageText");
      sKeys.put(17, "minuteStatic");
      sKeys.put(18, "minuteStaticWeek");
      sKeys.put(19, "monthlyStatisticsData");
      sKeys.put(20, "offlineModeText");
      sKeys.put(21, "othersViewModel");
      sKeys.put(22, "playIntroText");
      sKeys.put(23, "premiumAccountIndicator");
      sKeys.put(24, "premiumEndDate");
      sKeys.put(25, "premiumTxt");
      sKeys.put(26, "privacyPolicyText");
      sKeys.put(27, "rateAppText");
      sKeys.put(28, "rateUsText");
      sKeys.put(29, "samsungHealth");
      sKeys.put(30, "save_automaticly");
      sKeys.put(31, "settingsTitle");
      sKeys.put(32, "sleepSettings");
      sKeys.put(33, "sleep_debt");
      sKeys.put(34, "sleep_quality");
      sKeys.put(35, "sleep_time");
      sKeys.put(36, "standartAccount");
      sKeys.put(37, "standartAccountDesc");
      // The names are in sorted order, with lowercase-first names such as "samsungHealth" and
      // "save_automaticly" placed among the rest by their characters. Inserting a new name in the
      // middle would shift all the ids after it.
      sKeys.put(38, "staticKeys");
      sKeys.put(39, "statisticsYearly");
      sKeys.put(40, "steps");
      sKeys.put(41, "summaryPrivacy");
      sKeys.put(42, "text_analysis");
      sKeys.put(43, "text_average");
      sKeys.put(44, "text_bed_time");
      sKeys.put(45, "text_sleep_dept");
      sKeys.put(46, "text_sleep_quality");
      sKeys.put(47, "text_sleep_time");
      sKeys.put(48, "text_sleep_warning");
      sKeys.put(49, "text_steps");
      sKeys.put(50, "text_wake_up_time");
      sKeys.put(51, "userProfile");
      sKeys.put(52, "viewModel");
      sKeys.put(53, "viewModelList");
      sKeys.put(54, "vm");
      sKeys.put(55, "wake_up_time");
      sKeys.put(56, "weeklyStaticsData");
      sKeys.put(57, "weeklyViewModel");
    }
  }

  /**
   * Holds the reverse table from view tag strings to layout resource ids for getLayoutId. Like
   * InnerBrLookup, it is a nested class and is initialized on first use of sKeys. The tag strings
   * here must match those tested in the switch methods, or getLayoutId and getDataBinder would
   * disagree about a tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Most layouts add one key. fragment_alarmy and fragment_weekend_target each add five keys
     * sharing one value. That makes 73 entries in total, a little past the capacity given, which
     * HashMap handles by resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      sKeys.put("layout/activity_alarm_settings_0", R.layout.activity_alarm_settings);
      sKeys.put("layout/activity_delayed_alarm_0", R.layout.activity_delayed_alarm);
      sKeys.put("layout/activity_duties_list_0", R.layout.activity_duties_list);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manuel_insert_sleepdata_0", R.layout.activity_manuel_insert_sleepdata);
      sKeys.put("layout/activity_none_mission_0", R.layout.activity_none_mission);
      sKeys.put("layout/activity_repeat_alarm_0", R.layout.activity_repeat_alarm);
      sKeys.put("layout/activity_ringtones_select_0", R.layout.activity_ringtones_select);
      sKeys.put("layout/activity_sleep_mode_0", R.layout.activity_sleep_mode);
      sKeys.put("layout/activity_solve_math_0", R.layout.activity_solve_math);
      // The key keeps the layout-v21 folder prefix, matching the only tag accepted for
      // activity_sounds_alarm in getDataBinder.
      sKeys.put("layout-v21/activity_sounds_alarm_0", R.layout.activity_sounds_alarm);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/alarm_list_item_0", R.layout.alarm_list_item);
      sKeys.put("layout/alarm_list_item_for_target_0", R.layout.alarm_list_item_for_target);
      sKeys.put("layout/alarm_remember_time_list_layout_0", R.layout.alarm_remember_time_list_layout);
      sKeys.put("layout/daily_statistic_empty_layout_0", R.layout.daily_statistic_empty_layout);
      sKeys.put("layout/duties_list_item_0", R.layout.duties_list_item);
      sKeys.put("layout/fragment_alarm_list_0", R.layout.fragment_alarm_list);
      // The resource id is read once into a local and reused for all five density tags. Every
      // fragment_alarmy folder therefore reports the same R.layout value, since density variants
      // share one resource name.
      int tmpRes = R.layout.fragment_alarmy;
      sKeys.put("layout-xxhdpi/fragment_alarmy_0", tmpRes);
      sKeys.put("layout-hdpi/fragment_alarmy_0", tmpRes);
      sKeys.put("layout-mdpi/fragment_alarmy_0", tmpRes);
      sKeys.put("layout-xxxhdpi/fragment_alarmy_0", tmpRes);
      sKeys.put("layout-xhdpi/fragment_alarmy_0", tmpRes);
      sKeys.put("layout/fragment_go_to_bed_time_statistic_0", R.layout.fragment_go_to_bed_time_statistic);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_others_0", R.layout.fragment_others);
      sKeys.put("layout/fragment_profile_user_0", R.layout.fragment_profile_user);
      // Only the layout-xhdpi tag is registered for fragment_rate, so getLayoutId returns 0 for a
      // plain-folder tag of this layout.
      sKeys.put("layout-xhdpi/fragment_rate_0", R.layout.fragment_rate);
      sKeys.put("layout/fragment_sleep_quality_statistic_0", R.layout.fragment_sleep_quality_statistic);
      sKeys.put("layout/fragment_sleep_settings_0", R.layout.fragment_sleep_settings);
      sKeys.put("layout/fragment_sleep_static_0", R.layout.fragment_sleep_static);
      sKeys.put("layout/fragment_sleep_statistic_new_0", R.layout.fragment_sleep_statistic_new);
      sKeys.put("layout/fragment_sleep_target_0", R.layout.fragment_sleep_target);
      sKeys.put("layout/fragment_sleep_time_statistic_0", R.layout.fragment_sleep_time_statistic);
      sKeys.put("layout/fragment_sound_list_0", R.layout.fragment_sound_list);
      sKeys.put("layout/fragment_statics_daily_0", R.layout.fragment_statics_daily);
      sKeys.put("layout/fragment_statics_monthly_0", R.layout.fragment_statics_monthly);
      sKeys.put("layout/fragment_statics_weekly_0", R.layout.fragment_statics_weekly);
      sKeys.put("layout/fragment_statics_yearly_0", R.layout.fragment_statics_yearly);
      sKeys.put("layout/fragment_step_statistic_0", R.layout.fragment_step_statistic);
      sKeys.put("layout/fragment_wake_up_time_statistic_0", R.layout.fragment_wake_up_time_statistic);
      sKeys.put("layout/fragment_week_and_monthly_statistics_0", R.layout.fragment_week_and_monthly_statistics);
      // Same pattern for fragment_weekend_target: five tags, one plain and four density folders,
      // all mapping to one resource id, so getLayoutId cannot tell them apart.
      int tmpRes0 = R.layout.fragment_weekend_target;
      sKeys.put("layout-mdpi/fragment_weekend_target_0", tmpRes0);
      sKeys.put("layout/fragment_weekend_target_0", tmpRes0);
      sKeys.put("layout-xhdpi/fragment_weekend_target_0", tmpRes0);
      sKeys.put("layout-hdpi/fragment_weekend_target_0", tmpRes0);
      sKeys.put("layout-xxhdpi/fragment_weekend_target_0", tmpRes0);
      sKeys.put("layout/horizontal_scrollable_list_item_0", R.layout.horizontal_scrollable_list_item);
      sKeys.put("layout/intro_pager_item_0", R.layout.intro_pager_item);
      sKeys.put("layout/intro_pager_item_five_page_0", R.layout.intro_pager_item_five_page);
      sKeys.put("layout/intro_pager_item_four_0", R.layout.intro_pager_item_four);
      sKeys.put("layout/intro_pager_item_three_0", R.layout.intro_pager_item_three);
      sKeys.put("layout/intro_pager_item_two_0", R.layout.intro_pager_item_two);
      sKeys.put("layout/landing_page_item_0", R.layout.landing_page_item);
      sKeys.put("layout/language_row_layout_0", R.layout.language_row_layout);
      sKeys.put("layout/premium_duties_list_item_0", R.layout.premium_duties_list_item);
      sKeys.put("layout/premium_layout_0", R.layout.premium_layout);
      sKeys.put("layout/rate_dialog_layout_0", R.layout.rate_dialog_layout);
      sKeys.put("layout/rate_gift_dialog_layout_0", R.layout.rate_gift_dialog_layout);
      // Only the layout-hdpi tag is registered for rate_layout, matching the single check in
      // internalGetViewDataBinding1.
      sKeys.put("layout-hdpi/rate_layout_0", R.layout.rate_layout);
      sKeys.put("layout/ringtons_list_item_0", R.layout.ringtons_list_item);
      sKeys.put("layout/sleep_audio_fragment_layout_0", R.layout.sleep_audio_fragment_layout);
      sKeys.put("layout/sleep_log_fragment_layout_0", R.layout.sleep_log_fragment_layout);
      sKeys.put("layout/sleep_log_list_item_layout_0", R.layout.sleep_log_list_item_layout);
      sKeys.put("layout/sleep_settings_time_fragment_0", R.layout.sleep_settings_time_fragment);
      sKeys.put("layout/sleep_statistics_fragment_layout_0", R.layout.sleep_statistics_fragment_layout);
      sKeys.put("layout/snore_sounds_log_item_layout_0", R.layout.snore_sounds_log_item_layout);
      sKeys.put("layout/sound_custom_adapter_0", R.layout.sound_custom_adapter);
      sKeys.put("layout/statics_daily_list_item_0", R.layout.statics_daily_list_item);
      sKeys.put("layout/statistics_empty_layout_0", R.layout.statistics_empty_layout);
      sKeys.put("layout/target_alarm_setting_layout_0", R.layout.target_alarm_setting_layout);
    }
  }
}
