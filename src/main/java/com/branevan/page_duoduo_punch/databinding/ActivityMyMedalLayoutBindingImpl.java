/*
 * Builds the binding for a layout whose root is a ConstraintLayout with five id-bearing views,
 * which are handed to the base class. The public constructor lets mapBindings walk the view tree
 * once into a six-slot array: slot 0 is the root and slots 1 to 5 are the views listed in
 * sViewsWithIds. The private constructor casts each slot to its view type. Dirty state is a single
 * flag bit that invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.branevan.page_duoduo_punch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branevan.page_duoduo_punch.R;

/**
 * Concrete binding for activity_my_medal_layout. The layout has no bound expressions, so binding
 * only tracks and clears dirty state.
 */
public class ActivityMyMedalLayoutBindingImpl extends ActivityMyMedalLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot where mapBindings stores that view, and the super call below must
        // read the same slots. For example, punch_list_view lands in slot 5 and is cast to
        // RecyclerView.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.page_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image1, 4);
        sViewsWithIds.put(R.id.punch_list_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyMedalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyMedalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done; setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Starts with every bit set, so the binding counts as pending until executeBindings runs; the
     * constructor's invalidateAll narrows this to the one bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
