package app.module.main.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solraro.yunyou.R;

/**
 * First-launch consent popup, laid over the whole screen of the anchor's window. The two links are
 * reported by index (0 = user agreement, 1 = privacy policy); back and outside taps do not close it.
 */
public class PrivacyDialog {

    public interface Listener {
        void onLinkClick(int index);

        void onDisagree();

        void onAgree();
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private Listener listener;

    public PrivacyDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        TextView content = view.findViewById(R.id.tv_privacy_content);
        content.setText(buildContent());
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);
        view.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDisagree();
            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup once; a second call while it is showing does nothing.
     */
    public void show(View anchor) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private CharSequence buildContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("欢迎使用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读");
        appendLink(builder, "《用户协议》", 0);
        builder.append("和");
        appendLink(builder, "《隐私政策》", 1);
        builder.append("，您同意并接受全部条款后方可开始使用我们的服务。");
        return builder;
    }

    private void appendLink(SpannableStringBuilder builder, String text, int index) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onLinkClick(index);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
