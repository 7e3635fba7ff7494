/*
 * Serves data-binding lookups for the onboarding impl package: layout tags map to ids through
 * OnboardingImplLayoutIds.sources, while binding-id names come from SourceNames.sources.
 * collectDependencies returns nine mappers, the same set the onboarding base mapper lists,
 * including the onboarding api one. Both getDataBinder overloads return null, since the internal
 * lookup has no entries.
 */
package com.multiplatform.feature.onboarding.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.SourceNames;
import unnamed.OnboardingImplLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get yields 0 for every layout id and no tag is ever checked.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the number of mappers added; new instances are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.multiplatform.core.analytics.api.DataBinderMapperImpl());
    result.add(new com.multiplatform.core.backend.api.DataBinderMapperImpl());
    result.add(new com.multiplatform.core.mvi.api.DataBinderMapperImpl());
    result.add(new com.multiplatform.core.navigation.api.DataBinderMapperImpl());
    result.add(new com.multiplatform.core.preferences.api.DataBinderMapperImpl());
    result.add(new com.multiplatform.feature.auth.api.DataBinderMapperImpl());
    result.add(new com.multiplatform.feature.onboarding.api.DataBinderMapperImpl());
    result.add(new com.multiplatform.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizationId) {
    return SourceNames.sources.get(localizationId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutResId) {
    // A positive lookup value would make a missing view tag throw; since every id maps to 0, null
    // is returned.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        final RuntimeException e = new RuntimeException("view must have a tag");
        throw e;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = OnboardingImplLayoutIds.sources.get(tag);
    // Unknown tags give 0, as null ones do, and checking tmpVal first avoids unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutResId) {
    // Ensures views[0] exists before it is read; null or empty input returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        final RuntimeException e = new RuntimeException("view must have a tag");
        throw e;
      }
    }
    return null;
  }
}
