/*
 * Mutable pack description. The list and map start as empty immutable collections, and every other
 * field starts null until assigned.
 */
package app.core;

import base.DateInfo;
import base.Signature;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PackManifest {
    public String packName;
    public VersionInfo versionInfo;
    public Boolean isEncrypted;
    public Signature signature;
    public String locale;
    public String downloadUrl;
    public Boolean isDefault;
    public DateInfo dateInfo;
    public List<ConsentDebugOption> consentOptions = Collections.emptyList();
    public Map<String, String> metadata = Collections.emptyMap();
    public ChartData sliceInfo;
}
