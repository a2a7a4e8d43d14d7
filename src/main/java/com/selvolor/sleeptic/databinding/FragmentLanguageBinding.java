/*
 * Declares the binding type for the language layout, exposing its RecyclerView as a final field
 * set by the protected constructor. Every inflate overload and bind hands
 * R.layout.fragment_language to the data binding library. The overloads without a component use
 * DataBindingUtil's default component. The subclass the library creates supplies the list view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public abstract class FragmentLanguageBinding extends ViewDataBinding {

    public  final androidx.recyclerview.widget.RecyclerView languagesList;

    protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView languagesList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languagesList = languagesList;
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentLanguageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, bindingComponent);
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false mean the inflated view is returned unattached, so the caller
        // must add it to a parent.
        return (FragmentLanguageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language, null, false, bindingComponent);
    }

    public static FragmentLanguageBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageBinding bind(View view, Object bindingComponent) {
        // The view passed in must be the root of this layout for a binding of this type to come
        // back.
        return (FragmentLanguageBinding)bind(bindingComponent, view, R.layout.fragment_language);
    }
}
