/*
 * View binding for the settings layout: it inflates the layout or takes an already inflated root,
 * looks up each child by id once, and keeps the views in final fields. Both inflate overloads end
 * in bind. For every required view, bind fails fast with a NullPointerException that names the
 * missing resource id. Only the privacy-manager button may be absent.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for fragment settings.
 */
@SuppressWarnings("ALL")
public final class FragmentSettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnImprint;

    @NonNull
    public final Button btnPrivacy;

    /**
     * Null when the inflated layout has no view with this id, so callers must check it before use.
     */
    @Nullable
    public final Button btnPrivacyManager;

    @NonNull
    public final Button btnPushTopics;

    @NonNull
    public final Button btnTerms;

    @NonNull
    public final TextView textVersion;

    /**
     * Private, so instances come only from bind, after every required view has been checked.
     */
    private FragmentSettingsBinding(@NonNull final LinearLayout rootView, @NonNull final Button btnImprint, @NonNull final Button btnPrivacy, @Nullable final Button btnPrivacyManager, @NonNull final Button btnPushTopics, @NonNull final Button btnTerms, @NonNull final TextView textVersion) {

        this.rootView = rootView;
        this.btnImprint = btnImprint;
        this.btnPrivacy = btnPrivacy;
        this.btnPrivacyManager = btnPrivacyManager;
        this.btnPushTopics = btnPushTopics;
        this.btnTerms = btnTerms;
        this.textVersion = textVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater) {

        // Inflates without a parent, so the root's XML layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // The parent, when given, only supplies layout params here; attaching is done by hand
        // below, so bind receives the same root either way.
        final View root = inflater.inflate(R.layout.fragment_settings, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentSettingsBinding.bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull final View rootView) {

        final Button btnImprint;
        final View btn_imprint = rootView.findViewById(R.id.btn_imprint);

        // A missing required view is reported by its resource name, so a renamed or removed id in
        // the layout fails here rather than later in the fragment.
        if (btn_imprint == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_imprint));

        btnImprint = (Button) btn_imprint;

        final Button btnPrivacy;
        final View btn_privacy = rootView.findViewById(R.id.btn_privacy);

        if (btn_privacy == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_privacy));

        btnPrivacy = (Button) btn_privacy;

        // btn_privacy_manager is optional: without it the field stays null.
        final Button btnPrivacyManager;
        final View btn_privacy_manager = rootView.findViewById(R.id.btn_privacy_manager);

        btnPrivacyManager = (Button) btn_privacy_manager;

        final Button btnPushTopics;
        final View btn_push_topics = rootView.findViewById(R.id.btn_push_topics);

        if (btn_push_topics == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_push_topics));

        btnPushTopics = (Button) btn_push_topics;

        final Button btnTerms;
        final View btn_terms = rootView.findViewById(R.id.btn_terms);

        if (btn_terms == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_terms));

        btnTerms = (Button) btn_terms;

        final TextView textVersion;
        final View text_version = rootView.findViewById(R.id.text_version);

        if (text_version == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_version));

        textVersion = (TextView) text_version;

        // The root cast requires the layout's top element to be a LinearLayout; anything else
        // throws ClassCastException.
        return new FragmentSettingsBinding((LinearLayout) rootView, btnImprint, btnPrivacy, btnPrivacyManager, btnPushTopics, btnTerms, textVersion);
    }
}
