/*
 * Maps the landing module's two layouts to their binding classes. A layout resource id is first
 * turned into a small local number, then the inflated root's tag is checked against the one tag
 * that layout expects, and the matching binding is built from it. getLayoutId does the reverse,
 * from tag to layout id, and BR ids map to the names "_all" and "vm". Layout ids from other
 * modules give null.
 */
package com.teldetro.ares.landing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.ares.landing.databinding.ItemCyclicBindingImpl;
import com.teldetro.ares.landing.databinding.LandingTemplateErzurumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the ares landing module: resolves its two layouts, the erzurum landing
 * template and the carousel item, to their bindings by the tag on the inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * only that the layout is not one of this module's.
   */
  private static final int LAYOUT_ITEMCYCLIC = 1;

  private static final int LAYOUT_LANDINGTEMPLATEERZURUM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.ares.landing.R.layout.item_cyclic, LAYOUT_ITEMCYCLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.ares.landing.R.layout.landing_template_erzurum, LAYOUT_LANDINGTEMPLATEERZURUM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here and skips to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCYCLIC: {
          // Only this exact tag string is accepted; any other tag throws rather than binding the
          // view with the wrong class.
          if ("layout/item_cyclic_0".equals(tag)) {
            return new ItemCyclicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cyclic is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGTEMPLATEERZURUM: {
          if ("layout/landing_template_erzurum_0".equals(tag)) {
            return new LandingTemplateErzurumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_template_erzurum is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For either layout here a first view without a tag throws, but a tagged one still ends at
    // null, since no multi-view binding is built.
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
    // A null tag returns 0 before the map lookup; an unknown tag also gives 0, because HashMap.get
    // returns null for it.
    if (tag == null) {
      return 0;
    }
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
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only ids 0 and 1, so any other id gives null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Maps each tag checked in getDataBinder back to its layout id; for example
   * "layout/item_cyclic_0" gives R.layout.item_cyclic.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_cyclic_0", com.teldetro.ares.landing.R.layout.item_cyclic);
      sKeys.put("layout/landing_template_erzurum_0", com.teldetro.ares.landing.R.layout.landing_template_erzurum);
    }
  }
}
