// Stand-in for the AndroidX view-binding library's one type (androidx.viewbinding:viewbinding,
// not served here): a generated binding hands out the root view of its layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
