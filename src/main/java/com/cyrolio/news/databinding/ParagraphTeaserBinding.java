/*
 * Binds paragraph_teaser: a ConstraintLayout root with an image, a title and two divider views.
 * Each divider view is passed through DividerBinding.bind, so the public divider fields hold
 * DividerBinding objects rather than raw views. bind checks the bottom divider, the top divider,
 * the image and the title in that order, and throws naming the first one missing.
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

public final class ParagraphTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the DividerBinding built from the divider_bottom view, not the view itself.
   */
  @NonNull
  public final DividerBinding dividerBottom;

  @NonNull
  public final DividerBinding dividerTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ParagraphTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding dividerBottom, @NonNull DividerBinding dividerTop,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the teaser root itself for bind; the parent, if any, only provides layout
    // params.
    View root = inflater.inflate(R.layout.paragraph_teaser, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphTeaserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }
      // This runs before divider_top is looked up, so anything DividerBinding.bind throws for the
      // bottom divider surfaces before the later lookups are tried.
      DividerBinding binding_dividerBottom = DividerBinding.bind(dividerBottom);

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }
      DividerBinding binding_dividerTop = DividerBinding.bind(dividerTop);

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ParagraphTeaserBinding((ConstraintLayout) rootView, binding_dividerBottom,
          binding_dividerTop, image, title);
    }
    // id still holds the failed lookup, e.g. with both dividers present but no image, the message
    // names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
