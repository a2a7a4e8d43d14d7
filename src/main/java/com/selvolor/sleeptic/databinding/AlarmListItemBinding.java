/*
 * Declares the binding type for one alarm list row. It holds public references to the row's
 * switch, edit and trash icons, seven day-label text views, time text and swipe container. It also
 * carries a bindable static-keys map, which AlarmListItemBindingImpl turns into the day labels.
 * Subclasses supply the views through the constructor and implement setStaticKeys. Callers get an
 * instance through inflate, which creates the alarm_list_item layout, or through bind, which wraps
 * a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.wheelview.SwitchButton;

public abstract class AlarmListItemBinding extends ViewDataBinding {

    /**
     * The parameter is nullable; the implementation shown stores the map and requests a rebind.
     */
    public abstract void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys);

    @Bindable
    protected java.util.Map<java.lang.String, java.lang.String> mStaticKeys;
    @Nullable
    public java.util.Map<java.lang.String, java.lang.String> getStaticKeys() {
        return this.mStaticKeys;
    }
    @NonNull
    public final SwitchButton alarmStatus;
    @NonNull
    public final ImageView edit;
    @NonNull
    public final TextViewRegular friday;
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final TextViewRegular monday;
    @NonNull
    public final TextViewRegular saturday;
    @NonNull
    public final TextViewRegular sunday;
    /**
     * The root view of the row; AlarmListItemBindingImpl fills it from slot 0.
     */
    @NonNull
    public final SwipeLayout swipe;
    @NonNull
    public final TextViewRegular thursday;
    @NonNull
    public final ImageView trash;
    @NonNull
    public final TextViewRegular tuesday;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view;
    @NonNull
    public final View view5;
    @NonNull
    public final CustomTextViewBold wakeUpTime;
    /**
     * Receives the ALARM_REPEAT_DAY_CHAR3 text in AlarmListItemBindingImpl.
     */
    @NonNull
    public final TextViewRegular wendnesday;

    protected AlarmListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchButton alarmStatus
        , ImageView edit
        , TextViewRegular friday
        , ImageView imageView18
        , TextViewRegular monday
        , TextViewRegular saturday
        , TextViewRegular sunday
        , SwipeLayout swipe
        , TextViewRegular thursday
        , ImageView trash
        , TextViewRegular tuesday
        , androidx.constraintlayout.widget.ConstraintLayout view
        , View view5
        , CustomTextViewBold wakeUpTime
        , TextViewRegular wendnesday) {
        // Each field is final and set only here, so callers must pass views in the declared
        // parameter order. Swapping two arguments of the same type would still compile but would
        // bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmStatus = alarmStatus;
        this.edit = edit;
        this.friday = friday;
        this.imageView18 = imageView18;
        this.monday = monday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.swipe = swipe;
        this.thursday = thursday;
        this.trash = trash;
        this.tuesday = tuesday;
        this.view = view;
        this.view5 = view5;
        this.wakeUpTime = wakeUpTime;
        this.wendnesday = wendnesday;
    }
        @NonNull
    public static AlarmListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlarmListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlarmListItemBinding)inflateInternal(inflater, R.layout.alarm_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlarmListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlarmListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so layout attributes that need a parent are not
        // applied to the returned root.
        return (AlarmListItemBinding)inflateInternal(inflater, R.layout.alarm_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static AlarmListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlarmListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from alarm_list_item for the lookup and the cast to this type to
        // succeed.
        return (AlarmListItemBinding)bind(bindingComponent, view, R.layout.alarm_list_item);
    }
}
