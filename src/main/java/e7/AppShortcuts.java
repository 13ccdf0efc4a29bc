/*
 * Rewrites or removes the app's dynamic launcher shortcuts through the platform ShortcutManager,
 * using the context in AppPreferences.app. Both methods return without doing anything below API 25
 * or when that context is null.
 */
package e7;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import app.common.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dynamic launcher shortcuts (API 25 and up).
 */
public final class AppShortcuts {
    /**
     * One shared instance, created when the class loads.
     */
    private static final AppShortcuts INSTANCE = new AppShortcuts();

    private AppShortcuts() {
    }

    public static AppShortcuts getInstance() {
        return INSTANCE;
    }

    private static ShortcutManager manager(Context context) {
        // N_MR1 is API 25, the first level with ShortcutManager; a null result tells both callers
        // to stop.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        return context.getSystemService(ShortcutManager.class);
    }

    /**
     * Points every published shortcut at mainClass again, keeping its id, labels and extras.
     */
    public void update(Class<?> mainClass) {
        Context context = AppPreferences.app;
        ShortcutManager manager = manager(context);
        if (manager == null) {
            return;
        }
        List<ShortcutInfo> updated = new ArrayList<>();
        for (ShortcutInfo info : manager.getDynamicShortcuts()) {
            // Copies the existing intent so its action, data and extras stay; a shortcut with no
            // intent gets a bare ACTION_VIEW one.
            Intent intent = info.getIntent() != null ? new Intent(info.getIntent()) : new Intent(Intent.ACTION_VIEW);
            // Only the target class changes: an intent that opened some other screen now opens
            // mainClass.
            intent.setClass(context, mainClass);
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, info.getId()).setIntent(intent);
            if (info.getShortLabel() != null) {
                builder.setShortLabel(info.getShortLabel());
            }
            if (info.getLongLabel() != null) {
                builder.setLongLabel(info.getLongLabel());
            }
            if (info.getExtras() != null) {
                builder.setExtras(info.getExtras());
            }
            if (info.getCategories() != null) {
                builder.setCategories(info.getCategories());
            }
            // Keeps each shortcut's rank, and so the order the launcher shows them in.
            builder.setRank(info.getRank());
            updated.add(builder.build());
        }
        // setDynamicShortcuts replaces the whole published set, so with no shortcuts published
        // there is nothing to write.
        if (!updated.isEmpty()) {
            manager.setDynamicShortcuts(updated);
        }
    }

    /**
     * Removes every published shortcut.
     */
    public void clear() {
        ShortcutManager manager = manager(AppPreferences.app);
        if (manager != null) {
            manager.removeAllDynamicShortcuts();
        }
    }
}
