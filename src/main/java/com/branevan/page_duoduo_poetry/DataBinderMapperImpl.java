/*
 * Turns an inflated layout root into the matching binding object for eight layouts of this module,
 * and turns tag strings back into layout resource ids. Each layout resource id is first mapped to
 * a small local number from 1 to 8. getDataBinder then switches on that number, checks the root
 * view's tag against the one string expected for that layout, and constructs the concrete binding.
 * getLayoutId goes the other way, from a tag string to the layout resource id. Lookups that miss
 * return null or 0 rather than throwing, and collectDependencies supplies three more mappers.
 */
package com.branevan.page_duoduo_poetry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branevan.page_duoduo_poetry.databinding.ActivityPoetryContextLayoutBindingImpl;
import com.branevan.page_duoduo_poetry.databinding.ActivityPoetryListLayoutBindingImpl;
import com.branevan.page_duoduo_poetry.databinding.ActivitySearchPoetryLayoutBindingImpl;
import com.branevan.page_duoduo_poetry.databinding.FragmeAuthorPoetryLayoutBindingImpl;
import com.branevan.page_duoduo_poetry.databinding.FragmePoetryAppreciateLayoutBindingImpl;
import com.branevan.page_duoduo_poetry.databinding.FragmePoetryLayoutBindingImpl;
import com.branevan.page_duoduo_poetry.databinding.FragmeTodayPoetryLayoutBindingImpl;
import com.branevan.page_duoduo_poetry.databinding.FragmentCollectPoetryLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean an unknown layout. A new layout needs the next free number here, a put in the static
   * block, a case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYPOETRYCONTEXTLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYPOETRYLISTLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYSEARCHPOETRYLAYOUT = 3;

  private static final int LAYOUT_FRAGMEAUTHORPOETRYLAYOUT = 4;

  private static final int LAYOUT_FRAGMEPOETRYAPPRECIATELAYOUT = 5;

  private static final int LAYOUT_FRAGMEPOETRYLAYOUT = 6;

  private static final int LAYOUT_FRAGMETODAYPOETRYLAYOUT = 7;

  private static final int LAYOUT_FRAGMENTCOLLECTPOETRYLAYOUT = 8;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 8 matches
   * the eight puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.activity_poetry_context_layout, LAYOUT_ACTIVITYPOETRYCONTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.activity_poetry_list_layout, LAYOUT_ACTIVITYPOETRYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.activity_search_poetry_layout, LAYOUT_ACTIVITYSEARCHPOETRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.fragme_author_poetry_layout, LAYOUT_FRAGMEAUTHORPOETRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.fragme_poetry_appreciate_layout, LAYOUT_FRAGMEPOETRYAPPRECIATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.fragme_poetry_layout, LAYOUT_FRAGMEPOETRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.fragme_today_poetry_layout, LAYOUT_FRAGMETODAYPOETRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.branevan.page_duoduo_poetry.R.layout.fragment_collect_poetry_layout, LAYOUT_FRAGMENTCOLLECTPOETRYLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three adds exactly. These mappers cover layouts and ids that this mapper
    // does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.branevan.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, giving "_all"; any other id gets SparseArray's default, null.
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in the table yields 0, for example one from another module, and the method
    // then falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a root with no tag fails with a RuntimeException
      // rather than an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragme_poetry_layout looks up to 6, so only the tag
      // "layout/fragme_poetry_layout_0" builds a FragmePoetryLayoutBindingImpl; any other tag for
      // that layout throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOETRYCONTEXTLAYOUT: {
          if ("layout/activity_poetry_context_layout_0".equals(tag)) {
            return new ActivityPoetryContextLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_context_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRYLISTLAYOUT: {
          if ("layout/activity_poetry_list_layout_0".equals(tag)) {
            return new ActivityPoetryListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPOETRYLAYOUT: {
          if ("layout/activity_search_poetry_layout_0".equals(tag)) {
            return new ActivitySearchPoetryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_poetry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEAUTHORPOETRYLAYOUT: {
          if ("layout/fragme_author_poetry_layout_0".equals(tag)) {
            return new FragmeAuthorPoetryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragme_author_poetry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEPOETRYAPPRECIATELAYOUT: {
          if ("layout/fragme_poetry_appreciate_layout_0".equals(tag)) {
            return new FragmePoetryAppreciateLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragme_poetry_appreciate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEPOETRYLAYOUT: {
          if ("layout/fragme_poetry_layout_0".equals(tag)) {
            return new FragmePoetryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragme_poetry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMETODAYPOETRYLAYOUT: {
          if ("layout/fragme_today_poetry_layout_0".equals(tag)) {
            return new FragmeTodayPoetryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragme_today_poetry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTPOETRYLAYOUT: {
          if ("layout/fragment_collect_poetry_layout_0".equals(tag)) {
            return new FragmentCollectPoetryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_poetry_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown here, because each known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_search_poetry_layout_0" gives
    // R.layout.activity_search_poetry_layout, and any string that is not one of the eight keys
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload takes a layout's content as several root views; null or empty input returns
    // null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No case here builds a binding from
    // several roots, so the result is null whenever nothing is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * As a nested class, its map is filled on the first use of getLayoutId and not when the outer
   * class loads; its keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_poetry_context_layout_0", com.branevan.page_duoduo_poetry.R.layout.activity_poetry_context_layout);
      sKeys.put("layout/activity_poetry_list_layout_0", com.branevan.page_duoduo_poetry.R.layout.activity_poetry_list_layout);
      sKeys.put("layout/activity_search_poetry_layout_0", com.branevan.page_duoduo_poetry.R.layout.activity_search_poetry_layout);
      sKeys.put("layout/fragme_author_poetry_layout_0", com.branevan.page_duoduo_poetry.R.layout.fragme_author_poetry_layout);
      sKeys.put("layout/fragme_poetry_appreciate_layout_0", com.branevan.page_duoduo_poetry.R.layout.fragme_poetry_appreciate_layout);
      sKeys.put("layout/fragme_poetry_layout_0", com.branevan.page_duoduo_poetry.R.layout.fragme_poetry_layout);
      sKeys.put("layout/fragme_today_poetry_layout_0", com.branevan.page_duoduo_poetry.R.layout.fragme_today_poetry_layout);
      sKeys.put("layout/fragment_collect_poetry_layout_0", com.branevan.page_duoduo_poetry.R.layout.fragment_collect_poetry_layout);
    }
  }

  /**
   * Filled lazily in the same way; it holds the single entry that mirrors BR._all.
   */
  private static class BrIdLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
