/*
 * Holds typed references to the views of fragme_today_poetry_layout: text views for the author,
 * the name and the poem body, a collect CheckBox, and top and bottom background images. Instances
 * come only through the static inflate and bind methods. These hand the layout id to
 * ViewDataBinding, which produces a subclass that fills the final fields through the protected
 * constructor. Nothing in this class sets text or listeners, so any content reaches these views
 * from outside the binding.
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

public abstract class FragmeTodayPoetryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poetryText;

  @NonNull
  public final ImageView topBg;

  /**
   * Views are matched by position; author and name are both TextView, as is poetryText, so passing
   * them out of order still compiles but binds the wrong fields.
   */
  protected FragmeTodayPoetryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, ImageView bottomBg, CheckBox collectBtn, TextView name,
      TextView poetryText, ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bottomBg = bottomBg;
    this.collectBtn = collectBtn;
    this.name = name;
    this.poetryText = poetryText;
    this.topBg = topBg;
  }

  @NonNull
  public static FragmeTodayPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; a non-null root gives the new view its layout
    // parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmeTodayPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmeTodayPoetryLayoutBinding>inflateInternal(inflater, R.layout.fragme_today_poetry_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmeTodayPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmeTodayPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller receives a detached tree and must add the root view
    // itself.
    return ViewDataBinding.<FragmeTodayPoetryLayoutBinding>inflateInternal(inflater, R.layout.fragme_today_poetry_layout, null, false, component);
  }

  public static FragmeTodayPoetryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmeTodayPoetryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragme_today_poetry_layout, as the layout id selects the
    // binding class the cast expects.
    return (FragmeTodayPoetryLayoutBinding)bind(component, view, R.layout.fragme_today_poetry_layout);
  }
}
