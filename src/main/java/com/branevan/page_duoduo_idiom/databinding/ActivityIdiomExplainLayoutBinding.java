/*
 * Declares the typed view fields for the idiom explanation layout and the static ways to obtain
 * them. The inflate overloads inflate R.layout.activity_idiom_explain_layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. Calls
 * without a component pass DataBindingUtil.getDefaultComponent(), so each call ends in a four- or
 * two-argument overload. The concrete instance is ActivityIdiomExplainLayoutBindingImpl, which
 * fills every field once in its constructor.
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

import com.branevan.page_duoduo_idiom.R;

/**
 * Every field is final and marked non-null, so each must be supplied by the subclass constructor
 * from the mapped views.
 */
public abstract class ActivityIdiomExplainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final TextView explainInfo;

  @NonNull
  public final TextView explainTitle;

  @NonNull
  public final ImageView image1;

  /**
   * pageBack is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pageBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todayIdiomText1;

  @NonNull
  public final TextView todayIdiomText2;

  @NonNull
  public final TextView todayIdiomText3;

  @NonNull
  public final TextView todayIdiomText4;

  /**
   * The arguments are assigned straight to the same-named fields, so their order must match the
   * subclass's super call.
   */
  protected ActivityIdiomExplainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, CheckBox collectBtn, TextView explainInfo,
      TextView explainTitle, ImageView image1, View pageBack, TextView title,
      TextView todayIdiomText1, TextView todayIdiomText2, TextView todayIdiomText3,
      TextView todayIdiomText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.collectBtn = collectBtn;
    this.explainInfo = explainInfo;
    this.explainTitle = explainTitle;
    this.image1 = image1;
    this.pageBack = pageBack;
    this.title = title;
    this.todayIdiomText1 = todayIdiomText1;
    this.todayIdiomText2 = todayIdiomText2;
    this.todayIdiomText3 = todayIdiomText3;
    this.todayIdiomText4 = todayIdiomText4;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root, and root may be null when no
   * parent is wanted.
   */
  @NonNull
  public static ActivityIdiomExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component instead of the default goes through this deprecated overload.
   */
  @Deprecated
  @NonNull
  public static ActivityIdiomExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdiomExplainLayoutBinding>inflateInternal(inflater, R.layout.activity_idiom_explain_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static ActivityIdiomExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdiomExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdiomExplainLayoutBinding>inflateInternal(inflater, R.layout.activity_idiom_explain_layout, null, false, component);
  }

  /**
   * Works only on a view that was inflated from this layout and still carries its tag, since the
   * cast result comes from the tag-checked mapper path.
   */
  public static ActivityIdiomExplainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdiomExplainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view whose tag does not match makes the mapper throw rather than return a wrong binding
    // type.
    return (ActivityIdiomExplainLayoutBinding)bind(component, view, R.layout.activity_idiom_explain_layout);
  }
}
