/*
 * Groups decoders under named buckets and remembers the names in first-use order, which is the
 * order in which lookups scan them. getOrCreateBucket returns a bucket's live list, creating it if
 * needed, and callers add converters to that list. findConverters gathers the distinct target
 * types that can be produced from a data class and that fit a requested resource class.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConverterRegistry {
    /**
     * keys fixes the bucket order and buckets maps each name to its converter list.
     */
    public final ArrayList keys = new ArrayList();
    public final HashMap buckets = new HashMap();

    public static final class Converter<T, R> {
        public final Class<T> sourceType;
        public final Class<R> targetType;
        public final ResourceDecoder<T, R> handler;

        public Converter(Class<T> sourceType, Class<R> targetType, ResourceDecoder<T, R> handler) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.handler = handler;
        }
    }

    public final synchronized List<Converter<?, ?>> getOrCreateBucket(String bucket) {
        // Each name is added only once, so repeated calls for the same bucket do not change the
        // order.
        if (!this.keys.contains(bucket)) {
            this.keys.add(bucket);
        }

        List list = (List) this.buckets.get(bucket);
        if (list == null) {
            list = new ArrayList();
            this.buckets.put(bucket, list);
        }

        return list;
    }

    public final synchronized <T, R> List<Class<R>> findConverters(Class<T> dataClass, Class<R> resourceClass) {
        ArrayList result = new ArrayList();

        Iterator keysIterator = this.keys.iterator();
        while (keysIterator.hasNext()) {
            String key = (String) keysIterator.next();
            List list = (List) this.buckets.get(key);
            if (list == null) {
                continue;
            }

            Iterator listIterator = list.iterator();
            while (listIterator.hasNext()) {
                Converter converter = (Converter) listIterator.next();
                // A converter matches when its source type is the data class or one of its
                // supertypes and its target type is the requested class or one of its subtypes;
                // for example, Object→String matches data Integer with resource CharSequence.
                if (converter.sourceType.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(converter.targetType)) {
                    // A target type found again later is skipped, so it keeps the position of its
                    // first match.
                    if (!result.contains(converter.targetType)) {
                        result.add(converter.targetType);
                    }
                }
            }
        }

        return result;
    }
}
