/*
 * Holds typed references to the idiom dictionary screen's views and offers static ways to get one,
 * either by inflating the layout or by attaching to a view tree that is already inflated. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the same layout id, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's
 * default component. A concrete subclass builds the instance and fills every field once, through
 * the protected constructor.
 */
package com.branevan.page_duoduo_idiom.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page_duoduo_idiom.R;

/**
 * Binding for fragment_idiom_dictionary_layout: today's idiom one character a box, its meaning,
 * the collect toggle, the search button and the highlights grid.
 */
public abstract class FragmentIdiomDictionaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final TextView explainInfo;

  @NonNull
  public final RecyclerView idiomListView;

  @NonNull
  public final ImageView searchBtn;

  /**
   * todayIdiomText1 to todayIdiomText4 are separate views, so callers set the idiom's characters
   * one TextView at a time rather than through a list.
   */
  @NonNull
  public final TextView todayIdiomText1;

  @NonNull
  public final TextView todayIdiomText2;

  @NonNull
  public final TextView todayIdiomText3;

  @NonNull
  public final TextView todayIdiomText4;

  protected FragmentIdiomDictionaryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox collectBtn, TextView explainInfo, RecyclerView idiomListView,
      ImageView searchBtn, TextView todayIdiomText1, TextView todayIdiomText2,
      TextView todayIdiomText3, TextView todayIdiomText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectBtn = collectBtn;
    this.explainInfo = explainInfo;
    this.idiomListView = idiomListView;
    this.searchBtn = searchBtn;
    this.todayIdiomText1 = todayIdiomText1;
    this.todayIdiomText2 = todayIdiomText2;
    this.todayIdiomText3 = todayIdiomText3;
    this.todayIdiomText4 = todayIdiomText4;
  }

  @NonNull
  public static FragmentIdiomDictionaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdiomDictionaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdiomDictionaryLayoutBinding>inflateInternal(inflater, R.layout.fragment_idiom_dictionary_layout, root, attachToRoot, component);
  }

  public static FragmentIdiomDictionaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdiomDictionaryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentIdiomDictionaryLayoutBinding)bind(component, view, R.layout.fragment_idiom_dictionary_layout);
  }
}
