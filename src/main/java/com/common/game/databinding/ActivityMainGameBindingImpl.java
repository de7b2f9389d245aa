/*
 * Builds the activity_main_game binding from a root view and keeps its dirty flags. The public
 * constructor has mapBindings collect the root and the four id-tagged views into an array, and the
 * private constructor hands them to the base class. The layout binds no variables, so setVariable
 * always returns true, onFieldChange always returns false, and executeBindings only clears the
 * flags that invalidateAll sets.
 */
package com.common.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.game.R;

/**
 * Concrete binding for activity_main_game. The layout has no bound expressions, so binding
 * only tracks and clears dirty state.
 */
public class ActivityMainGameBindingImpl extends ActivityMainGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array is the root, so these ids take slots 1 to 4, and mapBindings
        // is told there are 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.flow_more, 2);
        sViewsWithIds.put(R.id.tv_debug_mode, 3);
        sViewsWithIds.put(R.id.sv_main_start, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.common.game.ui.widget.StartView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root FrameLayout; its tag is cleared once mapped, while setRootTag stores
        // this binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit marks a full rebind as pending; requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true until executeBindings first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
