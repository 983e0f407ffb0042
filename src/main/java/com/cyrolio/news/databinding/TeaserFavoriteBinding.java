/*
 * Holds the views of the teaser_favorite layout as typed fields: an ad container, an image, a
 * roofline and a title, with no favorite button. The normal path is to inflate from
 * R.layout.teaser_favorite and then call bind, and bind alone serves a view tree inflated
 * elsewhere. Each field is set only after its lookup succeeds, and a single missing view makes
 * bind throw instead of returning a partial binding.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;
import com.yieldlove.adIntegration.YieldloveAdView;

public final class TeaserFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YieldloveAdView adContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView roofline;

  @NonNull
  public final TextView title;

  private TeaserFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull YieldloveAdView adContainer, @NonNull ImageView image, @NonNull TextView roofline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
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
  public static TeaserFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is detached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaserFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teaser_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaserFavoriteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, and since the block exits at the first null, later views are not
    // looked up at all.
    missingId: {
      id = R.id.ad_container;
      YieldloveAdView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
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

      return new TeaserFavoriteBinding((ConstraintLayout) rootView, adContainer, image, roofline,
          title);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, for example
    // one ending in id/roofline when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
