/*
 * Acts as the data binding mapper for the screens base module, the widest dependency list shown:
 * collectDependencies returns twenty-five mappers spanning core, feature and screens modules,
 * including the screens api and screens auth mappers. Tag lookups go through ScreensBaseLayoutIds
 * and BR name lookups through ScreensBaseBrIds. The internal layout lookup is empty, so both
 * getDataBinder overloads skip their tag checks and return null.
 */
package com.multiplatform.screens.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreensBaseBrIds;
import unnamed.ScreensBaseLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * No layout ids are put here, so get(layoutId) answers 0 for any id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity twenty-five equals the number of mappers added, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> list = new ArrayList<>(25);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.fensanix.sdk.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.analytics.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.backend.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.mvi.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.navigation.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.preferences.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.resources.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.resources.impl.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.auth.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.deals.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.platform.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.auth.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.deals.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.onboarding.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.platform.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.profile.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.robot.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.settings.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.stories.DataBinderMapperImpl());
    list.add(new com.multiplatform.screens.support.DataBinderMapperImpl());
    list.add(new com.multiplatform.shared.DataBinderMapperImpl());
    list.add(new com.multiplatform.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // localId is passed unchanged to the table, whose value is cast to String.
    return (String) ScreensBaseBrIds.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive entry would make an untagged view throw; since get returns 0 for every id, the
    // test is false and getTag() is not called.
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
    // The cast expects Integer values; for a tag absent from the table, layoutId is null and the
    // method returns 0.
    Integer layoutId = (Integer) ScreensBaseLayoutIds.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty-array checks run before views[0] is touched.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
