package share;

import android.content.Context;

import com.belnorex.base.utils.AppUtil;
import com.qualedor.fanyi.R;

import dialog.ConfirmDialog;

/** Offers to share the app: sharing hands a recommendation to the system's share sheet. */
public class DialogShareApp extends ConfirmDialog {
    public DialogShareApp(Context context) {
        super(context, "分享应用", "把" + context.getString(R.string.app_name) + "推荐给好友吧", "分享", "取消");
        setBtnClickListener(isCancel -> {
            dismiss();
            if (!isCancel) {
                AppUtil.shareTextToSystem(context, context.getString(R.string.share_app_text, context.getString(R.string.app_name)));
            }
        });
    }
}
