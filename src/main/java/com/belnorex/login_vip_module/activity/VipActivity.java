/*
 * Builds the VIP purchase flow. init wires the click handler and the horizontal plan list and
 * vertical pay-way list, then loads the plans for the vip type the route passed. The action click
 * reaches pay only while the terms box is checked, and shows a tip otherwise. pay posts the user
 * id, the selected plan id and the selected pay type to get an order, then hands its orderNo and
 * the same pay type to Billing, whose result is both shown and posted on the MessageBus.
 */
package com.belnorex.login_vip_module.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.model.VipComboModel;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.login_vip_module.R;
import com.belnorex.login_vip_module.adapter.PayWayAdapter;
import com.belnorex.login_vip_module.adapter.VipComboAdapter;
import com.belnorex.login_vip_module.databinding.ActivityVipBinding;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import billing.Billing;
import bus.MessageBus;
import pay.PayResultEvent;

/**
 * The VIP page: the server's plans and the config's pay types, one of each selected. Pay (terms
 * box checked) orders the plan from the server and hands the order to billing; the result is
 * shown and posted as a PayResultEvent.
 */
@Route(path = "/login_vip/vip")
public class VipActivity extends BaseActivity<ActivityVipBinding> {
    public static final String TERMS_TIP = "请先阅读并勾选同意《会员服务协议》";

    public final VipComboAdapter comboAdapter = new VipComboAdapter();
    public PayWayAdapter payWayAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }

    @Override
    public void init() {
        binding.setHandler(new VipClickHandler());
        binding.comboRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.comboRv.setAdapter(comboAdapter);
        payWayAdapter = new PayWayAdapter();
        binding.payWayRv.setLayoutManager(new LinearLayoutManager(this));
        binding.payWayRv.setAdapter(payWayAdapter);
        Map<String, String> params = new HashMap<>();
        // The route parameter arrives as an int extra; when it is missing, vipType is sent as "0".
        params.put("vipType", String.valueOf(getIntent().getIntExtra("router_param_vip_type", 0)));
        ApiClient.post("api/vip/combos", params, VipComboModel[].class, new ApiClient.Callback<VipComboModel[]>() {
            @Override
            public void onSuccess(VipComboModel[] data) {
                // Arrays.asList wraps the server's array as the adapter's list.
                comboAdapter.setList(Arrays.asList(data));
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    private void pay() {
        // Read once before the request so the order and Billing get the same pay type, even if the
        // selection changes while the order is being made.
        int payType = payWayAdapter.getSelectedPayType();
        Map<String, String> params = new HashMap<>();
        // isLoginRequired returns true for this screen; the user id comes from the stored login
        // response.
        params.put("userId", String.valueOf(AppUtil.getLoginResponse().getUserVo().getUserId()));
        params.put("comboId", String.valueOf(comboAdapter.getSelectedCombo().getId()));
        params.put("payType", String.valueOf(payType));
        ApiClient.post("api/vip/order", params, JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject order) {
                // The reply must carry an orderNo string; a paid and an unpaid result each show a
                // message and post a PayResultEvent carrying the flag.
                Billing.pay(VipActivity.this, order.get("orderNo").getAsString(), payType, paid -> {
                    showMessage(paid ? "支付成功" : "支付未完成");
                    MessageBus.getInstance().post(new PayResultEvent(paid));
                });
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    public class VipClickHandler {
        public void onClick(View view) {
            if (view == binding.closeIv) {
                finish();
            } else if (view == binding.actionTv) {
                if (binding.termsCheckBox.isChecked()) {
                    pay();
                } else {
                    showTip(TERMS_TIP);
                }
            }
        }
    }
}
