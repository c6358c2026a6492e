/*
 * The callbacks LauncherPresenter uses to report each launch request's outcome; LauncherPresenter
 * never calls onSkip.
 */
package launcher;

import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.model.LoginModel;

public interface LauncherView {
    void onConfigLoaded(ConfigResponse response);

    void showNetworkError();

    void onLoginSuccess(LoginModel loginModel);

    void onTokenReceived(String loginToken);

    void onLoginError(String text);

    void onSkip();
}
