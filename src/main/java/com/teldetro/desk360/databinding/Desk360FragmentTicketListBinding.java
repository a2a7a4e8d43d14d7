/*
 * Gives typed access to the twelve views of the desk360_fragment_ticket_list layout, so callers
 * need no findViewById lookups: the empty-state group, the tabs with their pager, the add button
 * and the loading view. Each inflate overload ends in ViewDataBinding.inflateInternal, and each
 * bind overload ends in its static bind, both with this layout's id. When no component is given,
 * DataBindingUtil's default component is used. The subclass hands the found views to the protected
 * constructor, which stores each one once in a final field.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.helper.Desk360SendButton;
import com.teldetro.desk360.helper.Desk360TextTitle;
import com.teldetro.desk360.helper.Desk360TextViewInfo;
import com.teldetro.desk360.themev2.Desk360CommonFooterText;
import com.teldetro.desk360.themev2.Desk360TicketListEmptyButton;
import com.teldetro.desk360.themev2.Desk360TicketListEmptyButtonIcon;
import com.teldetro.desk360.themev2.Desk360TicketListEmptyButtonText;

/**
 * Holds the views of the ticket list: the empty state, the current / past tabs and the loading.
 * It is created through the inflate and bind factories below.
 */
public abstract class Desk360FragmentTicketListBinding extends ViewDataBinding {
  @NonNull
  public final Desk360SendButton addTicketButton;

  @NonNull
  public final Desk360TicketListEmptyButton emptyCreateButton;

  @NonNull
  public final Desk360TicketListEmptyButtonIcon emptyCreateButtonIcon;

  @NonNull
  public final Desk360TicketListEmptyButtonText emptyCreateButtonText;

  @NonNull
  public final Desk360TextViewInfo emptyDescription;

  @NonNull
  public final Desk360CommonFooterText emptyFooter;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final Desk360TextTitle emptyTitle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final Desk360Loading ticketListLoading;

  @NonNull
  public final TabLayout ticketTabs;

  @NonNull
  public final ViewPager ticketViewPager;

  /**
   * The views arrive in the alphabetical order of the field names, not by id, so a caller must
   * line up positions exactly. _localFieldCount tells ViewDataBinding how many observable fields
   * the binding tracks.
   */
  protected Desk360FragmentTicketListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360SendButton addTicketButton, Desk360TicketListEmptyButton emptyCreateButton, Desk360TicketListEmptyButtonIcon emptyCreateButtonIcon, Desk360TicketListEmptyButtonText emptyCreateButtonText, Desk360TextViewInfo emptyDescription, Desk360CommonFooterText emptyFooter, ConstraintLayout emptyLayout, Desk360TextTitle emptyTitle, LinearLayout listLayout, Desk360Loading ticketListLoading, TabLayout ticketTabs, ViewPager ticketViewPager) {
    // Java requires the superclass call first; it keeps the root and the component, and then each
    // final field below is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTicketButton = addTicketButton;
    this.emptyCreateButton = emptyCreateButton;
    this.emptyCreateButtonIcon = emptyCreateButtonIcon;
    this.emptyCreateButtonText = emptyCreateButtonText;
    this.emptyDescription = emptyDescription;
    this.emptyFooter = emptyFooter;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.listLayout = listLayout;
    this.ticketListLoading = ticketListLoading;
    this.ticketTabs = ticketTabs;
    this.ticketViewPager = ticketViewPager;
  }

  /**
   * When attachToRoot is true, the new view is added to root. When root is null, LayoutInflater
   * cannot apply the layout_ attributes of the layout's top view.
   */
  @NonNull
  public static Desk360FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was last passed to DataBindingUtil.setDefaultComponent,
    // which may be null; the component parameter allows null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal gives a typed binding for the inflated layout, so the
    // call site needs no cast.
    return ViewDataBinding.<Desk360FragmentTicketListBinding>inflateInternal(inflater, R.layout.desk360_fragment_ticket_list, root, attachToRoot, component);
  }

  /**
   * The returned view has no parent, so the caller must add it to a hierarchy or return it, for
   * example as a fragment's view.
   */
  @NonNull
  public static Desk360FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Desk360FragmentTicketListBinding>inflateInternal(inflater, R.layout.desk360_fragment_ticket_list, null, false, component);
  }

  /**
   * Builds the binding over a view that is already inflated; no new views are created.
   */
  public static Desk360FragmentTicketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360FragmentTicketListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated desk360_fragment_ticket_list layout for the cast to hold.
    return (Desk360FragmentTicketListBinding)bind(component, view, R.layout.desk360_fragment_ticket_list);
  }
}
