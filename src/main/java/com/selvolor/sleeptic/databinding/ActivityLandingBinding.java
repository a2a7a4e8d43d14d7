/*
 * Declares the typed view references and the string map for the activity_landing layout, and
 * offers static factories that either inflate that layout or wrap an already inflated view. Each
 * inflate or bind overload without a DataBindingComponent forwards to its counterpart using
 * DataBindingUtil's default component. Every path ends in a DataBindingUtil or ViewDataBinding
 * call keyed by R.layout.activity_landing, and the result is cast to this type. A concrete
 * subclass fills the seven view fields through the protected constructor and implements
 * setStaticKeys, which stores the map that getStaticKeys returns.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

/**
 * Generated Data Binding Class
 *
 */
public abstract class ActivityLandingBinding  extends ViewDataBinding {

    /**
     * Lookup table for the button texts, written by the subclass's setStaticKeys; it may be null,
     * and then the bound texts are cleared.
     */
    @Bindable
    protected Map<String,String> mStaticKeys;

    /**
     * Receives views already located by the subclass; localFieldCount tells the base class how
     * many observable fields it tracks, and the landing subclass passes 0.
     */
    protected ActivityLandingBinding(DataBindingComponent bindingComponent,
                                            View root,
                                            int localFieldCount,
                                            TextView bePremium,
                                            ImageView closeLandingPage,
                                            ConstraintLayout frameOfMessagesList,
                                            PageIndicatorView indicator,
                                            AVLoadingIndicatorView progressLoadingBar,
                                            CustomTextViewBold subscribeButton,
                                            ViewPager viewPagerLanding) {
        super(bindingComponent, root, localFieldCount);
        this.bePremium = bePremium;
        this.closeLandingPage = closeLandingPage;
        this.frameOfMessagesList = frameOfMessagesList;
        this.indicator = indicator;
        this.progressLoadingBar = progressLoadingBar;
        this.subscribeButton = subscribeButton;
        this.viewPagerLanding = viewPagerLanding;
    }

    @Nullable
    public Map<String,String> getStaticKeys() {
        return this.mStaticKeys;
    }

    /**
     * Implementations store the map, mark it dirty and schedule a rebind, so the views change on
     * the next binding pass rather than inside this call.
     */
    public abstract void setStaticKeys(@Nullable Map<String,String> staticKeys);

    /**
     * The view fields are final and assigned once in the constructor, so each stays tied to the
     * view hierarchy this binding was built from.
     */
    @NonNull
    public final TextView bePremium;

    @NonNull
    public final ImageView closeLandingPage;

    @NonNull
    public final ConstraintLayout frameOfMessagesList;

    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final AVLoadingIndicatorView progressLoadingBar;

    @NonNull
    public final CustomTextViewBold subscribeButton;

    @NonNull
    public final ViewPager viewPagerLanding;

    /**
     * Uses the app-wide default component; the four-argument overload does the work.
     */
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root parameter is used to properly set layout params on the root view (if attachToRoot is true).
     *
     * @param inflater           The inflater
     * @param root               The root
     * @param attachToRoot       The attachToRoot
     * @param bindingComponent   The bindingComponent
     * @return The ActivityLandingBinding
     */
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent)  {
        // The cast relies on activity_landing yielding a binding of this class; a layout bound to
        // another class would throw ClassCastException here.
        return (ActivityLandingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_landing, root, attachToRoot,
        bindingComponent);
    }

    /**
     * This assumes that the root is being added via a merge tag in the layout XML.
     *
     * @param inflater           The inflater
     * @return The ActivityLandingBinding
     */
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater)  {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This assumes that the root is being added via a merge tag in the layout XML.
     *
     * @param inflater           The inflater
     * @param bindingComponent   The bindingComponent
     * @return The ActivityLandingBinding
     */
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent)  {
        // With a null parent and attachToRoot false, the root gets no parent layout params, and
        // the caller must add getRoot() to a container itself.
        return (ActivityLandingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_landing, null, false,
        bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_landing instead of inflating a new one.
     */
    public static ActivityLandingBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLandingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
        return (ActivityLandingBinding)bind(bindingComponent, view, R.layout.activity_landing);
    }

}
