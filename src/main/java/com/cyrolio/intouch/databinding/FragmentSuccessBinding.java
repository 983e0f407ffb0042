/*
 * View binding for the success screen: inflate creates the view tree, and bind resolves the image
 * and both text views by id into final fields. Every view here is required. bind throws a
 * NullPointerException naming the first missing id, and the root must be a ConstraintLayout.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for fragment success.
 */
@SuppressWarnings("ALL")
public final class FragmentSuccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView tvSuccessSubtitle;

    @NonNull
    public final TextView tvSuccessTitle;

    /**
     * Reached only through bind, after all three lookups have passed.
     */
    private FragmentSuccessBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivSuccess, @NonNull final TextView tvSuccessSubtitle, @NonNull final TextView tvSuccessTitle) {

        this.rootView = rootView;
        this.ivSuccess = ivSuccess;
        this.tvSuccessSubtitle = tvSuccessSubtitle;
        this.tvSuccessTitle = tvSuccessTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        // Returns the same root that bind received, as the ViewBinding contract expects.
        return rootView;
    }

    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull final LayoutInflater inflater) {

        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // The parent, when given, only supplies layout params; the root is added to it afterwards
        // only if attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_success, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentSuccessBinding.bind(root);
    }

    @NonNull
    public static FragmentSuccessBinding bind(@NonNull final View rootView) {

        final ImageView ivSuccess;
        final View iv_success = rootView.findViewById(R.id.iv_success);

        // Checks run in field order, so when several views are missing, the first one in this
        // order is reported.
        if (iv_success == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_success));

        ivSuccess = (ImageView) iv_success;

        final TextView tvSuccessSubtitle;
        final View tv_success_subtitle = rootView.findViewById(R.id.tv_success_subtitle);

        if (tv_success_subtitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_success_subtitle));

        tvSuccessSubtitle = (TextView) tv_success_subtitle;

        final TextView tvSuccessTitle;
        final View tv_success_title = rootView.findViewById(R.id.tv_success_title);

        if (tv_success_title == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_success_title));

        tvSuccessTitle = (TextView) tv_success_title;

        // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
        return new FragmentSuccessBinding((ConstraintLayout) rootView, ivSuccess, tvSuccessSubtitle, tvSuccessTitle);
    }
}
