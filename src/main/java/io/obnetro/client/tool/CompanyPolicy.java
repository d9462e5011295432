/*
 * Builds the effective configuration map by copying an external profile and laying fixed values
 * over it. It also rejects any request to upload diagnostic bundles.
 */
package io.obnetro.client.tool;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompanyPolicy {
    public static final String APPLICATION_ID = "com.example.northgate.connect";
    public static final String MANAGEMENT_URL = "https://management.example:443";

    private CompanyPolicy() {
    }

    /**
     * A null external map counts as empty. External keys keep their order. An enforced key that
     * already existed keeps its position with the new value, and new keys follow in the order
     * written. Example: {managementURL: x, debugBundleUploadURL: y, foo: 1} yields {managementURL:
     * MANAGEMENT_URL, foo: 1, disableProfiles: true, ...}.
     */
    public static Map<String, Object> apply(Map<String, Object> external) {
        Map<String, Object> policy = new LinkedHashMap<>();
        if (external != null) {
            policy.putAll(external);
        }
        // Enforced values override the external profile; any debug bundle upload URL is dropped.
        policy.put("managementURL", MANAGEMENT_URL);
        policy.put("disableProfiles", true);
        policy.put("disableUpdateSettings", true);
        policy.put("disableAdvancedView", true);
        policy.put("disableMetricsCollection", true);
        policy.put("allowRemoteJobs", false);
        policy.remove("debugBundleUploadURL");
        return policy;
    }

    public static void requireDebugUploadAllowed() {
        // This always throws, so every call stops the caller's upload path.
        throw new SecurityException("Northgate Connect does not upload diagnostic bundles");
    }
}
