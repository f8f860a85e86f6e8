package app.module.main.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solraro.yunyou.R;

/**
 * Confirm/cancel popup shown in the middle of the anchor's window. Both buttons close it; confirm
 * then runs the action set by setOnConfirm. Back or a tap outside the card cancels.
 */
public class ConfirmDialog {

    private final PopupWindow popupWindow;
    private Runnable onConfirm;

    public ConfirmDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        view.setOnClickListener(v -> dismiss());
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void showFrom(View anchor) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
