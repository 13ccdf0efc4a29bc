/*
 * Supplies a non-null RefreshFooter through a single getter method.
 */
package ui.refresh;

import androidx.annotation.NonNull;

public interface FooterProvider {
    @NonNull
    RefreshFooter getFooter();
}
