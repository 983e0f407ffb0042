/*
 * Binds the fragment_search layout, a LinearLayout root holding an AppCompat SearchView. inflate
 * creates the tree and hands it to bind, which validates the one required child before building
 * the binding.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for fragment search.
 */
@SuppressWarnings("ALL")
public final class FragmentSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView. The cast in bind
     * fails if the layout uses the platform class.
     */
    @NonNull
    public final SearchView searchView;

    private FragmentSearchBinding(@NonNull final LinearLayout rootView, @NonNull final SearchView searchView) {

        this.rootView = rootView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // Passing parent with false keeps the inflater from attaching the view. The addView below
        // attaches it only when asked, and needs parent to be non-null.
        final View root = inflater.inflate(R.layout.fragment_search, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentSearchBinding.bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull final View rootView) {

        final SearchView searchView;
        final View search_view = rootView.findViewById(R.id.search_view);

        if (search_view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_view));

        searchView = (SearchView) search_view;
        // The root cast happens after the child is found, so a wrong root type is reported only
        // when search_view exists.
        return new FragmentSearchBinding((LinearLayout) rootView, searchView);
    }
}
