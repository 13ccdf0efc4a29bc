/*
 * Finds an encoder for a class by scanning entries in insertion order and returning the first
 * whose type is that class or a supertype, so earlier entries win.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class ProviderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class ProviderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> provider;

        public ProviderEntry(Class<T> type, ResourceEncoder<T> provider) {
            this.type = type;
            this.provider = provider;
        }
    }

    public final synchronized <Z> ResourceEncoder<Z> findProvider(Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ProviderEntry providerEntry = (ProviderEntry) this.entries.get(i);
            if (providerEntry.type.isAssignableFrom(cls)) {
                return providerEntry.provider;
            }
        }

        // Returns null when no entry matches, including when the list is empty.
        return null;
    }
}
