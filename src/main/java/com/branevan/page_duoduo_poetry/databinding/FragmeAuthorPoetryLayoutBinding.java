/*
 * Abstract binding for fragme_author_poetry_layout, whose one exposed view is the RecyclerView
 * authorListView. The inflate overloads differ only in whether a parent and a component are given,
 * and all end in ViewDataBinding.inflateInternal with this layout id. bind works the other way, on
 * an existing view whose tag must be "layout/fragme_author_poetry_layout_0".
 */
package com.branevan.page_duoduo_poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page_duoduo_poetry.R;

public abstract class FragmeAuthorPoetryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView authorListView;

  protected FragmeAuthorPoetryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView authorListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorListView = authorListView;
  }

  @NonNull
  public static FragmeAuthorPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmeAuthorPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachment is skipped and the layout parameters of the root from XML are not
    // applied.
    return ViewDataBinding.<FragmeAuthorPoetryLayoutBinding>inflateInternal(inflater, R.layout.fragme_author_poetry_layout, null, false, component);
  }

  @NonNull
  public static FragmeAuthorPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmeAuthorPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and a container is given, the inflated root is added to that
    // container, as LayoutInflater does.
    return ViewDataBinding.<FragmeAuthorPoetryLayoutBinding>inflateInternal(inflater, R.layout.fragme_author_poetry_layout, root, attachToRoot, component);
  }

  public static FragmeAuthorPoetryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmeAuthorPoetryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever the mapper built for this layout id; a missing or mismatched tag throws
    // before the cast is reached.
    return (FragmeAuthorPoetryLayoutBinding)bind(component, view, R.layout.fragme_author_poetry_layout);
  }
}
