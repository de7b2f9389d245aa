/*
 * Declares the typed views of activity_main_game and the static ways to get its binding. inflate
 * builds the layout through ViewDataBinding.inflateInternal, and bind wraps an already inflated
 * view through the generic lookup for the same layout id. The overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass fills the four view fields through
 * the protected constructor.
 */
package com.common.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.game.R;
import com.common.game.ui.widget.StartView;

/**
 * Binding for activity_main_game: the page container, the splash, the floating "more" button
 * and the debug entry.
 */
public abstract class ActivityMainGameBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView flowMore;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final StartView svMainStart;

  @NonNull
  public final TextView tvDebugMode;

  /**
   * The subclass passes 0 observed fields and the views it found by id in the layout.
   */
  protected ActivityMainGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView flowMore, FrameLayout fragmentContainer, StartView svMainStart,
      TextView tvDebugMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowMore = flowMore;
    this.fragmentContainer = fragmentContainer;
    this.svMainStart = svMainStart;
    this.tvDebugMode = tvDebugMode;
  }

  @NonNull
  public static ActivityMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainGameBinding>inflateInternal(inflater, R.layout.activity_main_game, root, attachToRoot, component);
  }

  public static ActivityMainGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic lookup returns a plain ViewDataBinding, so it is cast to this layout's type.
    return (ActivityMainGameBinding)bind(component, view, R.layout.activity_main_game);
  }
}
