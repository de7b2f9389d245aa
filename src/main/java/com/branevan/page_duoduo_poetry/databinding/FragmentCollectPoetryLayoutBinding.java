/*
 * Gives typed access to fragment_collect_poetry_layout, whose two views are a TextView named
 * noCollect and a RecyclerView for the poem list. The binding sets no visibility, adapter or text
 * itself; it only exposes the two views. Creation follows the same pattern as the other layouts:
 * the inflate overloads inflate the layout, bind wraps an existing view, and both route through
 * ViewDataBinding with this layout's id.
 */
package com.branevan.page_duoduo_poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page_duoduo_poetry.R;

public abstract class FragmentCollectPoetryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView noCollect;

  @NonNull
  public final RecyclerView poetryListView;

  /**
   * The subclass passes both views in this order; the three leading arguments go unchanged to
   * ViewDataBinding.
   */
  protected FragmentCollectPoetryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noCollect, RecyclerView poetryListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noCollect = noCollect;
    this.poetryListView = poetryListView;
  }

  @NonNull
  public static FragmentCollectPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; root, when present, supplies layout parameters
    // even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectPoetryLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_poetry_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentCollectPoetryLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_poetry_layout, null, false, component);
  }

  public static FragmentCollectPoetryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectPoetryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_collect_poetry_layout, since that
    // layout id chooses the binding class.
    return (FragmentCollectPoetryLayoutBinding)bind(component, view, R.layout.fragment_collect_poetry_layout);
  }
}
