package image.transform;

import android.content.Context;

import java.security.MessageDigest;

import m2.m_2;

import o2.x_2;

/**
 * Transformation that returns the given resource unchanged.
 */
public final class IdentityTransformation<T> implements m_2<T> {
    /**
     * A single shared instance is used; the class holds no state.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    /**
     * Adds no bytes to the digest.
     */
    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override
    public final x_2<T> b(Context context, x_2<T> resource, int outW, int outH) {
        // Returns the same resource object, and outW and outH are ignored.
        return resource;
    }
}
