/*
 * Abstract binding for activity_poetry_context_layout, holding final references to its six views,
 * among them the TextViews author, name and poetryText, the CheckBox collectBtn and the plain View
 * pageBack. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and the short forms fill in DataBindingUtil's default component. bind wraps a view that is
 * already inflated, and the lookup passes through DataBinderMapperImpl, so the root's tag must be
 * "layout/activity_poetry_context_layout_0" or the call throws.
 */
package com.branevan.page_duoduo_poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_poetry.R;

public abstract class ActivityPoetryContextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView name;

  @NonNull
  public final View pageBack;

  @NonNull
  public final TextView poetryText;

  protected ActivityPoetryContextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, CheckBox collectBtn, ImageView image1, TextView name,
      View pageBack, TextView poetryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.collectBtn = collectBtn;
    this.image1 = image1;
    this.name = name;
    this.pageBack = pageBack;
    this.poetryText = poetryText;
  }

  @NonNull
  public static ActivityPoetryContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryContextLayoutBinding>inflateInternal(inflater, R.layout.activity_poetry_context_layout, null, false, component);
  }

  @NonNull
  public static ActivityPoetryContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated root view, and with attachToRoot
    // true the view is also added to it.
    return ViewDataBinding.<ActivityPoetryContextLayoutBinding>inflateInternal(inflater, R.layout.activity_poetry_context_layout, root, attachToRoot, component);
  }

  public static ActivityPoetryContextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryContextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view from another layout never reaches the cast: DataBinderMapperImpl compares its tag
    // with this layout's expected string and throws IllegalArgumentException.
    return (ActivityPoetryContextLayoutBinding)bind(component, view, R.layout.activity_poetry_context_layout);
  }
}
