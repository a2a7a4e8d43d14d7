/*
 * Turns a layout resource id into a binding for the debug module's two layouts, activity_debug and
 * activity_report_detail. Each resource id is first mapped to a small local number; then the
 * inflated root's tag is checked and the matching binding is built. getLayoutId goes the other
 * way, from a tag string to a resource id. collectDependencies adds the base adapters mapper so it
 * is consulted too. Unknown ids and tags give null or 0 rather than an error, so other mappers can
 * answer for them.
 */
package com.teldetro.debug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.debug.databinding.ActivityDebugBindingImpl;
import com.teldetro.debug.databinding.ActivityReportDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the debug module: resolves the debug menu and the report detail layouts
 * to their bindings by the tag on the inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDEBUG = 1;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 2;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 here
   * means "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.debug.R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.debug.R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_debug gives 1 and reaches the LAYOUT_ACTIVITYDEBUG case,
    // while any other module's layout gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag is an error only for this module's own layouts.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEBUG: {
          // Only the "_0" tag is accepted; any other tag throws instead of returning null, so a
          // mismatched layout fails loudly.
          if ("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAIL: {
          if ("layout/activity_report_detail_0".equals(tag)) {
            return new ActivityReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding from several roots; for its own layouts it only insists that
    // the first root carries a tag, then still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // An unknown tag is absent from the HashMap, so get yields null, which becomes 0.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so that its bindings resolve alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only BR id 0 is known, named "_all"; any other id gives null.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // The tag strings here must match those checked in getDataBinder, or the two directions of
      // the lookup disagree.
      sKeys.put("layout/activity_debug_0", com.teldetro.debug.R.layout.activity_debug);
      sKeys.put("layout/activity_report_detail_0", com.teldetro.debug.R.layout.activity_report_detail);
    }
  }
}
