/*
 * Binds the teaser group layout: a ConstraintLayout root with a headline TextView and a
 * RecyclerView, both found by ID and exposed as public fields. bind checks the two children in
 * order and throws a NullPointerException naming the first absent ID, so an instance exists only
 * when both were found.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class FeedTeaserGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final RecyclerView recycler;

  private FeedTeaserGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headline,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.headline = headline;
    this.recycler = recycler;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTeaserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTeaserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feed_teaser_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTeaserGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      TextView headline = rootView.findViewById(R.id.headline);
      if (headline == null) {
        id = R.id.headline;
        break missingId;
      }

      // Reached only after headline was found; if both IDs are absent, the message names headline,
      // because that check runs first.
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      return new FeedTeaserGroupBinding((ConstraintLayout) rootView, headline, recycler);
    }
    // Maps the int ID to its resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
