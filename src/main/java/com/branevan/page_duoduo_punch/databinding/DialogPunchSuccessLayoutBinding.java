/*
 * Exposes the text views, medal image and button view of the dialog_punch_success_layout layout as
 * public final fields. It offers static ways to inflate that layout or attach to a view that is
 * already inflated. Overloads without a component argument look up DataBindingUtil's default
 * component and pass it to the overloads marked deprecated. Those overloads do the real work
 * through ViewDataBinding's bind and inflateInternal helpers with
 * R.layout.dialog_punch_success_layout.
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

import com.branevan.page_duoduo_punch.R;

public abstract class DialogPunchSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView getPunchBtn;

  @NonNull
  public final TextView getTitle;

  @NonNull
  public final ImageView medalImg;

  @NonNull
  public final TextView punchSuccessTitle;

  @NonNull
  public final TextView punchTitle;

  /**
   * The five views are stored in the order the subclass passes them. The fields are final, so they
   * stay fixed for the binding's lifetime.
   */
  protected DialogPunchSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView getPunchBtn, TextView getTitle, ImageView medalImg,
      TextView punchSuccessTitle, TextView punchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getPunchBtn = getPunchBtn;
    this.getTitle = getTitle;
    this.medalImg = medalImg;
    this.punchSuccessTitle = punchSuccessTitle;
    this.punchTitle = punchTitle;
  }

  public static DialogPunchSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPunchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPunchSuccessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPunchSuccessLayoutBinding)bind(component, view, R.layout.dialog_punch_success_layout);
  }

  @NonNull
  @Deprecated
  public static DialogPunchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout parameters for the inflated view.
    // With true, the view is also added to root.
    return (DialogPunchSuccessLayoutBinding)inflateInternal(inflater, R.layout.dialog_punch_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPunchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPunchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPunchSuccessLayoutBinding)inflateInternal(inflater, R.layout.dialog_punch_success_layout, null, false, component);
  }
}
