/*
 * Binds the fragment_gallery layout, a ConstraintLayout root with a single TextView. Both inflate
 * overloads end in bind, which finds the text view, throws if it is missing, and wraps it together
 * with the root.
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
 * ViewBinding for fragment gallery.
 */
@SuppressWarnings("ALL")
public final class FragmentGalleryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textGallery;

    private FragmentGalleryBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView textGallery) {

        this.rootView = rootView;
        this.textGallery = textGallery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // The parent is used for layout parameters, but the inflater does not attach the view.
        // Attachment, if requested, follows below and needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_gallery, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentGalleryBinding.bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull final View rootView) {
        final TextView textGallery;
        final View text_gallery = rootView.findViewById(R.id.text_gallery);

        // A missing text_gallery fails here with its resource name, rather than leaving a null
        // field for later code to trip over.
        if (text_gallery == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_gallery));

        textGallery = (TextView) text_gallery;
        // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException.
        return new FragmentGalleryBinding((ConstraintLayout) rootView, textGallery);
    }
}
