/*
 * Connects data binding to this module's one bindable layout. getDataBinder turns a layout id into
 * a local constant, checks the root view's tag and builds the binding. getLayoutId and
 * convertBrIdToString answer the reverse lookups from static tables. collectDependencies lets data
 * binding also ask the base adapters mapper about layouts it does not know.
 */
package com.welderel.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.base.databinding.LayoutStoreInStoreButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper that data binding generates for this module: it finds the binding class of a layout
 * id, checks the root tag ("layout/<name>_0") that the processed layout carries, and creates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUT_STORE_IN_STORE_BUTTON = 1;

  /**
   * SparseIntArray returns 0 for a missing key, so the local layout constants start at 1 to tell a
   * hit from a miss.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.base.R.layout.layout_store_in_store_button, LAYOUT_LAYOUT_STORE_IN_STORE_BUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here and falls through to null, which lets another
    // mapper handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUT_STORE_IN_STORE_BUTTON: {
          // The tag must match the processed layout name exactly; any other tag is rejected rather
          // than bound.
          if ("layout/layout_store_in_store_button_0".equals(tag)) {
            return new LayoutStoreInStoreButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_in_store_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null or unknown tag maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so its bindings are found along with this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final HashMap<Integer, String> sKeys = new HashMap<Integer, String>();

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_store_in_store_button_0", com.welderel.base.R.layout.layout_store_in_store_button);
    }
  }
}
