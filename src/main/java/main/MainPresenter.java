package main;

import com.belnorex.base.common.presenter.BasePresenter;

import account.AccountState;

/** The home's request: cancelling the account. */
public class MainPresenter extends BasePresenter<MainView> {
    public void cancelAccount() {
        AccountState.cancel(view, view::onCancelAccountSuccess);
    }
}
