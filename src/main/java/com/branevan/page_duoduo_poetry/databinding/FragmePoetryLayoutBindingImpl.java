/*
 * Concrete binding for fragme_poetry_layout that locates the layout's views once and hands them to
 * FragmePoetryLayoutBinding. A static table gives each view with an id a slot number; mapBindings
 * walks the inflated tree and fills a nine-slot array, slot 0 being the root ConstraintLayout. The
 * private constructor then casts the slots into the parent's fields. The layout declares no
 * variables or observed fields, so the dirty flag only marks a pending pass after construction or
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package com.branevan.page_duoduo_poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_poetry.R;

public class FragmePoetryLayoutBindingImpl extends FragmePoetryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 8 index the array that the public constructor builds; slot 0 is kept
        // for the root, which is why the array size there is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tangshi_layout, 1);
        sViewsWithIds.put(R.id.author1, 2);
        sViewsWithIds.put(R.id.gushi_layout, 3);
        sViewsWithIds.put(R.id.author2, 4);
        sViewsWithIds.put(R.id.songci_layout, 5);
        sViewsWithIds.put(R.id.author3, 6);
        sViewsWithIds.put(R.id.songci_boutique_layout, 7);
        sViewsWithIds.put(R.id.author, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmePoetryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmePoetryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; the views follow the parent constructor's order, not
        // slot order, so author, found at slot 8 via R.id.author, is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on the root so that
        // later lookups from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a binding pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used; this replaces the field's all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not run since the last invalidation.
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
        // With zero local fields no observable is registered, so no field change can ever request
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No data is bound to any view, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
