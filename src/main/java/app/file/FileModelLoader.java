/*
 * Glide resource decoder that wraps a File model unchanged in a FileResource without reading its
 * contents, and reports that it handles any File.
 */
package app.file;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class FileModelLoader implements ResourceDecoder {
    @Override // com.bumptech.glide.load.ResourceDecoder
    public final Resource decode(Object model, int width, int height, Options options) {
        // Width, height and options are ignored; the cast fails if the model is not a File.
        return new FileResource((File)model);
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public final boolean handles(Object model, Options options) {
        // Non-File models throw here on the cast; every File is accepted.
        File file = (File)model;
        return true;
    }
}
