/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is turned
 * by INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 7. The view's tag must then equal the
 * "layout/<name>_0" string for that layout before the matching binding is built.
 * InnerLayoutIdLookup gives the reverse mapping from tag string to layout id, and layouts outside
 * this module are left to the mappers listed in collectDependencies.
 */
package com.belnorex.module_translate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnorex.module_translate.databinding.ActivityChaoShanTranslateBindingImpl;
import com.belnorex.module_translate.databinding.ActivityChaoShanTranslateReusltBindingImpl;
import com.belnorex.module_translate.databinding.ActivityInputTranslateBindingImpl;
import com.belnorex.module_translate.databinding.ActivityRecordTranslateBindingImpl;
import com.belnorex.module_translate.databinding.DialogRecordBindingImpl;
import com.belnorex.module_translate.databinding.DialogSelectLanguageBindingImpl;
import com.belnorex.module_translate.databinding.DialogTranslateResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYCHAOSHANTRANSLATE = 1;

  private static final int LAYOUT_ACTIVITYCHAOSHANTRANSLATEREUSLT = 2;

  private static final int LAYOUT_ACTIVITYINPUTTRANSLATE = 3;

  private static final int LAYOUT_ACTIVITYRECORDTRANSLATE = 4;

  private static final int LAYOUT_DIALOGRECORD = 5;

  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 6;

  private static final int LAYOUT_DIALOGTRANSLATERESULT = 7;

  /**
   * Keyed by layout resource id, valued by the local index; its seven entries must match the seven
   * cases in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chao_shan_translate, LAYOUT_ACTIVITYCHAOSHANTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chao_shan_translate_reuslt, LAYOUT_ACTIVITYCHAOSHANTRANSLATEREUSLT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_translate, LAYOUT_ACTIVITYINPUTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_translate, LAYOUT_ACTIVITYRECORDTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record, LAYOUT_DIALOGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translate_result, LAYOUT_DIALOGTRANSLATERESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_record looks up to 5, while a layout from another module looks
    // up to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies the layout variant; a known layout without one throws instead of
      // returning a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAOSHANTRANSLATE: {
          // Only the "_0" variant tag is accepted, and a mismatch throws rather than binding to
          // the wrong class.
          if ("layout/activity_chao_shan_translate_0".equals(tag)) {
            return new ActivityChaoShanTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chao_shan_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAOSHANTRANSLATEREUSLT: {
          if ("layout/activity_chao_shan_translate_reuslt_0".equals(tag)) {
            return new ActivityChaoShanTranslateReusltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chao_shan_translate_reuslt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTTRANSLATE: {
          if ("layout/activity_input_translate_0".equals(tag)) {
            return new ActivityInputTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDTRANSLATE: {
          if ("layout/activity_record_translate_0".equals(tag)) {
            return new ActivityRecordTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORD: {
          if ("layout/dialog_record_0".equals(tag)) {
            return new DialogRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLANGUAGE: {
          if ("layout/dialog_select_language_0".equals(tag)) {
            return new DialogSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSLATERESULT: {
          if ("layout/dialog_translate_result_0".equals(tag)) {
            return new DialogTranslateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_translate_result is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; this method returns null in every case once
      // that check passes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value the layout lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each listed mapper handles the layouts of one dependency; capacity 4 matches the four
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnorex.base.DataBinderMapperImpl());
    result.add(new com.belnorex.module_advert.DataBinderMapperImpl());
    result.add(new com.yy.permission_module.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all" and index 1 is "handler", the only binding variable names known here.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Must hold the same seven tag strings tested in getDataBinder, each paired with the same
     * layout ids as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_chao_shan_translate_0", R.layout.activity_chao_shan_translate);
      sKeys.put("layout/activity_chao_shan_translate_reuslt_0", R.layout.activity_chao_shan_translate_reuslt);
      sKeys.put("layout/activity_input_translate_0", R.layout.activity_input_translate);
      sKeys.put("layout/activity_record_translate_0", R.layout.activity_record_translate);
      sKeys.put("layout/dialog_record_0", R.layout.dialog_record);
      sKeys.put("layout/dialog_select_language_0", R.layout.dialog_select_language);
      sKeys.put("layout/dialog_translate_result_0", R.layout.dialog_translate_result);
    }
  }
}
