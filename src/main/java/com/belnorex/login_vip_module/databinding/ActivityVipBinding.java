/*
 * Declares the view fields of the membership screen: the combo and pay-method lists, the action,
 * close, title and terms views, plus a bindable click-handler variable. ActivityVipBindingImpl
 * casts the mapped views into these fields and implements setHandler.
 */
package com.belnorex.login_vip_module.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.login_vip_module.activity.VipActivity;

public abstract class ActivityVipBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView comboRv;

  @NonNull
  public final RecyclerView payWayRv;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Handler that the implementation turns into the click listener for the action and close views.
   * It is null until setHandler runs.
   */
  @Bindable
  public VipActivity.VipClickHandler mHandler;

  /**
   * Parameters come in the slot order chosen by ActivityVipBindingImpl. The super call registers
   * the root and the count of observed fields with ViewDataBinding.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTv, LinearLayout linearLayout, ImageView closeIv, RecyclerView comboRv,
      RecyclerView payWayRv, RelativeLayout titleBar, LinearLayout bottomLy, TextView termsTv,
      CheckBox termsCheckBox, TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTv = actionTv;
    this.bottomLy = bottomLy;
    this.closeIv = closeIv;
    this.comboRv = comboRv;
    this.payWayRv = payWayRv;
    this.titleBar = titleBar;
    this.termsTv = termsTv;
    this.termsCheckBox = termsCheckBox;
  }

  /**
   * Implementations only record the handler and schedule a rebind. Listeners are attached later,
   * during executeBindings.
   */
  public abstract void setHandler(@Nullable VipActivity.VipClickHandler handler);
}
