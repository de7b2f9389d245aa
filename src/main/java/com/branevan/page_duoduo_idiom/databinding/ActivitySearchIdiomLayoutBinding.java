/*
 * Declares the typed view fields for the idiom search layout and the static ways to obtain them.
 * The inflate overloads inflate R.layout.activity_search_idiom_layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view through the
 * tag-checked mapper path. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.branevan.page_duoduo_idiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page_duoduo_idiom.R;

/**
 * The fields are final and non-null, so a subclass must supply all six views when it is built.
 */
public abstract class ActivitySearchIdiomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idiomListView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final View pageBack;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final TextView title;

  /**
   * Fields are filled in parameter order, so a subclass's super call must pass the views in this
   * exact order.
   */
  protected ActivitySearchIdiomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idiomListView, ImageView image1, View pageBack,
      ImageView searchClearBtn, AppCompatEditText searchEdit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idiomListView = idiomListView;
    this.image1 = image1;
    this.pageBack = pageBack;
    this.searchClearBtn = searchClearBtn;
    this.searchEdit = searchEdit;
    this.title = title;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivitySearchIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overload is the only way here to inflate with a component other than the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchIdiomLayoutBinding>inflateInternal(inflater, R.layout.activity_search_idiom_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller adds the returned root to a view tree
   * itself.
   */
  @NonNull
  public static ActivitySearchIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchIdiomLayoutBinding>inflateInternal(inflater, R.layout.activity_search_idiom_layout, null, false, component);
  }

  /**
   * The view must come from this layout with its tag intact, otherwise the mapper rejects it.
   */
  public static ActivitySearchIdiomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchIdiomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns ActivitySearchIdiomLayoutBindingImpl for this
    // layout's tag.
    return (ActivitySearchIdiomLayoutBinding)bind(component, view, R.layout.activity_search_idiom_layout);
  }
}
