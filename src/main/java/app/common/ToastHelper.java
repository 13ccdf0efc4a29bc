package app.common;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast fix for API 25: a toast whose window token is gone when it is shown throws
 * BadTokenException on the main looper. wrap puts a handler around the toast's own one that
 * drops that exception.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void wrap(Toast toast) throws ReflectiveOperationException {
        Field tnField = Toast.class.getDeclaredField("mTN");
        tnField.setAccessible(true);
        Object tn = tnField.get(toast);
        Field handlerField = tn.getClass().getDeclaredField("mHandler");
        handlerField.setAccessible(true);
        handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
    }

    private static final class SafeHandler extends Handler {
        private final Handler inner;

        SafeHandler(Handler inner) {
            super(inner.getLooper());
            this.inner = inner;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            inner.handleMessage(msg);
        }
    }
}
