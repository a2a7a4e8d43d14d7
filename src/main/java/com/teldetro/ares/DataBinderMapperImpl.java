/*
 * Answers the data binding framework's lookups for this module: every view or layout lookup
 * returns null or 0, so binding a layout has to be done by another mapper, while
 * convertBrIdToString turns a BR id into its property name from a fixed table. collectDependencies
 * hands back the library's base adapters mapper so the caller can consult it too.
 */
package com.teldetro.ares;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This module's part of the data binding mapper. It has no layouts of its own, so it binds no view
 * and knows no layout tag; it only names its BR ids (the same as in BR).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns null for every view and layout id, so a caller that asks only this mapper gets no
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Gives 0 for any tag, null included, which the caller reads as a layout this mapper does not
   * know.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Looks the id up in InnerBrLookup; for example 54 gives "vm", and an id outside 0..57 gives
   * null because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list has one entry, the base adapters mapper from the data binding library, which is why
   * its capacity is 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs the first time sKeys is read, so the table is filled on the first
   * convertBrIdToString call. Ids run from 0 to 57 with the names in sorted order, and the initial
   * capacity of 58 holds all of them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutSubscriptionsText");
      sKeys.put(2, "alarmViewModel");
      sKeys.put(3, "appInfoLabel");
      sKeys.put(4, "average");
      sKeys.put(5, "backgroundImageHeight");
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
}
