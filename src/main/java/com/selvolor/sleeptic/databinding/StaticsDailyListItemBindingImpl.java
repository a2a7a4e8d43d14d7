/*
 * Builds the binding for statics_daily_list_item. On construction it walks the view tree once and
 * collects 27 views into an array. It then hands the typed entries to the parent constructor. The
 * static sViewsWithIds table maps each view id to its slot in that array, and the private
 * constructor reads the same slots back. Slot 0 is the root ScrollView, which has no id in the
 * table. The layout has no binding expressions, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a flag and never writes to a view.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class StaticsDailyListItemBindingImpl extends StaticsDailyListItemBinding {

    /**
     * Null because this layout has no included binding layouts for mapBindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Slots 1 to 26 must each match the index cast in the
     * private constructor. For example, R.id.bar_chart goes to slot 18, and bindings[18] is cast
     * to BarChart and passed as barChart.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 1);
        sViewsWithIds.put(R.id.textView23, 2);
        sViewsWithIds.put(R.id.imageView17, 3);
        sViewsWithIds.put(R.id.constraintLayout13, 4);
        sViewsWithIds.put(R.id.shortest_night, 5);
        sViewsWithIds.put(R.id.longest_night, 6);
        sViewsWithIds.put(R.id.textView26, 7);
        sViewsWithIds.put(R.id.textView27, 8);
        sViewsWithIds.put(R.id.textView28, 9);
        sViewsWithIds.put(R.id.textView29, 10);
        sViewsWithIds.put(R.id.textView30, 11);
        sViewsWithIds.put(R.id.textView31, 12);
        sViewsWithIds.put(R.id.textView32, 13);
        sViewsWithIds.put(R.id.textView33, 14);
        sViewsWithIds.put(R.id.textView34, 15);
        sViewsWithIds.put(R.id.textView35, 16);
        sViewsWithIds.put(R.id.imageView19, 17);
        sViewsWithIds.put(R.id.bar_chart, 18);
        sViewsWithIds.put(R.id.textView37, 19);
        sViewsWithIds.put(R.id.bar_chart_sleep_debt, 20);
        sViewsWithIds.put(R.id.textView39, 21);
        sViewsWithIds.put(R.id.imageView20, 22);
        sViewsWithIds.put(R.id.bar_chart_sleep_time, 23);
        sViewsWithIds.put(R.id.textView40, 24);
        sViewsWithIds.put(R.id.chart_line, 25);
        sViewsWithIds.put(R.id.imageView21, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public StaticsDailyListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one root slot plus the 26 ids in sViewsWithIds. It sizes the array that
        // mapBindings fills, so adding an id to the table also requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private StaticsDailyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. The 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[18]
            , (com.github.mikephil.charting.charts.BarChart) bindings[20]
            , (com.github.mikephil.charting.charts.BarChart) bindings[23]
            , (com.github.mikephil.charting.charts.LineChart) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // The root ScrollView is kept here rather than in the parent because the parent declares
        // no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that the root carried for mapBindings. setRootTag then stores this
        // binding on root so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only runs executeBindings to clear
        // the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because the layout has no variables. Any nonzero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings has run. There are no child bindings whose
        // pending state needs checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending state and writes no view. The charts and texts are filled
        // entirely by callers through the parent's fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
