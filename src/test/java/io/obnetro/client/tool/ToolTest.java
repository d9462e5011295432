/*
 * Tests CompanyPolicy merging over an external profile, SpeedTestSources resolving overrides
 * against JSON presets, and IFaceDiscover listing the host's network interfaces.
 */
package io.obnetro.client.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.obnetro.client.tool.diagnostics.SpeedTestSources;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    @Test
    public void companyPolicyEnforcesItsValuesOverTheExternalProfile() {
        // Insertion order is kept, so the assertion on key order is meaningful.
        Map<String, Object> external = new LinkedHashMap<>();
        external.put("managementURL", "https://elsewhere.example");
        external.put("debugBundleUploadURL", "https://upload.example");
        external.put("foo", 1);
        Map<String, Object> policy = CompanyPolicy.apply(external);
        // The order shows that debugBundleUploadURL is dropped, that existing keys keep their
        // place with managementURL replaced, and that the five other policy keys are appended
        // after foo.
        assertEquals(List.of("managementURL", "foo", "disableProfiles", "disableUpdateSettings",
                "disableAdvancedView", "disableMetricsCollection", "allowRemoteJobs"),
                new ArrayList<>(policy.keySet()));
        assertEquals(CompanyPolicy.MANAGEMENT_URL, policy.get("managementURL"));
        assertEquals(false, policy.get("allowRemoteJobs"));
        // With no profile only the six policy keys remain: the seven above minus foo.
        assertEquals(6, CompanyPolicy.apply(null).size());
        assertThrows(SecurityException.class, CompanyPolicy::requireDebugUploadAllowed);
    }

    @Test
    public void speedSourcesPreferATrimmedOverrideThenThePreset() {
        SpeedTestSources sources = SpeedTestSources.fromJson("{\"nas4f\": \" http://a/ \", \"nas5f\": 5}");
        // A trimmed, non-blank override wins; a blank one falls back to the trimmed preset; a
        // non-string preset yields ""; core ignores overrides and has no preset; text that is not
        // JSON gives no presets.
        assertEquals("http://b/", sources.resolve("nas4f", "  http://b/ "));
        assertEquals("http://a/", sources.resolve("nas4f", " "));
        assertEquals("", sources.resolve("nas5f", null));
        assertEquals("", sources.resolve("core", "http://b/"));
        assertEquals("", SpeedTestSources.fromJson("not json").resolve("nas4f", null));
        assertTrue(SpeedTestSources.isEditable("nas5f"));
        assertFalse(SpeedTestSources.isEditable("core"));
    }

    @Test
    public void iFacesListsEveryInterfaceOfThisMachine() throws Exception {
        String listing = new IFaceDiscover().iFaces();
        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        // One line per interface, each containing the name, a space, the index and a space.
        assertEquals(interfaces.size(), listing.split("\n").length);
        for (NetworkInterface nif : interfaces) {
            assertTrue(listing.contains(nif.getName() + " " + nif.getIndex() + " "));
        }
    }
}
