// Stand-in for the ad network SDK's charset constants (the SDK is not served).
package ui;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
