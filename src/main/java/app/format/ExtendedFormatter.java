/*
 * Declares a final subclass of RewardAdHolder that adds no members.
 */
package app.format;

import ad.scene.RewardAdHolder;

public final class ExtendedFormatter extends RewardAdHolder {
}
