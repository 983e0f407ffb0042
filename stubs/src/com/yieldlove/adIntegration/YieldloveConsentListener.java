// Stand-in for the Yieldlove consent SDK's listener.
package com.yieldlove.adIntegration;

import android.view.View;

import com.lorrefen.gdpr_cmplibrary.ConsentLibException;
import com.lorrefen.gdpr_cmplibrary.GDPRUserConsent;

public interface YieldloveConsentListener {
    void OnConsentUIReady(View view);

    void OnConsentUIFinished(View view);

    void OnConsentReady(GDPRUserConsent consent);

    void OnError(ConsentLibException error);
}
