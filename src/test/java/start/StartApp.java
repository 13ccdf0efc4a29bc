package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import host.LocalHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric is the host. It creates the application from the
 * manifest, opens the launcher activity, follows each screen it hands on to, then prints the
 * visible text of the screen it reached and saves a PNG of it. The local data server answers the
 * app's data calls. With -Dactivity=CLASS (and
 * -Dextras=key=value,...) it then opens that screen, as the app would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalHost.start(RuntimeEnvironment.getApplication());
        try {
            Activity screen = Host.launch();
            String target = System.getProperty("activity", "");
            if (!target.isEmpty()) {
                Intent intent = new Intent(screen, Class.forName(target));
                for (String pair : System.getProperty("extras", "").split(",")) {
                    if (pair.contains("=")) {
                        putTyped(intent, pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                }
                screen = Host.follow(Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get());
            }
            System.out.println("== screen: " + screen.getClass().getName());
            System.out.println(Host.visibleText(screen.getWindow().getDecorView()));
            String png = System.getProperty("png", "target/screen.png");
            Host.savePng(screen, png);
            System.out.println("== saved " + png);
        } finally {
            LocalHost.data.stop();
            LocalHost.data = null;
        }
    }

    /**
     * An extra with the type the screen reads: a whole number as int (long past int), a decimal as
     * double, {@code @type/name} as that resource's id; the rest stays a String.
     */
    private static void putTyped(Intent intent, String key, String value) {
        if (value.matches("-?\\d+")) {
            long number = Long.parseLong(value);
            if (number == (int) number) {
                intent.putExtra(key, (int) number);
            } else {
                intent.putExtra(key, number);
            }
        } else if (value.matches("-?\\d*\\.\\d+")) {
            intent.putExtra(key, Double.parseDouble(value));
        } else if (value.matches("@\\w+/\\w+")) {
            Context app = RuntimeEnvironment.getApplication();
            intent.putExtra(key, app.getResources().getIdentifier(value.substring(1), null, app.getPackageName()));
        } else {
            intent.putExtra(key, value);
        }
    }

    /** What the start command and the tests share: the host's side of starting the app. */
    public static final class Host {
        /** Opens the launcher activity and follows the screens it hands on to. */
        public static Activity launch() {
            Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            try {
                Class<? extends Activity> cls = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
                return follow(Robolectric.buildActivity(cls, main).setup().get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Lets the clock run and opens each activity that the current one starts. */
        public static Activity follow(Activity current) {
            for (int hop = 0; hop < 5; hop++) {
                Intent next = null;
                // The clock runs a second a step; real time runs too, for the app's own threads.
                for (int second = 0; second < 20 && next == null; second++) {
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                    next = shadowOf(current).getNextStartedActivity();
                    try {
                        Thread.sleep(150);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                if (next == null || next.getComponent() == null) {
                    return current;
                }
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(cls, next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return current;
        }

        public static String visibleText(View view) {
            StringBuilder out = new StringBuilder();
            collect(view, out);
            return out.toString();
        }

        private static void collect(View view, StringBuilder out) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    out.append(text.toString().trim()).append('\n');
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), out);
                }
            }
        }

        public static void savePng(Activity activity, String path) throws Exception {
            View root = activity.getWindow().getDecorView();
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

}
