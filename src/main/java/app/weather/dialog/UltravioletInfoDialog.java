/*
 * Shows a centred ultraviolet information dialog at 85% of the display width, with a transparent
 * status bar, which can be closed by tapping outside it, pressing back or pressing its close
 * button.
 */
package app.weather.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.weather.ui2.NavigationClickListener;
import cn.thonor.weather.R;

public class UltravioletInfoDialog extends DialogFragment {
    public static final String TAG = UltravioletInfoDialog.class.getSimpleName();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Set before inflation, so the window is already configured when the layout is
                // attached.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setStatusBarColor(Color.TRANSPARENT);

                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);

                Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                // 85% of the display width, truncated: a 1080-pixel display gives 918. Height is
                // left to the theme.
                attributes.width = (int) ((double) defaultDisplay.getWidth() * 0.85d);
                window.setAttributes(attributes);
            }
            // This sits outside the window check, so outside-tap closing is enabled whenever a
            // dialog exists, even without a window.
            dialog.setCanceledOnTouchOutside(true);
        }
        View view = layoutInflater.inflate(R.layout.base_layout_ultraviolet_info, viewGroup, false);
        // The close button is wired here, on the inflated view, before it is returned.
        view.findViewById(R.id.btn_close).setOnClickListener(new NavigationClickListener(this, 7));
        return view;
    }
}
