/*
 * Declares the typed view holder for activity_repeat_alarm. It exposes 26 view fields and the
 * bindable staticKeys map, which the concrete subclass turns into text. inflate and bind pass the
 * layout id to the data binding library, which returns the subclass; that subclass's constructor
 * fills every field once. Callers then supply staticKeys and reach views through these fields.
 * getStaticKeys only returns what the subclass stored, so it is null until setStaticKeys is
 * called.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

import java.util.Map;

public abstract class ActivityRepeatAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeRepeat;

  /**
   * Gets its text from the ALARM_REPEAT_DAY5 entry during the subclass's binding pass.
   */
  @NonNull
  public final TextView everyFriday;

  @NonNull
  public final ConstraintLayout everyFridayView;

  /**
   * Gets its text from ALARM_REPEAT_DAY1. The keys run from DAY1 for Monday through DAY7 for
   * Sunday, as the subclass maps them.
   */
  @NonNull
  public final TextView everyMonday;

  @NonNull
  public final ConstraintLayout everyMondayView;

  @NonNull
  public final TextView everySaturday;

  @NonNull
  public final ConstraintLayout everySaturdayView;

  /**
   * Gets its text from ALARM_REPEAT_DAY7, the last of the day keys.
   */
  @NonNull
  public final TextView everySunday;

  @NonNull
  public final ConstraintLayout everySundayView;

  @NonNull
  public final TextView everyThursday;

  @NonNull
  public final ConstraintLayout everyThursdayView;

  @NonNull
  public final TextView everyTuesday;

  @NonNull
  public final ConstraintLayout everyTuesdayView;

  @NonNull
  public final TextView everyWednesday;

  @NonNull
  public final ConstraintLayout everyWednesdayView;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  /**
   * The binding only locates the seven day status image views and never writes to them; any image
   * they show is set outside this binding.
   */
  @NonNull
  public final ImageView fridayStatusImageView;

  @NonNull
  public final ImageView mondayStatusImageView;

  @NonNull
  public final ImageView saturdayStatusImageView;

  /**
   * Gets its text from the ALARM_SETTINGS_SCREEN_REPEAT entry rather than from a day key.
   */
  @NonNull
  public final TextViewRegular screenTitle;

  @NonNull
  public final ImageView sundayStatusImageView;

  @NonNull
  public final ImageView thursdayStatusImageView;

  @NonNull
  public final ImageView tuesdayStatusImageView;

  /**
   * view3 and view4 are plain View fields with no binding expression; the subclass only locates
   * them by id.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final ImageView wednesdayStatusImageView;

  /**
   * Holds the strings for the day labels and the title. It is protected so the subclass can write
   * it in setStaticKeys and read it during binding.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass casts each
   * bindings slot to match this order, so adding a view means changing both this list and the slot
   * order in the subclass's super call.
   */
  protected ActivityRepeatAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeRepeat, TextView everyFriday,
      ConstraintLayout everyFridayView, TextView everyMonday, ConstraintLayout everyMondayView,
      TextView everySaturday, ConstraintLayout everySaturdayView, TextView everySunday,
      ConstraintLayout everySundayView, TextView everyThursday, ConstraintLayout everyThursdayView,
      TextView everyTuesday, ConstraintLayout everyTuesdayView, TextView everyWednesday,
      ConstraintLayout everyWednesdayView, ConstraintLayout frameOfMessagesList,
      ImageView fridayStatusImageView, ImageView mondayStatusImageView,
      ImageView saturdayStatusImageView, TextViewRegular screenTitle,
      ImageView sundayStatusImageView, ImageView thursdayStatusImageView,
      ImageView tuesdayStatusImageView, View view3, View view4, ImageView wednesdayStatusImageView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeRepeat = closeRepeat;
    this.everyFriday = everyFriday;
    this.everyFridayView = everyFridayView;
    this.everyMonday = everyMonday;
    this.everyMondayView = everyMondayView;
    this.everySaturday = everySaturday;
    this.everySaturdayView = everySaturdayView;
    this.everySunday = everySunday;
    this.everySundayView = everySundayView;
    this.everyThursday = everyThursday;
    this.everyThursdayView = everyThursdayView;
    this.everyTuesday = everyTuesday;
    this.everyTuesdayView = everyTuesdayView;
    this.everyWednesday = everyWednesday;
    this.everyWednesdayView = everyWednesdayView;
    this.frameOfMessagesList = frameOfMessagesList;
    this.fridayStatusImageView = fridayStatusImageView;
    this.mondayStatusImageView = mondayStatusImageView;
    this.saturdayStatusImageView = saturdayStatusImageView;
    this.screenTitle = screenTitle;
    this.sundayStatusImageView = sundayStatusImageView;
    this.thursdayStatusImageView = thursdayStatusImageView;
    this.tuesdayStatusImageView = tuesdayStatusImageView;
    this.view3 = view3;
    this.view4 = view4;
    this.wednesdayStatusImageView = wednesdayStatusImageView;
  }

  /**
   * The subclass stores the map, sets its dirty bit and schedules a rebind. Null leaves all eight
   * bound texts null.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityRepeatAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRepeatAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRepeatAlarmBinding>inflateInternal(inflater, R.layout.activity_repeat_alarm, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default binding component.
   */
  @NonNull
  public static ActivityRepeatAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRepeatAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRepeatAlarmBinding>inflateInternal(inflater, R.layout.activity_repeat_alarm, null, false, component);
  }

  /**
   * Expects a view inflated from activity_repeat_alarm, because the result is cast to this binding
   * type.
   */
  public static ActivityRepeatAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRepeatAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRepeatAlarmBinding)bind(component, view, R.layout.activity_repeat_alarm);
  }
}
