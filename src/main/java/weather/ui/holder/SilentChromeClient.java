/*
 * Web chrome client that absorbs page console output: returning true marks every console message
 * as handled, so the WebView does not log it.
 */
package weather.ui.holder;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class SilentChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // 忽略Js的一些错误
        // 屏蔽Console日志
        return true;
    }
}
