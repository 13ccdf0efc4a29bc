package privacy;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The privacy policy link in the terms text: a tap is passed to the listener with the text view.
 */
public final class PrivacyPolicySpan extends ClickableSpan {
    public final View.OnClickListener listener;
    public final TextView textView;
    public final Context context;

    public PrivacyPolicySpan(View.OnClickListener listener, TextView textView, Context context) {
        this.listener = listener;
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(textView);
    }
}
