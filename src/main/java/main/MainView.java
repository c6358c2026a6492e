package main;

import account.AccountState;

/** The home screen, as MainPresenter sees it. */
public interface MainView extends AccountState.View {
    void onDataReady();

    void onDataLoadFailed(String error);

    void onCancelAccountSuccess();
}
