/*
 * Glide transformation that hands back the same resource for any requested size;
 * updateDiskCacheKey writes nothing to the digest, so it contributes nothing to disk cache keys.
 */
package image.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transformation that returns the given resource unchanged.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outW, int outH) {
        return resource;
    }
}
