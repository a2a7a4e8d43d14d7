/*
 * Binds fragment_alarm_list and keeps one text in sync: textView17 shows the value stored under
 * the key NO_ALARMS in the static-keys map. Its state is a bitmask of dirty flags guarded by the
 * object's lock. The map setter and invalidateAll set bits and request a rebind, and
 * executeBindings later clears the mask and applies the change. The view model is stored, but no
 * view reads it here, and onFieldChange never reports a change.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

import java.util.Map;

public class FragmentAlarmListBindingImpl extends FragmentAlarmListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent because the root
        // and textView17 are found through their binding tags, not their ids, which gives 11 slots
        // numbered 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 2);
        sViewsWithIds.put(R.id.alarm_list_fragment_title, 3);
        sViewsWithIds.put(R.id.alarm_list, 4);
        sViewsWithIds.put(R.id.alarm_list_empty_message, 5);
        sViewsWithIds.put(R.id.imageView8, 6);
        sViewsWithIds.put(R.id.constraintLayout21, 7);
        sViewsWithIds.put(R.id.goto_mode_button, 8);
        sViewsWithIds.put(R.id.add_alarm_button, 9);
        sViewsWithIds.put(R.id.detailContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAlarmListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 11 views indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its declared type and passed in the parent's parameter order, not
        // slot order. The local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (at.markushi.ui.CircleButton) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the two tagged views once they are stored, then marks the
        // root and queues a first full bind.
        this.mboundView0.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It also replaces the all-ones start value, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Routes a variable id to its setter. Any id other than 2 or 38 returns false, which tells
        // the caller the variable is not used by this layout.
        if (2 == variableId) {
            setAlarmViewModel((com.selvolor.sleeptic.viewmodel.AlarmViewModel) variable);
        }
        else if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarmViewModel(@Nullable com.selvolor.sleeptic.viewmodel.AlarmViewModel AlarmViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.mAlarmViewModel = AlarmViewModel;
    }
    @Override
    public void setStaticKeys(@Nullable Map<String,String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Bit 0x2 marks the map as changed. notifyPropertyChanged informs listeners on this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs meanwhile sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String,String> staticKeys = mStaticKeys;
        java.lang.String staticKeysNoAlarms = null;

        // 0x6 covers the map bit and the full-rebind bit. For example, setStaticKeys with a map
        // holding NO_ALARMS -> "No alarms" sets 0x2, and the text becomes "No alarms". A null map
        // or a missing key leaves the value null, so the text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (staticKeys != null) {
                    // read staticKeys.get("NO_ALARMS")
                    staticKeysNoAlarms = staticKeys.get("NO_ALARMS");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, staticKeysNoAlarms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alarmViewModel
        flag 1 (0x2L): staticKeys
        flag 2 (0x4L): null
    flag mapping end*/
}
