/*
 * Holds typed references to the views of fragme_poetry_appreciate_layout (a search button, a
 * title, a top background image, a TabLayout and a ViewPager2) and offers the static ways to
 * obtain them. The inflate overloads either inflate the layout under an optional parent or
 * detached, and bind wraps a view already inflated from that layout. Each non-deprecated overload
 * forwards to its deprecated twin with DataBindingUtil's default component. The fields are set
 * once, through the protected constructor, and never change afterwards.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.branevan.page_duoduo_poetry.R;

public abstract class FragmePoetryAppreciateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TabLayout topClassify;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Subclasses pass the views they located; the first three arguments go unchanged to
   * ViewDataBinding, with _localFieldCount telling it how many observable fields the subclass
   * tracks.
   */
  protected FragmePoetryAppreciateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView searchBtn, TextView title, ImageView topBg,
      TabLayout topClassify, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBtn = searchBtn;
    this.title = title;
    this.topBg = topBg;
    this.topClassify = topClassify;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmePoetryAppreciateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it also supplies layout parameters for the inflated root view, even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmePoetryAppreciateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding resolves the concrete binding class from the layout id, so the generic type
    // here only fixes the return type.
    return ViewDataBinding.<FragmePoetryAppreciateLayoutBinding>inflateInternal(inflater, R.layout.fragme_poetry_appreciate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmePoetryAppreciateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmePoetryAppreciateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmePoetryAppreciateLayoutBinding>inflateInternal(inflater, R.layout.fragme_poetry_appreciate_layout, null, false, component);
  }

  public static FragmePoetryAppreciateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmePoetryAppreciateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragme_poetry_appreciate_layout, since the
    // layout id picks the binding class that bind returns.
    return (FragmePoetryAppreciateLayoutBinding)bind(component, view, R.layout.fragme_poetry_appreciate_layout);
  }
}
