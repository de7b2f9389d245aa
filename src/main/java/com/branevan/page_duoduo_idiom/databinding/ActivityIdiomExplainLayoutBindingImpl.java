/*
 * Builds the explanation-screen binding from an inflated root and keeps its dirty-flag state.
 * mapBindings collects 12 views into an array, with slot 0 for the root and slots 1 to 11 taken
 * from sViewsWithIds. The private constructor then casts each slot into the base class fields. No
 * variables or observable fields are bound: setVariable stores nothing and executeBindings only
 * clears the flags.
 */
package com.branevan.page_duoduo_idiom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_idiom.R;

public class ActivityIdiomExplainLayoutBindingImpl extends ActivityIdiomExplainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value for each view id is its slot in the bindings array, and these slots must agree
        // with the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_back, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.collect_btn, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.today_idiom_text1, 6);
        sViewsWithIds.put(R.id.today_idiom_text2, 7);
        sViewsWithIds.put(R.id.today_idiom_text3, 8);
        sViewsWithIds.put(R.id.today_idiom_text4, 9);
        sViewsWithIds.put(R.id.explain_title, 10);
        sViewsWithIds.put(R.id.explain_info, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityIdiomExplainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed to mapBindings is the array size: the root plus the 11 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityIdiomExplainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index selects the view registered for that field, e.g. bindings[5] is R.id.bg and
        // becomes the bg ImageView; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (CheckBox) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root tag after mapping stops the same view from being bound a second time
        // through its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flags start with all bits set and are reset here to 1, which leaves a rebind
        // pending until executeBindings clears them.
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
            // Returns true from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and reported as set, but the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed field can change, so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since no view here takes values from
            // variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
