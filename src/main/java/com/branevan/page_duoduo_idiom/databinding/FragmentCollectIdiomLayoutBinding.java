/*
 * Declares the typed view fields for the collected-idioms fragment layout, a list and a text view,
 * and the static ways to obtain them. The inflate overloads inflate
 * R.layout.fragment_collect_idiom_layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an already inflated view through the tag-checked mapper. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.branevan.page_duoduo_idiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page_duoduo_idiom.R;

/**
 * Both fields are final and non-null, set once from the views the subclass maps.
 */
public abstract class FragmentCollectIdiomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idiomListView;

  @NonNull
  public final TextView noCollect;

  /**
   * idiomListView and noCollect are assigned in parameter order, which the subclass's super call
   * must follow.
   */
  protected FragmentCollectIdiomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idiomListView, TextView noCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idiomListView = idiomListView;
    this.noCollect = noCollect;
  }

  /**
   * attachToRoot decides whether the result is added to root, and root may be null.
   */
  @NonNull
  public static FragmentCollectIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectIdiomLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_idiom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false are fixed here, leaving the caller to place the view.
   */
  @Deprecated
  @NonNull
  public static FragmentCollectIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectIdiomLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_idiom_layout, null, false, component);
  }

  /**
   * Only a view inflated from this layout, with its tag still present, passes the mapper's check.
   */
  public static FragmentCollectIdiomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectIdiomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper returns FragmentCollectIdiomLayoutBindingImpl for this layout's tag, so the cast
    // matches that type.
    return (FragmentCollectIdiomLayoutBinding)bind(component, view, R.layout.fragment_collect_idiom_layout);
  }
}
