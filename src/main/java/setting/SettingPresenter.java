package setting;

import com.belnorex.base.common.presenter.BasePresenter;

import account.AccountState;

/** The settings' request: cancelling the account; the view logs out once the server agrees. */
public class SettingPresenter extends BasePresenter<ISettingView> {
    public void cancelAccount() {
        AccountState.cancel(view, view::onLogoutSuccess);
    }
}
