// Stand-in for the Yieldlove consent (CMP) SDK: a plain accept-all / reject-all view, choice kept in SharedPreferences,
// vendors and purposes from the class-path file consent.properties.
package com.yieldlove.adIntegration;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrefen.gdpr_cmplibrary.GDPRConsentLib;
import com.lorrefen.gdpr_cmplibrary.GDPRUserConsent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class YieldloveConsent {
    private static final String VENDORS = "vendors";
    private static final String IAB = "iab";
    private final Activity activity;
    private final YieldloveConsentListener listener;
    private final SharedPreferences prefs;
    private final Properties settings = new Properties();
    private final Handler main = new Handler(Looper.getMainLooper());
    private View view;

    public YieldloveConsent(Activity activity, YieldloveConsentListener listener) {
        this.activity = activity;
        this.listener = listener;
        prefs = activity.getSharedPreferences("yieldlove_consent", Context.MODE_PRIVATE);
        try (InputStream in = YieldloveConsent.class.getResourceAsStream("consent.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> {
            if (prefs.contains(VENDORS)) listener.OnConsentReady(consent());
            else showPrivacyManager();
        });
    }

    public void showPrivacyManager() {
        if (view == null) view = buildView();
        listener.OnConsentUIReady(view);
    }

    public void customConsentTo(Collection<String> vendors, Collection<String> purposes,
                                Collection<String> legIntPurposes, GDPRConsentLib.OnConsentReadyCallback callback) {
        Set<String> granted = new HashSet<>(prefs.getStringSet(VENDORS, Collections.emptySet()));
        SharedPreferences.Editor editor = prefs.edit();
        for (String vendor : vendors) {
            granted.add(vendor);
            Set<String> grantedPurposes = new HashSet<>(prefs.getStringSet(vendor, Collections.emptySet()));
            grantedPurposes.addAll(purposes);
            editor.putStringSet(vendor, grantedPurposes);
        }
        editor.putStringSet(VENDORS, granted).apply();
        GDPRUserConsent consent = consent();
        main.post(() -> callback.run(consent));
    }

    private void choose(boolean all) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        editor.putStringSet(VENDORS, all ? new HashSet<>(list("vendors")) : new HashSet<>());
        for (String vendor : list("vendors")) {
            editor.putStringSet(vendor, all ? new HashSet<>(list("purposes")) : new HashSet<>());
        }
        editor.putBoolean(IAB, all).apply();
        listener.OnConsentUIFinished(view);
        listener.OnConsentReady(consent());
    }

    private GDPRUserConsent consent() {
        GDPRUserConsent consent = new GDPRUserConsent();
        Set<String> granted = prefs.getStringSet(VENDORS, Collections.emptySet());
        for (String vendor : list("vendors")) {
            GDPRUserConsent.VendorGrant grant = new GDPRUserConsent.VendorGrant();
            grant.vendorGrant = granted.contains(vendor);
            Set<String> grantedPurposes = prefs.getStringSet(vendor, Collections.emptySet());
            for (String purpose : list("purposes")) grant.purposeGrants.put(purpose, grantedPurposes.contains(purpose));
            consent.vendorGrants.put(vendor, grant);
        }
        // TCF vendor bit strings: character (IAB id - 1) is '1' when granted.
        int length = 0;
        for (String id : list("iabVendors")) length = Math.max(length, Integer.parseInt(id));
        char[] bits = new char[length];
        Arrays.fill(bits, '0');
        if (prefs.getBoolean(IAB, false)) for (String id : list("iabVendors")) bits[Integer.parseInt(id) - 1] = '1';
        consent.TCData.put("IABTCF_VendorConsents", new String(bits));
        // Copies the consent bits, whereas under TCF this key holds separate legitimate-interest
        // choices for each vendor.
        consent.TCData.put("IABTCF_VendorLegitimateInterests", new String(bits));
        consent.consentString = String.join(",", granted);
        return consent;
    }

    private List<String> list(String key) {
        return Arrays.asList(settings.getProperty(key, "").split("\\s*,\\s*"));
    }

    private View buildView() {
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (24 * dp), 0, (int) (24 * dp), 0);
        box.setBackgroundColor(Color.WHITE);
        box.setClickable(true);
        box.setElevation(32 * dp);
        TextView text = new TextView(activity);
        text.setText("Datenschutz\n\nWir und unsere Partner nutzen Dienste für Werbung, Reichweitenmessung und externe Inhalte. Bist Du damit einverstanden?");
        text.setTextColor(Color.BLACK);
        text.setTextSize(16);
        box.addView(text);
        for (boolean all : new boolean[]{true, false}) {
            Button button = new Button(activity);
            button.setText(all ? "Alle akzeptieren" : "Alle ablehnen");
            button.setOnClickListener(v -> choose(all));
            box.addView(button);
        }
        return box;
    }
}
