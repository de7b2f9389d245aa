/*
 * Keeps typed handles to the views of fragme_poetry_layout: four author TextViews and four
 * ConstraintLayout sections named tangshi, gushi, songci and songci boutique. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which returns a concrete subclass. The
 * shown subclass FragmePoetryLayoutBindingImpl fills these fields by finding the views and passing
 * them to the protected constructor. The fields are final, so a binding always refers to the views
 * of the one tree it was built from.
 */
package com.branevan.page_duoduo_poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_poetry.R;

public abstract class FragmePoetryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView author1;

  @NonNull
  public final TextView author2;

  @NonNull
  public final TextView author3;

  @NonNull
  public final ConstraintLayout gushiLayout;

  @NonNull
  public final ConstraintLayout songciBoutiqueLayout;

  @NonNull
  public final ConstraintLayout songciLayout;

  @NonNull
  public final ConstraintLayout tangshiLayout;

  /**
   * Parameter order matters because subclasses pass views by position; swapping two arguments of
   * the same type, such as author1 and author2, compiles but leaves each field pointing at the
   * other view.
   */
  protected FragmePoetryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView author1, TextView author2, TextView author3,
      ConstraintLayout gushiLayout, ConstraintLayout songciBoutiqueLayout,
      ConstraintLayout songciLayout, ConstraintLayout tangshiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.author1 = author1;
    this.author2 = author2;
    this.author3 = author3;
    this.gushiLayout = gushiLayout;
    this.songciBoutiqueLayout = songciBoutiqueLayout;
    this.songciLayout = songciLayout;
    this.tangshiLayout = tangshiLayout;
  }

  @NonNull
  public static FragmePoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root, if given, provides layout parameters whether
    // or not attachToRoot adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmePoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmePoetryLayoutBinding>inflateInternal(inflater, R.layout.fragme_poetry_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmePoetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmePoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmePoetryLayoutBinding>inflateInternal(inflater, R.layout.fragme_poetry_layout, null, false, component);
  }

  public static FragmePoetryLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one; the default component
    // is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmePoetryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragme_poetry_layout, because the layout id
    // decides which binding class is built.
    return (FragmePoetryLayoutBinding)bind(component, view, R.layout.fragme_poetry_layout);
  }
}
