/*
 * Abstract binding for activity_search_poetry_layout, exposing six views: the AppCompatEditText
 * searchEdit with its ImageView searchClearBtn, the RecyclerView poetryListView, the TextView
 * title, the ImageView image1 and the View pageBack. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. Both bind forms go through
 * ViewDataBinding.bind with the same id, which DataBinderMapperImpl resolves only for a root
 * tagged "layout/activity_search_poetry_layout_0".
 */
package com.branevan.page_duoduo_poetry.databinding;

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

import com.branevan.page_duoduo_poetry.R;

public abstract class ActivitySearchPoetryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final View pageBack;

  @NonNull
  public final RecyclerView poetryListView;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final TextView title;

  protected ActivitySearchPoetryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image1, View pageBack, RecyclerView poetryListView,
      ImageView searchClearBtn, AppCompatEditText searchEdit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.pageBack = pageBack;
    this.poetryListView = poetryListView;
    this.searchClearBtn = searchClearBtn;
    this.searchEdit = searchEdit;
    this.title = title;
  }

  @NonNull
  public static ActivitySearchPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves as inflate(inflater, null, false) with the default component: nothing is attached
    // and the root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPoetryLayoutBinding>inflateInternal(inflater, R.layout.activity_search_poetry_layout, null, false, component);
  }

  @NonNull
  public static ActivitySearchPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through to inflateInternal; only the component is filled
    // in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPoetryLayoutBinding>inflateInternal(inflater, R.layout.activity_search_poetry_layout, root, attachToRoot, component);
  }

  public static ActivitySearchPoetryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPoetryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast runs only after the mapper has matched the tag, so the object returned is the one
    // DataBinderMapperImpl built for this layout.
    return (ActivitySearchPoetryLayoutBinding)bind(component, view, R.layout.activity_search_poetry_layout);
  }
}
