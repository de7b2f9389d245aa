/*
 * Declares the binding for fragment_punch_layout, whose fields hold a scroll view, two constraint
 * layouts, a background image, fifteen day images, nine horizontal and ten vertical guidelines,
 * the images noPunch and punch, and a medal text. The protected constructor fills every field
 * once, and none is reassigned. The static bind and inflate overloads resolve to the base
 * ViewDataBinding helpers with this layout's id. FragmentPunchLayoutBindingImpl supplies the views
 * by pulling them out of a mapped array in the order of the constructor's parameters.
 */
package com.branevan.page_duoduo_punch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_punch.R;

public abstract class FragmentPunchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  /**
   * The day images are numbered 1 to 15. Fields and constructor parameters list them in text order
   * (day1, day10 … day15, day2 … day9), not in numeric order.
   */
  @NonNull
  public final ImageView day1;

  @NonNull
  public final ImageView day10;

  @NonNull
  public final ImageView day11;

  @NonNull
  public final ImageView day12;

  @NonNull
  public final ImageView day13;

  @NonNull
  public final ImageView day14;

  @NonNull
  public final ImageView day15;

  @NonNull
  public final ImageView day2;

  @NonNull
  public final ImageView day3;

  @NonNull
  public final ImageView day4;

  @NonNull
  public final ImageView day5;

  @NonNull
  public final ImageView day6;

  @NonNull
  public final ImageView day7;

  @NonNull
  public final ImageView day8;

  @NonNull
  public final ImageView day9;

  /**
   * Horizontal guidelines run 1 to 9 and vertical ones 1 to 10. guidelineVertical10 sits between
   * vertical1 and vertical2 in the parameter list for the same text-order reason.
   */
  @NonNull
  public final Guideline guidelineHorizontal1;

  @NonNull
  public final Guideline guidelineHorizontal2;

  @NonNull
  public final Guideline guidelineHorizontal3;

  @NonNull
  public final Guideline guidelineHorizontal4;

  @NonNull
  public final Guideline guidelineHorizontal5;

  @NonNull
  public final Guideline guidelineHorizontal6;

  @NonNull
  public final Guideline guidelineHorizontal7;

  @NonNull
  public final Guideline guidelineHorizontal8;

  @NonNull
  public final Guideline guidelineHorizontal9;

  @NonNull
  public final Guideline guidelineVertical1;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical2;

  @NonNull
  public final Guideline guidelineVertical3;

  @NonNull
  public final Guideline guidelineVertical4;

  @NonNull
  public final Guideline guidelineVertical5;

  @NonNull
  public final Guideline guidelineVertical6;

  @NonNull
  public final Guideline guidelineVertical7;

  @NonNull
  public final Guideline guidelineVertical8;

  @NonNull
  public final Guideline guidelineVertical9;

  @NonNull
  public final TextView medalText;

  @NonNull
  public final ImageView noPunch;

  @NonNull
  public final ImageView punch;

  @NonNull
  public final ConstraintLayout punchLayout;

  /**
   * This field is the constraint layout with id root, not the binding's own root view. In the Impl
   * it is bindings[2], while the outermost view is bindings[0].
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollview;

  /**
   * The 41 views are positional parameters, many of the same type, so a swapped argument still
   * compiles. The subclass must pass them exactly in this order, as FragmentPunchLayoutBindingImpl
   * does.
   */
  protected FragmentPunchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView day1, ImageView day10, ImageView day11, ImageView day12,
      ImageView day13, ImageView day14, ImageView day15, ImageView day2, ImageView day3,
      ImageView day4, ImageView day5, ImageView day6, ImageView day7, ImageView day8,
      ImageView day9, Guideline guidelineHorizontal1, Guideline guidelineHorizontal2,
      Guideline guidelineHorizontal3, Guideline guidelineHorizontal4,
      Guideline guidelineHorizontal5, Guideline guidelineHorizontal6,
      Guideline guidelineHorizontal7, Guideline guidelineHorizontal8,
      Guideline guidelineHorizontal9, Guideline guidelineVertical1, Guideline guidelineVertical10,
      Guideline guidelineVertical2, Guideline guidelineVertical3, Guideline guidelineVertical4,
      Guideline guidelineVertical5, Guideline guidelineVertical6, Guideline guidelineVertical7,
      Guideline guidelineVertical8, Guideline guidelineVertical9, TextView medalText,
      ImageView noPunch, ImageView punch, ConstraintLayout punchLayout, ConstraintLayout root,
      ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.day1 = day1;
    this.day10 = day10;
    this.day11 = day11;
    this.day12 = day12;
    this.day13 = day13;
    this.day14 = day14;
    this.day15 = day15;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.day8 = day8;
    this.day9 = day9;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.guidelineHorizontal2 = guidelineHorizontal2;
    this.guidelineHorizontal3 = guidelineHorizontal3;
    this.guidelineHorizontal4 = guidelineHorizontal4;
    this.guidelineHorizontal5 = guidelineHorizontal5;
    this.guidelineHorizontal6 = guidelineHorizontal6;
    this.guidelineHorizontal7 = guidelineHorizontal7;
    this.guidelineHorizontal8 = guidelineHorizontal8;
    this.guidelineHorizontal9 = guidelineHorizontal9;
    this.guidelineVertical1 = guidelineVertical1;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical2 = guidelineVertical2;
    this.guidelineVertical3 = guidelineVertical3;
    this.guidelineVertical4 = guidelineVertical4;
    this.guidelineVertical5 = guidelineVertical5;
    this.guidelineVertical6 = guidelineVertical6;
    this.guidelineVertical7 = guidelineVertical7;
    this.guidelineVertical8 = guidelineVertical8;
    this.guidelineVertical9 = guidelineVertical9;
    this.medalText = medalText;
    this.noPunch = noPunch;
    this.punch = punch;
    this.punchLayout = punchLayout;
    this.root = root;
    this.scrollview = scrollview;
  }

  /**
   * Uses DataBindingUtil's default component, which is null if none has been set.
   */
  public static FragmentPunchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root parameter here is the parent to inflate into and is unrelated to the root field.
   */
  @NonNull
  public static FragmentPunchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPunchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base helper finds or creates for the view, so the view must have
    // been inflated from fragment_punch_layout.
    return (FragmentPunchLayoutBinding)bind(component, view, R.layout.fragment_punch_layout);
  }

  @NonNull
  @Deprecated
  public static FragmentPunchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_punch_layout and wraps the result in a binding.
    return (FragmentPunchLayoutBinding)inflateInternal(inflater, R.layout.fragment_punch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPunchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPunchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose top-level layout
    // attributes are not turned into layout parameters.
    return (FragmentPunchLayoutBinding)inflateInternal(inflater, R.layout.fragment_punch_layout, null, false, component);
  }
}
