/*
 * Binds the fragment_send layout, a ConstraintLayout root with one TextView. inflate builds the
 * tree and optionally attaches it, then bind resolves the text view and wraps both references in a
 * new binding.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for fragment send.
 */
@SuppressWarnings("ALL")
public final class FragmentSendBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textSend;

    /**
     * Private, so instances come only from bind, after text_send has been checked for null.
     */
    private FragmentSendBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView textSend) {

        this.rootView = rootView;
        this.textSend = textSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentSendBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // The parent gives the inflated root its layout parameters. Attaching is left to the
        // addView below, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_send, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentSendBinding.bind(root);
    }

    @NonNull
    public static FragmentSendBinding bind(@NonNull final View rootView) {
        final TextView textSend;
        final View text_send = rootView.findViewById(R.id.text_send);

        // Throws NullPointerException naming the missing ID, so a layout without text_send fails
        // at bind time.
        if (text_send == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_send));

        textSend = (TextView) text_send;
        return new FragmentSendBinding((ConstraintLayout) rootView, textSend);
    }
}
