/*
 * Concrete binding for the daily statistics layout, which nests a statistics_empty_layout binding
 * inside the empty-screen container. The constructor maps four slots, registers the nested binding
 * as contained and queues a pass. Several calls are forwarded to the nested binding:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. The view model is only
 * stored and never read into views.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStaticsDailyBindingImpl extends FragmentStaticsDailyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes are registered by slot: the include sits inside slot 1 (emptyScreen), and its
        // binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"statistics_empty_layout"},
            new int[] {2},
            new int[] {com.selvolor.sleeptic.R.layout.statistics_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.statics_daily_list, 3);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding statisticsEmptyLayout;

    public FragmentStaticsDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is emptyScreen, 2 is the nested binding and 3 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private long mDirtyFlags = -1;
    private FragmentStaticsDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag on emptyScreen, since it was located without an id.
        this.emptyScreen.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statisticsEmptyLayout = (com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding) bindings[2];
        // Registering the nested binding as contained ties it to this one, so its bindings run
        // through this object.
        setContainedBinding(this.statisticsEmptyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The invalidation cascades so that the nested layout is re-bound in the same pass as this
        // one.
        statisticsEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (statisticsEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setDailyStaticsData((com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyStaticsData(@Nullable com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel DailyStaticsData) {
        // Only the field is updated; no dirty bit or rebind follows, because no expression in
        // executeBindings reads the model.
        this.mDailyStaticsData = DailyStaticsData;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the nested binding observe LiveData under the same lifecycle.
        statisticsEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to write, so the pass only clears flags and then
        // runs the nested binding's pending work.
        executeBindingsOn(statisticsEmptyLayout);
    }
}
