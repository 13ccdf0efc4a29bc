/*
 * Supplies a non-null RefreshHeader through a single getter method.
 */
package ui.refresh;

import androidx.annotation.NonNull;

public interface HeaderProvider {
    @NonNull
    RefreshHeader getHeader();
}
