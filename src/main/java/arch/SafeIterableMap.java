package arch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A map kept in insertion order whose iterators walk a copy of the entries, so the map may change
 * while it is being walked.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    /** Stores the value unless the key is present; returns the value already there, or null. */
    public V putIfAbsent(K key, V value) {
        V present = entries.get(key);
        if (present != null) {
            return present;
        }
        entries.put(key, value);
        return null;
    }

    public V remove(K key) {
        return entries.remove(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new IteratorImpl<>(new ArrayList<>(entries.entrySet()));
    }

    /** Walks a copy of the entries taken when it was made. */
    public static class IteratorImpl<K, V> implements Iterator<Map.Entry<K, V>> {
        private final ArrayList<Map.Entry<K, V>> items;
        private int index;

        IteratorImpl(ArrayList<Map.Entry<K, V>> items) {
            this.items = items;
        }

        @Override
        public boolean hasNext() {
            return index < items.size();
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return items.get(index++);
        }
    }
}
