/*
 * Exposes the new-ticket form as typed view fields plus one AddNewTicketViewModel slot. Callers
 * get an instance either from inflate, which inflates R.layout.desk360_add_new_ticket_layout, or
 * from bind on a root that was already inflated. Both paths go through ViewDataBinding, which
 * returns the concrete subclass registered for that layout id. The view fields are final and set
 * once in the constructor. The subclass implements setViewModel and keeps mViewModel current.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.helper.Desk360SendButton;
import com.teldetro.desk360.helper.Desk360Spinner;
import com.teldetro.desk360.helper.Desk360TextInputEditText;
import com.teldetro.desk360.helper.Desk360TextInputLayout;
import com.teldetro.desk360.helper.Desk360TextViewInfo;
import com.teldetro.desk360.helper.TextViewFooter;
import com.teldetro.desk360.viewmodel.AddNewTicketViewModel;

/**
 * Holds the new ticket form's views and its viewModel variable. It is created through the inflate
 * and bind factories below.
 */
public abstract class Desk360AddNewTicketLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view, which is slot 0 in the mapped bindings; the rest of the form scrolls
   * inside it.
   */
  @NonNull
  public final ScrollView baseLayout;

  @NonNull
  public final Desk360TextInputEditText emailEditText;

  @NonNull
  public final TextViewFooter footerArea;

  @NonNull
  public final Desk360Loading loadingProgress;

  @NonNull
  public final Desk360TextInputEditText messageEditText;

  @NonNull
  public final Desk360TextInputEditText nameEditText;

  @NonNull
  public final Desk360SendButton sendButton;

  @NonNull
  public final Desk360ConstraintLayout subjectLayout;

  @NonNull
  public final Desk360Spinner subjectType;

  @NonNull
  public final Desk360TextInputLayout textInputLayout;

  @NonNull
  public final Desk360TextInputLayout textInputLayout2;

  @NonNull
  public final Desk360TextInputLayout textInputLayout4;

  @NonNull
  public final Desk360TextViewInfo textView2;

  @Bindable
  protected AddNewTicketViewModel mViewModel;

  protected Desk360AddNewTicketLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView baseLayout, Desk360TextInputEditText emailEditText,
      TextViewFooter footerArea, Desk360Loading loadingProgress,
      Desk360TextInputEditText messageEditText, Desk360TextInputEditText nameEditText,
      Desk360SendButton sendButton, Desk360ConstraintLayout subjectLayout, Desk360Spinner subjectType,
      Desk360TextInputLayout textInputLayout, Desk360TextInputLayout textInputLayout2,
      Desk360TextInputLayout textInputLayout4, Desk360TextViewInfo textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.emailEditText = emailEditText;
    this.footerArea = footerArea;
    this.loadingProgress = loadingProgress;
    this.messageEditText = messageEditText;
    this.nameEditText = nameEditText;
    this.sendButton = sendButton;
    this.subjectLayout = subjectLayout;
    this.subjectType = subjectType;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout4 = textInputLayout4;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the model and schedule a rebind. With null, nothing is bound, and text
   * typed in the fields is not forwarded anywhere.
   */
  public abstract void setViewModel(@Nullable AddNewTicketViewModel viewModel);

  @Nullable
  public AddNewTicketViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null if it has never been called.
    return mViewModel;
  }

  @NonNull
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the inflated tree is added to
    // root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to the binding adapters; inflateInternal returns the subclass instance
    // for this layout id.
    return ViewDataBinding.<Desk360AddNewTicketLayoutBinding>inflateInternal(inflater, R.layout.desk360_add_new_ticket_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Desk360AddNewTicketLayoutBinding>inflateInternal(inflater, R.layout.desk360_add_new_ticket_layout, null, false, component);
  }

  public static Desk360AddNewTicketLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360AddNewTicketLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated desk360_add_new_ticket_layout layout for the cast
    // to hold.
    return (Desk360AddNewTicketLayoutBinding)bind(component, view, R.layout.desk360_add_new_ticket_layout);
  }
}
