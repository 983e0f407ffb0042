/*
 * Binds a ConstraintLayout whose only looked-up child is a headline TextView, under the same ID
 * that the teaser group layout uses. bind searches the root and its descendants for that ID, then
 * either builds the binding or throws a NullPointerException carrying the ID's resource name.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class FeedTeaserGroupHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  private FeedTeaserGroupHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headline) {
    this.rootView = rootView;
    this.headline = headline;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTeaserGroupHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTeaserGroupHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand gives the same tree as letting
    // the inflater attach it, while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.feed_teaser_group_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTeaserGroupHeadlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // There is only one lookup, so the labelled block has a single exit, and id is assigned only
    // on that path.
    missingId: {
      TextView headline = rootView.findViewById(R.id.headline);
      if (headline == null) {
        id = R.id.headline;
        break missingId;
      }

      return new FeedTeaserGroupHeadlineBinding((ConstraintLayout) rootView, headline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
