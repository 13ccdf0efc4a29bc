package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookup used by the view bindings: finds a view by id among the children of a root, depth first.
 */
public final class LocationManager2 {
  private LocationManager2() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup rootViewGroup = (ViewGroup) rootView;
    int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return (T) view;
      }
    }
    return null;
  }
}
