/*
 * Binds paragraph_teaser_group_item, a ConstraintLayout root holding an image and a title. Unlike
 * the teaser binding, it carries no divider bindings. inflate goes through bind, which finds the
 * image and then the title and throws naming the first one absent, so both fields are non-null
 * after construction.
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

public final class ParagraphTeaserGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ParagraphTeaserGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphTeaserGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphTeaserGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.paragraph_teaser_group_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphTeaserGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id at the failed lookup: image present but title missing
    // gives a message naming title.
    missingId: {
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

      // The root cast comes last, after both children are found.
      return new ParagraphTeaserGroupItemBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
