/*
 * Maps tags to layout ids and BR ids to names for the screens auth module, and names ten mappers,
 * among them the screens api mapper, that the framework consults alongside it. With no layouts of
 * its own, the module's getDataBinder overloads never create a binding and return null.
 */
package com.multiplatform.screens.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreensAuthBrIds;
import unnamed.ScreensAuthLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity ten, one slot per mapper appended below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(10);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.backend.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.mvi.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.navigation.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.resources.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.resources.impl.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.auth.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the module's BR table directly; the cast to String is checked only at runtime.
    return (String) ScreensAuthBrIds.keys.get(localId);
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
    // A null tag returns 0 at once, the same value used when the table has no entry for the tag.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = (Integer) ScreensAuthLayoutIds.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Because the lookup is empty, this condition is false for any array, so the call reaches
    // return null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
