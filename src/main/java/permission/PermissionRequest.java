/*
 * Checks which of the asked permissions are already held and, only if some are missing, asks for
 * all of them through a one-off launcher registered on the activity's result registry.
 * permission() must run before request(), which reads the array both for the check and for the
 * system prompt. The callback runs once per request() call, and the launcher unregisters itself
 * when the answer arrives.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions: with(activity).permission(...).request(callback). The callback
 * gets the granted permissions and whether all were granted; when all are held already it runs
 * at once.
 */
public class PermissionRequest {
    public interface Callback {
        void onResult(List<String> granted, boolean allGranted);
    }

    /**
     * Shared by every instance, so each registration gets its own key: permission_request_0, then
     * permission_request_1, and so on.
     */
    private static int requestCount = 0;
    private final ComponentActivity activity;
    private String[] permissions = new String[0];

    private PermissionRequest(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(ComponentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Callback callback) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        // An empty permission list also ends here: 0 granted of 0 asked reports all granted, with
        // no prompt.
        if (granted.size() == permissions.length) {
            callback.onResult(granted, true);
            return;
        }
        // A one-element array lets the lambda reach the launcher, which is assigned only after
        // register() returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission_request_" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> nowGranted = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if (entry.getValue()) {
                            nowGranted.add(entry.getKey());
                        }
                    }
                    // Reports only what the prompt answered; allGranted needs every asked
                    // permission to be among those granted.
                    callback.onResult(nowGranted, nowGranted.containsAll(Arrays.asList(permissions)));
                });
        launcher[0].launch(permissions);
    }
}
