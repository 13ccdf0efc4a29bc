// Stand-in for the plug-in runtime's UriConverter (the runtime is not served). Without a host
// there is no plug-in authority to rewrite, so a string parses to the plain Uri.
package com.tencent.shadow.core.runtime;

import android.net.Uri;

public final class UriConverter {
    private UriConverter() {
    }

    public static Uri parse(String uriString) {
        return Uri.parse(uriString);
    }
}
