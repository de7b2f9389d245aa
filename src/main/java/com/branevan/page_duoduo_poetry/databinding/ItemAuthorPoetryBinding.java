/*
 * A view-binding holder for item_author_poetry that finds three TextViews (author, name and poem
 * text) inside a ConstraintLayout root. Callers use inflate to create the item from the layout, or
 * bind to wrap a view that already exists. Both paths end in bind, which checks the ids in order
 * and either returns a fully populated holder or throws. A holder therefore never has a null
 * field.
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

public final class ItemAuthorPoetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poetryText;

  private ItemAuthorPoetryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull TextView name, @NonNull TextView poetryText) {
    this.rootView = rootView;
    this.author = author;
    this.name = name;
    this.poetryText = poetryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the item root is returned rather than parent, whose only
    // role here is to provide layout parameters. Attaching is done explicitly, and attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_author_poetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorPoetryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run author, then name, then poetry_text; if the first two are found but poetry_text
    // is not, id still holds R.id.poetry_text when the block exits, so the error names that view.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poetry_text;
      TextView poetryText = rootView.findViewById(id);
      if (poetryText == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root of item_author_poetry,
      // otherwise it throws ClassCastException.
      return new ItemAuthorPoetryBinding((ConstraintLayout) rootView, author, name, poetryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, of the form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
