package photo;

import android.Manifest;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.belnorex.base.utils.VipUtil;
import com.qualedor.fanyi.activity.CameraXActivity;

import dialog.ConfirmDialog;
import permission.PermissionRequest;

/**
 * The home's photo translation card: tells what photo translation does and, on "拍照", goes the
 * camera item's way (camera permission, then the VIP gate, then the camera screen).
 */
public class PhotoDialog extends ConfirmDialog {
    public PhotoDialog(ComponentActivity activity) {
        super(activity, "拍照翻译", "对准要翻译的文字拍照，识别后即可看到译文", "拍照", "取消");
        setBtnClickListener(isCancel -> {
            dismiss();
            if (!isCancel) {
                PermissionRequest.with(activity).permission(Manifest.permission.CAMERA).request((permissions, all) -> {
                    if (all) {
                        VipUtil.getInstance().checkCanUseVipFunction(activity,
                                () -> activity.startActivity(new Intent(activity, CameraXActivity.class)));
                    }
                });
            }
        });
    }
}
