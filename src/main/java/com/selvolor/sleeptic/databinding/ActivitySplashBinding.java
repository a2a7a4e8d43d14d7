/*
 * Declares the splash layout's binding type. It holds the layout's one referenced image view and
 * offers factories that either inflate activity_splash or wrap a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads, which call into ViewDataBinding and cast the result.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView4;

    /**
     * Subclasses pass the view taken from their bindings array; _localFieldCount is the number of
     * observed fields they track.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView4 = imageView4;
    }
        @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so the returned root is detached and the caller
        // must add it to a hierarchy.
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_splash layout for the lookup and the cast to
        // this type to succeed.
        return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
    }
}
