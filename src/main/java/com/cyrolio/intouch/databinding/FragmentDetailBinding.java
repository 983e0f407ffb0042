/*
 * Binds the fragment_detail layout, a ConstraintLayout root holding a RecyclerView and a
 * FrameLayout. inflate creates and optionally attaches the tree. bind then looks up both children,
 * failing fast on a missing one, before the private constructor stores the references.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for fragment detail.
 */
@SuppressWarnings("ALL")
public final class FragmentDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Typed as FrameLayout, matching the cast in bind. A view of any other class under ID web_view
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final FrameLayout webView;

    private FragmentDetailBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView recycler, @NonNull final FrameLayout webView) {

        this.rootView = rootView;
        this.recycler = recycler;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // The parent supplies layout parameters only. Attachment happens after inflation and
        // requires a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_detail, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentDetailBinding.bind(root);
    }

    @NonNull
    public static FragmentDetailBinding bind(@NonNull final View rootView) {

        final RecyclerView recycler;
        // recycler is checked before web_view, so if both are missing the exception names
        // recycler.
        final View recycler1 = rootView.findViewById(R.id.recycler);

        if (recycler1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler));

        recycler = (RecyclerView) recycler1;

        final FrameLayout webView;
        final View web_view = rootView.findViewById(R.id.web_view);

        if (web_view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));

        webView = (FrameLayout) web_view;

        // The root cast comes after both child checks, so a missing child is reported before a
        // wrong root type.
        return new FragmentDetailBinding((ConstraintLayout) rootView, recycler, webView);
    }
}
