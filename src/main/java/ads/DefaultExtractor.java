package ads;

/**
 * The first candidate extractor a factory offers.
 */
public final class DefaultExtractor implements Extractor {
}
