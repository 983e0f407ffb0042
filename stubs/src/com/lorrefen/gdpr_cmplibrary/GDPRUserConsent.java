// Stand-in for the consent library's GDPRUserConsent: vendor grants, TCF data and consent string.
package com.lorrefen.gdpr_cmplibrary;

import java.util.HashMap;
import java.util.Map;

public class GDPRUserConsent {
    public final Map<String, VendorGrant> vendorGrants = new HashMap<>();
    public final Map<String, Object> TCData = new HashMap<>();
    public String consentString;

    public static class VendorGrant {
        public boolean vendorGrant;
        public final Map<String, Boolean> purposeGrants = new HashMap<>();
    }
}
