package ads;

/**
 * Reads one container format from a media stream; a factory offers several, tried in order.
 */
public interface Extractor {
}
