/*
 * Binds the content_main layout, a ConstraintLayout root holding a FrameLayout container. Both
 * inflate overloads end in bind, so the lookup and the null check live in one place.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for content main.
 */
@SuppressWarnings("ALL")
public final class ContentMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by ID beneath the root. bind guarantees it is present, and the cast throws
     * ClassCastException if the view under that ID is not a FrameLayout.
     */
    @NonNull
    public final FrameLayout fullscreenContainer;

    private ContentMainBinding(@NonNull final ConstraintLayout rootView, @NonNull final FrameLayout fullscreenContainer) {

        this.rootView = rootView;
        this.fullscreenContainer = fullscreenContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // With the single-argument inflate, parent is null and the root gets no layout parameters
        // from a parent. With attachToParent true, parent must be non-null.
        final View root = inflater.inflate(R.layout.content_main, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return ContentMainBinding.bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull final View rootView) {
        final FrameLayout fullscreenContainer;
        final View fullscreen_container = rootView.findViewById(R.id.fullscreen_container);

        if (fullscreen_container == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fullscreen_container));

        fullscreenContainer = (FrameLayout) fullscreen_container;
        // The root cast runs after the child check, so a wrong root type is only reported once the
        // child has been found.
        return new ContentMainBinding((ConstraintLayout) rootView, fullscreenContainer);
    }
}
