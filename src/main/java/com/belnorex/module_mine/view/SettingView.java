/*
 * Shows the settings screen. It inflates its layout, wires a VIP entry and a list of setting
 * items, and sends each item tap to one of these: sharing, feedback, the protocol pages, the
 * permission screen, or a logout or cancel-account confirmation. In initView it creates a
 * SettingPresenter and sets itself as that presenter's view. Account cancellation goes through the
 * presenter, which can report progress through the ISettingView callbacks below. Logging out,
 * whether chosen directly or after a successful cancellation, clears the stored login and account
 * state and then routes to the login page.
 */
package com.belnorex.module_mine.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnorex.base.model.LoginModel;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.ToastCommon;
import com.belnorex.module_mine.R;
import com.belnorex.module_mine.activity.FeedbackActivity;
import com.belnorex.module_mine.adapter.SettingAdapter;
import com.yy.permission_module.activity.PermissionsActivity;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import setting.ISettingView;
import setting.SettingPresenter;

import share.DialogShareApp;

import enums.VipType;

public class SettingView extends FrameLayout implements ISettingView {
    /**
     * Set up in initView and linked back to this view before anything else is wired, so the
     * presenter has its view before any click can reach it.
     */
    public SettingPresenter presenter;
    /**
     * Created the first time loading is shown and reused for later calls; it stays null until
     * then.
     */
    public LoadingDialog loadingDialog;
    public SettingView(@NonNull Context context) {
        this(context, null);
    }

    public SettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one, so initView runs once per instance whichever
     * constructor the inflater or caller uses.
     */
    public SettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        presenter = new SettingPresenter();
        presenter.view = this;
        LayoutInflater.from(getContext()).inflate(R.layout.view_setting, this);
        // A static method with a View parameter fits OnClickListener, so the VIP icon routes to
        // the VIP page without needing this instance.
        findViewById(R.id.mVipIv).setOnClickListener(SettingView::openVipLogin);
        RecyclerView mRv = findViewById(R.id.mRv);
        SettingAdapter adapter = new SettingAdapter();
        // Item taps are handled by list position, not by item data, so the order of entries in
        // SettingAdapter must match the switch in onSettingItemClick.
        adapter.setOnItemClickListener(this::onSettingItemClick);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(adapter);
    }

    /**
     * Positions 0 and 1 open sharing and feedback, 2 to 6 open protocol pages, 7 opens
     * permissions, and 8 and 9 ask to confirm logout or cancellation; any other position does
     * nothing.
     */
    private void onSettingItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (position) {
            case 0:
                new DialogShareApp(getContext()).show();
                break;
            case 1:
                getContext().startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // jumpType is one more than the position, so position 2 sends 3 and position 6
                // sends 7.
                ARouter.getInstance().build("/app/protocol_activity").withInt("jumpType", position + 1).navigation();
                break;
            case 7:
                PermissionsActivity.start(getContext());
                break;
            case 8:
            case 9:
                // Position 8 passes true, which selects the logout wording; position 9 passes
                // false, which selects account cancellation.
                showConfirmDialog(position == 8);
                break;
        }

    }

    public static void openVipLogin(View view) {
        ARouter.getInstance().build("/login_vip/vip")
                .withInt("router_param_vip_type", VipType.normal.getValue()).navigation();
    }

    /**
     * The one flag picks the title, message and confirm button text together, so the logout and
     * cancel variants never mix their wording.
     */
    public final void showConfirmDialog(boolean isLogout) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(),
                isLogout ? "退出登录" : "注销账号",
                isLogout ? "您确定要退出当前账号吗？" : "注销账号后，您账号所有数据都会被注销，您确定要注销吗？",
                isLogout ? "退出" : "注销", "取消");
        // The listener captures the dialog and the flag so the handler knows which action was
        // confirmed and can dismiss this dialog on cancel.
        dialog.setBtnClickListener(isCancel -> onLogoutConfirm(dialog, isLogout, isCancel));
        dialog.show();
    }

    private void onLogoutConfirm(ConfirmDialog dialog, boolean isLogout, boolean isCancel) {
        // Cancel only closes the dialog; confirming logs out directly, or asks the presenter to
        // cancel the account.
        if (isCancel) {
            dialog.dismiss();
        } else if (isLogout) {
            logout();
        } else {
            presenter.cancelAccount();
        }
    }

    public final void logout() {
        // Saving an empty LoginModel overwrites the stored login response before account state is
        // cleared and the login page opens.
        AppUtil.saveLoginResponse(new LoginModel());
        account.AccountState.clear();
        ARouter.getInstance().build("/login_vip/login")
                .navigation(getContext());
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a hide that arrives before any show, when no dialog exists yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String s) {
        ToastCommon.showMyToast(getContext(), s);
    }

    @Override
    public void onLogoutSuccess() {
        // Reached after account cancellation succeeds: it shows the success toast and then runs
        // the same local logout as the menu item.
        ToastCommon.showMyToast(getContext(),"注销成功");
        logout();
    }
}
