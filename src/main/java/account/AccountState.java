package account;

import com.belnorex.base.model.LoginModel;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import manager.ActivityStack;

/** The signed-in account: ending its session, and asking the server to cancel it. */
public class AccountState {
    /** What shows a request's progress and its refusal. */
    public interface View {
        void showLoading();

        void hideLoading();

        void showToast(String s);
    }

    /** No stored login and no screen of the session left open. */
    public static void clear() {
        AppUtil.saveLoginResponse(new LoginModel());
        ActivityStack.finishAll();
    }

    /**
     * Asks the server to delete the stored user, with the view's loading dialog up meanwhile;
     * onCancelled runs once the server agrees, and a refusal is shown with its message.
     */
    public static void cancel(View view, Runnable onCancelled) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(AppUtil.getLoginResponse().getUserVo().getUserId()));
        view.showLoading();
        ApiClient.post("api/account/cancel", params, JsonElement.class, new ApiClient.Callback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                view.hideLoading();
                onCancelled.run();
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showToast(message);
            }
        });
    }
}
