/*
 * A form built in code: a multi-line text box filling the screen above an OK button. The button's
 * handler trims the text and, if any remains, starts a mailto SENDTO intent. Its subject carries
 * the package name and version, and its body is the text followed by the device maker, model and
 * Android release. The form finishes only once a mail app has been started.
 */
package net.fenvaro.android.xmlparser.feedback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * Feedback form: the text the user writes goes into a new e-mail in the user's mail app,
 * together with the app version and the device, and the form closes.
 */
public class FeedbackActivity extends ShadowActivity {
    public static final String EXTRA_FROM = "feedback_from";

    /** from tells which screen opened the form (-1: the settings). */
    public static void intentToFeedback(Context context, int from) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        // A start from outside an activity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        EditText text = new EditText(this);
        text.setMinLines(6);
        text.setGravity(Gravity.TOP | Gravity.START);
        // Height 0 with weight 1 lets the text box take the height left above the button.
        root.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String body = text.getText().toString().trim();
            // Blank or whitespace-only text sends nothing and keeps the form open.
            if (body.isEmpty()) {
                return;
            }
            // SENDTO with a bare mailto URI lets only mail apps answer and leaves the recipient to
            // the user.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            // For example, package p with version 1.0 gives the subject "Feedback p 1.0".
            mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + getPackageName() + " " + versionName());
            mail.putExtra(Intent.EXTRA_TEXT, body + "\n\n" + Build.MANUFACTURER + " " + Build.MODEL
                    + ", Android " + Build.VERSION.RELEASE);
            try {
                startActivity(mail);
                // finish runs only after startActivity succeeds; when no app handles the intent,
                // the catch shows a toast and the text stays for another try.
                finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No mail app", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(send);
        setContentView(root);
    }

    private String versionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
