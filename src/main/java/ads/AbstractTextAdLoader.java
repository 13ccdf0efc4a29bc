/*
 * Abstract two-tier version of the ad loader chain, with only common and low tiers, for a splash
 * ad source. A subclass supplies the ids and the request. loadCommonQuality falls through to
 * loadLowQuality when its id is empty or its request callback is invoked with an error. The low
 * tier then sets ready to false and reports failure to the optional listener. isReady reports the
 * separate loaded flag, and clear does nothing here.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ads3.AdsConfig;
import app.ads3.AdsRequestListener;

import com.tencent.shadow.core.runtime.ShadowApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractTextAdLoader implements SplashAdSource {
   public final String tag = AbstractTextAdLoader.class.getSimpleName();
   /**
    * The low tier sets this to false when it gives up. isReady reads loaded, not this field.
    */
   public boolean ready;
   public boolean loaded;

   public String getTag() {
      return this.tag;
   }

   /**
    * Returns true only when the application context is both a ShadowApplication and an AdsConfig
    * reporting debug. Otherwise it returns false.
    */
   public final boolean isDebugEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Context applicationContext = context.getApplicationContext();
      boolean debug;
      if (applicationContext instanceof ShadowApplication) {
         ShadowApplication application = (ShadowApplication)applicationContext;
         Intrinsics.checkNotNullParameter(application, "application");
         debug = application instanceof AdsConfig ? ((AdsConfig)application).isDebug() : false;
      } else {
         debug = false;
      }

      return debug;
   }

   /**
    * The callback is the failure path. When invoked with an error message, it moves the chain down
    * one tier or ends it.
    */
   public abstract void requestAd(Context context, String adUnitId, AdsRequestListener<Unit> listener, Function1<? super String, Unit> callback);

   /**
    * Entry tier of this chain, for example when used as the target of CommonFallbackCallback. An
    * empty id, whether null or "", skips straight to the low tier with no request.
    */
   public final void loadCommonQuality(final Context context, final int source, final AdsRequestListener<Unit> listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      String adUnitId = this.getCommonAdUnit(context, source);
      if (TextUtils.isEmpty(adUnitId)) {
         if (this.isDebugEnabled(context)) {
            Log.i(this.getTag(), "Common quality AdUnitId is empty");
         }

         this.loadLowQuality(context, source, listener);
      } else {
         // Common-tier failure handler. It logs in debug mode and then retries with the low tier,
         // using the same source and listener.
         final class loadCommonQuality extends Lambda<Unit> implements Function1<String, Unit> {
            loadCommonQuality() {
               super(1);
            }

            @Override
            public final Unit invoke(String it) {
               Intrinsics.checkNotNullParameter(it, "it");
               if (AbstractTextAdLoader.this.isDebugEnabled(context)) {
                  Log.i(AbstractTextAdLoader.this.getTag(), "Load common quality failed");
                  Log.i(AbstractTextAdLoader.this.getTag(), it);
               }

               AbstractTextAdLoader.this.loadLowQuality(context, source, listener);
               return Unit.INSTANCE;
            }
         }

         this.requestAd(context, adUnitId, listener, new loadCommonQuality());
      }

   }

   public abstract String getCommonAdUnit(Context context, int source);

   /**
    * Final tier. Both the empty-id branch and the request callback set ready to false and notify
    * the listener if it is non-null.
    */
   public final void loadLowQuality(final Context context, int source, final AdsRequestListener<Unit> listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      String adUnitId = this.getLowAdUnit(context, source);
      if (TextUtils.isEmpty(adUnitId)) {
         if (this.isDebugEnabled(context)) {
            Log.i(this.getTag(), "Low quality AdUnitId is empty");
         }

         this.ready = false;
         if (listener != null) {
            // A fixed message, so an earlier tier's error text does not reach the listener on this
            // path.
            listener.onFailure("AdUnitId is empty");
         }
      } else {
         final class loadLowQuality extends Lambda<Unit> implements Function1<String, Unit> {
            loadLowQuality() {
               super(1);
            }

            @Override
            public final Unit invoke(String it) {
               Intrinsics.checkNotNullParameter(it, "it");
               if (AbstractTextAdLoader.this.isDebugEnabled(context)) {
                  Log.i(AbstractTextAdLoader.this.getTag(), "Load low quality failed");
                  Log.i(AbstractTextAdLoader.this.getTag(), it);
               }

               AbstractTextAdLoader.this.ready = false;
               AdsRequestListener<Unit> callbackListener = listener;
               if (callbackListener != null) {
                  callbackListener.onFailure(it);
               }

               return Unit.INSTANCE;
            }
         }

         this.requestAd(context, adUnitId, listener, new loadLowQuality());
      }

   }

   public abstract String getLowAdUnit(Context context, int source);

   @Override
   public final boolean isReady() {
      return this.loaded;
   }

   @Override
   public final void clear() {
   }
}
