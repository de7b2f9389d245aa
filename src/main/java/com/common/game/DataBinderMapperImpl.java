/*
 * Lets the data-binding runtime turn a root view or a tag into the activity_main_game binding.
 * getDataBinder accepts only that layout id and checks the root view's tag before building
 * ActivityMainGameBindingImpl. getLayoutId maps the same tag back to the layout id.
 * collectDependencies adds the base-adapters library's mapper alongside this one.
 */
package com.common.game;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.game.databinding.ActivityMainGameBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app package's one data-binding layout, activity_main_game, to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id yields null, so this mapper builds no binding for it.
    if (layoutId != R.layout.activity_main_game) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/activity_main_game_0".equals(tag)) {
      return new ActivityMainGameBindingImpl(component, view);
    }
    // A tag that is set but is not the expected one is rejected rather than bound.
    throw new IllegalArgumentException("The tag for activity_main_game is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_main_game_0".equals(tag) ? R.layout.activity_main_game : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
