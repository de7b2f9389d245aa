/*
 * Concrete binding for fragment_punch_layout that finds its views once and then has nothing to
 * recompute. A static table maps each view id to a slot in a 42-entry array, and mapBindings walks
 * the inflated hierarchy to fill the slots. The private constructor hands slots 1 to 41 to the
 * parent class in its parameter order and keeps slot 0 as the outer constraint layout. Dirty
 * flags, read and written under the binding's lock, are set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports whether a clear is still due.
 */
package com.branevan.page_duoduo_punch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branevan.page_duoduo_punch.R;

public class FragmentPunchLayoutBindingImpl extends FragmentPunchLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are array slots. Slot 0 is left out of the map and is read as
     * the outer view in the constructor, so the map holds slots 1 to 41.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.guideline_vertical1, 4);
        sViewsWithIds.put(R.id.guideline_vertical2, 5);
        sViewsWithIds.put(R.id.guideline_vertical3, 6);
        sViewsWithIds.put(R.id.guideline_vertical4, 7);
        sViewsWithIds.put(R.id.guideline_vertical5, 8);
        sViewsWithIds.put(R.id.guideline_vertical6, 9);
        sViewsWithIds.put(R.id.guideline_vertical7, 10);
        sViewsWithIds.put(R.id.guideline_vertical8, 11);
        sViewsWithIds.put(R.id.guideline_vertical9, 12);
        sViewsWithIds.put(R.id.guideline_vertical10, 13);
        sViewsWithIds.put(R.id.guideline_horizontal1, 14);
        sViewsWithIds.put(R.id.guideline_horizontal2, 15);
        sViewsWithIds.put(R.id.guideline_horizontal3, 16);
        sViewsWithIds.put(R.id.guideline_horizontal4, 17);
        sViewsWithIds.put(R.id.guideline_horizontal5, 18);
        sViewsWithIds.put(R.id.guideline_horizontal6, 19);
        sViewsWithIds.put(R.id.guideline_horizontal7, 20);
        sViewsWithIds.put(R.id.guideline_horizontal8, 21);
        sViewsWithIds.put(R.id.guideline_horizontal9, 22);
        sViewsWithIds.put(R.id.day1, 23);
        sViewsWithIds.put(R.id.day2, 24);
        sViewsWithIds.put(R.id.day3, 25);
        sViewsWithIds.put(R.id.day4, 26);
        sViewsWithIds.put(R.id.day5, 27);
        sViewsWithIds.put(R.id.day6, 28);
        sViewsWithIds.put(R.id.day7, 29);
        sViewsWithIds.put(R.id.day8, 30);
        sViewsWithIds.put(R.id.day9, 31);
        sViewsWithIds.put(R.id.day10, 32);
        sViewsWithIds.put(R.id.day11, 33);
        sViewsWithIds.put(R.id.day12, 34);
        sViewsWithIds.put(R.id.day13, 35);
        sViewsWithIds.put(R.id.day14, 36);
        sViewsWithIds.put(R.id.day15, 37);
        sViewsWithIds.put(R.id.punch_layout, 38);
        sViewsWithIds.put(R.id.no_punch, 39);
        sViewsWithIds.put(R.id.punch, 40);
        sViewsWithIds.put(R.id.medal_text, 41);
    }
    /**
     * The outermost ConstraintLayout. Its only use is clearing its tag, since no expression writes
     * to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPunchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: slot 0 for the outer view plus the 41 mapped ids. mapBindings runs
        // inside the this(...) call, so the array exists before super receives its views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentPunchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. Each argument pairs a slot with
        // the parameter for the same view. For example, day10 is slot 32 in the table and is the
        // third argument, because the parent lists days in text order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the outer view's tag once mapBindings has finished with it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance instead of mapping again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, since Java runs
        // initializers right after super returns. It replaces the value with 0x1 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or expressions to mark
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id gets true, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only clear the dirty state.
        synchronized(this) {
            // Zero makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * A starting value that the constructor's invalidateAll overwrites.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
