/*
 * Debug choices for consent handling, with the unknown value listed first.
 */
package app.core;

public enum ConsentDebugOption {
    DEBUG_PARAM_UNKNOWN,
    ALWAYS_SHOW,
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES
}
