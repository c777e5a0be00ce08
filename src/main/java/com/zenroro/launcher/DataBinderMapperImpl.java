/*
 * Resolves data binding classes for this module's nine layouts. A static table turns each global
 * layout resource id into a local index from 1 to 9. getDataBinder looks the id up, checks that
 * the root view's tag equals the tag that layout must carry, and builds the matching binding
 * class. Ids not in the table yield null, and collectDependencies lists the eight library mappers
 * the data binding framework also consults.
 */
package com.zenroro.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenroro.launcher.databinding.ActivityIconshapeLayoutBindingImpl;
import com.zenroro.launcher.databinding.ActivityPrimeBindingImpl;
import com.zenroro.launcher.databinding.ActivityPrimeItemBindingImpl;
import com.zenroro.launcher.databinding.ActivityPrimeProBindingImpl;
import com.zenroro.launcher.databinding.ActivityPrimeProItemBindingImpl;
import com.zenroro.launcher.databinding.HoroscopeKnowledgeLayoutBindingImpl;
import com.zenroro.launcher.databinding.IconThemeApplyTipsBindingImpl;
import com.zenroro.launcher.databinding.ThemeChooseItemLayoutBindingImpl;
import com.zenroro.launcher.databinding.ThemeChooseLayoutBindingImpl;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuilderHelper;
import unnamed.CheckUtils;
import unnamed.ErrorReporter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id; SparseIntArray.get returns 0 for absent keys, so local indices start at
   * 1 and 0 means the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iconshape_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_pro, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_pro_item, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horoscope_knowledge_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_theme_apply_tips, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_choose_item_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_choose_layout, 9);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.iconlib.edit.studio.DataBinderMapperImpl());
    result.add(new com.lib.liveeffect.DataBinderMapperImpl());
    result.add(new com.midelor.photoframe.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // e.g. R.layout.activity_prime gives 2 and selects that case; an unrelated layout gives 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so the error is reported and
      // no binding is made.
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each layout accepts only its "_0" tag; any other tag goes to CheckUtils.fail together
          // with the received value, and the method returns null.
          if ("layout/activity_iconshape_layout_0".equals(tag)) {
            return new ActivityIconshapeLayoutBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for activity_iconshape_layout is invalid. Received: "));
          return null;
        }
        case  2: {
          if ("layout/activity_prime_0".equals(tag)) {
            return new ActivityPrimeBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for activity_prime is invalid. Received: "));
          return null;
        }
        case  3: {
          if ("layout/activity_prime_item_0".equals(tag)) {
            return new ActivityPrimeItemBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for activity_prime_item is invalid. Received: "));
          return null;
        }
        case  4: {
          if ("layout/activity_prime_pro_0".equals(tag)) {
            return new ActivityPrimeProBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for activity_prime_pro is invalid. Received: "));
          return null;
        }
        case  5: {
          if ("layout/activity_prime_pro_item_0".equals(tag)) {
            return new ActivityPrimeProItemBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for activity_prime_pro_item is invalid. Received: "));
          return null;
        }
        case  6: {
          if ("layout/horoscope_knowledge_layout_0".equals(tag)) {
            return new HoroscopeKnowledgeLayoutBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for horoscope_knowledge_layout is invalid. Received: "));
          return null;
        }
        case  7: {
          if ("layout/icon_theme_apply_tips_0".equals(tag)) {
            return new IconThemeApplyTipsBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for icon_theme_apply_tips is invalid. Received: "));
          return null;
        }
        case  8: {
          if ("layout/theme_choose_item_layout_0".equals(tag)) {
            return new ThemeChooseItemLayoutBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for theme_choose_item_layout is invalid. Received: "));
          return null;
        }
        case  9: {
          if ("layout/theme_choose_layout_0".equals(tag)) {
            return new ThemeChooseLayoutBindingImpl(component, view);
          }
          CheckUtils.fail(BuilderHelper.concat(tag, "The tag for theme_choose_layout is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No reverse lookup by tag: every tag maps to 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are supplied; every id gives null.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: an empty array gives null; otherwise only the presence of the first
    // view's tag is checked, and every path returns null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      }
    }
    return null;
  }
}
