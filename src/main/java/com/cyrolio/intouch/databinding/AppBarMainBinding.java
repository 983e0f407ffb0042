/*
 * Wraps the app_bar_main layout, whose root must be a CoordinatorLayout, and exposes its toolbar.
 * inflate builds the tree, optionally attaches it, then delegates to bind, which resolves and
 * validates the child.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;

/**
 * ViewBinding for app bar main.
 */
@SuppressWarnings("ALL")
public final class AppBarMainBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainBinding(@NonNull final CoordinatorLayout rootView, @NonNull final Toolbar toolbar) {

        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // The parent is given only for layout parameters. The view is added separately below,
        // which throws if attachToParent is true and parent is null.
        final View root = inflater.inflate(R.layout.app_bar_main, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return AppBarMainBinding.bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull final View rootView) {
        final Toolbar toolbar;
        final View toolbar1 = rootView.findViewById(R.id.toolbar);

        // A missing toolbar fails at bind time with the resource's name in the message, instead of
        // showing up later as a null field.
        if (toolbar1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));

        toolbar = (Toolbar) toolbar1;
        return new AppBarMainBinding((CoordinatorLayout) rootView, toolbar);
    }
}
