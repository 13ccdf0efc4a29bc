// Stand-in for Play Core's asset-pack extraction service (Play Core is not served): it answers for
// the app's asset-pack storage. No pack is ever delivered here, so an extraction request is
// answered with an error bundle.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import playcore.asset.AssetPackExtractionCallbackProxy;
import playcore.asset.AssetPackExtractionStub;

public class s_2 extends AssetPackExtractionStub {
    public final Log_2 g = new Log_2("AssetPackExtractionService");
    public final Context h;
    public final AssetPackStorage i;

    public s_2(Context context) {
        this.h = context;
        this.i = new AssetPackStorage(context.getFilesDir());
    }

    /** Asked to extract a pack: there is none, so the caller is told of the error. */
    public void g0(Bundle request, AssetPackExtractionCallbackProxy callback) {
        g.d("startExtraction AIDL call");
        if (callback != null) {
            Bundle error = new Bundle();
            error.putInt("error_code", -2);
            callback.sendResult(error);
        }
    }

    /** Logs under one tag. */
    public static final class Log_2 {
        public final String tag;

        public Log_2(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, message);
        }
    }
}
