/*
 * Failure callback that sends a text ad loader's chain from a failed first request into its common
 * tier. When invoked with an error message, it logs "Load high quality failed" and that message in
 * debug mode, then calls loader.loadCommonQuality with the context, source and listener it was
 * built with.
 */
package ads;

import android.content.Context;
import android.util.Log;

import app.ads3.AdsRequestListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonFallbackCallback extends Lambda<Unit> implements Function1<String, Unit> {
   public final AbstractTextAdLoader loader;
   public final Context context;
   public final int source;
   public final AdsRequestListener<Unit> listener;

   @Override
   public final Unit invoke(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (this.loader.isDebugEnabled(this.context)) {
         Log.i(this.loader.getTag(), "Load high quality failed");
         Log.i(this.loader.getTag(), it);
      }

      // The stored listener is passed through unchanged, so the common and low tiers report to the
      // same listener.
      this.loader.loadCommonQuality(this.context, this.source, this.listener);
      return Unit.INSTANCE;
   }

   public CommonFallbackCallback(AbstractTextAdLoader loader, Context context, int source, AdsRequestListener<Unit> listener) {
      super(1);
      this.loader = loader;
      this.context = context;
      this.source = source;
      this.listener = listener;
   }
}
