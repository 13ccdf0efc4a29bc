// Stand-in for a Play Core asset-pack component (Play Core is not served). It holds no asset packs.
package com.google.android.play.core.assetpacks;

import java.io.File;

public class w_2 {
    /** Deletes a file, or a folder with everything in it; true when nothing is left. */
    public static boolean j(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                j(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
