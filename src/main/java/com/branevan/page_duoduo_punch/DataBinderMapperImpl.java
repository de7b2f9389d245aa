/*
 * Turns a layout resource id and an inflated view into the generated binding for one of this
 * module's three layouts. getDataBinder first maps the R.layout id to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string against the one expected
 * for that layout before building the binding. getLayoutId goes the other way, from tag string
 * back to R.layout id, through a table built only on first use. An id or tag this mapper does not
 * know yields null or 0.
 */
package com.branevan.page_duoduo_punch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_punch.databinding.ActivityMyMedalLayoutBindingImpl;
import com.branevan.page_duoduo_punch.databinding.DialogPunchSuccessLayoutBindingImpl;
import com.branevan.page_duoduo_punch.databinding.FragmentPunchLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Layouts from other modules are
 * left to the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYMYMEDALLAYOUT = 1;

  private static final int LAYOUT_DIALOGPUNCHSUCCESSLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTPUNCHLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_punch.R.layout.activity_my_medal_layout, LAYOUT_ACTIVITYMYMEDALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_punch.R.layout.dialog_punch_success_layout, LAYOUT_DIALOGPUNCHSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_punch.R.layout.fragment_punch_layout, LAYOUT_FRAGMENTPUNCHLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get returns 0, the if is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the string data binding puts on a layout's root, such as
      // layout/fragment_punch_layout_0. Without it the view cannot be matched, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYMEDALLAYOUT: {
          // Only the exact tag string is accepted. Any other tag on a layout this mapper owns
          // throws, rather than falling through to null.
          if ("layout/activity_my_medal_layout_0".equals(tag)) {
            return new ActivityMyMedalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_medal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUNCHSUCCESSLAYOUT: {
          if ("layout/dialog_punch_success_layout_0".equals(tag)) {
            return new DialogPunchSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_punch_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUNCHLAYOUT: {
          if ("layout/fragment_punch_layout_0".equals(tag)) {
            return new FragmentPunchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_punch_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from a tag string to an R.layout id. Both a null and an unknown tag give 0.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; any other id yields null.
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers for the modules this one builds on, so their layouts can be bound too. The capacity
    // of 3 matches the three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.branevan.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built only when it is first read.
   */
  private static class BrIdLookup {
    /**
     * Id 0 is the data-binding id that stands for all variables, named "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    /**
     * Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
     * resolved here leads to the matching case in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_my_medal_layout_0", com.branevan.page_duoduo_punch.R.layout.activity_my_medal_layout);
      sKeys.put("layout/dialog_punch_success_layout_0", com.branevan.page_duoduo_punch.R.layout.dialog_punch_success_layout);
      sKeys.put("layout/fragment_punch_layout_0", com.branevan.page_duoduo_punch.R.layout.fragment_punch_layout);
    }
  }
}
