/*
 * Reports the bottom system-window inset to an InsetsConsumer each time insets are applied, but
 * only when the inset does not exceed the height given at construction; the insets are passed
 * through unchanged.
 */
package app.common;

import android.view.View;
import android.view.WindowInsets;

import app.network2.InsetsConsumer;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
  public final InsetsConsumer callback;
  public final int height;

  public WindowInsetsListener(int height, InsetsConsumer insetsConsumer) {
    this.height = height;
    this.callback = insetsConsumer;
  }

  @Override // android.view.View.OnApplyWindowInsetsListener
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    InsetsConsumer insetsConsumer;
    try {
      // Null insets count as 0, so the callback still fires with 0; exceptions thrown by the
      // consumer are printed and swallowed.
      int systemWindowInsetBottom = windowInsets != null ? windowInsets.getSystemWindowInsetBottom() : 0;
      int i = this.height;
      if (systemWindowInsetBottom <= i) {
        insetsConsumer = this.callback;
        insetsConsumer.onImeHeightChanged(systemWindowInsetBottom);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return windowInsets;
  }
}
