/*
 * Sends the launch-time requests through ApiClient and reports each result to the attached
 * LauncherView. loadConfig chains two posts: the advert response is stored in AppUtil.advertModel
 * before the config request goes out, so the switches are already set when the config arrives.
 * Token and config failures call showNetworkError, while refreshLogin passes its error message to
 * onLoginError.
 */
package launcher;

import android.provider.Settings;

import com.belnorex.base.common.presenter.BasePresenter;
import com.belnorex.base.model.AdvertModel;
import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.model.LoginModel;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The launch requests: a token for this device, the advert switches and the config, and the
 * refresh of a stored login.
 */
public class LauncherPresenter extends BasePresenter<LauncherView> {

    /** Identifies this device to the server. */
    public Map<String, String> getTokenParam() {
        Map<String, String> params = new HashMap<>();
        // The cast requires the attached view to be a Context. ANDROID_ID is read from secure
        // settings.
        params.put("deviceId", Settings.Secure.getString(
                ((android.content.Context) view).getContentResolver(), Settings.Secure.ANDROID_ID));
        return params;
    }

    public void requestToken(Map<String, String> params) {
        ApiClient.post("api/token", params, JsonObject.class, new Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // Reads the token member as a string, so the response must contain it.
                view.onTokenReceived(data.get("token").getAsString());
            }
        });
    }

    /** The advert switches first, then the config. */
    public void loadConfig() {
        ApiClient.post("api/advert", new HashMap<>(), AdvertModel.class, new Callback<AdvertModel>() {
            @Override
            public void onSuccess(AdvertModel advert) {
                // Stored globally before the config request, so code reached from onConfigLoaded
                // can read it.
                AppUtil.advertModel = advert;
                ApiClient.post("api/config", new HashMap<>(), ConfigResponse.class, new Callback<ConfigResponse>() {
                    @Override
                    public void onSuccess(ConfigResponse config) {
                        view.onConfigLoaded(config);
                    }
                });
            }
        });
    }

    public void refreshLogin() {
        Map<String, String> params = new HashMap<>();
        // Requires a stored login, because the user id comes from the saved login response.
        params.put("userId", String.valueOf(AppUtil.getLoginResponse().getUserVo().getUserId()));
        // A plain ApiClient.Callback rather than the inner Callback, so a failure passes its
        // message on instead of showing the network error.
        ApiClient.post("api/login/refresh", params, LoginModel.class, new ApiClient.Callback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                view.onLoginSuccess(data);
            }

            @Override
            public void onError(String message) {
                view.onLoginError(message);
            }
        });
    }

    /** Token and config requests: a refusal or an unreachable server shows the network error. */
    private abstract class Callback<T> implements ApiClient.Callback<T> {
        @Override
        public void onError(String message) {
            view.showNetworkError();
        }
    }
}
