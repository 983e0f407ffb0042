/*
 * Wraps the teaser layout's views in one object so callers reach them as typed fields instead of
 * repeated ID lookups. Both inflate overloads build the view tree from R.layout.teaser and pass
 * its root to bind. bind can also be called on a tree inflated elsewhere. It returns a binding
 * only when every required view is found and throws otherwise, so a returned object never holds a
 * null field.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;
import com.yieldlove.adIntegration.YieldloveAdView;

public final class TeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YieldloveAdView adContainer;

  @NonNull
  public final ImageButton favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView roofline;

  @NonNull
  public final TextView title;

  private TeaserBinding(@NonNull ConstraintLayout rootView, @NonNull YieldloveAdView adContainer,
      @NonNull ImageButton favorite, @NonNull ImageView image, @NonNull TextView roofline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.favorite = favorite;
    this.image = image;
    this.roofline = roofline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and attaching happens
    // only through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, which skips the return and leaves id set to the
    // missing view's ID.
    missingId: {
      id = R.id.ad_container;
      YieldloveAdView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageButton favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.roofline;
      TextView roofline = rootView.findViewById(id);
      if (roofline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TeaserBinding((ConstraintLayout) rootView, adContainer, favorite, image, roofline,
          title);
    }
    // For example, a missing favorite button leaves id at R.id.favorite, and the message ends in
    // id/favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
