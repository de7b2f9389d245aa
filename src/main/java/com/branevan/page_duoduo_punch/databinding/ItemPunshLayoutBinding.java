/*
 * Wraps item_punsh_layout, a ConstraintLayout with two text views and an image, through view
 * binding rather than data binding. inflate creates the view and hands it to bind. bind looks up
 * each required child by id and builds the holder only when all three are found, otherwise it
 * throws with the missing view's resource name.
 */
package com.branevan.page_duoduo_punch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branevan.page_duoduo_punch.R;

public final class ItemPunshLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView punchImg;

  @NonNull
  public final TextView title;

  private ItemPunshLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView punchImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.name = name;
    this.punchImg = punchImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_punsh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunshLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.punch_img;
      ImageView punchImg = rootView.findViewById(id);
      if (punchImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemPunshLayoutBinding((ConstraintLayout) rootView, name, punchImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if punch_img is absent, the message ends with its name in package:id/punch_img
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
