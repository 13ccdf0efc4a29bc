// Stand-in for Play Core's asset-pack file storage (Play Core is not served): where a pack's files
// lie under the app's files folder, by pack name, app version and pack version.
package com.google.android.play.core.assetpacks;

import java.io.File;

public class AssetPackStorage {
    public final File root;

    public AssetPackStorage(File filesDir) {
        this.root = new File(filesDir, "assetpacks");
    }

    /** The folder of one version of a pack. */
    public final File packFolder(String packName, int appVersionCode, long packVersion) {
        return new File(new File(new File(root, packName), String.valueOf(appVersionCode)), String.valueOf(packVersion));
    }

    /** Deletes the folder of one version of a pack. */
    public final void c(String packName, int appVersionCode, long packVersion) {
        File folder = packFolder(packName, appVersionCode, packVersion);
        if (folder.exists()) {
            w_2.j(folder);
        }
    }

    /** The folder a pack's download is unpacked in before it is moved into place. */
    public final File n(String packName, int appVersionCode, long packVersion) {
        return new File(new File(new File(new File(root, "_tmp"), packName), String.valueOf(appVersionCode)), String.valueOf(packVersion));
    }

    /** The whole storage folder. */
    public final File g() {
        return root;
    }
}
