/*
 * Maps the layout resources of this module to their generated binding classes for the data binding
 * library. A layout resource id is first reduced to a local code from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected tag string before
 * the matching BindingImpl is built. getLayoutId runs the reverse direction, from a tag string
 * back to the resource id. collectDependencies lists the mappers of other modules, which handle
 * the layouts that this class answers with null.
 */
package com.branevan.page_duoduo_idiom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_idiom.databinding.ActivityIdiomExplainLayoutBindingImpl;
import com.branevan.page_duoduo_idiom.databinding.ActivitySearchIdiomLayoutBindingImpl;
import com.branevan.page_duoduo_idiom.databinding.FragmentCollectIdiomLayoutBindingImpl;
import com.branevan.page_duoduo_idiom.databinding.FragmentIdiomDictionaryLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYIDIOMEXPLAINLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYSEARCHIDIOMLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTCOLLECTIDIOMLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTIDIOMDICTIONARYLAYOUT = 4;

  /**
   * Capacity 4 matches the four layouts put in the static block; SparseIntArray.get returns 0 for
   * a missing key, so the local codes start at 1 and 0 means the layout is not one of these.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_idiom.R.layout.activity_idiom_explain_layout, LAYOUT_ACTIVITYIDIOMEXPLAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_idiom.R.layout.activity_search_idiom_layout, LAYOUT_ACTIVITYSEARCHIDIOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_idiom.R.layout.fragment_collect_idiom_layout, LAYOUT_FRAGMENTCOLLECTIDIOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_idiom.R.layout.fragment_idiom_dictionary_layout, LAYOUT_FRAGMENTIDIOMDICTIONARYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id such as another module's layout, the lookup yields 0, the branch is skipped and
    // null is returned, so a dependency mapper can try it instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag set on the inflated root is what proves the view came from the expected layout
      // file, so a view without one is rejected with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIDIOMEXPLAINLAYOUT: {
          // The tag must match this exact string; a view carrying any other tag for this layout id
          // ends in IllegalArgumentException, not in null.
          if ("layout/activity_idiom_explain_layout_0".equals(tag)) {
            return new ActivityIdiomExplainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idiom_explain_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHIDIOMLAYOUT: {
          if ("layout/activity_search_idiom_layout_0".equals(tag)) {
            return new ActivitySearchIdiomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_idiom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIDIOMLAYOUT: {
          if ("layout/fragment_collect_idiom_layout_0".equals(tag)) {
            return new FragmentCollectIdiomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_idiom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDIOMDICTIONARYLAYOUT: {
          if ("layout/fragment_idiom_dictionary_layout_0".equals(tag)) {
            return new FragmentIdiomDictionaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_idiom_dictionary_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; none of the four layouts has a case here, so even a
    // known id ends in null once a tag is present.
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_search_idiom_layout_0" gives
    // R.layout.activity_search_idiom_layout, and any other string gives 0.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null.
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three mappers are returned in this order, each covering layouts from its own module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.branevan.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the one binding id this module knows, 0 for "_all", loaded once when the class is first
   * used.
   */
  private static class BrIdLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
   * compares against.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_idiom_explain_layout_0", com.branevan.page_duoduo_idiom.R.layout.activity_idiom_explain_layout);
      sKeys.put("layout/activity_search_idiom_layout_0", com.branevan.page_duoduo_idiom.R.layout.activity_search_idiom_layout);
      sKeys.put("layout/fragment_collect_idiom_layout_0", com.branevan.page_duoduo_idiom.R.layout.fragment_collect_idiom_layout);
      sKeys.put("layout/fragment_idiom_dictionary_layout_0", com.branevan.page_duoduo_idiom.R.layout.fragment_idiom_dictionary_layout);
    }
  }
}
