/*
 * Loading dialog kept as one static instance. showCurrent creates it on first use from the context
 * held by a WeakReference, shows it, and makes it non-cancelable. dismiss clears the static field,
 * so the next showCurrent builds a fresh dialog. LoadingRestoreRunnable and LoadingKeyListener
 * later read this same instance to let the back key through, depending on the callback.
 */
package app.weather.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.thonor.ctshttqyg.R;

import java.lang.ref.WeakReference;

public final class LoadingDialog extends androidx.appcompat.app.AppCompatDialog {


    public interface LoadingCallback {
    }

    /**
     * The dialog currently in use, or null after dismiss. LoadingRestoreRunnable reads it.
     */
    public static LoadingDialog current;
    public TextView messageView;
    /**
     * LoadingKeyListener consumes back while this is false. LoadingRestoreRunnable sets it to
     * true, after which each back press takes its value from the callback.
     */
    public boolean backBlocked = false;
    public LoadingCallback callback;
    public ViewGroup adBannerLayout;

    public static void dismissCurrent() {
        if (current != null) {
            current.dismiss();
        }
    }

    /**
     * Any exception while creating or showing is printed and swallowed, so the result can still be
     * null. Cancelability is set only after show.
     */
    public static LoadingDialog showCurrent(WeakReference reference) {
        try {
            if (current == null) {
                current = new LoadingDialog((Context) reference.get());
            }
            current.show();
            current.setCanceledOnTouchOutside(false);
            current.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return current;
    }

    public LoadingDialog(Context context) {
        super(context, R.style.Loading_Dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing current lets showCurrent create a new dialog next time; the callback is dropped
        // together with it.
        current = null;
        callback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // For example, a display 1080 px wide gives a dialog 918 px wide.
            params.width = (int) (defaultDisplay.getWidth() * 0.85);    //宽度为屏幕的0.85
            getWindow().setAttributes(params);
        }
        messageView = findViewById(R.id.tv_loading_text);
        adBannerLayout = findViewById(R.id.ad_banner_layout);
        setOnKeyListener(new LoadingKeyListener(this));

    }

}
