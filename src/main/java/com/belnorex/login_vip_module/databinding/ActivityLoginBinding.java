/*
 * Declares the typed view fields and the bindable click-handler variable for the login screen's
 * data-binding class. ActivityLoginBindingImpl fills these fields from the mapped layout. It also
 * implements setHandler, which connects the handler to the login option views.
 */
package com.belnorex.login_vip_module.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnorex.login_vip_module.activity.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextView otherTv;

  @NonNull
  public final LinearLayout phoneLoginLy;

  @NonNull
  public final LinearLayout qqLoginLy;

  @NonNull
  public final ImageView sideLoginIv;

  @NonNull
  public final LinearLayout wechatLoginLy;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView tipTv;

  /**
   * Handler that the implementation wraps into click listeners. It is null until setHandler runs,
   * and setting it back to null detaches those listeners.
   */
  @Bindable
  public LoginActivity.LoginClickHandler mHandler;

  /**
   * The views arrive already cast by ActivityLoginBindingImpl, in the order of its bindings array.
   * The super call registers the root and the count of observed fields, 0 here, with
   * ViewDataBinding.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView otherTv, LinearLayout phoneLoginLy,
      LinearLayout qqLoginLy, ImageView sideLoginIv, LinearLayout wechatLoginLy,
      TextView termsTv, CheckBox termsCheckBox, TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherTv = otherTv;
    this.phoneLoginLy = phoneLoginLy;
    this.qqLoginLy = qqLoginLy;
    this.sideLoginIv = sideLoginIv;
    this.wechatLoginLy = wechatLoginLy;
    this.termsTv = termsTv;
    this.termsCheckBox = termsCheckBox;
    this.tipTv = tipTv;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind. They do not attach
   * listeners right away.
   */
  public abstract void setHandler(@Nullable LoginActivity.LoginClickHandler handler);
}
