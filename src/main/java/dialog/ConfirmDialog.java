/*
 * Builds the dialog from dialog_confirm, filling the title, the message and both button labels
 * from the constructor. Both buttons go through click to a single listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.qualedor.fanyi.R;

/**
 * A question with a confirm and a cancel button. Neither button closes the dialog by itself: the
 * listener is told which one was pressed.
 */
public class ConfirmDialog extends Dialog {
    public interface OnBtnClickListener {
        void onClick(boolean isCancel);
    }

    /**
     * Null until setBtnClickListener is called; presses before that do nothing.
     */
    private OnBtnClickListener listener;

    public ConfirmDialog(Context context, String title, String message, String confirm, String cancel) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvMessage)).setText(message);
        TextView confirmButton = findViewById(R.id.btnConfirm);
        TextView cancelButton = findViewById(R.id.btnCancel);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        // false marks confirm and true marks cancel, matching the listener's isCancel parameter.
        confirmButton.setOnClickListener(v -> click(false));
        cancelButton.setOnClickListener(v -> click(true));
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    private void click(boolean isCancel) {
        if (listener != null) {
            listener.onClick(isCancel);
        }
    }
}
