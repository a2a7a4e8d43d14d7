/*
 * Concrete binding for activity_landing that locates its views by slot number and keeps two button
 * texts in step with a string map. setStaticKeys, reached directly or through setVariable with id
 * 66, stores the map and sets a dirty bit; invalidateAll sets another; both request a rebind.
 * executeBindings later takes and clears the bits under the object lock and, if either was set,
 * copies two map entries into bePremium and subscribeButton. No observable field is tracked, so
 * onFieldChange reports no change.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

/**
 * Impl Data Binding Class
 *
 */
public class ActivityLandingBindingImpl extends ActivityLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 7 of the array mapBindings builds; slots 0 to 2 are absent
        // and are found through view tags, which is why the constructor clears the tags on
        // boundView0, bePremium and subscribeButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 3);
        sViewsWithIds.put(R.id.close_landing_page, 4);
        sViewsWithIds.put(R.id.viewPagerLanding, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.progressLoadingBar, 7);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    /**
     * Bit 0x1 marks a new map and bit 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one more than the highest slot (7) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (PageIndicatorView) bindings[6]
            , (AVLoadingIndicatorView) bindings[7]
            , (CustomTextViewBold) bindings[2]
            , (ViewPager) bindings[5]
            );
        this.bePremium.setTag(null);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.subscribeButton.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the texts are set even if no map is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, but executeBindings masks
                // with 0x3 and still refreshes from the current map.
                mDirtyFlags = 0x2L;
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
        // Only id 66, the same id setStaticKeys notifies, is accepted; any other id returns false
        // and changes nothing.
        if (66 == variableId) {
            setStaticKeys((Map<String,String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable Map<String,String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
            // Snapshot and clear under the lock, so a setStaticKeys arriving during the pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewString2nd = null;
        java.lang.String textViewString1st = null;
        java.util.Map<String,String> staticKeys = mStaticKeys;

        // Example: after construction and one setStaticKeys call the flags are 0x2 | 0x1 = 0x3, so
        // the masked test is non-zero and both texts are refreshed in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null map both strings stay null and the next block clears the two texts; a
            // missing key likewise gives null from get.
            if (staticKeys != null) {
                // read staticKeys.get("GET_PREMIUM_BUTTON")
                textViewString2nd = staticKeys.get("GET_PREMIUM_BUTTON");
                // read staticKeys.get("BUTTON_TRY_FREE")
                textViewString1st = staticKeys.get("BUTTON_TRY_FREE");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.bePremium.setText(textViewString2nd);
            this.subscribeButton.setText(textViewString1st);
        }
    }
}
