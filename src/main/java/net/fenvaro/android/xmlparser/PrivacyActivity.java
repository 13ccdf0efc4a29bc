/*
 * Builds a screen in code: a title above a scrolling text that holds the privacy policy read from
 * an app asset. The asset name comes from privacyCN() of the running AbstractApplication instance,
 * which that application publishes in its onCreate.
 */
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.thonor.ctshttqyg.R;

import com.tencent.shadow.core.runtime.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * Shows the app's privacy policy: the text of the asset the application names.
 */
public class PrivacyActivity extends ShadowActivity {

    /**
     * Uses a plain intent with no new-task flag, so the caller passes a running activity.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fenvaro_setting_privacypolicy_title);
        // Converts 16 density-independent pixels to raw pixels; for example, a density of 2.0
        // gives 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.fenvaro_setting_privacypolicy_title);
        title.setTextSize(18);
        root.addView(title);
        ScrollView scrollView = new ScrollView(this);
        TextView content = new TextView(this);
        content.setText(readPolicy());
        scrollView.addView(content);
        // Height 0 with weight 1 lets the scroll view take all the height left below the title.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /**
     * The policy text, or empty when the application names no asset or the asset is missing.
     */
    private String readPolicy() {
        AbstractApplication application = AbstractApplication.getApplication();
        // With no application instance yet, the name is empty and the screen shows no text.
        String assetName = application != null ? application.privacyCN() : "";
        if (assetName == null || assetName.isEmpty()) {
            return "";
        }
        // Reads the whole asset in 4096-byte chunks and decodes it as UTF-8; try-with-resources
        // closes the stream even when reading fails.
        try (InputStream in = getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }
}
