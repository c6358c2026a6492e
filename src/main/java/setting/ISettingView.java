package setting;

import account.AccountState;

/** The settings view, as SettingPresenter sees it. */
public interface ISettingView extends AccountState.View {
    void onRetry();

    void showErrorMessage(String message);

    void onLogoutSuccess();
}
