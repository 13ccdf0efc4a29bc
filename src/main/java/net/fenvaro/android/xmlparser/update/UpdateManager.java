package net.fenvaro.android.xmlparser.update;

/**
 * App update check. Updates come from the app store, which is not reachable here; the settings
 * row that creates it then opens the store page (see IntentUtil.intentToT).
 */
public class UpdateManager {
}
