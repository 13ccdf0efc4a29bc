package misc;

import ad.scene.BaseAdHolder;

/**
 * Adds nothing to BaseAdHolder and exists only as a distinct type.
 */
public final class MiscSourceGroupImpl extends BaseAdHolder {}
