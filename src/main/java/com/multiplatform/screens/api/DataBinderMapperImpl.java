/*
 * Resolves data binding lookups for the screens api module. Layout tags map to ids through
 * ScreensApiLayoutIds, with 0 when nothing matches, and BR ids map to names through
 * ScreensApiBrIds. collectDependencies returns sixteen mappers from core, feature, shared and
 * utils modules so the framework can look beyond this module. Both binding overloads yield null,
 * as the internal layout lookup is empty.
 */
package com.multiplatform.screens.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreensApiBrIds;
import unnamed.ScreensApiLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled, so it maps every layout id to 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(16);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.analytics.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.backend.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.mvi.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.navigation.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.resources.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.resources.impl.DataBinderMapperImpl());
    list.add(new com.multiplatform.core.webview.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.auth.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.deals.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.platform.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.profile.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.robot.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.feature.support.api.DataBinderMapperImpl());
    list.add(new com.multiplatform.shared.DataBinderMapperImpl());
    list.add(new com.multiplatform.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return (String) ScreensApiBrIds.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check runs only for layouts known to this module; with none registered,
    // view.getTag() is skipped and the method goes on to return null.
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
    Integer layoutId = (Integer) ScreensApiLayoutIds.keys.get(tag);
    // Unboxes the stored Integer; for example, a tag with no entry produces null here and the
    // method returns 0.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first so that reading views[0] cannot fail on a null or
    // empty array.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
