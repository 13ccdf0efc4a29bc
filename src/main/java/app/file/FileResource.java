/*
 * Glide Resource that simply holds a non-null File, reports a fixed size of 1 and has nothing to
 * release on recycle.
 */
package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        // Rejects a null file at construction, so get and getResourceClass never see null.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Class getResourceClass() {
        // Returns the runtime class of the held object, which is File or a subclass of it.
        return this.file.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
