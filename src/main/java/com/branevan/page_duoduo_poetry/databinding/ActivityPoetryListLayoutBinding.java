/*
 * Abstract binding for activity_poetry_list_layout that exposes four views: the ImageView image1,
 * the View pageBack, the RecyclerView poetryListView and the TextView title. Two of the inflate
 * overloads use DataBindingUtil's default component and delegate to their deprecated siblings,
 * which call ViewDataBinding.inflateInternal with this layout id. bind looks the view up under the
 * same id, so its tag must read "layout/activity_poetry_list_layout_0".
 */
package com.branevan.page_duoduo_poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page_duoduo_poetry.R;

public abstract class ActivityPoetryListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final View pageBack;

  @NonNull
  public final RecyclerView poetryListView;

  @NonNull
  public final TextView title;

  protected ActivityPoetryListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image1, View pageBack, RecyclerView poetryListView,
      TextView title) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the four view references stay fixed
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.pageBack = pageBack;
    this.poetryListView = poetryListView;
    this.title = title;
  }

  @NonNull
  public static ActivityPoetryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves the same as the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityPoetryListLayoutBinding>inflateInternal(inflater, R.layout.activity_poetry_list_layout, null, false, component);
  }

  @NonNull
  public static ActivityPoetryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryListLayoutBinding>inflateInternal(inflater, R.layout.activity_poetry_list_layout, root, attachToRoot, component);
  }

  public static ActivityPoetryListLayoutBinding bind(@NonNull View view) {
    // A root with no tag makes the mapper throw a RuntimeException, and a root with a different
    // tag makes it throw an IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPoetryListLayoutBinding)bind(component, view, R.layout.activity_poetry_list_layout);
  }
}
