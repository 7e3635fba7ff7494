/*
 * Serves as this module's data binding mapper. getLayoutId and convertBrIdToString read its own
 * tag and BR tables, while collectDependencies lists sixteen further mappers, including the
 * support api mapper, for the framework to search. The module registers no layouts of its own, so
 * its getDataBinder overloads hand back null rather than a binding.
 */
package com.multiplatform.feature.support.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.SupportBaseBrIds;
import unnamed.SupportBaseLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, and SparseIntArray.get returns 0 for a missing key, so the > 0 tests below
   * are false for every layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the sixteen entries that follow; the returned list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> list = new ArrayList<>(16);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.fensanix.sdk.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.analytics.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.analytics.base.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.backend.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.deeplinks.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.mvi.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.navigation.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.preferences.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.preferences.base.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.resources.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.auth.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.profile.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.robot.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.support.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The looked-up value is cast to String, so a table entry of another type would throw
    // ClassCastException.
    return (String) SupportBaseBrIds.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table, so no lookup is made with a null key.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = (Integer) SupportBaseLayoutIds.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
