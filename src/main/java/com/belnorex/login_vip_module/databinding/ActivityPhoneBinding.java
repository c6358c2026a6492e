package com.belnorex.login_vip_module.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnorex.base.widgets.CommonTitleBar;
import com.belnorex.login_vip_module.activity.PhoneLoginActivity;

/**
 * Base binding for the phone login screen: the back icon, the phone number field (watched by the
 * handler), the get-code text and the login text.
 */
public abstract class ActivityPhoneBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final EditText phoneEdit;

  @Bindable
  public PhoneLoginActivity.PhoneLoginClickHandler mHandler;

  /** The parameter order is the order of the casts in ActivityPhoneBindingImpl. */
  public ActivityPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cutDown, EditText phoneEdit, TextView copyPhone, ImageView backIv,
      TextView getCodeTv, LinearLayout linearLayout, TextView loginTv, CommonTitleBar mTitle,
      EditText phoneEditById, TextView termsTv, CheckBox termsCheckBox, TextView tipTv,
      LinearLayout getCodeLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.loginTv = loginTv;
    this.getCodeTv = getCodeTv;
    this.phoneEdit = phoneEdit;
  }

  /** Implementations store the handler and rebind the clicks and the phone field's watcher. */
  public abstract void setHandler(@Nullable PhoneLoginActivity.PhoneLoginClickHandler handler);
}
