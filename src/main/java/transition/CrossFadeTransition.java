/*
 * Glide transition that cross-fades an ImageView from its current drawable to the loaded one over
 * a set duration, using a two-layer TransitionDrawable.
 */
package transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CrossFadeTransition implements Transition {
   public final int duration;
   public final boolean crossFade;

   /**
    * duration is in milliseconds and is passed to startTransition. crossFade controls whether the
    * start layer fades out while the new one fades in.
    */
   public CrossFadeTransition(int duration, boolean crossFade) {
      this.duration = duration;
      this.crossFade = crossFade;
   }

   @Override
   public final boolean transition(Object result, Transition.ViewAdapter target) {
      // Assumes a Drawable result and an ImageViewTarget whose view is an ImageView. Anything else
      // throws ClassCastException.
      Drawable resultDrawable = (Drawable)result;
      ImageViewTarget imageTarget = (ImageViewTarget)target;
      Drawable start = ((ImageView)imageTarget.getView()).getDrawable();
      // An ImageView with no drawable yet starts from a transparent ColorDrawable (color 0), so
      // the image fades in from nothing.
      if (start == null) {
         start = new ColorDrawable(0);
      }

      TransitionDrawable transition = new TransitionDrawable(new Drawable[]{start, resultDrawable});
      transition.setCrossFadeEnabled(this.crossFade);
      transition.startTransition(this.duration);
      imageTarget.setDrawable(transition);
      // Returning true tells Glide that this transition has already set the drawable on the
      // target.
      return true;
   }
}
