/*
 * Builds the idiom dictionary binding from an inflated view tree and keeps track of its dirty
 * state. The public constructor asks mapBindings to gather the root and the eight id-listed views
 * into a nine-slot array. The private constructor then casts each slot into the matching
 * superclass field and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under a lock on this: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.branevan.page_duoduo_idiom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branevan.page_duoduo_idiom.R;

/**
 * Concrete binding for fragment_idiom_dictionary_layout. The layout has no bound expressions, so binding
 * only tracks and clears dirty state.
 */
public class FragmentIdiomDictionaryLayoutBindingImpl extends FragmentIdiomDictionaryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // start at 1 and the array needs 8 + 1 = 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_btn, 1);
        sViewsWithIds.put(R.id.today_idiom_text1, 2);
        sViewsWithIds.put(R.id.today_idiom_text2, 3);
        sViewsWithIds.put(R.id.today_idiom_text3, 4);
        sViewsWithIds.put(R.id.today_idiom_text4, 5);
        sViewsWithIds.put(R.id.explain_info, 6);
        sViewsWithIds.put(R.id.collect_btn, 7);
        sViewsWithIds.put(R.id.idiom_list_view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIdiomDictionaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIdiomDictionaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: collectBtn comes
        // from slot 7 and searchBtn from slot 1. If a view in the layout has a different type, its
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view, which is what lets the binding be looked up from that view later.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
