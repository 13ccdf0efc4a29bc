package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adsclient.AdsRuntime;

import app.ads2.AdMuteInitializer;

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

  /**
   * Starts the ad runtime; once it reports its status, the app's mute flag is applied.
   */
  public static void init(Context context) {
    AdsRuntime.getInstance().initialize(context, new AdMuteInitializer(context));
  }
}
