/*
 * Answers data binding lookups for one module: tags resolve to layout ids and BR ids to names
 * through the module's own tables, and collectDependencies supplies other modules' mappers to
 * consult as well. Both getDataBinder overloads return null, because the module's layout lookup
 * holds no entries.
 */
package com.multiplatform.feature.support.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.SupportApiBrIds;
import unnamed.SupportApiLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get yields 0 for any id and the tag checks below never fire.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the six mappers added, and each call builds a fresh list.
    ArrayList<DataBinderMapper> list = new ArrayList<>(6);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.backend.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.mvi.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.navigation.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.preferences.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return (String) SupportApiBrIds.keys.get(localId);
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
    if (tag == null) {
      return 0;
    }
    Integer layoutId = (Integer) SupportApiLayoutIds.keys.get(tag);
    // A tag absent from the table gives null, which becomes 0, the same answer as a null tag.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Short-circuiting means views[0] is read only for a non-null, non-empty array.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
