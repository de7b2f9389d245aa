/*
 * A view-binding holder for item_author that finds the author and dynasty TextViews by id inside a
 * ConstraintLayout root and exposes them with no data-binding machinery. Both inflate paths
 * inflate the layout detached, optionally add it to the parent themselves, and end in bind. bind
 * throws on the first id it cannot find, naming that id in the message.
 */
package com.branevan.page_duoduo_poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branevan.page_duoduo_poetry.R;

public final class ItemAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView dynasty;

  private ItemAuthorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull TextView dynasty) {
    this.rootView = rootView;
    this.author = author;
    this.dynasty = dynasty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so it returns the item root rather than parent, and
    // parent still supplies layout parameters. attachToParent true needs a non-null parent,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; the
    // lookups stop at the first failure.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.dynasty;
      TextView dynasty = rootView.findViewById(id);
      if (dynasty == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of item_author, otherwise this cast throws
      // ClassCastException.
      return new ItemAuthorBinding((ConstraintLayout) rootView, author, dynasty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, of the form package:id/dynasty, for the error
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
