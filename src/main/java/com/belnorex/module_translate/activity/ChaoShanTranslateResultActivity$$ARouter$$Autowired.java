/*
 * Fills ChaoShanTranslateResultActivity.translateContent from the launching intent's
 * "router_param_translate_content" extra, and leaves the field as it was when there are no extras
 * or the key is absent.
 */
package com.belnorex.module_translate.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChaoShanTranslateResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChaoShanTranslateResultActivity substitute = (ChaoShanTranslateResultActivity)target;
    // With extras holding the key and "abc", the field becomes "abc"; with no extras it keeps its
    // prior value, null by default.
    substitute.translateContent = substitute.getIntent().getExtras() == null ? substitute.translateContent : substitute.getIntent().getExtras().getString("router_param_translate_content", substitute.translateContent);
  }
}
