/*
 * Holds typed references to the five views of the activity_my_medal_layout layout and provides
 * static factories that produce them. The two-argument bind and the three- and one-argument
 * inflate each fill in DataBindingUtil's default component and forward to the matching overload
 * marked deprecated. That overload calls the ViewDataBinding base helper with this layout's id and
 * casts the result. The class is abstract with a protected constructor, so instances come from a
 * subclass that the base helper picks for the layout.
 */
package com.branevan.page_duoduo_punch.databinding;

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

import com.branevan.page_duoduo_punch.R;

public abstract class ActivityMyMedalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final View pageBack;

  @NonNull
  public final RecyclerView punchListView;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this. The views arrive already found and are stored as given, and
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityMyMedalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView image1, View pageBack, RecyclerView punchListView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.image1 = image1;
    this.pageBack = pageBack;
    this.punchListView = punchListView;
    this.title = title;
  }

  public static ActivityMyMedalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMedalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this view belongs to this layout, so a view inflated
    // from another layout would fail the cast.
    return (ActivityMyMedalLayoutBinding)bind(component, view, R.layout.activity_my_medal_layout);
  }

  @NonNull
  @Deprecated
  public static ActivityMyMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyMedalLayoutBinding)inflateInternal(inflater, R.layout.activity_my_medal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyMedalLayoutBinding)inflateInternal(inflater, R.layout.activity_my_medal_layout, null, false, component);
  }
}
