/*
 * Declares the binding type for the alarm_list_item_for_target layout. It has the same bindable
 * static-keys map as AlarmListItemBinding and the same fifteen view fields, of the same types.
 * Subclasses pass the views to the constructor and implement setStaticKeys. Callers get instances
 * from inflate, which creates that layout, or from bind, which wraps a view already inflated from
 * it. The two row types share no parent but ViewDataBinding, so code handling both must treat them
 * separately or through that base type.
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

public abstract class AlarmListItemForTargetBinding extends ViewDataBinding {

    /**
     * The parameter may be null; how the map reaches the views is left to the implementing class.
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
    @NonNull
    public final TextViewRegular wendnesday;

    protected AlarmListItemForTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // Each final field is set once here from the matching parameter, so views must arrive in
        // declared order. Swapping two arguments of the same type would compile but bind the wrong
        // view.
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
    public static AlarmListItemForTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component, which is null unless one was installed through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlarmListItemForTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlarmListItemForTargetBinding)inflateInternal(inflater, R.layout.alarm_list_item_for_target, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlarmListItemForTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlarmListItemForTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so the returned root is detached and lacks
        // parent-dependent layout attributes.
        return (AlarmListItemForTargetBinding)inflateInternal(inflater, R.layout.alarm_list_item_for_target, null, false, bindingComponent);
    }
    @NonNull
    public static AlarmListItemForTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlarmListItemForTargetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from alarm_list_item_for_target for the lookup and the cast to this
        // type to succeed.
        return (AlarmListItemForTargetBinding)bind(bindingComponent, view, R.layout.alarm_list_item_for_target);
    }
}
