/*
 * Turns a layout resource id and its inflated root view into the binding class for eleven desk360
 * layouts. It also answers reverse lookups, from a layout tag to a resource id and from a small
 * variable id to its name. getDataBinder first narrows the resource id to a local number 1 to 11
 * through INTERNAL_LAYOUT_ID_LOOKUP, then requires the view's tag to be that layout's
 * "layout/<name>_0" string before building the binding. The two inner lookup classes are separate
 * holders, so each table is filled only when its method first reads it. collectDependencies
 * returns the androidx base adapters mapper as the one dependency.
 */
package com.teldetro.desk360;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.databinding.Desk360AddNewTicketLayoutBindingImpl;
import com.teldetro.desk360.databinding.Desk360FragmentMainBindingImpl;
import com.teldetro.desk360.databinding.Desk360FragmentTicketDetailBindingImpl;
import com.teldetro.desk360.databinding.Desk360FragmentTicketListBindingImpl;
import com.teldetro.desk360.databinding.Desk360IncomingMessageItemLayoutBindingImpl;
import com.teldetro.desk360.databinding.Desk360SendMessageItemLayoutBindingImpl;
import com.teldetro.desk360.databinding.Desk360SuccessScreenLayoutBindingImpl;
import com.teldetro.desk360.databinding.Desk360TicketListItemBindingImpl;
import com.teldetro.desk360.databinding.FragmentCurrentTicketListBindingImpl;
import com.teldetro.desk360.databinding.FragmentPastTicketListBindingImpl;
import com.teldetro.desk360.databinding.FragmentPreNewTicketBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not one of these eleven.
   */
  private static final int LAYOUT_DESK360ADDNEWTICKETLAYOUT = 1;

  private static final int LAYOUT_DESK360FRAGMENTMAIN = 2;

  private static final int LAYOUT_DESK360FRAGMENTTICKETDETAIL = 3;

  private static final int LAYOUT_DESK360FRAGMENTTICKETLIST = 4;

  private static final int LAYOUT_DESK360INCOMINGMESSAGEITEMLAYOUT = 5;

  private static final int LAYOUT_DESK360SENDMESSAGEITEMLAYOUT = 6;

  private static final int LAYOUT_DESK360SUCCESSSCREENLAYOUT = 7;

  private static final int LAYOUT_DESK360TICKETLISTITEM = 8;

  private static final int LAYOUT_FRAGMENTCURRENTTICKETLIST = 9;

  private static final int LAYOUT_FRAGMENTPASTTICKETLIST = 10;

  private static final int LAYOUT_FRAGMENTPRENEWTICKET = 11;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. Its capacity of 11
   * matches the eleven puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_add_new_ticket_layout, LAYOUT_DESK360ADDNEWTICKETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_fragment_main, LAYOUT_DESK360FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_fragment_ticket_detail, LAYOUT_DESK360FRAGMENTTICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_fragment_ticket_list, LAYOUT_DESK360FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_incoming_message_item_layout, LAYOUT_DESK360INCOMINGMESSAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_send_message_item_layout, LAYOUT_DESK360SENDMESSAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_success_screen_layout, LAYOUT_DESK360SUCCESSSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_ticket_list_item, LAYOUT_DESK360TICKETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_ticket_list, LAYOUT_FRAGMENTCURRENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_ticket_list, LAYOUT_FRAGMENTPASTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_new_ticket, LAYOUT_FRAGMENTPRENEWTICKET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.desk360_fragment_main gives 2. A layout from another module gives 0, skips
    // the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so it fails before any case is
      // tried, even when the layout id itself is known.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DESK360ADDNEWTICKETLAYOUT: {
          if("layout/desk360_add_new_ticket_layout_0".equals(tag)) {
            return new Desk360AddNewTicketLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_add_new_ticket_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360FRAGMENTMAIN: {
          // Only the _0 tag is accepted for each layout. A view tagged
          // layout/desk360_fragment_main_1, for example, reaches the throw below instead.
          if("layout/desk360_fragment_main_0".equals(tag)) {
            return new Desk360FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360FRAGMENTTICKETDETAIL: {
          if("layout/desk360_fragment_ticket_detail_0".equals(tag)) {
            return new Desk360FragmentTicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_fragment_ticket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360FRAGMENTTICKETLIST: {
          if("layout/desk360_fragment_ticket_list_0".equals(tag)) {
            return new Desk360FragmentTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_fragment_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360INCOMINGMESSAGEITEMLAYOUT: {
          if("layout/desk360_incoming_message_item_layout_0".equals(tag)) {
            return new Desk360IncomingMessageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_incoming_message_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360SENDMESSAGEITEMLAYOUT: {
          if("layout/desk360_send_message_item_layout_0".equals(tag)) {
            return new Desk360SendMessageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_send_message_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360SUCCESSSCREENLAYOUT: {
          if("layout/desk360_success_screen_layout_0".equals(tag)) {
            return new Desk360SuccessScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_success_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360TICKETLISTITEM: {
          if("layout/desk360_ticket_list_item_0".equals(tag)) {
            return new Desk360TicketListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_ticket_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTTICKETLIST: {
          if("layout/fragment_current_ticket_list_0".equals(tag)) {
            return new FragmentCurrentTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTTICKETLIST: {
          if("layout/fragment_past_ticket_list_0".equals(tag)) {
            return new FragmentPastTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRENEWTICKET: {
          if("layout/fragment_pre_new_ticket_0".equals(tag)) {
            return new FragmentPreNewTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_new_ticket is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, since each matched case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null rather than an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the first view must carry a tag or this throws. With a tag, or for an
    // unknown layout, the result is null, because none of the eleven layouts gets a binding built
    // here.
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
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, so a missing key returns 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 are absent from the table, so SparseArray.get returns null for
    // them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a one-element list holding a new androidx base adapters mapper on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The ids here are this table's own numbering: viewModel is 1 here and 52 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewModelList");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key is the _0 tag string that getDataBinder checks, and each value is the R.layout id
     * it maps back to. The same eleven layouts appear in both tables, so an edit to one needs the
     * same edit to the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/desk360_add_new_ticket_layout_0", com.teldetro.desk360.R.layout.desk360_add_new_ticket_layout);
      sKeys.put("layout/desk360_fragment_main_0", com.teldetro.desk360.R.layout.desk360_fragment_main);
      sKeys.put("layout/desk360_fragment_ticket_detail_0", com.teldetro.desk360.R.layout.desk360_fragment_ticket_detail);
      sKeys.put("layout/desk360_fragment_ticket_list_0", com.teldetro.desk360.R.layout.desk360_fragment_ticket_list);
      sKeys.put("layout/desk360_incoming_message_item_layout_0", com.teldetro.desk360.R.layout.desk360_incoming_message_item_layout);
      sKeys.put("layout/desk360_send_message_item_layout_0", com.teldetro.desk360.R.layout.desk360_send_message_item_layout);
      sKeys.put("layout/desk360_success_screen_layout_0", com.teldetro.desk360.R.layout.desk360_success_screen_layout);
      sKeys.put("layout/desk360_ticket_list_item_0", com.teldetro.desk360.R.layout.desk360_ticket_list_item);
      sKeys.put("layout/fragment_current_ticket_list_0", com.teldetro.desk360.R.layout.fragment_current_ticket_list);
      sKeys.put("layout/fragment_past_ticket_list_0", com.teldetro.desk360.R.layout.fragment_past_ticket_list);
      sKeys.put("layout/fragment_pre_new_ticket_0", com.teldetro.desk360.R.layout.fragment_pre_new_ticket);
    }
  }
}
