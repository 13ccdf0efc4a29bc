package ads;

import android.net.Uri;

import java.util.Map;

/**
 * Gives the extractors to try, in order, for a media stream.
 */
public interface ExtractorsFactory {

    Extractor[] createExtractors(Uri uri, Map<?, ?> responseHeaders);
}
