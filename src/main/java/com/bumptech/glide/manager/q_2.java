package com.bumptech.glide.manager;

/**
 * Marks the shared helper objects of this package.
 */
public interface q_2 {
}
