package app.file;

import java.io.File;

import load.LoadOptions;
import load.ModelDecoder;

import engine.LoadedResource;

/**
 * Wraps a File model as a FileResource; the size hints and options play no part.
 */
public final class FileModelLoader implements ModelDecoder {
    @Override // load.ModelDecoder
    public final LoadedResource buildResource(Object model, int width, int height, LoadOptions options) {
        return new FileResource((File)model);
    }

    @Override // load.ModelDecoder
    public final boolean canHandle(Object model, LoadOptions options) {
        // A model that is not a File fails this cast with ClassCastException, so only Files reach
        // true.
        File file = (File)model;
        return true;
    }
}
