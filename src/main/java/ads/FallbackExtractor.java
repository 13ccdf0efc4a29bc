package ads;

/**
 * The candidate extractor tried after the default one.
 */
public final class FallbackExtractor implements Extractor {
}
