/*
 * Wraps item_study_layout through view binding. inflate inflates the layout and passes it to bind,
 * which finds the name text view and the study image by id and returns a holder with them and the
 * root ConstraintLayout. A missing child stops bind with a NullPointerException naming that
 * child's resource.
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

public final class ItemStudyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView studyImg;

  private ItemStudyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView studyImg) {
    this.rootView = rootView;
    this.name = name;
    this.studyImg = studyImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the view correct layout parameters. The
    // view is added separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      // findViewById searches the root and its descendants. A null result leaves the block with id
      // still set to this lookup.
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.study_img;
      ImageView studyImg = rootView.findViewById(id);
      if (studyImg == null) {
        break missingId;
      }

      return new ItemStudyLayoutBinding((ConstraintLayout) rootView, name, studyImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
