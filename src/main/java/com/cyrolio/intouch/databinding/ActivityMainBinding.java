/*
 * Wraps the activity_main layout in a binding that holds typed references to its root drawer and
 * its navigation view. Both inflate overloads build the view tree and then hand it to bind, the
 * only method here that looks up, checks and casts children. Callers that already have the view
 * can call bind directly.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;
import com.google.android.material.navigation.NavigationView;

/**
 * ViewBinding for activity main.
 */
@SuppressWarnings("ALL")
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of searching
     * for a child, so the layout's root must be a DrawerLayout.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityMainBinding(@NonNull final DrawerLayout rootView, @NonNull final DrawerLayout drawerLayout, @NonNull final NavigationView navView) {

        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // Passing parent with false lets the inflater take layout parameters from the parent
        // without adding the view. Attaching happens below, so parent must not be null when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_main, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return ActivityMainBinding.bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull final View rootView) {
        final DrawerLayout drawerLayout = (DrawerLayout) rootView;

        final NavigationView navView;
        final View nav_view = rootView.findViewById(R.id.nav_view);

        if (nav_view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nav_view));

        navView = (NavigationView) nav_view;
        return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
}
