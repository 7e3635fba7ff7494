/*
 * Serves data-binding lookups for the experiment api package: layout tags resolve to ids through
 * ExperimentApiLayoutIds.sources, and binding ids resolve to names through
 * ExperimentApiBrIds.sources. collectDependencies adds the androidx base-adapters mapper. Both
 * getDataBinder overloads return null, because INTERNAL_LAYOUT_ID_LOOKUP has no entries.
 */
package com.multiplatform.feature.experiment.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExperimentApiBrIds;
import unnamed.ExperimentApiLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Built with capacity 0 and never filled, so get returns its default 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call builds a fresh list that holds only the base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizationId) {
    return ExperimentApiBrIds.sources.get(localizationId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutResId) {
    // Only a positive value would reach the tag check; with the empty lookup, every id falls
    // through to null.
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
    final Integer tmpVal = ExperimentApiLayoutIds.sources.get(tag);
    // A tag absent from the map gives 0, as a null tag does; testing for null before unboxing
    // avoids a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutResId) {
    // Returning early keeps views[0] from failing on a null or empty array.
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
