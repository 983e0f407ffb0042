/*
 * Binds the fragment_feed layout, a ConstraintLayout root with a list and a placeholder frame.
 * bind also looks up a detail container, a guideline and a swipe-refresh layout. inflate builds
 * and optionally attaches the tree, then delegates to bind. Only placeholder and recycler are
 * required; the other three children are read without a null check, so their fields can be null.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for fragment feed.
 */
@SuppressWarnings("ALL")
public final class FragmentFeedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Can be null: bind stores the lookup result without a check, so callers must test it before
     * use.
     */
    @NonNull
    public final FrameLayout detailContainer;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final FrameLayout placeholder;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout srlFeed;

    private FragmentFeedBinding(@NonNull final ConstraintLayout rootView, @NonNull final FrameLayout detailContainer, @NonNull final Guideline guideline, @NonNull final FrameLayout placeholder, @NonNull final RecyclerView recycler, @NonNull final SwipeRefreshLayout srlFeed) {

        this.rootView = rootView;
        this.detailContainer = detailContainer;
        this.guideline = guideline;
        this.placeholder = placeholder;
        this.recycler = recycler;
        this.srlFeed = srlFeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // The parent only supplies layout parameters here. attachToParent true needs a non-null
        // parent for the addView below.
        final View root = inflater.inflate(R.layout.fragment_feed, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentFeedBinding.bind(root);
    }

    @NonNull
    public static FragmentFeedBinding bind(@NonNull final View rootView) {

        final FrameLayout detailContainer;
        final View detail_container = rootView.findViewById(R.id.detail_container);

        // Casting null succeeds in Java, so when detail_container is absent this gives a null
        // field and no exception.
        detailContainer = (FrameLayout) detail_container;

        final Guideline guideline;
        final View guideline1 = rootView.findViewById(R.id.guideline);

        // guideline takes the same unchecked path. If it is absent the field is null; if it is
        // present but of another class, the cast throws ClassCastException.
        guideline = (Guideline) guideline1;

        final FrameLayout placeholder;
        final View placeholder1 = rootView.findViewById(R.id.placeholder);

        // placeholder is required, so its absence throws here, after the two optional lookups have
        // already run.
        if (placeholder1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeholder));

        placeholder = (FrameLayout) placeholder1;

        final RecyclerView recycler;
        final View recycler1 = rootView.findViewById(R.id.recycler);

        if (recycler1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler));

        recycler = (RecyclerView) recycler1;

        final SwipeRefreshLayout srlFeed;
        final View srl_feed = rootView.findViewById(R.id.srl_feed);

        // Optional like detailContainer. For example, a layout with only placeholder and recycler
        // binds successfully, with detailContainer, guideline and srlFeed all null.
        srlFeed = (SwipeRefreshLayout) srl_feed;

        return new FragmentFeedBinding((ConstraintLayout) rootView, detailContainer, guideline, placeholder, recycler, srlFeed);
    }
}
