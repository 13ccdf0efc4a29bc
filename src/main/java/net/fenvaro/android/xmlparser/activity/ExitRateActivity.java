package net.fenvaro.android.xmlparser.activity;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * The promotion library's ask-to-rate screen on leaving the app. Nothing in the app opens it; only
 * its default index is read.
 */
public class ExitRateActivity extends ShadowActivity {
    public static final int defaultIndex = 0;
}
