// Stand-in for the consent library's GDPRConsentLib: only its consent callback type is used.
package com.lorrefen.gdpr_cmplibrary;

public class GDPRConsentLib {
    public interface OnConsentReadyCallback {
        void run(GDPRUserConsent consent);
    }
}
