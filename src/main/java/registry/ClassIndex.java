package registry;

/**
 * The process-wide item cache that AppInitializer keeps in ITEM_CACHE; nothing is stored in it yet.
 */
public final class ClassIndex {
}
